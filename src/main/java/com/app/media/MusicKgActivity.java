/*
 * Searches for songs, plays the chosen one in a single MediaPlayer and shows its progress. search
 * and loadSong send requests whose MusicKgCallback replies do the parsing and the UI work,
 * reaching this activity's private state through the static getters and setters at the end. A
 * repeating runnable on the main-thread handler moves the progress bar and, while the song sheet
 * is open, its slider. onDestroy stops that runnable before releasing the player. The quality
 * picker only changes qualityIndex, which others read back through getQualityIndex.
 */
package com.app.media;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.app.movie.activity.ActivityNavClickListener;
import com.app.wzrjk.adapter.MusicKgAdapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityMusicKgBinding;
import com.app.wzrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.HashMap;

import http.DownloadTask;
import utils.CardUtils;

/**
 * Music search: type a song and search, tap a result to play it in the bar below (cover, name,
 * singer, progress and a play/pause card; tapping the bar opens the song sheet), or tap a row's
 * "more" to download it in the quality picked with the field's end icon.
 */
public class MusicKgActivity extends BaseActivity<ActivityMusicKgBinding> {
    /**
     * One player for the activity's whole lifetime, reused for every song and released in
     * onDestroy.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Uses the main looper, so the progress runnable updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String[] qualities = {MusicKgCallback.stringDecrypt(""), MusicKgCallback.stringDecrypt("")};
    /**
     * Index into qualities. It starts at the first entry and changes only through the picker in
     * handleClick.
     */
    private int qualityIndex = 0;
    /**
     * Holds the last parsed reply and its rows, set by the callbacks through setConfig and
     * setList.
     */
    private HashMap map;
    private ArrayList list;
    /**
     * Non-null only while the song sheet is open; its dismiss listener clears it, and the progress
     * runnable checks it before touching seekBar.
     */
    private Dialog dialog;
    private Slider seekBar;

    // Moves the progress bar (and the open sheet's slider) with the song, once a second.
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                binding.progressBar.setProgress(mediaPlayer.getCurrentPosition());
                if (dialog != null) {
                    // Clamped to valueTo, because the Slider does not accept a value above its
                    // range.
                    seekBar.setValue(Math.min(mediaPlayer.getCurrentPosition(), seekBar.getValueTo()));
                }
            }
            // Reschedules itself every second whether or not a song is playing, until onDestroy
            // removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Any editor action on the field, such as the keyboard's search key, starts a search;
        // returning true consumes the action.
        binding.textInputEditText1.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        binding.textInputLayout1.setEndIconOnClickListener(new ActivityNavClickListener(2, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the runnable before releasing the player, so it doesn't run against a released
        // player.
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
    }

    private void search() {
        CardUtils.showLoading(context);
        DownloadTask task = new DownloadTask();
        // Appends the typed text to the request address as it is.
        task.url = MusicKgCallback.stringDecrypt("") + binding.textInputEditText1.getText();
        task.getRequest().enqueue(new MusicKgCallback(this));
    }

    // A tapped result: marks its row and asks for the song; the reply goes to a song callback.
    public void loadSong(MusicKgCallback results, int position) {
        ((MusicKgAdapter) binding.rv.getAdapter()).setSelection(position);
        CardUtils.showLoading(context);
        DownloadTask task = new DownloadTask();
        // The address carries the row's 1-based number (position 0 gives 1) together with the
        // search text.
        task.url = MusicKgCallback.stringDecrypt("") + (position + 1) + MusicKgCallback.stringDecrypt("") + binding.textInputEditText1.getText();
        task.getRequest().enqueue(new MusicKgCallback(results));
    }

    // The song sheet: name and singer of the song, a slider to seek, a close button.
    public void showSong(HashMap song) {
        DialogMusicPlayBinding sheet = DialogMusicPlayBinding.inflate(getLayoutInflater());
        BottomSheetDialog sheetDialog = new BottomSheetDialog(context, R.style.bottomSheetStyle);
        sheetDialog.setContentView(sheet.getRoot());
        sheet.title.setText(String.valueOf(song.get(MusicKgCallback.decodeString("4c3d3d3829"))));
        sheet.subTitle.setText(String.valueOf(song.get(MusicKgCallback.decodeString("4b3a27292237"))));
        // At least 1, so the slider's range is never empty, for example when getDuration gives 0
        // or -1 before a song is ready.
        sheet.seekbar.setValueTo(Math.max(1, mediaPlayer.getDuration()));
        sheet.seekbar.setValue(Math.min(mediaPlayer.getCurrentPosition(), sheet.seekbar.getValueTo()));
        // Only user drags seek; the progress runnable's setValue calls arrive with fromUser false
        // and are ignored here.
        sheet.seekbar.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                mediaPlayer.seekTo((int) value);
            }
        });
        sheet.button1.setOnClickListener(v -> sheetDialog.dismiss());
        // Clearing dialog on dismiss stops the progress runnable from using the closed sheet's
        // slider.
        sheetDialog.setOnDismissListener(d -> dialog = null);
        // Replaces the slider the progress runnable moves; an earlier sheet's slider is no longer
        // updated.
        seekBar = sheet.seekbar;
        dialog = sheetDialog;
        sheetDialog.show();
    }

    // The field's end icon: picks the quality of the downloads.
    public static void handleClick(MusicKgActivity activity, View view) {
        new MaterialAlertDialogBuilder(activity.context)
                .setSingleChoiceItems(activity.qualities, activity.qualityIndex, (choice, which) -> {
                    activity.qualityIndex = which;
                    choice.dismiss();
                })
                .show();
    }

    /**
     * These static accessors let the callbacks and listeners in this package read and set this
     * activity's private state.
     */
    public static Handler getHandler(MusicKgActivity activity) {
        return activity.handler;
    }

    public static Runnable getProgressRunnable(MusicKgActivity activity) {
        return activity.progressRunnable;
    }

    public static Dialog getCurrentDialog(MusicKgActivity activity) {
        return activity.dialog;
    }

    public static MediaPlayer getMediaPlayer(MusicKgActivity activity) {
        return activity.mediaPlayer;
    }

    public static String[] getQualities(MusicKgActivity activity) {
        return activity.qualities;
    }

    public static int getQualityIndex(MusicKgActivity activity) {
        return activity.qualityIndex;
    }

    public static void setConfig(MusicKgActivity activity, HashMap map) {
        activity.map = map;
    }

    public static HashMap getMap(MusicKgActivity activity) {
        return activity.map;
    }

    public static void setList(MusicKgActivity activity, ArrayList list) {
        activity.list = list;
    }

    public static ArrayList getList(MusicKgActivity activity) {
        return activity.list;
    }
}
