/*
 * Binds the fragment_music_one layout, a SmartRefreshLayout root with a RecyclerView inside. bind
 * finds rv by id and reuses the root itself as srl, so only rv can be reported missing. The
 * inflate overloads inflate without attaching, optionally add the root to a parent, and pass it to
 * bind, which builds the final binding or throws.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMusicOneBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView rv;

    /**
     * srl and rootView hold one and the same SmartRefreshLayout, because bind passes the cast root
     * for both.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    private FragmentMusicOneBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
                                    @NonNull SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.rv = rv;
        this.srl = srl;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicOneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there are no container layout params, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Because attach is false, the inflated root is returned directly to bind; the manual
        // addView below needs a non-null parent whenever the flag is true.
        View root = inflater.inflate(R.layout.fragment_music_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicOneBinding bind(@NonNull View rootView) {
        // This always ends up holding the rv id when the block is left by break.
        int id;
        missingId:
        {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // This is a cast, not a lookup, since the refresh layout is the root and the child
            // search never checks the root. A layout whose root is another type fails here with
            // ClassCastException.
            SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

            return new FragmentMusicOneBinding((SmartRefreshLayout) rootView, rv, srl);
        }
        // This is reached only when rv was not found; its resource name is placed in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
