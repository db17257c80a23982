/*
 * Gives typed access to the toolbar, tab and pager views of the activity_game layout, under a
 * CoordinatorLayout root. inflate creates the hierarchy and passes it to bind, which finds the
 * four required children by id and builds the instance only if all are present. A missing child
 * raises a NullPointerException carrying that id's resource name.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.media.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGameBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Private, so bind is the only way to create an instance, and it runs only after all four
     * lookups succeed.
     */
    private ActivityGameBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout ctl,
                                @NonNull TabLayout tab, @NonNull MaterialToolbar toolbar,
                                @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.tab = tab;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root; a given parent only provides
        // layout params.
        View root = inflater.inflate(R.layout.activity_game, parent, false);
        // Attaching is done manually, so passing true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id, so breaking out leaves id naming the child that was
        // not found.
        missingId:
        {
            id = R.id.ctl;
            CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast assumes a CoordinatorLayout root and throws ClassCastException for any
            // other type.
            return new ActivityGameBinding((CoordinatorLayout) rootView, ctl, tab, toolbar, viewpager);
        }
        // For example, if tab is missing, the message ends in id/tab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
