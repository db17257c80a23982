/*
 * Binds the tool fragment layout, a CoordinatorLayout root holding one RecyclerView, to typed
 * fields. inflate inflates the layout unattached, optionally adds it to the parent, and calls
 * bind. bind finds the list by id or throws a NullPointerException naming the missing resource,
 * prefixed by the output of stringDecrypt.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;

public final class FragmentToolBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView rv;

    private FragmentToolBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // false lets a non-null parent give layout params without attaching; attaching only
        // happens below when requested, and fails with a null parent.
        View root = inflater.inflate(R.layout.fragment_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set, so the code after the block can report
        // which view was missing.
        missingId:
        {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
            return new FragmentToolBinding((CoordinatorLayout) rootView, rv);
        }
        // getResourceName gives the id's full package:type/entry name, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 19).concat(missingId));
    }
    /**
     * Two input characters per byte are looked up in APP_KEY for the high and low four bits. The
     * bytes are then unchained by XOR, and any exception is printed with an empty string returned.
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
            // For k = 19, k1 = 52 ^ 19 = 39.
            byte k1 = (byte) (52 ^ k);
            b[0] = (byte) (byte) (b[0] ^ 61);
            // Byte i uses the already decoded byte i - 1, so the loop depends on running forward.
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
