/*
 * Wraps the activity_qq_binding layout, giving its CoordinatorLayout root and seven required views
 * named fields: a copy button, a collapsing toolbar, a floating action button, a linear container,
 * a text input, a text view and a toolbar. The control path is fixed: inflate builds the tree and
 * bind finds the views in alphabetical id order. The private constructor runs only when all seven
 * are found. A failed lookup throws and produces no holder, so every field a caller reads is
 * non-null and never reassigned.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityQqBindingBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Declared as MaterialButton, so binding fails with ClassCastException if the view under this
     * id is a plain Button.
     */
    @NonNull
    public final MaterialButton copy;

    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final TextInputEditText textInputEditText1;

    @NonNull
    public final AppCompatTextView textview;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Every parameter has a distinct type here, so a swapped argument in bind would fail to
     * compile rather than bind the wrong view.
     */
    private ActivityQqBindingBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton copy,
                                     @NonNull CollapsingToolbarLayout ctl, @NonNull FloatingActionButton fab,
                                     @NonNull LinearLayoutCompat linear, @NonNull TextInputEditText textInputEditText1,
                                     @NonNull AppCompatTextView textview, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.copy = copy;
        this.ctl = ctl;
        this.fab = fab;
        this.linear = linear;
        this.textInputEditText1 = textInputEditText1;
        this.textview = textview;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQqBindingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets default layout params when it is later set as
        // content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQqBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build matching layout
        // params without attaching. The return value is then always the layout root.
        View root = inflater.inflate(R.layout.activity_qq_binding, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQqBindingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the most recent lookup, which is the failing one when the
        // block is left by break.
        missingId:
        {
            // Lookups follow this order, and only the first missing id is reported. If copy and
            // toolbar were both absent, the message would name copy.
            id = R.id.copy;
            MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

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

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            // textInputEditText1 is looked up directly from the root; nothing here binds its
            // enclosing input layout.
            id = R.id.textInputEditText1;
            TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText1 == null) {
                break missingId;
            }

            id = R.id.textview;
            AppCompatTextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast fixes the layout root as a CoordinatorLayout; any other root type throws
            // ClassCastException.
            return new ActivityQqBindingBinding((CoordinatorLayout) rootView, copy, ctl, fab, linear,
                    textInputEditText1, textview, toolbar);
        }
        // Converts the failing id into its resource name before building the message, so the
        // exception identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
