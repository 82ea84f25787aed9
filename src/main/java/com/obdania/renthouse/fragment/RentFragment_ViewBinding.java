/*
 * Connects RentFragment's view fields to an inflated layout and routes clicks on call_phone and
 * operation_layout to the fragment's onClick. The constructor looks up every id in source, and any
 * missing view or wrong type makes Utils throw. unbind reverses this: it nulls every field,
 * removes both click listeners and drops target, so a second unbind throws.
 */
package com.obdania.renthouse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.QuickQueryView;
import com.obdania.renthouse.widget.RentalFragmentItemView;

public class RentFragment_ViewBinding<T extends RentFragment> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the listeners even after the target's fields are nulled.
     */
    private View callPhoneView;
    private View operationLayoutView;

    @UiThread
    public RentFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if the id is missing or the view has another type; the description string names
        // the field in that error.
        target.notRentalItem = Utils.findRequiredViewAsType(source, R.id.not_rental_item, "field 'notRentalItem'", RentalFragmentItemView.class);
        target.rentalItem = Utils.findRequiredViewAsType(source, R.id.rental_item, "field 'rentalItem'", RentalFragmentItemView.class);
        target.exitRoom = Utils.findRequiredViewAsType(source, R.id.exit_room, "field 'exitRoom'", RentalFragmentItemView.class);
        target.manageItem = Utils.findRequiredViewAsType(source, R.id.manage_item, "field 'manageItem'", RentalFragmentItemView.class);
        target.kefuPhone = Utils.findRequiredViewAsType(source, R.id.kefu_phone, "field 'kefuPhone'", TextView.class);
        View view;
        // Views that also have a click handler are found as a plain View first, then cast, so the
        // same View can receive the listener and be stored for unbind.
        view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onClick'");
        target.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", ImageView.class);
        callPhoneView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.operation_layout, "field 'operationLayout' and method 'onClick'");
        target.operationLayout = Utils.castView(view, R.id.operation_layout, "field 'operationLayout'", RelativeLayout.class);
        operationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.rentfragment_toolbar, "field 'toolbar'", Toolbar.class);
        target.quickQueryView = Utils.findRequiredViewAsType(source, R.id.quick_query_view, "field 'quickQueryView'", QuickQueryView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.notRentalItem = null;
        target.rentalItem = null;
        target.exitRoom = null;
        target.manageItem = null;
        target.kefuPhone = null;
        target.callPhone = null;
        target.operationLayout = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.quickQueryView = null;

        // Removing the listeners stops these views from holding the anonymous listeners that refer
        // to target.
        callPhoneView.setOnClickListener(null);
        callPhoneView = null;
        operationLayoutView.setOnClickListener(null);
        operationLayoutView = null;

        this.target = null;
    }
}
