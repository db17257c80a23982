/*
 * Gives typed access to the views of the activity_lanzou layout, under a LinearLayoutCompat root,
 * including a tab strip and a ViewPager2. The inflate overloads build the hierarchy and call bind,
 * which resolves the five required children by id in a fixed order. A complete set produces the
 * binding; the first missing child ends the process with a NullPointerException that carries its
 * resource name.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.media.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLanzouBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Private, so every instance comes from bind with all five views already checked for null.
     */
    private ActivityLanzouBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView back,
                                  @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
                                  @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.back = back;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanzouBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the root, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanzouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // false keeps the inflater from attaching and makes it return the layout root; a non-null
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.activity_lanzou, parent, false);
        // Attaching is done manually, so true with a null parent throws a NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanzouBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed.
        missingId:
        {
            // If several children are missing, only the first in this order is reported; for
            // example, a missing back hides a missing viewpager.
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cardOne;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.cardTwo;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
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

            // The cast requires a LinearLayoutCompat root; any other type throws
            // ClassCastException.
            return new ActivityLanzouBinding((LinearLayoutCompat) rootView, back, cardOne, cardTwo, tabs,
                    viewpager);
        }
        // The id's package:type/entry name is appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
