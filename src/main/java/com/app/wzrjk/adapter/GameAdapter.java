/*
 * Binds a list of string-keyed maps to rows that each show an image loaded by Glide and a text
 * value taken from the map. The map keys are produced at bind time by stringDecrypt, so the item
 * maps must contain the keys it returns.
 */
package com.app.wzrjk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemZbhzOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class GameAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Hex pairs are looked up in an alphabet string to form bytes; the first byte is XORed with
     * 0xb and every later byte with its already transformed predecessor and the mixed seed. With
     * seed1 14 the mixed seed is 14 ^ 0x76 = 0x78. Failures are logged and return "".
     */
    public static String stringDecrypt(String encryptedHex, int seed1) {
        try {
            // Hex解码
            byte[] processed = new byte[encryptedHex.length() / 2];
            for (int i = 0; i < processed.length; i++) {
                processed[i] = (byte) (("".indexOf(encryptedHex.charAt(i * 2)) << 4)
                        | "".indexOf(encryptedHex.charAt(i * 2 + 1)));
            }

            byte seed = (byte) seed1;
            seed = (byte) (seed ^ 0x76);

            processed[0] = (byte) (processed[0] ^ 0xb);

            for (int i = 1; i < processed.length; i++) {
                processed[i] = (byte) (processed[i] ^ processed[i - 1] ^ seed);
            }

            return new String(processed, "");   // 返回解密结果
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public GameAdapter(ArrayList<HashMap<String, Object>> arr1) {
        super(arr1);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemZbhzOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding holder, HashMap<String, Object> item, int i, int viewType, ArrayList<HashMap<String, Object>> arr1) {
        ItemZbhzOneBinding binding = (ItemZbhzOneBinding) holder;
        binding.position.setVisibility(View.GONE);
        // Integer.MIN_VALUE in override is Glide's original-size marker, so the image is not
        // downscaled before centerCrop; the request is then passed through
        // MediaDrmProvider.applyTransform before loading into the view.
        MediaDrmProvider.applyTransform(300, true,
                Glide.with(context)
                        .load(String.valueOf(item.get(stringDecrypt("", 14))))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE))
                .into(binding.image);
        // String.valueOf turns a missing map value into the text "null" instead of throwing.
        binding.text.setText(String.valueOf(item.get(stringDecrypt("", 14))));
    }
}
