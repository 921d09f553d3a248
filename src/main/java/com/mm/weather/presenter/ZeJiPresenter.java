/*
 * Fetches the ZeJiListBean list through the IApi proxy and sends it to the view, or sends the
 * error message on failure.
 */
package com.mm.weather.presenter;

import android.annotation.SuppressLint;

import com.mm.weather.bean.ZeJiListBean;
import com.mm.weather.contract.ZeJiContract;
import com.mm.weather.net.IApi;
import com.mm.weather.utils.PreUtils;
import com.xuexiang.xhttp2.XHttpProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZeJiPresenter extends ZeJiContract.Presenter {

    @Override
    public void getListRequest() {
        // The second argument is "1" when PreUtils.getIsFan() is true and "0" otherwise; "yi" is
        // sent as given.
        XHttpProxy.proxy(IApi.class).getZeJiList("yi", PreUtils.getIsFan() ? "1" : "0").subscribeWith(new Observer<ZeJiListBean<List<ZeJiListBean.DataBean>>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@SuppressLint("CheckResult") @NotNull ZeJiListBean<List<ZeJiListBean.DataBean>> body) {
                // stopLoading follows the data only on success. The error path does not call it,
                // and its message may be null.
                mView.listData(body.getData());
                mView.stopLoading();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                mView.showErrorTip(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
