// A stand-in for the unserved library XXPermissions, written from this app's calls (its settings-page step, inlined in MainActivity): the activity behind a context and the app's permission settings page.
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/** The activity behind a context, and the intent of the app's permission settings page. */
public final class PermissionIntents {

    private PermissionIntents() {
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // The system's details page of this app, where its permissions are switched on.
    public static Intent buildIntent(Context context, List<String> permissions) {
        // Ignores the permissions, while XXPermissions picks a page by them, e.g. the overlay page
        // for SYSTEM_ALERT_WINDOW.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
