/*
 * Runnable whose kind selects the job. Kind 0 enqueues a download for an AtlasActivity, answered
 * by AtlasCallback; kind 1 calls ThreeFragment.setupViewPager. Any other kind has the loader owned
 * by an AtlasLoader.Task load the given AtlasItem.
 */
package com.app.media;

import com.app.wzrjk.databinding.FragmentThreeBinding;
import com.app.home.fragment.ThreeFragment;

import atlas.AtlasItem;
import loading.AtlasLoader;
import util.Urls;
import http.DownloadTask;
import support.Constants;

public final class TaskDispatchRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            AtlasActivity activity = (AtlasActivity)this.first;
            String text = (String)this.second;
            activity.getClass();
            DownloadTask downloadTask = new DownloadTask();
            // A decoded marker is stripped from the text and the rest is appended to a decoded
            // prefix; the callback gets the unstripped text.
            downloadTask.url = Urls.resolve(AtlasActivity.stringDecrypt("390e1216", 28) + text.replace(AtlasActivity.stringDecrypt("0d", 28), ""));
            downloadTask.getRequest().enqueue(new AtlasCallback(activity, text));
            break;
         case 1:
            ThreeFragment.setupViewPager((ThreeFragment)this.first, (FragmentThreeBinding)this.second);
            break;
         default:
            AtlasLoader.Task loaderTask = (AtlasLoader.Task)this.first;
            AtlasItem item = (AtlasItem)this.second;
            loaderTask.getClass();
            // The empty block only acquires and releases the item's monitor, so this thread waits
            // here while another thread holds that lock on the item.
            synchronized (item) {
            }

            AtlasLoader loader = loaderTask.loader;
            int level = Constants.level;
            loader.load(item);
      }
   }

   public TaskDispatchRunnable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
}
