/*
 * Binds the activity_video_parse_browser layout to four typed child views under a
 * LinearLayoutCompat root. inflate builds the tree and passes it to bind, which finds each id in
 * order and builds the binding only when all four are present; otherwise it throws, naming the
 * first missing id.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityVideoParseBrowserBinding implements ViewBinding {
    /**
     * Returned by getRoot; tipLayout below has this same class but is a child found by id.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton tipHide;

    @NonNull
    public final LinearLayoutCompat tipLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final LinearLayout web;

    private ActivityVideoParseBrowserBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton tipHide,
                                             @NonNull LinearLayoutCompat tipLayout, @NonNull MaterialToolbar toolbar,
                                             @NonNull LinearLayout web) {
        this.rootView = rootView;
        this.tipHide = tipHide;
        this.tipLayout = tipLayout;
        this.toolbar = toolbar;
        this.web = web;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root's layout parameters are left unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's top view, which is what bind
        // needs; attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_video_parse_browser, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoParseBrowserBinding bind(@NonNull View rootView) {
        // Holds the id in progress, so after a break it is the one that was not found.
        int id;
        missingId:
        {
            id = R.id.tipHide;
            MaterialButton tipHide = ViewBindings.findChildViewById(rootView, id);
            if (tipHide == null) {
                break missingId;
            }

            id = R.id.tipLayout;
            LinearLayoutCompat tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.web;
            // web is found as a plain LinearLayout, so a view with this id of any other class
            // fails the assignment's cast.
            LinearLayout web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // Both the four lookups and the cast of rootView to LinearLayoutCompat must succeed
            // before a binding exists.
            return new ActivityVideoParseBrowserBinding((LinearLayoutCompat) rootView, tipHide, tipLayout, toolbar,
                    web);
        }
        // Example: if tipLayout is missing, id holds R.id.tipLayout and neither toolbar nor web is
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
