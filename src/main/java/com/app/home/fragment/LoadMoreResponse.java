/*
 * Appends the next page of rows to AppListFragment's listmap, storing the parsed body and the row
 * list on the owner's map and list fields. On a parse error or a failed request, the load-more
 * ends unsuccessfully and page is stepped back by one so the same page is asked for again.
 */
package com.app.home.fragment;

import util.Callback;
import com.app.wzrjk.databinding.FragmentAppListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The answer to an app list's next page (AppListFragment.fetchNextPage): its rows are appended to
 * the list on screen, and the load-more spinner stops either way; a failed page gives its page number back.
 */
public final class LoadMoreResponse extends Callback {
	public final AppListFragment owner;

	public LoadMoreResponse(AppListFragment owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int responseCode, Object data) {
		FragmentAppListBinding binding = owner.binding;
		try {
			// owner.map and owner.list are overwritten with this page's data, so afterwards they
			// describe only the last page fetched.
			owner.map = new Gson().fromJson((String) data, new StringMapTypeK().getType());
			owner.list = new Gson().fromJson(
				new Gson().toJson(owner.map.get(AppListCallback.decode("72383425"))),
				new ListMapTypeB().getType()
			);
			// When the key is missing, list is null, so addAll throws NullPointerException and is
			// handled as a failed load-more.
			owner.listmap.addAll(owner.list);
			binding.rv.getAdapter().notifyDataSetChanged();
			binding.srl.finishLoadMore(true);
		} catch (JsonParseException | NullPointerException e) {
			e.printStackTrace();
			binding.srl.finishLoadMore(false);
			owner.page = String.valueOf(Integer.parseInt(owner.page) - 1);
		}
	}

	@Override
	public final void onFailure(Exception reason) {
		owner.binding.srl.finishLoadMore(false);
		// Rolls back the page number as decimal text, for example "5" to "4".
		owner.page = String.valueOf(Integer.parseInt(owner.page) - 1);
	}
}
