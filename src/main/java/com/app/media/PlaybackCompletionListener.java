/*
 * When MediaPlayer finishes, resets the owning MusicKgActivity's playback controls. The play
 * button gets the play icon and the progress bar returns to 0. The progress runnable is removed
 * from the activity's handler, and an open dialog, if any, is dismissed.
 */
package com.app.media;

import android.media.MediaPlayer;


public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicKgCallback owner;

    @Override
    public final void onCompletion(MediaPlayer mp) {
        MusicKgActivity activity = this.owner.owner;
        activity.binding.play.setImageResource(R.drawable.ic_play);
        activity.binding.progressBar.setProgress(0);
        MusicKgActivity.getHandler(activity).removeCallbacks(MusicKgActivity.getProgressRunnable(activity));
        // The null check covers completion while no dialog is open.
        if (MusicKgActivity.getCurrentDialog(activity) != null) {
            MusicKgActivity.getCurrentDialog(activity).dismiss();
        }
    }

    public PlaybackCompletionListener(MusicKgCallback owner) {
        this.owner = owner;
    }
}
