/*
 * Binds the fragment_one layout, a CoordinatorLayout over a BannerViewPager, a NoticeView, a
 * RecyclerView, four MaterialCardView children and three AppCompatTextView children. Both inflate
 * overloads inflate the layout detached, optionally add it to a parent, and pass the root to bind.
 * bind resolves the ten children in alphabetical id order and throws naming the first missing one.
 * The constructor runs only once every child is found, so the public fields are all non-null.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.app.wzrjk.widget.NoticeView;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentOneBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The banner field uses BannerViewPager without type arguments, so callers get no compile-time
     * check of the item type.
     */
    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    /**
     * gdtz is looked up with the same null check as the library views, so a layout lacking it
     * fails the bind.
     */
    @NonNull
    public final NoticeView gdtz;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final MaterialCardView searchCard;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The parameters follow the alphabetical lookup order in bind. Four of them are
     * MaterialCardView and three are AppCompatTextView, so swapping two of the same type would
     * compile but bind the wrong view.
     */
    private FragmentOneBinding(@NonNull CoordinatorLayout rootView, @NonNull BannerViewPager banner,
                               @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
                               @NonNull NoticeView gdtz, @NonNull MaterialCardView iconCard, @NonNull RecyclerView rv,
                               @NonNull MaterialCardView searchCard, @NonNull AppCompatTextView subtitle,
                               @NonNull AppCompatTextView text, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.banner = banner;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.gdtz = gdtz;
        this.iconCard = iconCard;
        this.rv = rv;
        this.searchCard = searchCard;
        this.subtitle = subtitle;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
        // This is equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attach set to false returns the layout root for bind; the parent, if
        // given, only supplies layout params until addView below. A true flag with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOneBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here first, so a break leaves the id of the missing view. For
        // example, if banner, cardOne and cardTwo are found but gdtz is not, the exception names
        // gdtz and the last six ids are never checked.
        int id;
        missingId:
        {
            id = R.id.banner;
            // The result of findChildViewById is assigned straight to the field type. A view of
            // another type under that id fails with ClassCastException, not with the missing-view
            // error.
            BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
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

            id = R.id.gdtz;
            NoticeView gdtz = ViewBindings.findChildViewById(rootView, id);
            if (gdtz == null) {
                break missingId;
            }

            id = R.id.iconCard;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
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

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // title is the last lookup, so reaching the constructor means all ten children exist.
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a CoordinatorLayout root and throws ClassCastException otherwise.
            return new FragmentOneBinding((CoordinatorLayout) rootView, banner, cardOne, cardTwo, gdtz, iconCard,
                    rv, searchCard, subtitle, text, title);
        }
        // This is reached only by a break. The resource name of the failed id goes into the
        // NullPointerException message, and no partial binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
