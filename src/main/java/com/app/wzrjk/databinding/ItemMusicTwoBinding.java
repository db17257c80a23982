/*
 * Binds the item_music_two card layout, exposing its content, image and name children as final
 * fields. Callers can inflate through either overload or call bind on an existing view. Both paths
 * end in bind, which checks the three ids in order and either returns a complete binding or throws
 * naming the first missing one.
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

public final class ItemMusicTwoBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Every argument comes from bind after its null check, so no field is ever null.
     */
    private ItemMusicTwoBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView content,
                                @NonNull AppCompatImageView image, @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.name = name;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attach false returns the item root itself. Attaching through the inflater
        // would return the parent instead, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.item_music_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicTwoBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so the error path after the block always reports
        // the view that failed. For example, it reports R.id.image if content was found but image
        // was not.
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

            return new ItemMusicTwoBinding((MaterialCardView) rootView, content, image, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
