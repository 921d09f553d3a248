/*
 * Binds the news tab text layout, a RelativeLayout root with one TextView child exposed as the
 * textview field. The inflate overloads load the layout and pass its root to bind. bind can also
 * be called directly on a root already in the hierarchy, and in every case it fails fast when the
 * child is missing.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class TextNewsTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textview;

    private TextNewsTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView textview) {
        this.rootView = rootView;
        this.textview = textview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextNewsTabBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so parent only provides layout params. It is attached
        // below only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.text_news_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextNewsTabBinding bind(@NonNull View rootView) {
        // Breaking out of the block records the id of the first missing view for the error message.
        int id;
        missingId:
        {
            // The search covers only descendants of rootView, so a root that itself carries this
            // id does not count.
            TextView textview = ViewBindings.findChildViewById(rootView, R.id.textview);
            if (textview == null) {
                id = R.id.textview;
                break missingId;
            }

            return new TextNewsTabBinding((RelativeLayout) rootView, textview);
        }
        // For a missing child, the message reads com.mm.weather:id/textview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
