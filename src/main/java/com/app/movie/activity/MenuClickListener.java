/*
 * Dispatches a click by kind to six handlers: scale, layout switch, copy and drawer actions on
 * four screens, and for kind 2 an intent that opens a URI read from FirstActivity's config.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.home.fragment.FourFragment;
import com.app.media.BrowserActivity;
import com.app.media.FirstActivity;
import com.app.media.QqBindingActivity;
import com.app.media.VideoParseActivity;

/**
 * 按 kind 将点击分发给对应页面的处理方法
 */
public final class MenuClickListener implements View.OnClickListener {

    /**
     * Any value outside 0 to 4, negatives included, reaches the FourFragment branch.
     */
    public final int kind;
    /**
     * The expected type depends on kind: 0 is PlayerActivity, 1 is BrowserActivity, 2 is
     * FirstActivity, 3 is QqBindingActivity, 4 is VideoParseActivity, and any other kind is
     * FourFragment.
     */
    public final Object target;

    public MenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerActivity.onScaleClick((PlayerActivity) target, v);
                break;
            case 1:
                ((BrowserActivity) target).showSwitchLayout(v);
                break;
            case 2: {
                FirstActivity activity = (FirstActivity) target;
                // The URI comes from the config entry under a key returned by
                // FirstActivity.stringDecrypt, converted with String.valueOf, so a missing entry
                // becomes the text "null" rather than a null; the intent action is also a
                // stringDecrypt result. Any exception, such as no activity resolving the intent,
                // is printed and swallowed, so the click then does nothing visible.
                try {
                    Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(FirstActivity.stringDecrypt("9e216b1e3b76151c40090b500f0145", 74))));
                    Intent intent = new Intent();
                    intent.setAction(FirstActivity.stringDecrypt("1a5b5e424952591e13534e455f4e0e1b5643495255142c4b5846", 74));
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                QqBindingActivity.handleCopyClick((QqBindingActivity) target, v);
                break;
            }
            case 4:
                ((VideoParseActivity) target).showScaleDrawer(v);
                break;
            default:
                ((FourFragment) target).handleConfigShareClick(v);
                break;
        }
    }
}
