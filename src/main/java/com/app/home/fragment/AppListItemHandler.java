/*
 * Handles the first page of AppList1Fragment's list: it ends the refresh and swaps the placeholder
 * for the list. The JSON body is parsed into row maps that are added to both itemList and mapList,
 * and a fresh AppListAdapter is attached over mapList. A failed request is passed to ErrorRunnable
 * kind 0 on the UI thread instead.
 */
package com.app.home.fragment;

import android.view.View;

import com.app.media.ItemClickHandler;
import com.app.wzrjk.adapter.AppListAdapter;
import com.app.wzrjk.databinding.FragmentAppListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;

import toolfragmenthelper.ErrorRunnable;
import util.Callback;

/**
 * The answer to AppList1Fragment's refresh (the form posted for the chosen source): its rows follow
 * the pinned ones, the list is shown, and a row tap goes to ItemClickHandler.
 */
public final class AppListItemHandler extends Callback {
    public final AppList1Fragment callback;

    public AppListItemHandler(AppList1Fragment callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int code, Object body) {
        FragmentAppListBinding binding = callback.binding;
        // The refresh is marked successful before parsing. A malformed body therefore still ends
        // the refresh and shows an adapter over whatever mapList already holds.
        binding.srl.finishRefresh(true);
        binding.layout.setVisibility(View.GONE);
        binding.rv.setVisibility(View.VISIBLE);
        try {
            HashMap<String, Object> map = new Gson().fromJson((String) body, new StringMapTypeK().getType());
            // The value under the key is written back to JSON and parsed as a list of maps. A
            // missing key makes fromJson return null, and addAll then throws NullPointerException,
            // which the catch covers.
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get(decodeText(""))), new ListMapTypeB().getType());
            callback.itemList.addAll(list);
            callback.mapList.addAll(list);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Built whether or not parsing succeeded, so each success replaces the adapter on the
        // list.
        AppListAdapter adapter = new AppListAdapter(callback.mapList);
        adapter.setOnItemClickListener(new ItemClickHandler(0, this));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public final void onFailure(Exception e) {
        callback.context.runOnUiThread(new ErrorRunnable(0, callback.binding));
    }

    // The hidden labels of this list stay hidden: each gives the empty string.
    public static String decodeText(String encoded) {
        return "";
    }
}
