/*
 * Ties an empty View and Model to an abstract Presenter through BasePresenter's type parameters
 * and declares nothing else.
 */
package com.mm.weather.contract;

import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.base.BaseView;

public interface CityAirContract {
    interface View extends BaseView {


    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }

    interface Model extends BaseModel {

    }
}
