// A stand-in for the unserved library BannerViewPager, written from this app's calls: a ViewPager2 that turns its pages by itself.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private final Runnable nextPage = this::showNextPage;
    // Pages turn only while the owner is resumed
    private final LifecycleEventObserver lifecycleObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
        return this;
    }

    public void create(List<T> data) {
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        startLoop();
    }

    // Shows a new list from its first page
    public void refreshData(List<T> data) {
        stopLoop();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        startLoop();
    }

    private void startLoop() {
        stopLoop();
        if (adapter != null && adapter.getItemCount() > 1) {
            postDelayed(nextPage, INTERVAL);
        }
    }

    private void stopLoop() {
        removeCallbacks(nextPage);
    }

    private void showNextPage() {
        // Unlike BannerViewPager, which by default loops endlessly through a far larger page
        // count, this stub wraps from the last page straight back to the first, so the pager moves
        // back across the list.
        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount());
        startLoop();
    }
}
