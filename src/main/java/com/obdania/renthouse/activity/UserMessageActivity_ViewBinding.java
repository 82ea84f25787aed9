/*
 * Binds the message-list screen's toolbar, labels, drag-select list, load-more text, swipe-to-load
 * container, select-all checkbox, bottom bar and its two actions to fields of the activity. Only
 * delete and mark get click listeners, and both route to the activity's onClick. unbind nulls all
 * ten fields and detaches both listeners. It then marks the binding cleared so that a second call
 * throws.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.renthouse.R;

public class UserMessageActivity_ViewBinding<T extends UserMessageActivity> implements Unbinder {
  protected T target;

  /**
   * References to the two clickable views, kept so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewDelete;
  private View viewMark;

  @UiThread
  public UserMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.user_message_toolbar, "field 'toolbar'", Toolbar.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    // The list must be a DragSelectRecyclerView, because a plain RecyclerView with this id would
    // fail the type check.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", DragSelectRecyclerView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.selectAllCheckbox = Utils.findRequiredViewAsType(source, R.id.select_all_checkbox, "field 'selectAllCheckbox'", CheckBox.class);
    // delete and mark are the only views here with click handling; both share the activity's
    // onClick.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark, "field 'mark' and method 'onClick'");
    target.mark = Utils.castView(view, R.id.mark, "field 'mark'", TextView.class);
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a RelativeLayout, so the layout's view with this id must be that type or a
    // subclass.
    target.bootomLinearlayout = Utils.findRequiredViewAsType(source, R.id.bootom_linearlayout, "field 'bootomLinearlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rightLable = null;
    target.swipeTarget = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
    target.selectAllCheckbox = null;
    target.delete = null;
    target.mark = null;
    target.bootomLinearlayout = null;

    // Listeners are removed before the references are dropped, so the views stop referencing the
    // activity through them.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewMark.setOnClickListener(null);
    viewMark = null;

    this.target = null;
  }
}
