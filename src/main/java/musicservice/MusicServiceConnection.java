/*
 * A process-wide singleton that owns one MediaPlayer and one media session; screens fill
 * PlayQueue, call connect once, then drive playback through controller. A play command reaches the
 * session callback, which resets the player and streams the queue's current item. Prepared audio
 * starts by itself, and on completion the index advances and the next item plays, until the last
 * one.
 */
package musicservice;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.io.IOException;

import utils.CardUtils;

/**
 * The music player's media session, kept in the app: a MediaSessionCompat over one MediaPlayer, and
 * the controller the screens drive it with. Play starts PlayQueue's current song; when a song ends
 * the next one of the queue follows.
 */
public final class MusicServiceConnection {
    private static MusicServiceConnection instance;

    public MediaControllerCompat controller;
    private MediaSessionCompat session;
    private final MediaPlayer player = new MediaPlayer();

    private MusicServiceConnection() {
    }

    /**
     * Created lazily on the first call and kept for the life of the process.
     */
    public static MusicServiceConnection getInstance() {
        if (instance == null) {
            instance = new MusicServiceConnection();
        }
        return instance;
    }

    // Opens the session once, on the application context.
    public void connect(Context context) {
        // A second connect returns here, so the session and listeners are set up only once;
        // controller stays null until the first connect.
        if (session != null) {
            return;
        }
        // The application context keeps the session from holding on to an Activity.
        session = new MediaSessionCompat(context.getApplicationContext(), "music");
        // Only onPlay is overridden, so pause, stop and skip commands from the controller fall to
        // the empty defaults.
        session.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                play();
            }
        });
        session.setActive(true);
        controller = session.getController();
        // Playback starts as soon as the asynchronous prepare finishes.
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> {
            PlayQueue queue = PlayQueue.getInstance();
            // With 3 items, index 1 moves to 2 and plays; at index 2 nothing follows and playback
            // stops.
            if (queue.index + 1 < queue.items.size()) {
                queue.index++;
                play();
            }
        });
    }

    // Streams the queue's current song; its address is the song's id between the hidden parts.
    private void play() {
        PlayQueue queue = PlayQueue.getInstance();
        // index must be inside items; an empty queue throws IndexOutOfBoundsException here,
        // outside the try.
        MediaBrowserCompat.MediaItem item = queue.items.get(queue.index);
        try {
            // reset returns the player to idle so setDataSource is allowed again while another
            // song is loaded or playing.
            player.reset();
            player.setDataSource(CardUtils.decode("") + item.getMediaId() + CardUtils.decode(""));
            // Returns at once; the prepared listener set in connect starts the sound.
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
