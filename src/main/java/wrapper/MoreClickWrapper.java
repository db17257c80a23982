/*
 * Holds a kind number and an owner object in final fields, and is itself of the adapter's listener
 * type, so the pair travels wherever that listener is expected.
 */
package wrapper;

import com.app.wzrjk.adapter.MusicKgAdapter;

/**
 * Marks a list's "more" button as set and carries the object that owns it. Kind 2: the music
 * search results callback, which MusicKgAdapter reads back to start a download.
 */
public final class MoreClickWrapper implements MusicKgAdapter.MoreClickListener {
    public final int kind;
    public final Object listener;

    public MoreClickWrapper(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
