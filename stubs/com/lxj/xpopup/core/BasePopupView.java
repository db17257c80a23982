// A stand-in for the unserved library XPopup, written from this app's calls: a popup laid over its activity's window.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private boolean created;
    private boolean dismissing;

    public BasePopupView(Context context) {
        super(context);
    }

    // Builds the content the first time, then lays the popup over the whole window
    public void show() {
        if (getParent() != null) {
            return;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            initPopupContent();
            created = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x66000000 : Color.TRANSPARENT);
        // Unlike XPopup, which shows a popup inside its own full-screen dialog, this stub adds it
        // straight to the activity's decor view, with no animation unless a subclass supplies one.
        ViewGroup window = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
        window.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        doShowAnimation();
    }

    public void dismiss() {
        if (getParent() == null || dismissing) {
            return;
        }
        dismissing = true;
        doDismissAnimation(() -> {
            ((ViewGroup) getParent()).removeView(this);
            dismissing = false;
            if (popupInfo.isDestroyOnDismiss) {
                removeAllViews();
                created = false;
            }
        });
    }

    protected abstract void initPopupContent();

    protected void onCreate() {
    }

    protected void doShowAnimation() {
    }

    protected void doDismissAnimation(Runnable end) {
        end.run();
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
