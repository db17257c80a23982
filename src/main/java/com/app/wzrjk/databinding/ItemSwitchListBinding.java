/*
 * Exposes the content and name text views of the item_switch_list card layout as final fields, so
 * callers can fill them directly. Both inflate overloads defer to bind, which requires both
 * children and throws naming the first one missing.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemSwitchListBinding implements ViewBinding {
    /**
     * getRoot returns this card, which is the view a caller attaches to a container.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView name;

    private ItemSwitchListBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView content,
                                  @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.content = content;
        this.name = name;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwitchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies no parent and leaves attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwitchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // With attach false, the inflater returns the item root. The optional addView below
        // attaches it only after parent-based layout params are set.
        View root = inflater.inflate(R.layout.item_switch_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSwitchListBinding bind(@NonNull View rootView) {
        int id;
        // If content is missing, name is never looked up and the message names R.id.content.
        missingId:
        {
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemSwitchListBinding((MaterialCardView) rootView, content, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
