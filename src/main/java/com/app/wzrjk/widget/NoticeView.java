/*
 * A plain AppCompatTextView for a one-line scrolling notice; it adds only setContent, which sets
 * the text and selects the view in one call so the marquee starts.
 */
package com.app.wzrjk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The scrolling notice line of the home page and the download manager: one line of text that scrolls
 * as a marquee (single line and marquee ellipsize are set in the layouts).
 */
public class NoticeView extends AppCompatTextView {

    public NoticeView(@NonNull Context context) {
        super(context);
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Use this instead of setText, which leaves the selected state as it was, so the marquee might
     * not run.
     */
    public void setContent(String content) {
        setText(content);
        // a marquee only runs while the view is selected
        setSelected(true);
    }
}
