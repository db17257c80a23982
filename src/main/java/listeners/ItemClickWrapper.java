/*
 * Passes a row tap to the owner of a MusicKgCallback with the row's position; the view and item
 * are ignored.
 */
package listeners;

import android.view.View;

import com.app.media.MusicKgCallback;
import com.app.wzrjk.base.BaseAdapter;

/**
 * A row tap handed to the object it wraps. Kind 3: a song of the music search results (the
 * results callback), which loads that song.
 */
public final class ItemClickWrapper implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object listener;

    public ItemClickWrapper(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // kind is never checked: every tap casts listener to MusicKgCallback, so any other type
        // throws.
        MusicKgCallback callback = (MusicKgCallback) listener;
        callback.owner.loadSong(callback, position);
    }
}
