/*
 * Handles a tap on a search result. An entry whose one field contains a fixed marker opens
 * LanzouFolderActivity, and every other entry opens AppDetailsActivity. Both screens receive an
 * address built from the search activity's URL and an entry id, plus the position captured at
 * construction. The owner activity of the stored SearchResultHandler supplies the context, the
 * base URL and the result list at click time.
 */
package com.app.media;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.wzrjk.base.BaseAdapter;

import java.util.HashMap;

import util.Callback;
import utils.CardUtils;

public final class SearchItemClickListener implements BaseAdapter.OnItemClickListener {
    public final SearchResultHandler outer;
    /**
     * Fixed when the listener is built and sent by both branches, independent of the clicked index
     * i.
     */
    public final int position;

    public SearchItemClickListener(SearchResultHandler outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public final void onItemClick(View view, int i, Object obj) {
        SearchResultHandler handler = outer;
        int i2 = position;
        HashMap datasBean = (HashMap) obj;
        handler.getClass();
        // A missing field becomes the text "null", which lacks the marker, so such entries go to
        // the details screen.
        boolean isFolder = String.valueOf(datasBean.get(SearchResultHandler.decodeText("4a233a36"))).contains(SearchResultHandler.decodeText("d84e2f5d61336d7f23"));
        SearchAppActivity activity = handler.owner;
        if (isFolder) {
            Intent intent = new Intent(activity.context, LanzouFolderActivity.class);
            String decodeText = SearchResultHandler.decodeText("4b3920");
            String decodeText2 = SearchResultHandler.decodeText("56223e3a");
            SearchAppActivity searchAppActivity = activity;
            Context context = searchAppActivity.context;
            // The base URL comes from the owner activity's static getUrl accessor and is read at
            // each click.
            String url = SearchAppActivity.getUrl(searchAppActivity);
            String marker = SearchResultHandler.decodeText("56223e3a");
            String decodeText3 = SearchResultHandler.decodeText("1073323c7c");
            // The address is the prefix, the URL after CardUtils.replace, the separator and the
            // entry's id; a missing id is appended as "null".
            intent.putExtra(decodeText, decodeText2 + CardUtils.replace(url, marker, decodeText3) + decodeText3 + datasBean.get(SearchResultHandler.decodeText("5733")));
            intent.putExtra(SearchResultHandler.decodeText("4e2122242323383f"), i2);
            activity.startActivity(intent);
            return;
        }
        Intent intent2 = new Intent(activity.context, AppDetailsActivity.class);
        // One fixed substring is removed wherever it occurs in the field before the field is sent.
        intent2.putExtra(SearchResultHandler.decodeText("4a23232637"), String.valueOf(datasBean.get(SearchResultHandler.decodeText("503132360400333e"))).replace(SearchResultHandler.decodeText("10712f25"), ""));
        intent2.putExtra(SearchResultHandler.decodeText("4d242d21"), String.valueOf(datasBean.get(SearchResultHandler.decodeText("4d242d21"))));
        intent2.putExtra(SearchResultHandler.decodeText("4a233a36"), String.valueOf(datasBean.get(SearchResultHandler.decodeText("4a233a36"))));
        // This extra joins a fixed address with one more field of the clicked entry.
        intent2.putExtra(SearchResultHandler.decodeText("573a32383c"), SearchResultHandler.decodeText("56223e3a3d772b3e783a32383c7567263e2b2b3e3e7f73323c7c783a32383c747834327e") + datasBean.get(SearchResultHandler.decodeText("573432")));
        String decodeText4 = SearchResultHandler.decodeText("4b3920");
        String decodeText5 = SearchResultHandler.decodeText("56223e3a");
        SearchAppActivity searchAppActivity2 = activity;
        Context context2 = searchAppActivity2.context;
        String url2 = SearchAppActivity.getUrl(searchAppActivity2);
        String marker2 = SearchResultHandler.decodeText("56223e3a");
        String decodeText6 = SearchResultHandler.decodeText("1073323c7c");
        // The id here comes from the owner's list at the clicked index i, not from the clicked
        // entry, so that list must keep the adapter's order.
        intent2.putExtra(decodeText4, decodeText5 + CardUtils.replace(url2, marker2, decodeText6) + decodeText6 + ((HashMap) SearchAppActivity.getListmap(activity).get(i)).get(SearchResultHandler.decodeText("5733")));
        intent2.putExtra(SearchResultHandler.decodeText("4e2122242323383f"), i2);
        activity.startActivity(intent2);
    }
}
