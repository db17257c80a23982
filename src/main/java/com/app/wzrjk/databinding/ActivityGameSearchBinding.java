/*
 * Gives typed access to the activity_game_search layout's toolbar, text input, list and floating
 * button views, under a CoordinatorLayout root. Both inflate overloads end in bind, which looks up
 * all six children by id in a fixed order. An instance is created only when every child is found,
 * so callers can use each public field without checking it for null. A missing child stops binding
 * with a NullPointerException that names its id.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityGameSearchBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView rv;

    /**
     * Looked up separately from textInputLayout1, so either one missing is reported under its own
     * id.
     */
    @NonNull
    public final TextInputEditText textInputEditText1;

    @NonNull
    public final TextInputLayout textInputLayout1;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so only bind creates instances, and it does so only after every lookup has
     * succeeded.
     */
    private ActivityGameSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout ctl,
                                      @NonNull FloatingActionButton fab, @NonNull RecyclerView rv,
                                      @NonNull TextInputEditText textInputEditText1,
                                      @NonNull TextInputLayout textInputLayout1, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.fab = fab;
        this.rv = rv;
        this.textInputEditText1 = textInputEditText1;
        this.textInputLayout1 = textInputLayout1;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, leaving the returned root detached and without
        // parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root; the parent, if given, only
        // decides the root's layout params.
        View root = inflater.inflate(R.layout.activity_game_search, parent, false);
        // Attachment happens here, so a true attachToParent with a null parent fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so after a break id names exactly the
        // missing child, and views found earlier are discarded.
        missingId:
        {
            // Lookups run in this order: if both fab and toolbar are absent, only fab appears in
            // the message.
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

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.textInputEditText1;
            TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText1 == null) {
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

            // Requires a CoordinatorLayout root; any other type throws ClassCastException.
            return new ActivityGameSearchBinding((CoordinatorLayout) rootView, ctl, fab, rv, textInputEditText1,
                    textInputLayout1, toolbar);
        }
        // getResourceName converts the numeric id into its package:type/entry name; a missing rv,
        // for example, yields a message ending in id/rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
