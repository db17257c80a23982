/*
 * Binds the item_down layout, a MaterialCardView row with an icon card and image, a name, a file
 * size, a speed text, a LinearProgressIndicator and a MaterialButton. inflate builds the row and
 * passes it to bind. bind looks up seven children by ID and takes the root itself as the cardview
 * field. A binding either has every field set or is never created, since any missing child ends in
 * an exception naming it.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemDownBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * Refers to the same MaterialCardView as rootView, because bind casts the root into this field
     * instead of searching for it.
     */
    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView fileSize;

    /**
     * A separate card nested inside the root, found by lookup, unlike cardview.
     */
    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final AppCompatImageView imageview1;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final AppCompatTextView speed;

    private ItemDownBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
                            @NonNull MaterialCardView cardview, @NonNull AppCompatTextView fileSize,
                            @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView imageview1,
                            @NonNull AppCompatTextView name, @NonNull LinearProgressIndicator progressBar,
                            @NonNull AppCompatTextView speed) {
        this.rootView = rootView;
        this.button = button;
        this.cardview = cardview;
        this.fileSize = fileSize;
        this.iconCard = iconCard;
        this.imageview1 = imageview1;
        this.name = name;
        this.progressBar = progressBar;
        this.speed = speed;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflated with attachToRoot false regardless of the flag, so the view is attached only by
        // the addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first stores its ID in id, so the error path after the block can name
            // the view that was missing. The first failure in this order is the one reported.
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // This line has no null check and does not update id. If the root is not a
            // MaterialCardView it throws ClassCastException, and the missing-ID message can never
            // name cardview.
            MaterialCardView cardview = (MaterialCardView) rootView;

            id = R.id.fileSize;
            AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.iconCard;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.imageview1;
            AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
            if (imageview1 == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.speed;
            AppCompatTextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            // rootView and cardview are passed as the same object, so both fields point at the
            // row's card.
            return new ItemDownBinding((MaterialCardView) rootView, button, cardview, fileSize, iconCard,
                    imageview1, name, progressBar, speed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
