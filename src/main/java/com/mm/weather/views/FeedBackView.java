/*
 * Callbacks a feedback screen receives when a submission succeeds or fails.
 */
package com.mm.weather.views;

import com.mm.common.base.BaseView;

public interface FeedBackView extends BaseView {

    void onFeedBackSucess();

    void onFeeBackFail(String errorMsg);
}
