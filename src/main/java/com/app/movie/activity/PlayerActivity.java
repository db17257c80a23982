/*
 * Plays one video link with DKPlayer's standard controller on an ExoPlayer backend. initActivity
 * reads the link, title and live flag from the intent, builds the controller from its components
 * and starts playback. The lifecycle overrides pause, resume and release that same VideoView. Each
 * drawer writes the chosen value both to the VideoView and to a field of the activity. The next
 * drawer reads that field to colour the current option, because drawers are destroyed when
 * dismissed.
 */
package com.app.movie.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.media.ParseResultCallback;
import com.app.media.R;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityPlayerBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays the link it is given under its title (extras link, title and live, under the keys
 * VideoParseDialogClickListener writes). A live stream gets DKPlayer's live controls; anything else
 * the on-demand controls, whose speed and scale buttons open the two drawers of the video parse page.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {
    /**
     * Intent keys, decoded once at class load. Whoever starts this screen must put its extras
     * under these same constants.
     */
    static final String LINK = ParseResultCallback.stringDecrypt("0c1900");
    static final String TITLE = ParseResultCallback.stringDecrypt("0d03030617");
    static final String LIVE = ParseResultCallback.stringDecrypt("1004011b010d");

    private StandardVideoController controller;
    /**
     * The last speed picked. It starts at normal speed, and the speed drawer highlights the option
     * equal to it.
     */
    private float speed = 1.0f;
    /**
     * The last scale type picked. The scale drawer highlights the entry equal to it.
     */
    private int scale = VideoView.SCREEN_SCALE_DEFAULT;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        String link = getIntent().getStringExtra(LINK);
        // Read as a CharSequence so the toolbar keeps any styling. The title view gets
        // String.valueOf of it, so a missing title shows there as null.
        CharSequence title = getIntent().getCharSequenceExtra(TITLE);
        binding.toolbar.setTitle(title);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ClearInputClickListener(0, this));
        // Set before start, so this playback runs on ExoPlayer.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        // The completion, error and prepare views are shared by live and on-demand playback. Only
        // the bottom control bar differs.
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        TitleView titleView = new TitleView(this);
        titleView.setTitle(String.valueOf(title));
        controller.addControlComponent(titleView);
        // Defaults to false, so a missing flag gives the on-demand controls.
        if (getIntent().getBooleanExtra(LIVE, false)) {
            controller.addControlComponent(new LiveControlView(this));
        } else {
            VodControlView controlView = new VodControlView(this);
            // The speed and scale icons exist only inside the on-demand bar, so a live stream
            // never offers either drawer.
            controlView.findViewById(R.id.iv_speed).setOnClickListener(new ActionClickListener(0, this));
            controlView.findViewById(R.id.iv_scale).setOnClickListener(new MenuClickListener(0, this));
            controller.addControlComponent(controlView);
        }
        // The gesture layer is added last for both kinds of stream.
        controller.addControlComponent(new GestureView(this));
        // The controller is attached before the URL is set and playback starts.
        binding.videoview.setVideoController(controller);
        binding.videoview.setUrl(link);
        binding.videoview.start();
    }

    // The speed button of the player controls
    static void onSpeedClick(PlayerActivity activity, View view) {
        // A new drawer is made on every press. Its highlighted option therefore comes from the
        // speed field, not from any earlier drawer.
        activity.showDrawer(activity.new CustomDrawerPopupView(activity));
    }

    // The scale button of the player controls
    static void onScaleClick(PlayerActivity activity, View view) {
        // As with speed, the highlighted entry comes from the scale field.
        activity.showDrawer(activity.new CustomDrawerPopupView1(activity));
    }

    // The toolbar's back arrow
    static void onBackClick(PlayerActivity activity, View view) {
        // Goes through the override below, so the player gets the key first.
        activity.onBackPressed();
    }

    /**
     * Opens any drawer from the right edge over a shadow and destroys it on dismiss, so each
     * opening builds fresh views.
     */
    private void showDrawer(BasePopupView popup) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.hasShadowBg = true;
        popup.popupInfo = popupInfo;
        popup.show();
    }

    // The picked option in the theme colour, the other four in the text colour
    private void mark(TextView selected, TextView... others) {
        // Colours come from the theme resources. Any label not passed in keeps its colour.
        selected.setTextColor(ContextCompat.getColor(context, R.color.md_theme_primary));
        for (TextView other : others) {
            other.setTextColor(ContextCompat.getColor(context, R.color.md_theme_onSurface));
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the VideoView reports that it did not use the key itself,
        // for example to leave full screen.
        if (!binding.videoview.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses after the activity's own pause, so playback stops whenever the screen is left.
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
        // The player is released here. The VideoView must not be started again after this.
        binding.videoview.release();
    }

    /** The speed drawer: 0.75x, 1x, 1.25x, 1.5x, 2x. */
    public class CustomDrawerPopupView extends DrawerPopupView {
        /**
         * The order matches itemText1 to itemText5 in onCreate. An exact float comparison works
         * because speed is only ever set from these same literals.
         */
        private static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

        public CustomDrawerPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.player_speed_list;
        }

        /**
         * Receives the five labels, the chosen one first, and forwards them unchanged with 1x.
         */
        static void selectSpeed100(CustomDrawerPopupView drawer, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            drawer.select(1.0f, selected, other1, other2, other3, other4);
        }

        /**
         * Same as above, with 1.25x.
         */
        static void selectSpeed125(CustomDrawerPopupView drawer, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            drawer.select(1.25f, selected, other1, other2, other3, other4);
        }

        /**
         * Sets the player's speed first, then stores it so the next drawer highlights it, then
         * recolours all five labels.
         */
        private void select(float value, TextView selected, TextView... others) {
            binding.videoview.setSpeed(value);
            speed = value;
            mark(selected, others);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Labels 1 to 5 hold 0.75x to 2x in ascending order, matching SPEEDS.
            TextView tv075 = findViewById(R.id.itemText1);
            TextView tv100 = findViewById(R.id.itemText2);
            TextView tv125 = findViewById(R.id.itemText3);
            TextView tv150 = findViewById(R.id.itemText4);
            TextView tv200 = findViewById(R.id.itemText5);
            TextView[] items = {tv075, tv100, tv125, tv150, tv200};
            // Only the current option is coloured here. The others keep the layout's colour until
            // a pick, when mark sets all five.
            for (int i = 0; i < items.length; i++) {
                if (SPEEDS[i] == speed) {
                    items[i].setTextColor(ContextCompat.getColor(context, R.color.md_theme_primary));
                }
            }
            // Each row passes its own label first and the other four after. Rows 2 and 3 use
            // listener objects built with the same label order.
            findViewById(R.id.item1).setOnClickListener(v -> select(0.75f, tv075, tv100, tv125, tv150, tv200));
            findViewById(R.id.item2).setOnClickListener(new DrawerPopupClickListener(this, tv100, tv075, tv125, tv150, tv200, 0));
            findViewById(R.id.item3).setOnClickListener(new PopupDrawerClickListener(this, tv125, tv100, tv075, tv150, tv200, 0));
            findViewById(R.id.item4).setOnClickListener(v -> select(1.5f, tv150, tv100, tv125, tv075, tv200));
            findViewById(R.id.item5).setOnClickListener(v -> select(2.0f, tv200, tv100, tv125, tv150, tv075));
        }
    }

    /** The scale drawer: default, 16:9, original, fill, centre crop. */
    public class CustomDrawerPopupView1 extends DrawerPopupView {
        /**
         * The order matches itemText1 to itemText5. Because scale only ever takes these values,
         * exactly one label matches.
         */
        private static final int[] SCALES = {VideoView.SCREEN_SCALE_DEFAULT, VideoView.SCREEN_SCALE_16_9,
                VideoView.SCREEN_SCALE_ORIGINAL, VideoView.SCREEN_SCALE_MATCH_PARENT, VideoView.SCREEN_SCALE_CENTER_CROP};

        public CustomDrawerPopupView1(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.player_scale_list;
        }

        /**
         * Receives the drawer and the five labels, the chosen one first, and forwards them to
         * select with the default scale.
         */
        static void selectDefaultScale(CustomDrawerPopupView1 drawer, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            drawer.select(VideoView.SCREEN_SCALE_DEFAULT, selected, other1, other2, other3, other4);
        }

        /**
         * Likewise, with 16:9.
         */
        static void selectScale16To9(CustomDrawerPopupView1 drawer, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            drawer.select(VideoView.SCREEN_SCALE_16_9, selected, other1, other2, other3, other4);
        }

        /**
         * Likewise, with the original size.
         */
        static void selectScaleOriginal(CustomDrawerPopupView1 drawer, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            drawer.select(VideoView.SCREEN_SCALE_ORIGINAL, selected, other1, other2, other3, other4);
        }

        /**
         * Likewise, with fill.
         */
        static void selectScaleMatchParent(CustomDrawerPopupView1 drawer, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
            drawer.select(VideoView.SCREEN_SCALE_MATCH_PARENT, selected, other1, other2, other3, other4);
        }

        /**
         * Applies the scale type, stores it for the next drawer, then recolours the labels.
         */
        private void select(int value, TextView selected, TextView... others) {
            binding.videoview.setScreenScaleType(value);
            scale = value;
            mark(selected, others);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // The labels run default, 16:9, original, fill, centre crop, the same order as SCALES.
            TextView scaleDefault = findViewById(R.id.itemText1);
            TextView scale16To9 = findViewById(R.id.itemText2);
            TextView scaleOriginal = findViewById(R.id.itemText3);
            TextView scaleMatchParent = findViewById(R.id.itemText4);
            TextView scaleCenterCrop = findViewById(R.id.itemText5);
            TextView[] items = {scaleDefault, scale16To9, scaleOriginal, scaleMatchParent, scaleCenterCrop};
            for (int i = 0; i < items.length; i++) {
                if (SCALES[i] == scale) {
                    items[i].setTextColor(ContextCompat.getColor(context, R.color.md_theme_primary));
                }
            }
            // Rows 1 to 4 use listener objects built with the row's own label first. Row 5 uses a
            // lambda with the same convention.
            findViewById(R.id.item1).setOnClickListener(new DrawerClickListener(this, scaleDefault, scale16To9, scaleOriginal, scaleMatchParent, scaleCenterCrop, 0));
            findViewById(R.id.item2).setOnClickListener(new PopupClickListener(this, scale16To9, scaleDefault, scaleOriginal, scaleMatchParent, scaleCenterCrop, 0));
            findViewById(R.id.item3).setOnClickListener(new PlayerDrawerClickListener(this, scaleOriginal, scale16To9, scaleDefault, scaleMatchParent, scaleCenterCrop, 0));
            findViewById(R.id.item4).setOnClickListener(new VideoDrawerClickListener(this, scaleMatchParent, scale16To9, scaleOriginal, scaleDefault, scaleCenterCrop, 0));
            findViewById(R.id.item5).setOnClickListener(v -> select(VideoView.SCREEN_SCALE_CENTER_CROP, scaleCenterCrop, scale16To9, scaleOriginal, scaleMatchParent, scaleDefault));
        }
    }
}
