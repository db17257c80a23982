/*
 * Lists sniffed audio rows and plays a tapped one in a bottom sheet through one MediaPlayer that
 * the fragment owns. onItemClick builds the sheet, resets the player to the new URL and prepares
 * it asynchronously. The show step expands the sheet, wires the slider and starts the progress
 * loop on the main handler. Dismissing the sheet stops the player and removes the loop, so the
 * player, slider reference and handler are shared by every sheet opened. onInitView must run
 * before any tap, since it creates the player.
 */
package com.app.home.fragment;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.app.media.ActivityCallbackAdapter;
import com.app.media.R;
import com.app.movie.activity.ActivityNavClickListener;
import com.app.wzrjk.DialogShowListener;
import com.app.wzrjk.adapter.AudioSniffAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.DialogMusicPlayBinding;
import com.app.wzrjk.databinding.FragmentSniffImageBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import utils.CardUtils;

/** The sniff tab's list of the audio the web page loaded; a tapped one plays in a bottom sheet. */
public class SniffAudioFragment extends BaseFragment<FragmentSniffImageBinding> {
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final AudioSniffAdapter adapter = new AudioSniffAdapter(listmap);
    /**
     * Created in onInitView and reused for every tapped row.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Points at the slider of the sheet opened last; both the progress loop and the prepared
     * listener write to it.
     */
    private Slider seekBar;
    // false while the user drags the seek bar, so the progress updates don't fight the touch
    private boolean tracking = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every 1000 ms on the main looper until the dismiss listener removes it.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Moves the slider only while audio plays and no drag is in progress. Positions and
            // the slider range are both in milliseconds, so 65 s into a track sets the value
            // 65000.
            if (mediaPlayer.isPlaying() && tracking) {
                seekBar.setValue(mediaPlayer.getCurrentPosition());
            }
            // Posted again regardless of state, so the loop keeps ticking while paused until
            // dismissal removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffImageBinding binding, FragmentActivity activity) {
        mediaPlayer = new MediaPlayer();
        // Row taps go through ActivityCallbackAdapter, which holds this fragment.
        adapter.setOnItemClickListener(new ActivityCallbackAdapter(this));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
    }

    public void addData(HashMap<String, Object> map) {
        adapter.addData(map);
    }

    private String formatTime(int millis) {
        // Formats the millisecond value as a Date from the epoch, in the default time zone, with
        // the pattern CardUtils.decode returns.
        return new SimpleDateFormat(CardUtils.decode("")).format(new Date(millis));
    }

    public static void onItemClick(SniffAudioFragment fragment, View view, HashMap map, int position) {
        // Read with String.valueOf, so a missing key gives the text "null" as the address.
        String url = String.valueOf(map.get(CardUtils.decode("")));
        DialogMusicPlayBinding dialogBinding = DialogMusicPlayBinding.inflate(LayoutInflater.from(fragment.context));
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.context, R.style.bottomSheetStyle);
        dialog.setContentView(dialogBinding.getRoot());
        // DialogShowListener receives this fragment, the dialog and its binding with kind 2 for
        // the set-up done once the sheet is shown.
        dialog.setOnShowListener(new DialogShowListener(fragment, dialog, dialogBinding, 2));
        // Any dismissal, whether by the close button, by track completion or by the user, stops
        // playback and ends the progress loop.
        dialog.setOnDismissListener(dialogInterface -> {
            fragment.mediaPlayer.stop();
            fragment.handler.removeCallbacks(fragment.runnable);
        });
        dialog.show();
        // The window is read after show, when it exists.
        dialog.getWindow().setWindowAnimations(R.style.DialogTran);
        CardUtils.setCornerRadii(fragment.context, dialogBinding.getRoot(), 24, 24, 0, 0);
        dialogBinding.title.setText(URLUtil.guessFileName(url, null, null));
        dialogBinding.subTitle.setText(url);
        // From here on, the loop and the prepared listener update this sheet's slider.
        fragment.seekBar = dialogBinding.seekbar;
        try {
            // reset returns the shared player to its idle state, so setDataSource is allowed even
            // after an earlier track was played or stopped.
            fragment.mediaPlayer.reset();
            fragment.mediaPlayer.setDataSource(url);
            // The slider's range is set only once the duration is known, and playback starts in
            // the same step.
            fragment.mediaPlayer.setOnPreparedListener(mp -> {
                fragment.seekBar.setValueTo(mp.getDuration());
                mp.start();
            });
            // When a track ends, the sheet closes, and its dismiss listener stops the player.
            fragment.mediaPlayer.setOnCompletionListener(mp -> dialog.dismiss());
            // prepareAsync returns at once, so the sheet is already visible while the stream
            // loads.
            fragment.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // an address the player cannot read: the sheet stays open without sound
            e.printStackTrace();
        }
        dialogBinding.button1.setOnClickListener(new ActivityNavClickListener(7, dialog));
    }

    // The sheet opens expanded; the slider shows times, follows the song and seeks when dragged.
    public static void onPlayDialogShow(SniffAudioFragment fragment, BottomSheetDialog dialog,
                                        DialogMusicPlayBinding dialogBinding, DialogInterface dialogInterface) {
        // design_bottom_sheet is the Material sheet container; requireNonNull throws if the layout
        // lacks it.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(bottomSheet);
        // Expanding straight away shows the whole sheet instead of its peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        dialogBinding.seekbar.setLabelFormatter(value -> fragment.formatTime((int) value));
        dialogBinding.seekbar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {
                fragment.tracking = false;
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {
                // Seeks only when the finger lifts, then lets the loop move the slider again.
                fragment.mediaPlayer.seekTo((int) slider.getValue());
                fragment.tracking = true;
            }
        });
        // Starts the progress loop for this sheet; the dismiss listener removes it.
        fragment.handler.post(fragment.runnable);
    }

    public static void handleClick(BottomSheetDialog dialog, View view) {
        // Closing the sheet triggers the dismiss listener, which stops playback and the loop.
        dialog.dismiss();
    }
}
