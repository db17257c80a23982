/*
 * Binds the item_short_video card layout to five child references: content, image, name, size and
 * a nested playCard. Inflation goes through bind, which looks the children up in a fixed order and
 * constructs the binding only once every one resolves. The first gap ends the lookup with a
 * NullPointerException naming that id.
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

public final class ItemShortVideoBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView name;

    /**
     * A card nested inside the root card, found by id like the other children, and distinct from
     * the root returned by getRoot.
     */
    @NonNull
    public final MaterialCardView playCard;

    @NonNull
    public final AppCompatTextView size;

    private ItemShortVideoBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView content,
                                  @NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
                                  @NonNull MaterialCardView playCard, @NonNull AppCompatTextView size) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.name = name;
        this.playCard = playCard;
        this.size = size;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the caller must attach the root, and layout attributes set on
        // the root are not yet resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_short_video, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since the flag alone
            // triggers addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShortVideoBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups share one failure exit. If the first three are found and playCard is
        // absent, id still holds R.id.playCard when the break runs, so size is never searched.
        missingId:
        {
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.playCard;
            MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
            if (playCard == null) {
                break missingId;
            }

            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            return new ItemShortVideoBinding((MaterialCardView) rootView, content, image, name, playCard, size);
        }
        // getResourceName yields the package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
