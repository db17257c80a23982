/*
 * Gives typed access to the views of the dialog_text layout: two buttons, a plain View held as
 * line, and one text view, under a MaterialCardView root. Callers inflate through either overload
 * or call bind on a tree they already have. Both paths end in bind, which checks each required
 * child in turn and either builds a complete binding or throws with the name of the first missing
 * id.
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

public final class DialogTextBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    /**
     * line is typed only as View, so bind accepts any view type under that id. It is not cast to
     * anything narrower.
     */
    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView subTitle;

    /**
     * The four children arrive in the same order bind looks them up. The two buttons share a type,
     * so swapping them would compile but wire the wrong button.
     */
    private DialogTextBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button1,
                              @NonNull MaterialButton button2, @NonNull View line,
                              @NonNull AppCompatTextView subTitle) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.line = line;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent, if any, only shapes the layout params here; attaching happens separately
        // below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTextBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error after the block reports the exact
        // view that was absent rather than a generic failure.
        int id;
        missingId:
        {
            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.subTitle;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            // The root must be a MaterialCardView for this cast to succeed; a layout with another
            // outer element fails with ClassCastException here even though every child was found.
            return new DialogTextBinding((MaterialCardView) rootView, button1, button2, line, subTitle);
        }
        // This is reached only through a break, with id still set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
