/*
 * A shared, mutable singleton; callers change items and index directly, and nothing checks them.
 */
package musicservice;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;

/**
 * The music player's queue: the songs of the list the user played from, and the position of the
 * one to play. The session plays items[index] when its controller is told to play.
 */
public final class PlayQueue {
    private static PlayQueue instance;

    public ArrayList<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
    /**
     * Starts at 0; it must stay below items.size() whenever play runs, and each completed song
     * moves it up by one.
     */
    public int index;

    private PlayQueue() {
    }

    public static PlayQueue getInstance() {
        if (instance == null) {
            instance = new PlayQueue();
        }
        return instance;
    }
}
