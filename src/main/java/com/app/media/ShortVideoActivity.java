/*
 * Lets the user paste or type share text, sends it to one of the parsing endpoints listed in
 * FirstActivity.shortvideo_api, and hands each link found in the reply to a background worker. The
 * fields api and position hold the selected entry; the options-menu picker writes them and the
 * floating button reads them when it calls getVideoUrl. getVideoUrl chooses a GET or POST request
 * from the entry's name, and both callbacks dismiss the shared loading dialog before parsing. The
 * lifecycle overrides pause, resume and release the video view in step with the activity.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityShortVideoBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import encoding.UrlUtils;
import xyz.doikki.videocontroller.component.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import http.DownloadTask;
import http.HttpRequest;
import util.Callback;
import utils.CardUtils;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {
	
	/**
	 * Endpoint of the selected entry; it stays null if the list was empty in initActivity, because
	 * that lookup's IndexOutOfBoundsException is caught.
	 */
	private String api;
	/**
	 * Index of the selected entry in FirstActivity.shortvideo_api; 0 matches the entry that api is
	 * first read from.
	 */
	private int position = 0;
	
	private xyz.doikki.videocontroller.StandardVideoController controller;
	
	// Decodes an obfuscated string constant
	public static String stringDecrypt(String source, int key) {
		try{
			// Each pair of characters forms one byte, so an odd trailing character is ignored.
			int length = source.length()/2;
			char[] chars = source.toCharArray();
			byte[] bytes = new byte[length];
			for(int i=0; i<length; i++){
				// The index of the first character of the pair gives the high four bits, and the
				// index of the second gives the low four.
				bytes[i]=(byte)(("".indexOf(chars[i*2])<<4|("".indexOf(chars[i*2+1]))));
			}
			// The key is mixed with 0x1c once; with key 22, which every call in this class passes,
			// tmpkey is 22 ^ 28 = 10.
			byte tmpkey=(byte)(key^0x001c);
			byte last= (byte) (bytes[0]^0x001d);
			bytes[0]=last;
			// Chained XOR: each byte is undone with tmpkey and the already decoded previous byte,
			// so the loop must run upward from index 1, and a change in one input byte alters
			// every later output byte.
			for(int i=1;i<length;i++){
				byte enc=(byte)(bytes[i]^last^tmpkey);
				bytes[i]=enc;
				last=enc;
			}
			return new String(bytes,"");
		}catch (Exception e){
			// Any failure prints the stack trace and returns an empty string instead of throwing.
			e.printStackTrace(); return "";
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pauses playback while the activity is hidden; onResume continues it.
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
		// Frees the player when the activity goes away; getVideoUrl also releases it before each
		// new request.
		binding.videoview.release();
	}
	
	@Override
	@SuppressLint("SourceLockedOrientationActivity")
	public void onBackPressed() {
		// Outside full screen, back finishes with the exit transition; in full screen it only
		// returns to portrait and the inline player.
		if (!binding.videoview.isFullScreen()) {
			supportFinishAfterTransition();
		} else {
			Activity activity = PlayerUtils.scanForActivity(context);
			if (activity != null && binding.videoview.isFullScreen()) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				binding.videoview.stopFullScreen();
			}
		}
	}
	
	@Override
	@SuppressLint("RestrictedApi")
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		// 33 is the normal UI type combined with the night-mode flag, so dark status and
		// navigation icons are used in every other mode.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 22));
		binding.toolbar.setSubtitle(stringDecrypt("", 22));
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		
		// Sets the ExoPlayer-backed factory that the video view uses to create its player.
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		
		controller = new xyz.doikki.videocontroller.StandardVideoController(this);
		controller.addControlComponent(new xyz.doikki.videocontroller.component.CompleteView(this));
		controller.addControlComponent(new xyz.doikki.videocontroller.component.ErrorView(this));
		controller.addControlComponent(new xyz.doikki.videocontroller.component.PrepareView(this));
		controller.addControlComponent(new TitleView(this));
		controller.addControlComponent(new xyz.doikki.videocontroller.component.VodControlView(this));
		controller.addControlComponent(new xyz.doikki.videocontroller.component.GestureView(this));
		
		// The controller is attached after all six components have been added to it.
		binding.videoview.setVideoController(controller);
		
		try {
			// Reads the default endpoint from the first entry, matching position 0.
			api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(stringDecrypt("", 22)));
		} catch (IndexOutOfBoundsException e)
		{ e.printStackTrace(); }
		
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
				@Override public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {}
				@Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
					// Any edit clears the error shown for an empty submission.
					binding.textInputLayout1.setErrorEnabled(false);
				}
				@Override public void afterTextChanged(Editable editable) {}
			});
		binding.fab.setOnClickListener(v -> {
				// A non-empty input starts a request; an empty one shows an error on the input
				// layout.
				if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
					// Arguments come from the entry at position: a name field, headers parsed from
					// a JSON field, and query parameters parsed from a JSON field after a
					// placeholder is replaced by the URL-encoded input; the raw input is passed
					// last.
					getVideoUrl(api, String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 22))), (HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 22))), new TypeToken<HashMap<String, String>>(){}.getType()), (HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 22))).replace(stringDecrypt("", 22), UrlUtils.encode(String.valueOf(binding.textInputEditText.getText()))), new TypeToken<HashMap<String, String>>(){}.getType()), String.valueOf(binding.textInputEditText.getText()));
				} else {
					binding.textInputLayout1.setErrorEnabled(true);
					binding.textInputLayout1.setError(stringDecrypt("", 22));
				}
			});
		// The end icon replaces the current text with the clipboard text.
		binding.textInputLayout1.setEndIconOnClickListener(v -> binding.textInputEditText.setText(CardUtils.getClipboardText(context)));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Ids 0 and 1 are the ones onOptionsItemSelected matches: 0 opens the endpoint picker, 1
		// opens DownActivity.
		menu.add(0, 0, 0, stringDecrypt("", 22)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(0, 1, 0, stringDecrypt("", 22)).setIcon(R.drawable.ic_file_download_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem _item) {
		int _id = _item.getItemId();
		if (_id == 0) {
			// One label per entry, in list order, so a checked index maps straight back to its
			// entry.
			String[] ye = new String[FirstActivity.shortvideo_api.size()];
			for(int i = 0; i < (FirstActivity.shortvideo_api.size()); i++) {
				ye[i] = String.valueOf(FirstActivity.shortvideo_api.get(i).get(stringDecrypt("", 22)));
			}
			androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(context)
			.setPositiveButton(stringDecrypt("", 22), (dialog1, which) -> {
					// This local shadows the field, which is why the field is written through
					// this.position.
					int position = ((AlertDialog) dialog1).getListView().getCheckedItemPosition();
					// -1 means no row is checked, and then the selection is left unchanged.
					if (position != -1) {
						api = String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 22)));
						this.position = position;
						Toast.makeText(this, stringDecrypt("", 22), Toast.LENGTH_SHORT).show();
					}
				})
			.setNegativeButton(stringDecrypt("", 22), null)
			.setSingleChoiceItems(ye, position, null).create();
			dialog.setTitle(stringDecrypt("", 22));
			dialog.show();
		}
		if (_id == 1) {
			startActivity(new Intent(context, DownActivity.class));
		}
		return super.onOptionsItemSelected(_item);
	}
	
	private void getVideoUrl(String url, String name, HashMap<String, String> headers, HashMap<String, String> query, String exec) {
		// Stops and frees any current playback before the new request, then shows the loading
		// dialog.
		binding.videoview.release();
		CardUtils.showLoading(context);
		// The entry name selects the request type: one value sends a GET through DownloadTask,
		// another a POST through HttpRequest.
		if (name.equals(stringDecrypt("", 22))) {
			DownloadTask fn = new DownloadTask();
			fn.headers = headers;
			fn.params = query;
			// For GET, the URL-encoded input is appended to the endpoint, and query is still sent
			// as parameters.
			fn.url = new StringBuilder(url).append(UrlUtils.encode(exec)).toString();
			fn.get().execute(new Callback(1) {
					@Override
					@SuppressLint("SimpleDateFormat")
					public void onSuccess(final int code, Object response) {
						String message = (String) response;
						CardUtils.loadingDialog.dismiss();
						try {
							// The reply counts as a hit only if it contains a marker; the marker
							// is stripped and the rest is split into links.
							if (message.contains(stringDecrypt(""))) {
								String json = CardUtils.replace(message, stringDecrypt(""), "");
								for (String url : json.split(stringDecrypt(""))) {
									// Each link gets its own thread running DispatchRunnable with
									// mode 0 and this activity.
									new Thread(new DispatchRunnable(0, ShortVideoActivity.this, url)).start();
								}
							} else {
								// On a miss or a parsing error, the result area is hidden with an
								// animated transition and a toast is shown.
								TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
								binding.linear.setVisibility(View.INVISIBLE);
								Toast.makeText(context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
							binding.linear.setVisibility(View.INVISIBLE);
							Toast.makeText(context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
						}
					}
					
					// Decodes an obfuscated string constant
					public String stringDecrypt(String text) {
						// Unqualified calls inside this callback bind to this one-argument method,
						// not to the outer static one, so it decodes with the fixed constants 28
						// and 49.
						try {
							int len = text.length() / 2;
							char[] chars = text.toCharArray();
							byte[] bytes = new byte[len];
							for (int i = 0; i < len; i++) {
								bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
							}
							byte key = (byte) 28;
							byte bLast = (byte) (bytes[0] ^ 49);
							bytes[0] = bLast;
							for (int i = 1; i < len; i++) {
								byte bEach = (byte) (bytes[i] ^ bLast ^ key);
								bytes[i] = bEach;
								bLast = bEach;
							}
							return new String(bytes, "");
						} catch (Exception e) {
							e.printStackTrace();
							return "";
						}
					}
					
					@Override
					public void onFailure(final Exception e) {
						// A failed request only dismisses the loading dialog, leaving the result
						// area as it was.
						CardUtils.loadingDialog.dismiss();
					}
					
				});
		}
		if (name.equals(stringDecrypt("", 22))) {
			HttpRequest fn = new HttpRequest();
			fn.headers = headers;
			fn.params = query;
			// For POST, the endpoint is used unchanged and the input reaches the server only
			// through the query parameters.
			fn.url = url;
			fn.post().execute(new Callback(1) {
					@Override
					@SuppressLint("SimpleDateFormat")
					public void onSuccess(final int code, Object response) {
						String message = (String) response;
						CardUtils.loadingDialog.dismiss();
						try {
							if (message.contains(stringDecrypt(""))) {
								String json = CardUtils.replace(message, stringDecrypt(""), "");
								for (String url : json.split(stringDecrypt(""))) {
									// Each link is handed to ParseVideoUrlTask on its own thread.
									new Thread(new ParseVideoUrlTask(ShortVideoActivity.this, url)).start();
								}
							} else {
								TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
								binding.linear.setVisibility(View.INVISIBLE);
								Toast.makeText(context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
							binding.linear.setVisibility(View.INVISIBLE);
							Toast.makeText(context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
						}
					}
					
					// Decodes an obfuscated string constant
					public String stringDecrypt(String text) {
						// This callback's own overload decodes with 30 and 99 in place of the
						// caller's key.
						try {
							int len = text.length() / 2;
							char[] chars = text.toCharArray();
							byte[] bytes = new byte[len];
							for (int i = 0; i < len; i++) {
								bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
							}
							byte key = (byte) 30;
							byte bLast = (byte) (bytes[0] ^ 99);
							bytes[0] = bLast;
							for (int i = 1; i < len; i++) {
								byte bEach = (byte) (bytes[i] ^ bLast ^ key);
								bytes[i] = bEach;
								bLast = bEach;
							}
							return new String(bytes, "");
						} catch (Exception e) {
							e.printStackTrace();
							return "";
						}
					}
					
					@Override
					public void onFailure(final Exception e) {
						CardUtils.loadingDialog.dismiss();
					}
					
				});
		}
	}
}
