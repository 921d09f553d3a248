/*
 * Replacement for SmoothRefreshLayout's RefreshingListenerAdapter (the library is not served): the
 * callback a refresh layout calls when a refresh starts.
 */
package me.dkzwm.widget.srl;

public abstract class RefreshingListenerAdapter {
    public void onRefreshing() {
    }
}
