/*
 * Plays videos from the source list in FirstActivity.mvsp_api, with the chosen entry tracked by
 * position and its request address held in api. getVideo turns api into a playable address in one
 * of two ways: a background redirect lookup (ResolveVideoTask) or a DownloadTask callback. Either
 * way the result goes through VideoUrlParser into url and then starts the video view. The shared
 * url field is later read by the info dialog's download, open and copy actions. initActivity sets
 * up the bars, player and first source before the first getVideo call, and the lifecycle overrides
 * pass pause, resume and release on to the player.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityRandomBeautiesBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;


import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

import xyz.doikki.videocontroller.component.GestureView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;

import http.DownloadTask;

import parser.VideoUrlParser;

import permission.PermissionUtils;

import xyz.doikki.videocontroller.StandardVideoController;

import com.google.gson.reflect.TypeToken;


import util.Callback;
import utils.CardUtils;
import utils.StoragePaths;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class RandomBeautiesActivity extends BaseActivity<ActivityRandomBeautiesBinding> {
	
	private String api;
	/**
	 * Playable address from the most recent successful parse; null until then, and left unchanged
	 * when a later load fails.
	 */
	private String url;
	/**
	 * Index into FirstActivity.mvsp_api for the current source; it picks the load path in getVideo
	 * and preselects the source dialog's item.
	 */
	private int position = 0;
	private StandardVideoController controller;
	
	/**
	 * Releases the player first so the previous stream stops before the new load, then shows the
	 * loading dialog that both paths dismiss when they finish. The current entry's field decides
	 * which path runs: a redirect lookup off the main thread, or a DownloadTask request.
	 */
	private void getVideo() {
		binding.videoview.release();
		CardUtils.showLoading(context);
		if(String.valueOf(FirstActivity.mvsp_api.get(position).get(stringDecrypt("",97))).contains(stringDecrypt("",97))) {
			new ResolveVideoTask().execute(new String[]{api});
		}else {
			DownloadTask task = new DownloadTask();
			task.url = api;
			task.request().enqueue(new Callback(0) {
				@Override
				public void onSuccess(int code, Object data) {
					// The callback delivers a String array whose second element is handed to the
					// parser; if parsing throws, url keeps its previous value and nothing new
					// plays.
					String[] result = (String[]) data;
					CardUtils.loadingDialog.dismiss();
					try {
						url = VideoUrlParser.parse(result[1]);
						binding.videoview.setUrl(url);
						binding.videoview.start();
					}catch(JsonParseException | NullPointerException e) { e.printStackTrace(); }
				}
				@Override
				public void onFailure(Exception e) {
					// Only the loading dialog is closed on failure, so the player stays released
					// and url is unchanged.
					CardUtils.loadingDialog.dismiss();
				}
			});
		}
	}
	
	void closeActivity(View v) {
		finish();
	}
	
	private void refreshVideo(View v) {
		getVideo();
	}
	
	void openDownloads(View v) {
		startActivity(new Intent(context, DownActivity.class));
	}
	
	/**
	 * Without the permission, this only asks for it and returns, so the user has to tap again
	 * after granting it. Otherwise it creates an Aria task for url. The target path is built from
	 * the storage root, the file_location resource and a timestamp taken at the moment of the tap.
	 */
	private void startDownload(AlertDialog dialog, View v) {
		dialog.dismiss();
		if (!PermissionUtils.hasPermission(context, stringDecrypt("",97))) {
                    MainActivity.getPermission(context);
		}else {
                    Aria.download(context)
				.load(url)
				.ignoreCheckPermissions()
				.ignoreFilePathOccupy()
				.setExtendField(stringDecrypt("",97))
				.setFilePath(StoragePaths.getRootPath() + stringDecrypt("",97) + getString(R.string.file_location) + stringDecrypt("",97) + new SimpleDateFormat(stringDecrypt("",97)).format(new Date()) + stringDecrypt("",97)).create();
                    // The snackbar action opens the same downloads screen as the toolbar item.
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("",97), Snackbar.LENGTH_LONG);
                    snackbar.setAction(stringDecrypt("",97), v2 -> { startActivity(new Intent(context, DownActivity.class)); });
                    snackbar.show(); 
		}
	}
	
	private void openInBrowser(AlertDialog dialog, View v) {
		dialog.dismiss();
		if (url == null) return; // no video loaded yet
		Uri intentUri = Uri.parse(url);
		Intent intent = new Intent();
		// Sends url as the intent data, using an action name from stringDecrypt.
		intent.setAction(stringDecrypt("",97));
		intent.setData(intentUri);
		startActivity(intent);
	}
	
	void copyLink(AlertDialog dialog, View v) {
		dialog.dismiss();
		((ClipboardManager)context.getSystemService(stringDecrypt("",97))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("",97), url));
		Toast.makeText(context, stringDecrypt("",97), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The buttons are wired here because they only exist once the dialog is shown. Replacing their
	 * click listeners also replaces the default dismiss-on-click, which is why every handler calls
	 * dialog.dismiss() itself.
	 */
	void onDialogShow(AlertDialog dialog, DialogInterface v) {
		View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
		positiveButton.setOnClickListener(v2 -> { startDownload(dialog, v2); });
		negativeButton.setOnClickListener(v2 -> { openInBrowser(dialog, v2); });
		neutralButton.setOnClickListener(v2 -> { copyLink(dialog, v2); });
	}
	
	void showInfoDialog(View v) {
		// Round-trips the config entry through Gson (toJsonTree, then fromJson) to get a plain
		// string-keyed map, whatever object type the entry was stored as.
		HashMap<String, Object> configMap = new Gson().fromJson(new Gson().toJsonTree(FirstActivity.config.get(stringDecrypt("",97))), new TypeToken<HashMap<String, Object>>(){}.getType());
		AlertDialog dialog = new MaterialAlertDialogBuilder(context)
			.setPositiveButton(stringDecrypt("",97), null)
			.setNegativeButton(stringDecrypt("",97), null)
			.setNeutralButton(stringDecrypt("",97), null)
			.create();
                dialog.setTitle(String.valueOf(configMap.get(stringDecrypt("",97))));
		dialog.setMessage(String.valueOf(configMap.get(stringDecrypt("",97))));
		dialog.setOnShowListener(di -> onDialogShow(dialog, di));
		dialog.show();
		// The width is changed after show() because the window's attributes are applied at that
		// point. Integer division rounds down first: 1080 px gives 108 * 9 = 972, and 1079 px
		// gives 107 * 9 = 963.
		WindowManager.LayoutParams dialogPrams = dialog.getWindow().getAttributes();
		dialogPrams.width = (int) (getResources().getDisplayMetrics().widthPixels / 10) * 9;
		dialog.getWindow().setAttributes(dialogPrams);
	}
	
	/**
	 * Reads the input two characters at a time; each character's index in the lookup string is a
	 * nibble, high then low, and each pair forms one byte. The first byte is kept as is, and every
	 * later byte is XORed with the previous output byte and with key = mKey ^ 0x22 (97 gives 0x61
	 * ^ 0x22 = 0x43). An odd trailing character is ignored. Any exception is printed and the
	 * method returns "".
	 */
	public static String stringDecrypt(String mData, int mKey) {
		try{
			int len = mData.length() / 2;
			char[] chars = mData.toCharArray();
			byte[] array = new byte[len];
			for(int i = 0; i < len; i++){
				int high = "".indexOf(chars[2 * i]) << 4;
				array[i] = (byte)("".indexOf(chars[2 * i + 1]) | high);
			}
			byte key = (byte)(mKey ^ 0x22);
			byte b = (byte)(array[0] ^ 0);
			array[0] = b;
			for(int i = 1; i < len; i++){
				b = (byte)(b ^ array[i] ^ key);
				array[i] = b;
			}
			return new String(array, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Raw AsyncTask run with a one-element String array holding api; the background step returns
	 * the final address, and onPostExecute plays it.
	 */
	public final class ResolveVideoTask extends AsyncTask {
		
        @Override
        public Object doInBackground(Object[] p1) {
			String[] urls = (String[]) p1;
			String newUrl;
			try{
				// Builds a fresh client on each run, with RequestInterceptor added and redirects
				// enabled, so the response's request URL is the last hop of the redirect chain.
				OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
				RequestInterceptor interceptor = new RequestInterceptor();
				clientBuilder.interceptors().add(interceptor);
				clientBuilder.followRedirects(true);
				OkHttpClient client = clientBuilder.build();
				Request.Builder requestBuilder = new Request.Builder();
				requestBuilder.url(urls[0]);
				Request request = requestBuilder.build();
				// The address reached after following redirects
				newUrl = client.newCall(request).execute().request().url().toString();
			}catch(IOException e){ e.printStackTrace(); newUrl = null;}
			return newUrl;
        }
		
        @Override
        public void onPostExecute(Object _result) {
			// Runs on the main thread, so it can close the dialog and touch the player directly.
			String result = (String)_result;
			CardUtils.loadingDialog.dismiss();
			if(result != null) {
				Log.d(decryptString(""), decryptString("") + result);
				url = VideoUrlParser.parse(result);
				binding.videoview.setUrl(url);
				binding.videoview.start();
			}
        }
		
		/**
		 * Same pair-to-byte decoding as stringDecrypt, but with a fixed key of 14, and the first
		 * byte is XORed with 0x40 before the chain starts.
		 */
		public static String decryptString(String mData) {
			try{
				int len = mData.length() / 2;
				char[] chars = mData.toCharArray();
				byte[] array = new byte[len];
				for(int i = 0; i < len; i++){
					int high = "".indexOf(chars[2 * i]) << 4;
					array[i] = (byte)("".indexOf(chars[2 * i + 1]) | high);
				}
				byte key = (byte)14;
				byte b = (byte)(array[0] ^ 0x40);
				array[0] = b;
				for(int i = 1; i < len; i++){
					b = (byte)(b ^ array[i] ^ key);
					array[i] = b;
				}
				return new String(array, "");
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}
        
    }
	
	@Override
	public void onBackPressed() {
		// The activity handles back only when the video view does not consume it.
		if (!binding.videoview.onBackPressed()) {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		binding.videoview.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		binding.videoview.resume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the player after the base teardown so no playback continues once the activity
		// is gone.
		binding.videoview.release();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0 and 1 are the values onOptionsItemSelected tests for.
		menu.add(0, 0, 0, stringDecrypt("",97)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(0, 1, 0, stringDecrypt("",97)).setIcon(R.drawable.arrow_down).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == 0) {
			// Builds one label per source entry in list order, so a checked index maps straight
			// back to FirstActivity.mvsp_api.
			String[] oldApi = new String[FirstActivity.mvsp_api.size()];
			for(int o = 0; o < FirstActivity.mvsp_api.size(); o++){
				oldApi[o] = String.valueOf(FirstActivity.mvsp_api.get(o).get(stringDecrypt("",97)));
			}
			final RandomBeautiesActivity activity = this;
			AlertDialog dialog = new MaterialAlertDialogBuilder(context)
				.setPositiveButton(stringDecrypt("",97), (dialog1, which) -> {
                // getCheckedItemPosition returns -1 when nothing is checked; in that case api,
                // position and the current video are left as they are.
                int checkedPosition = ((AlertDialog)dialog1).getListView().getCheckedItemPosition();
                if (checkedPosition != -1) {
                    api = String.valueOf(FirstActivity.mvsp_api.get(checkedPosition).get(stringDecrypt("",97)));
                    position = checkedPosition;
                    Toast.makeText(activity, stringDecrypt("",97), Toast.LENGTH_SHORT).show();
                    getVideo();
                }
			})
			.setNegativeButton(stringDecrypt("",97), null)
			.setSingleChoiceItems(oldApi, position, null)
			.create();
			dialog.setTitle(stringDecrypt("",97));
			dialog.show();
		}
		if(item.getItemId() == 1) {
			openDownloads(null);
		}
		return super.onOptionsItemSelected(item);
	}
	
	@SuppressLint({"ResourceAsColor", "SimpleDateFormat"})
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new OnApplyWindowInsetsListener() {
			@Override
			public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
				Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				// Keeps zero padding on three sides and adds the system bar's bottom inset below.
				// The insets are consumed, so child views do not receive them.
				v.setPadding(CardUtils.dpToPx(context, 0), CardUtils.dpToPx(context, 0), CardUtils.dpToPx(context, 0), CardUtils.dpToPx(context, 0) + bars.bottom);
				return WindowInsetsCompat.CONSUMED;
			}
		});
		binding.toolbar.setTitle(stringDecrypt("",97));
		setSupportActionBar(binding.toolbar);
		// Throws if setSupportActionBar left no action bar; the next line relies on that check.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolbar.setNavigationOnClickListener(v -> { closeActivity(v); });
		
		// ExoPlayer is installed as the backend, and the controller with its six components is
		// attached before any URL is set.
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		controller = new StandardVideoController(this);
		controller.addControlComponent(new CompleteView(this));
		controller.addControlComponent(new PrepareView(this));
		controller.addControlComponent(new ErrorView(this));
		controller.addControlComponent(new TitleView(this));
		controller.addControlComponent(new VodControlView(this));
		controller.addControlComponent(new GestureView(this));
		binding.videoview.setVideoController(controller);
		
		// Starts on the first source, matching position's initial 0; if the list is empty, the
		// exception is printed and api stays null.
		try{
			api = String.valueOf(FirstActivity.mvsp_api.get(0).get(stringDecrypt("",97)));
		}catch(IndexOutOfBoundsException e) { e.printStackTrace(); }
		
		// Called only after api is assigned, because getVideo passes api to both load paths.
		getVideo();
		
		binding.button1.setOnClickListener(v -> { refreshVideo(v); });
		binding.button2.setOnClickListener(v -> { showInfoDialog(v); });
	}
}
