/*
 * Builds a title bar with a subtitle, a hint, a bottom divider and a right-hand area that shows an
 * update button, a door-access switch or a two-option radio group. initView inflates the layout
 * and wires the three controls to the three callback interfaces. setVisibilityToRightLayout picks
 * which right-hand control is shown. Radio-group and switch changes update their own text or
 * colours before calling the listener. The roomConfig field records the current radio choice, and
 * setDefaultRoomrightgroupState can preset it.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obdania.renthouse.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 房屋名称标题栏，右侧可显示更新按钮、门禁开关或房间配置单选组
 */
public class SubTitleBarView extends LinearLayout {

	private Context mContext;
	/**
	 * These codes are the accepted arguments of setVisibilityToRightLayout; any other int leaves
	 * the right-hand area unchanged.
	 */
	public static final int TYPE_UPDATE = 0;
	public static final int TYPE_RADIOGROUP = 1;
	public static final int TYPE_SWITCH = 2;
	public static final int TYPE_ALL = 3;
	
	private TextView subtitlehint;
	private TextView subtitle;
	private TextView roomswitchtv;
	private SwitchButton roomswitchbtn;
	private RadioGroup roomrightgroup;
	private RadioButton rightroomnull;
	private RadioButton rightroomhaveconfig;
	private TextView rightupdatebtn;
	private LinearLayout roomswitchlayout;
	private LinearLayout rightupdatelayout;
	/**
	 * Holds 0 while right_room_null is selected, or the resource id R.id.right_room_have_config
	 * (not 1) while the other option is selected. This is the value passed to
	 * onRoomrightgroupClickListener.
	 */
	private int roomConfig = 0;
	
	private View bootomline;
	
	/**
	 * The handlers in initView call these listeners directly, so each must be set before the
	 * control it serves can fire.
	 */
	public OnRoomrightgroupClickListener onRoomrightgroupClickListener;
	private OnRightSwitchButtonClickListener onRightSwitchButtonClickListener;
	private OnRightUpDateBtnClickListener onRightUpDateBtnClickListener;
	
	
	public interface OnRoomrightgroupClickListener {
		public void onClick(int roomConfig);
	};
	public void setOnRightSwitchButtonClickListener(OnRightSwitchButtonClickListener onRightSwitchButtonClickListener) {
		this.onRightSwitchButtonClickListener = onRightSwitchButtonClickListener;
	}
	
	public interface OnRightSwitchButtonClickListener {
		public void onClick(boolean isChecked);
	};
	
	public void setOnRightUpDateBtnClickListener(OnRightUpDateBtnClickListener onRightUpDateBtnClickListener) {
		this.onRightUpDateBtnClickListener = onRightUpDateBtnClickListener;
	}
	public interface OnRightUpDateBtnClickListener {
		public void onUpDateBtnClick();
	}
	
	public void setOnRoomrightgroupClickListener(OnRoomrightgroupClickListener onRoomrightgroupClickListener) {
		this.onRoomrightgroupClickListener = onRoomrightgroupClickListener;
	}
	
	public SubTitleBarView(Context context) {
		super(context);
		mContext = context;
		initView();
	}
	
	public SubTitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}
	
	public SubTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}
	
	private void initView(){
		 View view = LayoutInflater.from(mContext).inflate(R.layout.sub_title_bar_view_layout, this);
		 subtitlehint = (TextView) view.findViewById(R.id.subtitle_hint);
		 bootomline = view.findViewById(R.id.bootom_line);
		 // The divider starts hidden and only appears after setVisibilityBootomline(true).
		 bootomline.setVisibility(View.GONE);
		 subtitle = (TextView) view.findViewById(R.id.subtitle);
		 roomswitchlayout = (LinearLayout) view.findViewById(R.id.room_switch__layout);
		 roomrightgroup = (RadioGroup) view.findViewById(R.id.room_right_group);
		 rightupdatelayout = (LinearLayout) view.findViewById(R.id.right_update_layout);
		 roomswitchtv = (TextView) view.findViewById(R.id.room_switch_tv);
		 roomswitchbtn = (SwitchButton) view.findViewById(R.id.room_switch_btn);
	     rightroomnull = (RadioButton) view.findViewById(R.id.right_room_null);
		 rightroomhaveconfig = (RadioButton) view.findViewById(R.id.right_room_have_config);
		 rightupdatebtn = (TextView) view.findViewById(R.id.right_update_btn);
		 rightupdatebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps go straight to the listener, so setOnRightUpDateBtnClickListener must run
				// before the button is clickable.
				onRightUpDateBtnClickListener.onUpDateBtnClick();
			}
		});
		 roomswitchbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The label is set to the string for the new state before the state is forwarded
				// to the listener.
				if (isChecked) {
					roomswitchtv.setText(mContext.getResources().getString(R.string.menjinjihuo));
				} else {
					roomswitchtv.setText(mContext.getResources().getString(R.string.menjinshixiao));
				}
				onRightSwitchButtonClickListener.onClick(isChecked);
			}
		});
		 roomrightgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// A cleared group reports -1, which reaches default and changes nothing, so
				// roomConfig keeps its last value.
				switch (checkedId) {
				case R.id.right_room_have_config:
					
					// RadioGroup has already checked this button; the explicit calls keep both
					// buttons consistent. The selected button gets color_017afd and the other gets
					// color_323232.
					rightroomhaveconfig.setChecked(true);
					rightroomnull.setChecked(false);
					rightroomhaveconfig.setTextColor(mContext.getResources().getColor(R.color.color_017afd));
					rightroomnull.setTextColor(mContext.getResources().getColor(R.color.color_323232));
					// Storing the id itself means a listener sees R.id.right_room_have_config here
					// and 0 for the other option.
					roomConfig = R.id.right_room_have_config;
					onRoomrightgroupClickListener.onClick(roomConfig);
					break;
				case R.id.right_room_null:
					roomConfig = 0;
					rightroomhaveconfig.setChecked(false);
					rightroomnull.setChecked(true);
					rightroomhaveconfig.setTextColor(mContext.getResources().getColor(R.color.color_323232));
					rightroomnull.setTextColor(mContext.getResources().getColor(R.color.color_017afd));
					
					onRoomrightgroupClickListener.onClick(roomConfig);
					break;
				default:
					break;
				}
			}
		});
	}
	
	public void setVisibilityBootomline(boolean v){
		// false uses GONE rather than INVISIBLE, so the hidden divider takes no space.
		// setVisibilityHint follows the same rule for the hint.
		if (!v) {
			bootomline.setVisibility(View.GONE);
		}else {
			bootomline.setVisibility(View.VISIBLE);
		}
	}
	
	public void setVisibilityHint(boolean b){
		if (!b) {
			subtitlehint.setVisibility(View.GONE);
		} else {
			subtitlehint.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 0 checks right_room_null, and any other value checks right_room_have_config. When check
	 * changes the selection, the group listener fires, overwrites roomConfig with that branch's
	 * value and calls onRoomrightgroupClickListener. So roomConfig ends up 0 after passing 0, and
	 * R.id.right_room_have_config after passing anything else.
	 */
	public void setDefaultRoomrightgroupState(int isChcked){
		roomConfig = isChcked;
		if (isChcked == 0) {
			roomrightgroup.check(R.id.right_room_null);
		}
		else {
			roomrightgroup.check(R.id.right_room_have_config);
		}
	}
	
	public void setDefaultSwitchButtonState(boolean isChcked){
		// Enabled follows the checked state. Passing false shows the switch off and stops the user
		// from toggling it, while true leaves it on and togglable.
		roomswitchbtn.setChecked(isChcked);
		roomswitchbtn.setEnabled(isChcked);
	}
	
	public void setSubtitle(String title){
		subtitle.setText(title);
	}
	/**
	 * 设置最右边布局的视图隐藏与显示
	 * @param type SubTitleBarView.TYPE_UPDATE
	 */
	public void setVisibilityToRightLayout(int type){
		// Each type shows at most one of the three right-hand views. For example, TYPE_SWITCH (2)
		// shows only roomswitchlayout, and TYPE_ALL (3) hides all three.
		switch (type) {
		case TYPE_UPDATE:
			rightupdatelayout.setVisibility(View.VISIBLE);
			roomrightgroup.setVisibility(View.GONE);
			roomswitchlayout.setVisibility(View.GONE);
			break;
		case TYPE_RADIOGROUP:
			rightupdatelayout.setVisibility(View.GONE);
			roomrightgroup.setVisibility(View.VISIBLE);
			roomswitchlayout.setVisibility(View.GONE);
			break;
		case TYPE_SWITCH:
			rightupdatelayout.setVisibility(View.GONE);
			roomrightgroup.setVisibility(View.GONE);
			roomswitchlayout.setVisibility(View.VISIBLE);
			break;
		case TYPE_ALL:
			rightupdatelayout.setVisibility(View.GONE);
			roomrightgroup.setVisibility(View.GONE);
			roomswitchlayout.setVisibility(View.GONE);
			break;
			
		default:
			break;
		}
	}

}
