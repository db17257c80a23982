/*
 * One click listener whose kind, fixed at construction, picks the action: 0 goes to
 * BuyerWelfareActivity.dispatchCloseClick, 1 to RandomBeautiesActivity.closeActivity, and any
 * other value to FourFragment.handleItemTwoClick. The target must match the type that kind casts
 * to.
 */
package com.app.media;

import android.view.View;

import com.app.home.fragment.FourFragment;

public final class ClickDispatchListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClickDispatchListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0:
            BuyerWelfareActivity.dispatchCloseClick((BuyerWelfareActivity)target, view);
            break;
         case 1:
            ((RandomBeautiesActivity)target).closeActivity(view);
            break;
         default:
            ((FourFragment)target).handleItemTwoClick(view);
      }
   }
}
