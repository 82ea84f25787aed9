/*
 * Lists user messages in swipeable rows, each showing an icon, title, content, send time and an
 * unread dot, with a delete button behind the swipe. It also has an edit mode for multi-selection
 * through the drag-select base adapter. In normal mode a tap reports onClick, and the delete
 * button reports onDeleteClick, closes the swipe menu and removes the message from mList. In edit
 * mode each row shows a checkbox drawn from isIndexSelected, and a tap reports onSelectClick. The
 * mode flag is static, so every instance of this adapter shares it, and rows change their look
 * only when they are rebound.
 */
package com.obdania.renthouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.mode.Beans.UserMessageBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;

public class UserMessageAdapter extends DragSelectRecyclerViewAdapter<UserMessageAdapter.ViewHolder> {
    /**
     * Static, so setting it on one adapter switches every instance, even though setMode assigns it
     * through this.
     */
    private static boolean mode = false;// true 编辑模式 false 正常模式
    private ClickListener clickListener;
    private Context context;
    public ArrayList<UserMessageBean> mList;

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean isMode() {
        return mode;
    }

    /**
     * Does not notify the adapter. The caller must refresh the rows so that checkboxes and delete
     * handling follow the new mode.
     */
    public void setMode(boolean mode) {
        this.mode = mode;

    }

    /**
     * Leaves context and the list null. getItemCount then reports 0, so no row is bound without
     * data.
     */
    protected UserMessageAdapter() {

    }

    public UserMessageAdapter(Context context, ArrayList<UserMessageBean> data) {
        this.context = context;
        this.mList = data;

    }

    public Object getItem(int index) {
        return mList.get(index);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_message_edit_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The row's message is cast back from getItem. The same object is stored as the row's tag
        // and handed to every callback from this row.
        final UserMessageBean userMessageBean = (UserMessageBean) getItem(position);
        holder.itemView.setTag(getItem(position));

        holder.message_title.setText(userMessageBean.getTitle());
        holder.message_content.setText(userMessageBean.getContent());
        // A null or empty icon URL loads the default drawable with the same options, so a recycled
        // row never keeps the previous row's image.
        if (!TextUtils.isEmpty(userMessageBean.getIcon())) {
            // Decodes as a bitmap resized to 120x120 and centre-cropped, with no fade. The default
            // drawable is shown while loading and if loading fails.
            Glide.with(context).load(userMessageBean.getIcon())
                    .asBitmap()
                    .dontAnimate()
                    .centerCrop()
                    .override(120, 120)
                    .placeholder(R.drawable.user_msg_default)
                    .error(R.drawable.user_msg_default)
                    .into(holder.iv_icon);
        } else {
            Glide.with(context).load(R.drawable.user_msg_default)
                    .asBitmap()
                    .dontAnimate()
                    .centerCrop()
                    .override(120, 120)
                    .placeholder(R.drawable.user_msg_default)
                    .error(R.drawable.user_msg_default)
                    .into(holder.iv_icon);
        }

        // sendTime is treated as seconds and multiplied by 1000L, which does the arithmetic in
        // long. For example, 1500000000 s becomes 1500000000000 ms, far beyond the int range.
        holder.message_time.setText(RentDateUtils.formatDate(userMessageBean.getSendTime() * 1000L));
        // A message counts as unread only when its read time is not positive and its read flag is
        // false. Either a positive read time or the flag hides the dot.
        if (!(userMessageBean.getReadTime() > 0) && !userMessageBean.isRead()) {//未读
            holder.red_dot.setVisibility(View.VISIBLE);
        } else {
            holder.red_dot.setVisibility(View.GONE);
        }
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The mode is read at tap time, so a row reacts according to the current mode even
                // if it was bound in the other one.
                if (!mode) {
                    if (clickListener != null) {
                        clickListener.onClick(position, userMessageBean);
                    }

                } else {
                    if (clickListener != null) {
                        clickListener.onSelectClick(position, userMessageBean);
                    }
                }

            }
        });
        if (!mode) {
            holder.checkbox.setVisibility(View.GONE);
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told before removal, so it still sees the position and
                    // message as they were bound.
                    if (clickListener != null) {
                        clickListener.onDeleteClick(position, userMessageBean);
                    }
                    ((SwipeMenuLayout) holder.itemView).quickClose();
                    // Removes the message found at the bind-time position, then rebinds every row
                    // so the positions captured in the listeners are refreshed.
                    mList.remove(getItem(position));
                    notifyDataSetChanged();

                }
            });

        } else {
            // In edit mode the checkbox shows the base adapter's selection for this position. Both
            // images are set because views are recycled.
            holder.checkbox.setVisibility(View.VISIBLE);
            if (isIndexSelected(position)) {
                holder.checkbox.setImageResource(R.drawable.checked);
            } else {
                holder.checkbox.setImageResource(R.drawable.unchecked);
            }

        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList != null ? mList.size() : 0;

    }


    /**
     * Replaces the list reference, not a copy, and redraws all rows.
     */
    public void setList(ArrayList<UserMessageBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public ArrayList<UserMessageBean> getList() {
        return mList;
    }

    /**
     * Copies the array into a new list sized to its length, in order, then goes through setList so
     * the rows redraw. A null array throws.
     */
    public void setList(UserMessageBean[] list) {

        ArrayList<UserMessageBean> arrayList = new ArrayList<>(list.length);
        for (UserMessageBean t : list) {
            arrayList.add(t);
        }
        setList(arrayList);
    }


    /**
     * Looks up each row's views once, when the holder is created, so binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final SwipeMenuLayout swipe_menu_layout;
        public final Button btnDelete;
        public final ImageView checkbox;
        public final ImageView iv_icon;
        public final TextView message_title;
        public final TextView message_content;
        public final TextView message_time;
        public final TextView red_dot;
        public final LinearLayout contentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            swipe_menu_layout = ((SwipeMenuLayout) itemView.findViewById(R.id.swipe_menu_layout));
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            iv_icon = ((ImageView) itemView.findViewById(R.id.user_msg_iv));
            red_dot = ((TextView) itemView.findViewById(R.id.red_dot));
            message_title = ((TextView) itemView.findViewById(R.id.message_title));
            message_time = ((TextView) itemView.findViewById(R.id.message_time));
            message_content = ((TextView) itemView.findViewById(R.id.message_content));
            contentLayout = (LinearLayout) itemView.findViewById(R.id.content);
            btnDelete = ((Button) itemView.findViewById(R.id.btnDelete));
        }
    }

    /**
     * Implemented by the host screen. Which of these methods a tap calls depends on the shared
     * mode flag.
     */
    public interface ClickListener {
        public void onSelectClick(int position, UserMessageBean data);

        public void onClick(int position, UserMessageBean data);

        public void onDeleteClick(int position, UserMessageBean data);
    }
}
