/*
 * Stand-in for the CSJ content SDK's news-feed listener (never called: the stand-in widget shows
 * nothing).
 */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/**
 * Being an interface, it makes an implementer write every news-feed callback, even ones it
 * ignores.
 */
public interface IDPNewsListener {
    void onDPRequestStart(Map<String, Object> extra);

    void onDPRequestSuccess(List<Map<String, Object>> list);

    void onDPRequestFail(int code, String msg, Map<String, Object> extra);

    void onDPRefreshFinish();

    void onDPNewsItemClick(Map<String, Object> map);

    void onDPNewsScrollTop(Map<String, Object> extra);

    void onDPNewsLike(Map<String, Object> map, IDPNativeData data);

    void onDPNewsFavor(Map<String, Object> map, IDPNativeData data);

    void onDPNewsDetailEnter(Map<String, Object> extra);

    void onDPNewsDetailExit(Map<String, Object> extra);

    void onDPVideoPlay(Map<String, Object> extra);

    void onDPVideoPause(Map<String, Object> extra);

    void onDPVideoContinue(Map<String, Object> extra);

    void onDPVideoOver(Map<String, Object> extra);
}
