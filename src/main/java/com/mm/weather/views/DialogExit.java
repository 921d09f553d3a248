/*
 * An exit confirmation dialog that starts loading a native feed ad as soon as it is constructed
 * and places the ad in the layout's container when shown. Both buttons dismiss the dialog and then
 * pass the clicked view to the caller's listener, which tells exit from stay by that view. The
 * layout is built in onCreate, which runs on the first show() or earlier through load(), and
 * show() depends on it, reading the container from view after super.show().
 */
package com.mm.weather.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.mm.common.utils.ScreenUtils;
import com.mm.weather.R;
import com.mm.weather.utils.GroMoreNativeAd;

import java.util.List;

public class DialogExit extends Dialog {


    private Activity context;
    private View.OnClickListener mOnClickListener;
    private View view;

    private int mDialogWidth;
    private GroMoreNativeAd groMoreNativeAd;

    public DialogExit(Activity context, View.OnClickListener onClickListener) {
        super(context, R.style.styleDialog);
        this.context = context;
        this.mOnClickListener = onClickListener;

        groMoreNativeAd = new GroMoreNativeAd("102393522");
        // The callbacks only log; the loaded ad is read later through getMTTFeedAd() when the
        // dialog is shown.
        groMoreNativeAd.load(context, null, new GroMoreNativeAd.GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<? extends TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    LogUtils.i("GM", "on FeedAdLoaded: ad is null!");
                } else {
                    LogUtils.i("GM", "on FeedAdLoaded  onAdLoaded");
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull String message) {
                LogUtils.e("GM", "load feed ad error : " + message);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Example: a 1080px screen gives 1080 × 309 / 375 = 889px in integer arithmetic.
        mDialogWidth = ScreenUtils.getScreenWidth(context) * 309 / 375;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);

        setCancelable(false);

        view.findViewById(R.id.exit_tv).setOnClickListener(v -> handleExitClick(v));
        view.findViewById(R.id.not_exit_tv).setOnClickListener(v -> handleNotExitClick(v));

        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);//点击其它区域不关闭

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//设置显示位置

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置高度
        dialogWindow.setAttributes(p);
    }

    private FrameLayout mFeedContainer;

    @Override
    public void show() {

        super.show();

        mFeedContainer = view.findViewById(R.id.ad_container2);

        // groMoreNativeAd is set once in the constructor, so the container is made visible on
        // every show; showExpressView gets whatever getMTTFeedAd() holds at that moment, which can
        // still be null if loading has not finished.
        if (groMoreNativeAd != null) {
            mFeedContainer.setVisibility(View.VISIBLE);

            groMoreNativeAd.showExpressView(groMoreNativeAd.getMTTFeedAd(), context, mFeedContainer);
        }

    }

    public void load() {
        // Runs create() so onCreate builds the layout before the first show().
        super.create();
    }

    private void handleExitClick(View view) {
        dismiss();
        destroyAD();
        mOnClickListener.onClick(view);
    }

    public void destroyAD() {

    }

    private void handleNotExitClick(View view) {
        dismiss();
        destroyAD();
        mOnClickListener.onClick(view);
    }

    /**
     * Reports whether the load started in the constructor has produced a feed ad yet.
     */
    public boolean isAdReady() {
        if (groMoreNativeAd == null || groMoreNativeAd.getMTTFeedAd() == null) {
            return false;
        }

        return true;
    }
}
