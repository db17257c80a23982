/*
 * Toggles a shared MediaPlayer when the play card is tapped, reaching the owning MusicKgActivity
 * through the callback's owner field. Each tap reads the player's state and flips it. It then
 * swaps the play icon and cancels or reposts the activity's progress runnable on its handler, so
 * sound, icon and progress updates change together.
 */
package com.app.wzrjk;

import android.media.MediaPlayer;
import android.view.View;

import com.app.media.MusicKgActivity;
import com.app.media.MusicKgCallback;
import com.app.media.R;

/**
 * Kind 0: the play card of the music search screen; pauses the song or goes on playing it, with
 * the icon and the progress updates following.
 */
public final class PlayCardClickListener implements View.OnClickListener {
    public final int kind;
    public final MusicKgCallback callback;
    public final MediaPlayer mediaPlayer;

    public PlayCardClickListener(int kind, MusicKgCallback callback, MediaPlayer mediaPlayer) {
        this.kind = kind;
        this.callback = callback;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void onClick(View view) {
        MusicKgActivity activity = callback.owner;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            activity.binding.play.setImageResource(R.drawable.ic_play);
            // Removing the queued runnable stops progress refreshes while the song is paused.
            MusicKgActivity.getHandler(activity).removeCallbacks(MusicKgActivity.getProgressRunnable(activity));
        } else {
            mediaPlayer.start();
            activity.binding.play.setImageResource(R.drawable.ic_view_track_pause_24dp);
            // Posting queues the runnable to run again on the handler.
            MusicKgActivity.getHandler(activity).post(MusicKgActivity.getProgressRunnable(activity));
        }
    }
}
