/*
 * Sends a SweetAlertDialog's back press and button clicks to static DialogUtil handlers, along
 * with the dialog and listener stored at construction. The action code decides which button
 * handler a click reaches.
 */
package com.mm.weather.utils;

import com.mm.common.dialog.SweetAlertDialog;

public final class DialogButtonHandler implements SweetAlertDialog.BackPressed, SweetAlertDialog.OnSweetClickListener {
    public final int action;
    public final SweetAlertDialog dialog;
    public final DialogUtil.DialogClickListener listener;

    public DialogButtonHandler(SweetAlertDialog dialog, DialogUtil.DialogClickListener listener, int action) {
        this.action = action;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void isOnBackPressed() {
        DialogUtil.Companion.onNetFlowBackPressed(dialog, listener);
    }

    @Override
    public final void onClick(SweetAlertDialog it) {
        // Action 1 goes to the cancel handler. Any other value, 0 included, goes to the confirm
        // handler.
        switch (this.action) {
            case 1:
                DialogUtil.Companion.onNetFlowCancelClick(this.dialog, this.listener, it);
                break;
            default:
                DialogUtil.Companion.onNetFlowConfirmClick(this.dialog, this.listener, it);
                break;
        }
    }
}
