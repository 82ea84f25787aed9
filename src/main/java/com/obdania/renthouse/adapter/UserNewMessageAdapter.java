/*
 * Binds a list of user messages to RecyclerView rows, with a selection mode layered on a
 * drag-select base adapter. onBindViewHolder reads each message's numeric type and its optional
 * extension (contract, checkout, bill) to pick one of several card layouts. It then fills the
 * title, icon, send time and read marker for every row. setAddressTenantName is the shared helper
 * that writes the address, counterpart name and contract period for the card layouts. Taps go to a
 * ClickListener and are routed by the static mode flag, which also shows or hides each row's
 * checkbox; rows only follow a mode change once they are rebound.
 */
package com.obdania.renthouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.mode.Beans.BaseUserMessageExtBean;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.CheckoutBean;
import com.obdania.renthouse.mode.Beans.CommunityBean;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.ContractUser;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.mode.Beans.UserMessageBean;
import com.obdania.renthouse.utils.DensityUtil;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class UserNewMessageAdapter extends DragSelectRecyclerViewAdapter<UserNewMessageAdapter.ViewHolder> {

    /**
     * Formats amounts with exactly two decimals: 1500 shows as "1500.00" and 1234.5 as "1234.50",
     * each prefixed with "¥ " in the bind code.
     */
    protected DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Backing list, public and held by reference rather than copied; getItemCount treats null as
     * empty.
     */
    public ArrayList<UserMessageBean> mList;
    private Context context;
    /**
     * Static, so the flag is shared by every instance of this adapter: setMode on one instance
     * changes click routing and checkbox display in all of them.
     */
    private static boolean mode = false;
    private ClickListener clickListener;

    /**
     * Compared ignoring case in setAddressTenantName to choose which contract party's name is
     * shown; with "HRM" the b-user is read.
     */
    private String isUser = "HRM";

    /**
     * Leaves context and mList null; with a null list getItemCount reports 0, so no row is bound.
     */
    protected UserNewMessageAdapter() {
    }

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
     * Only stores the flag; rows already on screen keep their checkbox state until they are
     * rebound, for example after notifyDataSetChanged.
     */
    public void setMode(boolean mode) {
        UserNewMessageAdapter.mode = mode;
    }

    public UserNewMessageAdapter(Context context, ArrayList<UserMessageBean> data) {
        this.context = context;
        this.mList = data;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list; the RecyclerView only asks
     * for positions below getItemCount.
     */
    public UserMessageBean getItem(int index) {
        return mList.get(index);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row view to its
        // parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_new_message_adapter_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final UserMessageBean userMessageBean = getItem(position);
        // The row view's tag holds the bound message, so code that has only the view can reach its
        // data.
        holder.itemView.setTag(getItem(position));
        // Without an extension every message falls to the plain text layout in the outer else,
        // whatever its type.
        BaseUserMessageExtBean baseUserMessageExtBean = userMessageBean.getExt();
        if(baseUserMessageExtBean != null){
            ContractBean contractBean = baseUserMessageExtBean.getContract();
            CheckoutBean checkoutBean = baseUserMessageExtBean.getCheckout();
            BillBean billBean = baseUserMessageExtBean.getBill();
            // Holders are recycled, so the shared card parts are made visible again before each
            // branch hides what its layout does not use; without this, a row last bound as a plain
            // message would keep them hidden.
            holder.addressNameDateLayout.setVisibility(View.VISIBLE);
            holder.seeDetailsLayout.setVisibility(View.VISIBLE);
            holder.userMessageTypeTitle.setVisibility(View.VISIBLE);
            holder.dottedLine.setVisibility(View.VISIBLE);
            // Each branch reparses the type string, so a null or non-numeric type throws
            // NumberFormatException here. Type 206 keeps the address block but hides the details
            // link, type title and divider, and shows the content as left-aligned body text under
            // the manager label.
            if(Integer.parseInt(userMessageBean.getType()) == 206){
                holder.seeDetailsLayout.setVisibility(View.GONE);
                holder.userMessageTypeTitle.setVisibility(View.GONE);
                holder.dottedLine.setVisibility(View.GONE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);
                holder.userMesTenantnameHint.setText("管理人员：");
                holder.messageContent.setTextSize(DensityUtil.px2sp(48));
                holder.messageContent.setText(userMessageBean.getContent());
                holder.messageContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                setAddressTenantName(contractBean,holder);
            }else if(Integer.parseInt(userMessageBean.getType()) == 202
                    || Integer.parseInt(userMessageBean.getType()) == 207
                    ){
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.VISIBLE);
                holder.dottedLine.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);
                holder.userMesTenantnameHint.setText("租客姓名：");
                // The card layouts use the larger size 60 for a single headline value such as a
                // date or amount, while body-text layouts use 48.
                holder.messageContent.setTextSize(DensityUtil.px2sp(60));
                holder.messageContent.setGravity(Gravity.CENTER);

                // "到期日" (expiry date) heads the contract end date, which becomes the headline
                // value below.
                holder.userMessageTypeTitle.setText("到期日");
                setAddressTenantName(contractBean,holder);
                if (contractBean != null) {
                    if (!TextUtils.isEmpty(contractBean.getStartDate()) && !TextUtils.isEmpty(contractBean.getEndDate())) {
                        // This overwrites the period the helper just wrote, so for these types
                        // start and end are joined by "至" with no spaces, while the helper's
                        // version has a space on each side.
                        holder.userMesBeginEndTime.setText(contractBean.getStartDate() + "至" + contractBean.getEndDate());
                    }
                    holder.messageContent.setText(contractBean.getEndDate());
                }
            } else if(Integer.parseInt(userMessageBean.getType()) == 203
                    ||Integer.parseInt(userMessageBean.getType()) == 208
                    || Integer.parseInt(userMessageBean.getType()) == 210
                    ){
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.VISIBLE);
                holder.dottedLine.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);
                holder.userMesTenantnameHint.setText("租客姓名：");
                holder.messageContent.setTextSize(DensityUtil.px2sp(60));
                holder.messageContent.setGravity(Gravity.CENTER);

                // "搬离日" (move-out date) heads the checkout's vacate date.
                holder.userMessageTypeTitle.setText("搬离日");
                setAddressTenantName(contractBean,holder);
                // Cleared first so a recycled row never keeps the previous message's text when
                // there is no checkout or no vacate date.
                holder.messageContent.setText("");
                if (checkoutBean != null) {
                    if(!TextUtils.isEmpty(checkoutBean.getVacateDate())){
                        holder.messageContent.setText(checkoutBean.getVacateDate());
                    }
                }
            } else if(Integer.parseInt(userMessageBean.getType()) == 204
                    || Integer.parseInt(userMessageBean.getType()) == 201
                    || Integer.parseInt(userMessageBean.getType()) == 209
                    || Integer.parseInt(userMessageBean.getType()) == 205
                    ){
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.VISIBLE);
                holder.dottedLine.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);
                holder.userMesTenantnameHint.setText("租客姓名：");
                holder.messageContent.setGravity(Gravity.CENTER);
                holder.messageContent.setTextSize(DensityUtil.px2sp(60));
                // "月租金" (monthly rent): the headline is the contract rent, so a rent of 2000 shows
                // as "¥ 2000.00".
                holder.userMessageTypeTitle.setText("月租金");
                setAddressTenantName(contractBean,holder);
                if (contractBean != null) {
                    holder.messageContent.setText("¥ " + decimalFormat.format(contractBean.getRent()));
                }
            }else if(Integer.parseInt(userMessageBean.getType()) == 301
                    || Integer.parseInt(userMessageBean.getType()) == 302
                    || Integer.parseInt(userMessageBean.getType()) == 303
                    || Integer.parseInt(userMessageBean.getType()) == 304
                    ){
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.VISIBLE);
                holder.dottedLine.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);
                holder.userMesTenantnameHint.setText("租客姓名：");
                holder.messageContent.setTextSize(DensityUtil.px2sp(60));
                holder.messageContent.setGravity(Gravity.CENTER);
                // "账单金额" (bill amount): the headline is the bill's total cost, run through the
                // same two-decimal format.
                holder.userMessageTypeTitle.setText("账单金额");
                setAddressTenantName(contractBean,holder);
                holder.messageContent.setText("");
                if (billBean != null) {
                    holder.messageContent.setText("¥ " + decimalFormat.format(billBean.getCostTotal()));
                }
            }else {
                // Type codes not matched above fall back to the same plain layout as a message
                // without an extension: the address block, details link, type title and divider
                // are hidden, and the content is shown as left-aligned body text.
                holder.dottedLine.setVisibility(View.GONE);
                holder.addressNameDateLayout.setVisibility(View.GONE);
                holder.seeDetailsLayout.setVisibility(View.GONE);
                holder.userMessageTypeTitle.setVisibility(View.GONE);
                holder.messageContent.setTextSize(DensityUtil.px2sp(48));
                holder.messageContent.setText(userMessageBean.getContent());
                holder.messageContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
        else{
            // Same plain layout as the unmatched-type branch, used when the message has no
            // extension at all.
            holder.dottedLine.setVisibility(View.GONE);
            holder.addressNameDateLayout.setVisibility(View.GONE);
            holder.seeDetailsLayout.setVisibility(View.GONE);
            holder.userMessageTypeTitle.setVisibility(View.GONE);
            holder.messageContent.setTextSize(DensityUtil.px2sp(48));
            holder.messageContent.setText(userMessageBean.getContent());
            holder.messageContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        // A null or empty title is written as "" so a recycled row does not keep an older title.
        if (!TextUtils.isEmpty(userMessageBean.getTitle())) {
            holder.messageTitle.setText(userMessageBean.getTitle());
        } else {
            holder.messageTitle.setText("");
        }

        // Both branches load through Glide, even the default drawable, so every bind issues a new
        // request on the image view and a slower load from the row's previous message cannot land
        // on it afterwards. Images are center-cropped at 120 by 120, with the default drawable as
        // placeholder and on error.
        if (!TextUtils.isEmpty(userMessageBean.getIcon())) {
            Glide.with(context).load(userMessageBean.getIcon())
                    .asBitmap()
                    .dontAnimate()
                    .centerCrop()
                    .override(120, 120)
                    .placeholder(R.drawable.user_msg_default)
                    .error(R.drawable.user_msg_default)
                    .into(holder.userMsgIv);
        } else {
            Glide.with(context).load(R.drawable.user_msg_default)
                    .asBitmap()
                    .dontAnimate()
                    .centerCrop()
                    .override(120, 120)
                    .placeholder(R.drawable.user_msg_default)
                    .error(R.drawable.user_msg_default)
                    .into(holder.userMsgIv);
        }
        KLog.d("SendTime",userMessageBean.getSendTime());
        // Send time is treated as seconds; the long literal 1000L keeps the multiplication in long
        // arithmetic, so 1500000000 becomes 1500000000000 milliseconds without overflow.
        holder.timeTv.setText(RentDateUtils.getAMORPM(userMessageBean.getSendTime() * 1000L));
        holder.dateTv.setText(RentDateUtils.formatDate(userMessageBean.getSendTime() * 1000L));

        /**
         * 控制已读和未读状态
         */
        if (userMessageBean.getReadTime() > 0 || userMessageBean.isRead()) {
            // A message counts as read when it has a positive read time or its read flag is set;
            // the red dot is shown only when neither holds.
            holder.redDot.setVisibility(View.GONE);
        } else {
            holder.redDot.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind. It reads mode at click time, so switching modes
        // changes routing for rows already on screen, while position and message stay the ones
        // captured at this bind.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Checkbox visibility follows mode at bind time; in selection mode the icon reflects the
        // base adapter's isIndexSelected for this position.
        if (!mode) {
            holder.checkbox.setVisibility(View.GONE);
        } else {
            holder.checkbox.setVisibility(View.VISIBLE);
            if (isIndexSelected(position)) {
                holder.checkbox.setImageResource(R.drawable.checked);
            } else {
                holder.checkbox.setImageResource(R.drawable.unchecked);
            }
        }
    }

    /**
     * Fills the address, the counterpart's name and the contract period from the contract. The
     * three fields are cleared first, and each part is written only when its data is present.
     */
    private void setAddressTenantName(ContractBean contractBean,ViewHolder holder){
        holder.userMesAddress.setText("");
        holder.userMesTenantname.setText("");
        holder.userMesBeginEndTime.setText("");
        if(contractBean != null){
            RoomHouseBaen houseBaen = contractBean.getHouse();
            if(houseBaen != null){
                Units units = houseBaen.getUnit();
                if(units != null){
                    CommunityBean communityBean = units.getCommunity();
                    if(communityBean != null){
                        // The address is the community, unit and house names joined by spaces,
                        // with "房" appended to the house name, and it is written only when all
                        // three levels exist.
                        holder.userMesAddress.setText(communityBean.getName() + " " + units.getName() + " " + houseBaen.getName() + "房");
                    }
                }
            }
            ContractUser user ;
            // Picks the b-user when isUser equals "HRM" in any letter case, and the a-user
            // otherwise.
            if (isUser.equalsIgnoreCase("HRM")) {
                user = contractBean.getbUser();
            } else {
                user = contractBean.getaUser();
            }
            if (user != null) {
                // A missing user or an empty full name leaves the cleared name field empty.
                if (!TextUtils.isEmpty(user.getFullname()))
                    holder.userMesTenantname.setText(user.getFullname());
            }
            if (!TextUtils.isEmpty(contractBean.getStartDate()) && !TextUtils.isEmpty(contractBean.getEndDate())) {
                holder.userMesBeginEndTime.setText(contractBean.getStartDate() + " 至 " + contractBean.getEndDate());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView never calls getItem on it.
        return mList != null ? mList.size() : 0;
    }


    /**
     * Keeps the given list by reference and redraws all rows; later changes made directly to that
     * list appear only after another notify call.
     */
    public void setList(ArrayList<UserMessageBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    public ArrayList<UserMessageBean> getList() {
        return mList;
    }

    /**
     * Copies the array into a new list sized to its length, then delegates to the list overload.
     * An empty array gives zero rows, while a null array throws NullPointerException on
     * list.length.
     */
    public void setList(UserMessageBean[] list) {
        ArrayList<UserMessageBean> arrayList = new ArrayList<>(list.length);
        for (UserMessageBean t : list) {
            arrayList.add(t);
        }
        setList(arrayList);
    }

    /**
     * Looks up every child view once when the holder is created, so each bind only sets values on
     * cached references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout parentLayout;
        private TextView timeTv;
        private ImageView checkbox;
        private TextView dateTv;
        private TextView redDot;
        private ImageView userMsgIv;
        private TextView messageTitle;
        private TextView userMessageTypeTitle;
        private TextView messageContent;
        private View dottedLine;
        private LinearLayout userMesAddressLayout;
        private TextView userMesAddressHint;
        private TextView userMesAddress;
        private LinearLayout userMesTenantnameLayout;
        private TextView userMesTenantnameHint;
        private TextView userMesTenantname;
        private LinearLayout userMesBeginEndTimeLayout;
        private TextView userMesBeginEndTimeHint;
        private TextView userMesBeginEndTime;
        private LinearLayout seeDetailsLayout;
        private View solidLine;
        private TextView seeDetailsTv;
        private LinearLayout addressNameDateLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            parentLayout = (LinearLayout)itemView.findViewById(R.id.parent_layout);
            timeTv = (TextView)itemView.findViewById(R.id.time_tv);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            dateTv = (TextView)itemView.findViewById(R.id.date_tv);
            redDot = (TextView)itemView.findViewById(R.id.red_dot);
            userMsgIv = (ImageView)itemView.findViewById(R.id.user_msg_iv);
            messageTitle = (TextView)itemView.findViewById(R.id.message_title);
            userMessageTypeTitle = (TextView)itemView.findViewById(R.id.user_message_type_title);
            messageContent = (TextView)itemView.findViewById(R.id.message_content);
            dottedLine = itemView.findViewById(R.id.dotted_line);
            userMesAddressLayout = (LinearLayout)itemView.findViewById(R.id.user_mes_address_layout);
            userMesAddressHint = (TextView)itemView.findViewById(R.id.user_mes_address_hint);
            userMesAddress = (TextView)itemView.findViewById(R.id.user_mes_address);
            userMesTenantnameLayout = (LinearLayout)itemView.findViewById(R.id.user_mes_tenantname_layout);
            userMesTenantnameHint = (TextView)itemView.findViewById(R.id.user_mes_tenantname_hint);
            userMesTenantname = (TextView)itemView.findViewById(R.id.user_mes_tenantname);
            userMesBeginEndTimeLayout = (LinearLayout)itemView.findViewById(R.id.user_mes_begin_end_time_layout);
            userMesBeginEndTimeHint = (TextView)itemView.findViewById(R.id.user_mes_begin_end_time_hint);
            userMesBeginEndTime = (TextView)itemView.findViewById(R.id.user_mes_begin_end_time);
            seeDetailsLayout = (LinearLayout)itemView.findViewById(R.id.see_details_layout);
            solidLine = itemView.findViewById(R.id.solid_line);
            seeDetailsTv = (TextView)itemView.findViewById(R.id.see_details_tv);
            addressNameDateLayout = (LinearLayout)itemView.findViewById(R.id.address_name_date_layout);
        }
    }




    /**
     * Receives row taps: onClick when the adapter is not in selection mode and onSelectClick when
     * it is, both with the position and message captured at bind time.
     */
    public interface ClickListener {
        //点击事件
        void onClick(int position, UserMessageBean message);

        void onDeleteClick(int position, UserMessageBean message);

        void onSelectClick(int position, UserMessageBean message);
    }

}
