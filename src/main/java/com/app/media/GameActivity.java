/*
 * Shows a collapsing-toolbar screen with six tabs, each backed by a GameFragment that receives one
 * URL through its arguments Bundle. initActivity fills the parallel titles and urls lists, builds
 * one fragment per URL and hands them to a ViewPager2 adapter. TabLayoutMediator then labels each
 * tab from titles by its position. A search icon in the options menu opens GameSearchActivity, and
 * all literal text comes from stringDecrypt.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.wzrjk.adapter.ViewPager2Adapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityGameBinding;
import com.app.home.fragment.GameFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends BaseActivity<ActivityGameBinding> {

	/**
	 * Filled once in initActivity; each fragment's index is its page and tab position.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	/**
	 * Must hold at least as many entries as fragments, because setTabTitle indexes it by page
	 * position.
	 */
	private List<String> titles = new ArrayList<>();
	private List<String> urls = new ArrayList<>();

	
	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		// Dark icons are used unless the whole uiMode value equals 33 exactly, so any other
		// combination of mode bits keeps dark icons.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 95));
		binding.toolbar.setNavigationOnClickListener(v -> navigateBack(v));
		
		titles.add(stringDecrypt("", 95));
		titles.add(stringDecrypt("", 95));
		titles.add(stringDecrypt("", 95));
		titles.add(stringDecrypt("", 95));
		titles.add(stringDecrypt("", 95));
		titles.add(stringDecrypt("", 95));
		
		urls.add(stringDecrypt("", 95));
		urls.add(stringDecrypt("", 95));
		urls.add(stringDecrypt("", 95));
		urls.add(stringDecrypt("", 95));
		urls.add(stringDecrypt("", 95));
		urls.add(stringDecrypt("", 95));
		

		
		  // Builds one fragment per URL; the double cast gives back the same count, so six pages
		  // are built.
		  for (int i = 0; i < (int)((double)(urls.size())); i++) {
			Bundle bundle = new Bundle();
			bundle.putString(stringDecrypt("", 95), urls.get((int)i));
			Fragment f = new GameFragment();
			f.setArguments(bundle);
			fragments.add(f);
		}
		ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
		// A limit equal to the page count keeps every page alive once it is created, so fragments
		// are not recreated while swiping.
		binding.viewpager.setOffscreenPageLimit(fragments.size());
		binding.viewpager.setAdapter(adapter);
		// attach() must come after setAdapter; the mediator then creates one tab per adapter item
		// and calls setTabTitle for each.
		new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> {
			setTabTitle(tab, position);
		}).attach();
	}
	
	public void navigateBack(View v) {
		
		onBackPressed();
	}
	
	
	private void setTabTitle(TabLayout.Tab tab, int position) {
		tab.setText(titles.get(position));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the id that onOptionsItemSelected checks, and SHOW_AS_ACTION_ALWAYS keeps
		// the icon in the toolbar.
		menu.add(0, 0, 0, stringDecrypt("", 95)).setIcon(R.drawable.ic_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 0) {
			startActivity(new Intent(context, GameSearchActivity.class));
		}
		// super still runs after the search screen is started, so base handling applies to every
		// item.
		return super.onOptionsItemSelected(item);
	}
	
	// Decodes a hex-encoded string whose bytes are XOR-chained with the key.
	public static String stringDecrypt(String str, int key) {
		try{
				// Each pair of characters becomes one byte, high nibble first, taken from each
				// character's position in the lookup string; an odd trailing character is dropped.
				int LEN = str.length() / 2;
				char[] items = str.toCharArray();
				byte[] rs = new byte[LEN];
				for (int i = 0; i < LEN; i++) {
					rs[i] = (byte) (("".indexOf(items[i * 2]) << 4) | "".indexOf(items[i * 2 + 1]));
				}
				// With key 95, k = 0x5f ^ 0x7b = 0x24.
				byte k = (byte) (key ^ 0x7b);
				rs[0] = (byte) (rs[0] ^ 0x72);
				// rs[i - 1] is already decoded when byte i is processed, so each output byte
				// depends on the decoded byte before it.
				for (int i = 1; i < rs.length; i++) {
					rs[i] = (byte) (rs[i] ^ rs[i - 1] ^ k);
				}
				return new String(rs, "");
					} catch (Exception e) {
				// Any exception is logged, and an empty string is returned instead.
				e.printStackTrace();
			}
		return "";
	}
}
