/*
 * Builds a grid of ten tool tiles and opens a different screen when one is tapped. onInitView
 * fills a list of maps, each holding one drawable under a key, and hands it to ToolAdapter on the
 * RecyclerView. The adapter's click callback passes the tapped map to onItemClick, which reads a
 * value from it and compares that value with a series of constants to pick the activity. Every key
 * and constant is produced at run time by stringDecrypt, which turns a hex-style string into bytes
 * through a chained XOR.
 */
package com.app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.app.media.BuyerWelfareActivity;
import com.app.media.GameActivity;
import com.app.media.MusicKgActivity;
import com.app.media.NewsActivity;
import com.app.media.QqBindingActivity;
import com.app.media.R;
import com.app.media.RandomBeautiesActivity;
import com.app.media.ShortVideoActivity;
import com.app.media.VideoParseActivity;
import com.app.wzrjk.adapter.ToolAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentToolBinding;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolFragment extends BaseFragment<FragmentToolBinding> {

  private List<Fragment> fragments = new ArrayList<>();
  // 标签标题
  private List<String> titles = new ArrayList<>();

  public AgentWeb mAgentWeb;


  @Override
  public void lazyLoad() {

  }

  @Override
  public void onInitView(Bundle savedInstanceState, FragmentToolBinding binding, FragmentActivity requireActivity) {


    // Each map in this list is the data for one tile, and the adapter receives the tiles in the
    // order they are added here.
    ArrayList<HashMap<String, Object>> app = new ArrayList<>();

    HashMap<String, Object> appItem = new HashMap<>();
    // The map key is the result of a nested call chain whose innermost argument is
    // stringDecrypt("", 95). The value is the first tool icon, and the nine blocks below repeat
    // this pattern for ic_tool_2 to ic_tool_10.
    appItem.put(androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        stringDecrypt("", 95), "", 95), "", 95), "", 95),
        ContextCompat.getDrawable(context, R.drawable.ic_tool_1));
    app.add(appItem);

    // A fresh map is needed for each tile because app.add stores the reference, so putting into
    // the old map would change the tile already added.
    appItem = new HashMap<>();
    appItem.put(androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        stringDecrypt("", 95), "", 95), "", 95), "", 95),
        ContextCompat.getDrawable(context, R.drawable.ic_tool_2));
    app.add(appItem);

    appItem = new HashMap<>();
    appItem.put(androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        stringDecrypt("", 95), "", 95), "", 95), "", 95),
        ContextCompat.getDrawable(context, R.drawable.ic_tool_3));
    app.add(appItem);

    appItem = new HashMap<>();
    appItem.put(androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        stringDecrypt("", 95), "", 95), "", 95), "", 95),
        ContextCompat.getDrawable(context, R.drawable.ic_tool_4));
    app.add(appItem);

    appItem = new HashMap<>();
    appItem.put(androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        stringDecrypt("", 95), "", 95), "", 95), "", 95),
        ContextCompat.getDrawable(context, R.drawable.ic_tool_5));
    app.add(appItem);

    appItem = new HashMap<>();
    appItem.put(androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        stringDecrypt("", 95), "", 95), "", 95), "", 95),
        ContextCompat.getDrawable(context, R.drawable.ic_tool_6));
    app.add(appItem);

    appItem = new HashMap<>();
    appItem.put(androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        stringDecrypt("", 95), "", 95), "", 95), "", 95),
        ContextCompat.getDrawable(context, R.drawable.ic_tool_7));
    app.add(appItem);

    appItem = new HashMap<>();
    appItem.put(androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        stringDecrypt("", 95), "", 95), "", 95), "", 95),
        ContextCompat.getDrawable(context, R.drawable.ic_tool_8));
    app.add(appItem);

    appItem = new HashMap<>();
    appItem.put(androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        stringDecrypt("", 95), "", 95), "", 95), "", 95),
        ContextCompat.getDrawable(context, R.drawable.ic_tool_9));
    app.add(appItem);

    appItem = new HashMap<>();
    appItem.put(androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        androidx.recyclerview.widget.ufeddu628u640u642_2.فمضﺝ("", 95, appItem,
        stringDecrypt("", 95), "", 95), "", 95), "", 95),
        ContextCompat.getDrawable(context, R.drawable.ic_tool_10));
    app.add(appItem);

    //构造RecyclerView
    //创建适配器
    BaseAdapter adapter = new ToolAdapter(app);
    // The adapter hands the item back as an Object, so the cast relies on ToolAdapter passing back
    // the same HashMap instances that were stored in app.
    adapter.setOnItemClickListener((view, position, item) -> onItemClick(view, (HashMap<String, Object>) item, position));
    // A cache of 999 is far above the ten tiles, so RecyclerView can keep every tile view it has
    // built instead of sending it to the recycled pool.
    binding.rv.setItemViewCacheSize(999);
    binding.rv.setAdapter(adapter);


  }


  /**
   * Maps a tapped tile to an activity launch using only the item's map; the view and position
   * arguments are not used.
   */
  private void onItemClick(View view, HashMap<String, Object> item, int position) {

    // String.valueOf turns a missing key into the text "null" instead of throwing, so a tile
    // without the key simply matches nothing below.
    String type = String.valueOf(item.get(stringDecrypt("",95)));

    // These checks are separate ifs, not else-ifs, so every constant equal to type starts its own
    // activity, and a type matching none of them does nothing.
    if(type.equals(stringDecrypt("", 95))){
      startActivity(new Intent(context, MusicActivity.class));
    }
    if(type.equals(stringDecrypt("", 95))){
      startActivity(new Intent(context, MusicKgActivity.class));
    }
    if(type.equals(stringDecrypt("", 95))){
      startActivity(new Intent(context, MovieActivity.class));
    }
    if(type.equals(stringDecrypt("", 95))){
      startActivity(new Intent(context, VideoParseActivity.class));
    }
    if(type.equals(stringDecrypt("", 95))){
      startActivity(new Intent(context, ShortVideoActivity.class));
    }
    if(type.equals(stringDecrypt("", 95))){
      startActivity(new Intent(context, NewsActivity.class));
    }
    if(type.equals(stringDecrypt("", 95))){
      startActivity(new Intent(context, BuyerWelfareActivity.class));
    }
    if(type.equals(stringDecrypt("", 95))){
      startActivity(new Intent(context, RandomBeautiesActivity.class));
    }
    if(type.equals(stringDecrypt("", 95))){
      startActivity(new Intent(context, QqBindingActivity.class));
    }if(type.equals(stringDecrypt("", 95))){
      startActivity(new Intent(context, GameActivity.class));
    }
  }

  /**
   * Decodes data in two stages. Each pair of characters becomes one byte, using each character's
   * position in a lookup string as the high and low four bits. The bytes are then unmasked with an
   * XOR chain keyed by seed, and the result is built as a String with the named charset.
   */
  public static String stringDecrypt(String data, int seed) {
    String code = "";
    try {
      // An odd-length input drops its last character, because integer division rounds the pair
      // count down.
      int length = data.length()/2;
      char[] chars = data.toCharArray();
      byte[] bytes = new byte[length];
      String hexWord = "";
      for (int i=0;i<bytes.length;i++){
        hexWord = ""+chars[i*2];
        byte b = (byte) "".indexOf(hexWord);
        // The first character of the pair supplies the upper four bits; the second is ORed into
        // the lower four bits on the next lines.
        bytes[i] = (byte) (b << 4);
        hexWord = ""+chars[i*2+1];
        b = (byte) "".indexOf(hexWord);
        bytes[i] |= b;
      }
      // For the seed 95 used throughout this class, s = 95 ^ 56 = 103.
      byte s = (byte) (seed ^ 56);
      bytes[0] ^= 65;
      for (int i = 1; i < bytes.length; i++) {
        // The XOR uses the previous byte after it has already been decoded, so the steps must run
        // left to right. For example, byte 1 becomes raw1 ^ decoded0 ^ 103.
        bytes[i] ^= bytes[i - 1] ^ s;
      }
      code = new String(bytes,"");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return code;
  }

}
