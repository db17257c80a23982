/*
 * Wraps the activity_movie_search layout so callers reach its CoordinatorLayout root and three
 * required child views through typed final fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind, which resolves every child by id before it
 * calls the private constructor. bind can also be called directly on a tree that was inflated
 * elsewhere. Because of this order, an instance is never built with a view missing, and its
 * references never change afterwards.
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

public final class ActivityMovieSearchBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only non-null views.
     */
    private ActivityMovieSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout ctl,
                                       @NonNull RecyclerView rv, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.rv = rv;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout type rather than the plain View the interface declares, so
     * callers can use coordinator features without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMovieSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMovieSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passes the parent but never lets the inflater attach. The parent then only supplies
        // layout params, and the inflater returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_movie_search, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; the null-parent overload always passes
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMovieSearchBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path below while id still
        // holds the id that failed.
        missingId:
        {
            id = R.id.ctl;
            CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new ActivityMovieSearchBinding((CoordinatorLayout) rootView, ctl, rv, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
