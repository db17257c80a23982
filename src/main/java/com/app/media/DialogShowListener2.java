/*
 * Runs setup work at the moment a dialog is shown, with kind choosing the case. Kind 0 attaches
 * click listeners to the three buttons of an alert dialog, each bound to the same
 * ParseResultCallback and ParseResult. Any other kind treats the dialog as a BottomSheetDialog,
 * opens its sheet fully and registers a sheet callback that carries the music playback binding.
 * The wiring happens in onShow because an AlertDialog's buttons and the sheet container only exist
 * once the dialog has been created. The constructor stores target, dialog and payload without
 * checks, so a mismatch between kind and the stored types only surfaces as a ClassCastException
 * when the dialog shows.
 */
package com.app.media;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.app.wzrjk.databinding.DialogMusicPlayBinding;
import com.app.home.fragment.MusicPlayCallback;
import com.app.home.fragment.MusicSheetCallback;
import com.app.wzrjk.KindClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import parser.ParseResult;

/**
 * One listener class serves both dialog setups, so target and payload are typed only by the kind
 * chosen at construction.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object target;
    public final AppCompatDialog dialog;
    public final Object payload;

    public DialogShowListener2(Object target, AppCompatDialog dialog, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.payload;
        AppCompatDialog alertDialog = this.dialog;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                ParseResultCallback parseCallback = (ParseResultCallback) obj2;
                AlertDialog alertDialog2 = (AlertDialog) alertDialog;
                ParseResult result = (ParseResult) obj;
                // getClass is called only for its side effect: a null callback throws
                // NullPointerException here, before any button is touched.
                parseCallback.getClass();
                // All three buttons must be defined on the dialog, or setOnClickListener throws
                // NullPointerException.
                View positiveButton = alertDialog2.getButton(AlertDialog.BUTTON_POSITIVE);
                View negativeButton = alertDialog2.getButton(AlertDialog.BUTTON_NEGATIVE);
                View neutralButton = alertDialog2.getButton(AlertDialog.BUTTON_NEUTRAL);
                // The positive and neutral listeners also receive the dialog, while the negative
                // one gets only the callback and the result; 1 is the kind value passed to the
                // shared KindClickListener and DialogActionListener.
                positiveButton.setOnClickListener(new VideoParseDialogClickListener(parseCallback, alertDialog2, result));
                negativeButton.setOnClickListener(new KindClickListener(1, parseCallback, result));
                neutralButton.setOnClickListener(new DialogActionListener(parseCallback, alertDialog2, result, 1));
                return;
            }
            default: {
                MusicPlayCallback musicDialogHost = (MusicPlayCallback) obj2;
                // The cast fails fast when kind is non-zero but the dialog is a plain alert
                // dialog.
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) alertDialog;
                DialogMusicPlayBinding binding = (DialogMusicPlayBinding) obj;
                musicDialogHost.getClass();
                // expand the sheet and track its state changes
                FrameLayout layout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // requireNonNull turns a missing sheet container into an immediate
                // NullPointerException before BottomSheetBehavior.from is reached.
                Objects.requireNonNull(layout);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The host and binding travel with the callback, so later sheet state changes are
                // handled with both in reach.
                behavior.addBottomSheetCallback(new MusicSheetCallback(musicDialogHost, binding));
                return;
            }
        }
    }
}
