/*
 * Gives typed access to the views of the activity_down layout, so callers can use them without
 * looking each one up. Either inflate builds the layout and passes its root to bind, or bind is
 * called on a root that was inflated elsewhere. bind finds each required child by id in a fixed
 * order and calls the private constructor only after all nine are found. If any child is absent,
 * binding stops with a NullPointerException that names the first missing id, so every field of a
 * returned instance is set. The root must be a CoordinatorLayout because bind casts it.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.app.wzrjk.widget.NoticeView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityDownBinding implements ViewBinding {
    /**
     * The root handed to bind, kept private and returned by getRoot with its CoordinatorLayout
     * type.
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
    public final NoticeView gdtz;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final MaterialCardView switchCard;

    @NonNull
    public final FrameLayout switchLayout;

    @NonNull
    public final RecyclerView switchRv;

    /**
     * Private so that only bind can create instances, and only after it has checked every argument
     * for null; the constructor just stores them.
     */
    private ActivityDownBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView back,
                                @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
                                @NonNull NoticeView gdtz, @NonNull MaterialCardView iconCard, @NonNull RecyclerView rv,
                                @NonNull MaterialCardView switchCard, @NonNull FrameLayout switchLayout,
                                @NonNull RecyclerView switchRv) {
        this.rootView = rootView;
        this.back = back;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.gdtz = gdtz;
        this.iconCard = iconCard;
        this.rv = rv;
        this.switchCard = switchCard;
        this.switchLayout = switchLayout;
        this.switchRv = switchRv;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root has no parent and no parent-derived
        // layout params; the caller must place it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater always gets false, so it returns the layout's own root rather than the
        // parent. A parent, when one is given, only supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_down, parent, false);
        // Attaching happens here instead of in the inflater, so a true attachToParent with a null
        // parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding exactly the id that
        // was not found; views found before it are discarded.
        missingId:
        {
            // Lookups run in this order, so if both back and switchRv are absent only back is
            // reported.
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

            id = R.id.gdtz;
            NoticeView gdtz = ViewBindings.findChildViewById(rootView, id);
            if (gdtz == null) {
                break missingId;
            }

            id = R.id.iconCard;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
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

            // Reached only when all nine lookups returned views; the cast throws
            // ClassCastException if the root is not a CoordinatorLayout.
            return new ActivityDownBinding((CoordinatorLayout) rootView, back, cardOne, cardTwo, gdtz, iconCard, rv,
                    switchCard, switchLayout, switchRv);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        // For example, a missing cardTwo breaks with id equal to R.id.cardTwo, and the message
        // ends in id/cardTwo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
