/*
 * Dialog that, when given a layout resource, inflates it itself and keeps the root in rootView so
 * subclasses can look up child views. Every other call is passed straight to Dialog.
 */
package com.mm.weather.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseDialog extends Dialog {
    protected View rootView;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflating with a null parent means the root's own layout parameters from the XML are not
        // applied.
        rootView = View.inflate(getContext(), layoutResID, null);
        // Goes through the View overload, which only forwards to Dialog.
        setContentView(rootView);
    }
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void show() {
        super.show();
    }
}
