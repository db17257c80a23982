/*
 * Exposes the 24 views of the fragment_four layout, a NestedScrollView root over MaterialCardView
 * and AppCompatTextView children, as public final fields. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, then hand the root to bind. bind
 * walks the ids in alphabetical order and either builds the binding with every view found or
 * throws naming the first absent id. Every field is assigned once in the private constructor, so a
 * binding always reflects one inflated tree, and a newly inflated tree needs a new bind call.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFourBinding implements ViewBinding {
    /**
     * bind casts the supplied root to NestedScrollView before storing it here, so the outer
     * element of the layout must be that type.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The public fields are ordered alphabetically by id, and the constructor parameters and bind
     * lookups follow that same order.
     */
    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView fourContent;

    @NonNull
    public final AppCompatTextView fourName;

    /**
     * iconCard is looked up like every other card, and a missing iconCard fails the whole bind.
     */
    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final MaterialCardView itemFour;

    @NonNull
    public final MaterialCardView itemOne;

    @NonNull
    public final MaterialCardView itemThree;

    @NonNull
    public final MaterialCardView itemTwo;

    @NonNull
    public final AppCompatTextView name;

    /**
     * one, two, three and the matching name and content fields form numbered groups of one
     * MaterialCardView and two AppCompatTextView views each. bind handles every group the same way
     * as the other fields.
     */
    @NonNull
    public final MaterialCardView one;

    @NonNull
    public final AppCompatTextView oneContent;

    @NonNull
    public final AppCompatTextView oneName;

    /**
     * size is an ordinary AppCompatTextView child with no special handling in bind.
     */
    @NonNull
    public final AppCompatTextView size;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final MaterialCardView three;

    @NonNull
    public final AppCompatTextView threeContent;

    @NonNull
    public final AppCompatTextView threeName;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final MaterialCardView two;

    @NonNull
    public final AppCompatTextView twoContent;

    @NonNull
    public final AppCompatTextView twoName;

    /**
     * The 24 arguments must line up with the fields in order. Most share the types
     * MaterialCardView or AppCompatTextView, so swapping two of the same type would compile
     * silently and wire the wrong view, which makes the argument order in bind the only safeguard.
     */
    private FragmentFourBinding(@NonNull NestedScrollView rootView, @NonNull MaterialCardView cardOne,
                                @NonNull MaterialCardView cardTwo, @NonNull AppCompatTextView content,
                                @NonNull AppCompatTextView fourContent, @NonNull AppCompatTextView fourName,
                                @NonNull MaterialCardView iconCard, @NonNull MaterialCardView itemFour,
                                @NonNull MaterialCardView itemOne, @NonNull MaterialCardView itemThree,
                                @NonNull MaterialCardView itemTwo, @NonNull AppCompatTextView name,
                                @NonNull MaterialCardView one, @NonNull AppCompatTextView oneContent,
                                @NonNull AppCompatTextView oneName, @NonNull AppCompatTextView size,
                                @NonNull AppCompatTextView subtitle, @NonNull MaterialCardView three,
                                @NonNull AppCompatTextView threeContent, @NonNull AppCompatTextView threeName,
                                @NonNull AppCompatTextView title, @NonNull MaterialCardView two,
                                @NonNull AppCompatTextView twoContent, @NonNull AppCompatTextView twoName) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.content = content;
        this.fourContent = fourContent;
        this.fourName = fourName;
        this.iconCard = iconCard;
        this.itemFour = itemFour;
        this.itemOne = itemOne;
        this.itemThree = itemThree;
        this.itemTwo = itemTwo;
        this.name = name;
        this.one = one;
        this.oneContent = oneContent;
        this.oneName = oneName;
        this.size = size;
        this.subtitle = subtitle;
        this.three = three;
        this.threeContent = threeContent;
        this.threeName = threeName;
        this.title = title;
        this.two = two;
        this.twoContent = twoContent;
        this.twoName = twoName;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // This returns the NestedScrollView that bind received, not a wrapper, so callers can hand
        // it straight to a container.
        return rootView;
    }

    @NonNull
    public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false for attach keeps the returned view as the layout root that bind expects.
        // When attachToParent is true, the parent must be non-null or the addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_four, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFourBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the 24 lookups and survives the labeled block, which
        // lets the code after it name the failing view. For example, if the 11 lookups from
        // cardOne through name all succeed and one is missing, the exception names one and the
        // remaining 12 ids are never searched.
        int id;
        missingId:
        {
            id = R.id.cardOne;
            // findChildViewById searches the views under rootView by id and returns null when
            // nothing matches. The null check right after each call is the only guard before the
            // constructor.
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

            id = R.id.fourContent;
            AppCompatTextView fourContent = ViewBindings.findChildViewById(rootView, id);
            if (fourContent == null) {
                break missingId;
            }

            id = R.id.fourName;
            AppCompatTextView fourName = ViewBindings.findChildViewById(rootView, id);
            if (fourName == null) {
                break missingId;
            }

            id = R.id.iconCard;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.itemFour;
            MaterialCardView itemFour = ViewBindings.findChildViewById(rootView, id);
            if (itemFour == null) {
                break missingId;
            }

            id = R.id.itemOne;
            MaterialCardView itemOne = ViewBindings.findChildViewById(rootView, id);
            if (itemOne == null) {
                break missingId;
            }

            id = R.id.itemThree;
            MaterialCardView itemThree = ViewBindings.findChildViewById(rootView, id);
            if (itemThree == null) {
                break missingId;
            }

            id = R.id.itemTwo;
            MaterialCardView itemTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemTwo == null) {
                break missingId;
            }

            // name comes before one in the alphabetical order, so when both are missing only name
            // is reported.
            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.one;
            MaterialCardView one = ViewBindings.findChildViewById(rootView, id);
            if (one == null) {
                break missingId;
            }

            id = R.id.oneContent;
            AppCompatTextView oneContent = ViewBindings.findChildViewById(rootView, id);
            if (oneContent == null) {
                break missingId;
            }

            id = R.id.oneName;
            AppCompatTextView oneName = ViewBindings.findChildViewById(rootView, id);
            if (oneName == null) {
                break missingId;
            }

            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.three;
            MaterialCardView three = ViewBindings.findChildViewById(rootView, id);
            if (three == null) {
                break missingId;
            }

            id = R.id.threeContent;
            AppCompatTextView threeContent = ViewBindings.findChildViewById(rootView, id);
            if (threeContent == null) {
                break missingId;
            }

            id = R.id.threeName;
            AppCompatTextView threeName = ViewBindings.findChildViewById(rootView, id);
            if (threeName == null) {
                break missingId;
            }

            // title is checked near the end, so a missing title is reported only if every id
            // before it in the order was found.
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.two;
            MaterialCardView two = ViewBindings.findChildViewById(rootView, id);
            if (two == null) {
                break missingId;
            }

            id = R.id.twoContent;
            AppCompatTextView twoContent = ViewBindings.findChildViewById(rootView, id);
            if (twoContent == null) {
                break missingId;
            }

            // This is the last lookup; passing it means all 24 children exist.
            id = R.id.twoName;
            AppCompatTextView twoName = ViewBindings.findChildViewById(rootView, id);
            if (twoName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView, even after
            // every child was found.
            return new FragmentFourBinding((NestedScrollView) rootView, cardOne, cardTwo, content, fourContent,
                    fourName, iconCard, itemFour, itemOne, itemThree, itemTwo, name, one, oneContent, oneName, size,
                    subtitle, three, threeContent, threeName, title, two, twoContent, twoName);
        }
        // This is reached only by a break. The id is turned into its resource name, and the error
        // is thrown as NullPointerException instead of returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
