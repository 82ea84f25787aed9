/*
 * Backs a ListView or GridView with a private list of items. getView gets a row helper from
 * AdapterHelper.get, which either reuses a recycled row or inflates layoutResIds[0], then hands
 * that helper and the item to the subclass's convert. The add, addAll, remove and clear methods
 * change the list and then call notifyDataSetChanged so the list view redraws.
 */
package com.dalsarix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter that keeps its own copy of the items and binds each row through
 * convert(). Rows are inflated from the first layout given; the row's AdapterHelper is kept as the
 * row view's tag so recycled rows reuse their looked-up views.
 */
public abstract class Adapter<T> extends BaseAdapter {

    protected final Context context;
    protected final int[] layoutResIds;
    protected final List<T> data;

    public Adapter(Context context, int layoutResId) {
        this(context, null, new int[]{layoutResId});
    }

    public Adapter(Context context, List<T> data, int layoutResId) {
        this(context, data, new int[]{layoutResId});
    }

    public Adapter(Context context, List<T> data, int[] layoutResIds) {
        this.context = context;
        this.layoutResIds = layoutResIds;
        // Because the list is copied, later changes to the caller's list are not seen here; only
        // this adapter's methods, or the list returned by getAll, reach the shown rows.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // A position at or past the end yields null, so convert must accept a null item.
        return position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterHelper helper = AdapterHelper.get(context, convertView, parent, layoutResIds[0], position);
        convert(helper, getItem(position));
        return helper.getItemView();
    }

    /**
     * 绑定每一行的数据
     */
    protected abstract void convert(AdapterHelper helper, T item);

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        // A null list adds nothing but still triggers a redraw.
        notifyDataSetChanged();
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getAll() {
        return data;
    }

    public int getSize() {
        return data.size();
    }
}
