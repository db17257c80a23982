/*
 * Runnable whose kind selects one of four jobs and how the two untyped objects are cast. Kind 0
 * builds and enqueues a download request answered by ShortVideoCallback, kind 1 puts a bitmap on a
 * video row binding, and kind 2 fills a list binding with an AppListAdapter. Any other kind sets
 * up a TwoFragment view pager.
 */
package com.app.media;

import android.graphics.Bitmap;

import com.app.wzrjk.adapter.AppListAdapter;
import com.app.wzrjk.adapter.VideoSniffAdapter;
import com.app.wzrjk.databinding.FragmentAppListBinding;
import com.app.wzrjk.databinding.FragmentTwoBinding;
import com.app.wzrjk.databinding.ItemVideoSniffBinding;
import com.app.home.fragment.AppListCallback;
import com.app.home.fragment.AppListFragment;
import com.app.home.fragment.TwoFragment;

import util.Urls;
import http.DownloadTask;

public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            ShortVideoActivity activity = (ShortVideoActivity)first;
            String text = (String)second;
            activity.getClass();
            DownloadTask task = new DownloadTask();
            // Every occurrence of a decoded marker is removed from the text before it is appended
            // to a decoded prefix, and Urls.resolve turns that into the request URL.
            task.url = Urls.resolve(ShortVideoActivity.stringDecrypt("59001c18", 22) + text.replace(ShortVideoActivity.stringDecrypt("6d", 22), ""));
            // The callback receives the unmodified text, markers included.
            task.getRequest().enqueue(new ShortVideoCallback(activity, text));
            break;
         case 1:
            VideoSniffAdapter.setThumbnail((ItemVideoSniffBinding)first, (Bitmap)second);
            break;
         case 2:
            AppListCallback callback = (AppListCallback)first;
            FragmentAppListBinding binding = (FragmentAppListBinding)second;
            // The adapter is built over the owner's listmap as it is when this runs, and clicks
            // are routed back to the same callback.
            AppListAdapter adapter = new AppListAdapter(callback.owner.listmap);
            adapter.setOnItemClickListener(new androidx.core.view.inputmethod.ListenerHub(callback));
            binding.rv.setAdapter(adapter);
            break;
         default:
            ((TwoFragment)first).initViewPager((FragmentTwoBinding)second);
      }
   }

   public DispatchRunnable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
}
