/*
 * Stand-in for the Tencent map SDK's TencentMapInitializer (the map SDK renders with native code):
 * the privacy consent gates nothing here, as the stand-in map sends nothing anywhere.
 */
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {
    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
    }
}
