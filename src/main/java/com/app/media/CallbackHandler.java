/*
 * Routes list-item clicks and ExoPlayer ListenerSet events to several screens. The integer kind,
 * fixed at construction, picks the branch, and the stored target is cast to the type that branch
 * expects. For item clicks, kind 0 goes to GameSearchActivity, 1 opens a search result in one of
 * three ways, 2 starts a music HTTP request, and any other kind goes to OneFragment's tool click.
 * For ListenerSet events, kind 4 replays a stored player state to a listener, and any other kind
 * delivers a stored task event.
 */
package com.app.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.wzrjk.base.BaseAdapter;
import com.app.home.fragment.MusicOneCallback;
import com.app.home.fragment.MusicOneFragment;
import com.app.home.fragment.OneFragment;

import java.util.HashMap;

import http.HttpRequest;
import com.google.gson.Gson;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Player;
import playback.PlayerImpl;
import playback.PlayerState;
import tasks.TaskListener;
import utils.CardUtils;

public final class CallbackHandler implements BaseAdapter.OnItemClickListener, ListenerSet.Event {
    /**
     * Selects the branch in both onItemClick and invoke; target must be an instance of the class
     * that branch casts to, or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onItemClick(View view, int position, Object o) {
        // The default label sits before cases 1 and 2 but still only catches unlisted kinds, since
        // Java matches explicit labels first; its break keeps it from falling into case 1.
        switch(kind) {
            case 0 : ((GameSearchActivity) target).showDetail(view, (HashMap) o, position); break;
            default : ((OneFragment) target).onToolClick(view, (HashMap) o, position); break;
            case 1 : {
                SearchResultCallback callback = (SearchResultCallback) target;
                HashMap map = (HashMap) o;
                // isLink holds only when the type entry equals one specific value; together with
                // the contains test it decides which of three screens opens.
                boolean isLink = String.valueOf(map.get(SearchResultCallback.decodeString("4e7c7579"))).equals(SearchResultCallback.decodeString("537d7f66"));
                SearchAppActivity owner = callback.owner;
                // Builds an implicit Intent whose data is the map's url entry; exceptions from
                // startActivity, such as no activity able to handle it, are caught and printed so
                // the click does nothing.
                if (isLink && !String.valueOf(map.get(SearchResultCallback.decodeString("497b626e"))).contains(SearchResultCallback.decodeString("db167705396b35277b"))) {
                    try {
                        Intent openBrowserIntent = new Intent();
                        openBrowserIntent.setAction(SearchResultCallback.decodeString("5c696c707b606b2c21617c776d7c3c2964717b6067261e796a74"));
                        openBrowserIntent.setData(Uri.parse(String.valueOf(map.get(SearchResultCallback.decodeString("486178")))));
                        owner.startActivity(openBrowserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(map.get(SearchResultCallback.decodeString("497b626e"))).contains(SearchResultCallback.decodeString("db167705396b35277b"))) {
                    Intent intent = new Intent(owner.context, LanzouFolderActivity.class);
                    // The folder URL is a fixed prefix, then the config value with one substring
                    // replaced, then a separator and the clicked map's id entry; a missing config
                    // entry becomes the text null through String.valueOf.
                    intent.putExtra(SearchResultCallback.decodeString("486178"), SearchResultCallback.decodeString("557a6662") + CardUtils.replace(String.valueOf(FirstActivity.config.get(SearchResultCallback.decodeString("d4156c1e197e0d3a4d100f50"))), SearchResultCallback.decodeString("557a6662"), SearchResultCallback.decodeString("132b6a6424")) + SearchResultCallback.decodeString("132b6a6424") + map.get(SearchResultCallback.decodeString("546b")));
                    intent.putExtra(SearchResultCallback.decodeString("4d797a7c7b7b6067"), 0);
                    owner.startActivity(intent);
                } else {
                    Intent intent = new Intent(owner.context, AppDetailsActivity.class);
                    intent.putExtra(SearchResultCallback.decodeString("497b7b7e6f"), String.valueOf(map.get(SearchResultCallback.decodeString("53696a6e5c586b66"))).replace(SearchResultCallback.decodeString("1329777d"), ""));
                    intent.putExtra(SearchResultCallback.decodeString("4e7c7579"), String.valueOf(map.get(SearchResultCallback.decodeString("4e7c7579"))));
                    intent.putExtra(SearchResultCallback.decodeString("497b626e"), String.valueOf(map.get(SearchResultCallback.decodeString("497b626e"))));
                    intent.putExtra(SearchResultCallback.decodeString("54626a6064"), SearchResultCallback.decodeString("557a6662652f736620626a60642d3f7e6673736666272b6a642420626a60642c206c6a26") + map.get(SearchResultCallback.decodeString("546c6a")));
                    // Unlike the folder branch, the id comes from the owner's list at position
                    // rather than the clicked map, so position must index the same list the
                    // adapter shows.
                    intent.putExtra(SearchResultCallback.decodeString("486178"), SearchResultCallback.decodeString("557a6662") + CardUtils.replace(String.valueOf(FirstActivity.config.get(SearchResultCallback.decodeString("d4156c1e197e0d3a4d100f50"))), SearchResultCallback.decodeString("557a6662"), SearchResultCallback.decodeString("132b6a6424")) + SearchResultCallback.decodeString("132b6a6424") + ((HashMap) SearchAppActivity.getListmap(owner).get(position)).get(SearchResultCallback.decodeString("546b")));
                    // The entire result list is passed as one Gson JSON string extra, so the extra
                    // grows with the list.
                    intent.putExtra(SearchResultCallback.decodeString("51637c61"), new Gson().toJson(SearchAppActivity.getListmap(owner)));
                    intent.putExtra(SearchResultCallback.decodeString("4d797a7c7b7b6067"), 0);
                    owner.startActivity(intent);
                }
                break;
            }
            case 2 : {
                MusicOneFragment fragment = (MusicOneFragment) target;
                HashMap map = (HashMap) o;
                CardUtils.showLoading(fragment.context);
                HttpRequest request = new HttpRequest();
                // After showing the loading indicator, the URL is a fixed prefix, the map's entry
                // with one substring removed, and a fixed suffix; the request runs asynchronously
                // and MusicOneCallback receives the response.
                request.url = MusicOneFragment.stringDecrypt("5f5945410f50450706005b475d04084804044e575a185f195f424c4e4c53191959444c4b424d4c4b4a4f4d5b5419175d435f4f6f681c", 96) + CardUtils.replace(String.valueOf(map.get(MusicOneFragment.stringDecrypt("7a5d435f4f545e48", 96))), MusicOneFragment.stringDecrypt("7a5d435f4f59", 96), "") + MusicOneFragment.stringDecrypt("110b594541466562505044430b49521152517d681c404a171541451616595c49181159594511420a094042155b0a434741431919184f464316", 96);
                request.build().enqueue(new MusicOneCallback(fragment));
                break;
            }
    }
    }

    @Override
    public final void invoke(Object arg) {
        // Kind 4 expects a PlayerState target and a Player.Listener argument; every other kind
        // expects a TaskEvent target and a TaskListener argument.
        switch (kind) {
            case 4:
                PlayerState state = (PlayerState) target;
                Player.Listener listener = (Player.Listener) arg;
                int section = PlayerImpl.section;
                // Passes the playWhenReady and playbackState values held in the target, not ones
                // read from a player at call time.
                listener.onPlayerStateChanged(state.playWhenReady, state.playbackState);
                return;

            default:
                TaskListener.TaskEvent event = (TaskListener.TaskEvent) target;
                ((TaskListener) arg).onTaskEvent(event);
                return;

        }
    }

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
