/*
 * Binds the item_home_one_tool layout, a MaterialCardView root containing a LinearLayoutCompat
 * named musicBack, an icon and two text views. Both inflate overloads finish in bind. bind looks
 * up the four children in order and either builds the binding or throws with the resource name of
 * the first one missing.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemHomeOneToolBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * A container rather than a text or image view. The layout must declare this view as
     * LinearLayoutCompat or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final LinearLayoutCompat musicBack;

    @NonNull
    public final AppCompatTextView name;

    private ItemHomeOneToolBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView content,
                                   @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat musicBack,
                                   @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.musicBack = musicBack;
        this.name = name;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeOneToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeOneToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent, if given, only shapes the layout params. Attaching happens separately, and
        // it needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_one_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeOneToolBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Children are checked in the order content, icon, musicBack, name. The error reports
            // the first of these not found under the root.
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.musicBack;
            LinearLayoutCompat musicBack = ViewBindings.findChildViewById(rootView, id);
            if (musicBack == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Casts the root to MaterialCardView; a root of another type throws ClassCastException
            // here.
            return new ItemHomeOneToolBinding((MaterialCardView) rootView, content, icon, musicBack, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
