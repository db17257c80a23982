/*
 * Gives typed access to the views of the fragment_two layout, whose root is a CoordinatorLayout
 * holding four cards, a title and subtitle, a TabLayout and a ViewPager2. Callers get an instance
 * from inflate, which builds the layout and passes it to bind, or from bind directly on a view
 * that is already inflated. bind looks up each required child by ID. It either returns a binding
 * holding all eight references or throws naming the first ID it could not find, so no binding ever
 * exists with a null field.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.media.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTwoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the same CoordinatorLayout that
     * bind received.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final MaterialCardView searchCard;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument.
     */
    private FragmentTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView cardOne,
                               @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView iconCard,
                               @NonNull MaterialCardView searchCard, @NonNull AppCompatTextView subtitle,
                               @NonNull TabLayout tabs, @NonNull AppCompatTextView title,
                               @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.iconCard = iconCard;
        this.searchCard = searchCard;
        this.subtitle = subtitle;
        this.tabs = tabs;
        this.title = title;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater derive layout
        // params from the parent without adding the view. Attaching is then done by hand below, so
        // bind runs on the same root either way.
        View root = inflater.inflate(R.layout.fragment_two, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTwoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns every failed lookup into a jump to the single error path after
        // it. id is set before each lookup, so at that point it holds the ID that failed.
        missingId:
        {
            // Lookups run in this fixed order, so if several views are missing, only the first one
            // in this sequence is reported.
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

            id = R.id.iconCard;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.searchCard;
            MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
            if (searchCard == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CoordinatorLayout. A different root type
            // raises ClassCastException here rather than the missing-ID error.
            return new FragmentTwoBinding((CoordinatorLayout) rootView, cardOne, cardTwo, iconCard, searchCard,
                    subtitle, tabs, title, viewpager);
        }
        // getResourceName turns the numeric ID into its full resource name, which makes the
        // message readable. This line is reached only after a break, never after the return above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
