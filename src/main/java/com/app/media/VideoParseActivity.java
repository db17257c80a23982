/*
 * Hosts a screen where a video page address typed or pasted into a text field is sent to a shared
 * VideoParser, and the resolved stream plays in an embedded player. getVideoUrl joins the chosen
 * API prefix and the field text into one parse URL, and VideoParseCallback receives the outcome.
 * Two right-side drawers change playback speed and screen scale, and record the choice in the
 * speed and proportion fields so that reopening a drawer can highlight the current option. The
 * options menu swaps the API prefix among FirstActivity.movies_api entries. The list of
 * FirstActivity.movies opens VideoParseBrowserActivity.
 */
package com.app.media;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.adapter.VideoParseAdapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ActivityVideoParsseBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.PrepareView;

import config.ParseConfig;

import xyz.doikki.videocontroller.StandardVideoController;

import xyz.doikki.videocontroller.component.VodControlView;

import parser.VideoParser;

import utils.CardUtils;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoParseActivity extends BaseActivity<ActivityVideoParsseBinding> {
    /**
     * Prefix that getVideoUrl puts in front of the user's address; it starts from the first
     * movies_api entry and is replaced through the options-menu dialog.
     */
    private String api;
    private StandardVideoController controller;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Index into FirstActivity.movies_api of the current API; the selection dialog uses it as the
     * preselected row.
     */
    private int position = 0;
    /**
     * Label of the current speed option; the speed drawer's onCreate compares it with each option
     * to decide which label to recolor.
     */
    private String speed = stringDecrypt("", 96);
    /**
     * Label of the current scale option, used by the scale drawer in the same way as speed.
     */
    private String proportion = stringDecrypt("", 96);

    /**
     * Starts an asynchronous parse and returns at once; the loading dialog shown here is dismissed
     * by VideoParseCallback on success or failure.
     */
    private void getVideoUrl(String parseApi, String videoUrl) {
        CardUtils.showLoading(this.context);
        // Releases the current playback first, so an old stream does not keep playing while the
        // new one is resolved.
        this.binding.videoview.release();
        Toast.makeText(this.context, stringDecrypt("", 96), Toast.LENGTH_SHORT).show();
        Activity activity = (Activity) this.context;
        // Creates the shared parser lazily; onDestroy clears it, so a reopened screen builds a
        // fresh one tied to its own activity.
        if (VideoParser.instance == null) {
            VideoParser.instance = new VideoParser(activity);
        }
        VideoParser parser = VideoParser.instance;
        parser.parseTimeout = 50000L;
        parser.connectTimeout = 15000L;
        VideoParser.userAgent = WebSettings.getDefaultUserAgent(this.context);
        // Installs a new callback on every call, so results always reach this activity even when
        // the parser instance is reused.
        parser.listener = new VideoParseCallback(this);
        parser.config = new ParseConfig();
        // Plain concatenation with no encoding: prefix "P" and address "V" give "PV", so the
        // prefix must already end where the address belongs.
        parser.parseUrl = parseApi + videoUrl;
        parser.start();
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The drawer slides in from the right and is destroyed on dismiss, so its onCreate runs again
     * on each opening and re-highlights the stored speed.
     */
    void showSpeedDrawer(View view) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.hasShadowBg = true;
        BasePopupView popup = new CustomDrawerPopupView(this.context);
        popup.popupInfo = popupInfo;
        popup.show();
    }

    public void showScaleDrawer(View view) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.hasShadowBg = true;
        BasePopupView popup = new CustomDrawerPopupView1(this.context);
        popup.popupInfo = popupInfo;
        popup.show();
    }

    /**
     * Reads the field text through String.valueOf so that a null Editable is never passed on;
     * empty text shows an error on the layout instead of parsing, and the TextWatcher in
     * initActivity clears it on the next edit.
     */
    public void onParseClick(View view) {
        if (!TextUtils.isEmpty(String.valueOf(((ActivityVideoParsseBinding) this.binding).textInputEditText.getText()))) {
            getVideoUrl(this.api, String.valueOf(((ActivityVideoParsseBinding) this.binding).textInputEditText.getText()));
        } else {
            ((ActivityVideoParsseBinding) this.binding).textInputLayout1.setErrorEnabled(true);
            ((ActivityVideoParsseBinding) this.binding).textInputLayout1.setError(stringDecrypt("", 96));
        }
    }

    /**
     * Replaces the whole field with the clipboard text, whatever the field held before.
     */
    public void onPasteClick(View view) {
        ((ActivityVideoParsseBinding) this.binding).textInputEditText.setText(CardUtils.getClipboardText(this.context));
    }

    /**
     * Opens the browser screen with one string extra taken from the clicked list item's map; the
     * view and index are not used.
     */
    private void onItemClick(View view, HashMap map, int i) {
        startActivity(new Intent(this.context, VideoParseBrowserActivity.class).putExtra(stringDecrypt("", 96), String.valueOf(map.get(stringDecrypt("", 96)))));
    }

    /**
     * Speed picker drawer bound to this activity; it writes the player speed and the outer speed
     * field directly.
     */
    public class CustomDrawerPopupView extends DrawerPopupView {
        /**
         * Same hex-and-XOR chain as the outer stringDecrypt, with its own constants: key 34 gives
         * k = 34 ^ 4 = 38, and the first byte is XORed with 0x2f.
         */
        public static String stringDecrypt(String input, int key) {
            try {
                int length = input.length() / 2;
                char[] chars = input.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int index = "".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[(i * 2) + 1]);
                    bytes[i] = (byte) index;
                }
                byte k = (byte) (key ^ 4);
                byte prev = (byte) (bytes[0] ^ 0x2f);
                bytes[0] = prev;
                for (int i = 1; i < length; i++) {
                    prev = (byte) (prev ^ bytes[i] ^ k);
                    bytes[i] = prev;
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        public CustomDrawerPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.player_speed_list;
        }

        /**
         * Each speed method follows one pattern: set the player speed, store the option label in
         * the outer speed field, then recolor the chosen label (first argument) and the other
         * four.
         */
        public void selectSpeed075(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            VideoParseActivity.this.binding.videoview.setSpeed(0.75f);
            VideoParseActivity.this.speed = stringDecrypt("", 34);
            selected.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other1.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other2.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other3.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other4.setTextColor(Color.parseColor(stringDecrypt("", 34)));
        }

        public void selectSpeed100(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            VideoParseActivity.this.binding.videoview.setSpeed(1.0f);
            VideoParseActivity.this.speed = stringDecrypt("", 34);
            selected.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other1.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other2.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other3.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other4.setTextColor(Color.parseColor(stringDecrypt("", 34)));
        }

        public void selectSpeed125(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            VideoParseActivity.this.binding.videoview.setSpeed(1.25f);
            VideoParseActivity.this.speed = stringDecrypt("", 34);
            selected.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other1.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other2.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other3.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other4.setTextColor(Color.parseColor(stringDecrypt("", 34)));
        }

        public void selectSpeed150(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            VideoParseActivity.this.binding.videoview.setSpeed(1.5f);
            VideoParseActivity.this.speed = stringDecrypt("", 34);
            selected.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other1.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other2.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other3.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other4.setTextColor(Color.parseColor(stringDecrypt("", 34)));
        }

        public void selectSpeed200(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            VideoParseActivity.this.binding.videoview.setSpeed(2.0f);
            VideoParseActivity.this.speed = stringDecrypt("", 34);
            selected.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other1.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other2.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other3.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            other4.setTextColor(Color.parseColor(stringDecrypt("", 34)));
        }

        /**
         * Looks up the five labels, recolors whichever one matches the stored speed, then wires
         * each row to its select method with its own label as the first argument.
         */
        @Override
        public void onCreate() {
            super.onCreate();
            TextView tv075 = findViewById(R.id.itemText1);
            TextView tv100 = findViewById(R.id.itemText2);
            TextView tv125 = findViewById(R.id.itemText3);
            TextView tv150 = findViewById(R.id.itemText4);
            TextView tv200 = findViewById(R.id.itemText5);
            if (VideoParseActivity.this.speed.equals(stringDecrypt("", 34))) {
                tv075.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            }
            if (VideoParseActivity.this.speed.equals(stringDecrypt("", 34))) {
                tv100.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            }
            if (VideoParseActivity.this.speed.equals(stringDecrypt("", 34))) {
                tv125.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            }
            if (VideoParseActivity.this.speed.equals(stringDecrypt("", 34))) {
                tv150.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            }
            if (VideoParseActivity.this.speed.equals(stringDecrypt("", 34))) {
                tv200.setTextColor(Color.parseColor(stringDecrypt("", 34)));
            }
            // The first argument is the chosen label and the other four follow in any order,
            // because all four receive the same color.
            findViewById(R.id.item1).setOnClickListener(v -> selectSpeed075(tv075, tv100, tv125, tv150, tv200, v));
            findViewById(R.id.item2).setOnClickListener(v -> selectSpeed100(tv100, tv075, tv125, tv150, tv200, v));
            findViewById(R.id.item3).setOnClickListener(v -> selectSpeed125(tv125, tv100, tv075, tv150, tv200, v));
            findViewById(R.id.item4).setOnClickListener(v -> selectSpeed150(tv150, tv100, tv125, tv075, tv200, v));
            findViewById(R.id.item5).setOnClickListener(v -> selectSpeed200(tv200, tv100, tv125, tv150, tv075, v));
        }
    }

    /**
     * Scale picker drawer; it mirrors the speed drawer but calls setScreenScaleType and writes the
     * outer proportion field.
     */
    public class CustomDrawerPopupView1 extends DrawerPopupView {
        /**
         * Same scheme as the outer stringDecrypt, with key 55 giving k = 55 ^ 1 = 54, and the
         * first byte XORed with 0x1c.
         */
        public static String stringDecrypt(String input, int key) {
            try {
                int length = input.length() / 2;
                char[] chars = input.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int index = "".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[(i * 2) + 1]);
                    bytes[i] = (byte) index;
                }
                byte k = (byte) (key ^ 1);
                byte prev = (byte) (bytes[0] ^ 0x1c);
                bytes[0] = prev;
                for (int i = 1; i < length; i++) {
                    prev = (byte) (prev ^ bytes[i] ^ k);
                    bytes[i] = prev;
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        public CustomDrawerPopupView1(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.player_scale_list;
        }

        /**
         * Passes scale type 0 straight to the player, records the option label in proportion, and
         * recolors all five labels.
         */
        public void selectDefaultScale(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            VideoParseActivity.this.binding.videoview.setScreenScaleType(0);
            VideoParseActivity.this.proportion = stringDecrypt("", 55);
            selected.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            other1.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            other2.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            other3.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            other4.setTextColor(Color.parseColor(stringDecrypt("", 55)));
        }

        private void selectScale16To9(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            VideoParseActivity.this.binding.videoview.setScreenScaleType(1);
            VideoParseActivity.this.proportion = stringDecrypt("", 55);
            selected.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            other1.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            other2.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            other3.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            other4.setTextColor(Color.parseColor(stringDecrypt("", 55)));
        }

        /**
         * Highlights the label that matches the stored proportion, then wires five rows: the first
         * two go through methods and the last three are inline lambdas that use scale types 4, 3
         * and 5 in the same pattern.
         */
        @Override
        public void onCreate() {
            super.onCreate();
            TextView scaleDefault = findViewById(R.id.itemText1);
            TextView scale16To9 = findViewById(R.id.itemText2);
            TextView scaleOriginal = findViewById(R.id.itemText3);
            TextView scaleMatchParent = findViewById(R.id.itemText4);
            TextView scaleCenterCrop = findViewById(R.id.itemText5);
            if (VideoParseActivity.this.proportion.equals(stringDecrypt("", 55))) {
                scaleDefault.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            }
            if (VideoParseActivity.this.proportion.equals(stringDecrypt("", 55))) {
                scale16To9.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            }
            if (VideoParseActivity.this.proportion.equals(stringDecrypt("", 55))) {
                scaleOriginal.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            }
            if (VideoParseActivity.this.proportion.equals(stringDecrypt("", 55))) {
                scaleMatchParent.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            }
            if (VideoParseActivity.this.proportion.equals(stringDecrypt("", 55))) {
                scaleCenterCrop.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            }
            findViewById(R.id.item1).setOnClickListener(v -> selectDefaultScale(scaleDefault, scale16To9, scaleOriginal, scaleMatchParent, scaleCenterCrop, v));
            findViewById(R.id.item2).setOnClickListener(v -> selectScale16To9(scale16To9, scaleDefault, scaleOriginal, scaleMatchParent, scaleCenterCrop, v));
            findViewById(R.id.item3).setOnClickListener(view -> {
                VideoParseActivity.this.binding.videoview.setScreenScaleType(4);
                VideoParseActivity.this.proportion = stringDecrypt("", 55);
                scaleOriginal.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scale16To9.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scaleDefault.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scaleMatchParent.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scaleCenterCrop.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            });
            findViewById(R.id.item4).setOnClickListener(view -> {
                VideoParseActivity.this.binding.videoview.setScreenScaleType(3);
                VideoParseActivity.this.proportion = stringDecrypt("", 55);
                scaleMatchParent.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scale16To9.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scaleOriginal.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scaleDefault.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scaleCenterCrop.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            });
            findViewById(R.id.item5).setOnClickListener(view -> {
                VideoParseActivity.this.binding.videoview.setScreenScaleType(5);
                VideoParseActivity.this.proportion = stringDecrypt("", 55);
                scaleCenterCrop.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scale16To9.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scaleOriginal.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scaleMatchParent.setTextColor(Color.parseColor(stringDecrypt("", 55)));
                scaleDefault.setTextColor(Color.parseColor(stringDecrypt("", 55)));
            });
        }
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String stringDecrypt(String input, int key) {
        // Reads the input two characters at a time, maps each character to its position in a
        // lookup string and packs the two positions as high and low nibbles, so positions 3 and 10
        // give 3 << 4 | 10 = 58; an odd trailing character is ignored.
        try {
            int length = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = "".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[(i * 2) + 1]);
                bytes[i] = (byte) index;
            }
            // Undoes the chaining: out[0] = b[0] ^ 13 and out[i] = out[i-1] ^ b[i] ^ k; with key
            // 96, k = 96 ^ 103 = 7, so bytes 20 and 40 give 25, then 25 ^ 40 ^ 7 = 54. Any
            // exception is printed and yields "".
            byte k = (byte) (key ^ 103);
            byte prev = (byte) (bytes[0] ^ 13);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ bytes[i] ^ k);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Styles the system bars, sets up the toolbar and the player with its controller components,
     * picks the default API, and wires the input field, the parse button and the movie list.
     */
    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(((ActivityVideoParsseBinding) this.binding).toolbar);
        // uiMode 33 is UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32), so the bars get dark
        // icons unless the device is in that exact mode; night mode combined with another UI type
        // still compares unequal.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(((ActivityVideoParsseBinding) this.binding).toolbar);
        ((ActivityVideoParsseBinding) this.binding).ctl.setTitle(stringDecrypt("", 96));
        ((ActivityVideoParsseBinding) this.binding).toolbar.setSubtitle(stringDecrypt("", 96));
        ((ActivityVideoParsseBinding) this.binding).toolbar.setNavigationOnClickListener(this::onBackClick);
        ((ActivityVideoParsseBinding) this.binding).videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        // The controller collects overlay components before it is attached to the player; the VOD
        // control bar is added last, after its speed and scale buttons are wired.
        this.controller = new StandardVideoController(this);
        this.controller.addControlComponent(new CompleteView(this));
        this.controller.addControlComponent(new ErrorView(this));
        this.controller.addControlComponent(new PrepareView(this));
        this.controller.addControlComponent(new TitleView(this));
        this.controller.addControlComponent(new GestureView(this));
        VodControlView controlView = new VodControlView(this);
        // The control bar's own speed and scale icons open the two drawers defined above.
        controlView.findViewById(R.id.iv_speed).setOnClickListener(this::showSpeedDrawer);
        controlView.findViewById(R.id.iv_scale).setOnClickListener(this::showScaleDrawer);
        this.controller.addControlComponent(controlView);
        ((ActivityVideoParsseBinding) this.binding).videoview.setVideoController(this.controller);
        // Requires movies_api to hold at least one entry; get(0) throws on an empty list.
        this.api = String.valueOf(FirstActivity.movies_api.get(0).get(stringDecrypt("", 96)));
        ((ActivityVideoParsseBinding) this.binding).textInputEditText.addTextChangedListener(new TextWatcher() {

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ActivityVideoParsseBinding) VideoParseActivity.this.binding).textInputLayout1.setErrorEnabled(false);
            }

            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable s) {
            }
        });
        ((ActivityVideoParsseBinding) this.binding).fab.setOnClickListener(this::onParseClick);
        ((ActivityVideoParsseBinding) this.binding).textInputLayout1.setEndIconOnClickListener(this::onPasteClick);
        // Starts a delayed transition before the adapter is set, so the list's first layout change
        // is animated.
        TransitionManager.beginDelayedTransition(((ActivityVideoParsseBinding) this.binding).moviesRv, new AutoTransition());
        BaseAdapter adapter = new VideoParseAdapter(FirstActivity.movies);
        // The adapter gives (view, position, map) and onItemClick takes (view, map, position), so
        // the arguments are reordered here.
        adapter.setOnItemClickListener((view, position, map) -> onItemClick(view, (HashMap) map, position));
        ((ActivityVideoParsseBinding) this.binding).moviesRv.setAdapter(adapter);
    }

    /**
     * Outside fullscreen the screen closes with its shared-element transition; in fullscreen a
     * back press only releases the orientation lock and leaves fullscreen. If scanForActivity
     * returns null, nothing happens.
     */
    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onBackPressed() {
        Activity activity;
        if (!((ActivityVideoParsseBinding) this.binding).videoview.isFullScreen()) {
            supportFinishAfterTransition();
        } else if ((activity = PlayerUtils.scanForActivity(this.context)) != null && ((ActivityVideoParsseBinding) this.binding).videoview.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            ((ActivityVideoParsseBinding) this.binding).videoview.stopFullScreen();
        }
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single menu item with id 0, always shown as an action; onOptionsItemSelected
        // matches on that id.
        menu.add(0, 0, 0, stringDecrypt("", 96)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds one label per movies_api entry in list order, so a dialog row index equals the
        // index into movies_api.
        if (item.getItemId() == 0) {
            String[] items = new String[FirstActivity.movies_api.size()];
            for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
                items[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 96)));
            }
            AlertDialog dialog = new MaterialAlertDialogBuilder(this.context).setPositiveButton(stringDecrypt("", 96), (dialogInterface, which) -> {
                int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                // getCheckedItemPosition returns -1 when no row is checked; in that case the
                // current API and position stay unchanged.
                if (checkedItemPosition != -1) {
                    VideoParseActivity.this.api = String.valueOf(FirstActivity.movies_api.get(checkedItemPosition).get(VideoParseActivity.stringDecrypt("", 96)));
                    VideoParseActivity.this.position = checkedItemPosition;
                    Toast.makeText(VideoParseActivity.this.context, VideoParseActivity.stringDecrypt("", 96), Toast.LENGTH_SHORT).show();
                }
            }).setNegativeButton(stringDecrypt("", 96), (DialogInterface.OnClickListener) null).setSingleChoiceItems(items, this.position, (DialogInterface.OnClickListener) null).create();
            dialog.setTitle(stringDecrypt("", 96));
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses playback while the screen is not in the foreground; onResume resumes it.
     */
    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        ((ActivityVideoParsseBinding) this.binding).videoview.pause();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        ((ActivityVideoParsseBinding) this.binding).videoview.resume();
    }

    /**
     * Releases the player and drops the shared parser, so its listener, which holds this activity,
     * is no longer reachable from the static field.
     */
    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        ((ActivityVideoParsseBinding) this.binding).videoview.release();
        // the shared parser may hold this screen: let it go with it
        VideoParser.instance = null;
    }
}
