package com.app.media;

import android.view.View;

import com.app.wzrjk.base.BaseAdapter;
import com.app.home.fragment.SniffAudioFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import events.ResultDispatcher;
import support.ValueConsumer;

/**
 * One class serving three callback roles. target is cast inside each method, so an instance works
 * only for the role that matches its target's type.
 */
public final class ActivityCallbackAdapter
   implements TabLayoutMediator.TabConfigurationStrategy,
   BaseAdapter.OnItemClickListener,
   ValueConsumer {
   public final Object target;

   @Override
   public final void accept(Object value) {
      // target must be an Exception here. It is forwarded to whichever listener the dispatcher
      // passes in.
      Exception error = (Exception)this.target;
      ((ResultDispatcher.Listener)value).onError(error);
   }

   public ActivityCallbackAdapter(Object target) {
      this.target = target;
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      LanzouActivity.configureTab((LanzouActivity)this.target, tab, position);
   }

   @Override
   public final void onItemClick(View view, int position, Object item) {
      SniffAudioFragment.onItemClick((SniffAudioFragment)this.target, view, (HashMap)item, position);
   }
}
