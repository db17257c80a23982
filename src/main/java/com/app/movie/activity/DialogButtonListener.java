/*
 * Sends a click on a DownAdapter dialog button to the adapter's static handler, together with the
 * dialog and the download entity it was opened for. Only kind 1 has a case; any other kind ignores
 * the click.
 */
package com.app.movie.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.wzrjk.adapter.DownAdapter;
import com.arialyy.aria.core.common.AbsEntity;

/**
 * A button of DownAdapter's long-press dialog; kind 1 is the positive button (remove the row and
 * cancel the task, keeping the file).
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final DownAdapter adapter;
    public final AlertDialog dialog;
    public final AbsEntity entity;
    public final int kind;

    public DialogButtonListener(final DownAdapter adapter, final AlertDialog dialog, final AbsEntity entity, final int kind) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 1 -> DownAdapter.onDeleteConfirmed(adapter, dialog, entity, view);
        }
    }
}
