/*
 * Binds the activity_buyer_weifare layout, whose CoordinatorLayout root holds a toolbar, an image,
 * a LinearLayoutCompat and two buttons. inflate creates the tree detached and hands the root to
 * bind. bind finds each child by id and builds the binding only if none is missing; otherwise a
 * NullPointerException names the first missing id.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityBuyerWeifareBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * button1 and button2 share a type, so the constructor cannot catch them being passed in
     * swapped order.
     */
    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; bind is the only way in, and it passes arguments already checked for null.
     */
    private ActivityBuyerWeifareBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1,
                                        @NonNull MaterialButton button2, @NonNull AppCompatImageView img,
                                        @NonNull LinearLayoutCompat linear, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.img = img;
        this.linear = linear;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuyerWeifareBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, as used for an activity's content
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyerWeifareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The third argument is always false; when attaching is requested, addView below does it,
        // so the returned view stays the layout root.
        View root = inflater.inflate(R.layout.activity_buyer_weifare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyerWeifareBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go button1, button2, img, linear, toolbar. If img and toolbar were both missing,
        // the block would break at img with id = R.id.img, and toolbar would never be checked.
        missingId:
        {
            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout; a different root type throws
            // ClassCastException after all children were found.
            return new ActivityBuyerWeifareBinding((CoordinatorLayout) rootView, button1, button2, img, linear,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
