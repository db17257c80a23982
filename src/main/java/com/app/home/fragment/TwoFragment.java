/*
 * Shows a header, two shortcut cards and a tabbed ViewPager2 of app lists built from
 * FirstActivity's static data. onInitView fills in the header and card clicks right away, then
 * queues buildAppList on a single background thread. buildAppList makes one AppListFragment and
 * one title per lanzou entry, then posts initViewPager back to the UI thread. There, the pager
 * adapter and TabLayoutMediator are attached, with bindTabTitle reading the titles by position.
 */
package com.app.home.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.media.DownActivity;
import com.app.media.FirstActivity;
import com.app.media.SearchAppActivity;
import com.app.wzrjk.adapter.ViewPager2Adapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentTwoBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import utils.CardUtils;

public class TwoFragment extends BaseFragment<FragmentTwoBinding> {
	private List<Fragment> mFragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	private ViewPager2Adapter mAdapter;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	@Override
	public void onInitView(Bundle savedInstanceState,
							  FragmentTwoBinding binding,
							  FragmentActivity requireActivity) {

		// Both texts come from FirstActivity.config under keys decoded with seed 102; a missing
		// key shows the text "null".
		binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",102))));
		binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",102))));
		CardUtils.setCornerRadii(context, binding.cardOne,12,12,0,0);
		CardUtils.setCornerRadii(context, binding.cardTwo,24,24,24,24);


		// The list is built off the UI thread, and because the executor has a single thread,
		// repeated calls run one after another.
		executor
				.execute(() -> buildAppList(binding));


		binding.iconCard.setOnClickListener(v -> startActivity(new Intent(context, DownActivity.class)));
		binding.searchCard.setOnClickListener(v -> startActivity(new Intent(context, SearchAppActivity.class)));

	}

	@Override
	public void lazyLoad() {

	}


	private void buildAppList(FragmentTwoBinding binding) {
		// a recreated view builds its tabs again
		mFragments.clear();
		titles.clear();

		for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
			// Each value is converted to JSON and parsed back, so whatever shape it had becomes an
			// ArrayList of HashMaps before the fragment gets it together with its title and index.
			mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("",102))), i, new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("",102))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType())));
			// Titles are added in the same loop as the fragments, so titles.get(i) always names
			// fragment i.
			titles.add(
					String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("",102)))
			);

		}

		// This is posted only after the loop ends, so the pager never sees a half-built list.
		context.runOnUiThread(() -> initViewPager(binding));

	}


	/**
	 * 初始化 ViewPager2 及其适配器
	 * 设置 ViewPager2 和 TabLayout 的联动
	 * 支持预加载相邻页面
	 *
	 */

	public void initViewPager(FragmentTwoBinding binding) {

		mAdapter = new ViewPager2Adapter(context, mFragments);
		binding.viewpager.setAdapter(mAdapter);

		// 设置ViewPager2预加载当前页面的前后各2个页面
		binding.viewpager.setOffscreenPageLimit(2);

		// 设置ViewPager2和TabLayout的联动
		new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> bindTabTitle(tab, position)).attach();

	}

	/**
	 * 将标签标题绑定到Tab
	 *
	 * @param tab      标签页
	 * @param position 标签页位置
	 */

	public void bindTabTitle(TabLayout.Tab tab, int position) {

		// This works only while titles is at least as long as the adapter's fragment count, which
		// buildAppList ensures by filling both lists together.
		tab.setText(titles.get(position));

	}



	/**
	 * Uses the same decoding scheme as ToolFragment, but s = seed ^ 107 (13 for seed 102), and the
	 * first byte is XORed with 0, so it stays unchanged.
	 */
	public static String stringDecrypt(String data, int seed) {
		String code = "";
		try {
			int length = data.length()/2;
			char[] chars = data.toCharArray();
			byte[] bytes = new byte[length];
			String hexWord = "";
			for (int i=0;i<bytes.length;i++){
				hexWord = ""+chars[i*2];
				byte b = (byte) "".indexOf(hexWord);
				bytes[i] = (byte) (b << 4);
				hexWord = ""+chars[i*2+1];
				b = (byte) "".indexOf(hexWord);
				bytes[i] |= b;
			}
			byte s = (byte) (seed ^ 107);
			bytes[0] ^= 0;
			for (int i = 1; i < bytes.length; i++) {
				bytes[i] ^= bytes[i - 1] ^ s;
			}
			code = new String(bytes,"");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}


}
