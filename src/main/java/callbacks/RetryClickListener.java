/*
 * An empty click handler that holds no state and needs no setup.
 */
package callbacks;

import android.view.View;

/**
 * The action of GameFragment's load-more error Snackbar. It is built with nothing to retry, so a
 * tap only closes the Snackbar (which Snackbar does for any action).
 */
public final class RetryClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
