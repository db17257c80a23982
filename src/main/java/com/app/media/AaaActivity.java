/*
 * Configures the screen's system bars through ImmersionBar, rounds the corners of two cards and
 * sends taps on the back view to the activity's back handling.
 */
package com.app.media;

import android.os.Bundle;
import android.view.View;

import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityAaaBinding;
import com.gyf.immersionbar.ImmersionBar;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {

    @Override
    public void initActivity(Bundle bundle) {
        // The bar settings are only staged on this builder and take effect when init() runs, so
        // any new setting must be added before that call.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.defaultStatusBar);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // 33 is the normal UI mode type combined with night mode
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(new BackClickListener(this));
        // cardOne gets 18-unit radii on its first two corners and square remaining corners, while
        // cardTwo is rounded 24 on all four; which corners and units these are is decided by
        // CardUtils.
        utils.CardUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        utils.CardUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
    }

    private void initData() {
    }

    private void onBackClick(View view) {onBackPressed();}

    /**
     * Keeps a reference to the activity and forwards each click to its private onBackClick, which
     * calls onBackPressed.
     */
    public class BackClickListener implements View.OnClickListener {
        private final AaaActivity activity;

        public BackClickListener(AaaActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackClick(v);
        }
    }


}
