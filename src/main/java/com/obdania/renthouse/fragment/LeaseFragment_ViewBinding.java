/*
 * Connects LeaseFragment's annotated fields to the views in its layout and wires its four
 * clickable views to onClick. The constructor looks up each id in source, casts the view to the
 * field's type and assigns it on target. The clickable views also get a DebouncingOnClickListener
 * that forwards to target.onClick, and they are kept in private fields. unbind reverses all of
 * this: it nulls every field, detaches the four listeners and drops target, so it can succeed only
 * once per binding.
 */
package com.obdania.renthouse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.QuickQueryView;
import com.github.mikephil.charting.charts.PieChart;

public class LeaseFragment_ViewBinding<T extends LeaseFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  protected T target;

  /**
   * These four views are held only so that unbind can remove their click listeners.
   */
  private View addBillBtnView;

  private View addBillBtnLayoutView;

  private View payRentViewBtnView;

  private View payRentViewBtnLayoutView;

  @UiThread
  public LeaseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // source or the view has another type. Every listed id must therefore exist in the layout.
    target.defaultTvHint = Utils.findRequiredViewAsType(source, R.id.default_tv_hint, "field 'defaultTvHint'", TextView.class);
    target.defaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'defaultTv'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.defaultIv = Utils.findRequiredViewAsType(source, R.id.default_iv, "field 'defaultIv'", ImageView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.sumMoney = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sumMoney'", TextView.class);
    target.bootom = Utils.findRequiredViewAsType(source, R.id.bootom, "field 'bootom'", LinearLayout.class);
    target.quickQueryView = Utils.findRequiredViewAsType(source, R.id.quick_query_view, "field 'quickQueryView'", QuickQueryView.class);
    target.addBillRedDot = Utils.findRequiredViewAsType(source, R.id.add_bill_red_dot, "field 'addBillRedDot'", TextView.class);
    // For a clickable id, the view is found first and cast afterwards, so the same instance serves
    // both as the field and as the listener host. The description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.add_bill_btn_layout, "field 'addBillBtnLayout' and method 'onClick'");
    target.addBillBtnLayout = Utils.castView(view, R.id.add_bill_btn_layout, "field 'addBillBtnLayout'", RelativeLayout.class);
    addBillBtnLayoutView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to onClick, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payRentRedDot = Utils.findRequiredViewAsType(source, R.id.pay_rent_red_dot, "field 'payRentRedDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_rent_view_btn_layout, "field 'payRentViewBtnLayout' and method 'onClick'");
    target.payRentViewBtnLayout = Utils.castView(view, R.id.pay_rent_view_btn_layout, "field 'payRentViewBtnLayout'", RelativeLayout.class);
    payRentViewBtnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pieCategoryDebtTv = Utils.findRequiredViewAsType(source, R.id.pie_category_debt_tv, "field 'pieCategoryDebtTv'", TextView.class);
    target.pieCategoryCashTv = Utils.findRequiredViewAsType(source, R.id.pie_category_cash_tv, "field 'pieCategoryCashTv'", TextView.class);
    target.pieCategoryTransferTv = Utils.findRequiredViewAsType(source, R.id.pie_category_transfer_tv, "field 'pieCategoryTransferTv'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.leasefragment_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_bill_btn, "field 'addBillBtn' and method 'onClick'");
    target.addBillBtn = Utils.castView(view, R.id.add_bill_btn, "field 'addBillBtn'", TextView.class);
    addBillBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_rent_view_btn, "field 'payRentViewBtn' and method 'onClick'");
    target.payRentViewBtn = Utils.castView(view, R.id.pay_rent_view_btn, "field 'payRentViewBtn'", TextView.class);
    payRentViewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rentCompleteTv = Utils.findRequiredViewAsType(source, R.id.rent_complete_tv, "field 'rentCompleteTv'", TextView.class);
    target.monthSumMoneyLayout = Utils.findRequiredViewAsType(source, R.id.month_sum_money_layout, "field 'monthSumMoneyLayout'", LinearLayout.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", PieChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.defaultTvHint = null;
    target.defaultTv = null;
    target.rightLable = null;
    target.defaultIv = null;
    target.monthTv = null;
    target.sumMoney = null;
    target.bootom = null;
    target.quickQueryView = null;
    target.addBillRedDot = null;
    target.addBillBtnLayout = null;
    target.payRentRedDot = null;
    target.payRentViewBtnLayout = null;
    target.pieCategoryDebtTv = null;
    target.pieCategoryCashTv = null;
    target.pieCategoryTransferTv = null;
    target.defaultLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.addBillBtn = null;
    target.payRentViewBtn = null;
    target.rentCompleteTv = null;
    target.monthSumMoneyLayout = null;
    target.chart1 = null;
    target.chart2 = null;

    // The views are still reachable through these private references after the fields are nulled,
    // which lets their listeners be removed here.
    addBillBtnView.setOnClickListener(null);
    addBillBtnView = null;
    addBillBtnLayoutView.setOnClickListener(null);
    addBillBtnLayoutView = null;
    payRentViewBtnView.setOnClickListener(null);
    payRentViewBtnView = null;
    payRentViewBtnLayoutView.setOnClickListener(null);
    payRentViewBtnLayoutView = null;

    // Dropping target releases the fragment from this binder and arms the check at the top against
    // a repeat call.
    this.target = null;
  }
}
