/*
 * One OnShowListener class serves several dialogs, choosing its behavior from the kind code and
 * reading the three untyped fields differently for each kind. Kinds 0, 1 and 2 forward to handlers
 * on LanzouFolderActivity, MainActivity or SniffAudioFragment with a bottom sheet and its view
 * binding. Every other kind wires an AlertDialog's positive and negative buttons. That work is
 * done in onShow because AlertDialog.getButton returns the buttons only once the dialog has been
 * shown.
 */
package com.app.wzrjk;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.media.CopyDialogClickListener;
import com.app.media.DialogClickListener2;
import com.app.media.LanzouFolderActivity;
import com.app.media.MainActivity;
import com.app.wzrjk.databinding.DialogInformBinding;
import com.app.wzrjk.databinding.DialogMusicPlayBinding;
import com.app.wzrjk.databinding.DialogTextBinding;
import com.app.home.fragment.SniffAudioFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The kind comes last among the arguments. The callers must pass objects of the types each
     * case casts to, or onShow throws ClassCastException.
     */
    public DialogShowListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        // For example, kind 1 reads first as MainActivity, second as BottomSheetDialog and third
        // as DialogInformBinding.
        switch (i) {
            case 0:
                ((LanzouFolderActivity) obj3).onDialogShow((BottomSheetDialog) obj2, (DialogTextBinding) obj, dialogInterface);
                return;
            case 1:
                MainActivity.onSheetShow((MainActivity) obj3, (BottomSheetDialog) obj2, (DialogInformBinding) obj, dialogInterface);
                return;
            case 2:
                SniffAudioFragment.onPlayDialogShow((SniffAudioFragment) obj3, (BottomSheetDialog) obj2, (DialogMusicPlayBinding) obj, dialogInterface);
                return;
            default:
                // Here first is the dialog, second a Context and third the String that the
                // positive-button listener receives.
                AlertDialog alertDialog = (AlertDialog) obj3;
                Context context = (Context) obj2;
                String str = (String) obj;
                // Setting a listener directly on a button replaces the dialog's automatic dismiss.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CopyDialogClickListener(alertDialog, context, str));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogClickListener2(alertDialog, 1));
                return;
        }
    }
}
