/*
 * Binds the astro view layout, a RelativeLayout root containing an AstroView with id astroView.
 * The inflate overloads load the layout and pass its root to bind, which fails fast if the
 * AstroView is absent. The astroLayout field and getRoot() refer to the same RelativeLayout,
 * because astroLayout is taken from the root rather than looked up.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;
import com.mm.weather.views.AstroView;

public final class ViewAstroBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout astroLayout;

    @NonNull
    public final AstroView astroView;

    private ViewAstroBinding(@NonNull RelativeLayout rootView,
                             @NonNull RelativeLayout astroLayout, @NonNull AstroView astroView) {
        this.rootView = rootView;
        this.astroLayout = astroLayout;
        this.astroView = astroView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAstroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAstroBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so parent only provides layout params. It is attached
        // below only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_astro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAstroBinding bind(@NonNull View rootView) {
        // Breaking out of the block records the id of the first missing view for the error message.
        int id;
        missingId:
        {
            // The root is taken by cast, not by lookup, because findChildViewById does not match
            // the root itself. A root that is not a RelativeLayout throws ClassCastException here,
            // before the AstroView lookup runs.
            RelativeLayout astroLayout = (RelativeLayout) rootView;

            AstroView astroView = ViewBindings.findChildViewById(rootView, R.id.astroView);
            if (astroView == null) {
                id = R.id.astroView;
                break missingId;
            }

            return new ViewAstroBinding((RelativeLayout) rootView, astroLayout, astroView);
        }
        // A missing child yields the message com.mm.weather:id/astroView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
