/*
 * Handles both replies of the music search screen, and the role an instance plays depends on
 * whether results is null. The instance built from the activity parses a search reply into the
 * activity's song list and shows it in a RecyclerView whose click wrappers receive that instance.
 * The instance built from another callback parses one song's details, fills the now-playing views
 * and loads the song's source into the activity's MediaPlayer. Both act on the same owner
 * activity, and a failure only closes the loading dialog.
 */
package com.app.media;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.MusicKgPreparedListener;
import com.app.wzrjk.adapter.MusicKgAdapter;
import com.app.wzrjk.databinding.ActivityMusicKgBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import wrapper.MoreClickWrapper;

import com.google.gson.JsonParseException;

import com.google.gson.Gson;

import listeners.ItemClickWrapper;
import listener.IndexedClickListener;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import utils.CardUtils;
import util.Callback;

/**
 * The two replies of the music search screen: the results of a search (made with the activity),
 * and a tapped song's details (made with the results callback, kept in results), which load the
 * song into the player.
 */
public final class MusicKgCallback extends Callback {
    /**
     * The activity whose views, lists and MediaPlayer both roles update.
     */
    public final MusicKgActivity owner;
    /**
     * Null in the search-results role and set to the creating callback in the song role. The shown
     * code only checks it for null.
     */
    public final MusicKgCallback results;

    @Override
    public final void onFailure(Exception e) {
        // Only the loading dialog is closed; the list, views and player keep their previous state.
        CardUtils.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(int i, Object obj) {
        // A non-null results marks the song role, which skips the search parsing below.
        if (results != null) {
            onSong(obj);
            return;
        }
        MusicKgActivity this_ = this.owner;
        String data = (String) obj;
        // Dismissed before parsing, so the dialog closes even when the reply fails to parse.
        CardUtils.loadingDialog.dismiss();
        try {
            HashMap map = (HashMap) new Gson().fromJson(data, new HashMapTypeTokenB().getType());
            // The config is stored before the list is extracted. A parse failure further down
            // leaves the new config in place alongside the old list and adapter.
            MusicKgActivity.setConfig(this_,map);
            // A Gson round trip re-types the extracted value into the list type given by
            // HashMapListTypeToken.
            ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(MusicKgActivity.getMap(this_).get(stringDecrypt(""))), new HashMapListTypeToken().getType());
            MusicKgActivity.setList(this_,list);
            // Starts a delayed transition so the adapter swap below is animated.
            TransitionManager.beginDelayedTransition(this_.binding.rv, new AutoTransition());
            MusicKgAdapter songAdapter = new MusicKgAdapter(MusicKgActivity.getList(this_));
            // Both click wrappers receive this results-role callback, each with its own integer
            // tag.
            songAdapter.setOnItemClickListener(new ItemClickWrapper(3, this));
            songAdapter.setOnMoreClickListener(new MoreClickWrapper(2, this));
            this_.binding.rv.setAdapter(songAdapter);
        } catch (JsonParseException | NullPointerException e) {
            // A malformed reply or a missing value is only logged, and any steps already done stay
            // applied.
            e.printStackTrace();
        }
    }

    public MusicKgCallback(MusicKgActivity musicKgActivity) {
        super(1);
        this.owner = musicKgActivity;
        this.results = null;
    }

    /**
     * Builds the song role. The owner is taken from the results callback so both act on the same
     * activity.
     */
    public MusicKgCallback(MusicKgCallback owner) {
        super(1);
        this.owner = owner.owner;
        this.results = owner;
    }

    private void onSong(Object obj) {
        String str = (String) obj;
        try {
            HashMap map = (HashMap) new Gson().fromJson(str, new MapTypeToken2().getType());
            MusicKgActivity musicKgActivity = this.owner;
            ((ActivityMusicKgBinding) musicKgActivity.binding).nameOne.setText(String.valueOf(map.get(decodeString("4c3d3d3829"))));
            ((ActivityMusicKgBinding) musicKgActivity.binding).nameTwo.setText(String.valueOf(map.get(decodeString("4b3a27292237"))));
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is decoded at its source
            // size before centerCrop. The 300 ms cross-fade replaces the previous icon.
            Glide.with(musicKgActivity.context).load(String.valueOf(map.get(decodeString("5b2c393337")))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(((ActivityMusicKgBinding) musicKgActivity.binding).icon);
            try {
                // reset returns the MediaPlayer to the idle state, the only state in which
                // setDataSource is allowed. This lets a new song load while another is playing or
                // has finished.
                MusicKgActivity.getMediaPlayer(musicKgActivity).reset();
                MusicKgActivity.getMediaPlayer(musicKgActivity).setDataSource(String.valueOf(map.get(decodeString("5538263a2a1c0a273e"))));
                // Preparation runs asynchronously. The prepared listener set on the next line is
                // called once it completes.
                MusicKgActivity.getMediaPlayer(musicKgActivity).prepareAsync();
                MusicKgActivity.getMediaPlayer(musicKgActivity).setOnPreparedListener(new MusicKgPreparedListener(this));
                MusicKgActivity.getMediaPlayer(musicKgActivity).setOnCompletionListener(new PlaybackCompletionListener(this));
                ((ActivityMusicKgBinding) musicKgActivity.binding).playLayout.setOnClickListener(new IndexedClickListener(1, this, map));
            } catch (IOException e) {
                // A rejected data source is only logged, and the texts and image set above stay.
                e.printStackTrace();
            }
        } catch (JsonParseException | NullPointerException e2) {
            e2.printStackTrace();
        }
    }

    // Decodes an encoded string constant
    public static java.lang.String stringDecrypt(java.lang.String string) {
        try {
            int strLen = string.length() / 2;
            char[] strChars = string.toCharArray();
            byte[] bytes = new byte[strLen];
            // The same pair-to-byte step as decodeString, but with a fixed key byte 0x59 and a
            // first-byte mask of 0x4c.
            for (int i = 0; i < strLen; i++) bytes[(int)i] = (byte)((byte)("".indexOf((char)strChars[(int)(i*2)]) << 4 | "".indexOf((char)strChars[(int)(1+i*2)])));
            byte key = (byte)0x59;
            byte b = (byte)(bytes[0]^0x4c);
            bytes[0] = b;
            // Each byte is XORed with the previous decoded byte and the key, so decoding must run
            // front to back.
            for (int j = 1; j < strLen; j++) {
                b = (byte)(b^bytes[(int)j]^key);
                bytes[(int)j] = b;
            }
            return new String(bytes,"");
            
        }catch(Exception e){
            e.printStackTrace(); 
            
        }
        return "";
    }
    

    // Hex-decodes the input, then undoes a running XOR chain.
    public static String decodeString(String str) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                // The & 255 keeps the combined value within one byte. Because length is
                // str.length() / 2, an odd trailing character is dropped.
                bArr[i] = (byte) ((("0123456789abcdef".indexOf(charArray[i2]) << 4) | "0123456789abcdef".indexOf(charArray[i2 + 1])) & 255);
            }
            // The first byte is XORed with the character '8' (0x38), and each later byte with the
            // previous decoded byte and 32. Byte k therefore depends on every byte before it.
            byte b = (byte) (bArr[0] ^ '8');
            bArr[0] = b;
            for (int i3 = 1; i3 < bArr.length; i3++) {
                b = (byte) (b ^ bArr[i3] ^ 32);
                bArr[i3] = b;
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            // Any exception, such as an out-of-range index or a decoding error, is logged and
            // yields an empty string.
            e.printStackTrace();
            return "";
        }
    }
}
