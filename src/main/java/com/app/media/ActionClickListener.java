/*
 * Routes a view click to one of two actions chosen by the integer id given at construction,
 * casting the stored target and extra to the types that branch needs. Id 0 hands off to
 * MainActivity.openLinkOrDismiss. Every other id queues an Aria download for the string extra and
 * shows a Snackbar whose action is a NavigationClickListener with id 1.
 */
package com.app.media;

import android.view.View;

import com.app.wzrjk.databinding.ActivityShortVideoBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import utils.StoragePaths;
import util.Urls;

public final class ActionClickListener implements View.OnClickListener {
    public final int id;
    public final Object extra;
    public final Object target;

    /**
     * The argument order differs from the field order: the second argument becomes target and the
     * third becomes extra.
     */
    public ActionClickListener(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        int i = this.id;
        Object obj2 = this.extra;
        // Id 0 expects a MainActivity and a BottomSheetDialog. Any other id expects a
        // VideoUrlCallback and a String.
        switch (i) {
            case 0:
                MainActivity.openLinkOrDismiss((MainActivity) obj, (BottomSheetDialog) obj2, view);
                return;
            default:
                VideoUrlCallback handler = (VideoUrlCallback) obj;
                String str2 = (String) obj2;
                ShortVideoActivity owner = handler.outer;
                // Every occurrence of one decoded string is removed from the extra, a decoded
                // prefix is prepended, and the result goes through Urls.resolve before Aria loads
                // it, with permission and file-occupancy checks skipped.
                HttpBuilderTarget downloadTarget = Aria.download(owner.context).load(Urls.resolve(VideoUrlCallback.decode("490c1014") + str2.replace(VideoUrlCallback.decode("7d"), ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(VideoUrlCallback.decode("c95f317f5b23"));
                // The path joins the storage root, the file_location string resource and the
                // current time formatted by SimpleDateFormat, and create() runs only after the
                // path is set.
                downloadTarget.setFilePath(StoragePaths.getRootPath() + VideoUrlCallback.decode("0e") + owner.getString(R.string.file_location) + VideoUrlCallback.decode("0ed75f317f5b23ae692f1d111a52") + new SimpleDateFormat(VideoUrlCallback.decode("6910755010504e10")).format(new Date()) + VideoUrlCallback.decode("0f530d54")).create();
                Snackbar snackbar = Snackbar.make(((ActivityShortVideoBinding) owner.binding).getRoot(), VideoUrlCallback.decode("c4421544411c4e7f3a557d28444c23734510487d0f6f5919"), Snackbar.LENGTH_LONG);
                snackbar.setAction(VideoUrlCallback.decode("c47c14784b2e"), new NavigationClickListener(1, handler));
                snackbar.show();
                return;
        }
    }
}
