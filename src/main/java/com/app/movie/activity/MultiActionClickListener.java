/*
 * Dispatches a click by kind: a search on MovieActivity or OneFragment, closing a bottom sheet,
 * opening the DownActivity screen, or, for AtlasActivity, queuing one Aria download per list entry
 * before opening DownActivity.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.view.View;

import com.app.home.fragment.OneFragment;
import com.app.media.AtlasActivity;
import com.app.media.DownActivity;
import com.app.media.MusicDownloadCallback;
import com.app.media.MusicKgCallback;
import com.app.media.R;
import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import utils.StoragePaths;

/**
 * 按 kind 将点击分发给对应页面的处理方法
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * The expected type depends on kind: 0 is MovieActivity, 1 is AtlasActivity, 2 is
     * BottomSheetDialog, 3 is MusicDownloadCallback, and any other kind is OneFragment. A mismatch
     * throws ClassCastException.
     */
    public final Object target;

    public MultiActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((MovieActivity) target).onSearchClick(v);
                break;
            case 1: {
                AtlasActivity activity = (AtlasActivity) target;
                // 为列表中的每一项创建下载任务
                for (int i = 0; i < activity.listmap.size(); i++) {
                    Aria.download(activity.context)
                            .load(String.valueOf(((HashMap) activity.listmap.get(i)).get(AtlasActivity.stringDecrypt("24150c", 28))))
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(String.valueOf(((HashMap) activity.listmap
                                    .get(i)).get(AtlasActivity.stringDecrypt("24150c", 28))))
                            .setFilePath(StoragePaths.getRootPath()
                                    + AtlasActivity.stringDecrypt("7e", 28) + activity.getString(R.string.file_location)
                                    + AtlasActivity.stringDecrypt("7ed86c374b7c1cba74361e14105a", 28)
                                    + new SimpleDateFormat(AtlasActivity.stringDecrypt("1912775212524c12", 28))
                                    .format(new Date()) + i + AtlasActivity.stringDecrypt("7f4c0c1b", 28))
                            .create();
                }

                // Runs after the loop, once every create call has been issued, and also when the
                // list was empty.
                activity.startActivity(new Intent(activity.context, DownActivity.class));
                break;
            }
            case 2:
                ((BottomSheetDialog) target).dismiss();
                break;
            case 3: {
                // The outer field of MusicDownloadCallback holds the MusicKgCallback whose
                // owner starts DownActivity.
                MusicKgCallback callback = ((MusicDownloadCallback) target).outer;
                callback.owner.startActivity(new Intent(callback.owner.context, DownActivity.class));
                break;
            }
            default:
                ((OneFragment) target).openSearch(v);
                break;
        }
    }
}
