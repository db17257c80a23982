/*
 * Searches for games by loading a results page into an off-screen HtmlWebView and turning its HTML
 * into cards. startSearch builds the query URL, and the HtmlWebView callback hands the page source
 * to onQueryTextSubmit, which parses it on one background thread in updateList. The parsed rows
 * replace listmap on the UI thread, and refreshList rebuilds a three-column staggered grid.
 * Clicking a card opens GameBrowserActivity with a URL built from that row. A loading dialog
 * covers the time from the request until parsing starts.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.adapter.GameAdapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ActivityGameSearchBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.CardUtils;
import webview.HtmlWebView;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {

	/**
	 * Rows of the current results. The list is replaced as a whole after each parse, and
	 * showDetail reads it by adapter position.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	private HtmlWebView webView;

	/**
	 * A single worker thread, so pages are parsed one at a time in the order they arrive.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	// Parses the loaded page off the UI thread.
	boolean onQueryTextSubmit(String text) {
		executor.execute(() -> updateList(text));
		return true;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		// Pads the list 15dp on the sides, 41dp at the top, and 15dp plus the system bar's bottom
		// inset at the bottom; for example, a 48px navigation bar adds 48px. Returning CONSUMED
		// stops the insets from reaching child views.
		ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new OnApplyWindowInsetsListener(){
				
				@Override
				@NonNull
				public final WindowInsetsCompat onApplyWindowInsets(final @NonNull View _v, final @NonNull WindowInsetsCompat _insets) {
					Insets bars = _insets.getInsets(WindowInsetsCompat.Type.systemBars());
					_v.setPadding(CardUtils.dpToPx(context, 15), CardUtils.dpToPx(context, 41), CardUtils.dpToPx(context, 15), CardUtils.dpToPx(context, 15) + bars.bottom);
					return WindowInsetsCompat.CONSUMED;
				}
			});
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 64));
		binding.toolbar.setNavigationOnClickListener(v -> navigateBack(v));
		
		webView = new HtmlWebView(this);
		// A cache this large keeps bound item views instead of recycling them.
		binding.rv.setItemViewCacheSize(9999);
		binding.textInputEditText1.addTextChangedListener(new TextWatcher() {
		
				@Override
				public final void beforeTextChanged(final CharSequence _charSeq, final int _start, final int _count, final int _after) {
					
				}
				
				@Override
				public final void onTextChanged(final CharSequence _charSeq, final int _start, final int _before, final int _count) {
					// Typing clears the error that startSearch sets for an empty query.
					binding.textInputLayout1.setErrorEnabled(false);
				}
				
				@Override
				public final void afterTextChanged(final Editable _editable) {
					
				}
			});
		
		binding.fab.setOnClickListener(v -> startSearch(v));
		
		// The callback receives the page HTML, not the typed text, and passes it to the parser.
		webView.setHtmlCallback(html -> onQueryTextSubmit(html));
		
	}
	
	
	private void navigateBack(View v) {
		
		onBackPressed();
	}
	
	
	private void startSearch(View v) {
		// String.valueOf turns a null Editable into the text "null", so only an empty field counts
		// as empty.
		if (!TextUtils.isEmpty(String.valueOf((binding.textInputEditText1.getText())))) {
			CardUtils.showLoading(context);
			// The query is percent-encoded with Uri.encode and appended to the base URL; the
			// loading dialog stays open until updateList dismisses it.
			webView.loadUrl(stringDecrypt("", 64) + Uri.encode(String.valueOf(binding.textInputEditText1.getText())));
		}
		else {
			binding.textInputLayout1.setErrorEnabled(true);
			binding.textInputLayout1.setError(stringDecrypt("", 64));
		}
	}
	
	
	void showDetail(View view, HashMap map, int position) {
		Intent i = new Intent();
		// Builds the target URL from a prefix plus one field of the clicked row. position indexes
		// listmap, which is only replaced just before a new adapter is attached.
		i.putExtra(stringDecrypt("", 64), stringDecrypt("", 64) + listmap.get(position).get(stringDecrypt("", 64)));
		i.setClass(context, GameBrowserActivity.class);
		startActivity(i);
	}
	
	
	private void refreshList() {
		BaseAdapter n_adapter = new GameAdapter(listmap);
		n_adapter.setOnItemClickListener((view, position, map) -> showDetail(view, (HashMap) map, position));
		// Animates the swap of layout manager and adapter.
		TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
		{
			// (int)6/2 evaluates to 3 columns.
			binding.rv.setLayoutManager(new StaggeredGridLayoutManager((int)6/2, StaggeredGridLayoutManager.VERTICAL));
			binding.rv.setAdapter(n_adapter);
		}
		
	}
	
	
	public void updateList(String s) {
		// Dismissed before parsing starts, so the dialog closes even if parsing throws.
		CardUtils.loadingDialog.dismiss();
		try {
			ArrayList<HashMap<String, Object>> items = new ArrayList<>();
			// The HTML is rewritten twice with CardUtils.replace and then cut by String.split,
			// which takes a regular expression, into one chunk per entry.
			String[] list = CardUtils.replace(CardUtils.replace(s, stringDecrypt("", 64), stringDecrypt("", 64)), stringDecrypt("", 64), stringDecrypt("", 64)).split(stringDecrypt("", 64));
			for(final String item : list) {
				HashMap<String, Object> _item = new HashMap<>();
				
				// Each chunk yields a map of three fields, each taken by replacing parts of the
				// chunk; the String.replace call on the second field matches literally, unlike
				// split.
				_item.put(stringDecrypt("", 64), CardUtils.replace(item, stringDecrypt("", 64), stringDecrypt("", 64)));
				_item.put(stringDecrypt("", 64), CardUtils.replace(CardUtils.replace(item, stringDecrypt("", 64), stringDecrypt("", 64)), stringDecrypt("", 64), stringDecrypt("", 64)).replace(stringDecrypt("", 64), stringDecrypt("", 64)));
				_item.put(stringDecrypt("", 64), CardUtils.replace(CardUtils.replace(item, stringDecrypt("", 64), stringDecrypt("", 64)), stringDecrypt("", 64), stringDecrypt("", 64)));
				
				items.add(_item);
			}
			// Both runnables go through the same UI queue in order, so listmap is set before
			// refreshList reads it; items must be effectively final for the lambda.
			runOnUiThread(() -> listmap = items);
			runOnUiThread(() -> refreshList());
		} catch (Exception e) {
			// On failure listmap and the grid keep the previous results.
			e.printStackTrace();
		}
	}
	// Decodes a hex-encoded string whose bytes are XOR-chained with the key.
	public static String stringDecrypt(String str, int key) {
		try{
				int LEN = str.length() / 2;
				char[] items = str.toCharArray();
				byte[] rs = new byte[LEN];
				for (int i = 0; i < LEN; i++) {
					rs[i] = (byte) (("".indexOf(items[i * 2]) << 4) | "".indexOf(items[i * 2 + 1]));
				}
				// With key 64, k = 64 ^ 0xa = 74, and the first byte is masked with 0x33 instead.
				byte k = (byte) (key ^ 0xa);
				rs[0] = (byte) (rs[0] ^ 0x33);
				for (int i = 1; i < rs.length; i++) {
					// Each byte is combined with the previous byte after that byte is already
					// decoded, so decoding must run from first to last.
					rs[i] = (byte) (rs[i] ^ rs[i - 1] ^ k);
				}
				return new String(rs, "");
					} catch (Exception e) {
				e.printStackTrace();
			}
		return "";
	}
}
