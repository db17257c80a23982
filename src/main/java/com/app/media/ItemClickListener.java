/*
 * Opens BrowserActivity for a tapped row, copying two of the row's map values into the intent as
 * strings. The kind is stored but not read in this class, so every kind opens the row the same
 * way, starting from the clicked view's context.
 */
package com.app.media;

import android.content.Intent;
import android.view.View;

import com.app.wzrjk.base.BaseAdapter;

import java.util.HashMap;

import utils.CardUtils;

/**
 * Item click of a list that hands over no owner: the row opens in the browser, whatever the kind
 * (1: a wallpaper of the two-column grid). The same click of the other lists under their own names
 * (click.OnItemClick, listener.ItemClickListener, AppItemClickListener and the escaped-name one)
 * extends this one.
 */
public class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        // The row must be a HashMap, or this cast throws.
        HashMap map = (HashMap) item;
        Intent intent = new Intent(view.getContext(), BrowserActivity.class);
        // String.valueOf turns a missing key into the text "null" instead of failing.
        intent.putExtra(CardUtils.decode(""), String.valueOf(map.get(CardUtils.decode(""))));
        intent.putExtra(CardUtils.decode(""), String.valueOf(map.get(CardUtils.decode(""))));
        view.getContext().startActivity(intent);
    }
}
