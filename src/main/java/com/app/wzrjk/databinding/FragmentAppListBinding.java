/*
 * Binds the fragment_app_list layout, a CoordinatorLayout holding a LinearLayoutCompat, a
 * RecyclerView, a SmartRefreshLayout and a FloatingActionButton. Either inflate overload or a
 * direct bind call yields the same object. bind resolves the four children in a fixed order,
 * layout, rv, srl, sx, and throws naming the first missing one. The constructor runs only when all
 * four lookups succeed. The root stays private behind getRoot.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAppListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayoutCompat layout;

    @NonNull
    public final RecyclerView rv;

    /**
     * srl here is a child found by id, not the root. The root is the CoordinatorLayout held in
     * rootView.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final FloatingActionButton sx;

    private FragmentAppListBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayoutCompat layout,
                                   @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
                                   @NonNull FloatingActionButton sx) {
        this.rootView = rootView;
        this.layout = layout;
        this.rv = rv;
        this.srl = srl;
        this.sx = sx;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as calling the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attach is always passed as false so that inflate returns the layout root itself; the
        // optional addView below does the attaching, and it needs a non-null parent when the flag
        // is true.
        View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppListBinding bind(@NonNull View rootView) {
        // Each step below stores its id before searching, so a break leaves the id of the missing
        // view here. For example, with layout and rv present but srl absent, the exception names
        // srl and sx is never looked up.
        int id;
        missingId:
        {
            id = R.id.layout;
            LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.sx;
            FloatingActionButton sx = ViewBindings.findChildViewById(rootView, id);
            if (sx == null) {
                break missingId;
            }

            // The cast requires the outer element of the layout to be a CoordinatorLayout;
            // otherwise ClassCastException is thrown after all children were found.
            return new FragmentAppListBinding((CoordinatorLayout) rootView, layout, rv, srl, sx);
        }
        // The id is turned into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
