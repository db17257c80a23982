/*
 * Gives typed access to the singer and song text views inside the item_music_one card layout. The
 * inflate overloads build the layout and call bind, which must find both children before
 * constructing the binding. Otherwise it throws, naming the first absent id.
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

public final class ItemMusicOneBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * These references point into the same tree as rootView, so text set through them appears in
     * the view returned by getRoot.
     */
    @NonNull
    public final AppCompatTextView singer;

    @NonNull
    public final AppCompatTextView song;

    private ItemMusicOneBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView singer,
                                @NonNull AppCompatTextView song) {
        this.rootView = rootView;
        this.singer = singer;
        this.song = song;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_music_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicOneBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked singer first, then song. When both are missing, only R.id.singer is
        // reported, because the first break stops the search.
        missingId:
        {
            id = R.id.singer;
            AppCompatTextView singer = ViewBindings.findChildViewById(rootView, id);
            if (singer == null) {
                break missingId;
            }

            id = R.id.song;
            AppCompatTextView song = ViewBindings.findChildViewById(rootView, id);
            if (song == null) {
                break missingId;
            }

            return new ItemMusicOneBinding((MaterialCardView) rootView, singer, song);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
