/*
 * Maps a click to one of seven actions chosen by the id given at construction. The single target
 * object is cast to whatever type that branch requires, and a mismatch throws ClassCastException.
 */
package com.app.media;

import android.content.Intent;
import android.view.View;

import com.app.wzrjk.adapter.BannerAdapter;
import com.app.home.fragment.FourFragment;
import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.BannerData;
import utils.StoragePaths;
import widget.SettingItem;

public final class MultiClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public MultiClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    // Dispatches the click to the handler that belongs to the wrapped object.
    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.id) {
            case 0:
                AtlasActivity activity = (AtlasActivity) obj;
                // Queues one Aria download per listmap entry, using the value under the same key
                // as both the source URL and the extend field.
                for (int i = 0; i < activity.listmap.size(); i++) {
                    // The loop index i follows the timestamp in the file name. If three entries
                    // share the same formatted time, they become names ending in that time plus 0,
                    // 1 and 2, so they stay distinct.
                    Aria.download(activity.context).load(String.valueOf(activity.listmap.get(i).get(AtlasActivity.stringDecrypt("605940", 28)))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(activity.listmap.get(i).get(AtlasActivity.stringDecrypt("605940", 28)))).setFilePath(StoragePaths.getRootPath() + AtlasActivity.stringDecrypt("3a", 28) + activity.getString(R.string.file_location) + AtlasActivity.stringDecrypt("3a94207b073050f6387a52585c16", 28) + new SimpleDateFormat(AtlasActivity.stringDecrypt("5d5e3b1e5e1e005e", 28)).format(new Date()) + i + AtlasActivity.stringDecrypt("3b004057", 28)).create();
                }
                // DownActivity opens only after every download has been created. With an empty
                // listmap, it still opens with nothing queued.
                activity.startActivity(new Intent(activity.context, DownActivity.class));
                return;
            case 1:
                BuyerWelfareActivity.dispatchShareClick((BuyerWelfareActivity) obj, view);
                return;
            case 2:
                ((RandomBeautiesActivity) obj).showInfoDialog(view);
                return;
            case 3:
                BannerAdapter.onItemClick((BannerData) obj, view);
                return;
            case 4:
                ((FourFragment) obj).handleShareClick(view);
                return;
            case 5:
                ((BottomSheetDialog) obj).dismiss();
                return;
            default:
                ((SettingItem) obj).handleClick();
                return;
        }
    }
}
