/*
 * Sets the kind of the shared ItemClickListener and adds no behaviour of its own.
 */
package click;

import com.app.media.ItemClickListener;

/**
 * Item click of a list that hands over no owner (0: a wallpaper of the three-column grid): the row opens in the browser.
 */
public final class OnItemClick extends ItemClickListener {

    public OnItemClick(int kind) {
        super(kind);
    }
}
