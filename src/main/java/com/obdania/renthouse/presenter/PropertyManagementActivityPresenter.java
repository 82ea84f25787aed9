/*
 * Connects an IPropertyManagementActivityView and its context to BasePresenter, and adds no
 * requests or state of its own.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.obdania.renthouse.iview.IPropertyManagementActivityView;

public class PropertyManagementActivityPresenter extends BasePresenter<IPropertyManagementActivityView> {
    public PropertyManagementActivityPresenter(Context context, IPropertyManagementActivityView iView) {
        super(context, iView);
    }

    @Override
    public void release() {

    }
}
