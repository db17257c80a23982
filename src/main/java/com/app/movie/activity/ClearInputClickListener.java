/*
 * Dispatches a click by kind to back, paste or item handlers on five screens; any other kind
 * treats target as a Callback and empties its text field. Each branch casts target, so kind and
 * target type must match at construction.
 */
package com.app.movie.activity;

import android.text.Editable;
import android.view.View;

import com.app.home.fragment.FourFragment;
import com.app.media.AtlasActivity;
import com.app.media.GameActivity;
import com.app.media.VideoParseActivity;
import widget.Callback;

/**
 * 按 kind 将点击分发给对应页面的处理方法，其余情况清空输入框
 */
public final class ClearInputClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClearInputClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerActivity.onBackClick((PlayerActivity) target, v);
                break;
            case 1:
                ((AtlasActivity) target).onBackClick(v);
                break;
            case 2:
                ((GameActivity) target).navigateBack(v);
                break;
            case 3:
                ((VideoParseActivity) target).onPasteClick(v);
                break;
            case 4:
                ((FourFragment) target).handleItemOneClick(v);
                break;
            default: {
                // Nothing happens when editText is null; otherwise the text is cleared first when
                // getText returns non-null, and clearInput still runs afterwards even if getText
                // returned null.
                Callback activity = (Callback) target;
                if (activity.editText != null) {
                    Editable text = activity.editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    activity.clearInput();
                }
                break;
            }
        }
    }
}
