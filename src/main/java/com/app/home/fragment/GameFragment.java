/*
 * Shows a paged list downloaded over HTTP from a URL template taken from the fragment arguments,
 * with pull-to-refresh and load-more. A refresh resets page to 1 and downloads on a new
 * single-thread executor, then queues PageParseRunnable on that same executor before shutting it
 * down. Load more downloads the next page, splits the text into three-entry maps, appends them to
 * listmap and posts ListUpdateRunnable to the UI thread. Both paths share page, which is put into
 * the URL and rolled back when load more fails.
 */
package com.app.home.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentMovieBinding;
import com.google.android.material.snackbar.Snackbar;
import callbacks.ListUpdateRunnable;
import callbacks.PageParseRunnable;
import callbacks.RetryClickListener;
import http.DownloadTask;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import util.Callback;
import utils.CardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameFragment extends BaseFragment<FragmentMovieBinding> {
	private String url;
	/**
	 * Holds rows from every page loaded so far; each load-more batch is appended only after the
	 * whole batch has been built.
	 */
	public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Holds only the latest load-more batch and is cleared at the start of each successful
	 * load-more response.
	 */
	public ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	private int page = 1;
	
	@Override
	public void onInitView(Bundle savedInstanceState, FragmentMovieBinding bind, FragmentActivity context) {
		// A very large cache keeps almost every item view bound instead of recycling it.
		bind.rv.setItemViewCacheSize(9999);
		if (getArguments() != null) {
			// Refresh and load more both call replace on url, so they need it to be set here.
			url = getArguments().getString(stringDecrypt("", 88));
		}
		bind.srl.setOnRefreshListener(refreshlayout -> refresh(bind, refreshlayout));
		bind.srl.setOnLoadMoreListener(refreshlayout -> loadMore(bind, refreshlayout));
		// A delay of zero fires the refresh listener at once, so the first page loads as soon as
		// the view is set up.
		bind.srl.autoRefresh(0);
	}
	
	@Override
	public void lazyLoad() {
	
	}
	
	private void refresh(FragmentMovieBinding bind, RefreshLayout refreshlayout) {
		page = 1;
		// A new executor is made for each refresh and kept alive until the callback, so parsing
		// runs on the same background thread.
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		executorService.execute(() -> loadPage(bind, executorService));
	}
	
	public void loadPage(FragmentMovieBinding bind, ExecutorService executorService) {
		DownloadTask build = new DownloadTask();
		// The current page number replaces a placeholder in the template, so page 3 puts "3" into
		// the URL.
		build.url = url.replace(stringDecrypt("", 88), String.valueOf(page));
		build.addHeader(stringDecrypt("", 88), stringDecrypt("", 88));
		build.addHeader(stringDecrypt("", 88), stringDecrypt("", 88));
		build.build().enqueue(new Callback(1) {
			@Override
			public void onSuccess(int what, final Object obj) {
				final String str = (String) obj;
				// The indicator reports success once the download succeeds, whatever the later
				// parse does.
				bind.srl.finishRefresh(true);
				executorService.execute(new PageParseRunnable(GameFragment.this, str, bind));
				// shutdown still runs the parse task that was already queued and then lets the
				// thread end, so no idle thread is left after a refresh.
				executorService.shutdown();
			}
			
			@Override
			public void onFailure(Exception ex) {
				// On failure the list is left untouched, and the executor is released because
				// nothing more is queued on it.
				bind.srl.finishRefresh(false);
				executorService.shutdown();
			}
			
			public String decrypt(String media) {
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
					byte keyseed = (byte) 52;
					
					//操作
					byte keynumber = (byte) (bytes[0] ^ 0x12);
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
		});
	}
	
	private void loadMore(FragmentMovieBinding bind, RefreshLayout refreshlayout) {
		// page is raised before the request so the URL asks for the next page.
		page++;
		DownloadTask build = new DownloadTask();
		build.url = url.replace(stringDecrypt("", 88), String.valueOf(page));
		build.addHeader(stringDecrypt("", 88), stringDecrypt("", 88));
		build.addHeader(stringDecrypt("", 88), stringDecrypt("", 88));
		build.build().enqueue(new Callback(1) {
			@Override
			public void onSuccess(int what, Object obj) {
				String str = (String) obj;
				bind.getRoot().finishLoadMore(true);
				try {
					morelistmap.clear();
					// The response is normalised by two replacements and then split into one
					// string per record.
					String vodlist = CardUtils.replace(CardUtils.replace(str, decrypt(""), decrypt("")), decrypt(""), decrypt(""));
					String[] a = vodlist.split(decrypt(""));
					// A response made only of separators splits into an empty array, and that
					// batch is skipped.
					if (a.length != 0) {
						for (String s : a) {
							HashMap<String, Object> map = new HashMap<>();
							map.put(decrypt(""), CardUtils.replace(s, decrypt(""), decrypt("")));
							map.put(decrypt(""), CardUtils.replace(CardUtils.replace(s, decrypt(""), decrypt("")), decrypt(""), decrypt("")).replace(decrypt(""), decrypt("")));
							map.put(decrypt(""), CardUtils.replace(CardUtils.replace(s, decrypt(""), decrypt("")), decrypt(""), decrypt("")));
							
							morelistmap.add(map);
						}
						// Appending after the loop means an exception partway through leaves
						// listmap without any part of this batch.
						listmap.addAll(morelistmap);
					}
					
					// context is the base class activity; the list refresh is posted there so view
					// changes happen on the UI thread.
					context.runOnUiThread(new ListUpdateRunnable(0, GameFragment.this, bind));
					
				} catch (Exception e) {
					e.printStackTrace();
					// Rolling back page on a parse error makes the next load more ask for the same
					// page again.
					page--;
					Snackbar snackbar = Snackbar.make(bind.getRoot(), decrypt(""), Snackbar.LENGTH_LONG);
					snackbar.setAction(decrypt(""), new RetryClickListener());
					snackbar.show();
				}
			}
			
			@Override
			public void onFailure(Exception ex) {
				bind.getRoot().finishLoadMore(false);
				// Same rollback as the parse error path, so a failed page is requested again.
				page--;
			}
			
			// Each pair of input characters becomes one byte, using the index of each character in
			// the alphabet string as high and low nibble. The first byte is XORed with a constant,
			// and each later byte with the previous output byte and keyseed, so every output byte
			// depends on all those before it. Any exception returns an empty string.
			public String decrypt(String media) {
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
					byte keyseed = (byte) 83;
					
					//操作
					byte keynumber = (byte) (bytes[0] ^ 0x3f);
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
		});
	}
	
	/**
	 * Same pair-and-chain scheme as the callback helpers, but the seed comes from base: base 88
	 * gives 0x58 ^ 0x27 = 0x7F.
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
			byte keyseed = (byte) (base ^ 0x27);
			
			//操作
			byte keynumber = (byte) (bytes[0] ^ 0x2a);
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
