/*
 * Stand-in for an obfuscated packing class of Tencent's beacon analytics SDK (not served), named as
 * the decompiler left it: analytics do nothing here, so the info stays empty.
 */
package com.tencent.tmsbeacon.pack;

public class a_2 {

    public static class a_3 {
    }

    public void a(a_3 info) {
    }
}
