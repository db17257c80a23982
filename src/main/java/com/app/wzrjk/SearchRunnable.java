/*
 * Runnable whose kind code picks the work. Kind 0 passes the String argument to
 * GameSearchActivity.updateList. Any other kind reports an Update's current and total through
 * ProgressController.deliverComplete. In that default case, target holds the Update and argument
 * holds the controller, the reverse of what the field names suggest.
 */
package com.app.wzrjk;

import com.app.media.GameSearchActivity;

import progress.ProgressController;

public final class SearchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public SearchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((GameSearchActivity) obj2).updateList((String) obj);
                return;
            default:
                ProgressController.Update update = (ProgressController.Update) obj2;
                ((ProgressController) obj).deliverComplete(update.current, update.total);
                return;
        }
    }
}
