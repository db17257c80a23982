/*
 * Starting screen that styles the system bars, shows a loading dialog and fetches one encrypted
 * configuration from urls[0]. On success the response is decrypted, unwrapped through nested JSON
 * maps, decoded and decrypted again, and the result becomes the public static config map and the
 * static lists copied out of it. It then fills the header image and texts, parses duration and
 * starts a one-second Timer that posts FirstPageRunnable to the UI thread. A failed request or a
 * caught parse error increments tries, which decides between finishing the task and offering
 * showSourceDialog.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityFirstBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import crypto.Decryptor;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import http.DownloadTask;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import util.Callback;
import utils.CardUtils;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
	
	/**
	 * loadDialog is taken from CardUtils.loadingDialog right after showLoading and before
	 * makeHttpRequest, because both callbacks call loadDialog.dismiss().
	 */
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(FirstActivity.this);
		MaterialButton materialbutton1 = binding.materialbutton1;
		// The top margin is applied only when the binding has the button, so the rest of the bar
		// setup still runs without it.
		if (materialbutton1 != null) {
			immersionBar.titleBarMarginTop(materialbutton1);
		}
		immersionBar.statusBarColor(android.R.color.transparent);
		immersionBar.transparentNavigationBar();
		// Dark status-bar text and dark navigation icons are chosen by the same test: the raw
		// uiMode value being different from 33.
		immersionBar.statusBarDarkFont(FirstActivity.this.getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(FirstActivity.this.getResources().getConfiguration().uiMode != 33);
		// init() applies the settings collected on the builder above.
		immersionBar.init();
		CardUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		CardUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
		CardUtils.showLoading(context);
		loadDialog = CardUtils.loadingDialog;
		makeHttpRequest(urls[0]);
	}
	
	/**
	 * Holds one URL, so index 0 is the only valid source for makeHttpRequest and showSourceDialog.
	 */
	private String[] urls = {stringDecrypt("",74)};
	
	/**
	 * Six titles are declared, but showSourceDialog shows only titles[0], paired with urls[0].
	 */
	private String[] titles = {stringDecrypt("",74), stringDecrypt("",74), stringDecrypt("",74), stringDecrypt("",74), stringDecrypt("",74), stringDecrypt("",74)};
	private AlertDialog loadDialog;
	/**
	 * Builds and shows a non-cancelable square dialog from R.layout.loading and stores it in
	 * loadDialog, replacing any earlier reference.
	 */
	private void LoadingDialog(final Context context)
	{
		// Hiding the keyboard needs a focused view; if getCurrentFocus() returns null the
		// NullPointerException is caught and the dialog is still built.
		try {
			((InputMethodManager)context.getSystemService(stringDecrypt("",74))).hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}catch(Exception e){
			e.printStackTrace();
		}
		loadDialog = new MaterialAlertDialogBuilder(context).create();
		View inflate = View.inflate(context,R.layout.loading,null);
		loadDialog.setView(inflate);
		loadDialog.setCancelable(false);
		// show() comes first; the size, dim and animation are then read from and written back to
		// the shown dialog's window.
		loadDialog.show();
		Objects.requireNonNull(loadDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.parseColor(stringDecrypt("",74))));
		WindowManager.LayoutParams lp = loadDialog.getWindow().getAttributes();
		// Integer division runs first: a 1080 px wide screen gives 1080/5=216, then 216*3=648 px
		// for both width and height.
		lp.width = ((context.getResources().getDisplayMetrics().widthPixels) / 5) * 3;
		lp.height = ((context.getResources().getDisplayMetrics().widthPixels) / 5) * 3;
		lp.dimAmount = (float)0.6;
		loadDialog.getWindow().setAttributes(lp);
		loadDialog.getWindow().setWindowAnimations(R.style.ClockDialogAnim);
	}
	
	// Decodes a hex string whose bytes are chained with XOR
	public static String stringDecrypt(String _es, int stringda){
		try{
			// Two characters make one byte, so a trailing odd character is ignored; an empty input
			// makes bytes[0] below throw, and the catch returns an empty string.
			int length = _es.length() / 2;
			char[] chars = _es.toCharArray();
			byte[] bytes = new byte[length];
			for (int index = 0; index < length; index++) {
				int pos = index * 2;
				// Each character's position in the lookup alphabet is one nibble: the first of the
				// pair is shifted into the high four bits and ORed with the second.
				int high = "".indexOf(chars[pos]) << 4;
				bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
			}
			// The first byte is XORed with 0x75 and each later byte with the previous decoded byte
			// and the key, so the loop must run front to back; with stringda 74 the key is
			// 0x4A^0x76=0x3C, and raw bytes 0x10, 0x20 become 0x65, then 0x65^0x20^0x3C=0x79.
			byte key = (byte) (stringda ^ 0x76);
			byte current = (byte) (bytes[0] ^ 0x75);
			bytes[0] = current;
			for (int index = 1; index < length; index++) {
				current = (byte) (current ^ bytes[index] ^ key);
				bytes[index] = current;
			}
			return new String(bytes, "");
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * selected is the row checked when the dialog opens; both failure paths pass the current
	 * tries.
	 */
	private void showSourceDialog(int selected) {
		String[] itemStrings = new String[]{titles[0]};
		String[] itemsUrls = new String[]{urls[0]};
		AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
				.setPositiveButton(stringDecrypt("",74), (dialog, i) -> {
					// getCheckedItemPosition gives -1 when no row is checked, and then the dialog
					// closes with no new request; otherwise the chosen index is stored in tries.
					int temp = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
					if (temp != -1) {
						makeHttpRequest(itemsUrls[temp]);
						tries = temp;
					}
				})
				.setNegativeButton(stringDecrypt("",74), (dialog, i) -> finishAffinity())
				.setSingleChoiceItems(itemStrings, selected,null)
				.setCancelable(false)
				.create();
		alertDialog.setTitle(stringDecrypt("",74));
		alertDialog.show();
		WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
		// Width is nine tenths of the screen width, for example 1080/10=108, then 108*9=972 px.
		lp.width = (context.getResources().getDisplayMetrics().widthPixels/10)*9;
		((AlertDialog)alertDialog).getWindow().setAttributes(lp);
		((AlertDialog)alertDialog).getWindow().setWindowAnimations(R.style.ClockDialogAnim);
	}
	
	/**
	 * tries counts failed loads against MAX_TRIES; starting at 0 with MAX_TRIES at 1, the first
	 * failure makes tries 1, which reaches the limit.
	 */
	private int tries = 0, MAX_TRIES = 1;
	
	/**
	 * These are static, so they outlive this activity; onSuccess replaces the references instead
	 * of adding to the existing collections.
	 */
	public static HashMap<String, Object> config = new HashMap<>();
	public static ArrayList<HashMap<String, Object>> inform = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> fourItem = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> task = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> mvsp_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> banner = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> movies_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> movies = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> homeTools = new ArrayList<>();
	public static ArrayList<String> hotTools = new ArrayList<>();
	
	
	/**
	 * The callback runs after this method returns and uses loadDialog and binding, so both must be
	 * set before the call.
	 */
	public void makeHttpRequest(final String url) {
		DownloadTask downloadTask = new DownloadTask();
		downloadTask.url = url;
		downloadTask.build().enqueue(new Callback(1) {
			@Override
			public void onSuccess(int responseCode, Object response) {
				try {
					loadDialog.dismiss();
					// The decrypted text loses its last character before parsing; only the four
					// exception types in the catch list lead to the retry path, and others leave
					// onSuccess uncaught.
					String productKey = Decryptor.decrypt((String) response, callbackStringDecrypt(""), callbackStringDecrypt(""));
					HashMap<String, Object> responseMap = (HashMap<String, Object>) new Gson().fromJson(productKey.substring(0,(productKey.length() - 1)),
					new ResponseMapType().getType());
					// Each level is turned back into JSON with toJson and parsed again into a
					// typed HashMap; a missing key makes the next level null, so the following get
					// throws a NullPointerException that the catch handles.
					HashMap<String, Object> dataMap = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(responseMap.get(callbackStringDecrypt(""))),
					new DataMapType().getType());
					HashMap<String, Object> contentMap = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(dataMap.get(callbackStringDecrypt(""))),
					new ContentMapType().getType());
					// The content value passes through CardUtils.decode and a second decryption,
					// and trim strips surrounding whitespace before it is parsed into config.
					final String img = CardUtils.decode(String.valueOf(contentMap.get(callbackStringDecrypt(""))), callbackStringDecrypt(""));
					config = (HashMap<String, Object>)new Gson().fromJson(Decryptor.decrypt(img, callbackStringDecrypt(""), callbackStringDecrypt("")).trim(),new HashMapTypeToken().getType());
					// Every list is copied out of config by the same toJson/fromJson round trip,
					// so a missing key leaves that list null rather than empty.
					inform = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					fourItem = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					task = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					atlas_api = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					banner = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					app_top = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					lanzou = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					shortvideo_api = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					mvsp_api = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					atlas_api = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					movies = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					movies_api = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					homeTools = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(config.get(callbackStringDecrypt(""))),new ListMapTypeToken().getType());
					// Layout changes made by the calls that follow are animated over 400 ms.
					TransitionManager.beginDelayedTransition(binding.getRoot(),
					new AutoTransition().setDuration(400));
					Glide.with(context).load(String.valueOf(config.get(callbackStringDecrypt("")))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(binding.image);
					binding.image.setOnClickListener(new com.app.movie.activity.MenuClickListener(2, FirstActivity.this));
					binding.name.setText(String.valueOf(config.get(callbackStringDecrypt(""))));
					binding.date.setText(String.valueOf(config.get(callbackStringDecrypt(""))));
					// A value that is not integer text throws NumberFormatException here, after
					// the image and texts are already set, and goes to the retry path.
					duration = Integer.parseInt(String.valueOf(config.get(callbackStringDecrypt(""))));
					// The first tick comes after one second, then one every second.
					timer.schedule(timerTask,1000,1000);
					binding.materialbutton1.setOnClickListener(new com.app.movie.activity.ActionClickListener(1, FirstActivity.this));
				} 
				catch(JsonParseException | NumberFormatException | NullPointerException | UnsupportedEncodingException e) {
					e.printStackTrace();
					// Same rule as onFailure: reaching MAX_TRIES closes every activity in the
					// task, otherwise the source dialog opens with row tries preselected.
					tries += 1;
					if(tries >= MAX_TRIES) {
						loadDialog.dismiss();
						finishAffinity();
						} else {
						loadDialog.dismiss();
						showSourceDialog(tries);
					} 
				}
			}
			
			@Override
			public void onFailure(Exception exception) {
				// Network failures follow the same counting rule as parse errors in onSuccess.
				tries += 1;
				if(tries >= MAX_TRIES) {
					loadDialog.dismiss();
					finishAffinity();
					} else {
					loadDialog.dismiss();
					showSourceDialog(tries);
				}
			}
			
			// Decodes a hex string whose bytes are chained with XOR
			private String callbackStringDecrypt(String s) {
				try {
					// Same layout as stringDecrypt but with a fixed key of 84 and 0x7b for the
					// first byte; raw bytes 0x10, 0x20 give 0x10^0x7b=0x6B, then
					// 0x6B^0x20^0x54=0x1F.
					int length = s.length() / 2;
					char[] chars = s.toCharArray();
					byte[] bytes = new byte[length];
					for (int index = 0; index < length; index++) {
						int pos = index * 2;
						int high = "".indexOf(chars[pos]) << 4;
						bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
					}
					byte key = (byte) 84;
					byte current = (byte) (bytes[0] ^ 0x7b);
					bytes[0] = current;
					for (int index = 1; index < length; index++) {
						current = (byte) (current ^ bytes[index] ^ key);
						bytes[index] = current;
					}
					return new String(bytes, "");
				} catch (Exception e) {
					e.printStackTrace();
					return "";
				}
			}
		});
	}
	
	/**
	 * Stays 5 until onSuccess overwrites it from config.
	 */
	int duration = 5;
	public Timer timer = new Timer();
	/**
	 * TimerTask runs on the Timer's own background thread, so the work is posted to the UI thread
	 * with runOnUiThread.
	 */
	private TimerTask timerTask = new TimerTask() {
		@Override
		@SuppressLint("")
		public void run() {
			FirstActivity.this.runOnUiThread(new FirstPageRunnable(0, FirstActivity.this));
		}
	};
	
}
