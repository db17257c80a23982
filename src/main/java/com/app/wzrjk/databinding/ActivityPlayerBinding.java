/*
 * Binds the activity_player layout, giving typed access to its CoordinatorLayout root, a toolbar
 * and a VideoView. Callers either inflate through the static methods or pass an existing tree to
 * bind. In both cases bind resolves the toolbar and then the VideoView, and it builds the holder
 * only when both are present. When a child is missing, bind throws with that view's resource name
 * rather than returning a holder with null fields.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.appbar.MaterialToolbar;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityPlayerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final VideoView videoview;

    /**
     * Private, so every instance comes from bind with both views already found.
     */
    private ActivityPlayerBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar,
                                  @NonNull VideoView videoview) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.videoview = videoview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root with no parent and no layout params from one; adding it to the window is
        // up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false even with a parent, so the inflater returns the root view itself.
        // Adding it to the parent is done below only on request.
        View root = inflater.inflate(R.layout.activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The toolbar is checked before the VideoView. If both are missing, the error names
            // the toolbar.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videoview;
            // The found view is cast to this VideoView class by the assignment; another view class
            // under this id throws ClassCastException here.
            VideoView videoview = ViewBindings.findChildViewById(rootView, id);
            if (videoview == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout, so a layout with another root type fails
            // here.
            return new ActivityPlayerBinding((CoordinatorLayout) rootView, toolbar, videoview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
