/*
 * Binds the sniff-web fragment layout, whose root is a LinearLayoutCompat, without any child view
 * fields. inflate inflates the layout unattached, optionally adds it to the parent, and passes the
 * root to bind. bind only checks and casts the root.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.app.media.R;

public final class FragmentSniffWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private FragmentSniffWebBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // A non-null parent supplies layout params here even though the view is only added when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sniff_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSniffWebBinding bind(@NonNull View rootView) {
        // bind looks up no children, so the only failures are a null root and a root that is not a
        // LinearLayoutCompat, which throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException(stringDecrypt("", 75));
        }

        return new FragmentSniffWebBinding((LinearLayoutCompat) rootView);
    }
    /**
     * Each pair of input characters becomes one byte from their positions in APP_KEY. The bytes
     * are then unchained by XOR with the previous decoded byte and k1. Any exception is printed
     * and an empty string returned.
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
            // Here k1 = 0 ^ k, so for k = 75 it is 75 itself.
            byte k1 = (byte) (0 ^ k);
            b[0] = (byte) (byte) (b[0] ^ 49);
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
