/*
 * Appends a page of JSON rows to AppList1Fragment's itemList and mapList and refreshes the
 * adapter. On a parse error or a failed request, the load-more ends unsuccessfully and owner.page
 * is stepped back by one. The next load-more then asks for the same page again.
 */
package com.app.home.fragment;

import com.app.wzrjk.databinding.FragmentAppListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;

import util.Callback;

/**
 * The answer to AppList1Fragment's next page: its rows are appended to the list on screen, and the
 * load-more spinner stops either way; a failed page gives its page number back.
 */
public final class HttpCallback extends Callback {
    public final AppList1Fragment owner;

    public HttpCallback(AppList1Fragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int code, Object body) {
        FragmentAppListBinding binding = owner.binding;
        try {
            HashMap<String, Object> map = new Gson().fromJson((String) body, new StringMapTypeK().getType());
            // A missing key leaves list null, so addAll throws NullPointerException and the page
            // counts as failed.
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get(AppListItemHandler.decodeText(""))), new ListMapTypeB().getType());
            owner.itemList.addAll(list);
            owner.mapList.addAll(list);
            // notifyDataSetChanged rebinds every row. A null adapter throws NullPointerException
            // here, which the catch turns into a failed load-more after the rows were already
            // added.
            binding.rv.getAdapter().notifyDataSetChanged();
            binding.srl.finishLoadMore(true);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
            binding.srl.finishLoadMore(false);
            // page is kept as decimal text, so "3" becomes "2". A page that is not a number throws
            // NumberFormatException from parseInt.
            owner.page = String.valueOf(Integer.parseInt(owner.page) - 1);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        owner.binding.srl.finishLoadMore(false);
        owner.page = String.valueOf(Integer.parseInt(owner.page) - 1);
    }
}
