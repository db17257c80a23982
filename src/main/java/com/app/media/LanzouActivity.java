/*
 * Shows one tab for each entry of FirstActivity.lanzou inside a ViewPager2 that is linked to a
 * TabLayout. Each tab is backed by an AppListFragment built from that entry. initActivity styles
 * the system bars and wires the back button and card corners. It then calls initData, which fills
 * the fragment and title lists and attaches the adapter and the tab mediator.
 */
package com.app.media;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.wzrjk.adapter.ViewPager2Adapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityLanzouBinding;
import com.app.home.fragment.AppListFragment;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import utils.CardUtils;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding>  {
	
	

	/**
	 * Runs parallel to titles: fragment i and title i come from the same lanzou entry. The tab
	 * mediator looks up titles by page position, so both lists must keep the same length and
	 * order.
	 */
	private List<Fragment> mFragments = new ArrayList<>();
	
	private ViewPager2Adapter mAdapter;
	
	List<String> titles = new ArrayList<>();
	
	private void initData() {
		for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
			// The Gson round trip (toJson, then fromJson) re-types the entry's untyped value as an
			// ArrayList of HashMap<String,Object> for the fragment. The loop index i is passed in
			// as the fragment's position.
			mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get((int)i).get(stringDecrypt("", 62))), (int)i, (ArrayList) new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get((int)i).get(stringDecrypt("", 62))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType())));
			titles.add(String.valueOf(FirstActivity.lanzou.get((int)i).get(stringDecrypt("", 62))));
		}
		// The adapter needs a FragmentActivity, so context must be one or this cast throws
		// ClassCastException.
		mAdapter = new ViewPager2Adapter((FragmentActivity) context, mFragments);
		binding.viewpager.setAdapter(mAdapter);
		// Keeps every page alive so switching tabs never recreates a fragment. ViewPager2 rejects
		// a limit of 0, so lanzou must hold at least one entry.
		binding.viewpager.setOffscreenPageLimit(mFragments.size());
		new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get((int)position))).attach();
	}

	@Override
	public void initActivity(Bundle _savedInstanceState) {
		// status bar styling
		final ImmersionBar statusBar = ImmersionBar.with(this);
		statusBar.fitsSystemWindows(true);
		statusBar.statusBarColor(R.color.defaultStatusBar);
		statusBar.transparentNavigationBar();
		statusBar.statusBarDarkFont(false);
		// 33 is UI_MODE_NIGHT_YES (0x20) combined with UI_MODE_TYPE_NORMAL (0x01). Navigation
		// icons are dark unless the device is in night mode with a normal UI type.
		statusBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		statusBar.init();
		
		binding.back.setOnClickListener(v -> onBackPressed());
		
		CardUtils.setCornerRadii(context,binding.cardOne,18,18,0,0);
		CardUtils.setCornerRadii(context,binding.cardTwo,24,24,24,24);
		// Runs last, after the bars, back button and cards are set up.
		initData();
	}
	
	// Decodes an encoded string constant
	public static java.lang.String stringDecrypt(java.lang.String string, int key) {
		try {
			// Each pair of input characters yields one byte, with the high nibble taken from the
			// first character's position in the lookup string. An odd trailing character is
			// ignored.
			int strLen = string.length() / 2;
			char[] strChars = string.toCharArray();
			byte[] bytes = new byte[strLen];
			for (int i = 0; i < strLen; i++) bytes[(int)i] = (byte)("".indexOf((char)strChars[(int)(i*2)]) << 4 | "".indexOf((char)strChars[(int)(1+i*2)]));
			// With key 62 (0x3E), the key byte is 0x33 ^ 0x3E = 0x0D.
			byte key_byte = (byte)(0x33^key);
			byte b = (byte)(bytes[0]^0x0b);
			bytes[0] = b;
			// Chained XOR: each decoded byte is the previous decoded byte XOR the raw byte XOR the
			// key byte. Bytes must therefore be decoded in order from the first.
			for (int j = 1; j < strLen; j++) {
				b = (byte)(b^bytes[(int)j]^key_byte);
				bytes[(int)j] = b;
			}
			return new String(bytes,"");
			
		}catch(Exception e){
			// Any exception is logged, and the method falls through to return an empty string.
			e.printStackTrace(); 
			
		}
		return "";
	}
	

}
