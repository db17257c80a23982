/*
 * Builds a profile-style screen whose labels, rows and actions all come from the static
 * `FirstActivity.config` map and the first four maps in `FirstActivity.fourItem`. `onInitView`
 * fills the text views, rounds two cards and attaches every click listener. Each item row opens
 * either `BrowserActivity` or an implicit intent, depending on one field of its map. Share buttons
 * send a config value through a chooser, and the third button starts `CacheClearTask` on a new
 * thread. Every map key, intent action and extra name is produced at call time by `stringDecrypt`.
 */
package com.app.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.media.BrowserActivity;
import com.app.media.DownActivity;
import com.app.media.FirstActivity;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentFourBinding;
import com.app.movie.activity.CacheClearTask;

import cache.CacheManager;
import cardstylehelper.CacheCallback;
import utils.CardUtils;

/**
 * `onInitView` and every click handler read `FirstActivity.config` and `FirstActivity.fourItem`
 * directly, so both must be filled before this fragment's view is built.
 */
public class FourFragment extends BaseFragment<FragmentFourBinding> {

    /**
     * Handles the row for entry index 2. If one decoded field of that map equals a decoded
     * constant, the row opens `BrowserActivity` with two extras copied from the entry. Otherwise
     * the entry's value is parsed as a `Uri` and sent with a decoded action.
     */
    private void handleItemThreeClick(View view) {
        // `String.valueOf` turns a missing map value into the text "null", so the comparison runs
        // even when the key is absent. This check sits outside the try, so only failures in the
        // implicit-intent branch are swallowed.
        if (String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 86))).equals(stringDecrypt("", 86))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 86), String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 86))));
            intent.putExtra(stringDecrypt("", 86), String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 86))));
            startActivity(intent);
        } else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 86))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 86));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                // If no activity can handle the intent, `startActivity` throws and the exception
                // is only printed, so the tap shows no visible result.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as `handleItemThreeClick`, applied to entry index 3.
     */
    private void handleItemFourClick(View view) {
        if (String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 86))).equals(stringDecrypt("", 86))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 86), String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 86))));
            intent.putExtra(stringDecrypt("", 86), String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 86))));
            startActivity(intent);
        } else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 86))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 86));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as `handleItemThreeClick`, applied to entry index 1.
     */
    public void handleItemTwoClick(View view) {
        if (String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 86))).equals(stringDecrypt("", 86))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 86), String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 86))));
            intent.putExtra(stringDecrypt("", 86), String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 86))));
            startActivity(intent);
        } else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 86))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 86));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts one config value into a decoded extra, sets a decoded MIME type and wraps the intent in
     * a chooser with a decoded title. Nothing catches a failure from `startActivity` here.
     */
    public void handleShareClick(View view) {
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 86));
        intent.putExtra(stringDecrypt("", 86), String.valueOf(FirstActivity.config.get(stringDecrypt("", 86))));
        intent.setType(stringDecrypt("", 86));
        startActivity(Intent.createChooser(intent, stringDecrypt("", 86)));
    }

    /**
     * Built the same way as `handleShareClick`, but bound to `iconCard`; the config key it reads
     * is whatever its decoded strings name.
     */
    public void handleConfigShareClick(View view) {
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 86));
        intent.putExtra(stringDecrypt("", 86), String.valueOf(FirstActivity.config.get(stringDecrypt("", 86))));
        intent.setType(stringDecrypt("", 86));
        startActivity(Intent.createChooser(intent, stringDecrypt("", 86)));
    }

    /**
     * Same flow as `handleItemThreeClick`, applied to entry index 0.
     */
    public void handleItemOneClick(View view) {
        if (String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 86))).equals(stringDecrypt("", 86))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 86), String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 86))));
            intent.putExtra(stringDecrypt("", 86), String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 86))));
            startActivity(intent);
        } else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 86))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 86));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startBackgroundTask(View view) {
        try {
            // Records the cache size before clearing begins. Any exception is rethrown unchecked,
            // so a failure here ends the click before the loading indicator appears.
            text = CacheManager.getCacheSize(context);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        CardUtils.showLoading(context);
        // This anonymous subclass overrides nothing, so all callback behaviour comes from
        // `CacheCallback` itself, built with this context.
        CacheCallback callback = new CacheCallback(context) {
        };
        // Each tap starts a separate thread running `CacheClearTask` with argument 1, which keeps
        // the clearing off the UI thread.
        Thread thread = new Thread(new CacheClearTask(1, callback));
        thread.start();
    }

    public void handleDownClick(View view) {
        startActivity(new Intent(context, DownActivity.class));
    }

    /**
     * Nothing is deferred here; all setup happens in `onInitView`.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Holds the cache size that `startBackgroundTask` captured just before its latest clear.
     */
    private String text;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFourBinding fragmentFourBinding, FragmentActivity requireActivity) {

        // Each header text is a config value under a decoded key; a missing key shows the literal
        // "null".
        fragmentFourBinding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 86))));
        fragmentFourBinding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 86))));
        fragmentFourBinding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 86))));
        fragmentFourBinding.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 86))));
        fragmentFourBinding.size.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 86))));

        // `cardOne` gets two radii of 12 and two of 0, while `cardTwo` gets 24 on all four; which
        // corner each argument sets is defined by `CardUtils`.
        CardUtils.setCornerRadii(context, fragmentFourBinding.cardOne, 12, 12, 0, 0);
        CardUtils.setCornerRadii(context, fragmentFourBinding.cardTwo, 24, 24, 24, 24);

        fragmentFourBinding.one.setOnClickListener(this::handleDownClick);

        fragmentFourBinding.two.setOnClickListener(this::handleShareClick);

        fragmentFourBinding.three.setOnClickListener(this::startBackgroundTask);

        // One try covers all four rows. With only two entries, rows one and two are filled and
        // wired, `get(2)` throws `IndexOutOfBoundsException`, and rows three and four keep their
        // layout defaults with no listener.
        try {
            fragmentFourBinding.oneName.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 86))));
            fragmentFourBinding.oneContent.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 86))));
            fragmentFourBinding.itemOne.setOnClickListener(this::handleItemOneClick);

            fragmentFourBinding.twoName.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 86))));
            fragmentFourBinding.twoContent.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 86))));
            fragmentFourBinding.itemTwo.setOnClickListener(this::handleItemTwoClick);

            fragmentFourBinding.threeName.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 86))));
            fragmentFourBinding.threeContent.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 86))));
            fragmentFourBinding.itemThree.setOnClickListener(this::handleItemThreeClick);

            fragmentFourBinding.fourName.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 86))));
            fragmentFourBinding.fourContent.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 86))));
            fragmentFourBinding.itemFour.setOnClickListener(this::handleItemFourClick);

        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }

        // Wired after the try, so `iconCard` stays clickable even when a row fails.
        fragmentFourBinding.iconCard.setOnClickListener(this::handleConfigShareClick);
    }

    /**
     * Fills the view with a two-stop gradient from top-left to bottom-right. `Color.parseColor`
     * throws `IllegalArgumentException` for strings it cannot parse, such as a colour without its
     * leading #.
     */
    private void setGradientDrawable(View view, String startColor, String endColor) {
        GradientDrawable gs = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        view.setBackground(gs);
    }

    // Decodes a hex string, then undoes a chained XOR keyed by the given value.
    public static String stringDecrypt(String input, int key) {
        // Any exception is printed, and the method then falls back to the empty string at the end.
        try {
            // Two hex digits make one byte; integer division drops an odd trailing character.
            int length = input.length() / 2;
            char[] hexChars = input.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // Each digit's value is its index in the lookup string, and the first is shifted
                // into the high nibble. For example, indices 4 and 10 give (4<<4)|10 = 74.
                bytes[i] = (byte) (("".indexOf(hexChars[pos]) << 4) | "".indexOf(hexChars[pos + 1]));
            }
            // The key is cut to a byte and XORed with 23; for instance, 86 becomes 86^23 = 65.
            key = (byte) ((byte) key ^ 23);
            // The first byte is unmasked with the fixed 69 alone and never with the key.
            bytes[0] = (byte) (bytes[0] ^ 69);
            for (int i = 1; i < length; i++) {
                // The loop works in place from left to right, so each byte is XORed with its
                // already-decoded predecessor. With a decoded byte 0 of 1, a raw byte 1 of 3 and
                // key 65, the result is (3^1)^65 = 67, so the steps must run in order.
                bytes[i] = (byte) ((byte) ((byte) bytes[i] ^ (byte) bytes[i - 1]) ^ key);
            }

            // The bytes become text using the named charset; an unknown name throws and is caught
            // below.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
