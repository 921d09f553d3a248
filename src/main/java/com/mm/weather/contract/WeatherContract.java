/*
 * Declares a View that shows an article, an empty Model and Presenter, and two result-or-error
 * callback interfaces.
 */
package com.mm.weather.contract;

import com.mm.common.base.BaseModel;
import com.mm.common.base.BasePresenter;
import com.mm.common.base.BaseView;
import com.mm.weather.bean.ArticleBean;
import com.mm.weather.bean.CaiYWeatherBean;

public interface WeatherContract {
    interface View extends BaseView {


        void showArticle(ArticleBean.Data data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }

    interface Model extends BaseModel {

    }

    public interface GetCaiYunWeatherDataCallback {
        void onResult(CaiYWeatherBean.Data bean);

        void onError();
    }

    /**
     * Has the same shape as GetCaiYunWeatherDataCallback but is a separate type, so an
     * implementation of one is not accepted as the other.
     */
    public interface GetWeatherDataCallback {
        void onResult(CaiYWeatherBean.Data bean);

        void onError();
    }
}
