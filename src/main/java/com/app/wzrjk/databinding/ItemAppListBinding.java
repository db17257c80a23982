/*
 * Binds the item_app_list row layout, a MaterialCardView root holding an image and four text
 * views. A caller gets an instance from inflate, or from bind on an existing view. bind checks all
 * five children in turn and either returns a binding with every field set or throws naming the
 * first missing ID.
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

public final class ItemAppListBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView imageview1;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView size;

    @NonNull
    public final AppCompatTextView st;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private ItemAppListBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView content,
                               @NonNull AppCompatImageView imageview1, @NonNull AppCompatTextView name,
                               @NonNull AppCompatTextView size, @NonNull AppCompatTextView st) {
        this.rootView = rootView;
        this.content = content;
        this.imageview1 = imageview1;
        this.name = name;
        this.size = size;
        this.st = st;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent is given only so the card receives layout params suited to it, and the
        // inflater never attaches it. A caller that needs the row attached sets attachToParent,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppListBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. After a break, it names the missing view for the error
        // message.
        int id;
        missingId:
        {
            // Children are checked in the order content, imageview1, name, size, st. For example,
            // with both name and st absent, the error names only name.
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imageview1;
            AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
            if (imageview1 == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.st;
            AppCompatTextView st = ViewBindings.findChildViewById(rootView, id);
            if (st == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, otherwise this cast throws ClassCastException
            // even though all children were found.
            return new ItemAppListBinding((MaterialCardView) rootView, content, imageview1, name, size, st);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
