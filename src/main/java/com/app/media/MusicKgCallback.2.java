package com.app.media;

import com.app.wzrjk.databinding.ActivityMusicKgBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.IOException;
import java.util.HashMap;

import common.Callback;
import common.CardUtils;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.gson.Gson;
import listener.IndexedClickListener;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.JsonParseException;

public final class MusicKgCallback extends Callback {
    public final MusicKgActivity$1 owner;

    public MusicKgCallback(MusicKgActivity$1 owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final void onError(Exception exc) {
        // An error only dismisses the loading dialog held in CardUtils. The views keep their
        // previous content.
        CardUtils.dialog.dismiss();
    }

    @Override
    public final void onSuccess(int i, Object obj) {
        String str = (String) obj;
        MusicKgActivity$1 owner = this.owner;
        // The payload must be a JSON object. A parse failure, or a NullPointerException such as
        // from a null map, is printed and leaves the views partly updated.
        try {
            HashMap map = (HashMap) new Gson().fromJson(str, new MapTypeToken2().getType());
            MusicKgActivity musicKgActivity = owner.this$0;
            ((ActivityMusicKgBinding) musicKgActivity.binding).nameOne.setText(String.valueOf(map.get(decodeString("4c3d3d3829"))));
            ((ActivityMusicKgBinding) musicKgActivity.binding).nameTwo.setText(String.valueOf(map.get(decodeString("4b3a27292237"))));
            Glide.with(musicKgActivity.context).load(String.valueOf(map.get(decodeString("5b2c393337")))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(((ActivityMusicKgBinding) musicKgActivity.binding).icon);
            try {
                // Reset returns the player to the idle state, which setDataSource requires, so a
                // loaded or playing track can be replaced.
                MusicKgActivity.getMediaPlayer(musicKgActivity).reset();
                MusicKgActivity.getMediaPlayer(musicKgActivity).setDataSource(String.valueOf(map.get(decodeString("5538263a2a1c0a273e"))));
                // This call returns at once. Readiness is reported later through the
                // OnPreparedListener set below.
                MusicKgActivity.getMediaPlayer(musicKgActivity).prepareAsync();
                MusicKgActivity.getMediaPlayer(musicKgActivity).setOnPreparedListener(new PlaybackPreparedListener(this));
                MusicKgActivity.getMediaPlayer(musicKgActivity).setOnCompletionListener(new PlaybackCompletionListener(this));
                ((ActivityMusicKgBinding) musicKgActivity.binding).playLayout.setOnClickListener(new IndexedClickListener(1, this, map));
            } catch (IOException e) {
                // When setDataSource fails, the error is only printed and the play layout keeps
                // its previous click listener.
                e.printStackTrace();
            }
        } catch (JsonParseException | NullPointerException e2) {
            e2.printStackTrace();
        }
    }

    // Hex-decodes the input, then undoes a running XOR chain.
    public static String decodeString(String str) {
        try {
            // Input is read as pairs of lowercase hex digits, and an odd trailing character is
            // ignored. Any other character gives -1 from indexOf and a wrong byte.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ((("0123456789abcdef".indexOf(charArray[i2]) << 4) | "0123456789abcdef".indexOf(charArray[i2 + 1])) & 255);
            }
            // Empty input makes bArr[0] throw, and the catch then returns an empty string.
            byte b = (byte) (bArr[0] ^ '8');
            bArr[0] = b;
            for (int i3 = 1; i3 < bArr.length; i3++) {
                // Each byte is the previous output XOR this input XOR 0x20. For example, previous
                // 0x41 and input 0x10 give 0x71, and a first input of 0x79 XOR '8' gives 0x41.
                b = (byte) (b ^ bArr[i3] ^ 32);
                bArr[i3] = b;
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
