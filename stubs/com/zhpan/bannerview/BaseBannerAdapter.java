// A stand-in for the unserved library BannerViewPager, written from this app's calls: the pages of a banner from a list.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final List<T> data = new ArrayList<>();
    private OnPageClickListener onPageClickListener;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    // A tap on a page, reported with the page's position
    public void performPageClick(BaseViewHolder<T> holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (onPageClickListener != null && position != RecyclerView.NO_POSITION) {
            onPageClickListener.onPageClick(view, position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseViewHolder<T> holder = new BaseViewHolder<>(itemView);
        itemView.setOnClickListener(view -> performPageClick(holder, view));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        bindData(holder, data.get(position), position, data.size());
    }

    @Override
    public int getItemCount() {
        // Unlike BannerViewPager's adapter, which reports a far larger count when looping is on
        // and maps each position back into the list, this count is just the list size.
        return data.size();
    }
}
