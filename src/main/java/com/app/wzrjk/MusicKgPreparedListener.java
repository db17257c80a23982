/*
 * Runs once the MediaPlayer has finished preparing. It closes the shared loading dialog, animates
 * the bottom bar while switching the play button to the pause icon, and starts playback. It then
 * sizes the progress bar to the track's duration, slides the bottom bar into view, and posts the
 * activity's progress runnable on its Handler. Finally it gives the play card a
 * PlayCardClickListener of kind 0 that holds this same player instance.
 */
package com.app.wzrjk;

import android.media.MediaPlayer;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.media.MusicKgActivity;
import com.app.media.MusicKgCallback;
import com.app.media.R;
import com.app.wzrjk.databinding.ActivityMusicKgBinding;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import utils.CardUtils;

public final class MusicKgPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MusicKgCallback callback;

    public MusicKgPreparedListener(MusicKgCallback musicKgCallback) {
        this.callback = musicKgCallback;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MusicKgCallback musicKgCallback = this.callback;
        // getClass forces a null check on the callback before any UI work.
        musicKgCallback.getClass();
        CardUtils.loadingDialog.dismiss();
        // beginDelayedTransition has to run before the view changes, so that AutoTransition
        // animates the changes made after it in this frame.
        TransitionManager.beginDelayedTransition(((ActivityMusicKgBinding) musicKgCallback.owner.binding).bottom, new AutoTransition());
        ((ActivityMusicKgBinding) musicKgCallback.owner.binding).play.setImageResource(R.drawable.ic_view_track_pause_24dp);
        // getDuration returns milliseconds once prepared; a three-minute track sets the bar's max
        // to 180000, and progress starts at 0.
        mediaPlayer.start();
        ((ActivityMusicKgBinding) musicKgCallback.owner.binding).progressBar.setMax(mediaPlayer.getDuration());
        ((ActivityMusicKgBinding) musicKgCallback.owner.binding).progressBar.setProgress(0);
        ((HideBottomViewOnScrollBehavior) ((CoordinatorLayout.LayoutParams) ((ActivityMusicKgBinding) musicKgCallback.owner.binding).bottom.getLayoutParams()).getBehavior()).slideUp(((ActivityMusicKgBinding) musicKgCallback.owner.binding).bottom);
        // This posts the progress runnable once, after start, so the first update sees a playing
        // player.
        MusicKgActivity.getHandler(musicKgCallback.owner).post(MusicKgActivity.getProgressRunnable(musicKgCallback.owner));
        ((ActivityMusicKgBinding) musicKgCallback.owner.binding).playCard.setOnClickListener(new PlayCardClickListener(0, musicKgCallback, mediaPlayer));
    }
}
