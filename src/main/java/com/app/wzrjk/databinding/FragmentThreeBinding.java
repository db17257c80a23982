/*
 * Binds the fragment_three layout, a CoordinatorLayout with an app bar, cards, text, icons, tabs
 * and a ViewPager2, to typed fields. inflate inflates the layout unattached, optionally adds it to
 * the parent, and passes the root to bind. bind looks up twelve views by id in a fixed order and
 * builds the binding only when all are found. The first missing view stops the search and raises a
 * NullPointerException naming its resource, after a prefix produced by stringDecrypt.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.media.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentThreeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * All twelve view fields are non-null once constructed, because bind reaches the constructor
     * only after every lookup succeeds.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final AppCompatImageView search;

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
     * Private, so bind is the only way to obtain an instance.
     */
    private FragmentThreeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
                                 @NonNull ConstraintLayout bottom, @NonNull MaterialCardView cardOne,
                                 @NonNull MaterialCardView cardTwo, @NonNull AppCompatImageView icon,
                                 @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView search,
                                 @NonNull MaterialCardView searchCard, @NonNull AppCompatTextView subtitle,
                                 @NonNull TabLayout tabs, @NonNull AppCompatTextView title,
                                 @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bottom = bottom;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.icon = icon;
        this.iconCard = iconCard;
        this.search = search;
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
    public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // false here means the parent only supplies layout params; the explicit addView below does
        // the attaching. Passing true with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThreeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id on the failing view. For
        // example, if tabs is absent, the views after it are never searched and the message names
        // tabs.
        missingId:
        {
            id = R.id.appBarLayout;
            // findChildViewById searches the root's descendants and returns null when none has
            // this id.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bottom;
            ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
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

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iconCard;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.search;
            AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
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

            // Several parameters share a type (four MaterialCardView, two AppCompatImageView, two
            // AppCompatTextView). Reordering these arguments would still compile but would put the
            // wrong view in a field. A root that is not a CoordinatorLayout fails the cast.
            return new FragmentThreeBinding((CoordinatorLayout) rootView, appBarLayout, bottom, cardOne, cardTwo,
                    icon, iconCard, search, searchCard, subtitle, tabs, title, viewpager);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 99).concat(missingId));
    }
    /**
     * Two input characters make one byte, using their positions in APP_KEY as high and low four
     * bits. The bytes are then unchained by XOR, and any exception is printed with an empty string
     * returned.
     */
    public static String stringDecrypt(String input, int k) {
        String APP_KEY = "";
        try {
            int l = input.length() / 2;
            char[] s = input.toCharArray();
            byte[] b = new byte[l];
            for (int i = 0; i < l; i++) {
                b[i] = (byte) (APP_KEY.indexOf(s[i * 2]) << 4 | APP_KEY
                        .indexOf(s[i * 2 + 1]));
            }
            // For k = 99, k1 = 33 ^ 99 = 66.
            byte k1 = (byte) (33 ^ k);
            b[0] = (byte) (byte) (b[0] ^ 35);
            // Each step XORs with the byte decoded just before it, so bytes must be processed in
            // order from index 1.
            for (int i = 1; i < l; i++) {
                b[i] = (byte) (b[i] ^ b[i - 1] ^ k1);
            }
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
