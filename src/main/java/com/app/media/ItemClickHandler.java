/*
 * Groups several small callbacks in one class, each used through the interface it was created for.
 * The item-click path sends a tapped list entry to an external activity, a folder screen or a
 * details screen. invoke delivers either a player loading state or a dispatcher task, depending on
 * kind. matchPattern rates a codec for a format, and matchesQuery forwards a query to a search
 * activity. Only invoke reads kind; the other methods each cast target to the one type they
 * expect. The click path reads the fragment's urls, strPosition, mapList, itemList and position at
 * click time, so these must be filled before items can be clicked.
 */
package com.app.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.wzrjk.base.BaseAdapter;
import com.app.home.fragment.AppList1Fragment;

import java.util.HashMap;
import java.util.regex.Pattern;

import util.Callback;
import utils.CardUtils;
import dispatch.Dispatcher;
import events.EventSource;
import com.google.gson.Gson;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import mediacodec.CodecSelector;
import player.PlaybackState;
import com.google.android.exoplayer2.Player;
import player.PlayerCore;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ListenerSet;
import video.FrameTracker;

public final class ItemClickHandler implements EventSource.Listener, BaseAdapter.OnItemClickListener, ListenerSet.Event, CodecSelector.Scorer, FrameTracker.Observer {
    /**
     * Read only by invoke; the other callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int i, Object obj) {
        com.app.home.fragment.AppListItemHandler handler = (com.app.home.fragment.AppListItemHandler) target;
        HashMap datasBean = (HashMap) obj;
        handler.getClass();
        // The entry is a raw map, and String.valueOf turns a missing key into the text "null", so
        // an absent field fails the comparison instead of throwing.
        boolean equals = String.valueOf(datasBean.get(com.app.home.fragment.AppListItemHandler.decodeText("5e414844"))).equals(com.app.home.fragment.AppListItemHandler.decodeText("4340425b"));
        AppList1Fragment fragment = handler.callback;
        // The first branch needs the match and also the absence of the marker; when the marker is
        // present the next branch wins regardless of the match, and everything else falls through
        // to the details screen.
        if (equals && !String.valueOf(datasBean.get(com.app.home.fragment.AppListItemHandler.decodeText("59465f53"))).contains(com.app.home.fragment.AppListItemHandler.decodeText("cb2b4a380456081a46"))) {
            // Starting an external activity can fail, for example when no app handles the action;
            // the exception is only printed and the click then does nothing more.
            try {
                Intent intent = new Intent();
                intent.setAction(com.app.home.fragment.AppListItemHandler.decodeText("4c54514d465d56111c5c414a50410114594c465d5a1b23445749"));
                intent.setData(Uri.parse(String.valueOf(datasBean.get(com.app.home.fragment.AppListItemHandler.decodeText("585c45")))));
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (String.valueOf(datasBean.get(com.app.home.fragment.AppListItemHandler.decodeText("59465f53"))).contains(com.app.home.fragment.AppListItemHandler.decodeText("cb2b4a380456081a46"))) {
            Intent intent2 = new Intent(fragment.requireContext(), LanzouFolderActivity.class);
            String decodeText = com.app.home.fragment.AppListItemHandler.decodeText("585c45");
            String decodeText2 = com.app.home.fragment.AppListItemHandler.decodeText("45475b5f");
            AppList1Fragment appList1Fragment = fragment;
            FragmentActivity activity = appList1Fragment.context;
            // The base address is the fragment's urls entry at strPosition, read at click time; an
            // out-of-range strPosition throws here, outside any try block.
            String url = appList1Fragment.urls.get(appList1Fragment.strPosition);
            String decodeText3 = com.app.home.fragment.AppListItemHandler.decodeText("45475b5f");
            String str = com.app.home.fragment.AppListItemHandler.decodeText("0316575919");
            // The extra is the prefix, then the address after CardUtils.replace, then the
            // separator, then the entry's id; a missing id is appended as the text "null".
            intent2.putExtra(decodeText, decodeText2 + CardUtils.replace(url, decodeText3, str) + str + datasBean.get(com.app.home.fragment.AppListItemHandler.decodeText("4456")));
            // This is the fragment's own position, not the clicked index i, so every item in one
            // fragment sends the same value.
            intent2.putExtra(com.app.home.fragment.AppListItemHandler.decodeText("5d44474146465d5a"), fragment.position);
            fragment.startActivity(intent2);
        } else {
            Intent intent3 = new Intent(fragment.requireContext(), AppDetailsActivity.class);
            // Two fixed substrings are removed from the field, and each replace removes every
            // occurrence.
            intent3.putExtra(com.app.home.fragment.AppListItemHandler.decodeText("5946464352"), String.valueOf(datasBean.get(com.app.home.fragment.AppListItemHandler.decodeText("435457536165565b"))).replace(com.app.home.fragment.AppListItemHandler.decodeText("03144a40"), "").replace(com.app.home.fragment.AppListItemHandler.decodeText("ce384b230e49100456042a4239384a"), ""));
            intent3.putExtra(com.app.home.fragment.AppListItemHandler.decodeText("5e414844"), String.valueOf(datasBean.get(com.app.home.fragment.AppListItemHandler.decodeText("5e414844"))));
            intent3.putExtra(com.app.home.fragment.AppListItemHandler.decodeText("59465f53"), String.valueOf(datasBean.get(com.app.home.fragment.AppListItemHandler.decodeText("59465f53"))));
            intent3.putExtra(com.app.home.fragment.AppListItemHandler.decodeText("445f575d59"), com.app.home.fragment.AppListItemHandler.decodeText("45475b5f58124e5b1d5f575d591002435b4e4e5b5b1a165759191d5f575d59111d51571b") + datasBean.get(com.app.home.fragment.AppListItemHandler.decodeText("445157")));
            String decodeText4 = com.app.home.fragment.AppListItemHandler.decodeText("585c45");
            String decodeText5 = com.app.home.fragment.AppListItemHandler.decodeText("45475b5f");
            AppList1Fragment appList1Fragment2 = fragment;
            FragmentActivity activity2 = appList1Fragment2.context;
            String url2 = appList1Fragment2.urls.get(appList1Fragment2.strPosition);
            String decodeText6 = com.app.home.fragment.AppListItemHandler.decodeText("45475b5f");
            String str2 = com.app.home.fragment.AppListItemHandler.decodeText("0316575919");
            // Unlike the folder branch, the id here is read from mapList at the clicked index i
            // rather than from the clicked entry, so mapList must stay in the same order as the
            // adapter's data.
            intent3.putExtra(decodeText4, decodeText5 + CardUtils.replace(url2, decodeText6, str2) + str2 + ((HashMap) appList1Fragment2.mapList.get(i)).get(com.app.home.fragment.AppListItemHandler.decodeText("4456")));
            // The receiving screen gets a JSON copy of itemList, not the live list.
            intent3.putExtra(com.app.home.fragment.AppListItemHandler.decodeText("415e415c"), new Gson().toJson(fragment.itemList));
            intent3.putExtra(com.app.home.fragment.AppListItemHandler.decodeText("5d44474146465d5a"), fragment.position);
            fragment.startActivity(intent3);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 2 reports a playback state to one player listener; every other kind runs a
        // dispatcher task.
        switch (this.kind) {
            case 2: {
                PlaybackState playbackState = (PlaybackState) this.target;
                Player.Listener listener = (Player.Listener) obj;
                int i1 = PlayerCore.sequence;
                // Both the older onLoadingChanged and the newer onIsLoadingChanged receive the
                // same flag, so listeners that override either one are notified.
                listener.onLoadingChanged(playbackState.isLoading);
                listener.onIsLoadingChanged(playbackState.isLoading);
                return;
            }
            default: {
                Dispatcher.Task task = (Dispatcher.Task) this.target;
                ((Dispatcher) obj).handle(task);
                return;
            }
        }
    }

    @Override
    public final int matchPattern(Object obj) {
        Format format = (Format) this.target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        Pattern pattern = CodecSelector.CODEC_PATTERN;
        // The result is 1 when the codec supports the format and 0 when it does not. It stays -1
        // when the query throws DecoderQueryException, which is caught and dropped here, while any
        // other exception propagates.
        int i = -1;
        try {
            i = codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException e) {
        }
        return i;
    }

    @Override
    public final boolean matchesQuery(String str) {
        // The search activity's submit handler decides the answer, and its return value is passed
        // back unchanged.
        return ((GameSearchActivity) this.target).onQueryTextSubmit(str);
    }
}
