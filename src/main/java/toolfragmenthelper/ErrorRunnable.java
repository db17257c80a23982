/*
 * Puts the app-list screen into its error state on the UI thread; kind is stored, but every kind
 * takes the same steps.
 */
package toolfragmenthelper;

import android.view.View;

import com.app.wzrjk.databinding.FragmentAppListBinding;

/**
 * Runs on the UI thread after an app list failed to load: kind 0 stops the spinner and shows the
 * error layout (with its retry button) in place of the list.
 */
public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final FragmentAppListBinding binding;

    public ErrorRunnable(int kind, FragmentAppListBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        // false marks the refresh as failed instead of successful.
        binding.srl.finishRefresh(false);
        binding.layout.setVisibility(View.VISIBLE);
        // INVISIBLE hides the list but keeps its layout space, unlike GONE.
        binding.rv.setVisibility(View.INVISIBLE);
    }
}
