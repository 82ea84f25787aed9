/*
 * Inflates a labelled row whose right side is either a text, an edit box or a photo with an arrow,
 * and switches between them by mode. initView inflates the row, caches the children and starts in
 * text mode. setMode then decides which of the three right-hand views is visible. Callers fill
 * content through the getters.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

public class UserLableItemView extends LinearLayout{
	
	
	private Context mContext;
	/**
	 * These mode codes are instance fields, not static, so callers need an instance to read them
	 * before passing one to setMode.
	 */
	public final int RIGHT_IMAGEVIEW_MODE = 1010;
	public final int RIGHIT_TEXTVIEW_MODE = 1011;
	public final int RIGHIT_EDITVIEW_MODE = 1012;
	private int mode = RIGHIT_TEXTVIEW_MODE;
	
	private EditText rightet;
	private View userlablebootomline;
	private LinearLayout headviewlayout;
	private ImageView photo;
	private ImageView photoarrow;
	private TextView righttv;
	private TextView lefttv;
	
	public EditText getRightet() {
		return rightet;
	}
	
	public View getUserlablebootomline() {
		return userlablebootomline;
	}
	
	public ImageView getPhoto() {
		return photo;
	}
	public ImageView getPhotoarrow() {
		return photoarrow;
	}
	
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		// The new mode is stored before the views change. An unknown value is still stored but
		// leaves visibility untouched. For example, setMode(1012) shows only the edit box and
		// hides the text and photo layout.
		this.mode = mode;
		if (mode == RIGHIT_TEXTVIEW_MODE) {
			headviewlayout.setVisibility(View.GONE);
			rightet.setVisibility(View.GONE);
			righttv.setVisibility(View.VISIBLE);
		} else if (mode == RIGHT_IMAGEVIEW_MODE) {
			righttv.setVisibility(View.GONE);
			rightet.setVisibility(View.GONE);
			headviewlayout.setVisibility(View.VISIBLE);
		} else if (mode == RIGHIT_EDITVIEW_MODE) {
			righttv.setVisibility(View.GONE);
			rightet.setVisibility(View.VISIBLE);
			headviewlayout.setVisibility(View.GONE);
		}
	}
	
	public TextView getLefttv() {
		return lefttv;
	}
	
	public TextView getRighttv() {
		return righttv;
	}
	
	public UserLableItemView(Context context) {
		super(context);
		mContext = context;
		initView();
	}
	public UserLableItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}
	public UserLableItemView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}
	private void initView(){
		View view = LayoutInflater.from(mContext).inflate(R.layout.user_lable_item_view, this);
		rightet = (EditText) view.findViewById(R.id.right_et);
		userlablebootomline = view.findViewById(R.id.user_lable_bootom_line);
		headviewlayout = (LinearLayout) view.findViewById(R.id.head_view_layout);
		photoarrow = (ImageView) view.findViewById(R.id.photo_arrow);
		photo = (ImageView) view.findViewById(R.id.photo);
		righttv = (TextView) view.findViewById(R.id.right_tv);
		lefttv = (TextView) view.findViewById(R.id.left_tv);
		// Text mode hides the edit box and photo layout, so a freshly built row shows only the
		// left and right texts.
		setMode(RIGHIT_TEXTVIEW_MODE);
	}
	
}
