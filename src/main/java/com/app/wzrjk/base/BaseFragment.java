/*
 * Fragment counterpart of BaseActivity. onCreateView resolves the binding from the subclass's type
 * argument, inflates it with the (inflater, container, false) overload, runs onInitView and
 * returns the root. The loaded flag guards lazyLoad: onResume sets it and onDestroyView clears it.
 */
package com.app.wzrjk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<B extends ViewBinding> extends Fragment {

    public B binding;

    public FragmentActivity context;

    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        context = requireActivity();
        binding = BaseActivity.inflate(getClass(), BaseFragment.class,
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, container, false);
        onInitView(savedInstanceState, binding, context);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting here makes a rebuilt view, such as one recreated after a back-stack return,
        // load again.
        loaded = false;
    }

    public abstract void onInitView(Bundle savedInstanceState, B binding, FragmentActivity activity);

    // Runs once each time the page's view is first shown.
    public abstract void lazyLoad();
}
