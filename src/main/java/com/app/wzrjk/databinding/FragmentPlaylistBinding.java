/*
 * Binds the playlist fragment layout, whose root is a SmartRefreshLayout holding a RecyclerView,
 * to typed fields. The inflate overloads inflate the layout unattached, optionally add it to the
 * parent, and pass the root to bind. bind finds the list by id and builds the binding. If the list
 * is absent, bind throws a NullPointerException whose message ends with the resource name, after a
 * prefix produced by stringDecrypt.
 */
package com.app.wzrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPlaylistBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView rv;

    /**
     * The same object as rootView, since bind fills both from one cast of the root.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    private FragmentPlaylistBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
                                    @NonNull SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.rv = rv;
        this.srl = srl;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with false still lets a non-null parent supply layout params, while the root
        // is added by hand below. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaylistBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves this block with id still holding the view it sought, so the code
        // after the block can name it.
        missingId:
        {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // A root of any other type fails here with ClassCastException.
            SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

            return new FragmentPlaylistBinding((SmartRefreshLayout) rootView, rv, srl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 88).concat(missingId));
    }
    /**
     * Reads the input two characters per byte, using each character's position in APP_KEY as the
     * high and low four bits. It then undoes a chained XOR and builds a String; any exception is
     * printed and an empty string returned.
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
            // For k = 88, k1 = 75 ^ 88 = 19.
            byte k1 = (byte) (75 ^ k);
            b[0] = (byte) (byte) (b[0] ^ 93);
            // Each byte is XORed with the already decoded byte before it and k1, so the loop must
            // run left to right.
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
