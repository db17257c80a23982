/*
 * Forwards a click to the owner of a MusicKgCallback, passing value as the song's map.
 */
package listener;

import android.view.View;

import com.app.media.MusicKgCallback;

import java.util.HashMap;

/**
 * A click that carries a target and one value. Kind 1: the music search screen's play bar (target
 * a song's callback, value the song's details), which opens the song sheet.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public IndexedClickListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Every click, whatever its kind, casts target to MusicKgCallback and value to HashMap, so
     * other types throw ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((MusicKgCallback) target).owner.showSong((HashMap) value);
    }
}
