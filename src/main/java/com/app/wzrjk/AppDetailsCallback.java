/*
 * Handles the result of a request set up with super(1). On success it rewrites the returned page
 * text twice with CardUtils.replace and loads the two results, joined, into the activity's
 * WebView. If any step in that try block throws, it instead starts an Intent built from a decoded
 * action and the activity's intent extra parsed as a Uri. Every literal passes through
 * stringDecrypt before use, and onFailure only dismisses the shared CardUtils loading dialog.
 */
package com.app.wzrjk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.app.media.AppDetailsActivity;
import com.app.wzrjk.databinding.ActivityAppDetailsBinding;

import util.Callback;
import utils.CardUtils;

public final class AppDetailsCallback extends Callback {
    public final AppDetailsActivity outer;

    public AppDetailsCallback(AppDetailsActivity activity) {
        super(1);
        this.outer = activity;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onSuccess(int i, Object obj) {
        // The cast sits outside the try block, so a payload that is not a String throws here and
        // the Intent fallback never runs.
        String page = (String) obj;
        AppDetailsActivity activity = this.outer;
        try {
            WebView webview = ((ActivityAppDetailsBinding) activity.binding).webview;

            String from = stringDecrypt("39717534307b6774726e227b7b61");
            String to = stringDecrypt("687a");

            // Both replace calls work on the original page rather than on each other's output, so
            // string and string2 are independent rewrites whose concatenation becomes the loaded
            // URL.
            String string = CardUtils.replace(page, from, to);

            String string2 = CardUtils.replace(page, stringDecrypt("397175342e777866686b227b7b61"), stringDecrypt("687a"));
            webview.loadUrl(string + string2);
        } catch (Exception e) {
            e.printStackTrace();

            // String.valueOf turns a missing extra into the text "null" instead of passing null to
            // Uri.parse.
            Uri parse = Uri.parse(String.valueOf(activity.getIntent().getStringExtra(stringDecrypt("3a6178"))));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("2e696c707b606b2c21617c776d7c3c2964717b6067261e796a74"));
            intent.setData(parse);
            activity.startActivity(intent);
        }
    }


    // Hex-decodes the input, then undoes a chained XOR over the bytes.
    public static String stringDecrypt(String input) {
        try {
            // An odd-length input drops its last hex digit. An empty input gives length 0, so
            // bytes[0] below throws and the catch returns "".
            int length = input.length() / 2;

            char[] chars = input.toCharArray();

            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                // Only lowercase hex digits are found; indexOf gives -1 for any other character,
                // which yields a different byte instead of an exception.
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4);
                bytes[i] = (byte) (bytes[i] | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }


            int firstKey = 0x4f;

            int key = 0x66;
            bytes[0] = (byte) (bytes[0] ^ firstKey);
            for (int index = 1; index < length; index++) {
                // The previous byte is already decoded, so the key chains through the output; for
                // input "0102", out0 = 0x01^0x4f = 0x4e and out1 = 0x02^0x4e^0x66 = 0x2a.
                bytes[index] = (byte) (bytes[index] ^ bytes[index - 1] ^ key);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }

    @Override
    public final void onFailure(Exception exc) {

        // loadingDialog is a static field shared through CardUtils; onSuccess does not close it,
        // only this path does.
        CardUtils.loadingDialog.dismiss();
    }
}
