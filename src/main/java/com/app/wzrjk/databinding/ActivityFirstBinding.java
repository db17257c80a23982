/*
 * Gives typed access to the six required child views of the activity_first layout and to its
 * CoordinatorLayout root. The inflate overloads create the hierarchy and always finish in bind, so
 * all three entry points share one validation path. bind looks up each child by id and returns an
 * instance only if none is missing; otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityFirstBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialButton materialbutton1;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Private, so instances come only from bind, and every argument is already known to be
     * non-null.
     */
    private ActivityFirstBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView cardOne,
                                 @NonNull MaterialCardView cardTwo, @NonNull AppCompatTextView date,
                                 @NonNull AppCompatImageView image, @NonNull MaterialButton materialbutton1,
                                 @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.date = date;
        this.image = image;
        this.materialbutton1 = materialbutton1;
        this.name = name;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the root has to be added to a window or
        // container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // false is always passed here so that the inflater returns the layout root itself; the
        // optional parent only shapes that root's layout params.
        View root = inflater.inflate(R.layout.activity_first, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView, so callers must
        // pass a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it identifies the child that
        // failed.
        missingId:
        {
            // Order matters only for reporting: if both cardOne and name are absent, the message
            // names cardOne.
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

            id = R.id.date;
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.materialbutton1;
            MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
            if (materialbutton1 == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Casting requires the root to be a CoordinatorLayout; any other root type throws
            // ClassCastException here.
            return new ActivityFirstBinding((CoordinatorLayout) rootView, cardOne, cardTwo, date, image,
                    materialbutton1, name);
        }
        // getResourceName turns the failed numeric id into a readable package:type/entry name,
        // which is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
