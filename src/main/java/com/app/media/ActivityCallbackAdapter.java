/*
 * Acts as three unrelated callbacks, and the interface method that fires decides how the one
 * stored target is cast. As a Consumer it reports the stored exception to a DRM event dispatcher,
 * as a tab strategy it labels tabs from LanzouActivity titles, and as an item listener it forwards
 * clicks to SniffAudioFragment.
 */
package com.app.media;

import android.view.View;

import com.app.wzrjk.base.BaseAdapter;
import com.app.home.fragment.SniffAudioFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;

public final class ActivityCallbackAdapter
   implements TabLayoutMediator.TabConfigurationStrategy,
   BaseAdapter.OnItemClickListener,
   Consumer {
   /**
    * The target's required type depends on which callback fires, so a mismatched target only fails
    * when that callback runs.
    */
   public final Object target;

   @Override
   public final void accept(Object value) {
      // Here the target must be the Exception, and the accepted value is the dispatcher that
      // receives it.
      Exception error = (Exception)this.target;
      ((DrmSessionEventListener.EventDispatcher)value).drmSessionManagerError(error);
   }

   public ActivityCallbackAdapter(Object target) {
      this.target = target;
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      // position indexes titles directly, so titles needs an entry for every tab position.
      tab.setText(((LanzouActivity)this.target).titles.get(position));
   }

   @Override
   public final void onItemClick(View view, int position, Object item) {
      SniffAudioFragment.onItemClick((SniffAudioFragment)this.target, view, (HashMap)item, position);
   }
}
