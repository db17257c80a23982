package com.app.wzrjk.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {
    private List<Fragment> mFragments;

    public ViewPager2Adapter(@NonNull FragmentActivity fa, List<Fragment> fragments) {
        super(fa);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    @Override public long getItemId(int position) {return mFragments.get(position).hashCode();}
    @Override public boolean containsItem(long itemId) {for (Fragment f : mFragments) if (f.hashCode() == itemId) return true; return false;}

}
