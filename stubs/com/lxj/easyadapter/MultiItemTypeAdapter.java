// A stand-in for the unserved library EasyAdapter, written from this app's calls: a list adapter with one layout per item type.
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Unlike EasyAdapter, which binds rows through item delegates and supports header and footer
 * views, this stub leaves binding to subclasses.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final List<T> data;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public MultiItemTypeAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract int getLayoutId(int viewType);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // A tap on an item, reported with the item's position
    public void performItemClick(ViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClick(view, holder, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(view -> performItemClick(holder, view));
        return holder;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
