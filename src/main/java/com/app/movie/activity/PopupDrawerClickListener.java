/*
 * Forwards a click on a drawer option, with the five option labels and the clicked view, to
 * selectSpeed125 on the PlayerActivity drawer for kind 0 or to selectSpeed075 on the
 * VideoParseActivity drawer for every other kind.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.media.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * 将抽屉弹窗中选项的点击转发给对应弹窗的处理方法
 */
public final class PopupDrawerClickListener implements View.OnClickListener {

    /**
     * For kind 0 the drawer must be a PlayerActivity.CustomDrawerPopupView, passed to a static
     * helper; every other value, negatives included, casts it to
     * VideoParseActivity.CustomDrawerPopupView and throws ClassCastException on a mismatch.
     */
    public final int kind;
    public final DrawerPopupView drawer;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;

    /**
     * Kind comes last here, after the drawer and labels, unlike ActionClickListener and the other
     * click listeners that take it first.
     */
    public PopupDrawerClickListener(DrawerPopupView drawer,
                                       TextView textView1,
                                       TextView textView2,
                                       TextView textView3,
                                       TextView textView4,
                                       TextView textView5,
                                       int kind) {
        this.kind = kind;
        this.drawer = drawer;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PlayerActivity.CustomDrawerPopupView.selectSpeed125((PlayerActivity.CustomDrawerPopupView) drawer,
                        textView1, textView2, textView3, textView4, textView5, view);
                break;
            default:
                ((VideoParseActivity.CustomDrawerPopupView) drawer).selectSpeed075(
                        textView1, textView2, textView3, textView4, textView5, view);
                break;
        }
    }
}
