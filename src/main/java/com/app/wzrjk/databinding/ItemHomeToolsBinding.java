/*
 * Binds the item_home_tools layout, a MaterialCardView holding one image view. inflate creates the
 * card, and bind looks up the image, returning a binding with both references or throwing if the
 * image is absent.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHomeToolsBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView imageview1;

    /**
     * Called only from bind, once imageview1 has been found to be non-null.
     */
    private ItemHomeToolsBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView imageview1) {
        this.rootView = rootView;
        this.imageview1 = imageview1;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Never attached by the inflater. The flag below controls attaching, and when it is true
        // the parent must be non-null.
        View root = inflater.inflate(R.layout.item_home_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeToolsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageview1;
            AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
            if (imageview1 == null) {
                break missingId;
            }

            return new ItemHomeToolsBinding((MaterialCardView) rootView, imageview1);
        }
        // With a single lookup, reaching this line always means imageview1 was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
