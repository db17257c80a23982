/*
 * Fills the home screen from static data in FirstActivity: onInitView sets three texts from
 * config, rounds two cards and wires the share and search buttons. lazyLoad builds banner entries
 * from FirstActivity.banner and a tool list from FirstActivity.homeTools, so those must be filled
 * before this fragment loads. A tool click either opens BrowserActivity with two extras or fires
 * an implicit intent on the item's URI. Every map key, action and type string comes from
 * stringDecrypt.
 */
package com.app.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.media.BrowserActivity;
import com.app.media.FirstActivity;
import com.app.media.SearchAppActivity;
import com.app.wzrjk.adapter.BannerAdapter;
import com.app.wzrjk.adapter.HomeToolsAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import model.BannerData;

public class OneFragment extends BaseFragment<FragmentOneBinding> {
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentOneBinding binding, FragmentActivity requireActivity) {
        // String.valueOf on a missing config key shows the text "null" rather than failing.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 32))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 32))));
        binding.text.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 32))));
        // cardOne gets two radii of 12 and two of zero, cardTwo four of 24.
        utils.CardUtils.setCornerRadii(context, binding.cardOne, 12, 12, 0, 0);
        utils.CardUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        binding.iconCard.setOnClickListener(view -> share(view));
        binding.searchCard.setOnClickListener(view -> openSearch(view));
    }

    @Override
    public void lazyLoad() {

        try {
            ArrayList<BannerData> arrayList = new ArrayList<>();
            // Each banner map yields four String fields, each through String.valueOf.
            for (int i = 0; i < FirstActivity.banner.size(); i++) {
                BannerData bannerData = new BannerData();
                bannerData.image = (String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 32))));
                bannerData.title = (String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 32))));
                bannerData.url = (String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 32))));
                bannerData.type = (String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 32))));
                arrayList.add(bannerData);
                binding.banner.setAdapter(new BannerAdapter()).setLifecycleRegistry(getLifecycle()).create(arrayList);
            }
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            BaseAdapter adapter = new HomeToolsAdapter(FirstActivity.homeTools);
            // The clicked item is cast to a raw HashMap.
            adapter.setOnItemClickListener((view, position, item) -> onToolClick(view, (HashMap) item, position));
            binding.rv.setAdapter(adapter);
            binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 32))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onToolClick(View view, HashMap item, int position) {
        // A match on the item's type field opens the in-app browser; any other value is handed to
        // the system as an implicit intent.
        if (String.valueOf(item.get(stringDecrypt("", 32))).equals(stringDecrypt("", 32))) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 32), String.valueOf(item.get(stringDecrypt("", 32))));
            intent.putExtra(stringDecrypt("", 32), String.valueOf(item.get(stringDecrypt("", 32))));
            startActivity(intent);
        } else {
            try {
                // Uri.parse does not validate; if no app handles the intent, startActivity throws
                // and the catch below only prints it.
                Uri uri = Uri.parse(String.valueOf(item.get(stringDecrypt("", 32))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 32));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shares a text from config through a system chooser.
     */
    private void share(View view) {
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 32));
        intent.putExtra(stringDecrypt("", 32), String.valueOf(FirstActivity.config.get(stringDecrypt("", 32))));
        intent.setType(stringDecrypt("", 32));
        startActivity(Intent.createChooser(intent, stringDecrypt("", 32)));
    }

    public void openSearch(View view) {
        startActivity(new Intent(context, SearchAppActivity.class));
    }


    // Decodes a hex-encoded string that was obfuscated with a rolling XOR.
    public static String stringDecrypt(String data, int key) {
        try {
            int len = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] byteArray = new byte[len];
            for (int i = 0; i < len; i++) {
                byteArray[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte dataen = (byte) (byteArray[0] ^ 0xD);
            byteArray[0] = dataen;
            byte keyByten = (byte) (0x26 ^ key);
            for (int j = 1; j < len; j++) {
                dataen = (byte) (dataen ^ byteArray[j] ^ keyByten);
                byteArray[j] = (byte) (dataen);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
