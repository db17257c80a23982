/*
 * Hosts an AgentWeb page for the given address and watches every resource the page loads. Each new
 * resource URL is queued once on a single-thread executor as MultiTaskRunnable kind 1.
 * SniffCallback takes a reply of a type and a body, and adds a row to the image, video or audio
 * fragment of the host SearchActivity by the type's prefix. The address survives re-creation
 * through the fragment's arguments, which onCreate reads back.
 */
package com.app.home.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.app.media.MultiTaskRunnable;
import com.app.media.R;
import com.app.media.SearchActivity;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentSniffWebBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.Callback;
import utils.CardUtils;

/**
 * The sniff tab's web page: it loads the typed address, asks every address the page loads for its
 * type and hands images, videos and audio to the image, video and audio tabs.
 */
public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    // The kind of the sniffing requests' callback: the reply's Content-Type with its body.
    public static int MODE = 0;

    public AgentWeb mAgentWeb;
    private String url;
    // Addresses already asked about, so each one is listed once.
    private final ArrayList<String> urls = new ArrayList<>();
    /**
     * With one worker thread, the queued tasks run one at a time in the order the page loaded the
     * resources.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String resource) {
            super.onLoadResource(view, resource);
            // Filters out URLs already seen, since WebView can report the same resource more than
            // once.
            if (!urls.contains(resource)) {
                urls.add(resource);
                // The task runs on the executor's worker thread, not on the WebView callback
                // thread.
                executorService.execute(new MultiTaskRunnable(SniffWebFragment.this, resource, 1));
            }
        }
    };

    /**
     * Used when the system re-creates the fragment; onCreate then reads url from the arguments.
     */
    public SniffWebFragment() {
    }

    /**
     * Also stores url in the arguments, so it is still there after re-creation.
     */
    public SniffWebFragment(String url) {
        this.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was created through the
        // empty constructor with no arguments set.
        url = requireArguments().getString("url");
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity activity) {
        // The web view fills the root layout. Pages meant for other apps are not opened, and
        // unknown URL schemes are intercepted.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.getRoot(), new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.accent))
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void lazyLoad() {
    }

    /** The reply about one address the page loaded: its Content-Type picks the tab that lists it. */
    public static class SniffCallback extends Callback {
        public final SniffWebFragment fragment;
        public String url;

        public SniffCallback(SniffWebFragment fragment, String url) {
            // The callback kind is read from MODE when each callback is built, so changing MODE
            // affects only callbacks created afterwards.
            super(MODE);
            this.fragment = fragment;
            this.url = url;
        }

        @Override
        public void onSuccess(int code, Object body) {
            String[] result = (String[]) body;
            HashMap<String, Object> map = new HashMap<>();
            map.put(CardUtils.decode(""), url);
            // Stores the body's length in chars as text; for example, a 2048-char body gives
            // "2048".
            map.put(CardUtils.decode(""), String.valueOf(result[1].length()));
            // The host must be a SearchActivity with its three sniff fragments set, or the cast or
            // the addData calls throw.
            SearchActivity activity = (SearchActivity) fragment.context;
            // The prefix match is case-sensitive. "image/png" goes to the images list, while a
            // type such as "text/html" matches no branch and the resource is not listed.
            if (result[0].startsWith("image/")) {
                activity.sniffImageFragment.addData(map);
            } else if (result[0].startsWith("video/")) {
                activity.sniffVideoFragment.addData(map);
            } else if (result[0].startsWith("audio/")) {
                activity.sniffAudioFragment.addData(map);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // A failed lookup is only printed. The URL stays in urls, so it is never asked about
            // again.
            e.printStackTrace();
        }
    }
}
