/*
 * Holds the activity to report on. The given Context is cast, so it must be an Activity or the
 * constructor throws ClassCastException.
 */
package cardstylehelper;

import android.app.Activity;
import android.content.Context;

/** Carries the activity whose caches CacheClearTask clears and on whose UI thread it reports. */
public abstract class CacheCallback {

    public final Activity activity;

    public CacheCallback(Context context) {
        this.activity = (Activity) context;
    }
}
