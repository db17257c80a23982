/*
 * Handles the reply to a play request from MusicTwoFragment. On success it clears the shared
 * loading dialog, parses the reply into a map and shows a bottom sheet whose title and subtitle
 * come from params, while the audio address comes from the reply. It then resets the fragment's
 * media player, points it at that address and prepares it asynchronously, wiring the seek bar,
 * listeners and dialog button. Failure only clears the loading dialog.
 */
package com.app.home.fragment;

import android.view.LayoutInflater;

import util.Callback;
import utils.CardUtils;
import com.app.media.DialogShowListener2;
import com.app.media.MultiClickListener;
import com.app.media.R;
import com.app.wzrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import toolfragmenthelper.CompletionCallback;
import toolfragmenthelper.DismissCallback;
import toolfragmenthelper.PreparedCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

	public final class MusicPlayCallback extends Callback {
	public final MusicTwoFragment source;
	/**
	 * Item map from the caller; its entries fill the title and the artist list.
	 */
	public final HashMap params;

	public MusicPlayCallback(MusicTwoFragment source, HashMap params) {
		super(1);
		this.source = source;
		this.params = params;
	}

	@Override
	public final void onSuccess(int responseCode, Object data) {
		String _response = (String)data;
		// Runs first, so a reply that fails to parse still clears the loading dialog.
		CardUtils.loadingDialog.dismiss();
		try {
			HashMap _respMap = new Gson().fromJson(_response, new StringMapTypeD().getType());
			final MusicTwoFragment fragment = source;
			final DialogMusicPlayBinding dialogBinding = DialogMusicPlayBinding.inflate(LayoutInflater.from(fragment.context));
			final BottomSheetDialog dialog = new BottomSheetDialog(fragment.context, R.style.BottomSheetDialogStyle);
			dialog.setContentView(dialogBinding.getRoot());
			dialog.setOnShowListener(new DialogShowListener2(this, dialog, dialogBinding, 1));
			dialog.setOnDismissListener(new DismissCallback(this));
			dialog.show();
			dialog.getWindow().setWindowAnimations(R.style.BottomSheetStyle);
			CardUtils.setCornerRadii(fragment.context, dialogBinding.getRoot(), 24, 24, 0, 0);
			dialogBinding.title.setText(String.valueOf(params.get(decodeText("0e292a2e"))));
			// The entry is re-serialised and read back as a list of strings; if it is missing, the
			// list is null, String.join throws, and the outer catch skips the player setup.
			ArrayList<String> subTitleList = new Gson().fromJson(
				new Gson().toJson(params.get(decodeText("0135203b3c21"))), 
				new StringListType().getType()
			);
			// The artists are joined with commas: a list of "a" and "b" shows as "a, b".
			dialogBinding.subTitle.setText(String.join(", ", subTitleList));
			MusicTwoFragment.setSeekBar(fragment, dialogBinding.seekbar);
			try {
				// Reset puts the player back in the Idle state, the only state in which
				// setDataSource is allowed, so a player used for an earlier track can load a new
				// one.
				MusicTwoFragment.getMediaPlayer(fragment).reset();
				MusicTwoFragment.getMediaPlayer(fragment).setDataSource(String.valueOf(_respMap.get(decodeText("0d3e203c2c"))));
				MusicTwoFragment.getMediaPlayer(fragment).prepareAsync();
				MusicTwoFragment.getMediaPlayer(fragment).setOnPreparedListener(new PreparedCallback(this));
				MusicTwoFragment.getMediaPlayer(fragment).setOnCompletionListener(new CompletionCallback(dialog));
			} catch (IOException err) {
				err.printStackTrace();
			}
			dialogBinding.button1.setOnClickListener(new MultiClickListener(5, dialog)
			);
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
			// Each pair of lowercase hex digits becomes one byte; a trailing odd character is
			// dropped.
			int L = hex.length() / 2;
			byte[] b = new byte[L];
			char[] hexChars = hex.toCharArray();
			for (int i = 0; i < L; i++) {
				int idx = i * 2;
				b[i] = (byte) ((("0123456789abcdef".indexOf(hexChars[idx]) << 4)
								| ("0123456789abcdef".indexOf(hexChars[idx + 1]))));
			}
			byte k = (byte) '&';
			b[0] ^= k ^ 'F';
			// Later bytes are XORed with k and the already decoded byte before them, so decoding
			// must run left to right.
			for (int i = 1; i < L; i++) b[i] ^= b[i - 1] ^ k;
			return new String(b, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
    }  
}
