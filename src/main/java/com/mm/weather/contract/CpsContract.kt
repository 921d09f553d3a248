/*
 * Groups the view, model and presenter contracts for a screen that lists Cps categories.
 */
package com.mm.weather.contract

import com.mm.common.base.BaseModel
import com.mm.common.base.BasePresenter
import com.mm.common.base.BaseView
import com.mm.weather.bean.CpsCategoryBean

interface CpsContract {

    interface View : BaseView {
        fun setData(categoryList: List<CpsCategoryBean.CategoryListDTO>?)

        /**
         * Takes an H5 page link for the view to display.
         */
        fun showWeb(h5PageLink:String)
    }

    interface Model : BaseModel

    abstract class Presenter : BasePresenter<View, Model>() {

    }
}
