package com.app.movie.activity;

import android.view.Display;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ufee9ufeb9u630u638.u634u62aufea1u640_2;
import ufee9ufeb9u630u638.u635u631u641u62c_2;
import ufee9ufeb9u630u638.u647ufeabufe99u639_2;

/**
 * 合并的回调：标签页配置、播放器监听事件分发与显示器刷新率更新
 */
public final class FrameReleaseCallback implements TabLayoutMediator.TabConfigurationStrategy,
        ufeedu648u635ufeaf.ufeb5u628u647ufea9_2.ufeddu628u640u642_2,
        ufe8fu62dufeedufea9.u63aufeddu632u62b_2.ufeafufeb5u62aufedd_2.ufeddu628u640u642_2 {

    // 内部使用的整型标识，用于区分不同类型的回调行为
    public final int kind;
    /**
     * The expected type depends on the entry point. onConfigureTab expects MovieActivity and ﻝبـق
     * expects u63aufeddu632u62b_2. invoke expects u634u62aufea1u640_2 for kind 1 and
     * ufeedufeafu642u637.u628ufe99u630u646_2 otherwise.
     */
    public final Object target;

    public FrameReleaseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Does not look at kind, so this instance must have been built with a MovieActivity
        // target.
        MovieActivity.configureTab((MovieActivity) target, tab, position);
    }

    public void ﻝبـق(Display display) {
        ufe8fu62dufeedufea9.u63aufeddu632u62b_2 helper = (ufe8fu62dufeedufea9.u63aufeddu632u62b_2) target;
        long offsetNs;
        // The refresh rate must be positive for the computed values to make sense. The multiply
        // comes before the divide to keep precision. At 60 Hz, 1e9/60 truncates to 16666666 ns,
        // and 16666666*80/100 gives 13333332 ns.
        if (display != null) {
            // 由刷新率计算每帧时长，偏移取其 80%
            offsetNs = (helper.ﺹﻅﻍز = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            ufeedu648u635ufeaf.ufecdu628ufeafufeab.ﻝجﻭق("VideoFrameReleaseHelper",
                    "Unable to query display refresh rate");
            // Without a display, both fields get the same fixed value instead of a computed frame
            // time.
            offsetNs = -9223372036854775807L;
            helper.ﺹﻅﻍز = -9223372036854775807L;
        }
        helper.ﺝمحﺯ = offsetNs;
    }

    @Override
    public void invoke(Object o) {
        switch (kind) {
            case 1: {
                u634u62aufea1u640_2 holder = (u634u62aufea1u640_2) target;
                u647ufeabufe99u639_2.u628ufe99u630u646_2 listener = (u647ufeabufe99u639_2.u628ufe99u630u646_2) o;
                int unusedValue = u635u631u641u62c_2.شتﺡـ;
                // Passes the holder's ﺙلﺩج to each listener it is invoked with.
                listener.onPlayerErrorChanged(holder.ﺙلﺩج);
                break;
            }
            default: {
                ufeedufeafu642u637.u628ufe99u630u646_2 cues = (ufeedufeafu642u637.u628ufe99u630u646_2) target;
                u647ufeabufe99u639_2.u628ufe99u630u646_2 listener = (u647ufeabufe99u639_2.u628ufe99u630u646_2) o;
                listener.onCues(cues);
                break;
            }
        }
    }
}
