/*
 * Shows one downloaded image from a selectable source, with toolbar and button actions to refresh,
 * save and share it. initActivity takes the first source from FirstActivity.atlas_api and calls
 * getImage. The download callback hands the result to a runnable on the UI thread. The options
 * menu lets the user pick another source, remembers its index in position and fetches again.
 * saveBitmap writes the displayed bitmap as a PNG under the storage root, has the media scanner
 * index it and then posts a toast runnable. getImage and onShareClick show the shared CardUtils
 * loading dialog, and the download callbacks and saveBitmap dismiss it.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityBuyerWeifareBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import com.google.gson.JsonParseException;

public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {
    /**
     * URL that getImage downloads from. It stays null if atlas_api is empty when the activity
     * starts.
     */
    private String api;
    /**
     * Index of the chosen source, used as the pre-checked row when the source dialog opens again;
     * it starts at the first entry.
     */
    private int position = 0;

    /**
     * Both callbacks dismiss the loading dialog. On success the String[] result goes to
     * DispatchRunnable2 on the UI thread; on failure only the dialog is dismissed.
     */
    private void getImage () {
        utils.CardUtils.showLoading(context);
        http.DownloadTask downloadTask = new http.DownloadTask ();
        downloadTask.url = api;
        downloadTask.build ().enqueue (new util.Callback (0) {
            @Override
            public void onSuccess(int code, Object data) {
                // The callback data must be a String[]; this cast sits outside the try below.
                String[] result = (String[]) data;
                utils.CardUtils.loadingDialog.dismiss ();
                try {
                    // The catch only covers exceptions raised while posting the runnable, not
                    // those thrown later when it runs on the UI thread.
                    runOnUiThread (new DispatchRunnable2 (0, BuyerWelfareActivity.this, result));
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace ();
                }
            }

            @Override
            public void onFailure(Exception e) {
                utils.CardUtils.loadingDialog.dismiss ();
            }
        });
    }

    /**
     * Writes the ImageView's current bitmap into a folder named after the app under the storage
     * root, using a file name built from the current time. When there is no bitmap, or the write
     * fails, the only effect is dismissing the loading dialog.
     */
    private void saveBitmap () {
        // Only a BitmapDrawable yields a bitmap; any other drawable, or none, leaves bitmap null.
        Bitmap bitmap = binding.img.getDrawable () instanceof BitmapDrawable ? ((BitmapDrawable) binding.img.getDrawable ()).getBitmap () : null;
        String relativePath = stringDecrypt ("", 77) + getString (R.string.app_name) + stringDecrypt ("", 77);
        // The name embeds the current time formatted by SimpleDateFormat, so saves at different
        // formatted times do not overwrite each other.
        String fileName = stringDecrypt ("", 77) + new SimpleDateFormat (stringDecrypt ("", 77)).format (new Date ()) + stringDecrypt ("", 77);
        FileOutputStream fos = null;
        String imagePath = null;

        if (bitmap != null) {
            String saveRelPath = utils.StoragePaths.getRootPath ().concat (relativePath);
            File saveRelDir = new File (saveRelPath);
            // Creates the folder only when it is missing; saveDir below points at the same path.
            if (!saveRelDir.exists ()) {
                utils.StoragePaths.createDir (utils.StoragePaths.getRootPath ().concat (relativePath));
            }
            File saveDir = new File (utils.StoragePaths.getRootPath ().concat (relativePath));

            File imageFile = new File(saveDir, fileName);
            try {
                fos = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                // imagePath is set only after compress and flush succeed, so below it serves as
                // the success flag for the scan step.
                imagePath = imageFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (imagePath != null) {
            // imagePath is assigned more than once, so the lambda captures this effectively final
            // copy instead.
            String path = imagePath;
            // The scan completes asynchronously. Its callback broadcasts the resulting uri in an
            // intent, dismisses the dialog and posts MultiTaskRunnable with the saved path to the
            // UI thread.
            MediaScannerConnection.scanFile(context, new String[]{imagePath}, null, (path1, uri) -> {
                Intent intent = new Intent(stringDecrypt ("", 77));
                intent.setData(uri);
                context.sendBroadcast(intent);
                utils.CardUtils.loadingDialog.dismiss ();
                runOnUiThread (new MultiTaskRunnable (this, path, 0));
            });
        } else {
            utils.CardUtils.loadingDialog.dismiss ();
        }
    }

    private void onCloseClick (View v) {
        finish ();
    }

    private void onRefreshClick (View v) {
        // Starts another download from the currently selected api.
        getImage ();
    }

    private void showSavedToast (String path) {
        // The message is an encoded prefix followed by the text CardUtils.buildSavedMessage builds
        // from the saved path and the storage root.
        Toast.makeText (context, stringDecrypt ("", 77) + utils.CardUtils.buildSavedMessage (path, utils.StoragePaths.getRootPath (), ""), Toast.LENGTH_SHORT).show ();
    }

    private void onShareClick (View v) {
        // Shows the loading dialog, then runs ScreenTaskRunnable on a new thread so its work stays
        // off the UI thread.
        utils.CardUtils.showLoading(context);
        new Thread (new androidx.core.widget.ScreenTaskRunnable (2, this)).start ();
    }

    // Decodes an encoded string constant.
    public static String stringDecrypt(String input, int key) {
        // Each pair of input characters gives one byte: each character's index in the lookup table
        // becomes one four-bit half, high half first. The first byte is then XORed with a fixed
        // constant. Each later byte is XORed with the previous decoded byte and a mask derived
        // from key, so bytes must be decoded in order. Any exception is printed and an empty
        // string is returned.
        try {
            final int m = 2;

            char []cs = input.toCharArray();

            int cl = cs.length;

            // An odd trailing character is dropped by the integer division; for example, 7
            // characters give 3 bytes.
            int csl = cl / m;

            byte []bt = new byte[csl];

            String char1 = "";

            for (int i = 0; i < csl; i ++) {
                int off = i * 2;
                int n = (char1.indexOf(cs[off])) << 4 | (char1.indexOf(cs[off + 1]));
                byte b = (byte) n;
                bt[i] = b;
            }

            byte de = (byte)( key ^ 59);

            byte pl = (byte)(108 ^ bt[0]);
            bt[0] = pl;

            for (int i = 1; i < bt.length; i ++) {
                // Chained XOR: each byte depends on the decoded byte before it, so one wrong input
                // byte corrupts every byte after it.
                pl = (byte) ( pl ^ bt[i] ^ de);
                bt[i] = pl;
            }

            return new String(bt, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    // Entry points used by the listener and runnable classes.
    public static void dispatchCloseClick (BuyerWelfareActivity activity, View view) {
        activity.onCloseClick (view);
    }

    public static String getApi (BuyerWelfareActivity activity) {
        // Returns the current source URL, which is null if no source was loaded.
        return activity.api;
    }

    public static void dispatchShareClick (BuyerWelfareActivity activity, View view) {
        activity.onShareClick (view);
    }

    public static void dispatchSaveBitmap (BuyerWelfareActivity activity) {
        activity.saveBitmap ();
    }

    public static void dispatchRefreshClick (BuyerWelfareActivity activity, View view) {
        activity.onRefreshClick (view);
    }

    public static void dispatchSavedToast (BuyerWelfareActivity activity, String path) {
        activity.showSavedToast (path);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Transparent status bar with the toolbar padded below it. Status and navigation icons are
        // dark unless uiMode is exactly 33, the value for normal UI type combined with night mode.
        com.gyf.immersionbar.ImmersionBar i = com.gyf.immersionbar.ImmersionBar.with (BuyerWelfareActivity.this);
        i.transparentStatusBar ();
        i.titleBar (binding.toolbar);
        i.statusBarDarkFont (getResources().getConfiguration().uiMode != 33);
        i.navigationBarDarkIcon (getResources().getConfiguration().uiMode != 33);
        i.init ();
        // Pads linear only at the bottom, by the system bar inset, since every dpToPx term is 0
        // dp. Returning CONSUMED means child views receive no insets.
        ViewCompat.setOnApplyWindowInsetsListener (binding.linear, new OnApplyWindowInsetsListener () {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets (@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets bars = insets.getInsets (WindowInsetsCompat.Type.systemBars ());
                v.setPadding (utils.CardUtils.dpToPx (context, 0), utils.CardUtils.dpToPx (context, 0), utils.CardUtils.dpToPx (context, 0), utils.CardUtils.dpToPx (context, 0) + bars.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        });

        binding.toolbar.setTitle (stringDecrypt ("", 77));
        setSupportActionBar (binding.toolbar);
        // requireNonNull fails fast if the toolbar was not installed as the action bar; the next
        // line depends on it.
        Objects.requireNonNull (getSupportActionBar ()).setDisplayHomeAsUpEnabled (true);
        getSupportActionBar ().setHomeButtonEnabled (true);
        binding.toolbar.setNavigationOnClickListener (new ClickDispatchListener (0, this));

        try {
            // If atlas_api is empty, the caught exception leaves api null, and getImage is still
            // called below.
            api = String.valueOf (FirstActivity.atlas_api.get (0).get (stringDecrypt ("", 77)));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace ();
        }
        getImage ();

        binding.button1.setOnClickListener (new ClickListeners.ButtonClickListener (1, this));
        binding.button2.setOnClickListener (new MultiClickListener (1, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add (Menu.NONE, 0, Menu.NONE, stringDecrypt ("", 77)).setShowAsAction (MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add (Menu.NONE, 1, Menu.NONE, stringDecrypt ("", 77)).setIcon (R.drawable.ic_round_fingerprint_24).setShowAsAction (MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu (menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId ();
        // Item 0 opens a single-choice list of every source's name. OK switches api and position
        // to the checked row, toasts and reloads. Cancel, or OK with no row checked, changes
        // nothing.
        if (id == 0) {
            String[] api_name = new String[FirstActivity.atlas_api.size ()];

            for (int i = 0; i < FirstActivity.atlas_api.size (); i++) {
                api_name[i] = String.valueOf (FirstActivity.atlas_api.get (i).get (stringDecrypt ("", 77)));
            }

            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt ("", 77), (dialog1, which) -> {
                        // Reads the checked row from the dialog's own list view; -1 means no row
                        // is checked.
                        int checkedPos = ((androidx.appcompat.app.AlertDialog) dialog1).getListView ().getCheckedItemPosition ();
                        if (checkedPos != -1) {
                            api = String.valueOf (FirstActivity.atlas_api.get (checkedPos).get (stringDecrypt ("", 77)));
                            position = checkedPos;
                            Toast.makeText (BuyerWelfareActivity.this, stringDecrypt ("", 77), Toast.LENGTH_SHORT).show ();
                            getImage ();
                        }
                    })
                    .setNegativeButton(stringDecrypt ("", 77), null)
                    .setSingleChoiceItems(api_name, position, null)
                    .create();

            dialog.setTitle (stringDecrypt ("", 77));
            dialog.show ();
        }

        // Item 1 only shows a toast.
        if (id == 1) {
            Toast.makeText(context, stringDecrypt ("", 77), Toast.LENGTH_SHORT).show();
        }

        // Both items fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected (item);
    }
}
