/*
 * Shows an image gallery: after styling the bars and cards, it reads a position from the launching
 * intent and looks up that entry in FirstActivity.atlas_api to build a URL, request headers and
 * request params, with a keyword from the intent URL-encoded into the params. getVideoUrl chooses
 * a request path by comparing the entry's api value against decoded constants. On a response
 * holding a marker, it slides the list and button into view, splits the body into image URLs and
 * hands each URL to a background task. listmap is the list the adapter displays.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.movie.activity.MultiActionClickListener;
import com.app.wzrjk.adapter.ShortVideoAdapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityAtlasBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AtlasActivity extends BaseActivity<ActivityAtlasBinding> {

    /**
     * Adapter behind binding.rv, built over listmap, so rows appear through the same list
     * instance.
     */
    ShortVideoAdapter shortVideoAdapter;
    /**
     * Row data for the adapter; it is public and is the exact instance the adapter reads.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.defaultStatusBar);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // 33 is the normal UI mode type combined with night mode
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(new BackClickListener(this));
        utils.CardUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        utils.CardUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        // Keeps up to 9999 off-screen rows bound instead of recycling them, so rows are not
        // rebound while scrolling, at the cost of memory.
        binding.rv.setItemViewCacheSize(9999);
        shortVideoAdapter = new ShortVideoAdapter(listmap);
        shortVideoAdapter.setOnItemClickListener(new ItemClickListener());
        // New rows slide up over 200 ms; the animator is set before the adapter so that the first
        // inserts already animate.
        RecyclerView.ItemAnimator animator = new SlideInUpAnimator();
        animator.setAddDuration(200);
        binding.rv.setItemAnimator(animator);
        binding.rv.setAdapter(shortVideoAdapter);
        initData();
    }

    private void initData() {
        // Defaults to 0 when the extra is absent, so a missing extra reads the first entry; an
        // empty atlas_api makes get(pos) throw IndexOutOfBoundsException.
        int pos = getIntent().getIntExtra(stringDecrypt("", 28), 0);
        // Arguments in order: contain and api are strings taken from the entry, header is JSON
        // from the entry parsed into a map, param is a JSON template in which a token is replaced
        // by the URL-encoded keyword before parsing, and keyword is the raw intent extra.
        getVideoUrl(String.valueOf(FirstActivity.atlas_api.get(pos).get(stringDecrypt("", 28))),
String.valueOf(FirstActivity.atlas_api.get(pos).get(stringDecrypt("", 28))), (HashMap<String, String>) new 
Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(pos).get(stringDecrypt("", 28))),
new TypeToken<HashMap<String, String>>() {}.getType()), (HashMap<String, String>) new 
Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(pos).get(stringDecrypt("", 28))).replace(stringDecrypt("", 28), encoding.UrlUtils.encode(getIntent().getStringExtra(stringDecrypt("", 28)))), new TypeToken<HashMap<String, String>>() {}.getType())
        ,getIntent().getStringExtra(stringDecrypt("", 28)));

    }

    /**
     * The two api checks are separate ifs rather than else-if, and when api matches neither
     * constant, no request is made and the screen stays unchanged.
     */
    private void getVideoUrl(String contain, String api, HashMap<String, String> 
header, HashMap<String, String> param, String keyword) {
        // Download path: the URL is contain with the encoded keyword appended, so contain must end
        // exactly where the keyword belongs; headers and params are set before build().
        if (api.equals(stringDecrypt("", 28))) 
{http.DownloadTask download = new http.DownloadTask();download.headers = header;download.params = param;download.url = 
contain + encoding.UrlUtils.encode(keyword);download.build().execute(new util.Callback(1){
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onSuccess(int code, Object response) {
                        // The cast sits outside the try, so a response that is not a String throws
                        // ClassCastException here instead of being caught below.
                        String res = (String)response;
                        try {if(res.contains(stringDecrypt(""))) {	
// The transition begins before the visibility changes so that revealing rv and fab animates over
// 400 ms. The marker is stripped, the rest is split on a separator, and each URL gets a
// TaskRunnable on a new cached pool, so URLs are processed in parallel; the fab then gets a
// MultiClickListener in mode 0.
TransitionManager.beginDelayedTransition(binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400));binding.rv.setVisibility(View.VISIBLE);binding.fab.setVisibility(View.VISIBLE);String result = utils.CardUtils.replace(res, stringDecrypt(""), "");String[] imageUrls = result.split(stringDecrypt(""));for (String imageUrl : imageUrls) {Executors.newCachedThreadPool().execute(new com.app.wzrjk.TaskRunnable(0, AtlasActivity.this, imageUrl));}binding.fab.setOnClickListener(new MultiClickListener(0, AtlasActivity.this));
                            }
                        } catch (Exception e){
                            // A parsing error is only printed, and whatever was already shown
                            // stays.
                            e.printStackTrace();
                        }

                    }
                    
                    // Failures are ignored, so rv and fab remain as they were.
                    @Override
                    public void onFailure(Exception e) {

                    }

                    // Decodes a hex string with a chained XOR key
                    public String stringDecrypt(String hex) {
                        // Decoder local to this callback, using the same scheme as the static one
                        // but with first-byte mask 0x15 and key 94; an empty input fails at
                        // decoded[0] and yields "".
                        try {
                            int length = hex.length() / 2;
                            char[] chars = hex.toCharArray();
                            byte[] decoded = new byte[length];
                            for (int index = 0; index < length; index++) {
                                int offset = index * 2;
                                int high = "".indexOf(chars[offset]) << 4;
                                decoded[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
                            }
                            byte key = (byte) 94;
                            byte current = (byte) (decoded[0] ^ 0x15);
                            decoded[0] = current;
                            for (int index = 1; index < length; index++) {
                                // Each output byte is the previous output XOR the input XOR the
                                // key, so one wrong byte changes every byte after it; with
                                // previous 0x10, input 0x20 and key 0x5E: 0x10^0x20 = 0x30,
                                // 0x30^0x5E = 0x6E.
                                current = (byte) (current ^ decoded[index] ^ key);
                                decoded[index] = current;
                            }
                            return new String(decoded, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }

                });
        }

        // Request path: contain is used as the URL unchanged, so the keyword reaches the server
        // only through param.
        if (api.equals(stringDecrypt("", 28)))
{http.HttpRequest request = new http.HttpRequest();request.headers = header;request.params = param;request.url = contain;request.build().execute(new util.Callback(1){
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onSuccess(int code, Object response) {
                        String res = (String)response;
                        // Same handling as the download path, except that each URL goes to a
                        // TaskDispatchRunnable and the fab gets a MultiActionClickListener in mode
                        // 1.
                        try {if(res.contains(stringDecrypt(""))) {TransitionManager.beginDelayedTransition(binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400));binding.rv.setVisibility(View.VISIBLE);binding.fab.setVisibility(View.VISIBLE);String result = utils.CardUtils.replace(res, stringDecrypt(""), "");String[] imageUrls = result.split(stringDecrypt(""));for (String imageUrl : imageUrls) {Executors.newCachedThreadPool().execute(new TaskDispatchRunnable(0, AtlasActivity.this, imageUrl));}binding.fab.setOnClickListener(new MultiActionClickListener(1, AtlasActivity.this));
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                    
                    @Override
                    public void onFailure(Exception e) {

                    }

                    // Decodes a hex string with a chained XOR key
                    public String stringDecrypt(String hex) {
                        try {
                            int length = hex.length() / 2;
                            char[] chars = hex.toCharArray();
                            byte[] decoded = new byte[length];
                            for (int index = 0; index < length; index++) {
                                int offset = index * 2;
                                int high = "".indexOf(chars[offset]) << 4;
                                decoded[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
                            }
                            // Key 18 and first-byte mask 0x51 give a different output than the
                            // other two decoders for the same input, so the decoders cannot be
                            // swapped.
                            byte key = (byte) 18;
                            byte current = (byte) (decoded[0] ^ 0x51);
                            decoded[0] = current;
                            for (int index = 1; index < length; index++) {
                                current = (byte) (current ^ decoded[index] ^ key);
                                decoded[index] = current;
                            }
                            return new String(decoded, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }

                });
        }

    }

    // Decodes a hex string with a chained XOR key derived from the given seed
    public static String stringDecrypt(String hex, int seed) {
        // Every two characters become one byte, and a trailing odd character is dropped; each
        // character contributes its position in the lookup string as the high or the low nibble.
        // The first byte is then XORed with 0x11, and each later byte is chained as in the
        // callback decoders.
        try {
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] decoded = new byte[length];
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                int high = "".indexOf(chars[offset]) << 4;
                decoded[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
            }
            // With the seed 28 used everywhere: 28 is 0x1C, and 0x1C ^ 0x33 = 0x2F, which is 47.
            byte key = (byte) (seed ^ 0x33);
            byte current = (byte) (decoded[0] ^ 0x11);
            decoded[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ decoded[index] ^ key);
                decoded[index] = current;
            }
            return new String(decoded, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void handleListItemClick(View v, HashMap map, int pos) {}

    public void onBackClick(View view) {onBackPressed();}

    /**
     * Holds the activity and forwards each click to onBackClick, which calls onBackPressed.
     */
    private class BackClickListener implements View.OnClickListener {
        private final AtlasActivity activity;

        public BackClickListener(AtlasActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackClick(v);
        }
    }private class ItemClickListener implements ShortVideoAdapter.OnItemClickListener{
        /**
         * Casts the adapter's item object to HashMap and passes it along with its position to
         * handleListItemClick, so a non-map item would throw ClassCastException.
         */
        @Override
        public void onItemClick(View v, int pos, Object map) {
            handleListItemClick(v, (HashMap) map, pos);
        }}
}
