/*
 * Holds the activity_music layout: a CoordinatorLayout root plus a FrameLayout container and a
 * floating action button. inflate creates the tree and forwards it to bind, which checks both
 * children in a fixed order and builds the holder only when both exist. If a child is missing,
 * bind throws instead of returning, so a caller never gets a partly bound holder.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMusicBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FloatingActionButton fab;

    private ActivityMusicBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
                                 @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.container = container;
        this.fab = fab;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot stays false so the parent only shapes layout params; when attachToParent is
        // true the root is added by hand and parent must not be null.
        View root = inflater.inflate(R.layout.activity_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMusicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // container is looked up first. If both container and fab are missing, the error names
            // container, because the block exits at the first null.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CoordinatorLayout, matching the type that
            // getRoot returns.
            return new ActivityMusicBinding((CoordinatorLayout) rootView, container, fab);
        }
        // Resolves the failing integer id to its resource name, so the message names the view
        // rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
