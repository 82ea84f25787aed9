/*
 * Supplies a RecyclerView from a private copy of the items. onCreateViewHolder inflates
 * layoutResIds[0] for every view type and wraps it in a RecyclerAdapterHelper. onBindViewHolder
 * then passes that holder and the item at the position to the subclass's convert.
 */
package com.dalsarix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that keeps its own copy of the items and binds each row through convert().
 * Rows are inflated from the first layout given.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapterHelper> {

    protected final Context context;
    protected final int[] layoutResIds;
    protected final List<T> data;

    public RecyclerAdapter(Context context, List<T> data, int[] layoutResIds) {
        this.context = context;
        this.layoutResIds = layoutResIds;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    @Override
    public RecyclerAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResIds[0], parent, false);
        return new RecyclerAdapterHelper(view);
    }

    @Override
    public void onBindViewHolder(RecyclerAdapterHelper holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 绑定每一行的数据
     */
    protected abstract void convert(RecyclerAdapterHelper helper, T item);

    public T getItem(int position) {
        // Unlike the list adapter, a position outside the list throws instead of returning null.
        return data.get(position);
    }

    public void addAll(List<T> items) {
        if (items != null && items.size() > 0) {
            // The old size is where the new block starts: with 10 items, adding 5 reports inserts
            // at 10..14. A null or empty list reports nothing.
            int start = data.size();
            data.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    public int getSize() {
        return data.size();
    }
}
