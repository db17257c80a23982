/*
 * Builds the third main page. The header texts and card corners are set at once, the web panel is
 * set up through a runnable, and the tab pages are built off the UI thread when the page is first
 * shown. lazyLoad runs buildPages on a new single-thread executor; buildPages fills fragments and
 * titles in matching order, then hands setupViewPager back to the UI thread, where the adapter and
 * tab mediator are attached. The static methods are called by the dispatch runnables and the click
 * listener, with this fragment passed in.
 */
package com.app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.media.DispatchRunnable2;
import com.app.media.DownActivity;
import com.app.media.FirstActivity;
import com.app.media.IndexedClickListener;
import com.app.media.R;
import com.app.media.SearchActivity;
import com.app.media.TaskDispatchRunnable;
import com.app.wzrjk.adapter.ViewPager2Adapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentThreeBinding;
import com.google.android.material.tabs.TabLayoutMediator;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import utils.CardUtils;

/**
 * MainActivity's third page: header texts from the config, tabs over the tools (ToolFragment) and
 * one notice list (InformFragment) per FirstActivity.inform entry, and the config's web page below
 * them, whose history MainActivity's back walks.
 */
public class ThreeFragment extends BaseFragment<FragmentThreeBinding> {
    /**
     * Pages and tab titles share indexes: the tool page is at 0, followed by one notice page per
     * inform entry.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Null until setupBinding has run; public so other classes can reach the web view.
     */
    public AgentWeb mAgentWeb;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentThreeBinding binding, FragmentActivity requireActivity) {
        binding.title.setText(String.valueOf(FirstActivity.config.get(CardUtils.decode(""))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(CardUtils.decode(""))));
        // Rounds the top corners of the first card and all four corners of the second.
        CardUtils.setCornerRadii(context, binding.cardOne, 12, 12, 0, 0);
        CardUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        // Both cards share the same listener kind; onViewClick tells them apart by view id.
        binding.iconCard.setOnClickListener(new IndexedClickListener(2, this));
        binding.searchCard.setOnClickListener(new IndexedClickListener(2, this));
        // runOnUiThread runs the runnable at once when already on the UI thread, and posts it
        // otherwise.
        context.runOnUiThread(new DispatchRunnable2(1, this, binding));
    }

    @Override
    public void lazyLoad() {
        // Builds the pages on a new background thread so the loop over the notices stays off the
        // UI thread.
        Executors.newSingleThreadExecutor().execute(() -> buildPages(binding));
    }

    private void buildPages(FragmentThreeBinding binding) {
        fragments.add(new ToolFragment());
        titles.add(String.valueOf(FirstActivity.config.get(CardUtils.decode(""))));
        for (HashMap<String, Object> item : FirstActivity.inform) {
            InformFragment fragment = new InformFragment();
            Bundle bundle = new Bundle();
            // Each notice page gets its entry's content turned back into JSON, so it fits in the
            // Bundle as a string.
            bundle.putString(CardUtils.decode(""), new Gson().toJson(item.get(CardUtils.decode(""))));
            fragment.setArguments(bundle);
            fragments.add(fragment);
            // Adds the title right after its page, keeping the two lists index-aligned for the tab
            // mediator.
            titles.add(String.valueOf(item.get(CardUtils.decode(""))));
        }
        // Back on the UI thread, TaskDispatchRunnable kind 1 calls setupViewPager with the filled
        // lists.
        context.runOnUiThread(new TaskDispatchRunnable(1, this, binding));
    }

    // The tabs and their pages, once they are built (TaskDispatchRunnable kind 1).
    public static void setupViewPager(ThreeFragment fragment, FragmentThreeBinding binding) {
        binding.viewpager.setAdapter(new ViewPager2Adapter(fragment.context, fragment.fragments));
        // Keeps two pages on each side of the current one alive, so nearby tabs aren't rebuilt on
        // every swipe.
        binding.viewpager.setOffscreenPageLimit(2);
        // Looks up each tab's title by the same position as its page, which relies on both lists
        // having the same length.
        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(fragment.titles.get(position))).attach();
    }

    // The web page of the config's link in the bottom panel (DispatchRunnable2 kind 1).
    public static void setupBinding(ThreeFragment fragment, FragmentThreeBinding binding) {
        // AgentWeb fills the bottom container with its web view, draws the loading indicator in
        // the accent colour and loads the configured address.
        fragment.mAgentWeb = AgentWeb.with(fragment)
                .setAgentWebParent(binding.bottom, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(fragment.getResources().getColor(R.color.accent))
                .createAgentWeb()
                .ready()
                .go(String.valueOf(FirstActivity.config.get(CardUtils.decode(""))));
    }

    // The header's buttons (IndexedClickListener): downloads and the multi search.
    public static void onViewClick(ThreeFragment fragment, View view) {
        // Any other clicked view, which here is the search card, opens the search screen.
        if (view.getId() == R.id.iconCard) {
            fragment.startActivity(new Intent(fragment.context, DownActivity.class));
        } else {
            fragment.startActivity(new Intent(fragment.context, SearchActivity.class));
        }
    }
}
