/*
 * Fills one row per item map with a name, a fixed content label, a formatted size and a thumbnail.
 * The thumbnail is produced off the main thread: onBindView hands updateThumbnail to a background
 * executor, which builds the bitmap with CardUtils.getThumbnail and posts setThumbnail back to the
 * UI thread. Map keys and texts come from stringDecrypt, whose mask is key ^ 0x25 and whose first
 * byte is XORed with 0x67. Each position reports its own view type.
 */
package com.app.wzrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemVideoSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import utils.CardUtils;

/** 视频嗅探 */
public class VideoSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VideoSniffAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVideoSniffBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return position;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemVideoSniffBinding item_binding = (ItemVideoSniffBinding) binding;

        // A new cached pool is created on every bind, so each bind starts its own thumbnail task,
        // and the text fields below are set without waiting for it.
        Executors.newCachedThreadPool().execute(() -> updateThumbnail(item, item_binding));

        item_binding.name.setText(String.valueOf(item.get(stringDecrypt("", 42))));
        item_binding.content.setText(stringDecrypt("", 42));
        // The size value is text: every occurrence of one substring is replaced, the rest is
        // parsed as a double, rounded to a long and formatted; a missing entry becomes the text
        // null, which parseDouble rejects with NumberFormatException.
        item_binding.size.setText(CardUtils.formatSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 42))).replace(stringDecrypt("", 42), stringDecrypt("", 42))))));
    }

    private void updateThumbnail(HashMap<String, Object> item, ItemVideoSniffBinding item_binding) {
        // Runs on the worker thread; the bitmap is handed to the UI thread because views may only
        // be changed there, and the cast requires the adapter's context to be an Activity,
        // otherwise a ClassCastException is thrown.
        Bitmap bitmap = CardUtils.getThumbnail(String.valueOf(item.get(stringDecrypt("", 42))));
        ((Activity) context).runOnUiThread(() -> setThumbnail(item_binding, bitmap));
    }

    /**
     * Must be called on the UI thread; a null bitmap clears the image.
     */
    public static void setThumbnail(ItemVideoSniffBinding item_binding, Bitmap bitmap) {item_binding.image.setImageBitmap(bitmap);}

    public static String stringDecrypt(String encrypted, int key) {
        // Decodes each pair of characters into one byte by their lookup-string indexes, high
        // nibble first, then undoes a chained XOR.
        try {
            int n = encrypted.length() / 2;
            char[] arr = encrypted.toCharArray();
            byte[] bs = new byte[n];
            // 将密文转换为 byte 数组
            for (int i = 0; i < n; i++) {
                int pos = i * 2;
                bs[i] = (byte) (("".indexOf(arr[pos]) << 4) | "".indexOf(arr[pos + 1]));
            }
            // For key 42 the mask is 0x2A ^ 0x25 = 0x0F; the first byte is XORed with 0x67, and
            // every later output is the previous output ^ input ^ mask.
            byte previousByte = (byte) (key ^ 0x25);
            byte nextByte = (byte) (bs[0] ^ 0x67);
            bs[0] = nextByte;
            for (int i = 1; i < n; i++) {
                nextByte = (byte) (nextByte ^ bs[i] ^ previousByte);
                bs[i] = nextByte;
            }
            return new String(bs, "");
        } catch (Exception e) {
            // Errors are printed and an empty string is returned.
            e.printStackTrace();
        }
        return "";
    }

}
