/*
 * Handles the HTTP response of an app search. It closes the shared loading dialog and parses the
 * JSON into the owner's map. One list-valued field is then turned into a list of maps, which
 * replaces the contents of the owner's displayed list before a UI update is posted. On failure it
 * posts DismissDialogRunnable instead; decodeString turns the hex constants used here and in
 * CallbackHandler into strings.
 */
package com.app.media;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import utils.CardUtils;
import util.Callback;

public final class SearchResultCallback extends Callback {
    public final SearchAppActivity owner;

    @Override
    public final void onSuccess(int i, Object o) {
        String response = (String) o;
        try {
            CardUtils.loadingDialog.dismiss();
            SearchAppActivity.setMap(this.owner, (HashMap<String,Object>)new Gson().fromJson(response, new HashMapTypeToken().getType()));
            // Round-tripping the field through toJson lets Gson rebuild it as typed maps; a
            // missing field yields null, so addAll below throws a NullPointerException that is
            // caught, leaving the list cleared.
            SearchAppActivity.setList(this.owner, (ArrayList<HashMap<String,Object>>)new Gson().fromJson(new Gson().toJson(SearchAppActivity.getMap(this.owner).get(decodeString("49777b6a"))), new ListMapTypeTokenG().getType()));
            SearchAppActivity.getListmap(this.owner).clear();
            SearchAppActivity.getListmap(this.owner).addAll(SearchAppActivity.getList(this.owner));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Posted after both a successful parse and a caught parse failure.
        this.owner.runOnUiThread(new androidx.core.widget.ScreenTaskRunnable(3, this));
    }

    // Hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeString(String encoded) {
        try {
            // Two hex digits make one byte, so an odd trailing digit is ignored; empty input makes
            // the bytes[0] access fail and the catch returns an empty string.
            int keyLen = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[keyLen];
            for (int i = 0; i < keyLen; i++) {
                int pos = i * 2;
                // Digits are looked up in a lowercase table, so for example 7f gives 7 << 4 | 15 =
                // 127.
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | "0123456789abcdef".indexOf(chars[pos + 1]));
            }
            // The first byte is XORed with '=' alone; each later output is the previous output XOR
            // the current input XOR 'f', so decoding must run from the start.
            byte topKey = (byte) (bytes[0] ^ '=');
            bytes[0] = topKey;
            for (int i = 1; i < keyLen; i++) {
                byte bottomKey = bytes[i];
                topKey = (byte) ((topKey ^ bottomKey) ^ 'f');
                bytes[i] = topKey;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception e) {
        this.owner.runOnUiThread(new DismissDialogRunnable());
    }

    public SearchResultCallback(SearchAppActivity owner) {
        super(1);
        this.owner = owner;
    }
}
