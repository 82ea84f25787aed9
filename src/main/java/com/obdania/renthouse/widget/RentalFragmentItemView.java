/*
 * A list-item style view that inflates rental_fragment_item_view_layout and exposes a title, two
 * hint texts, an icon and a count badge, each filled through a setter that checks its view for
 * null.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

public class RentalFragmentItemView extends LinearLayout {

  private TextView itemhinttwo,itemhintone,itemtitle,dottv;
  private ImageView imageviewicon;

  public RentalFragmentItemView(Context context) {
    super(context);

    initView(context);
  }

  public RentalFragmentItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public RentalFragmentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    final View view = LayoutInflater.from(context).inflate(R.layout.rental_fragment_item_view_layout, this);
    itemhinttwo = (TextView) view.findViewById(R.id.item_hint_two);
    itemhintone = (TextView) view.findViewById(R.id.item_hint_one);
    itemtitle = (TextView) view.findViewById(R.id.item_title);
    dottv = (TextView) view.findViewById(R.id.dot_tv);
    // The badge starts hidden. INVISIBLE keeps its space in the layout, unlike GONE, so showing it
    // later does not shift the neighbouring views.
    dottv.setVisibility(INVISIBLE);
    imageviewicon = (ImageView) view.findViewById(R.id.image_view_icon);
  }

  /**
   * A null or empty value hides the badge again. Any other string, including "0", is shown as it
   * is.
   */
  public void setDotNum(String numum){
    if(this.dottv!=null){
      if(!TextUtils.isEmpty(numum)){
        dottv.setVisibility(VISIBLE);
        dottv.setText(numum);
      }else{
        dottv.setVisibility(INVISIBLE);
      }


    }
  }

  public void setTitle(String title){
    if(this.itemtitle!=null){
      itemtitle.setText(title);
    }
  }
  /**
   * The int overloads of the text setters take string resource ids.
   */
  public void setTitle(int title){
    if(this.itemtitle!=null){
      itemtitle.setText(title);
    }
  }

  public void setHintTwo(int title){
    if(this.itemhinttwo!=null){
      itemhinttwo.setText(title);
    }
  }
  public void setHintTwo(String title){
    if(this.itemhinttwo!=null){
      itemhinttwo.setText(title);
    }
  }

  public void setHintOne(int title){
    if(this.itemhintone!=null){
      itemhintone.setText(title);
    }
  }
  public void setHintOne(String title){
    if(this.itemhintone!=null){
      itemhintone.setText(title);
    }
  }

  public void setImage(int resid){
    if(this.imageviewicon!=null){
      imageviewicon.setImageResource(resid);
    }
  }

  /**
   * Changes the badge background whether or not the badge is currently visible.
   */
  public void setImageDotBg(int resid){
    if(this.dottv!=null){
      dottv.setBackgroundResource(resid);
    }
  }
}
