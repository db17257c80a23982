/*
 * Shows a detail screen with a collapsing toolbar, a header image and a two-button toggle that
 * switches between two panels. Its single menu item opens a dialog whose title and message come
 * from an entry of FirstActivity.config. The positive button queues an Aria download after a
 * permission check, the negative button starts an activity for a URI, and the neutral button
 * copies text to the clipboard. Button handlers are attached once the dialog shows, and the
 * Snackbar shown after queuing a download offers a jump to DownActivity.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityNewsBinding;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.gson.Gson;
import permission.PermissionUtils;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import utils.StoragePaths;

public class NewsActivity extends BaseActivity<ActivityNewsBinding>  {
	
	private HashMap<String, Object> map = new HashMap<>();
	
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		// status bar styling
		final ImmersionBar statusBar = ImmersionBar.with(this);
		statusBar.transparentStatusBar();
		// titleBar pads the toolbar by the status bar height, because the status bar is
		// transparent and the toolbar would otherwise sit under it.
		statusBar.titleBar(binding.toolbar);
		// 33 is UI_MODE_NIGHT_YES with UI_MODE_TYPE_NORMAL, so fonts and icons are dark in every
		// other mode.
		statusBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		statusBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		statusBar.init();
		
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 69));
		binding.toolbar.setSubtitle(stringDecrypt("", 69));
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		try{
			// Skipping the memory cache makes each visit reload the header image from the disk
			// cache or its source. An exception from the load call is logged, and the screen
			// carries on without the image.
			Glide.with(context).load(stringDecrypt("", 69)).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(binding.image);
			
		}catch(Exception e){
			e.printStackTrace();}
		// The listener fires for both the newly checked and the unchecked button. Only the
		// isChecked event acts, so each switch is handled once.
		binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
			if (checkedId == R.id.toggleLinear1) {
				if(isChecked) {
					// Starting the transition before changing visibility animates the swap between
					// the two panels.
					androidx.transition.TransitionManager.beginDelayedTransition( binding.getRoot(), new androidx.transition.AutoTransition());
					binding.linear1.setVisibility(View.VISIBLE);
					binding.linear2.setVisibility(View.GONE);
				}
			}
			if (checkedId == R.id.toggleLinear2) {
				if(isChecked) {
					androidx.transition.TransitionManager.beginDelayedTransition( binding.getRoot(), new androidx.transition.AutoTransition());
					binding.linear1.setVisibility(View.GONE);
					binding.linear2.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	
	/**
	 * Handles the positive button. Without the permission it only requests it, so the user must
	 * tap download again once the permission is granted.
	 */
	private void onDownloadClick(AlertDialog dialog, View v) {
		dialog.dismiss();
		if (!PermissionUtils.hasPermission(context, stringDecrypt("", 69))) {
			MainActivity.getPermission(context);
		}
		else {
			// The permission was checked just above, so Aria's own check is skipped.
			// ignoreFilePathOccupy lets the task proceed even if the target path is already in
			// use.
			Aria.download(context).load(stringDecrypt("", 69)) 
			.ignoreCheckPermissions() 
			.ignoreFilePathOccupy() 
			.setExtendField(stringDecrypt("", 69)) 
			.setFilePath(StoragePaths.getRootPath()+stringDecrypt("", 69).concat(getString(R.string.file_location)).concat(stringDecrypt("", 69).concat(new SimpleDateFormat(stringDecrypt("", 69)).format(new Date())).concat(stringDecrypt("", 69))))
			.create(); 
			// The Snackbar action leads to onDownloadsClick, which opens DownActivity.
			Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 69), Snackbar.LENGTH_LONG).setAction(stringDecrypt("", 69), view -> onDownloadsClick(view));
			snackbar.show(); 
		}
	}
	
	
	/**
	 * Handles the neutral button: it dismisses the dialog, places a plain-text clip on the system
	 * clipboard and confirms with a toast.
	 */
	void onCopyLinkClick(AlertDialog dialog, View v) {
		dialog.dismiss();
		((ClipboardManager)context.getSystemService(stringDecrypt("", 69))).setPrimaryClip(ClipData.newPlainText(
		stringDecrypt("", 69),stringDecrypt("", 69)));
		Toast.makeText(context, stringDecrypt("", 69), Toast.LENGTH_SHORT).show(); 
	}
	
	void onDownloadsClick(View v) {
		startActivity(new Intent().setClass(context, DownActivity.class));
	}
	
	
	// Decodes an encoded string constant
	public static java.lang.String stringDecrypt(java.lang.String string, int key) {
		try {
			int strLen = string.length() / 2;
			char[] strChars = string.toCharArray();
			byte[] bytes = new byte[strLen];
			for (int i = 0; i < strLen; i++) bytes[(int)i] = (byte)("".indexOf((char)strChars[(int)(i*2)]) << 4 | "".indexOf((char)strChars[(int)(1+i*2)]));
			// With key 69 (0x45), the key byte is 0x31 ^ 0x45 = 0x74, while the first byte is
			// XORed with 0x23 instead.
			byte key_byte = (byte)(0x31^key);
			byte b = (byte)(bytes[0]^0x23);
			bytes[0] = b;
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
	

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the one onOptionsItemSelected checks for. SHOW_AS_ACTION_ALWAYS keeps the
		// item on the toolbar rather than in the overflow.
		menu.add(0, 0, 0, stringDecrypt("", 69)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	

	
	@Override
	@SuppressLint("SimpleDateFormat")
	public boolean onOptionsItemSelected(MenuItem item) {final int _itemId = item.getItemId();
		if (_itemId == 0) {
			// A Gson round trip turns the config entry into a HashMap<String,Object>. If the entry
			// is absent, toJson gives "null", fromJson returns null, and the title lookup below
			// throws NullPointerException.
			HashMap<String, Object> map_2 = (HashMap) new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt("", 69))), new TypeToken<HashMap<String, Object>>(){}.getType());
			// Buttons are created with null listeners so that they appear; the real handlers are
			// set in onShow below.
			AlertDialog dialogCreated = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 69), null).setNegativeButton(stringDecrypt("", 69), null).setNeutralButton(stringDecrypt("", 69), null).create();
			dialogCreated.setTitle(String.valueOf(map_2.get(stringDecrypt("", 69))));
			dialogCreated.setMessage(String.valueOf(map_2.get(stringDecrypt("", 69))));
			
			// getButton returns null until the dialog is shown. Setting the button View's own
			// click listener replaces the dialog's automatic dismiss, so each handler dismisses
			// explicitly.
			dialogCreated.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface d) {
					View positiveButton = dialogCreated.getButton(AlertDialog.BUTTON_POSITIVE);
					View negativeButton = dialogCreated.getButton(AlertDialog.BUTTON_NEGATIVE);
					View neutralButton = dialogCreated.getButton(AlertDialog.BUTTON_NEUTRAL);
					
					positiveButton.setOnClickListener(v -> onDownloadClick(dialogCreated, v));
					// Handles the negative button: it dismisses the dialog, then starts an
					// activity with the decoded action and URI.
					negativeButton.setOnClickListener(v->{dialogCreated.dismiss(); Uri uri = Uri.parse(stringDecrypt("", 69)) ; Intent intent = new Intent(); intent.setAction(stringDecrypt("", 69)); intent.setData(uri);  startActivity(intent); });
					neutralButton.setOnClickListener(v -> onCopyLinkClick(dialogCreated, v));
				}
			});
			dialogCreated.show(); 
			// Width is set after show. Integer division comes first, so a 1080-pixel-wide screen
			// gives 1080 / 10 * 9 = 972 pixels, and 1085 gives the same.
			android.view.WindowManager.LayoutParams params = dialogCreated.getWindow().getAttributes();
			params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
			dialogCreated.getWindow().setAttributes(params);
		}
		// The super call's result is returned for every item, including item 0.
		return super.onOptionsItemSelected(item);
	}
	

}
