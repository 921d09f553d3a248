/*
 * Pairs four abstract presenter requests with five View update callbacks for health hours, next
 * hours, cookbook, tips and lunar news. The requests return void, so nothing comes back to their
 * caller directly.
 */
package com.mm.weather.contract;

import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.base.BaseView;
import com.mm.weather.bean.HealthCookbookBean;
import com.mm.weather.bean.HealthHoursBean;
import com.mm.weather.bean.HealthTipBean;
import com.mm.weather.bean.LunarNewsBean;

import java.util.ArrayList;
import java.util.List;

public interface HealthContract {
    interface View extends BaseView {

        void updateHealthHours(HealthHoursBean.DataBean data);

        void updateHealthNextHours(HealthHoursBean.DataBean data);

        void updateHealthCookbook(List<HealthCookbookBean.DataBean> data);

        void updateHealthTip(HealthTipBean.DataBean data);
        /**
         * Takes a concrete ArrayList rather than a List, so a caller holding only a List has to
         * copy or cast it first.
         */
        void  updateLunarNews(ArrayList<LunarNewsBean.DataDTO.ListsDTO> data);


    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void fetchHealthHours(String city,boolean isForward);

        public abstract void fetchHealthCookbook();
        public abstract void getRumor();
        public abstract void getTodayHealthTip();

    }

    interface Model extends BaseModel {

    }
}
