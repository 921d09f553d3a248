/*
 * Replacement for PictureSelector 2.x's PictureMimeType (the library is not served).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    private PictureMimeType() {
    }
}
