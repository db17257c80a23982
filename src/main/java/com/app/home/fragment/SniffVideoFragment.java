/*
 * Shows sniffed video rows. The adapter wraps listmap from construction and is attached to the
 * list in onInitView. New rows arrive only through addData, so lazyLoad has nothing to do.
 */
package com.app.home.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.wzrjk.adapter.VideoSniffAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentSniffImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** The sniff tab's list of the videos the web page loaded, with a frame of each. */
public class SniffVideoFragment extends BaseFragment<FragmentSniffImageBinding> {
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final VideoSniffAdapter adapter = new VideoSniffAdapter(listmap);

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffImageBinding binding, FragmentActivity activity) {
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * Works before onInitView as well, since the adapter exists from construction and shows the
     * rows once attached.
     */
    public void addData(HashMap<String, Object> map) {
        adapter.addData(map);
    }
}
