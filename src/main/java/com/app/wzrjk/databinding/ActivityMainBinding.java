/*
 * Binds the activity_main layout, a LinearLayoutCompat root holding a bottom navigation view and a
 * ViewPager2. The inflate overloads create the layout and pass it to bind, which requires both
 * children and throws a NullPointerException naming the first one missing.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.media.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Private, so instances come only from bind, once both views are found.
     */
    private ActivityMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull BottomNavigationView navigation,
                                @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller has to add it to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // false makes the inflater return the layout root itself; attaching, when asked for, is
        // done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it pointing at the absent child;
        // navigation is checked first, so if both are missing only navigation is reported.
        missingId:
        {
            id = R.id.navigation;
            BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast requires a LinearLayoutCompat root and throws ClassCastException otherwise.
            return new ActivityMainBinding((LinearLayoutCompat) rootView, navigation, viewpager);
        }
        // The missing id's package:type/entry name completes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
