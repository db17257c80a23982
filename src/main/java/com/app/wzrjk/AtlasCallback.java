/*
 * Receives the String[] result of the download that TaskRunnable kind 0 enqueues. It hands that
 * array, together with the original url, to a PlaybackTaskRunnable of kind 0, which runOnUiThread
 * runs on the AtlasActivity's main thread so view changes happen there. onFailure does nothing.
 * stringDecrypt uses the same hex and chained-XOR scheme as the other callbacks but with its own
 * pair of keys.
 */
package com.app.wzrjk;

import com.app.media.AtlasActivity;
import com.app.media.PlaybackTaskRunnable;

import util.Callback;

public final class AtlasCallback extends Callback {
    public final String url;
    public final AtlasActivity outer;

    public AtlasCallback(AtlasActivity activity, String url) {
        super(0);
        this.outer = activity;
        // This url is the one before any prefix or substring change, as TaskRunnable passes it in.
        this.url = url;
    }

    @Override
    public final void onSuccess(int code, Object obj) {
        String[] strArr = (String[]) obj;
        this.outer.runOnUiThread(new PlaybackTaskRunnable(0, this.url, this, strArr));
    }

    // Hex-decodes the input, then undoes a chained XOR over the bytes.
    public static String stringDecrypt(String input) {
        try {
            int length = input.length() / 2;

            char[] chars = input.toCharArray();

            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4);
                bytes[i] = (byte) (bytes[i] | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }


            // Each class uses its own firstKey and key, so a string encoded for one class decodes
            // to different bytes through another class's stringDecrypt.
            int firstKey = 0x38;

            int key = 0x64;
            bytes[0] = (byte) (bytes[0] ^ firstKey);
            for (int index = 1; index < length; index++) {
                bytes[index] = (byte) (bytes[index] ^ bytes[index - 1] ^ key);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }


    /**
     * A failed download leaves the activity unchanged; nothing is shown or logged.
     */
    @Override
    public final void onFailure(Exception exc) {
    }
}
