/*
 * Binds the activity_random_beauties layout: a CoordinatorLayout root with two buttons, a linear
 * container, a toolbar and a VideoView. inflate creates the view tree, and bind then finds the
 * five children in a fixed order. Only when all five are found does bind call the private
 * constructor. On the first missing child, bind throws with that child's resource name, so a
 * holder it returns has every field set to a real view, fixed from then on.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityRandomBeautiesBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final VideoView videoview;

    /**
     * button1 and button2 share a type, so swapping them in the call from bind compiles silently;
     * the order must match the parameter names.
     */
    private ActivityRandomBeautiesBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1,
                                          @NonNull MaterialButton button2, @NonNull LinearLayoutCompat linear,
                                          @NonNull MaterialToolbar toolbar, @NonNull VideoView videoview) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.linear = linear;
        this.toolbar = toolbar;
        this.videoview = videoview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRandomBeautiesBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, no layout params from one, no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRandomBeautiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root; a given parent only decides
        // the root's layout params.
        View root = inflater.inflate(R.layout.activity_random_beauties, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRandomBeautiesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If button1 exists but button2 does not, the next check breaks out with id set to
            // R.id.button2, and the message names button2.
            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videoview;
            // The assignment casts the found view to this VideoView class; any other class under
            // the id throws ClassCastException instead of reporting a missing view.
            VideoView videoview = ViewBindings.findChildViewById(rootView, id);
            if (videoview == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout both for this cast and for the type that
            // getRoot returns.
            return new ActivityRandomBeautiesBinding((CoordinatorLayout) rootView, button1, button2, linear,
                    toolbar, videoview);
        }
        // The NullPointerException carries the first missing view's resource name, resolved from
        // the id left by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
