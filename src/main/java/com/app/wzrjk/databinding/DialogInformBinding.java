/*
 * Binds the dialog_inform layout, whose top view is a MaterialCardView, to eight typed child
 * views. inflate creates the tree and passes it to bind, which looks up each id in order and
 * builds the binding only once every lookup succeeds. Otherwise it throws, naming the first id
 * that is missing. Three fields share the MaterialButton class and are told apart only by id.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogInformBinding implements ViewBinding {
    /**
     * The card passed to bind and returned by getRoot; imageCard below is a separate card found
     * inside it.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialButton button3;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialCardView imageCard;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Stores references only; bind has already null-checked each one.
     */
    private DialogInformBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button1,
                                @NonNull MaterialButton button2, @NonNull MaterialButton button3,
                                @NonNull AppCompatImageView image, @NonNull MaterialCardView imageCard,
                                @NonNull View line, @NonNull AppCompatTextView subTitle,
                                @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.image = image;
        this.imageCard = imageCard;
        this.line = line;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInformBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the tree stays detached and its root layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating without attaching returns the card itself rather than parent, which bind needs
        // as its root.
        View root = inflater.inflate(R.layout.dialog_inform, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInformBinding bind(@NonNull View rootView) {
        // The id being looked up; after a break it identifies the missing view.
        int id;
        // A null from any lookup leaves this block early, so no binding is ever built with a
        // missing view.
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

            id = R.id.button3;
            MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageCard;
            MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.line;
            // line is typed as plain View, so any view class with this id passes; only its absence
            // fails.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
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

            // rootView must be a MaterialCardView, or this cast throws after all eight children
            // were found.
            return new DialogInformBinding((MaterialCardView) rootView, button1, button2, button3, image, imageCard,
                    line, subTitle, title);
        }
        // Example: if image is missing, the three buttons are found, id holds R.id.image, and the
        // message names that resource; imageCard, line, subTitle and title are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
