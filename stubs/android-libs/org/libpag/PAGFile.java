/*
 * Stand-in for libpag's PAGFile (libpag renders with native code that the JVM can't load): nothing
 * is decoded.
 */
package org.libpag;

import android.content.res.AssetManager;

public class PAGFile {
    private PAGFile() {
    }

    public static PAGFile Load(AssetManager manager, String path) {
        return new PAGFile();
    }
}
