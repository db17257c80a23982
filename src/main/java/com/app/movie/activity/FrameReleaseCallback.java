/*
 * Serves as three callbacks in one class: a tab configuration strategy that defers to
 * MovieActivity.configureTab, a display hook that stores per-frame timing on a u63aufeddu632u62b_2
 * target, and a listener-set event that hands a player error or a cue list to each
 * Player.Listener. The target must suit the entry point used, and for invoke also the kind.
 */
package com.app.movie.activity;

import android.view.Display;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ufee9ufeb9u630u638.u634u62aufea1u640_2;
import ufee9ufeb9u630u638.u635u631u641u62c_2;
import com.google.android.exoplayer2.Player;

/**
 * 合并的回调：标签页配置、播放器监听事件分发与显示器刷新率更新
 */
public final class FrameReleaseCallback implements TabLayoutMediator.TabConfigurationStrategy,
        com.google.android.exoplayer2.util.ListenerSet.Event,
        ufe8fu62dufeedufea9.u63aufeddu632u62b_2.ufeafufeb5u62aufedd_2.ufeddu628u640u642_2 {

    // 内部使用的整型标识，用于区分不同类型的回调行为
    public final int kind;
    /**
     * The expected type depends on the entry point. onConfigureTab expects MovieActivity and ﻝبـق
     * expects u63aufeddu632u62b_2. invoke expects u634u62aufea1u640_2 for kind 1 and
     * a Cue list otherwise.
     */
    public final Object target;

    public FrameReleaseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ((MovieActivity) target).configureTab(tab, position);
    }

    /**
     * With a display, the frame duration in nanoseconds is 1E09 divided by the refresh rate and is
     * saved in ﺹﻅﻍز, and 80% of it goes to ﺝمحﺯ; at 60 Hz that gives 16666666 and 13333332.
     * Without a display, both fields get Long.MIN_VALUE + 1.
     */
    public void ﻝبـق(Display display) {
        ufe8fu62dufeedufea9.u63aufeddu632u62b_2 helper = (ufe8fu62dufeedufea9.u63aufeddu632u62b_2) target;
        long offsetNs;
        if (display != null) {
            // 由刷新率计算每帧时长，偏移取其 80%
            offsetNs = (helper.ﺹﻅﻍز = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            com.google.android.exoplayer2.util.Log.w("VideoFrameReleaseHelper",
                    "Unable to query display refresh rate");
            offsetNs = -9223372036854775807L;
            helper.ﺹﻅﻍز = -9223372036854775807L;
        }
        helper.ﺝمحﺯ = offsetNs;
    }

    @Override
    public void invoke(Object o) {
        // Kind 1 reports holder.ﺙلﺩج through onPlayerError; every other kind casts target to a Cue
        // list without a type check and passes it to onCues.
        switch (kind) {
            case 1: {
                u634u62aufea1u640_2 holder = (u634u62aufea1u640_2) target;
                Player.Listener listener = (Player.Listener) o;
                int unusedValue = u635u631u641u62c_2.شتﺡـ;
                listener.onPlayerError(holder.ﺙلﺩج);
                break;
            }
            default: {
                java.util.List<com.google.android.exoplayer2.text.Cue> cues = (java.util.List<com.google.android.exoplayer2.text.Cue>) target;
                Player.Listener listener = (Player.Listener) o;
                listener.onCues(cues);
                break;
            }
        }
    }
}
