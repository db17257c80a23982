/*
 * Shows a two-column staggered grid whose items come from text handed back by an HtmlWebView
 * rather than from a direct download. lazyLoad starts a refresh, reload loads a URL built from url
 * and page, and the web view's HTML callback passes the text to parseResponse. That method splits
 * the text into three-entry maps, builds a fresh HcWallAdapter and ends the refresh. url is kept
 * in the arguments so that it survives when the system recreates the fragment.
 */
package com.app.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.adapter.HcWallAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentWallBinding;
import com.google.gson.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import utils.CardUtils;
import webview.HtmlWebView;

import java.util.ArrayList;
import java.util.HashMap;

public class HcWallFragment extends BaseFragment<FragmentWallBinding> {
	private HtmlWebView web;
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
	private int page = 1;
	private String url;
	
	/**
	 * The framework uses this constructor when it recreates the fragment, and onCreate then
	 * restores url from the arguments.
	 */
	public HcWallFragment() {
	}

	public HcWallFragment(String url) {
		this.url = url;
		Bundle args = new Bundle();
		args.putString("url", url);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requireArguments throws IllegalStateException when no arguments were set, so either
		// constructor path must supply them.
		url = requireArguments().getString("url");
	}
	
	@Override
	public void onInitView(Bundle savedInstanceState, FragmentWallBinding bind, FragmentActivity context) {
		web = new HtmlWebView(this.context);
		bind.rv.setItemViewCacheSize(9999);
		bind.srl.setOnRefreshListener(refreshlayout -> reload(refreshlayout));
		// Every text the web view returns goes through parseResponse with this binding.
		web.setHtmlCallback(attr -> parseResponse(bind, attr));
	}
	
	@Override
	public void lazyLoad() {
		// autoRefresh fires the refresh listener, which calls reload.
		binding.srl.autoRefresh();
	}
	
	public void reload(RefreshLayout refreshlayout) {
		page = 1;
		// The URL is a prefix, url, a separator, the page number and a suffix joined in order, and
		// page is always 1 here.
		web.loadUrl(stringDecrypt("", 74) + url + stringDecrypt("", 74) + page + stringDecrypt("", 74));
	}
	
	private boolean parseResponse(FragmentWallBinding bind, final String attr) {
		// A null or empty result ends the refresh as failed and leaves the grid as it was.
		if (TextUtils.isEmpty(attr)) {
			bind.srl.finishRefresh(false);
		} else {
			try {
				// Clearing first means each response replaces the items rather than adding to
				// them.
				list.clear();
				String vodlist = CardUtils.replace(attr, stringDecrypt("", 74), "");
				String[] a = vodlist.split(stringDecrypt("", 74));
				if (a.length != 0) {
					for (String s : a) {
						HashMap<String, Object> map = new HashMap<>();
						map.put(stringDecrypt("", 74), CardUtils.replace(s, stringDecrypt("", 74), stringDecrypt("", 74)));
						map.put(stringDecrypt("", 74), CardUtils.replace(s, stringDecrypt("", 74), stringDecrypt("", 74)));
						map.put(stringDecrypt("", 74), CardUtils.replace(s, stringDecrypt("", 74), stringDecrypt("", 74)));
						
						list.add(map);
					}
				}
				
				/**
				 * RecyclerView滚动动画开始
				 */
				TransitionManager.beginDelayedTransition(bind.rv, new AutoTransition());
				// A new adapter is set for each response instead of notifying the old one.
				final BaseAdapter adapter = new HcWallAdapter(list);
				adapter.setOnItemClickListener((view, position, info) -> onItemClick(view, (HashMap<String, Object>) info, position));
				
				//Adapter动画
				StaggeredGridLayoutManager layoutlg = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
				// With GAP_HANDLING_NONE, items are not moved between columns to fill gaps.
				layoutlg.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
				bind.rv.setLayoutManager(layoutlg);
				bind.rv.setItemAnimator(new DefaultItemAnimator());
				bind.rv.setAdapter(adapter);
				
				bind.srl.finishRefresh(true);
			} catch (JsonParseException | NullPointerException e) {
				e.printStackTrace();
				// Only JsonParseException and NullPointerException are caught here; any other
				// exception escapes to the web view callback.
				bind.srl.finishRefresh(false);
			}
		}
		// Returns true on every path, including failures.
		return true;
	}
	
	private static void onItemClick(View view, HashMap<String, Object> info, int position) {
	
	}
	
	/**
	 * The seed is base ^ 0x5d and the first byte is XORed with 0x27; base 74 gives 0x4A ^ 0x5D =
	 * 0x17.
	 */
	public static String stringDecrypt(String media, int base) {
		try {
			String str = "";
			
			//计算字节长度
			int kytes = media.length() / 2;
			byte[] bytes = new byte[kytes];
			
			//解码
			char[] temp = media.toCharArray();
			for (int i = 0; i < kytes; i++) {
				int ups = str.indexOf(temp[2 * i]) << 4;
				int lows = str.indexOf(temp[2 * i + 1]);
				int lastnum = ups | lows;
				bytes[i] = (byte) lastnum;
			}
			
			//密钥
			byte keyseed = (byte) (base ^ 0x5d);
			
			//操作
			byte keynumber = (byte) (bytes[0] ^ 0x27);
			bytes[0] = keynumber;
			for (int i = 1; i < bytes.length; i++) {
				keynumber = (byte) (keynumber ^ bytes[i] ^ keyseed);
				bytes[i] = keynumber;
			}
			String getstring = new String(bytes, "");
			
			//返回字符串
			return getstring;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
}
