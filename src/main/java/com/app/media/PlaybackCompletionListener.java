package com.app.media;

import android.media.MediaPlayer;

import com.app.wzrjk.databinding.ActivityMusicKgBinding;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicKgCallback owner;

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Resets the play icon and progress bar when playback ends.
        MusicKgActivity listener = this.owner.owner;
        ((ActivityMusicKgBinding)listener.binding).play.setImageResource(R.drawable.ic_play);
        ((ActivityMusicKgBinding)listener.binding).progressBar.setProgress(0);
        // Removing the pending progress runnable keeps it from moving the bar after it is reset to
        // 0.
        MusicKgActivity.getHandler(listener).removeCallbacks(MusicKgActivity.getProgressRunnable(listener));
        // The dialog is dismissed only when a current dialog exists.
        if (MusicKgActivity.getCurrentDialog(listener) != null) {
            MusicKgActivity.getCurrentDialog(listener).dismiss();
        }
    }

    public PlaybackCompletionListener(MusicKgCallback owner) {
        this.owner = owner;
    }
}
