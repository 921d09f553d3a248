/*
 * Declares View callbacks for a calendar Lunar object, grouped news, FoJieRi data, health-tip
 * success or failure, and month calendar data. It also declares three abstract presenter requests
 * that return void.
 */
package com.mm.weather.contract;

import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.base.BaseView;
import com.mm.weather.bean.FoJieRiBean;
import com.mm.weather.bean.HealthTipBean;
import com.mm.weather.bean.LunarNewsBean;
import com.mm.weather.model.MonthBean;
import com.nlf.calendar.Lunar;

import java.util.ArrayList;
import java.util.List;

public interface LunarContract {
    interface View extends BaseView {

        void showData(Lunar lunar);

        void showNews(List<ArrayList<LunarNewsBean.DataDTO.ListsDTO>> news);

        void  showFoData(ArrayList<FoJieRiBean.DataDTO> data);

        void getHealthTipSuccess(HealthTipBean.DataBean data);

        void getHealthTipFail();

        void getCalendarDataSuccess(MonthBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getLunarNews();

        /**
         * year is a String here but an int in getYellowList.
         */
        public abstract void getFoData(String year);

        /**
         * The argument order is day, month, year, and all three are int, so a swapped call still
         * compiles.
         */
        public abstract void getYellowList(int day,int month,int year);
    }

    interface Model extends BaseModel {

    }
}
