package com.app.media;

import android.view.View;

import com.app.wzrjk.databinding.ActivityShortVideoBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import common.PathUtil;
import net.UrlUtil;

public final class ActionClickListener implements View.OnClickListener {
    public final int id;
    public final Object extra;
    public final Object target;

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
        // ShortVideoHandler and a String.
        switch (i) {
            case 0:
                MainActivity.onSheetItemClick((MainActivity) obj, (BottomSheetDialog) obj2, view);
                return;
            default:
                ShortVideoHandler handler = (ShortVideoHandler) obj;
                String str2 = (String) obj2;
                ShortVideoActivity$2 owner = handler.owner;
                // All occurrences of a fixed substring are removed from the string. The result is
                // appended to a fixed prefix and resolved into the download URL.
                HttpBuilderTarget downloadTarget = Aria.download(owner.this$0.context).load(UrlUtil.resolve(ShortVideoHandler.stringDecrypt("490c1014") + str2.replace(ShortVideoHandler.stringDecrypt("7d"), ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(ShortVideoHandler.stringDecrypt("c95f317f5b23"));
                ShortVideoActivity activity = owner.this$0;
                // The file path is built from the base path, an app string resource and the
                // current formatted time, with no per-call counter.
                downloadTarget.setFilePath(PathUtil.getBasePath() + ShortVideoHandler.stringDecrypt("0e") + activity.getString(2131755063) + ShortVideoHandler.stringDecrypt("0ed75f317f5b23ae692f1d111a52") + new SimpleDateFormat(ShortVideoHandler.stringDecrypt("6910755010504e10")).format(new Date()) + ShortVideoHandler.stringDecrypt("0f530d54")).create();
                // A duration of 0 is Snackbar.LENGTH_LONG. The action passes this handler to
                // NavigationClickListener with id 1.
                Snackbar snackbar = Snackbar.make(((ActivityShortVideoBinding) activity.binding).getRoot(), ShortVideoHandler.stringDecrypt("c4421544411c4e7f3a557d28444c23734510487d0f6f5919"), 0);
                snackbar.setAction(ShortVideoHandler.stringDecrypt("c47c14784b2e"), new NavigationClickListener(1, handler));
                snackbar.ﺝمحﺯ();
                return;
        }
    }
}
