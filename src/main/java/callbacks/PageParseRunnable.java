/*
 * Parses the fetched page into row maps on the thread that runs it, then swaps them into the
 * fragment's list on the UI thread and attaches a fresh GameAdapter. Rows are collected in a local
 * list, so the shared listmap is changed only inside the UI-thread block.
 */
package callbacks;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.home.fragment.GameFragment;
import com.app.wzrjk.adapter.GameAdapter;
import com.app.wzrjk.databinding.FragmentMovieBinding;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CardUtils;

/**
 * GameFragment's refresh: cuts the page into rows of three fields (as its load-more does), off the
 * UI thread, then shows them in a new GameAdapter.
 */
public final class PageParseRunnable implements Runnable {
    public final GameFragment owner;
    public final String html;
    public final FragmentMovieBinding binding;

    public PageParseRunnable(GameFragment owner, String html, FragmentMovieBinding binding) {
        this.owner = owner;
        this.html = html;
        this.binding = binding;
    }

    @Override
    public final void run() {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        // Before splitting, the page text goes through two CardUtils.replace calls with strings
        // from GameFragment.stringDecrypt.
        String vodlist = CardUtils.replace(CardUtils.replace(html, GameFragment.stringDecrypt("", 88), GameFragment.stringDecrypt("", 88)), GameFragment.stringDecrypt("", 88), GameFragment.stringDecrypt("", 88));
        // String.split takes a regular expression. Every piece it yields becomes one row,
        // including a leading empty piece when the text starts with the delimiter.
        for (String s : vodlist.split(GameFragment.stringDecrypt("", 88))) {
            HashMap<String, Object> map = new HashMap<>();
            // Three fields are cut from each piece into one HashMap, so if two keys are equal
            // text, the later put overwrites the earlier.
            map.put(GameFragment.stringDecrypt("", 88), CardUtils.replace(s, GameFragment.stringDecrypt("", 88), GameFragment.stringDecrypt("", 88)));
            map.put(GameFragment.stringDecrypt("", 88), CardUtils.replace(CardUtils.replace(s, GameFragment.stringDecrypt("", 88), GameFragment.stringDecrypt("", 88)), GameFragment.stringDecrypt("", 88), GameFragment.stringDecrypt("", 88)).replace(GameFragment.stringDecrypt("", 88), GameFragment.stringDecrypt("", 88)));
            map.put(GameFragment.stringDecrypt("", 88), CardUtils.replace(CardUtils.replace(s, GameFragment.stringDecrypt("", 88), GameFragment.stringDecrypt("", 88)), GameFragment.stringDecrypt("", 88), GameFragment.stringDecrypt("", 88)));
            rows.add(map);
        }
        // owner.context must still be a live activity when this runs. The lambda only reads rows,
        // which is finished by this point.
        owner.context.runOnUiThread(() -> {
            // Clearing and refilling keeps the same listmap object, which the new adapter then
            // wraps.
            owner.listmap.clear();
            owner.listmap.addAll(rows);
            // The delayed transition must begin before setAdapter so that the content change is
            // animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            binding.rv.setAdapter(new GameAdapter(owner.listmap));
        });
    }
}
