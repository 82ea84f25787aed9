/*
 * Wraps one inflated row. get either returns the helper already stored in a recycled row's tag,
 * with its position updated, or inflates a new row and stores a new helper in it. Callers then
 * look up child views through getView, which caches each lookup by id, and set content through the
 * chainable setters, each of which returns this.
 */
package com.dalsarix.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Helper of one row of an Adapter: finds the row's views once and sets their content. It is stored
 * as the row view's tag (R.id.tag_adapter_helper).
 */
public class AdapterHelper {

    private final SparseArray<View> views = new SparseArray<View>();
    private final Context context;
    private final View convertView;
    private int position;

    private AdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        // parent only supplies the layout parameters here; the list view adds the row itself.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(R.id.tag_adapter_helper, this);
    }

    static AdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null) {
            Object tag = convertView.getTag(R.id.tag_adapter_helper);
            // A view without this tag, such as one from another adapter, is not reused, and a
            // fresh row is inflated instead.
            if (tag instanceof AdapterHelper) {
                AdapterHelper helper = (AdapterHelper) tag;
                helper.position = position;
                return helper;
            }
        }
        return new AdapterHelper(context, parent, layoutId, position);
    }

    public View getItemView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // Each helper belongs to one row view, so a cached child stays valid across reuses of that
        // row.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned, as in the setters below.
        return (V) view;
    }

    public AdapterHelper setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public AdapterHelper setText(int viewId, int textResId) {
        TextView view = getView(viewId);
        view.setText(textResId);
        return this;
    }

    public AdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public AdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public AdapterHelper setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }
}
