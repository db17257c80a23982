/*
 * One View.OnClickListener shared by seven screens: kinds 0 to 5 each forward the click to a
 * specific activity's handler, and every other kind goes to FourFragment's download click handler.
 * The owner is cast per kind, so kind and owner type must match or the click throws
 * ClassCastException.
 */
package com.app.media;

import android.view.View;

import com.app.home.fragment.FourFragment;

public final class NavigationClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NavigationClickListener2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AppDetailsActivity) owner).onInfoClick(view);
                return;
            case 1:
                ((BrowserActivity) owner).hideSwitchLayout(view);
                return;
            case 2:
                MusicKgActivity.handleClick((MusicKgActivity) owner, view);
                return;
            case 3:
                QqBindingActivity.handleQueryClick((QqBindingActivity) owner, view);
                return;
            case 4:
                ((VideoParseActivity) owner).showSpeedDrawer(view);
                return;
            case 5:
                VideoParseBrowserActivity.hideTip((VideoParseBrowserActivity) owner, view);
                return;
            // The default branch also catches out-of-range kinds such as 7 or -1.
            default:
                ((FourFragment) owner).handleDownClick(view);
                return;
        }
    }
}
