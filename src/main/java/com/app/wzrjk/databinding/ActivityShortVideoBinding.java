/*
 * Binds the activity_short_video layout to a fixed set of typed fields, which include a VideoView
 * from the imported player library. Inflation, when used, always ends in bind, and bind is the
 * only path to the private constructor. It checks the nine child ids in order and stops at the
 * first one it cannot find. A returned binding therefore always holds non-null references to views
 * inside the tree whose top view getRoot returns.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityShortVideoBinding implements ViewBinding {
    /**
     * Top of the bound hierarchy; kept private so that callers reach it only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final TextInputLayout textInputLayout1;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final VideoView videoview;

    /**
     * Only stores its arguments; bind has already checked each one for null.
     */
    private ActivityShortVideoBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1,
                                      @NonNull MaterialButton button2, @NonNull CollapsingToolbarLayout ctl,
                                      @NonNull FloatingActionButton fab, @NonNull LinearLayoutCompat linear,
                                      @NonNull TextInputEditText textInputEditText,
                                      @NonNull TextInputLayout textInputLayout1, @NonNull MaterialToolbar toolbar,
                                      @NonNull VideoView videoview) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.ctl = ctl;
        this.fab = fab;
        this.linear = linear;
        this.textInputEditText = textInputEditText;
        this.textInputLayout1 = textInputLayout1;
        this.toolbar = toolbar;
        this.videoview = videoview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so that root is the layout's top view and not the parent;
        // attaching, if asked for, is done by hand on the next lines.
        View root = inflater.inflate(R.layout.activity_short_video, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShortVideoBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it is the id of the first missing view when the block is
        // left early.
        int id;
        // A break from anywhere inside this block skips the constructor and goes straight to the
        // error path.
        missingId:
        {
            id = R.id.button1;
            // The views are searched for under rootView by id; a view of the wrong class for that
            // id fails the assignment's cast with ClassCastException.
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.ctl;
            CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.textInputEditText;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.textInputLayout1;
            TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout1 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videoview;
            // The lookup only succeeds when the layout holds this id on a view of the player
            // library's VideoView class.
            VideoView videoview = ViewBindings.findChildViewById(rootView, id);
            if (videoview == null) {
                break missingId;
            }

            // rootView is cast to CoordinatorLayout, so binding a tree whose top view is some
            // other class throws here even after every child was found.
            return new ActivityShortVideoBinding((CoordinatorLayout) rootView, button1, button2, ctl, fab, linear,
                    textInputEditText, textInputLayout1, toolbar, videoview);
        }
        // Example: if ctl is absent, button1 and button2 were found, id holds R.id.ctl, and the
        // thrown message names that resource and no later one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
