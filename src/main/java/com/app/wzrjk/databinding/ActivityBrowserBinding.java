/*
 * Binds the activity_browser layout, a CoordinatorLayout root holding a back image, a title, a
 * LinearLayout named scroll, three cards, a FrameLayout and a RecyclerView. inflate builds the
 * tree detached and passes its root to bind. bind looks up the nine children in turn and returns a
 * binding only when all are found; the first absent id ends it with a NullPointerException naming
 * that id.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityBrowserBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final MaterialCardView iconCard;

    /**
     * scroll is typed as a plain LinearLayout, not a LinearLayoutCompat as in the other bindings
     * here, so only LinearLayout methods are available on it.
     */
    @NonNull
    public final LinearLayout scroll;

    @NonNull
    public final MaterialCardView switchCard;

    @NonNull
    public final FrameLayout switchLayout;

    /**
     * switchRv is only found here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView switchRv;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The argument order matches the order used in bind. Swapping two MaterialCardView arguments
     * would still compile and would mix up the cards without any error.
     */
    private ActivityBrowserBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView back,
                                   @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
                                   @NonNull MaterialCardView iconCard, @NonNull LinearLayout scroll,
                                   @NonNull MaterialCardView switchCard, @NonNull FrameLayout switchLayout,
                                   @NonNull RecyclerView switchRv, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.back = back;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.iconCard = iconCard;
        this.scroll = scroll;
        this.switchCard = switchCard;
        this.switchLayout = switchLayout;
        this.switchRv = switchRv;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attaching is handled after inflation, so inflate keeps returning the layout's own root
        // for bind.
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowserBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block with nine lookups, where each miss breaks straight to the error path. For
        // example, if only switchLayout were missing, back through switchCard would be found and
        // id would hold R.id.switchLayout, while switchRv and title would never be searched.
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

            id = R.id.iconCard;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.scroll;
            // Declared as LinearLayout, so a view with this id of an unrelated class fails with
            // ClassCastException rather than with the missing-view error.
            LinearLayout scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.switchCard;
            MaterialCardView switchCard = ViewBindings.findChildViewById(rootView, id);
            if (switchCard == null) {
                break missingId;
            }

            id = R.id.switchLayout;
            FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            id = R.id.switchRv;
            RecyclerView switchRv = ViewBindings.findChildViewById(rootView, id);
            if (switchRv == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CoordinatorLayout.
            return new ActivityBrowserBinding((CoordinatorLayout) rootView, back, cardOne, cardTwo, iconCard,
                    scroll, switchCard, switchLayout, switchRv, title);
        }
        // Runs only after a break and turns the stored id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
