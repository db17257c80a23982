/*
 * Binds the activity_task layout, whose top view is a LinearLayoutCompat, to ten typed child
 * fields. Inflation passes the new tree to bind; bind looks up every child id in a fixed order and
 * gives up at the first one missing. Only after all ten are found does it call the private
 * constructor, so a binding never has a null field. Several fields share a view class, such as
 * back and img or button and button1, and are told apart only by their ids.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityTaskBinding implements ViewBinding {
    /**
     * The view that bind received; getRoot returns it typed as LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final AppCompatEditText searchEdit;

    /**
     * Reached only from bind, after each argument has passed its null check.
     */
    private ActivityTaskBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView back,
                                @NonNull MaterialButton button, @NonNull MaterialButton button1,
                                @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
                                @NonNull AppCompatTextView content, @NonNull AppCompatImageView img,
                                @NonNull AppCompatTextView name, @NonNull RecyclerView rv,
                                @NonNull AppCompatEditText searchEdit) {
        this.rootView = rootView;
        this.back = back;
        this.button = button;
        this.button1 = button1;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.content = content;
        this.img = img;
        this.name = name;
        this.rv = rv;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the new tree is not attached and its root layout
        // parameters have no container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's top view, which bind needs; the
        // parent, if any, still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_task, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskBinding bind(@NonNull View rootView) {
        // Carries the last id tried, which after a break is the id of the missing view.
        int id;
        // Each failed lookup breaks here, so the lookups after it are never run and no binding is
        // built.
        missingId:
        {
            id = R.id.back;
            // Cast to the field's type happens on assignment; an id on a view of another class
            // throws ClassCastException instead of breaking.
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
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

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            // rootView must be a LinearLayoutCompat, or this cast throws although every child was
            // found.
            return new ActivityTaskBinding((LinearLayoutCompat) rootView, back, button, button1, cardOne, cardTwo,
                    content, img, name, rv, searchEdit);
        }
        // Example: with name missing, the first seven lookups succeed, id still holds R.id.name,
        // and the message ends with its package:id/name resource name; rv and searchEdit are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
