/*
 * Forwards a click with three captured objects to one of four static handlers in different
 * classes. The kind decides both the handler and the types that target, firstArg and secondArg are
 * cast to. The fields are typed Object, so nothing is checked at construction, and objects that
 * don't match the kind throw ClassCastException only on click.
 */
package com.mm.weather.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.mm.weather.utils.DialogUtil;

/** Click listener that forwards a target and two arguments to a click handler, chosen by kind. */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 2 have their own cases; any other value goes to the DialogUtil handler.
     */
    public final int kind;
    /**
     * Kind 0 expects a HealthFragment, 1 a LunarFragment, 2 a WeatherView, and any other value an
     * AlertDialog.
     */
    public final Object target;
    /**
     * By kind: a String, a ProgressBar, a TextView, or a FragmentActivity.
     */
    public final Object firstArg;
    /**
     * By kind: a String, a ViewGroup, a RelativeLayout, or a DialogUtil.PermissionResultListener.
     */
    public final Object secondArg;

    public DialogClickListener(int kind, Object target, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A cast of null succeeds, so a null String argument reaches openLink unchanged.
                HealthFragment$initTreeView$1$10.openLink(
                        (HealthFragment) target,
                        (String) firstArg,
                        (String) secondArg,
                        view);
                return;
            case 1:
                LunarBottomAdapter.onNoPermissionClick(
                        (LunarFragment) target,
                        (ProgressBar) firstArg,
                        (ViewGroup) secondArg,
                        view);
                return;
            case 2:
                WeatherFragment.WeatherView.onSwitchChartClick(
                        (WeatherFragment.WeatherView) target,
                        (TextView) firstArg,
                        (RelativeLayout) secondArg,
                        view);
                return;
            default:
                DialogUtil.Companion.onLocateAgreeClick(
                        (AlertDialog) target,
                        (FragmentActivity) firstArg,
                        (DialogUtil.PermissionResultListener) secondArg,
                        view);
                return;
        }
    }
}
