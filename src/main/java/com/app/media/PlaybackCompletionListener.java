package com.app.media;

import android.media.MediaPlayer;

import com.app.wzrjk.databinding.ActivityMusicKgBinding;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicKgCallback owner;

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Resets the play icon and progress bar when playback ends.
        MusicKgActivity$1 listener = this.owner.owner;
        ((ActivityMusicKgBinding)listener.this$0.binding).play.setImageResource(R.drawable.ic_play);
        ((ActivityMusicKgBinding)listener.this$0.binding).progressBar.setProgress(0);
        // Removing the pending progress runnable keeps it from moving the bar after it is reset to
        // 0.
        MusicKgActivity.getHandler(listener.this$0).removeCallbacks(MusicKgActivity.getProgressRunnable(listener.this$0));
        // The dialog is dismissed only when a current dialog exists.
        if (MusicKgActivity.getCurrentDialog(listener.this$0) != null) {
            MusicKgActivity.getDialog(listener.this$0).dismiss();
        }
    }

    public PlaybackCompletionListener(MusicKgCallback owner) {
        this.owner = owner;
    }
}
