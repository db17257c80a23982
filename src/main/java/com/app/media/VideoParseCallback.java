/*
 * Receives the shared VideoParser's result for VideoParseActivity. On success it closes the
 * loading dialog, reveals the result layout, plays the resolved URL and wires two buttons with
 * that result; on failure it only closes the dialog and shows a message.
 */
package com.app.media;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.databinding.ActivityVideoParsseBinding;

import listener.ResultClickListener;

import parser.ParseResult;
import parser.VideoParser;

import utils.CardUtils;

public final class VideoParseCallback implements VideoParser.ParseListener {
    /**
     * The activity whose views this callback updates; it is set once in the constructor.
     */
    public final VideoParseActivity owner;

    public VideoParseCallback(VideoParseActivity videoParseActivity) {
        this.owner = videoParseActivity;
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeText(String s) {
        // Same hex-nibble decode and XOR chain as the activity's helper, with fixed constants: the
        // first byte is XORed with 0x57 and each later one with the previous output and 74.
        try {
            int L = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] buffer = new byte[L];
            for (int i = 0; i < L; i++) {
                buffer[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[(i * 2) + 1]));
            }
            byte X = (byte) 74;
            byte last = (byte) (buffer[0] ^ 0x57);
            buffer[0] = last;
            for (int i = 1; i < L; i++) {
                byte tmp = (byte) (last ^ buffer[i] ^ X);
                buffer[i] = tmp;
                last = tmp;
            }
            return new String(buffer, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final void onSuccess(ParseResult result) {
        // Closes the dialog opened by CardUtils.showLoading in getVideoUrl before touching the
        // views.
        CardUtils.loadingDialog.dismiss();
        VideoParseActivity videoParseActivity = this.owner;
        TransitionManager.beginDelayedTransition(((ActivityVideoParsseBinding) videoParseActivity.binding).getRoot(), new AutoTransition());
        ((ActivityVideoParsseBinding) videoParseActivity.binding).layout.setVisibility(View.VISIBLE);
        Toast.makeText(videoParseActivity.context, decodeText(""), Toast.LENGTH_SHORT).show();
        ((ActivityVideoParsseBinding) videoParseActivity.binding).videoview.setUrl(result.getUrl());
        ((ActivityVideoParsseBinding) videoParseActivity.binding).videoview.start();
        ((ActivityVideoParsseBinding) videoParseActivity.binding).button1.setOnClickListener(new MainSheetClickListener(1, this, result));
        ((ActivityVideoParsseBinding) videoParseActivity.binding).button2.setOnClickListener(new ResultClickListener(this, result, 1));
    }

    /**
     * Closes the loading dialog and shows a message; the player stays released from getVideoUrl,
     * so nothing plays.
     */
    @Override
    public final void onFailure() {
        CardUtils.loadingDialog.dismiss();
        Toast.makeText(this.owner.context, decodeText(""), Toast.LENGTH_SHORT).show();
    }
}
