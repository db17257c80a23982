/*
 * Builds a MainActivity turned to one pager page, finds a fragment of a given type anywhere in its
 * fragment tree, and wraps values in the single-key maps and lists that the app's static config
 * collections hold. Tests seed FirstActivity's collections with entry or list, call open, and then
 * use find to reach the page's fragment.
 */
package com.app.home.fragment;

import androidx.fragment.app.Fragment;

import com.app.media.MainActivity;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Test support: MainActivity opened on one of its pages, and config entries under the hidden key "". */
public final class Pages {

    /**
     * Only static helpers, so no instance is ever made.
     */
    private Pages() {
    }

    // Storage granted (its permission name is a hidden string): without it MainActivity's permission
    // dialog asks Lottie for an animation whose asset name is hidden, and Lottie throws.
    public static MainActivity open(int page) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // setup() drives create, start and resume, so the binding and its view pager exist before
        // the page is switched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing false skips the smooth scroll, so the current item changes at once.
        activity.binding.viewpager.setCurrentItem(page, false);
        // Runs the posted main-thread work so the chosen page's fragment is created and attached
        // before the activity is returned.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Depth-first search that checks each fragment before its children and returns the first
     * instance of type, or null when the tree holds none.
     */
    static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Children are read only from added fragments, because getChildFragmentManager throws
            // on a fragment that has no host.
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    public static HashMap<String, Object> entry(Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", value);
        return map;
    }

    /**
     * Gives one entry per value, in order: list("a", "b") gives [{""="a"}, {""="b"}], and no
     * values give an empty list.
     */
    public static ArrayList<HashMap<String, Object>> list(Object... values) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (Object value : values) {
            list.add(entry(value));
        }
        return list;
    }
}
