/*
 * Binds the item_zbhz_one card layout, exposing its image and its position and text labels as
 * final fields. The inflate overloads create the views and delegate to bind. Bind checks image,
 * position and text in that order and constructs the binding only if all three are found.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemZbhzOneBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView image;

    /**
     * A text view found by R.id.position. The binding holds only the view, not any numeric
     * position value.
     */
    @NonNull
    public final AppCompatTextView position;

    @NonNull
    public final AppCompatTextView text;

    private ItemZbhzOneBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView image,
                               @NonNull AppCompatTextView position, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.image = image;
        this.position = position;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZbhzOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZbhzOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating unattached returns the item root. If attachToParent is true, the parent must
        // be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_zbhz_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZbhzOneBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks with id set to that lookup's id, so if position and text are both
        // missing, only R.id.position is reported.
        missingId:
        {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.position;
            AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ItemZbhzOneBinding((MaterialCardView) rootView, image, position, text);
        }
        // The resource name of id, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
