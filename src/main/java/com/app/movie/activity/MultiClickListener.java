/*
 * Dispatches a click using two stored objects, target and extra, whose types depend on branch. The
 * branches open a movie entry, handle a link from a bottom sheet, dismiss a dialog and then launch
 * an intent built from decrypted strings, or forward the view-holder click to a multi-type list
 * adapter or a banner adapter.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.media.MainActivity;
import com.app.media.NewsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;

public final class MultiClickListener implements View.OnClickListener {
    public final int branch;
    public final Object target;
    /**
     * Second argument for the handler: a HashMap, BottomSheetDialog, AlertDialog, ViewHolder or
     * BaseViewHolder, matching branches 0 to 4 in that order.
     */
    public final Object extra;

    public MultiClickListener(final int branch, final Object target, final Object extra) {
        this.branch = branch;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View view) {
        switch (branch) {
            case 0 -> MovieDetailsActivity.handleEntryClick((MovieDetailsActivity) target, (HashMap) extra, view);
            case 1 -> MainActivity.openLinkOrKeep((MainActivity) target, (BottomSheetDialog) extra, view);
            case 2 -> {
                ((AlertDialog) extra).dismiss();
                ((NewsActivity) target).startActivity(new Intent(NewsActivity.stringDecrypt("", 69), Uri.parse(NewsActivity.stringDecrypt("", 69))));
            }
            case 3 -> ((MultiItemTypeAdapter) target).performItemClick((ViewHolder) extra, view);
            // Any value other than 0 to 3 expects a BaseBannerAdapter together with its
            // BaseViewHolder.
            default -> ((BaseBannerAdapter) target).performPageClick((BaseViewHolder) extra, view);
        }
    }
}
