/*
 * Shows a grid of building tiles, each labelled with the building number followed by 栋, with
 * exactly one tile highlighted. A tap stores the tapped row's position in layoutPosition, rebinds
 * all rows and then reports the view, its BuildingBean tag and the position to the listener.
 * During binding, the row at layoutPosition gets highlight colours and the others get normal ones.
 * isRentAlready chooses between two highlight styles for that one row.
 */
package com.obdania.renthouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.renthouse.R;
import com.obdania.renthouse.mode.Beans.BuildingBean;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    private Context context;
    private List<BuildingBean> data;
    /**
     * Index of the highlighted tile. It starts at 0, so the first tile is highlighted before any
     * tap.
     */
    private int layoutPosition;
    /**
     * Chooses which highlight the selected tile gets. The setter does not notify, so a change
     * shows only when rows are next bound.
     */
    private boolean isRentAlready = true;

    public boolean isRentAlready() {
        return isRentAlready;
    }

    public void setRentAlready(boolean rentAlready) {
        isRentAlready = rentAlready;
    }

    public CustomAdapter(Context context, List<BuildingBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Called on every tap without a null check, so it has to be set before the user can tap a
     * tile.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.building_number_recyclerview_item, null);
        holder = new MyViewHolder(itemView);
        return holder;
    }

    private MyViewHolder holder;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        BuildingBean buildingBean = data.get(position);
        holder.buildingItemTv.setText(buildingBean.getNumber() + "栋");
        // The tag carries the row's bean, and onClick later passes it to the listener.
        holder.itemView.setTag(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the tap happens, not from the
                // bind-time argument.
                layoutPosition = holder.getLayoutPosition();
                // Rebinding every row moves the highlight: the previously selected tile is drawn
                // normal and the tapped one highlighted.
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(holder.itemView, holder.itemView.getTag(), layoutPosition);

            }
        });
        // For example, after a tap on the third tile layoutPosition is 2, so only row 2 takes the
        // highlight branch. Both branches set colour and image because recycled views keep
        // whatever the previous row set.
        if (position == layoutPosition) {
            if (isRentAlready) {
                holder.buildingItemTv.setTextColor(context.getResources().getColor(R.color.color_fc6923));
                holder.buildingItemIv.setImageResource(R.drawable.building_bg);
            } else {
                holder.buildingItemTv.setTextColor(context.getResources().getColor(R.color.color_ff9d29));
                holder.buildingItemIv.setImageResource(R.drawable.building_rentnot_bg);
            }
        } else {
            holder.buildingItemTv.setTextColor(context.getResources().getColor(R.color.color_b3aead));
            holder.buildingItemIv.setImageResource(R.drawable.building_bg_normal);
        }

    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so an id does not follow a bean if the list changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView buildingItemTv;
        private final ImageView buildingItemIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            buildingItemTv = (TextView) itemView.findViewById(R.id.building_item_tv);
            buildingItemIv = (ImageView) itemView.findViewById(R.id.building_item_iv);
        }
    }
}
