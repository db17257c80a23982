/*
 * Gives typed access to the views of the activity_movie_details layout: a collapsing toolbar, an
 * image, text views, a chip group and a RecyclerView, under a CoordinatorLayout root. The inflate
 * overloads build the hierarchy and always finish in bind, which resolves seven required children
 * by id in a fixed order. bind constructs the binding only when all seven are present, so every
 * public field of a returned instance is non-null. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

public final class ActivityMovieDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final ChipGroup entries;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView intro;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so only bind creates instances, after it has verified each of the seven views.
     */
    private ActivityMovieDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatTextView content,
                                        @NonNull CollapsingToolbarLayout ctl, @NonNull ChipGroup entries,
                                        @NonNull AppCompatImageView image, @NonNull AppCompatTextView intro,
                                        @NonNull RecyclerView rv, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.ctl = ctl;
        this.entries = entries;
        this.image = image;
        this.intro = intro;
        this.rv = rv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false; the root comes back unattached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater is never told to attach, so it returns the layout root rather than the
        // parent, and the parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_movie_details, parent, false);
        // Because attaching is manual, a true attachToParent with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMovieDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its id, so after a break id identifies the child that was not
        // found; views found earlier are discarded.
        missingId:
        {
            // Order fixes which id is reported: if both content and toolbar are missing, the
            // message names content.
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ctl;
            CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.entries;
            ChipGroup entries = ViewBindings.findChildViewById(rootView, id);
            if (entries == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.intro;
            AppCompatTextView intro = ViewBindings.findChildViewById(rootView, id);
            if (intro == null) {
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

            // Requires a CoordinatorLayout root; a root of any other type throws
            // ClassCastException here.
            return new ActivityMovieDetailsBinding((CoordinatorLayout) rootView, content, ctl, entries, image, intro,
                    rv, toolbar);
        }
        // getResourceName maps the numeric id to its package:type/entry name; a missing entries
        // view, for example, gives a message ending in id/entries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
