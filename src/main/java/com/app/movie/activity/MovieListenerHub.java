/*
 * Implements five callback interfaces and forwards each call to an object chosen by branch and
 * target. The largest path turns a MusicListFragment's song list into a play queue. Each row
 * becomes a playable MediaItem; the queue items, MusicActivity.playList and the start index are
 * then set on shared singletons and statics, and playback starts through the media controller.
 * Listener events read the playing state or metadata from the target and push it to each
 * Player.Listener.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.app.movie.fragment.MovieFragment;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicListFragment;
import com.app.media.LanzouFolderActivity;
import com.app.media.SearchActivity;
import com.app.wzrjk.base.BaseAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;

import events.EventHub;

import com.google.android.exoplayer2.util.ListenerSet;

import musicservice.MusicServiceConnection;
import musicservice.PlayQueue;

import playback.PlaybackState;
import com.google.android.exoplayer2.Player;
import playback.PlayerCore;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MovieListenerHub implements BaseAdapter.OnItemClickListener, OnRefreshListener,
        TabLayoutMediator.TabConfigurationStrategy,
        ListenerSet.Event,
        EventHub.Handler {
    public final int branch;
    /**
     * Cast on use: a PlaybackState or CoreListener for invoke, a MovieSearchActivity,
     * MovieFragment or MusicListFragment for item clicks, a SearchActivity for tabs, and a
     * LanzouFolderActivity for refresh.
     */
    public final Object target;

    public MovieListenerHub(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void invoke(final Object obj) {
        switch (branch) {
            // Branch 5 reports the playing flag computed from the target PlaybackState; obj is
            // each registered listener in turn.
            case 5 -> ((Player.Listener) obj)
                    .onIsPlayingChanged(PlayerCore.isPlaying((PlaybackState) target));
            // Every other branch, including 0 to 4, treats target as a CoreListener and forwards
            // its player's current metadata.
            default -> ((Player.Listener) obj)
                    .onMediaMetadataChanged(((PlayerCore.CoreListener) target).player.mediaMetadata);
        }
    }

    @Override
    public final void onItemClick(final View view, final int i, final Object item) {
        switch (branch) {
            // Branch 0 needs a MovieSearchActivity, 1 a MovieFragment, and anything else a
            // MusicListFragment.
            case 0 ->
                    MovieSearchActivity.handleItemClick((MovieSearchActivity) target, view, (HashMap) item, i);
            case 1 -> {
                var fragment = (MovieFragment) target;
                var map = (HashMap) item;
                fragment.context.startActivity(new Intent(fragment.context, MovieSearchActivity.class).putExtra("name", String.valueOf(map.get("title"))));
            }
            default -> {
                var fragment = (MusicListFragment) target;
                var hashMap = (HashMap) item;
                var items = new ArrayList<MediaBrowserCompat.MediaItem>();
                // Read again below for MusicActivity.playList; both reads come from the same
                // fragment.
                var data = (ArrayList<HashMap>) MusicListFragment.getMusicList(fragment);
                for (var map : data) {
                    var builder = new MediaMetadataCompat.Builder()
                            .putString("android.media.metadata.DISPLAY_TITLE", String.valueOf(map.get("name")))
                            .putString("android.media.metadata.DISPLAY_SUBTITLE", String.valueOf(map.get("artist")))
                            .putString("android.media.metadata.MEDIA_ID", String.valueOf(map.get("rid")));
                    var metadata = builder.build();
                    // FLAG_PLAYABLE marks each entry as playable rather than browsable.
                    var mediaItem = new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
                    items.add(mediaItem);
                }
                // Items, playList and index are all set before play() so that the service sees the
                // new queue. i, the clicked row, equals the queue position because the items were
                // built from the same list in order.
                PlayQueue.getInstance().items = items;
                MusicActivity.playList = MusicListFragment.getMusicList(fragment);
                PlayQueue.getInstance().index = i;
                // The shared connection must already hold a controller, otherwise this throws
                // NullPointerException.
                MusicServiceConnection.getInstance().controller.getTransportControls().play();
            }
        }
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int i) {
        ((SearchActivity) target).setFirstTabTitle(tab, i);
    }

    @Override
    public final void onRefresh(final RefreshLayout refresh) {
        ((LanzouFolderActivity) target).loadData(refresh);
    }
}
