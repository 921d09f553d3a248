/*
 * Dialog that shows the title and content of a life-service item from either of two layout
 * classes. It can only be closed with its OK button. It is centered, and after showing its width
 * is set to a fixed share of the screen width.
 */
package com.mm.weather.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mm.common.utils.ScreenUtils;
import com.mm.weather.R;

public class LifeServiceDialog extends Dialog {

    private Context context;
    private LifeServicesViewLayout.LifeService lifeService;

    /**
     * Each constructor sets only one of the two items; onCreate checks lifeService first and falls
     * back to lifeService2.
     */
    private LifeServicesViewLayout2.LifeService lifeService2;

    public LifeServiceDialog(Context context, LifeServicesViewLayout.LifeService lifeService) {
        super(context, R.style.styleDialog);
        this.context = context;
        this.lifeService = lifeService;
    }

    public LifeServiceDialog(Context context, LifeServicesViewLayout2.LifeService lifeService) {
        super(context, R.style.styleDialog);
        this.context = context;
        this.lifeService2 = lifeService;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_life_service, null);
        TextView tvTitle = view.findViewById(R.id.title_tv);
        TextView tvContent = view.findViewById(R.id.content_tv);
        if (lifeService != null) {
            tvTitle.setText(lifeService.text2);
            tvContent.setText(lifeService.text3);
        } else if (lifeService2 != null) {
            tvTitle.setText(lifeService2.text2);
            tvContent.setText(lifeService2.text3);
        }
        // OK is the only way to close, since back-press cancel and outside taps are turned off
        // below.
        view.findViewById(R.id.ok_tv).setOnClickListener(v -> dismissDialog(v));
        setContentView(view);
        // 不可取消 Dialog
        setCancelable(false);
        // 点击Dialog以外不消失
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        // MATCH_PARENT applies only until show() replaces the width after creation.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, which sets MATCH_PARENT, so the width has
        // to be set afterwards to stick.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //以下代码用于实现Dialog 的宽度
        //根据屏幕的宽度按比例
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Keeps a 295:375 ratio of the screen width with integer division; a 1080px screen gives
        // 318600/375 = 849px.
        params.width = (screenWidth * 295) / 375;
        getWindow().setAttributes(params);

    }
}
