/*
 * Declares a View that receives ZeJiFragmentBean.DataBean items and an abstract Presenter request
 * taking three strings. The Model is empty.
 */
package com.mm.weather.contract;

import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.base.BaseView;
import com.mm.weather.bean.ZeJiFragmentBean;

import java.util.List;

public interface ZeJiFragmentContract {
    interface View extends BaseView {
        void showData(List<ZeJiFragmentBean.DataBean> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * All three parameters are String, so swapping key1, key2 and keys still compiles.
         */
        public abstract void getDataRequest(String key1, String key2,String keys);
    }

    interface Model extends BaseModel {

    }
}
