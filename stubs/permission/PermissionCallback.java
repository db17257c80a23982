// A stand-in for the unserved library XXPermissions, written from this app's calls: the answer to a request.
package permission;

import java.util.ArrayList;

/** The answer to a PermissionHelper request. */
public interface PermissionCallback {

    // all: every asked permission was granted.
    void onGranted(ArrayList<String> permissions, boolean all);

    // never: the user chose not to be asked again for at least one of them.
    void onDenied(ArrayList<String> permissions, boolean never);
}
