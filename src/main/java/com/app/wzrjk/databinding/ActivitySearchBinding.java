/*
 * Turns the activity_search layout into one object that holds a typed reference to each of its
 * views, so callers read final fields instead of searching the tree again. Either inflate overload
 * builds the tree and passes its top view to bind, or a caller passes an existing tree straight to
 * bind. bind looks up every required child by id, in a fixed order, and calls the private
 * constructor only after all nine are found, so every binding it returns is complete and never
 * changes.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.media.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The same view object that was passed to bind; getRoot hands it back with its
     * CoordinatorLayout type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatEditText searchEdit;

    @NonNull
    public final AppCompatTextView searchText;

    @NonNull
    public final MaterialButton switchButton;

    @NonNull
    public final MaterialCardView switchCard;

    @NonNull
    public final FrameLayout switchLayout;

    @NonNull
    public final RecyclerView switchRv;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewpager;

    private ActivitySearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
                                  @NonNull AppCompatEditText searchEdit, @NonNull AppCompatTextView searchText,
                                  @NonNull MaterialButton switchButton, @NonNull MaterialCardView switchCard,
                                  @NonNull FrameLayout switchLayout, @NonNull RecyclerView switchRv,
                                  @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.searchEdit = searchEdit;
        this.searchText = searchText;
        this.switchButton = switchButton;
        this.switchCard = switchCard;
        this.switchLayout = switchLayout;
        this.switchRv = switchRv;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root stays detached, and its layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing false makes the inflater return the layout's own top view rather than parent,
        // which is the view bind needs; parent still supplies that view's layout parameters.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // A null from any lookup breaks out of this labeled block, skipping the later lookups and
        // the constructor and falling through to the exception.
        missingId:
        {
            id = R.id.appBarLayout;
            // The generic result is cast to AppCompat's declared type at this assignment, so a
            // view with this id but of another class throws ClassCastException here instead of
            // giving null.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.searchText;
            AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.switchButton;
            MaterialButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.switchCard;
            MaterialCardView switchCard = ViewBindings.findChildViewById(rootView, id);
            if (switchCard == null) {
                break missingId;
            }

            id = R.id.switchLayout;
            FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            id = R.id.switchRv;
            RecyclerView switchRv = ViewBindings.findChildViewById(rootView, id);
            if (switchRv == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; rootView must itself be a
            // CoordinatorLayout or this cast throws.
            return new ActivitySearchBinding((CoordinatorLayout) rootView, appBarLayout, searchEdit, searchText,
                    switchButton, switchCard, switchLayout, switchRv, tabs, viewpager);
        }
        // Example: if searchText is absent, id still holds R.id.searchText, and getResourceName
        // gives a name of the form package:id/searchText, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
