/*
 * Routes a view click to one of four screens' handlers, chosen by the kind fixed at construction
 * and applied to the target cast to that screen's type, so kind and target must agree or the cast
 * throws ClassCastException.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.view.View;

import com.app.media.FirstActivity;
import com.app.media.MainActivity;
import com.app.media.VideoParseActivity;
import com.app.home.fragment.FourFragment;

/**
 * 按 kind 将点击分发给对应页面的处理方法
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 and 2 name specific screens, and every other value,
     * negatives included, falls to the FourFragment branch.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerActivity.onSpeedClick((PlayerActivity) target, v);
                break;
            case 1:
                // For kind 1 the target is the FirstActivity. The
                // timer is cancelled before MainActivity is started.
                FirstActivity activity = (FirstActivity) target;
                activity.timer.cancel();
                activity.startActivity(new Intent(activity.context, MainActivity.class));
                break;
            case 2:
                ((VideoParseActivity) target).onParseClick(v);
                break;
            default:
                ((FourFragment) target).startBackgroundTask(v);
                break;
        }
    }
}
