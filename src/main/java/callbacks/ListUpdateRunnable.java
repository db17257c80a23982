/*
 * Sends the list's adapter a range-insert notice for the rows just appended; kinds other than 0 do
 * nothing.
 */
package callbacks;

import com.app.home.fragment.GameFragment;
import com.app.wzrjk.databinding.FragmentMovieBinding;

import java.util.Objects;

/**
 * Kind 0: shows the rows GameFragment's load-more appended to its list.
 */
public final class ListUpdateRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final FragmentMovieBinding binding;

    public ListUpdateRunnable(int kind, Object owner, FragmentMovieBinding binding) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                GameFragment fragment = (GameFragment) owner;
                // The range starts at the old size. For example, if listmap now holds 30 rows
                // after 10 were appended from morelistmap, rows 20 to 29 are inserted. morelistmap
                // must still hold that page, and the adapter must be set or requireNonNull throws.
                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(fragment.listmap.size() - fragment.morelistmap.size(), fragment.morelistmap.size());
                return;
        }
    }
}
