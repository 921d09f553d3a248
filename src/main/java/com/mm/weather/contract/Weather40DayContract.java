/*
 * Declares one View callback and one abstract presenter request keyed by a city string, with an
 * empty Model.
 */
package com.mm.weather.contract;

import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.base.BaseView;
import com.mm.weather.bean.Weather.D40;
import com.mm.weather.bean.Weather.Daily;

import java.util.ArrayList;

public interface Weather40DayContract {
    interface View extends BaseView {
        /**
         * The day list and a Daily arrive in one call, so both are needed together.
         */
        void handle40DayData(ArrayList<D40.Day> dayArrayList, Daily daily);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getWeather40Day(String city);
    }

    interface Model extends BaseModel {

    }
}
