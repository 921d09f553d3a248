/*
 * Stand-in for the MobTech SDK core (not served): push does nothing here.
 */
package com.mob;

public final class MobSDK {
    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
