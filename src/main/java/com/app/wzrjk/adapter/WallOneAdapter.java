/*
 * Loads one wallpaper image per row: the URL is the map value for a decoded key with a decoded
 * suffix appended. Glide fetches it center-cropped at original size and immediate priority, and
 * the request then goes through MediaDrmProvider.applyTransform. Only the image view is filled.
 * stringDecrypt here masks with key ^ 0x29 and XORs the first byte with 0x48.
 */
package com.app.wzrjk.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemWallOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;

public class WallOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallOneBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return position;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemWallOneBinding item_binding = (ItemWallOneBinding) binding;

        RequestManager glideRequests = Glide.with(context);
        // String concatenation turns a missing value into the text null before the suffix is
        // appended, so load never receives a null model.
        RequestBuilder<Drawable> glideRequest = glideRequests.load(item.get(stringDecrypt("", 41)) + stringDecrypt("", 41));
        RequestBuilder<Drawable> apply = glideRequest.centerCrop();
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the image is decoded at its own
        // size rather than the view's.
        RequestBuilder<Drawable> glideRequest1 = apply.override(Integer.MIN_VALUE, Integer.MIN_VALUE);

        RequestBuilder<Drawable> request = glideRequest1.priority(Priority.IMMEDIATE);

        MediaDrmProvider.applyTransform(300, true, request).into(item_binding.image);
    }

    public static String stringDecrypt(String encrypted, int key) {
		// Each pair of characters becomes one byte, the first index giving the high nibble and the
		// second the low nibble.
		try {
			int n = encrypted.length() / 2;
			char[] arr = encrypted.toCharArray();
			byte[] bs = new byte[n];
			// 将密文转换为 byte 数组
			for (int i = 0; i < n; i++) {
				int pos = i * 2;
				bs[i] = (byte) (("".indexOf(arr[pos]) << 4) | "".indexOf(arr[pos + 1]));
			}
			// For key 41 the mask is 0x29 ^ 0x29 = 0, so each later byte is only XORed with the
			// previous output; input 0x50, 0x0A gives 0x50 ^ 0x48 = 0x18, then 0x18 ^ 0x0A = 0x12.
			byte previousByte = (byte) (key ^ 0x29);
			byte nextByte = (byte) (bs[0] ^ 0x48);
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
