/*
 * Binds the activity_cgw layout: a CoordinatorLayout root with a CollapsingToolbarLayout, a
 * toolbar, a TabLayout, a text input, a floating action button and a ViewPager2. inflate builds
 * the tree detached and passes it to bind. bind collects the six children by id and returns a
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCgwBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * ctl and toolbar are both looked up from the root, not from each other, so toolbar is found
     * wherever it sits under the root.
     */
    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final FloatingActionButton fab;

    /**
     * tab and viewPager are only referenced here; this class does not connect them to each other.
     */
    @NonNull
    public final TabLayout tab;

    /**
     * Typed as TextInputEditText, so a plain EditText with this id would fail the cast in bind.
     */
    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityCgwBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout ctl,
                               @NonNull FloatingActionButton fab, @NonNull TabLayout tab,
                               @NonNull TextInputEditText textInputEditText, @NonNull MaterialToolbar toolbar,
                               @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.fab = fab;
        this.tab = tab;
        this.textInputEditText = textInputEditText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCgwBinding inflate(@NonNull LayoutInflater inflater) {
        // The overload that BaseActivity's reflective lookup finds, taking only a LayoutInflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCgwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Never attaches during inflation, so the view returned is the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.activity_cgw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCgwBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: the first lookup that returns null breaks out, leaving id at that
        // lookup's value. For example, with ctl and fab present but tab absent, the message names
        // tab, and textInputEditText, toolbar and viewPager are skipped.
        missingId:
        {
            id = R.id.ctl;
            CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.textInputEditText;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityCgwBinding((CoordinatorLayout) rootView, ctl, fab, tab, textInputEditText, toolbar,
                    viewPager);
        }
        // Only reached by a break, so the resource name here is always the id of a lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
