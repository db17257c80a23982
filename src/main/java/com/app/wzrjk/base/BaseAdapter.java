/*
 * Base RecyclerView adapter over a caller-owned ArrayList. For each view type a subclass names a
 * binding class, which onCreateViewHolder inflates by reflection through
 * BaseActivity.invokeInflate using the (LayoutInflater, ViewGroup, boolean) overload, and
 * onBindView fills it. The adapter keeps the list reference, not a copy, so changes made from
 * outside must be followed by the matching notify call; addData does this for appends. Clicks on
 * any row go to one optional listener.
 */
package com.app.wzrjk.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {

    public Context context;

    protected ArrayList<T> data;

    private OnItemClickListener listener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> all);

    public abstract int getItemViewType(int position, T item);

    @Override
    public int getItemViewType(int position) {
        // Hands the item to subclasses so the view type can depend on its content; the result
        // comes back through holder.getItemViewType() into onBindView.
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context stays null until the first holder is created.
        context = parent.getContext();
        ViewBinding binding = (ViewBinding) BaseActivity.invokeInflate(onCreateView(parent, viewType),
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutInflater.from(context), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = data.get(position);
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, so a row moved
            // since binding reports its current index; NO_POSITION, for example during removal,
            // drops the click.
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, at, data.get(at));
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addData(T item) {
        data.add(item);
        // The new item is last, so growing from 4 to 5 items notifies index 4.
        notifyItemInserted(data.size() - 1);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
