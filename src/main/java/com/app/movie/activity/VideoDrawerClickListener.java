/*
 * Forwards a drawer click to the fill-the-view scale handler of PlayerActivity's
 * CustomDrawerPopupView1 when branch is 0, or to the 1.5x speed handler of VideoParseActivity's
 * drawer otherwise, handing over the popup, five option TextViews and the clicked view.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.media.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * Same layout as the other drawer listeners but routes to the fill-the-view and 1.5x speed handlers.
 */
public final class VideoDrawerClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 takes the VideoParseActivity path.
     */
    public final int branch;
    public final DrawerPopupView popup;
    /**
     * Passed through unchanged, in constructor order, to whichever handler branch selects.
     */
    public final TextView text1, text2, text3, text4, text5;

    public VideoDrawerClickListener(final DrawerPopupView popup, final TextView text1, final TextView text2,
                             final TextView text3, final TextView text4, final TextView text5, final int branch) {
        this.branch = branch;
        this.popup = popup;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    public final void onClick(final View view) {
        switch (branch) {
            case 0 ->
                    PlayerActivity.CustomDrawerPopupView1.selectScaleMatchParent(
                            (PlayerActivity.CustomDrawerPopupView1) popup,
                            text1, text2, text3, text4, text5, view);
            // Instance call on the popup itself, unlike branch 0, which passes the popup to a
            // static helper.
            default -> ((VideoParseActivity.CustomDrawerPopupView) popup).selectSpeed150(
                    text1, text2, text3, text4, text5, view);
        }
    }
}
