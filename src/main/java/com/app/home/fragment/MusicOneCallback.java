package com.app.home.fragment;

import util.Callback;
import utils.CardUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

	public final class MusicOneCallback extends Callback {
	public final MusicOneFragment owner;

	public MusicOneCallback(MusicOneFragment owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int responseCode, Object data) {
		String _response = (String)data;
		// Dismissed before parsing so the loading dialog clears even if the reply cannot be read.
		CardUtils.loadingDialog.dismiss();
		try {
			HashMap _httpMap = new Gson().fromJson(_response, new StringMapTypeB().getType());
			// Each nested value goes through toJson and back through fromJson; a failure at any level
			// skips playMusic.
			HashMap _innerMap = new Gson().fromJson(
				new Gson().toJson(_httpMap.get(decodeText("515a4a4a"))), 
				new StringMapTypeC().getType()
			);
			HashMap _musicMap = new Gson().fromJson(
				new Gson().toJson(_innerMap.get(decodeText("46435e5651585756"))), 
				new StringMapTypeI().getType()
			);
			owner.playMusic(_musicMap);
		} catch (JsonParseException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(Exception reason) {
		CardUtils.loadingDialog.dismiss();
	}

	// Decodes a hex string whose bytes are XOR-chained with a fixed key.
	public static String decodeText(String hex) {
        try {
			// An odd-length input silently drops its last character.
			int L = hex.length() / 2;
			byte[] b = new byte[L];
			char[] hexChars = hex.toCharArray();
			for (int i = 0; i < L; i++) {
				int idx = i * 2;
				b[i] = (byte) ((("0123456789abcdef".indexOf(hexChars[idx]) << 4)
								| ("0123456789abcdef".indexOf(hexChars[idx + 1]))));
			}
			byte k = (byte) '_';
			// Empty input makes b[0] throw here; the catch then returns an empty string.
			b[0] ^= k ^ 'j';
			// Chained on the already decoded previous byte, so bytes must be processed in order.
			for (int i = 1; i < L; i++) b[i] ^= b[i - 1] ^ k;
			return new String(b, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
    }  
}
