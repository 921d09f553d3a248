/*
 * Shows a calendar picker as a bottom sheet with two tabs, Gregorian (gongli) and lunar (nongli),
 * plus finish and cancel buttons. onCreate, which runs inside the first show(), inflates the
 * layout, sizes the window and wires every button to onClick. Because mGLCView is only set in
 * onCreate, initCalendar works only after the dialog has been shown once. Finish reads the
 * picker's CalendarData, hands it to the listener with this dialog, and then dismisses after 100
 * ms. Each later show() resets the picker to Gregorian mode first.
 */
package com.mm.weather.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mm.weather.R;

import java.util.Calendar;

public class PickViewDialog extends Dialog implements View.OnClickListener {

    /**
     * Assigned in onCreate, so it stays null until the first show() builds the dialog.
     */
    private GregorianLunarCalendarView mGLCView;
    private OnTimeSelectListener mOnTimeSelectListener;
    private Activity mActivity;

    public interface OnTimeSelectListener {
        void onTimeSelect(boolean isGregorian, Calendar calendar, GregorianLunarCalendarView.CalendarData data, Dialog dialog);
    }

    public PickViewDialog(Activity activity, OnTimeSelectListener listener) {
        super(activity, R.style.dialog);
        mActivity = activity;
        mOnTimeSelectListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_glc);
        initWindow();
        mGLCView = findViewById(R.id.calendar_view);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        gongli = findViewById(R.id.gongli);
        nongli = findViewById(R.id.nongli);
        gongli.setOnClickListener(this);
        nongli.setOnClickListener(this);
    }

    /**
     * Rounds to the nearest pixel; for example, 480dp at density 2.0 gives 960.5, which becomes
     * 960.
     */
    private int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * Pins the sheet to the bottom edge with no decor padding. Its width is the screen width,
     * capped at 480dp: a 1080px phone at density 3 keeps 1080 because the cap is 1440, while a
     * 2560px tablet at density 2 is cut to 960.
     */
    private void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = getScreenWidth(getContext());
        if (layoutParams.width > dp2px(getContext(), 480)) {
            layoutParams.width = dp2px(getContext(), 480);
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * Must be called after the first show(), because mGLCView is still null before that.
     */
    public void initCalendar(Calendar calendar, int startYear, int endYear) {
        mGLCView.init(calendar, startYear, endYear);
    }

    private void toLunarMode() {
        mGLCView.toLunarMode();
    }

    private void toGregorianMode() {
        mGLCView.toGregorianMode();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_finish) {
            GregorianLunarCalendarView.CalendarData calendarData = mGLCView.getCalendarData();
            Calendar date = calendarData.getCalendar();
            // The listener is called before the dismiss is posted, so it can still read the dialog
            // and the picker's current state.
            mOnTimeSelectListener.onTimeSelect(calendarData.isGregorian, date, calendarData, this);
            // The dismiss is delayed 100 ms by posting to the tab view's handler instead of
            // closing right away.
            gongli.postDelayed(() -> dismiss(), 100);
        } else {
            if (id == R.id.cancel) {
                gongli.postDelayed(() -> dismiss(), 100);
            } else {
                if (id == R.id.gongli) {
                    selectGongLi();
                } else if (id == R.id.nongli) {
                    toLunarMode();
                    // The lunar tab gets the filled right background and white text, and the
                    // Gregorian tab gets the outline look; selectGongLi applies the reverse.
                    nongli.setBackgroundResource(R.drawable.pickview_item_bg_right);
                    gongli.setBackgroundResource(R.drawable.pickview_item_bg_left_write);
                    nongli.setTextColor(mActivity.getResources().getColor(R.color.white));
                    gongli.setTextColor(Color.parseColor("#E04E4B"));
                }
            }
        }
    }


    @Override
    public void show() {
        // On the first show, onCreate has not run yet, so mGLCView is null and the reset is
        // skipped; later shows always reopen in Gregorian mode.
        if (mGLCView != null) {
            selectGongLi();
        }
        super.show();
        // dialog_root is set visible on every show, because dismiss hides it.
        findViewById(R.id.dialog_root).setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        findViewById(R.id.dialog_root).setVisibility(View.GONE);
    }

    /**
     * Found in onCreate; gongli also serves as the handler host for the delayed dismiss.
     */
    TextView gongli, nongli;

    private void selectGongLi() {
        toGregorianMode();
        gongli.setBackgroundResource(R.drawable.pickview_item_bg_left);
        nongli.setBackgroundResource(R.drawable.pickview_item_bg_right_write);
        gongli.setTextColor(mActivity.getResources().getColor(R.color.white));
        nongli.setTextColor(Color.parseColor("#E04E4B"));
    }
}
