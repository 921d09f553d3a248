/*
 * Declares a View with separate success and failure callbacks, where only the failure callback
 * carries a message, plus access to its Activity. The Model and Presenter add nothing.
 */
package com.mm.weather.contract;

import android.app.Activity;

import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.base.BaseView;

public interface FeedbackContract {
    interface View extends BaseView {

        void onFeedBackSucess();

        void onFeeBackFail(String msg);

        Activity getActivity();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }

    interface Model extends BaseModel {

    }
}
