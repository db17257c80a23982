/*
 * Runnable with two jobs chosen by kind. Kind 0 builds a map from the key and two names and
 * appends it to the short video adapter; any other kind stores the key on an RTSP entry, registers
 * the task's data listener when one exists, then calls the host's follow-up method. The
 * constructor takes key before source and owner, and owner carries either a String array or the
 * RTSP task.
 */
package com.app.media;

import java.util.HashMap;

public final class PlaybackTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String key;
    public final Object source;

    public PlaybackTaskRunnable(int kind, String key, Object source, Object owner) {
        this.kind = kind;
        this.source = source;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                com.app.wzrjk.AtlasCallback callback = (com.app.wzrjk.AtlasCallback) source;
                // The array needs at least two elements for the second and third map entries; a
                // shorter one throws inside the try and is only logged.
                String[] names = (String[]) owner;
                String itemValue = key;
                try {
                    HashMap map = new HashMap();
                    // A decoded substring is removed from the key before a decoded prefix is
                    // prepended and the result is resolved.
                    map.put(com.app.wzrjk.AtlasCallback.stringDecrypt("4d637a"), util.Urls.resolve(com.app.wzrjk.AtlasCallback.stringDecrypt("50786460") + itemValue.replace(com.app.wzrjk.AtlasCallback.stringDecrypt("64"), "")));
                    map.put(com.app.wzrjk.AtlasCallback.stringDecrypt("4c696d71"), names[0]);
                    map.put(com.app.wzrjk.AtlasCallback.stringDecrypt("4b7e777b"), names[1]);
                    // addData runs inside the try, so any earlier failure skips the append.
                    callback.outer.shortVideoAdapter.addData(map);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                String urlNum;
                com.google.android.exoplayer2.source.rtsp.ufeafufeb5u62aufedd_2 loadable = (com.google.android.exoplayer2.source.rtsp.ufeafufeb5u62aufedd_2) source;
                com.google.android.exoplayer2.source.rtsp.ufeddu628u640u642_2 task = (com.google.android.exoplayer2.source.rtsp.ufeddu628u640u642_2) owner;
                urlNum = key;
                // The entry is reached through the target of the loadable's MovieItemTabListener.
                com.google.android.exoplayer2.source.rtsp.ufe99u644ufea9u62c_2.u628ufe99u630u646_2 entry = (com.google.android.exoplayer2.source.rtsp.ufe99u644ufea9u62c_2.u628ufe99u630u646_2) ((com.app.movie.activity.MovieItemTabListener) loadable.بﺙذن).target;
                entry.بﺙذن = urlNum;
                com.google.android.exoplayer2.source.rtsp.ufeddu62cufeedu642_2.ufeddu628u640u642_2 dataListener = task.ﻝجﻭق();
                com.google.android.exoplayer2.source.rtsp.ufe99u644ufea9u62c_2 host = entry.outer;
                // Without a data listener nothing is registered and the flag stays unchanged, but
                // the final host call still runs.
                if (dataListener != null) {
                    com.google.android.exoplayer2.source.rtsp.ufeb5ufeb1ufeedu639_2 registry;
                    registry = host.فﻍﺥﻙ;
                    registry.غطدس.ﺝمحﺯ.put(task.بﺙذن(), dataListener);
                    host.ضتﻭذ = true;
                }
                host.ﻭﻍﺫﻉ();
                return;
            }
        }
    }
}
