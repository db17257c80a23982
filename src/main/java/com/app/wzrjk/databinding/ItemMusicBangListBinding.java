/*
 * Binds the item_music_bang_list layout, which is rooted at a LinearLayoutCompat rather than a
 * card, and exposes its content, more, name and text children as fields. Inflation flows through
 * inflate into bind. Bind checks the four children in that fixed order and builds the binding only
 * when all of them resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;

public final class ItemMusicBangListBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView more;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView text;

    private ItemMusicBangListBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView content,
                                     @NonNull AppCompatImageView more, @NonNull AppCompatTextView name,
                                     @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.content = content;
        this.more = more;
        this.name = name;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicBangListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicBangListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_music_bang_list, parent, false);
        if (attachToParent) {
            // Adding after inflation, rather than through the inflater, keeps root as the item's
            // own view for the bind call below.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicBangListBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one exit for all four lookups. Any null breaks to the shared
        // error path, and reaching the return means all four were found.
        missingId:
        {
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.more;
            AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // If the root is not a LinearLayoutCompat, this cast throws ClassCastException instead
            // of the missing-view error.
            return new ItemMusicBangListBinding((LinearLayoutCompat) rootView, content, more, name, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
