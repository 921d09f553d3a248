/*
 * Stand-in for the CSJ short-drama SDK's init configuration: the stand-in SDK shows no dramas, so
 * nothing is kept.
 */
package com.bytedance.sdk.djx;

public class DJXSdkConfig {

    public void setPrivacyController(IDJXPrivacyController controller) {
    }

    public static class Builder {
        public Builder newUser(boolean newUser) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
