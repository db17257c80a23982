/*
 * Runs a categorized search screen. The user picks a category from a six-entry switch list built
 * in initActivity, types a query, and submits it with the keyboard's search action or by tapping
 * searchText. switchTab then rebuilds the shared titles and fragments lists and attaches a fresh
 * ViewPager2 adapter and TabLayoutMediator for that category. The tab-title callbacks read titles
 * by position, so titles must be filled before the mediator attaches. Back presses and onDestroy
 * reach into the last created sniffWebFragment's web view.
 */
package com.app.media;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.adapter.SwitchListAdapter;
import com.app.wzrjk.adapter.ViewPager2Adapter;
import com.app.wzrjk.databinding.ActivitySearchBinding;
import com.app.home.fragment.HcWallFragment;
import com.app.home.fragment.HlxAppFragment;
import com.app.home.fragment.HlxSqAppFragment;
import com.app.home.fragment.MusicOneFragment;
import com.app.home.fragment.MusicTwoFragment;
import com.app.home.fragment.SniffAudioFragment;
import com.app.home.fragment.SniffImageFragment;
import com.app.home.fragment.SniffVideoFragment;
import com.app.home.fragment.SniffWebFragment;
import com.app.home.fragment.StickerFragment;
import com.app.home.fragment.VxatAppFragment;
import com.app.home.fragment.WallFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.CardUtils;

public class SearchActivity extends com.app.wzrjk.base.BaseActivity<ActivitySearchBinding> {

    /**
     * The fragment fields hold the instances made by the latest switchTab branch that matched. A
     * field is reassigned only when its category is chosen again and otherwise keeps its old
     * instance. onBackPressed and onDestroy read sniffWebFragment.
     */
    public HlxAppFragment hlxAppFragment;
    public HlxSqAppFragment hlxSqAppFragment;
    public MusicOneFragment musicOneFragment;
    public MusicTwoFragment musicTwoFragment;
    public SniffAudioFragment sniffAudioFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffWebFragment sniffWebFragment;
    public StickerFragment stickerFragment;
    public VxatAppFragment vxatAppFragment;
    public WallFragment wallFragment1;
    public WallFragment wallFragment2;

    private void initData() {
    }

    /**
     * Closes the switch overlay by morphing the card back into the button. The argument order is
     * the reverse of onSwitchButtonClick. It then copies the chosen item's value into the button
     * text and the edit hint. It reruns switchTab with the current query so the results follow the
     * new category. With an empty query, switchTab only hides the tabs and pager.
     */
    void onSwitchItemSelected(SwitchListAdapter adapter, View view, HashMap item,
                                      int position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CardUtils.transformCard(binding.getRoot(), binding.switchCard,
                binding.switchButton);
        binding.switchButton.setText(String.valueOf(item.get(stringDecrypt("", 24))));
        binding.searchEdit.setHint(String.valueOf(item.get(stringDecrypt("", 24))));
        adapter.setSelection(position);
        switchTab(String.valueOf(item.get(stringDecrypt("", 24))),
                String.valueOf(binding.searchEdit.getText()));
    }

    /**
     * Tapping the dimmed overlay closes it with the same card-to-button transition as a selection,
     * but the category is left unchanged.
     */
    private void onSwitchCloseClick(View view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CardUtils.transformCard(binding.getRoot(), binding.switchCard,
                binding.switchButton);
    }

    /**
     * The keyboard is hidden first, and then the overlay is shown while the button morphs into the
     * card.
     */
    private void onSwitchButtonClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(stringDecrypt("", 24));
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        binding.switchLayout.setVisibility(View.VISIBLE);
        CardUtils.transformCard(binding.getRoot(), binding.switchButton,
                binding.switchCard);
    }

    /**
     * The TextWatcher in initActivity swaps searchText between two decoded labels depending on
     * whether the edit box is empty. This comparison therefore chooses between running the search
     * and leaving through onBackPressed.
     */
    public void onSearchClick(View view) {
        if (binding.searchText.getText().equals(stringDecrypt("", 24))) {
            // An empty query returns at once, leaving the keyboard, tabs and pager as they were.
            if (TextUtils.isEmpty(String.valueOf(binding.searchEdit.getText()))) {
                return;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                    .getSystemService(stringDecrypt("", 24));
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            binding.tabs.setVisibility(View.VISIBLE);
            switchTab(String.valueOf(binding.switchButton.getText()),
                    String.valueOf(binding.searchEdit.getText()));
        } else onBackPressed();
    }

    /**
     * All four title callbacks are identical and index titles by tab position. Each switchTab
     * branch adds exactly as many titles as fragments (4/4, 2/2, 4/4, 3/3), so every position has
     * a title.
     */
    public void setFirstTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    private void setSecondTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    private void setThirdTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    private void setFourthTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    // Decodes a hex string obfuscated with a chained XOR.
    public static String stringDecrypt(String str, int key) {
        // result stays at its initial value if any step throws, for example on an index out of
        // range or an unknown charset name; the exception is printed, not rethrown.
        String result = "";
        try {
            // Each pair of hex characters becomes one byte, so a trailing odd character is
            // ignored. The nibble value is the character's position in the alphabet string.
            int length = str.length() / 2;
            char[] hexChars = str.toCharArray();
            byte[] encryptedBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int highNibble = "".indexOf(hexChars[2 * i]) << 4;
                int lowNibble = "".indexOf(hexChars[2 * i + 1]);
                encryptedBytes[i] = (byte) (highNibble | lowNibble);
            }
            // With the usual key 24, currentKey is 24 ^ 8 = 16 (0x10). Each decoded byte is the
            // previous decoded byte XOR the next encrypted byte XOR currentKey. For example,
            // encrypted bytes 0x70, 0x05 give 0x70 ^ 0x68 = 0x18, then 0x18 ^ 0x05 ^ 0x10 = 0x0D.
            byte currentKey = (byte) (key ^ 8);
            byte prevByte = (byte) (encryptedBytes[0] ^ 0x68);
            encryptedBytes[0] = prevByte;
            for (int i = 1; i < length; i++) {
                prevByte = (byte) (prevByte ^ encryptedBytes[i] ^ currentKey);
                encryptedBytes[i] = prevByte;
            }
            result = new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Both shared lists are cleared first so each call starts from nothing. An empty query hides
     * the tabs and pager and returns with the lists empty.
     */
    private void switchTab(String type, String text) {
        titles.clear();
        fragments.clear();
        if (TextUtils.isEmpty(text)) {
            binding.tabs.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.GONE);
            return;
        }
        binding.tabs.setVisibility(View.VISIBLE);
        binding.viewpager.setVisibility(View.VISIBLE);
        // The type is compared against four decoded category labels. Each matching branch fills
        // titles and fragments in the same order, builds a new adapter over fragments, and sets
        // the offscreen limit to the fragment count so every page stays created.
        if (type.equals(stringDecrypt("", 24))) {
            titles.add(stringDecrypt("", 24));
            titles.add(stringDecrypt("", 24));
            titles.add(stringDecrypt("", 24));
            titles.add(stringDecrypt("", 24));
            // Only the web page receives the query; the image, video and audio fragments are built
            // without it.
            sniffWebFragment = new SniffWebFragment(text);
            sniffImageFragment = new SniffImageFragment();
            sniffVideoFragment = new SniffVideoFragment();
            sniffAudioFragment = new SniffAudioFragment();
            fragments.add(sniffWebFragment);
            fragments.add(sniffImageFragment);
            fragments.add(sniffVideoFragment);
            fragments.add(sniffAudioFragment);
            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            // This category is the only one that turns off swiping, so its pages change only by
            // tapping tabs.
            binding.viewpager.setUserInputEnabled(false);
            new TabLayoutMediator(binding.tabs, binding.viewpager,
                    this::setFirstTabTitle)
                    .attach();
        }

        if (type.equals(stringDecrypt("", 24))) {
            titles.add(stringDecrypt("", 24));
            titles.add(stringDecrypt("", 24));
            musicOneFragment = new MusicOneFragment(text);
            musicTwoFragment = new MusicTwoFragment(text);
            fragments.add(musicOneFragment);
            fragments.add(musicTwoFragment);
            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            binding.viewpager.setUserInputEnabled(true);
            new TabLayoutMediator(binding.tabs, binding.viewpager,
                    this::setSecondTabTitle)
                    .attach();
        }
        if (type.equals(stringDecrypt("", 24))) {
            titles.add(stringDecrypt("", 24));
            titles.add(stringDecrypt("", 24));
            titles.add(stringDecrypt("", 24));
            titles.add(stringDecrypt("", 24));
            // The two wall pages differ only by the boolean flag. The HcWallFragment page is not
            // kept in a field.
            wallFragment1 = new WallFragment(text, false);
            wallFragment2 = new WallFragment(text, true);
            stickerFragment = new StickerFragment(text);
            fragments.add(wallFragment1);
            fragments.add(wallFragment2);
            fragments.add(stickerFragment);
            fragments.add(new HcWallFragment(text));
            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            binding.viewpager.setUserInputEnabled(true);
            new TabLayoutMediator(binding.tabs, binding.viewpager,
                    this::setThirdTabTitle)
                    .attach();
        }
        if (type.equals(stringDecrypt("", 24))) {
            titles.add(stringDecrypt("", 24));
            titles.add(stringDecrypt("", 24));
            titles.add(stringDecrypt("", 24));
            vxatAppFragment = new VxatAppFragment(text);
            hlxAppFragment = new HlxAppFragment(text);
            hlxSqAppFragment = new HlxSqAppFragment(text);
            fragments.add(vxatAppFragment);
            fragments.add(hlxAppFragment);
            fragments.add(hlxSqAppFragment);
            ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            binding.viewpager.setAdapter(adapter);
            binding.viewpager.setUserInputEnabled(true);
            new TabLayoutMediator(binding.tabs, binding.viewpager,
                    this::setFourthTabTitle)
                    .attach();
        }
    }

    /**
     * These lists are shared between switchTab, which clears and refills them in place, and the
     * tab-title callbacks, which read titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public ActivitySearchBinding getBinding() {
        return binding;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar font and dark navigation icons are used whenever the whole uiMode value
        // differs from 33. Because the comparison is on the full field, any difference in its type
        // bits or night bits counts as different.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // Only onTextChanged acts. Its decodeString helper uses the same pair-to-byte scheme as
        // stringDecrypt, but the key is fixed, and it returns an empty string on failure.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            // Decodes a hex string obfuscated with a chained XOR.
            private String decodeString(String str) {
                try {
                    int length = str.length() / 2;
                    char[] hexChars = str.toCharArray();
                    byte[] encryptedBytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int highNibble = "".indexOf(hexChars[2 * i]) << 4;
                        encryptedBytes[i] = (byte) ("".indexOf(hexChars[2 * i + 1]) | highNibble);
                    }
                    // currentKey and the first-byte mask are the same value, 30 = 0x1e.
                    byte currentKey = (byte) 30;
                    byte prevByte = (byte) (0x1e ^ encryptedBytes[0]);
                    encryptedBytes[0] = prevByte;
                    for (int i = 1; i < length; i++) {
                        prevByte = (byte) (prevByte ^ encryptedBytes[i] ^ currentKey);
                        encryptedBytes[i] = prevByte;
                    }
                    return new String(encryptedBytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
                // Clearing the box swaps the label, animates the app bar, and hides the results;
                // the lists are not cleared. Typing text only swaps the label, and results appear
                // only after a search is submitted.
                if (TextUtils.isEmpty(text)) {
                    binding.searchText.setText(decodeString(""));
                    TransitionManager.beginDelayedTransition(binding.appBarLayout, new AutoTransition());
                    binding.tabs.setVisibility(View.GONE);
                    binding.viewpager.setVisibility(View.GONE);
                } else binding.searchText.setText(decodeString(""));
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });
        // The three arrays are parallel: index i in each forms one switch entry. The loop runs
        // over types.length, so names and infos must be at least that long.
        String[] types = {
                stringDecrypt("", 24), stringDecrypt("", 24), stringDecrypt("", 24),
                stringDecrypt("", 24), stringDecrypt("", 24), stringDecrypt("", 24)};
        String[] names = {
                stringDecrypt("", 24), stringDecrypt("", 24), stringDecrypt("", 24),
                stringDecrypt("", 24), stringDecrypt("", 24), stringDecrypt("", 24)};
        String[] infos = {
                stringDecrypt("", 24), stringDecrypt("", 24), stringDecrypt("", 24),
                stringDecrypt("", 24), stringDecrypt("", 24), stringDecrypt("", 24)};
        ArrayList<HashMap<String, Object>> datas = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 24), types[i]);
            map.put(stringDecrypt("", 24), names[i]);
            map.put(stringDecrypt("", 24), infos[i]);
            datas.add(map);
        }
        SwitchListAdapter adapter = new SwitchListAdapter(datas);
        adapter.setOnItemClickListener(
                (view, position, item) -> onSwitchItemSelected(adapter, view, (HashMap) item, position));
        binding.switchRv.setAdapter(adapter);
        binding.switchLayout.setOnClickListener(this::onSwitchCloseClick);
        binding.switchButton.setOnClickListener(this::onSwitchButtonClick);
        binding.searchText.setOnClickListener(this::onSearchClick);
        // Only IME_ACTION_SEARCH is handled; any other action returns false so the default
        // handling runs. An empty query returns true, which consumes the action without searching.
        // Otherwise it follows the same steps as onSearchClick.
        binding.searchEdit.setOnEditorActionListener(
                (v, actionId, event) -> {
                    if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                    if (TextUtils.isEmpty(String.valueOf(binding.searchEdit.getText()))) {
                        return true;
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                            .getSystemService(stringDecrypt("", 24));
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    binding.tabs.setVisibility(View.VISIBLE);
                    switchTab(String.valueOf(binding.switchButton.getText()),
                            String.valueOf(binding.searchEdit.getText()));
                    return true;
                });
        // The first build uses the button's initial text and the edit box's current text. With an
        // empty box, this only hides the tabs and pager.
        switchTab(String.valueOf(binding.switchButton.getText()),
                String.valueOf(binding.searchEdit.getText()));
        initData();
    }

    @Override
    public void onBackPressed() {
        // The web view goes back one page only when the button shows the label compared here, a
        // sniffWebFragment exists, the first page is selected, and the view has history; otherwise
        // the activity finishes. sniffWebFragment is never reset to null, so the label check is
        // what ties it to the current category.
        if (binding.switchButton.getText().equals(stringDecrypt("", 24))
                && sniffWebFragment != null
                && binding.viewpager.getCurrentItem() == 0
                && sniffWebFragment.mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            sniffWebFragment.mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The last created web view is destroyed before the superclass teardown runs.
        if (sniffWebFragment != null) {
            sniffWebFragment.mAgentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroy();
    }
}
