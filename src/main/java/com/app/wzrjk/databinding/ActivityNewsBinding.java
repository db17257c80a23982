/*
 * Provides typed access to the activity_news layout: a CoordinatorLayout root with a collapsing
 * toolbar, an image, two linear containers, a button toggle group and a toolbar. The flow is the
 * same each time: inflate creates the tree, and bind finds each child in a fixed order. bind calls
 * the private constructor only after all six are found. If any child is missing, bind throws and
 * returns nothing, so each field of a returned holder is a non-null view that never changes.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityNewsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LinearLayoutCompat linear1;

    @NonNull
    public final LinearLayoutCompat linear2;

    @NonNull
    public final MaterialButtonToggleGroup toggle;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * linear1 and linear2 share a type, so swapping them at the call in bind would still compile;
     * the argument order must follow the field order.
     */
    private ActivityNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout ctl,
                                @NonNull AppCompatImageView image, @NonNull LinearLayoutCompat linear1,
                                @NonNull LinearLayoutCompat linear2, @NonNull MaterialButtonToggleGroup toggle,
                                @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.image = image;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.toggle = toggle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent supplies
        // only layout params. This also keeps the returned view the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_news, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup writes its id into id first, so the error path always reports the view
            // that was actually missing.
            id = R.id.ctl;
            CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // If linear1 is present but linear2 is absent, the block exits at the linear2 check
            // and the message names linear2.
            id = R.id.linear1;
            LinearLayoutCompat linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.linear2;
            LinearLayoutCompat linear2 = ViewBindings.findChildViewById(rootView, id);
            if (linear2 == null) {
                break missingId;
            }

            id = R.id.toggle;
            // The assignment casts the found view to MaterialButtonToggleGroup; a different class
            // under this id throws ClassCastException instead of taking the missing-view path.
            MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout for this cast and for the type that getRoot
            // returns.
            return new ActivityNewsBinding((CoordinatorLayout) rootView, ctl, image, linear1, linear2, toggle,
                    toolbar);
        }
        // The message carries the resource name of the first missing id, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
