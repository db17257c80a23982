/*
 * Shows a pull-to-refresh, paged list of search results for a query and plays a chosen entry in a
 * bottom sheet. refreshData fetches page 0 and installs a new adapter over listmap, while
 * loadMoreData fetches the next page, appends it to listmap and notifies the adapter of the
 * inserted range. A click calls playMusic, which requests the entry's details, opens the sheet and
 * hands the returned source to the shared MediaPlayer. The handler and runnable poll the player
 * once a second to move the slider, and the tracking flag pauses that during a drag.
 */
package com.app.home.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.media.R;
import com.app.wzrjk.adapter.MusicOneAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.DialogMusicPlayBinding;
import com.app.wzrjk.databinding.FragmentMusicOneBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import util.Callback;
import utils.CardUtils;
import http.HttpRequest;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class MusicOneFragment extends BaseFragment<FragmentMusicOneBinding> {
   /**
    * Rows behind the list: refreshData replaces it with a new list, loadMoreData appends to it in
    * place, and the click listener reads it by position.
    */
   private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
   /**
    * Holds only the latest page from loadMoreData; its size gives the start and count of the
    * inserted range.
    */
   private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
   private String query;
   /**
    * Page sent with each request: reset to 0 on refresh, raised before a load-more and lowered
    * again if that load fails, so the next attempt asks for the same page.
    */
   private int pageIndex = 0;
   /**
    * Slider of the most recently built play sheet, written by the polling runnable; playMusic sets
    * it before playback can start.
    */
   private Slider seekBar;
   /**
    * Created in onInitView, reused for each track through reset, and released in onDestroyView.
    */
   private MediaPlayer mediaPlayer;
   // false while the user drags the seek bar, so the progress updates don't fight the touch
   private boolean tracking = true;

    /**
     * No-argument form lets the framework recreate the fragment; the query then comes back from
     * the arguments in onCreate.
     */
    public MusicOneFragment() {
    }

    /**
     * Stores the query both in the field and in the arguments bundle, so it survives recreation.
     */
    public MusicOneFragment(String str) {
        query = str;
        Bundle args = new Bundle();
        args.putString("query", str);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no bundle was set, so an instance built with the empty
        // constructor needs arguments before onCreate runs.
        query = requireArguments().getString("query");
    }

    /**
     * Formats a millisecond slider value as a Date using the pattern from stringDecrypt; a new
     * formatter is built on every label call.
     */
    private String formatTime(int millis){
        Date date = new Date(millis);
        SimpleDateFormat dateFormat = new SimpleDateFormat(stringDecrypt("",96));
        return dateFormat.format(date);
    }

   @Override
    public void lazyLoad() {
        // Fires the refresh listener set in onInitView, which runs refreshData for the current
        // query.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicOneBinding binding, FragmentActivity context) {
        // Keeps item views cached instead of recycled; loadMoreData later sets the cache size to
        // the list size.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        // Both listeners pass the binding received here into the loaders, whose callbacks use it.
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding));
    }

    // onInitView makes a player for each view: release it with the view, and stop its progress updates
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

    /**
     * Starts a new search: swaps in the query, then auto-refresh reloads page 0 with it. Needs the
     * view binding to exist.
     */
    public void refresh(String string) {
        query = string;
        binding.srl.autoRefresh();
    }
    
    private void refreshData(FragmentMusicOneBinding binding) {
        pageIndex = 0;
        HttpRequest request =  new HttpRequest();
        // The URL joins three decoded segments around the page index and the query; the query is
        // appended as given, without encoding here.
        request.url = stringDecrypt("",96) + pageIndex + stringDecrypt("",96) + query + stringDecrypt("",96);
        request.build().enqueue( new Callback(1) {
           
           @Override
           public void onSuccess(int responseCode,Object response) {
               String responseMessage = (String) response;
               try {
                   // Parses the body as a string-keyed map, then round-trips one entry through
                   // JSON to turn Gson's generic value into a typed list of maps.
                   HashMap<String, Object> map1 = new Gson().fromJson(responseMessage, new StringMapTypeE().getType());
                   listmap = new Gson().fromJson(new Gson().toJson(map1.get(decryptKey(""))), new ListMapTypeD().getType());
                   TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                   BaseAdapter adapter = new MusicOneAdapter(listmap);
                   // The lambda reads the listmap field at click time, so rows appended later by
                   // loadMoreData are reachable by position.
                   adapter.setOnItemClickListener((view, position, item) -> playMusic(listmap.get(position)));
                   binding.rv.setAdapter(adapter);
                   // Ends the refresh as success; a parse error or missing entry
                   // (NullPointerException) ends it as failed before a new adapter is set.
                   binding.getRoot().finishRefresh(true);
               }catch (JsonParseException | NullPointerException e){
                   e.printStackTrace();
                   binding.getRoot().finishRefresh(false);
               }
           }
           
           @Override
           public void onFailure(Exception e) {
               binding.getRoot().finishRefresh(false);
           }
           // Turns each pair of characters into one byte, using their positions in a lookup string
           // as high and low nibbles; the first byte is XORed with a constant and each later byte
           // with the previous decoded byte and the key. Any exception is printed and an empty
           // string returned.
           private  String decryptKey(String encrypted) {
        try {
            int len = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte key = 69;
            data[0] ^= 0x37;
            for (int i = 1; i < len; i++) {
                data[i] ^= data[i - 1] ^ key;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
       });
   }
   
   private void loadMoreData(FragmentMusicOneBinding binding) {
        // Advanced before the request; both failure paths step it back.
        pageIndex++;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("",96) + pageIndex + stringDecrypt("",96) + query + stringDecrypt("",96);
        request.build().enqueue( new Callback(1) {
                   
                   @Override
                   public void onSuccess(int responseCode,Object response) {
                       String responseMessage = (String) response;
                       // The load-more indicator is ended before parsing, so a later parse error
                       // rolls back pageIndex without changing that result.
                       binding.getRoot().finishLoadMore(true);
                       try {
                           HashMap<String, Object> map2 = new Gson().fromJson(responseMessage, new StringMapTypeE().getType());
                           morelistmap = new Gson().fromJson(new Gson().toJson(map2.get(decryptKey())), new ListMapTypeD().getType());
                           listmap.addAll(morelistmap);
                           binding.rv.setItemViewCacheSize(listmap.size());
                           // With 20 rows before and a page of 10, listmap holds 30, so the range
                           // starts at 30 - 10 = 20 and spans 10. requireNonNull throws
                           // NullPointerException if no adapter is set yet, which the catch
                           // handles like a parse error.
                           Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                       }catch (JsonParseException | NullPointerException e){
                           e.printStackTrace();
                           pageIndex--;
                       }
                   }
                   
                   @Override
                   public void onFailure(Exception e) {
                       binding.getRoot().finishLoadMore(false);
                       pageIndex--;
                   }
                   // Same nibble-pair and chained XOR decoding as in refreshData, but over a fixed
                   // seven-byte length with its own constants.
                   private  String decryptKey() {
         try {
            char[] chars = "".toCharArray();
            byte[] data = new byte[7];
            for (int i = 0; i < 7; i++) {
                data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte key = 4;
            data[0] ^= 0x54;
            for (int i = 1; i < 7; i++) {
                data[i] ^= data[i - 1] ^ key;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
         
    }
               });
           }
    /**
     * A loading dialog covers the detail request and is dismissed on both success and failure; on
     * success a bottom sheet is built whose slider and player are wired together.
     */
    void playMusic(HashMap<String, Object> map) {
        CardUtils.showLoading(context);
        HttpRequest request =  new HttpRequest();
                // The URL embeds one field of the clicked row; two headers carry the default
                // WebView user agent and a value ending in the current query.
                request.url = stringDecrypt("",96) +map.get(stringDecrypt("",96)) + stringDecrypt("",96);
                request.addHeader(stringDecrypt("",96), WebSettings.getDefaultUserAgent(context));
                request.addHeader(stringDecrypt("",96), stringDecrypt("",96) +query);
        request.build().enqueue( new Callback(1) {
           
           @Override
           public void onSuccess(int responseCode,Object response) {
               String responseMessage = (String) response;
               CardUtils.loadingDialog.dismiss();
               try {
                   HashMap<String, Object> map3 = new Gson().fromJson(responseMessage, new StringMapTypeE().getType());

                  DialogMusicPlayBinding viewBinding = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
                  BottomSheetDialog backListTextMDialog = new BottomSheetDialog(context,R.style.bottomSheetStyle);
                  backListTextMDialog.setContentView(viewBinding.getRoot());
                  // Slider wiring and the first progress post wait until the sheet is actually
                  // shown.
                  backListTextMDialog.setOnShowListener(dialog -> {
                      viewBinding.seekbar.setLabelFormatter(value -> formatTime((int) value));
                      // While dragging, tracking is false so the runnable leaves the slider alone;
                      // on release the player seeks to the slider value, which is in milliseconds
                      // because valueTo is the track duration.
                      viewBinding.seekbar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                          @Override
                          public void onStartTrackingTouch(Slider slider) {
                              tracking = false;
                          }

                          @Override
                          public void onStopTrackingTouch(Slider slider) {
                              mediaPlayer.seekTo((int) slider.getValue());
                              tracking = true;
                          }
                      });
                      handler.post(runnable);
                  });
                  // Any close, by button, swipe or track end, stops playback and the polling; the
                  // next playMusic resets the stopped player so it can be reused.
                  backListTextMDialog.setOnDismissListener(dialog -> {
                      mediaPlayer.stop();
                      handler.removeCallbacks(runnable);
                  });
                  backListTextMDialog.show();
                  backListTextMDialog.getWindow().setWindowAnimations(R.style.DialogTran);
                  CardUtils.setCornerRadii(context,viewBinding.getRoot(),24,24,0,0);
                  viewBinding.title.setText(String.valueOf(map.get(decryptText(""))));
                  viewBinding.subTitle.setText(String.valueOf(map.get(decryptText(""))));
                  // The runnable lives outside this callback, so it reaches this sheet's slider
                  // through the field.
                  seekBar = viewBinding.seekbar;
                  try {
                      // reset returns the player to idle so a new data source can be set after a
                      // previous track or a stop.
                      mediaPlayer.reset();
                      mediaPlayer.setDataSource(String.valueOf(map3.get(decryptText(""))));
                      mediaPlayer.prepareAsync();
                      // Once prepared, the slider range becomes the track length in milliseconds
                      // and playback starts.
                      mediaPlayer.setOnPreparedListener(mp -> {
                          seekBar.setValueTo(mp.getDuration());
                          mp.start();
                      });
                      // Dismissing here triggers the dismiss listener, which stops the player and
                      // the polling.
                      mediaPlayer.setOnCompletionListener(mp -> {
                          backListTextMDialog.dismiss();
                      });
                  } catch (IOException e) {
                      e.printStackTrace();
                  }
                  viewBinding.button1.setOnClickListener(v -> backListTextMDialog.dismiss());
                  } catch (JsonParseException | NullPointerException e){
                      e.printStackTrace();
                  }
           }
           
           @Override
           public void onFailure(Exception e) {
               CardUtils.loadingDialog.dismiss();
           }
           // Same nibble-pair and chained XOR decoding as the other helpers, with key 0, so each
           // later byte is XORed only with the previous decoded byte.
           private  String decryptText(String encrypted) {
        try {
            int len = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte key = 0;
            data[0] ^= 0x71;
            for (int i = 1; i < len; i++) {
                data[i] ^= data[i - 1] ^ key;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
         
    }
       });
   }
   /**
    * Bound to the looper of the thread that constructs the fragment, so the runnable runs on that
    * thread.
    */
   private final Handler handler = new Handler(Looper.myLooper());
   /**
    * Re-posts itself unconditionally until removed, so it keeps ticking while paused but moves the
    * slider only while playing and not being dragged.
    */
   private final Runnable runnable = new Runnable() {
           @Override
           public void run() {
           if (mediaPlayer.isPlaying() ) {
               long currentPosition = mediaPlayer.getCurrentPosition();
               if (tracking) {
                   seekBar.setValue((int) currentPosition);
               }
           }
           handler.postDelayed(this, 1000); // 每秒更新一次
           }
       };
/**
 * Builds bytes from character pairs via a lookup string, XORs the first with 1 and each later byte
 * with the previous decoded byte and key ^ 0x42; for key 96 that is 0x60 ^ 0x42 = 0x22. Any
 * exception is printed and an empty string returned.
 */
public static String stringDecrypt(String hexString, int key) {
    try {
        int len = hexString.length() / 2;
        char[] chars = hexString.toCharArray();
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int high = "".indexOf(chars[i * 2]);
            int low = "".indexOf(chars[i * 2 + 1]);
            bytes[i] = (byte) ((high << 4) | low);
        }
        byte keyByte = (byte) (key ^ 0x42);
        bytes[0] ^= 1;
        for (int i = 1; i < len; i++) {
            bytes[i] ^= bytes[i - 1] ^ keyByte;
        }
        return new String(bytes, "");
    } catch (Exception e) {
        e.printStackTrace();
        return "";
    }
}

}
