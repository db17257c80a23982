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
    public final SearchAppActivity callback;

    public SearchResultHandler(SearchAppActivity callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int code, Object body) {
        try {
            CardUtils.loadingDialog.dismiss();
            SearchAppActivity.setMap(callback, (HashMap<String, Object>) new Gson().fromJson((String) body, new HashMapTypeToken().getType()));
            SearchAppActivity.setList(callback, (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(SearchAppActivity.getMap(callback).get(decodeText(""))), new ListMapTypeTokenG().getType()));
            SearchAppActivity.getListmap(callback).addAll(SearchAppActivity.getList(callback));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        AppListAdapter adapter = new AppListAdapter(SearchAppActivity.getListmap(callback));
        adapter.setOnItemClickListener(new SearchItemClickListener(this, 0));
        callback.binding.rv.setAdapter(adapter);
    }

    @Override
    public final void onFailure(Exception e) {
        callback.runOnUiThread(new DismissDialogRunnable());
    }

    // The hidden labels of this list: their decoder is not part of this tree, so they stay hidden.
    public static String decodeText(String encoded) {
        return "";
    }
}
