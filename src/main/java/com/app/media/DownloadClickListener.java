/*
 * Handles the confirm click of a short-video download dialog. It closes the dialog and checks one
 * permission, then either requests that permission or queues an Aria download of the resolved URL.
 * After queuing, it shows a Snackbar whose action is handled by ActivityNavClickListener with kind
 * 4.
 */
package com.app.media;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.ActivityNavClickListener;
import com.app.wzrjk.databinding.ActivityShortVideoBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import permission.PermissionUtils;
import util.Urls;
import utils.StoragePaths;

public final class DownloadClickListener implements View.OnClickListener {
    public final ShortVideoCallback owner;
    public final AlertDialog dialog;
    public final String url;

    @Override
    public final void onClick(View v) {
        // Dismissed first, so the dialog closes even when the permission is missing and nothing is
        // downloaded.
        this.dialog.dismiss();
        ShortVideoActivity listener = this.owner.outer;
        // Without the permission nothing is queued and the url is not kept, so after
        // MainActivity.getPermission the user must start the download again.
        if (!PermissionUtils.hasPermission(listener.context, ShortVideoCallback.decrypt("2757524e455e5512064d4f475c4258425e59183b5457575e5a42424554494f4457554b545f43454b5e5a"))) {
            MainActivity.getPermission(listener.context);
        } else {
            // The URL is the stored url with one substring removed, appended to a prefix and
            // passed through Urls.resolve; the file path joins the storage root, the kg_video_path
            // string, a fixed part, the current time in a fixed pattern and a suffix.
            Aria.download(listener.context).load(Urls.resolve(ShortVideoCallback.decrypt("2e44585c") + this.url.replace(ShortVideoCallback.decrypt("1a"), ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(ShortVideoCallback.decrypt("ae177937136b")).setFilePath(StoragePaths.getRootPath() + ShortVideoCallback.decrypt("69") + listener.getString(R.string.kg_video_path) + ShortVideoCallback.decrypt("699f177937136be621675559521a") + new SimpleDateFormat(ShortVideoCallback.decrypt("0e583d1858180658")).format(new Date()) + ShortVideoCallback.decrypt("681b451c")).create();
            // Attached to the root view of the activity's binding and shown for LENGTH_LONG.
            Snackbar.make(((ActivityShortVideoBinding)listener.binding).getRoot(), ShortVideoCallback.decrypt("a30a5d0c09540637721d35600c046b3b0d58003547271151"), Snackbar.LENGTH_LONG).setAction(ShortVideoCallback.decrypt("a3345c300366"), new ActivityNavClickListener(4,this.owner)).show();
        }
    }

    public DownloadClickListener(ShortVideoCallback owner, AlertDialog dialog, String url) {
        this.owner = owner;
        this.dialog = dialog;
        this.url = url;
    }
}
