/*
 * Wraps the tab background layout, whose LinearLayout root has no child views the binding exposes,
 * so the binding only gives typed access to that root. The inflate overloads load the layout and
 * hand it to bind, which checks and casts the root.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mm.weather.R;

public final class TabLayoutBgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private TabLayoutBgBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabLayoutBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabLayoutBgBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so parent only supplies layout params. attachToParent
        // then decides whether the root is added, and needs a non-null parent when true.
        View root = inflater.inflate(R.layout.tab_layout_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabLayoutBgBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TabLayoutBgBinding((LinearLayout) rootView);
    }
}
