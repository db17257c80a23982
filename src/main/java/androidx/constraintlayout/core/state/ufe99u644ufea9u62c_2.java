package androidx.constraintlayout.core.state;

import com.app.media.ItemClickListener;

/**
 * Item click of a list that hands over no owner (2: an app of the first store): the row opens in the browser.
 */
public final class ufe99u644ufea9u62c_2 extends ItemClickListener {

    public ufe99u644ufea9u62c_2(int kind) {
        super(kind);
    }
}
