/*
 * On click, reads one entry from FirstActivity.config, converts it into a map, and shows a
 * Material alert dialog whose title and message come from that map. The dialog's three buttons get
 * no listeners here. A DialogShowListener set before show receives the callback, the dialog and
 * the url, and the window is then widened to nine tenths of the screen width.
 */
package com.app.media;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;

import com.google.gson.Gson;

public final class ShowDetailDialogListener implements View.OnClickListener {
   public final ShortVideoCallback outer;
   public final String url;

   @Override
   public final void onClick(View view) {
      ShortVideoCallback callback = this.outer;
      callback.getClass();
      // Going through toJsonTree and back with fromJson turns whatever object the config entry
      // holds into a HashMap.
      HashMap config = (HashMap)new Gson().fromJson(new Gson().toJsonTree(FirstActivity.config.get(ShortVideoCallback.decrypt("a2046b3b0d5800015d061565"))), (new HashMapTypeToken()).getType());
      ShortVideoActivity activity = callback.outer;
      AlertDialog dialog = (new MaterialAlertDialogBuilder(activity.context))
         .setPositiveButton(ShortVideoCallback.decrypt("a022681121740c046b3b0d58"), null)
         .setNegativeButton(ShortVideoCallback.decrypt("a00b623f177735246914046b3b0d58"), null)
         .setNeutralButton(ShortVideoCallback.decrypt("a31971303566072275003073"), null)
         .create();
      // A missing key shows the text "null", because String.valueOf is given a null Object.
      dialog.setTitle(String.valueOf(config.get(ShortVideoCallback.decrypt("a3015d061565291e7f361362"))));
      dialog.setMessage(String.valueOf(config.get(ShortVideoCallback.decrypt("a3015d0615652a3b5b38134f"))));
      // The listener must be set before show so that it fires for this showing.
      dialog.setOnShowListener(new DialogShowListener(callback, dialog, this.url));
      dialog.show();
      WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
      // Integer division comes first: 1080 px gives 108 * 9 = 972, and 1085 px also gives 972.
      attributes.width = activity.getResources().getDisplayMetrics().widthPixels / 10 * 9;
      dialog.getWindow().setAttributes(attributes);
   }

   public ShowDetailDialogListener(ShortVideoCallback outer, String url) {
      this.outer = outer;
      this.url = url;
   }
}
