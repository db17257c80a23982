/*
 * Binds each map in the list to an image row: the title text and the image URL are both read from
 * the map through keys produced by stringDecrypt, and Glide loads the image center-cropped at
 * immediate priority. The built request is passed to MediaDrmProvider.applyTransform, and the
 * request it returns is the one attached to the image view. Every row reports view type 0, so all
 * rows share one layout.
 */
package com.app.wzrjk.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemImageOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;

/** 播放解析 */
public class VideoParseAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VideoParseAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageOneBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemImageOneBinding item_binding = (ItemImageOneBinding) binding;

        // String.valueOf turns a missing entry into the text "null" rather than throwing.
        item_binding.title.setText(String.valueOf(item.get(stringDecrypt("", 27))));

        RequestManager glideRequests = Glide.with(context);
        RequestBuilder<Drawable> glideRequest = glideRequests.load(String.valueOf(item.get(stringDecrypt("", 27))));
        RequestBuilder<Drawable> apply = glideRequest.centerCrop();

        // The priority call returns a new builder that replaces the earlier reference; the
        // center-crop setting carries over because priority is chained on apply.
        glideRequest = apply.priority(Priority.IMMEDIATE);

        MediaDrmProvider.applyTransform(300, true, glideRequest).into(item_binding.image);
    }

    /**
     * Turns a string of character pairs into bytes and then unscrambles them: each pair gives one
     * byte, with the first character's index in the lookup string as the high four bits and the
     * second's as the low four; a trailing odd character is ignored.
     */
    public static String stringDecrypt(String encrypted, int key) {
		try {
			int n = encrypted.length() / 2;
			char[] arr = encrypted.toCharArray();
			byte[] bs = new byte[n];
			// 将密文转换为 byte 数组
			for (int i = 0; i < n; i++) {
				int pos = i * 2;
				bs[i] = (byte) (("".indexOf(arr[pos]) << 4) | "".indexOf(arr[pos + 1]));
			}
			// Each later byte is XORed with the previous output byte and with key ^ 0x79; for key
			// 27 that mask is 0x1B ^ 0x79 = 0x62, so input bytes 0x10, 0x20 give 0x10 ^ 0x73 =
			// 0x63, then 0x63 ^ 0x20 ^ 0x62 = 0x21.
			byte previousByte = (byte) (key ^ 0x79);
			byte nextByte = (byte) (bs[0] ^ 0x73);
			bs[0] = nextByte;
			for (int i = 1; i < n; i++) {
				nextByte = (byte) (nextByte ^ bs[i] ^ previousByte);
				bs[i] = nextByte;
			}
			return new String(bs, "");
		} catch (Exception e) {
			// Any exception is printed and the method falls through to return an empty string
			// rather than propagating.
			e.printStackTrace();
		}
		return "";
	}

}
