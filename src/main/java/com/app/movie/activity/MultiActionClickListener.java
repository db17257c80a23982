package com.app.movie.activity;

import android.content.Intent;
import android.view.View;

import com.app.home.fragment.OneFragment;
import com.app.media.AtlasActivity;
import com.app.media.AtlasActivity$3;
import com.app.media.DownActivity;
import com.app.media.MainActivity;
import com.app.media.MusicDownloadCallback;
import com.app.media.MusicKgActivity$1;
import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import storage.StoragePaths;

/**
 * 按 kind 将点击分发给对应页面的处理方法
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * The expected type depends on kind: 0 is MovieActivity, 1 is AtlasActivity$3, 2 is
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
                MovieActivity.onSearchClick((MovieActivity) target, v);
                break;
            case 1: {
                AtlasActivity activity = ((AtlasActivity$3) target).this$0;
                // 为列表中的每一项创建下载任务
                for (int i = 0; i < AtlasActivity.getListmap(activity).size(); i++) {
                    Aria.download(activity.context)
                            .load(String.valueOf(((HashMap) AtlasActivity.getListmap(activity).get(i)).get(AtlasActivity$3.stringDecrypt("24150c"))))
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(String.valueOf(((HashMap) AtlasActivity.getListmap(activity)
                                    .get(i)).get(AtlasActivity$3.stringDecrypt("24150c"))))
                            .setFilePath(StoragePaths.getDownloadDir()
                                    + AtlasActivity$3.stringDecrypt("7e") + activity.getString(2131755063)
                                    + AtlasActivity$3.stringDecrypt("7ed86c374b7c1cba74361e14105a")
                                    + new SimpleDateFormat(AtlasActivity$3.stringDecrypt("1912775212524c12"))
                                    .format(new Date()) + i + AtlasActivity$3.stringDecrypt("7f4c0c1b"))
                            .create();
                }

                // Opens once per click, after every task has been created.
                activity.startActivity(new Intent(activity.context, DownActivity.class));
                break;
            }
            case 2:
                MainActivity.dismissSecondSheet((BottomSheetDialog) target, v);
                break;
            case 3: {
                // The owner field of MusicDownloadCallback holds the MusicKgActivity$1 whose
                // this$0 starts DownActivity.
                MusicKgActivity$1 callback = ((MusicDownloadCallback) target).owner;
                callback.this$0.startActivity(new Intent(callback.this$0.context, DownActivity.class));
                break;
            }
            default:
                OneFragment.openSearch((OneFragment) target, v);
                break;
        }
    }
}
