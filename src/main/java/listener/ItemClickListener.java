/*
 * Adds nothing to com.app.media.ItemClickListener; the constructor only passes kind through.
 */
package listener;

/**
 * Item click of a list that hands over no owner (0: an app of the third store): the row opens in
 * the browser.
 */
public final class ItemClickListener extends com.app.media.ItemClickListener {

    public ItemClickListener(int kind) {
        super(kind);
    }
}
