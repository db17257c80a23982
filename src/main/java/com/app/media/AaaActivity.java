package com.app.media;

import android.os.Bundle;
import android.view.View;

import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityAaaBinding;
import com.gyf.immersionbar.ImmersionBar;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.ﺵﺱﻭع();
        immersionBar.فﻍﺥﻙ(2131034155);
        immersionBar.فمضﺝ();
        immersionBar.ﺯكعض(false);
        // 33 is the normal UI mode type combined with night mode
        immersionBar.ﻭﻍﺫﻉ(getResources().getConfiguration().uiMode != 33);
        immersionBar.ﺙلﺩج();
        binding.back.setOnClickListener(new BackClickListener(this));
        util.CardUtils.applyCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        util.CardUtils.applyCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
    }

    private void initData() {
    }

    private void onBackClick(View view) {onBackPressed();}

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
