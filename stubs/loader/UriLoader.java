// Stands for an unidentified library-internal type named only by this use (com.app.wzrjk.TaskRunnable's default kind): a pending request that loads a Uri.
package loader;

import android.net.Uri;

public class UriLoader {

    public abstract static class Request {
        public boolean pending;

        public abstract void load(Uri uri);
    }
}
