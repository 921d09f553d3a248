/*
 * Shows a styled dialog with a title, an HTML message and two buttons: one with caller-supplied
 * text and listener, and one that only dismisses. The constructor's setContentView call goes
 * through the override below, which inflates the layout into rootView; every findViewById that
 * follows reads from rootView, so it must come after that call.
 */
package com.mm.weather.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.weather.R;
import com.mm.weather.utils.HtmlTagHandler;

public class DialogComboAward extends Dialog {

    private Context mContext;

    private TextView message_tv, message_title;
    private Button close;
    private Button cancel;

    protected View rootView;
    private ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv7_big;
    private TextView title1, title2, count_tv1, count_tv2, count_tv3, count_tv4, count_tv5, count_tv6, count_tv7;

    private String adId = "";
    private float adMargin = 22.0F;
    private ViewGroup mAdContainer;


    public DialogComboAward(Context context, String title, String message, String closeText, View.OnClickListener listener) {

        super(context, R.style.custom_dialog);
        mContext = context;
        setContentView(R.layout.dialog_combo_award);

        mAdContainer = (ViewGroup) rootView.findViewById(R.id.ad_container);
        message_title = (TextView) rootView.findViewById(R.id.dialog_message_title);
        message_tv = (TextView) rootView.findViewById(R.id.dialog_message_tv);

        message_title.setText(title);
        message_tv.setText(Html.fromHtml(message, null, new HtmlTagHandler("myfont")));

        close = (Button) rootView.findViewById(R.id.close);
        close.setText(closeText);
        // The caller's listener receives the click but the dialog does not dismiss itself for this
        // button.
        close.setOnClickListener(listener);

        cancel = (Button) rootView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent, so layout params on the layout file's root are not applied,
        // then hands the view to the View overload of setContentView.
        rootView = View.inflate(getContext(), layoutResID, null);
        this.setContentView(rootView);
    }



    @Override
    public void show() {
        Context context = mContext;

        // A finishing Activity's window may already be going away, so the call is dropped; any
        // non-Activity context always shows.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public interface LightListener {

        void onCallback(String title1, String title2, String title3, String title4, String title5);
    }

}
