/*
 * Stand-in for libpag's PAGFile (libpag renders with native code that the JVM can't load): it holds
 * the name of the animation asset that was asked for; nothing is decoded.
 */
package org.libpag;

import android.content.res.AssetManager;

public class PAGFile {
    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(AssetManager manager, String path) {
        return new PAGFile(path);
    }

    public String path() {
        return path;
    }
}
