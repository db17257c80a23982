/*
 * Passes its kind to ItemClickListener and adds nothing of its own, so every click is handled by
 * that base class.
 */
package androidx.constraintlayout.core.state;

import com.app.media.ItemClickListener;

/**
 * Item click of a list that hands over no owner (2: an app of the first store): the row opens in the browser.
 */
public final class AppItemClickListener extends ItemClickListener {

    public AppItemClickListener(int kind) {
        super(kind);
    }
}
