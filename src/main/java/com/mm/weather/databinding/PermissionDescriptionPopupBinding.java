/*
 * Wraps the permission description popup layout, a FrameLayout root holding one message TextView,
 * so callers reach that TextView through a typed field instead of looking it up. Either inflate
 * the layout through one of the inflate overloads or hand an existing root to bind. Both paths end
 * in bind, which checks that the child is present and builds the instance.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.weather.R;

public final class PermissionDescriptionPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvPermissionDescriptionMessage;

    private PermissionDescriptionPopupBinding(@NonNull FrameLayout rootView,
                                              @NonNull TextView tvPermissionDescriptionMessage) {
        this.rootView = rootView;
        this.tvPermissionDescriptionMessage = tvPermissionDescriptionMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only to build the root's layout params. The
        // root is attached below only when attachToParent is true, and that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.permission_description_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding bind(@NonNull View rootView) {
        // Breaking out of the block records the id of the first missing view for the error message.
        int id;
        missingId:
        {
            TextView tvPermissionDescriptionMessage = ViewBindings.findChildViewById(rootView, R.id.tv_permission_description_message);
            if (tvPermissionDescriptionMessage == null) {
                id = R.id.tv_permission_description_message;
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a FrameLayout.
            return new PermissionDescriptionPopupBinding((FrameLayout) rootView, tvPermissionDescriptionMessage);
        }
        // The thrown message names the full resource, for example
        // com.mm.weather:id/tv_permission_description_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
