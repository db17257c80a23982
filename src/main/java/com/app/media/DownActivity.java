/*
 * Lists every Aria download task in reverse of Aria's order and keeps each row in step with task
 * events delivered through DownActivity$$DownloadListenerProxy. initActivity styles the bars and
 * cards, then calls initData. initData registers with Aria, fills mData, and binds DownAdapter and
 * a two-entry action list. Tapping the icon card opens the action card. Tapping switchLayout or an
 * entry closes it again, and an entry also clears the task list. Static dispatch methods let
 * listener classes reach the private handlers.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.wzrjk.adapter.DownAdapter;
import com.app.wzrjk.adapter.SwitchListAdapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ActivityDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DownActivity extends BaseActivity<ActivityDownBinding> {
    /**
     * Backing list shared with DownAdapter. The handlers clear it in place, and the adapter only
     * shows the change after notifyDataSetChanged.
     */
    private List<AbsEntity> mData = new ArrayList<>();
    private DownAdapter mAdapter;

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        // Registering makes Aria deliver task events to the handlers at the end of this class
        // through the proxy.
        Aria.download(context).register();
        // Keeps up to 9999 off-screen row views cached instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        List<AbsEntity> data = Aria.download(this).getTotalTaskList();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        // Reverses Aria's order, so the last task it returns is shown at the top.
        Collections.reverse(mData);

        mAdapter = new DownAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(mAdapter);

        final String []iconStrings = new String[] {
                stringDecrypt ("", 9),
                stringDecrypt ("", 9)
        };

        final String []stateStrings = new String[] {
                stringDecrypt ("", 9),
                stringDecrypt ("", 9)
        };

        // Builds one map per action, holding an icon and a state entry, for SwitchListAdapter. The
        // loop indexes both arrays, so they must have equal length.
        ArrayList<HashMap<String, Object>> services = new ArrayList<> ();
        for (int i = 0; i < iconStrings.length; i++) {
            HashMap<String, Object> map = new HashMap<> ();
            map.put (stringDecrypt ("", 9), iconStrings[i]);
            map.put (stringDecrypt ("", 9), stateStrings[i]);
            services.add (map);
        }

        BaseAdapter switchListAdapter = new SwitchListAdapter (services);
        // AdapterClickHandler keeps iconStrings so onSwitchItemClick can tell which entry was
        // tapped.
        switchListAdapter.setOnItemClickListener (new AdapterClickHandler (0, this, iconStrings));
        binding.switchRv.setAdapter (switchListAdapter);
        binding.switchLayout.setOnClickListener (new com.app.movie.activity.SwitchClickListener (2, this));
        binding.iconCard.setOnClickListener (new ClickListeners.ClickAction (1, this));
        // String.valueOf turns a missing config key into the text "null".
        binding.gdtz.setContent (String.valueOf (FirstActivity.config.get (stringDecrypt ("", 9))));
    }

    private void onBackClick (View view) {
        onBackPressed ();
    }

    // Clears the task list; the second entry also deletes the downloaded files.
    @SuppressLint("NotifyDataSetChanged")
    private void onSwitchItemClick (String[] strings, View view, HashMap map, int i) {
        // Hides the overlay and transforms back to the icon card before acting. The entry is found
        // by comparing its icon value with iconStrings, so the two entries need distinct icons.
        // removeAllTask(false) keeps files; removeAllTask(true) removes them.
        this.binding.switchLayout.setVisibility (View.INVISIBLE);
        CoordinatorLayout root = this.binding.getRoot ();
        ActivityDownBinding binding = this.binding;
        utils.CardUtils.transformCard (root, binding.switchCard, binding.iconCard);
        if (strings[0].equals (map.get (stringDecrypt ("", 9)))) {
            Aria.download (this).removeAllTask (false);
            mData.clear ();
            this.binding.rv.getAdapter ().notifyDataSetChanged ();
        }
        if (strings[1].equals (map.get (stringDecrypt ("", 9)))) {
            Aria.download (this).removeAllTask (true);
            mData.clear ();
            this.binding.rv.getAdapter ().notifyDataSetChanged ();
        }
    }

    private void onSwitchLayoutClick (View view) {
        this.binding.switchLayout.setVisibility (View.INVISIBLE);
        CoordinatorLayout root = this.binding.getRoot ();
        ActivityDownBinding binding = this.binding;
        utils.CardUtils.transformCard (root, binding.switchCard, binding.iconCard);
    }

    private void onIconCardClick (View view) {
        // Reverse of onSwitchLayoutClick: shows the overlay and transforms from the icon card to
        // the switch card.
        this.binding.switchLayout.setVisibility (View.VISIBLE);
        CoordinatorLayout root = this.binding.getRoot ();
        ActivityDownBinding binding = this.binding;
        utils.CardUtils.transformCard (root, binding.iconCard, binding.switchCard);
    }

    // Decodes an encoded string constant.
    public static String stringDecrypt(String input, int key) {
        try {
            final int m = 2;

            char []cs = input.toCharArray();

            int cl = cs.length;

            int csl = cl / m;

            byte []bt = new byte[csl];

            String char1 = "";

            for (int i = 0; i < csl; i ++) {
                int off = i * 2;
                int n = (char1.indexOf(cs[off])) << 4 | (char1.indexOf(cs[off + 1]));
                byte b = (byte) n;
                bt[i] = b;
            }

            // Same scheme as BuyerWelfareActivity.stringDecrypt but with different constants, so
            // the two classes decode the same input differently.
            byte de = (byte)( key ^ 71);

            byte pl = (byte)(17 ^ bt[0]);
            bt[0] = pl;

            for (int i = 1; i < bt.length; i ++) {
                pl = (byte) ( pl ^ bt[i] ^ de);
                bt[i] = pl;
            }

            return new String(bt, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    // Entry points used by the listener classes.
    public static void dispatchSwitchLayoutClick (DownActivity activity, View view) {
        activity.onSwitchLayoutClick (view);
    }

    public static void dispatchSwitchItemClick (DownActivity activity, String[] strings, View view, HashMap map, int i) {
        activity.onSwitchItemClick (strings, view, map, i);
    }

    public static void dispatchIconCardClick (DownActivity activity, View view) {
        activity.onIconCardClick (view);
    }

    public static void dispatchBackClick (DownActivity activity, View view) {
        activity.onBackClick (view);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar i = com.gyf.immersionbar.ImmersionBar.with (DownActivity.this);
        // Content fits the system windows under a fixed grey status bar with light icons.
        // Navigation icons use the same uiMode 33 test as in BuyerWelfareActivity.
        i.fitsSystemWindows (true);
        i.statusBarColor (R.color.app_grey3);
        i.transparentNavigationBar ();
        i.statusBarDarkFont (false);
        i.navigationBarDarkIcon (getResources().getConfiguration().uiMode != 33);
        i.init ();

        binding.back.setOnClickListener (new ClickListeners.BackClickListener (2, this));

        // cardOne gets only its top two corners rounded; cardTwo gets all four.
        utils.CardUtils.setCornerRadii (context, binding.cardOne, 18, 18, 0, 0);
        utils.CardUtils.setCornerRadii (context, binding.cardTwo, 24, 24, 24, 24);
        // Runs last, after the bars and the back listener are set up.
        initData();
    }

    public void onWait(DownloadTask task) {
        // Wait, pre, start, resume, stop and complete events all just refresh the row's state.
        mAdapter.updateState(task.getEntity());
    }

    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskRunning(DownloadTask task) {
        // Running events arrive repeatedly during a download and update progress rather than
        // state.
        mAdapter.setProgress(task.getEntity());
    }

    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    public void taskFail(DownloadTask task) {
        // Only failure events check for a null task or entity; the other handlers assume both are
        // present.
        if (null != task && task.getEntity() != null) {
            mAdapter.updateState(task.getEntity());
        }
    }

    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
}
