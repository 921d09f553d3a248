/*
 * Binds the title bar layout, a RelativeLayout root holding a back ImageView, a right-side
 * ImageView and TextView, and a title TextView. The inflate overloads load the layout and pass its
 * root to bind. bind looks up each child in a fixed order and stops at the first one missing. The
 * titleRl field and getRoot() return the same RelativeLayout object, because titleRl is the root
 * itself.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView rightIv;

    @NonNull
    public final TextView rightTv;

    /**
     * This field holds the root view, not a child, so changes made through it affect the view that
     * getRoot() returns.
     */
    @NonNull
    public final RelativeLayout titleRl;

    @NonNull
    public final TextView titleTv;

    private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
                            @NonNull ImageView rightIv, @NonNull TextView rightTv,
                            @NonNull RelativeLayout titleRl, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.rightIv = rightIv;
        this.rightTv = rightTv;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so parent only provides layout params. attachToParent
        // decides whether it is added below, and needs a non-null parent when true.
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Breaking out of the block records the id of the first missing view for the error message.
        int id;
        missingId:
        {
            // Lookups run back_iv, right_iv, right_tv, then title_tv. If right_iv and title_tv are
            // both missing, the exception names right_iv.
            ImageView backIv = ViewBindings.findChildViewById(rootView, R.id.back_iv);
            if (backIv == null) {
                id = R.id.back_iv;
                break missingId;
            }

            ImageView rightIv = ViewBindings.findChildViewById(rootView, R.id.right_iv);
            if (rightIv == null) {
                id = R.id.right_iv;
                break missingId;
            }

            TextView rightTv = ViewBindings.findChildViewById(rootView, R.id.right_tv);
            if (rightTv == null) {
                id = R.id.right_tv;
                break missingId;
            }

            // findChildViewById searches only below the root, so the root is cast directly. A root
            // that is not a RelativeLayout throws ClassCastException here, but only after the
            // first three lookups succeed.
            RelativeLayout titleRl = (RelativeLayout) rootView;

            TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
            if (titleTv == null) {
                id = R.id.title_tv;
                break missingId;
            }

            return new TitleBarBinding((RelativeLayout) rootView, backIv, rightIv, rightTv,
                    titleRl, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
