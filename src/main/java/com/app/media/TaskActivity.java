/*
 * Shows a task screen built from the shared FirstActivity.config map and the FirstActivity.task
 * list. initActivity styles the system bars and the back button, then initData fills the text and
 * image views, wires the buttons and sets up the task list. verifyCode checks the search field
 * against a configured value and, on a match, makes sure a configured file under the app's files
 * directory exists and is empty before closing the screen. The public static methods forward to
 * the private handlers so other classes can invoke them.
 */
package com.app.media;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.adapter.TaskAdapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ActivityTaskBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

import com.app.media.ClickListeners.BackClickListener;
import com.app.media.ClickListeners.ClickAction;
import com.app.media.ClickListeners.ClickDispatcher;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;
import utils.CardUtils;
import utils.StoragePaths;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> {

    /**
     * Reads each displayed value from FirstActivity.config at call time, so the map must already
     * be filled; String.valueOf shows a missing entry as the text null instead of throwing.
     */
    private void initData() {
        binding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
        binding.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
        // The image is center-cropped at original size with immediate priority, then
        // MediaDrmProvider.applyTransform wraps the request before it loads into binding.img.
        RequestBuilder<Drawable> requestOptions = Glide.with(context).load(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
        MediaDrmProvider.applyTransform(300, true, ((RequestBuilder<Drawable>) requestOptions.centerCrop()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.img);
        binding.button.setOnClickListener(new ClickDispatcher(TaskActivity.this, 3));
        RecyclerView.ItemAnimator TaskAnimator = new SlideInUpAnimator();
        TaskAnimator.setAddDuration(200);
        binding.rv.setItemAnimator(TaskAnimator);
        // Up to 9999 off-screen row views stay cached instead of being recycled, so rows are
        // rarely rebound while scrolling.
        binding.rv.setItemViewCacheSize(9999);
        BaseAdapter adapter = new TaskAdapter(FirstActivity.task);
        adapter.setOnItemClickListener(new BundleParsingCallback(0));
        binding.rv.setAdapter(adapter);
        binding.button1.setOnClickListener(new ClickAction(5, TaskActivity.this));
    }

    // Compares the entered text with the configured value; on a match the configured file is created and emptied.
    private void verifyCode(View view) {
        // An empty field only shows a toast; nothing on disk is touched.
        if (TextUtils.isEmpty(binding.searchEdit.getText())) {
            Toast.makeText(context, stringDecrypt("", 119), Toast.LENGTH_SHORT).show();
        } else if (String.valueOf(binding.searchEdit.getText()).equals(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))))) {
            // The path is the app's files directory followed by a decoded string and a configured
            // name, joined as plain text.
            String path = getFilesDir() + stringDecrypt("", 119) + FirstActivity.config.get(stringDecrypt("", 119));
            // Everything before the last separator is the parent directory, so a path ending in
            // files/a/b.dat gives the directory ending in files/a, which is created before the
            // file; no separator, or one at index 0, skips this.
            int lastIndexOf = path.lastIndexOf(File.separator);
            if (lastIndexOf > 0) {
                StoragePaths.createDir(path.substring(0, lastIndexOf));
            }
            File file = new File(path);
            try {
                // An IOException here is only logged, and the write below is still attempted.
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Writer writer = null;
            try {
                // Opening with append set to false truncates the file, so writing nothing leaves
                // it at zero length whether it was new or already had content.
                writer = new FileWriter(new File(path), false);
                writer.write("");
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the file handle even when the write fails.
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The toast and finish run on every match, even if creating or truncating the file
            // failed, because those errors are only logged.
            Toast.makeText(context, stringDecrypt("", 119), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(context, stringDecrypt("", 119), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * initData runs last, after the bars, back button and card corners are set.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        bar.statusBarColor(R.color.backgroud);
        bar.transparentNavigationBar();
        bar.statusBarDarkFont(false);
        // 33 is UI_MODE_NIGHT_YES (32) plus UI_MODE_TYPE_NORMAL (1), so dark navigation icons are
        // used unless a normal-type device is in night mode; any other mode bits also select dark
        // icons.
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.keyboardEnable(true);
        // 32 is SOFT_INPUT_ADJUST_PAN, so the window pans to keep the focused field above the
        // keyboard instead of resizing.
        bar.keyboardMode(32);
        bar.init();
        binding.back.setOnClickListener(new BackClickListener(6, this));
        CardUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        CardUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Both the intent action and its data URI come from decoded or configured strings; a failure
     * such as no activity handling the intent is logged and the screen stays open.
     */
    private void openLink(View view) {
        try {
            Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 119));
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void itemClicked(View view, HashMap map, int position) {
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    public static String stringDecrypt(String s, int key) {
        // Each two characters give one byte from their positions in a lookup alphabet, high nibble
        // first; an odd trailing character is dropped.
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With key 119 the mask is 0x77 ^ 0x5a = 0x2d; the first byte is XORed only with 0x2b
            // and each later one with the previous decoded byte and the mask, so decoding runs
            // strictly left to right.
            byte mask = (byte) (key ^ 0x5a);
            byte last = (byte) (bytes[0] ^ 0x2b);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ mask);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any decoding exception is printed and an empty string returned.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The instance forwarders take the target activity as their first argument; onItemClick is
     * static throughout and needs none.
     */
    public static void goBack(TaskActivity activity, View view) {
        activity.goBack(view);
    }

    public static void onItemClick(View view, HashMap map, int position) {
        itemClicked(view, map, position);
    }

    public static void verifyCode(TaskActivity activity, View view) {
        activity.verifyCode(view);
    }

    public static void openLink(TaskActivity activity, View view) {
        activity.openLink(view);
    }

}
