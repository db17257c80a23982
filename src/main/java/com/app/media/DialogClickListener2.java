/*
 * Holds an AlertDialog and a kind, and runs the same call in both switch branches, so the value of
 * kind does not change what a click does.
 */
package com.app.media;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Dismisses the dialog on click, whatever the kind.
 */
public final class DialogClickListener2 implements View.OnClickListener {
   public final int kind;
   public final AlertDialog dialog;

   @Override
   public final void onClick(View view) {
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
