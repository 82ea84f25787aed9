/*
 * Inflates a three-text layout with a top and a bottom divider into this container and exposes
 * each child through a getter. Callers fill the texts and show or hide the dividers directly.
 * There are no setters, so the references always point at the inflated children.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

public class ThreeGridVerticalView extends LinearLayout {
	private Context mContext;
    private View linebootom;
    private TextView roomyajinjinetv;
    private TextView roomtenantnametv;
    private TextView roominfonumbertv;
    private View linetop;
	
    public View getLinetop() {
		return linetop;
	}

	public TextView getRoominfonumbertv() {
		return roominfonumbertv;
	}

	public TextView getRoomtenantnametv() {
		return roomtenantnametv;
	}

	public TextView getRoomyajinjinetv() {
		return roomyajinjinetv;
	}

	public View getLinebootom() {
		return linebootom;
	}
	
	public ThreeGridVerticalView(Context context) {
		super(context);
		// The context is stored before initView because the inflation below uses mContext.
		mContext = context;
		initView();
	}
	
	public ThreeGridVerticalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}
	
	public ThreeGridVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}
	
	private void initView() {
		// Inflating with this as root makes the returned view this container, so the lookups
		// search its own children. The casts assume these ids are TextViews in
		// three_grid_vertical_view.
		View view = LayoutInflater.from(mContext).inflate(R.layout.three_grid_vertical_view, this);
		linebootom = view.findViewById(R.id.line_bootom);
		roomyajinjinetv = (TextView) view.findViewById(R.id.room_yajinjine_tv);
		roomtenantnametv = (TextView) view.findViewById(R.id.room_tenantname_tv);
		roominfonumbertv = (TextView) view.findViewById(R.id.room_info_number_tv);
		linetop = view.findViewById(R.id.line_top);
	}
}
