/*
 * Builds a titleless dialog from a view-bound layout and hides its icon, progress and custom
 * sections, so only the title, the text and two buttons show. It routes button clicks and the back
 * key to optional listeners. Callers chain the setters after construction, then call show. The
 * click handlers read the listener fields only when a button is pressed, so a listener can be set
 * or replaced any time before the click.
 */
package com.mm.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.mm.weather.databinding.WarnAlertDialogBinding;

/**
 * Alert dialog on the warn_alert_dialog layout: a title, a text and confirm/cancel buttons. The
 * setters return the dialog, so it can be built in one chain.
 */
public class SweetAlertDialog extends Dialog {

    /**
     * Called on a back press instead of closing the dialog.
     */
    public interface BackPressed {
        void isOnBackPressed();
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final WarnAlertDialogBinding mBinding;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;
    private BackPressed mBackPressed;

    /**
     * alertType 0 is the plain alert, the one type in use: no icon, progress or custom view shows.
     */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = WarnAlertDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // These sections are hidden for every alertType value.
        View[] hidden = {mBinding.progressDialog, mBinding.progressWheel, mBinding.successFrame, mBinding.successTick,
                mBinding.errorFrame, mBinding.errorX, mBinding.warningFrame, mBinding.customImage, mBinding.customLayout};
        for (View view : hidden) {
            view.setVisibility(View.GONE);
        }
        // A button without a listener just closes the dialog.
        mBinding.confirmButton.setOnClickListener(v -> {
            // A set listener replaces the default dismiss, so the listener must call dismiss
            // itself if the dialog should close.
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
        mBinding.cancelButton.setOnClickListener(v -> {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
    }

    public SweetAlertDialog setDimAmount(float amount) {
        // The amount runs from 0, no dimming, to 1, a fully dark background behind the dialog.
        getWindow().setDimAmount(amount);
        return this;
    }

    public SweetAlertDialog setTitleText(String text) {
        mBinding.titleText.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mBinding.contentText.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mBinding.confirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mBinding.cancelButton.setText(text);
        return this;
    }

    /**
     * Background drawable of the dialog's panel.
     */
    public SweetAlertDialog setBackground(int drawableRes) {
        // This replaces the layout's own background on the root view.
        mBinding.getRoot().setBackgroundResource(drawableRes);
        return this;
    }

    public SweetAlertDialog canceledOnTouchOutside(boolean cancel) {
        // Touching outside cancels, and so closes, the dialog only when cancel is true.
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public SweetAlertDialog setBackPressed(BackPressed backPressed) {
        mBackPressed = backPressed;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    @Override
    public void onBackPressed() {
        if (mBackPressed != null) {
            mBackPressed.isOnBackPressed();
        } else {
            // With no handler set, the default back behaviour cancels the dialog if it is
            // cancelable.
            super.onBackPressed();
        }
    }
}
