/*
 * Stand-in for the AppLog analytics SDK's init configuration: the stand-in sends nothing, so nothing
 * is kept.
 */
package com.bytedance.applog;

public class InitConfig {
    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int config) {
    }

    public void setAbEnable(boolean enable) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setAutoTrackEnabled(boolean enable) {
    }

    public void enableDeferredALink() {
    }

    public void setLogEnable(boolean enable) {
    }
}
