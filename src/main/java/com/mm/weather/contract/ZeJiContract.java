/*
 * Declares a View that receives a list of ZeJiListBean.DataBean items and an abstract Presenter
 * whose void getListRequest takes no arguments. The Model is empty.
 */
package com.mm.weather.contract;

import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.base.BaseView;
import com.mm.weather.bean.ZeJiListBean;

import java.util.List;

public interface ZeJiContract {
    interface View extends BaseView {


        void listData(List<ZeJiListBean.DataBean> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getListRequest();
    }

    interface Model extends BaseModel {

    }
}
