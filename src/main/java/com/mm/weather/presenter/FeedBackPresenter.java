/*
 * Presenter of the feedback screen: choosePicture opens the image picker on the view's activity,
 * and sendFeedBack posts the form and reports success or failure to the view.
 */
package com.mm.weather.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.mm.weather.contract.FeedbackContract;
import com.mm.weather.net.IApi;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.model.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Picks the feedback pictures and sends the feedback. The picker answers the view's
 * onActivityResult under request code 188.
 */
public class FeedBackPresenter extends FeedbackContract.Presenter {

    public void choosePicture() {
        // mView must be attached, because its activity hosts the picker and receives the result.
        PictureSelector.create(mView.getActivity()).openGallery(PictureMimeType.ofImage()).forResult(188);
    }

    /**
     * The pictures go as their paths, joined by ",".
     */
    public void sendFeedBack(String id, String text, ArrayList<String> paths, String contact) {
        // paths must not be null; an empty list sends an empty string, and paths "a" and "b" send
        // "a,b".
        XHttpProxy.proxy(IApi.class).sendFeedBack(id, text, TextUtils.join(",", paths), contact).subscribeWith(new Observer<ApiResult<Object>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull ApiResult<Object> result) {
                // Reports success on any response without inspecting result; a failed request goes
                // to onError with the exception's message.
                mView.onFeedBackSucess();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                mView.onFeeBackFail(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
