/*
 * Binds the upgrade dialog layout, a RelativeLayout root with an ImageView and a nested
 * RelativeLayout with id title_bar, exposed as the iv and titleBar fields. The inflate overloads
 * load the layout and pass its root to bind. bind checks that both children exist before building
 * the instance.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class UpgradeDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iv;

    /**
     * This is a descendant RelativeLayout, separate from the root. If the view found under
     * title_bar is not a RelativeLayout, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout titleBar;

    private UpgradeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
                                 @NonNull RelativeLayout titleBar) {
        this.rootView = rootView;
        this.iv = iv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so parent only provides layout params. It is added below
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeDialogBinding bind(@NonNull View rootView) {
        // Breaking out of the block records the id of the first missing view for the error message.
        int id;
        missingId:
        {
            // iv is checked before title_bar, so when both are missing the message names iv, for
            // example com.mm.weather:id/iv.
            ImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
            if (iv == null) {
                id = R.id.iv;
                break missingId;
            }

            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
            if (titleBar == null) {
                id = R.id.title_bar;
                break missingId;
            }

            return new UpgradeDialogBinding((RelativeLayout) rootView, iv, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
