package com.app.media;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Kind 0 hands the click to MainActivity.dismissAlert. Any other kind dismisses the dialog
 * directly.
 */
public final class DialogClickListener2 implements View.OnClickListener {
   public final int kind;
   public final AlertDialog dialog;

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      AlertDialog dialog = this.dialog;
      switch (kind) {
         case 0:
            dialog.dismiss();
            break;
         default:
            dialog.dismiss();
      }
   }

   public DialogClickListener2(AlertDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }
}
