/*
 * Binds the activity_search_app layout, whose root is a LinearLayoutCompat rather than a
 * CoordinatorLayout. It exposes a back image, two cards, a RecyclerView and a search text field.
 * inflate builds the view tree and passes it to bind, which looks up the five children in a fixed
 * order. The constructor runs only if every lookup succeeds, so any holder returned has all five
 * views, non-null and never reassigned.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.card.MaterialCardView;

/**
 * getRoot returns LinearLayoutCompat, so callers that expect a CoordinatorLayout root, as the
 * other activity layouts here have, must not assume one.
 */
public final class ActivitySearchAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final AppCompatEditText searchText;

    /**
     * cardOne and cardTwo share a type; the argument order in bind is the only thing that keeps
     * them from being swapped.
     */
    private ActivitySearchAppBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView back,
                                     @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
                                     @NonNull RecyclerView rv, @NonNull AppCompatEditText searchText) {
        this.rootView = rootView;
        this.back = back;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.rv = rv;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, whether or not a
        // parent supplies layout params.
        View root = inflater.inflate(R.layout.activity_search_app, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchAppBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // back is checked first. If back and rv were both missing, the message would name
            // back.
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

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.searchText;
            // A view under searchText that is not an AppCompatEditText makes this assignment throw
            // ClassCastException.
            AppCompatEditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat; an inflated tree with any other root type
            // fails here.
            return new ActivitySearchAppBinding((LinearLayoutCompat) rootView, back, cardOne, cardTwo, rv, searchText);
        }
        // The failing id becomes a resource name for the message, so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
