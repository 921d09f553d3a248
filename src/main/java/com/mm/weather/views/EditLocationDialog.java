/*
 * A centred, non-cancelable prompt with cancel and OK buttons; OK starts EditLocationActivity and
 * then dismisses, cancel only dismisses. onCreate sets the window to full width, and show() then
 * narrows it to 295/375 of the screen width, which holds because super.show() runs onCreate first.
 */
package com.mm.weather.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mm.common.utils.ScreenUtils;
import com.mm.weather.R;
import com.mm.weather.activity.EditLocationActivity;

public class EditLocationDialog extends Dialog {

    private Context context;

    public EditLocationDialog(Context context) {
        super(context, R.style.styleDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_edit_location, null);

        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> handleCancelClick(v));
        view.findViewById(R.id.ok_tv).setOnClickListener(v -> handleOkClick(v));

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

    private void handleCancelClick(View view) {
        dismiss();
    }

    private void handleOkClick(View view) {
        EditLocationActivity.start(getContext());
        dismiss();
    }

    @Override
    public void show() {
        super.show();

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        // Example: a 1080px screen gives 1080 × 295 / 375 = 849px in integer arithmetic.
        layoutParams.width = ScreenUtils.getScreenWidth(context) * 295 / 375;

        getWindow().setAttributes(layoutParams);
    }
}
