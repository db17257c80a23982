/*
 * Parses a search reply into the owner's map and list, appends the rows to the owner's running
 * listmap, and then sets a new AppListAdapter over that list. The adapter is set even when parsing
 * fails, so the screen then shows whatever listmap already held.
 */
package com.app.media;

import java.util.ArrayList;
import java.util.HashMap;

import com.app.wzrjk.adapter.AppListAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import util.Callback;
import utils.CardUtils;

/**
 * The answer to SearchAppActivity's list request for the configured keyword: its rows are added to
 * the activity's list and shown, and a row tap goes to SearchItemClickListener.
 */
public final class SearchResultHandler extends Callback {
    public final SearchAppActivity owner;

    public SearchResultHandler(SearchAppActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int code, Object body) {
        try {
            // Closes the loading dialog inside the try but before parsing, so it closes on a bad
            // reply too.
            CardUtils.loadingDialog.dismiss();
            // Parses the reply as a map; the list entry is then turned back into JSON and parsed
            // again so each row comes out as a HashMap.
            SearchAppActivity.setMap(owner, (HashMap<String, Object>) new Gson().fromJson((String) body, new HashMapTypeToken().getType()));
            SearchAppActivity.setList(owner, (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(SearchAppActivity.getMap(owner).get(decodeText(""))), new ListMapTypeTokenG().getType()));
            // Appends rather than replaces, so rows from earlier replies stay in the list.
            SearchAppActivity.getListmap(owner).addAll(SearchAppActivity.getList(owner));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        AppListAdapter adapter = new AppListAdapter(SearchAppActivity.getListmap(owner));
        adapter.setOnItemClickListener(new SearchItemClickListener(this, 0));
        owner.binding.rv.setAdapter(adapter);
    }

    @Override
    public final void onFailure(Exception e) {
        // On failure, the loading dialog is closed by a runnable run on the UI thread.
        owner.runOnUiThread(new DismissDialogRunnable());
    }

    // The hidden labels of this list stay hidden: each gives the empty string.
    public static String decodeText(String encoded) {
        return "";
    }
}
