/*
 * Shows a list parsed from JSON passed in the fragment arguments, with no network load: lazyLoad
 * does nothing and all setup happens in onInitView. Item clicks go through InformItemClickListener
 * to the static onItemClick bridge, which either opens BrowserActivity with two values from the
 * clicked row or starts an intent with a decoded action and a URI taken from the row.
 */
package com.app.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.app.media.BrowserActivity;
import com.app.wzrjk.adapter.InformListAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentInformBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import listener.InformItemClickListener;

public class InformFragment extends BaseFragment<FragmentInformBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();


    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentInformBinding binding, FragmentActivity mActivity) {
        binding.rv.setItemViewCacheSize(9999);
        // Without arguments the list stays empty and no adapter is set.
        if (getArguments() != null) {
            String string = getArguments().getString(stringDecrypt("", 61));
            // Gson needs the TypeToken subclass to keep the generic list-of-maps type at runtime.
            Type listType = new InformListTypeToken().getType();
            listmap = new Gson().fromJson(string, listType);
            Transition transition = new AutoTransition();
            TransitionManager.beginDelayedTransition(binding.rv, transition);
            //循环加载内容
            BaseAdapter baseAdapter = new InformListAdapter(listmap);
            // Passes this fragment so the listener can call back into onItemClick.
            baseAdapter.setOnItemClickListener(new InformItemClickListener(0, this));
            binding.rv.setAdapter(baseAdapter);
        }
    }


    public static void onItemClick(InformFragment fragment, View view, HashMap hashMap, int i) {
        fragment.handleItemClick(view, hashMap, i);
    }

    private void handleItemClick(View view, HashMap hashMap, int i) {
        // Compares one field of the row with a decoded constant; String.valueOf turns a missing
        // field into the text null instead of throwing.
        if (String.valueOf(hashMap.get(stringDecrypt("", 61))).equals(stringDecrypt("", 61))){
            // 新建意图
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 61),
                    String.valueOf(hashMap.get(stringDecrypt("", 61))));
            intent.putExtra(stringDecrypt("", 61),
                    String.valueOf(hashMap.get(stringDecrypt("", 61))));
            // 开始 activity
            startActivity(intent);
        }else {
            // Parsing the URI or starting the activity can fail, for example when no activity
            // handles the intent; the error is only printed.
            try {
                Uri uri = Uri.parse(String.valueOf(hashMap.get(stringDecrypt("", 61))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 61));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same hex-to-bytes and chained XOR decoding as in HlxSqAppFragment, with its own constants;
     * key 61 gives 61 XOR 0x75 = 72.
     */
    public static String stringDecrypt(String textEncode, int key) {
        try {
            int textLength = textEncode.length() / 2;
            char[] textArray = textEncode.toCharArray();
            byte[] textByte = new byte[textLength];
            for (int i = 0; i < textLength; i++) {
                //十六进制转byte
                int byteInt = (	"".indexOf(textArray[i * 2]) << 4)
                        |
                        "".indexOf
                                (textArray[i * 2 + 1]);
                textByte[i] = (byte) byteInt;
            }
            byte keyByte = (byte)(key ^ 0x75);
            //第一位与固定值异或
            byte textByteLunar = (byte)(textByte[0] ^ 0x45);
            textByte[0] = textByteLunar;
            //后面每位都与上一位的结果及密钥异或
            for (int f = 1; f < textByte.length; f++){
                textByteLunar = (byte)(keyByte ^ textByteLunar ^ textByte[f]);
                textByte[f] = textByteLunar;
            }
            return new String(textByte,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
