/*
 * Binds the activity_music_kg layout, exposing eleven required views under its CoordinatorLayout
 * root: containers, two image views, two text views, a card, a progress indicator, a RecyclerView
 * and a text input pair. Inflation and binding run in a fixed order. inflate builds the tree, and
 * bind looks up each view by id in declaration order. The constructor runs only after every lookup
 * has succeeded. The first lookup that returns null ends binding with an exception, so every
 * public field of a returned holder is non-null and fixed for the holder's lifetime.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMusicKgBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottom;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView nameOne;

    @NonNull
    public final AppCompatTextView nameTwo;

    @NonNull
    public final AppCompatImageView play;

    @NonNull
    public final MaterialCardView playCard;

    @NonNull
    public final LinearLayoutCompat playLayout;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextInputEditText textInputEditText1;

    @NonNull
    public final TextInputLayout textInputLayout1;

    /**
     * Several parameters share a type (bottom and playLayout, icon and play, nameOne and nameTwo),
     * so passing two of them in swapped order still compiles. The order here must match the call
     * in bind.
     */
    private ActivityMusicKgBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayoutCompat bottom,
                                   @NonNull AppCompatImageView icon, @NonNull AppCompatTextView nameOne,
                                   @NonNull AppCompatTextView nameTwo, @NonNull AppCompatImageView play,
                                   @NonNull MaterialCardView playCard, @NonNull LinearLayoutCompat playLayout,
                                   @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rv,
                                   @NonNull TextInputEditText textInputEditText1,
                                   @NonNull TextInputLayout textInputLayout1) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.icon = icon;
        this.nameOne = nameOne;
        this.nameTwo = nameTwo;
        this.play = play;
        this.playCard = playCard;
        this.playLayout = playLayout;
        this.progressBar = progressBar;
        this.rv = rv;
        this.textInputEditText1 = textInputEditText1;
        this.textInputLayout1 = textInputLayout1;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached with no parent layout params; the caller is expected to pass it
        // to setContentView or add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attaching happens below so the
        // inflater returns the layout root itself.
        View root = inflater.inflate(R.layout.activity_music_kg, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMusicKgBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that failed.
        missingId:
        {
            // Lookups run in this fixed order, and the first null wins. If play and rv were both
            // missing, the message would name play, because play is checked before rv.
            id = R.id.bottom;
            // The lookup's result type comes from the assignment, so a view of another class under
            // this id throws ClassCastException here rather than returning null.
            LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.nameOne;
            AppCompatTextView nameOne = ViewBindings.findChildViewById(rootView, id);
            if (nameOne == null) {
                break missingId;
            }

            id = R.id.nameTwo;
            AppCompatTextView nameTwo = ViewBindings.findChildViewById(rootView, id);
            if (nameTwo == null) {
                break missingId;
            }

            id = R.id.play;
            AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.playCard;
            MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
            if (playCard == null) {
                break missingId;
            }

            id = R.id.playLayout;
            LinearLayoutCompat playLayout = ViewBindings.findChildViewById(rootView, id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The edit text and its input layout are each looked up from the root independently,
            // so both ids must exist somewhere in the tree.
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

            // The cast requires the inflated root to be a CoordinatorLayout; any other root type
            // fails here with ClassCastException.
            return new ActivityMusicKgBinding((CoordinatorLayout) rootView, bottom, icon, nameOne, nameTwo, play,
                    playCard, playLayout, progressBar, rv, textInputEditText1, textInputLayout1);
        }
        // getResourceName turns the failing id into its full resource name for the message. The
        // NullPointerException is what callers of bind see for a layout that lacks a required
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
