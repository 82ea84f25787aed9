/*
 * Lists units as tiles with a check icon, for multi-selection through the drag-select base
 * adapter. Binding asks isIndexSelected for each position and shows either a checked icon with
 * highlight colours or an unchecked icon with normal colours. Taps and long presses on a tile are
 * passed to the ClickListener as adapter positions, and the listener decides what happens to the
 * selection. setData swaps the list without notifying the view.
 */
package com.obdania.renthouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.renthouse.R;
import com.obdania.renthouse.mode.Beans.Units;

import java.util.List;

public class MainAdapter extends DragSelectRecyclerViewAdapter<MainAdapter.MainViewHolder> {
    protected MainAdapter(ClickListener callback) {
        this.mCallback = callback;
    }

    private final ClickListener mCallback;
    private Context context;
    private List<Units> data;

    public List<Units> getData() {
        return data;
    }

    /**
     * Replaces the list reference only. The caller must notify the adapter for the rows to redraw.
     */
    public void setData(List<Units> data) {
        this.data = data;
    }

    public MainAdapter(Context context, List<Units> data, ClickListener callback) {
        this.context = context;
        this.data = data;

        this.mCallback = callback;
    }

    /**
     * Returns the Units at index as an Object. An index outside the list throws.
     */
    public Object getItem(int index) {
        return data.get(index);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.building_number_recyclerview_item, parent, false);
        // Each holder gets the callback so it can report its own clicks.
        MainViewHolder holder = new MainViewHolder(v, mCallback);
        return holder;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Units units = data.get(position);
        holder.buildingItemTv.setText(units.getName());
        holder.itemView.setTag(data.get(position));
        // The check icon is always shown in this adapter; only its image changes with selection.
        holder.check_iv.setVisibility(View.VISIBLE);
        // Both branches set the icon, the text colour and the background, because a recycled view
        // keeps the previous row's look.
        if(isIndexSelected(position)){
            //选中
            holder.check_iv.setImageResource(R.drawable.checked);
            holder.buildingItemTv.setTextColor(context.getResources().getColor(R.color.color_fc6923));
            holder.buildingItemIv.setImageResource(R.drawable.building_bg);
        }else{
            //未选中
            holder.check_iv.setImageResource(R.drawable.unchecked);
            holder.buildingItemTv.setTextColor(context.getResources().getColor(R.color.color_b3aead));
            holder.buildingItemIv.setImageResource(R.drawable.building_bg_normal);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class MainViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener,
            View.OnLongClickListener {
        private final ClickListener mCallback;
        private final TextView buildingItemTv;
        private final ImageView buildingItemIv;
        public final ImageView check_iv;

        public MainViewHolder(View itemView, ClickListener callback) {
            super(itemView);
            mCallback = callback;
            buildingItemTv = (TextView) itemView.findViewById(R.id.building_item_tv);
            buildingItemIv = (ImageView) itemView.findViewById(R.id.building_item_iv);
            check_iv = (ImageView) itemView.findViewById(R.id.check_iv);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an item is being
            // removed, and the callback then receives -1.
            if (mCallback != null) mCallback.onClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            if (mCallback != null) mCallback.onLongClick(getAdapterPosition());
            // Returning true consumes the long press, so no ordinary click fires after it.
            return true;
        }
    }

    /**
     * Implemented by the screen that owns the list. It receives adapter positions, not items;
     * getItem maps a position back to its Units.
     */
    public interface ClickListener {
        void onClick(int index);

        void onLongClick(int index);
    }

}
