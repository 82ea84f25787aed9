/*
 * Passes the context and view to BasePresenter and does nothing else. It issues no requests, and
 * release is empty.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.obdania.renthouse.iview.ICommunityInfoActivityView;

public class CommunityInfoActivityPresenter extends BasePresenter<ICommunityInfoActivityView> {

    public CommunityInfoActivityPresenter(Context context, ICommunityInfoActivityView iView) {
        super(context, iView);
    }

    @Override
    public void release() {

    }
}
