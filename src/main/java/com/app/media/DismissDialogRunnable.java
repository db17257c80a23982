/*
 * Runnable that dismisses the shared static loading dialog held in CardUtils when run.
 */
package com.app.media;

public final class DismissDialogRunnable implements Runnable {
    @Override
    public final void run() {
        utils.CardUtils.loadingDialog.dismiss();
    }
}
