/*
 * Gives typed access to the views of the activity_lanzou_folder layout: a text area inside a card,
 * a RecyclerView and a SmartRefreshLayout, under a LinearLayoutCompat root. Both inflate overloads
 * create the layout and end in bind, which checks seven required children by id in a fixed order.
 * An instance exists only when all seven are found, so its public fields never need a null check.
 * The first missing child stops binding with a NullPointerException that names its id.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLanzouFolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final AppCompatTextView content;

    /**
     * Bound independently of content; finding the text view does not imply that this card is
     * found, so each is checked separately.
     */
    @NonNull
    public final MaterialCardView contentCard;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Private, so bind is the only creator, and it calls the constructor only after all seven
     * lookups have succeeded.
     */
    private ActivityLanzouFolderBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView back,
                                        @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
                                        @NonNull AppCompatTextView content, @NonNull MaterialCardView contentCard,
                                        @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.back = back;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.content = content;
        this.contentCard = contentCard;
        this.rv = rv;
        this.srl = srl;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanzouFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false, so the returned root is detached, with no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanzouFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater always gets false and therefore returns the layout root; a supplied parent
        // only decides that root's layout params.
        View root = inflater.inflate(R.layout.activity_lanzou_folder, parent, false);
        // Adding the root happens here, so attachToParent true with a null parent fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanzouFolderBinding bind(@NonNull View rootView) {
        int id;
        // Every step stores its id before searching, so a break leaves id naming the missing
        // child, and views found before it are thrown away.
        missingId:
        {
            // Lookup order decides what gets reported: with both back and srl absent, the message
            // names back.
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

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentCard;
            MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new ActivityLanzouFolderBinding((LinearLayoutCompat) rootView, back, cardOne, cardTwo, content,
                    contentCard, rv, srl);
        }
        // getResourceName gives the package:type/entry form of the failed id; a missing srl, for
        // example, produces a message ending in id/srl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
