/*
 * Binds the activity_atlas layout: a CoordinatorLayout root with a back image, two cards, a
 * floating action button and a RecyclerView. inflate creates the tree detached, and bind collects
 * the five children by id. It builds the binding only when all five are present; otherwise it
 * throws a NullPointerException that names the first absent id.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAtlasBinding implements ViewBinding {
    /**
     * getRoot returns this same object on every call, typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView rv;

    private ActivityAtlasBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView back,
                                 @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
                                 @NonNull FloatingActionButton fab, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.back = back;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.fab = fab;
        this.rv = rv;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument overload; BaseActivity calls this one by reflection with its own
        // LayoutInflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent while not attaching lets the inflater size the root from its layout_
        // attributes against that parent.
        View root = inflater.inflate(R.layout.activity_atlas, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAtlasBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run back, cardOne, cardTwo, fab, rv; a layout lacking both fab and rv reports
        // only fab, since the block is left at the first miss.
        missingId:
        {
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cardOne;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.cardTwo;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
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

            // Every child is non-null here; only the cast of the root to CoordinatorLayout can
            // still fail.
            return new ActivityAtlasBinding((CoordinatorLayout) rootView, back, cardOne, cardTwo, fab, rv);
        }
        // id still holds the id of the failing lookup when the block is left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
