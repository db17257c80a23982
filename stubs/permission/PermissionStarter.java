// A stand-in for the unserved library XXPermissions, written from this app's calls (its settings-page step, inlined in MainActivity): starts the settings page.
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts the permission settings page from an activity (for a result) or from a plain context. */
public final class PermissionStarter {

    public static final class ActivityTarget {
        public final Activity activity;

        public ActivityTarget(Activity activity) {
            this.activity = activity;
        }
    }

    public static final class ContextTarget {
        public final Context context;

        public ContextTarget(Context context) {
            this.context = context;
        }
    }

    private PermissionStarter() {
    }

    public static void startForResult(ActivityTarget target, Intent intent, int requestCode) {
        target.activity.startActivityForResult(intent, requestCode);
    }

    public static void start(ContextTarget target, Intent intent) {
        target.context.startActivity(intent);
    }
}
