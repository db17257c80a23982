/*
 * Parses a JSON response into the LanzouFolderActivity's map and pulls one key's value out as a
 * list of maps, which it appends to the activity's listmap. The pull-to-refresh control is then
 * finished as a success or a failure. In both cases a new AppListAdapter over listmap is
 * installed, with an ItemClickHandler of kind 1 that points back to this callback. onFailure only
 * ends the refresh as failed.
 */
package com.app.wzrjk;

import com.app.media.LanzouFolderActivity;
import com.app.wzrjk.adapter.AppListAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ActivityLanzouFolderBinding;

import java.lang.reflect.Type;

import util.Callback;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import listener.ItemClickHandler;

public final class LanzouFolderCallback extends Callback {
    public final LanzouFolderActivity outer;

    public LanzouFolderCallback(LanzouFolderActivity activity) {
        super(1);
        this.outer = activity;
    }

    @Override
    public final void onSuccess(int i, Object obj) {
        String response = (String) obj;
        try {
            LanzouFolderActivity activity = this.outer;

            Gson mapper = new Gson();
            Type type = new MapTypeToken2().getType();

            // An empty response makes fromJson return null, so the get below throws
            // NullPointerException, which the catch turns into a failed refresh.
            activity.map = mapper.fromJson(response, type);

            Gson listMapper = new Gson();

            Gson treeMapper = new Gson();

            // Gson parses nested values in an Object map as generic lists and LinkedTreeMaps.
            // Re-serializing the value and parsing it again converts it to the declared
            // ArrayList<HashMap> type. A missing key becomes "null", which parses to null.
            activity.list = listMapper.fromJson(treeMapper.toJson(activity.map.get(stringDecrypt("41424e5f"))), new ArrayListMapTypeToken1().getType());

            // A null list makes addAll throw NullPointerException, which is caught. This callback
            // never clears listmap, so each success appends to the entries earlier calls added.
            activity.listmap.addAll(activity.list);
            ((ActivityLanzouFolderBinding) activity.binding).srl.finishRefresh(true);
        } catch (JsonParseException | NullPointerException e) {
            ((ActivityLanzouFolderBinding) this.outer.binding).srl.finishRefresh(false);

            e.printStackTrace();
        }
        // This runs after a success and after a caught failure, so the list is rebuilt either way
        // from whatever listmap holds. Other exception types leave before reaching it.
        BaseAdapter adapter = new AppListAdapter(this.outer.listmap);
        adapter.setOnItemClickListener(new ItemClickHandler(1, this));
        ((ActivityLanzouFolderBinding) this.outer.binding).rv.setAdapter(adapter);
    }

    // Hex-decodes the input, then undoes a chained XOR over the bytes.
    public static String stringDecrypt(String input) {
        try {
            int length = input.length() / 2;

            char[] chars = input.toCharArray();

            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4);
                bytes[i] = (byte) (bytes[i] | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }


            // Key pair specific to this class; strings encoded for another class's keys decode
            // differently here.
            int firstKey = 0x35;

            int key = 0x53;
            bytes[0] = (byte) (bytes[0] ^ firstKey);
            for (int index = 1; index < length; index++) {
                bytes[index] = (byte) (bytes[index] ^ bytes[index - 1] ^ key);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }

    /**
     * Only the refresh indicator reports the failure; the list and adapter are left as they were.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((ActivityLanzouFolderBinding) this.outer.binding).srl.finishRefresh(false);
    }
}
