/*
 * A composite header that inflates a fixed layout into itself. Through getters it exposes the
 * building number, room number, background image, room-number container and address views, so
 * callers can fill them. Every constructor runs the same inflation, so the getters return the real
 * children right after construction.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

public class ContractHeadView extends LinearLayout {

    private Context mContext;
    TextView buildingNumberTv,roomNumberTv;
    ImageView roomInfoHeadBg;
    LinearLayout roomNumBg;
    private TextView address;

    public TextView getAddress() {
        return address;
    }

    /**
     * Like the other setters, this only swaps the cached reference; the view shown on screen does
     * not change.
     */
    public void setAddress(TextView address) {
        this.address = address;
    }

    public TextView getBuildingNumberTv() {
        return buildingNumberTv;
    }

    public void setBuildingNumberTv(TextView buildingNumberTv) {
        this.buildingNumberTv = buildingNumberTv;
    }

    public TextView getRoomNumberTv() {
        return roomNumberTv;
    }

    public void setRoomNumberTv(TextView roomNumberTv) {
        this.roomNumberTv = roomNumberTv;
    }

    public ImageView getRoomInfoHeadBg() {
        return roomInfoHeadBg;
    }

    public void setRoomInfoHeadBg(ImageView roomInfoHeadBg) {
        this.roomInfoHeadBg = roomInfoHeadBg;
    }

    public LinearLayout getRoomNumBg() {
        return roomNumBg;
    }

    public void setRoomNumBg(LinearLayout roomNumBg) {
        this.roomNumBg = roomNumBg;
    }

    public ContractHeadView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ContractHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    public ContractHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {

        // Passing this as the root attaches the layout to this LinearLayout and returns the root
        // itself, so view and this are the same object; that is why address can be looked up
        // without the view prefix.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.houe_info_head,this);

        buildingNumberTv= (TextView) view.findViewById(R.id.building_number_tv);
        roomNumberTv= (TextView) view.findViewById(R.id.room_number_tv);
        roomInfoHeadBg= (ImageView) view.findViewById(R.id.room_info_head_bg);
        roomNumBg= (LinearLayout) view.findViewById(R.id.room_num_bg);
        //房间具体地址
        address= (TextView) findViewById(R.id.address);
    }
}
