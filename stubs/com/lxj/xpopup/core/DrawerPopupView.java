// A stand-in for the unserved library XPopup, written from this app's calls: a layout sliding in as a side drawer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {
    private static final long DURATION = 250;
    private FrameLayout drawer;

    public DrawerPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    // The layout at full height on the popup's side; a tap beside it closes the drawer
    @Override
    protected void initPopupContent() {
        drawer = new FrameLayout(getContext());
        drawer.setClickable(true);
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), drawer, true);
        int gravity = popupInfo.popupPosition == PopupPosition.Left ? Gravity.START : Gravity.END;
        addView(drawer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        setOnClickListener(v -> dismiss());
    }

    @Override
    protected void doShowAnimation() {
        drawer.setTranslationX(offScreenX());
        drawer.animate().translationX(0).setDuration(DURATION).start();
    }

    @Override
    protected void doDismissAnimation(Runnable end) {
        drawer.animate().translationX(offScreenX()).setDuration(DURATION).withEndAction(end).start();
    }

    private float offScreenX() {
        float width = getResources().getDisplayMetrics().widthPixels;
        return popupInfo.popupPosition == PopupPosition.Left ? -width : width;
    }
}
