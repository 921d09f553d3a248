/*
 * Modal dialog that shows a caller-supplied title and a single OK button. Pressing OK writes
 * agreedBgLoc = true to shared preferences, dismisses the dialog and then calls the listener. Back
 * and outside touches do not close it. After showing, the window width is set to 295/375 of the
 * screen width.
 */
package com.mm.weather.views;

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
import com.mm.weather.utils.SharedPreferencesUtils;

public class BgLocWarnDialog extends Dialog {
    private Context context;
    private String title;
    private OnConfirmListener listener;

    public BgLocWarnDialog(Context context, String title, OnConfirmListener listener) {
        super(context, R.style.styleDialog);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onOK();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflation or window setup fails, the error is only printed and the dialog may show
        // without this content.
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loc_warning, null);
            TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
            titleTv.setText(title);
            view.findViewById(R.id.ok_tv).setOnClickListener(v -> handleOkClick(v));
            setContentView(view);
            // Together with the next line, this leaves the OK button as the only way to close the
            // dialog.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Dialog.show runs onCreate on first display, so this full width is replaced
            // immediately by the width set in show.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleOkClick(View v) {
        // The flag is stored before the listener runs, so the listener can already read it.
        SharedPreferencesUtils.getInstance().putBoolean("agreedBgLoc", true);
        dismiss();
        // The listener must be non-null, because it is called without a check.
        listener.onOK();
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Integer arithmetic truncates: a 1080 px screen gives 1080 × 295 / 375 = 849 px.
        attributes.width = ScreenUtils.getScreenWidth(context) * 295 / 375;
        getWindow().setAttributes(attributes);
    }
}
