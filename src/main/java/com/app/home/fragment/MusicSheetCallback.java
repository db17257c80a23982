/*
 * Resizes the play sheet's handle line while the bottom sheet moves, converting dp to pixels with
 * the host source's context; state changes are ignored.
 */
package com.app.home.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.wzrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import utils.CardUtils;

/** The play sheet's handle line widens as the sheet is pulled up. */
public final class MusicSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MusicPlayCallback host;
    public final DialogMusicPlayBinding binding;

    public MusicSheetCallback(MusicPlayCallback host, DialogMusicPlayBinding binding) {
        this.host = host;
        this.binding = binding;
    }

    @Override
    public void onStateChanged(@NonNull View view, int state) {
    }

    @Override
    public void onSlide(@NonNull View view, float slideOffset) {
        ViewGroup.LayoutParams layoutParams = binding.line.getLayoutParams();
        // slideOffset runs from -1 when hidden, through 0 when collapsed, to 1 when expanded, so
        // the width spans 0 to 80 dp. For example, offset 0 gives 40 dp and 0.5 gives 60 dp.
        layoutParams.width = CardUtils.dpToPx(host.source.context, 40 * (slideOffset + 1));
        binding.line.setLayoutParams(layoutParams);
    }
}
