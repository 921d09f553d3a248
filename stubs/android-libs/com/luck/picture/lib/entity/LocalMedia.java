/*
 * Replacement for PictureSelector 2.x's LocalMedia (the library is not served): one picked image.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** Nothing is compressed here: the picked image's own path. */
    public String getCompressPath() {
        return path;
    }
}
