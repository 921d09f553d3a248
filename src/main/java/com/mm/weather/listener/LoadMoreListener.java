package com.mm.weather.listener;

/**
 * 说明：RefreshLayout 加载更多 监测接口
 */
public interface LoadMoreListener {
    /**
     * Called when the refresh layout asks for more items.
     */
    void onRefreshLoadMoreRequested();
}
