/*
 * Handles the reply to AppListFragment's list request. On success it ends the refresh, swaps the
 * visible views, parses the JSON into a map, pulls one entry out as a list of maps, stores both on
 * the fragment and appends that list to its listmap, then posts a DispatchRunnable to the UI
 * thread. On failure it posts an ErrorRunnable instead.
 */
package com.app.home.fragment;

import android.view.View;

import util.Callback;
import com.app.media.DispatchRunnable;
import com.app.wzrjk.databinding.FragmentAppListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import toolfragmenthelper.ErrorRunnable;

import java.util.ArrayList;
import java.util.HashMap;

	public final class AppListCallback extends Callback {
	public final AppListFragment owner;

	public AppListCallback(AppListFragment owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int responseCode, Object data) {
		String _response = (String)data;
		try {
			FragmentAppListBinding binding = owner.binding;
			binding.srl.finishRefresh(true);
			// The views are switched before parsing, so rv is shown even when the reply cannot be
			// read; the DispatchRunnable below is also posted in that case.
			binding.layout.setVisibility(View.GONE);
			binding.rv.setVisibility(View.VISIBLE);
			owner.map = new Gson().fromJson(_response, new StringMapTypeK().getType());
			// If the entry is absent, toJson(null) gives "null", fromJson returns null, and addAll
			// below throws a NullPointerException that the catch logs.
			owner.list = new Gson().fromJson(
				new Gson().toJson(owner.map.get(decode("72383425"))), 
				new ListMapTypeB().getType()
			);
			owner.listmap.addAll(owner.list);
		} catch (JsonParseException | NullPointerException e) {
			e.printStackTrace();
		}
		owner.context.runOnUiThread(
			new DispatchRunnable(2, this, owner.binding)
		);
	}

	@Override
	public final void onFailure(Exception reason) {
		owner.context.runOnUiThread(
			new ErrorRunnable(0, owner.binding)
		);
	}

	// Decodes a hex string whose bytes are XOR-chained with a fixed key.
	public static String decode(String hex) {
        try {
			// Two hex characters make one byte, so an odd trailing character is ignored; input
			// under two characters leaves b empty, b[0] throws, and the catch returns an empty
			// result.
			int L = hex.length() / 2;
			byte[] b = new byte[L];
			char[] hexChars = hex.toCharArray();
			for (int i = 0; i < L; i++) {
				int idx = i * 2;
				b[i] = (byte) ((("0123456789abcdef".indexOf(hexChars[idx]) << 4)
								| ("0123456789abcdef".indexOf(hexChars[idx + 1]))));
			}
			byte k = (byte) ')';
			// The first byte is unmasked with k and one more fixed character; each later byte uses
			// k and the byte before it, which is already decoded, so the loop must run left to
			// right.
			b[0] ^= k ^ '/';
			for (int i = 1; i < L; i++) b[i] ^= b[i - 1] ^ k;
			return new String(b, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
    }
}
