/*
 * Declares a View that exposes its Context and FragmentActivity, an empty Model, and an abstract
 * Presenter bound to both through BasePresenter's type parameters.
 */
package com.mm.weather.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.base.BaseView;

public interface CityManagerContract {
    interface View extends BaseView {
        Context getContext();
        FragmentActivity getActivity();

    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }

    interface Model extends BaseModel {

    }
}
