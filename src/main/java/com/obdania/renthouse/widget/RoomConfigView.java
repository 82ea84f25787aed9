/*
 * Inflates a room-configuration layout into this vertical container and keeps references to its
 * six child views: an update text, living-room and bedroom item views, an other-configuration text
 * and two meter-reading texts. Each constructor stores the context and then calls initView, so the
 * references are filled before the view is used. Callers reach the children through the getters to
 * fill in or read their content.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

public class RoomConfigView extends LinearLayout {

	private TextView mRoomConfigUpdateTv;
	private HouseRoomConfigItemView mLivingRoomConfiguration;
	private HouseRoomConfigItemView mBedroomConfiguration;
	private TextView mRoomOtherConfig;
	private TextView mWaterMeterReading;
	private TextView mMeterReading;
	private Context mContext;
	
	public TextView getmRoomConfigUpdateTv() {
		return mRoomConfigUpdateTv;
	}

	/**
	 * Like the other setters, this replaces only the cached reference. The child inflated in
	 * initView stays in the layout, so the getter afterwards returns the new view, not the one on
	 * screen.
	 */
	public void setmRoomConfigUpdateTv(TextView mRoomConfigUpdateTv) {
		this.mRoomConfigUpdateTv = mRoomConfigUpdateTv;
	}

	public HouseRoomConfigItemView getmLivingRoomConfiguration() {
		return mLivingRoomConfiguration;
	}

	public void setmLivingRoomConfiguration(
			HouseRoomConfigItemView mLivingRoomConfiguration) {
		this.mLivingRoomConfiguration = mLivingRoomConfiguration;
	}

	public HouseRoomConfigItemView getmBedroomConfiguration() {
		return mBedroomConfiguration;
	}

	public void setmBedroomConfiguration(
			HouseRoomConfigItemView mBedroomConfiguration) {
		this.mBedroomConfiguration = mBedroomConfiguration;
	}

	public TextView getmRoomOtherConfig() {
		return mRoomOtherConfig;
	}

	public void setmRoomOtherConfig(TextView mRoomOtherConfig) {
		this.mRoomOtherConfig = mRoomOtherConfig;
	}

	public TextView getmWaterMeterReading() {
		return mWaterMeterReading;
	}

	public void setmWaterMeterReading(TextView mWaterMeterReading) {
		this.mWaterMeterReading = mWaterMeterReading;
	}

	public TextView getmMeterReading() {
		return mMeterReading;
	}

	public void setmMeterReading(TextView mMeterReading) {
		this.mMeterReading = mMeterReading;
	}

	public RoomConfigView(Context context) {
		super(context);
		// The context has to be stored before initView runs, because initView inflates with
		// mContext.
		mContext = context;
		initView();
	}
	public RoomConfigView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}
	public RoomConfigView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}

	private void initView(){
		// Inflating with this as root attaches the layout's children directly under this
		// LinearLayout, so the findViewById calls below search this view's own subtree. Each cast
		// assumes the id belongs to a view of that type in room_config_layout.
		LayoutInflater.from(mContext).inflate(R.layout.room_config_layout, this);
		mRoomConfigUpdateTv = (TextView) findViewById(R.id.room_config_update_tv);
		mLivingRoomConfiguration = (HouseRoomConfigItemView) findViewById(R.id.living_room_configuration);
		mBedroomConfiguration = (HouseRoomConfigItemView) findViewById(R.id.bedroom_configuration);
		mRoomOtherConfig = (TextView) findViewById(R.id.room_other_config);
		mWaterMeterReading = (TextView) findViewById(R.id.water_meter_reading);
		mMeterReading = (TextView) findViewById(R.id.meter_reading);
	}
	
	
	
}
