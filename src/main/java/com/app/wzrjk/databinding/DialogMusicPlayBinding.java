/*
 * Binds the dialog_music_play layout, a MaterialCardView holding a button, a divider view, a
 * Slider and two text views, to typed fields. inflate builds the tree and hands it to bind, which
 * checks the five ids in order and calls the private constructor only when all are found. The
 * first missing id ends the process with an exception naming it.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public final class DialogMusicPlayBinding implements ViewBinding {
    /**
     * Top card of the bound tree, returned unchanged by getRoot.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final View line;

    @NonNull
    public final Slider seekbar;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView title;

    private DialogMusicPlayBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button1,
                                   @NonNull View line, @NonNull Slider seekbar, @NonNull AppCompatTextView subTitle,
                                   @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.button1 = button1;
        this.line = line;
        this.seekbar = seekbar;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the card detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMusicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is false so the card itself comes back as root for bind; attaching is done
        // separately.
        View root = inflater.inflate(R.layout.dialog_music_play, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMusicPlayBinding bind(@NonNull View rootView) {
        // After a break this still holds the id that was being looked up, which is the missing
        // one.
        int id;
        missingId:
        {
            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.line;
            // Any view class with this id is accepted here, because the field is typed as View.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.seekbar;
            // The view with this id must be a Slider, or the assignment's cast throws
            // ClassCastException.
            Slider seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.subTitle;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; rootView must be a MaterialCardView for
            // this cast.
            return new DialogMusicPlayBinding((MaterialCardView) rootView, button1, line, seekbar, subTitle, title);
        }
        // Example: if seekbar is absent, id holds R.id.seekbar, and subTitle and title are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
