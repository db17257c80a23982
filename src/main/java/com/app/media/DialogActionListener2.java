/*
 * Click listener bound to an activity and dialog pair. A kind of 0 passes the dialog as an
 * AlertDialog to AppDetailsActivity.onOpenClick, and any other kind passes it as a
 * BottomSheetDialog to MainActivity.openLinkOrDismiss. The activity and dialog must have those
 * concrete types for the chosen kind, or the cast throws.
 */
package com.app.media;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.app.wzrjk.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogActionListener2 implements View.OnClickListener {
   public final int kind;
   public final BaseActivity activity;
   public final AppCompatDialog dialog;

   public DialogActionListener2(BaseActivity activity, AppCompatDialog dialog, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0:
            ((AppDetailsActivity)activity).onOpenClick((AlertDialog)dialog, view);
            break;
         default:
            MainActivity.openLinkOrDismiss((MainActivity)activity, (BottomSheetDialog)dialog, view);
      }
   }
}
