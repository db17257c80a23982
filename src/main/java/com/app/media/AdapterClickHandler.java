package com.app.media;

import android.view.View;

import com.app.wzrjk.adapter.SwitchListAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.FragmentAppListBinding;
import com.app.home.fragment.AppListFragment;

import java.util.HashMap;

import event.Dispatcher;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import ui.Target;

/**
 * 列表点击、加载更多及配置回调的通用分发器（Adapter Click Handler）。
 */
public final class AdapterClickHandler implements OnLoadMoreListener, BaseAdapter.OnItemClickListener, Dispatcher.Listener {
    /**
     * One instance serves three interfaces, and kind only affects onItemClick. invoke always
     * treats owner as Target.Options, and onLoadMore always treats it as an AppListFragment with
     * extra as FragmentAppListBinding.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public AdapterClickHandler(int param, Object owner, Object extra) {
        this.kind = param;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * 将保存的配置应用到传入的目标上。
     * @param target 要应用配置的目标
     */
    @Override
    public final void invoke(Object target) {
        Target.Options options = (Target.Options) owner;
        Target view = (Target) target;
        // The options must be set before apply, or apply uses the target's previous options.
        view.setOptions(options);
        view.apply();
    }

    /**
     * 列表项点击，按种类交给 DownActivity 或 SearchActivity 处理。
     * @param itemView 被点击的视图
     * @param position 被点击项的位置
     * @param item     对应的数据项
     */
    @Override
    public final void onItemClick(View itemView, int position, Object item) {
        switch (kind) {
            case 0:
                // When kind is 0, owner must be a DownActivity with String[] extra. Otherwise it
                // must be a SearchActivity with a SwitchListAdapter extra.
                DownActivity.dispatchSwitchItemClick((DownActivity) owner, (String[]) extra, itemView, (HashMap) item, position);
                break;
            default:
                ((SearchActivity) owner).onSwitchItemSelected((SwitchListAdapter) extra, itemView, (HashMap) item, position);
                break;
        }
    }

    /**
     * 加载更多时交给 AppListFragment 处理。
     * @param refreshLayout 触发加载的刷新布局
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ((AppListFragment) owner).fetchNextPage((FragmentAppListBinding) extra, refreshLayout);
    }
}
