/*
 * Wraps the inflated dialog_permission layout so callers reach its two buttons, its
 * LottieAnimationView and its two text views through typed final fields instead of repeated
 * lookups. Both inflate overloads end in bind, which looks up every child by id and stops at the
 * first one that is missing. The private constructor runs only after all five lookups succeed, so
 * an instance never exists with a partial set of views. The LinearLayoutCompat root is kept
 * privately and returned by getRoot.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class DialogPermissionBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayoutCompat before storing it here, so the outermost
     * element of the layout must be of that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Only bind calls this constructor, and only after every argument has been found, so each
     * public field is set once and never null.
     */
    private DialogPermissionBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton button1,
                                    @NonNull MaterialButton button2, @NonNull LottieAnimationView lottie,
                                    @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.lottie = lottie;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // The shortcut passes a null parent with no attaching, so the inflated root gets no layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attach set to false keeps the parent only as the source of layout params,
        // so the root returned here is the layout's own root view. A true flag with a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and overwritten before each lookup, so after a
        // break it still names the view that failed. For example, if button1 and button2 are found
        // but lottie is not, the message names lottie.
        int id;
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

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.subTitle;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This line is reached only when all five lookups succeed; the cast throws
            // ClassCastException if rootView is not a LinearLayoutCompat.
            return new DialogPermissionBinding((LinearLayoutCompat) rootView, button1, button2, lottie, subTitle,
                    title);
        }
        // The numeric id is turned into its resource name for the message, and the failure is
        // raised as a NullPointerException instead of returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
