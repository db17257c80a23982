/*
 * Binds the activity_game_browser layout, whose root is a LinearLayoutCompat with one required
 * LinearLayout child. The inflate overloads create the layout and pass it to bind, which either
 * returns the binding or throws a NullPointerException that names the missing id.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;

public final class ActivityGameBrowserBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout web;

    private ActivityGameBrowserBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout web) {
        this.rootView = rootView;
        this.web = web;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false; attaching, if requested, is done below and needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityGameBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_game_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameBrowserBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so the exception path below can name it.
        missingId:
        {
            id = R.id.web;
            LinearLayout web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new ActivityGameBrowserBinding((LinearLayoutCompat) rootView, web);
        }
        // The resource name of the missing id, in package:type/entry form, becomes the tail of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
