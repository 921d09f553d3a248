/*
 * Modal wait dialog with the app's dialog style; it can be shown and hidden any number of times.
 */
package com.mm.weather.views;

import android.app.Dialog;
import android.content.Context;

import com.mm.weather.R;
import com.mm.weather.databinding.DialogTransitBinding;

/**
 * Loading spinner shown while a product link is fetched.
 */
public class TransitDialog extends Dialog {

    public TransitDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(DialogTransitBinding.inflate(getLayoutInflater()).getRoot());
        // A tap outside does not close it, though the default cancel on back still applies.
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        // The guard makes repeated show or hide calls do nothing.
        if (!isShowing()) {
            show();
        }
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
