// Stands for ExoPlayer's VideoFrameReleaseHelper under its R8 name: its private vsync fields (duration, offset) and its package-private DisplayHelper.Listener, which code outside the library cannot name.
package ufe8fu62dufeedufea9;

import android.view.Display;

public final class u63aufeddu632u62b_2 {
    /**
     * Both start at 0, not ExoPlayer's C.TIME_UNSET.
     */
    public long ﺹﻅﻍز;
    public long ﺝمحﺯ;

    public static final class ufeafufeb5u62aufedd_2 {
        public interface ufeddu628u640u642_2 {
            void ﻝبـق(Display display);
        }
    }
}
