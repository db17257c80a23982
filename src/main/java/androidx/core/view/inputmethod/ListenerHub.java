/*
 * Adapts one stored object to six callback interfaces: a playback event, a music row tap, tab
 * setup, an app row tap, a keyboard content commit and pull-to-refresh. Each callback casts target
 * to the one type it expects and calls into it. Which cast runs depends only on the interface the
 * instance was handed to. The callbacks share no state beyond the final target, and they need no
 * call order.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicAdapter;
import com.app.music.fragment.MusicListFragment;
import com.app.media.AppDetailsActivity;
import com.app.media.LanzouFolderActivity;
import com.app.media.SearchActivity;
import com.app.wzrjk.base.BaseAdapter;
import com.app.home.fragment.AppListCallback;
import com.app.home.fragment.AppListFragment;
import com.app.home.fragment.HcWallFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.gson.Gson;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import player.PlaybackState;
import com.google.android.exoplayer2.Player;

import utils.CardUtils;

/**
 * One instance serves whichever listener interface it is registered as. The stored object must be
 * the type that callback casts it to, or a ClassCastException is thrown when the callback fires.
 */
public final class ListenerHub implements InputConnectionCompat.OnCommitContentListener, MusicAdapter.OnMusicItemListener, TabLayoutMediator.TabConfigurationStrategy, BaseAdapter.OnItemClickListener, ListenerSet.Event, OnRefreshListener {
    /**
     * The callback target. It is set once in the constructor and never replaced.
     */
    public final Object target;

    /**
     * Called once for each registered listener when this instance is dispatched as a ListenerSet
     * event. The target must be a PlaybackState, and its reason is read afresh on each call.
     */
    @Override
    public final void invoke(Object obj) {
        PlaybackState playbackState = (PlaybackState) this.target;
        Player.Listener listener = (Player.Listener) obj;
        // Only the suppression reason is forwarded. The argument must be a
        // Player.Listener.
        listener.onPlaybackSuppressionReasonChanged(playbackState.suppressionReason);
    }

    /**
     * Hands the row's MUSICRID, run through CardUtils.replace with "MUSIC_", to
     * CardUtils.openMusic, together with the root view of the hosting activity.
     */
    @Override
    public final void onMusicClick(HashMap map) {
        MusicListFragment fragment = (MusicListFragment) this.target;
        // The target must be a MusicListFragment. Later, requireActivity throws
        // IllegalStateException if the fragment is detached, and the cast needs the host to be a
        // MusicActivity.
        FragmentActivity activity = fragment.context;
        // A missing MUSICRID entry becomes the text "null" through String.valueOf rather than
        // throwing.
        CardUtils.openMusic(activity,
                CardUtils.replace(String.valueOf(map.get("MUSICRID")), "MUSIC_", ""),
                ((MusicActivity) fragment.requireActivity()).getBinding().getRoot());
    }

    /**
     * Routes an app row tap to one of three screens, chosen by fields of the tapped map: an
     * external view intent, LanzouFolderActivity, or AppDetailsActivity.
     */
    @Override
    public final void onItemClick(View view, int i, Object obj) {
        AppListCallback appListCallback = (AppListCallback) this.target;
        HashMap map = (HashMap) obj;
        // String.valueOf lets missing keys compare as the text "null" instead of throwing.
        boolean equals = String.valueOf(map.get(AppListCallback.decode("75333a36")))
                .equals(AppListCallback.decode("68323029"));
        // The owning fragment supplies the base text str, the full listmap and the position used
        // to build the extras below.
        AppListFragment fragment = appListCallback.owner;
        // Branch order matters. The else-if repeats the contains test, so an entry that matches it
        // opens the folder screen whatever the first comparison gave.
        if (equals && !String.valueOf(map.get(AppListCallback.decode("72342d21")))
                .contains(AppListCallback.decode("e059384a76247a6834"))) {
            // A failed start, such as ActivityNotFoundException when no app handles the action, is
            // only logged, so the tap does nothing.
            try {
                Intent intent = new Intent();
                intent.setAction(AppListCallback.decode("6726233f342f24636e2e3338223373662b3e342f28695136253b"));
                intent.setData(Uri.parse(String.valueOf(map.get(AppListCallback.decode("732e37")))));
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (String.valueOf(map.get(AppListCallback.decode("72342d21")))
                .contains(AppListCallback.decode("e059384a76247a6834"))) {
            // The folder screen gets only the built URL and the fragment's position, not the list.
            Intent intent = new Intent(fragment.requireContext(), LanzouFolderActivity.class);
            String key = AppListCallback.decode("732e37");
            String prefix = AppListCallback.decode("6e35292d");
            // The URL is built the same way as in the details branch below, but the trailing value
            // comes from the clicked map. Keep the two branches in step.
            intent.putExtra(key,
                    prefix + CardUtils.replace(fragment.str,
                    AppListCallback.decode("6e35292d"), AppListCallback.decode("2864252b6b"))
                    + AppListCallback.decode("2864252b6b")
                    + map.get(AppListCallback.decode("6f24")));
            intent.putExtra(AppListCallback.decode("7636353334342f28"),
                    fragment.position);
            fragment.startActivity(intent);
        } else {
            // The details screen gets several text fields, two URLs, the whole list and the
            // fragment's position.
            Intent intent = new Intent(fragment.requireContext(), AppDetailsActivity.class);
            intent.putExtra(AppListCallback.decode("7234343120"),
                    String.valueOf(map.get(AppListCallback.decode("6826252113172429")))
                    .replace(AppListCallback.decode("28663832"), "")
                    .replace(AppListCallback.decode("e54a39517c3b6276247658304b4a38"), ""));
            intent.putExtra(AppListCallback.decode("75333a36"),
                    String.valueOf(map.get(AppListCallback.decode("75333a36"))));
            intent.putExtra(AppListCallback.decode("72342d21"),
                    String.valueOf(map.get(AppListCallback.decode("72342d21"))));
            // This value is appended by plain string concatenation, so a missing key still adds
            // the text "null".
            intent.putExtra(AppListCallback.decode("6f2d252f2b"),
                    AppListCallback.decode("6e35292d2a603c296f2d252f2b627031293c3c29296864252b6b6f2d252f2b636f232569")
                    + map.get(AppListCallback.decode("6f2325")));
            String key = AppListCallback.decode("732e37");
            String prefix = AppListCallback.decode("6e35292d");
            // The trailing value is read from fragment.listmap at index i. The adapter's row order
            // must therefore match listmap's order, and an i outside the list throws
            // IndexOutOfBoundsException.
            intent.putExtra(key,
                    prefix + CardUtils.replace(fragment.str,
                    AppListCallback.decode("6e35292d"), AppListCallback.decode("2864252b6b"))
                    + AppListCallback.decode("2864252b6b")
                    + fragment.listmap.get(i)
                    .get(AppListCallback.decode("6f24")));
            // Every row is serialised with Gson, so the details screen receives the full list and
            // not only the tapped entry.
            intent.putExtra(AppListCallback.decode("6a2c332e"),
                    new Gson().toJson(fragment.listmap));
            intent.putExtra(AppListCallback.decode("7636353334342f28"),
                    fragment.position);
            fragment.startActivity(intent);
        }
    }

    /**
     * Any object is accepted here. Its type is checked only when a callback casts it.
     */
    public ListenerHub(Object obj) {
        this.target = obj;
    }

    /**
     * Follows the keyboard commit-content contract. When the grant flag is set, read permission on
     * the content URI is requested first, and a failure rejects the commit with false.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The stored object must be a View when this instance is used as a commit-content
        // listener.
        if ((i & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        // The content is wrapped as a one-item ClipData with source SOURCE_INPUT_METHOD, keeping
        // the link URI and extras. performReceiveContent returns the part no receiver consumed, so
        // null means the view took it all and true is returned.
        return ViewCompat.performReceiveContent((View) this.target, new ContentInfoCompat.Builder(new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri())), ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build()) == null;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Tab setup and refresh go to the owner's own methods. The stored object must be the
        // matching activity or fragment.
        ((SearchActivity) this.target).setFirstTabTitle(tab, i);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((HcWallFragment) this.target).reload(refreshLayout);
    }
}
