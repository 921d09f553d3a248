/*
 * Requests one page of ZeJiFragmentBean data for a tag through the IApi proxy, passing tag, page
 * and max unchanged, and sends the result or the error message to the view.
 */
package com.mm.weather.presenter;

import android.annotation.SuppressLint;

import com.mm.weather.bean.ZeJiFragmentBean;
import com.mm.weather.contract.ZeJiFragmentContract;
import com.mm.weather.net.IApi;
import com.xuexiang.xhttp2.XHttpProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZeJiFragmentPresenter extends ZeJiFragmentContract.Presenter{

    @Override
    public void getDataRequest(String tag,String page,String max) {
        XHttpProxy.proxy(IApi.class).getZeJiFragment(
                tag,
                page,
                max
        ).subscribeWith(new Observer<ZeJiFragmentBean<List<ZeJiFragmentBean.DataBean>>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@SuppressLint("CheckResult") @NotNull ZeJiFragmentBean<List<ZeJiFragmentBean.DataBean>> body) {
                // The data is shown before loading stops. stopLoading is called only on success;
                // the error path passes just the exception message, which may be null.
                mView.showData(body.getData());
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
