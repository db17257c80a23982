// A stand-in for the unserved library XXPermissions, written from this app's calls: whether a permission is granted.
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app holds a runtime permission (Android's own check). */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * XXPermissions checks special ones, such as SYSTEM_ALERT_WINDOW, another way.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
