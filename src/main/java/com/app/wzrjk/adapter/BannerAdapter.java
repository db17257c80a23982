/*
 * Feeds the zhpan banner view: each page shows an image, a title and a clickable card built from a
 * BannerData. Before loading the image, bindData picks a Glide RequestManager the way Glide does
 * for a view. It ties the load to the innermost fragment whose view contains the image, otherwise
 * to its FragmentActivity, otherwise to the application. findActivity and
 * findAllSupportFragmentsWithViews serve that lookup. A static openItem path launches either
 * BrowserActivity or an implicit intent, depending on the banner's type.
 */
package com.app.wzrjk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.media.BrowserActivity;
import com.app.media.MultiClickListener;
import com.app.media.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import model.BannerData;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class BannerAdapter extends BaseBannerAdapter<BannerData> {

    @Override
    public int getLayoutId(int i) {
        // Every page uses the same layout, whatever view type is passed.
        return R.layout.item_banner;
    }

    @Override
    public void bindData(BaseViewHolder<BannerData> baseViewHolder, BannerData data, int position, int pageSize) {
        MaterialCardView cardview1 = baseViewHolder.findViewById(R.id.cardview1);
        AppCompatImageView imageview1 = baseViewHolder.findViewById(R.id.imageview1);
        AppCompatTextView title = baseViewHolder.findViewById(R.id.title);
        // Picks the request manager of the fragment or activity hosting the image view
        RequestManagerRetriever retriever = Glide.get(imageview1.getContext()).getRequestManagerRetriever();
        RequestManager requestManager;
        // Fragment and activity request managers are resolved only on the main thread; other
        // threads fall back to the application one, whose loads are not tied to any screen's
        // lifecycle.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (imageview1.getContext() == null) {
                // This is reached only on the main thread, where a missing context fails at once.
                throw new NullPointerException("");
            }
            // findActivity may return null, which is not a FragmentActivity and so takes the
            // application-context branch.
            Activity activity = findActivity(imageview1.getContext());
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                ArrayMap<View, Fragment> viewFragments = new ArrayMap<>();
                viewFragments.clear();
                // This indexes the root view of every fragment that has a view, nested ones
                // included, so the walk below can match an ancestor.
                findAllSupportFragmentsWithViews(viewFragments, fragmentActivity.getSupportFragmentManager().getFragments());
                View content = fragmentActivity.findViewById(android.R.id.content);
                Fragment fragment = null;
                // The walk goes up from the image view, and the first ancestor that is some
                // fragment's root wins, so the innermost fragment is found before outer ones. It
                // stops at the content view without checking it, or where the parent is no longer
                // a View, leaving fragment null.
                for (View current = imageview1; !current.equals(content); current = (View) current.getParent()) {
                    fragment = viewFragments.get(current);
                    if (fragment != null || !(current.getParent() instanceof View)) {
                        break;
                    }
                }
                viewFragments.clear();
                // A fragment's manager pauses and clears its loads along with that fragment;
                // without one, the activity's manager is used.
                requestManager = fragment != null ? retriever.get(fragment)
                        : retriever.get(fragmentActivity);
            } else {
                requestManager = retriever.get(imageview1.getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.get(imageview1.getContext().getApplicationContext());
        }
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is not sized down to the
        // view; the new picture cross-fades in over 300 ms.
        requestManager.load(data.image).override(Integer.MIN_VALUE, Integer.MIN_VALUE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(imageview1);
        title.setText(data.title);
        // Each bind gives the card a new MultiClickListener holding this page's data.
        cardview1.setOnClickListener(new MultiClickListener(3, data));
    }

    // The activity behind a context, unwrapping ContextWrappers; null when there is none
    private static Activity findActivity(android.content.Context context) {
        // This recurses through base contexts until it reaches an Activity or a context that is
        // not a wrapper, returning null in the latter case.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof android.content.ContextWrapper) {
            return findActivity(((android.content.ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    // Maps the view of every fragment with a view, and of their child fragments, to its fragment
    private static void findAllSupportFragmentsWithViews(java.util.Map<View, Fragment> result, java.util.Collection<Fragment> fragments) {
        // A null collection adds nothing.
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            // Fragments without a view cannot contain the image view, so they and their children
            // are skipped.
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            // Recursion adds child fragments, which lets the walk in bindData find the innermost
            // one.
            findAllSupportFragmentsWithViews(result, fragment.getChildFragmentManager().getFragments());
        }
    }

    public static void onItemClick(BannerData data, View view) {
        // This public entry point only forwards to openItem.
        openItem(data, view);
    }

    private static void openItem(BannerData data, View view) {
        // String.valueOf turns a null type into text, so this comparison does not throw.
        if (String.valueOf(data.type).equals(stringDecrypt("", 69))) {
            // Matching types open BrowserActivity, passing the title and the address as two extras
            // under decoded keys.
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 69), String.valueOf(data.title));
            intent.putExtra(stringDecrypt("", 69), String.valueOf(data.url));
            // This start is outside any try, so a failure here propagates to the caller.
            view.getContext().startActivity(intent);
        } else {
            try {
                // Other types build an implicit intent from a decoded action, with the banner
                // address as its data.
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 69));
                intent.setData(Uri.parse(data.url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                // Failures, such as no activity being able to handle the intent, are only printed,
                // and nothing opens.
                e.printStackTrace();
            }
        }
    }

    // Decodes a hex-encoded string whose bytes are chained with XOR
    public static String stringDecrypt(String baseStr, int i) {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        try {
            int length = baseStr.length() / 2;
            char[] crisbs = baseStr.toCharArray();
            byte[] ayrisbs = new byte[length];
            for (int j = 0; j < length; j++)
                ayrisbs[j] = (byte) ("".indexOf(crisbs[j * 2]) << 4 | "".indexOf(crisbs[j * 2 + 1]));
            // The scheme matches the other adapters' stringDecrypt, but with this class's own
            // constants.
            byte key = (byte) (i ^ 0b111010);
            ayrisbs[0] = (byte) (ayrisbs[0] ^ (byte) (0x60));
            for (int bn = 1; bn < length; bn++) {
                ayrisbs[bn] = (byte) (ayrisbs[bn] ^ ayrisbs[bn - 1] ^ key);
            }
            sb.append(new java.lang.String(ayrisbs, ""));
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
