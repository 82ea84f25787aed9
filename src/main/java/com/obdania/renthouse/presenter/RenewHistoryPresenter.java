/*
 * Fills the renewal history list on pull-to-refresh and on load-more. Both methods pass their
 * arguments unchanged to the renewal model's list request. Each takes result from the BaseBean
 * response, parses it as a RenewBean list and hands it to the view's setRenewHistoryRefreshDates.
 * Status is not checked and failures are ignored, so after a failed request the view receives
 * nothing.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.iview.IRenewHistoryView;
import com.obdania.renthouse.mode.Beans.RenewBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.IRenewMode;
import com.obdania.renthouse.mode.RenewModImpl;

import java.util.List;

/**
 * 续约历史表
 */
public class RenewHistoryPresenter extends BasePresenter<IRenewHistoryView>{

    private IRenewMode renewMode;
    public RenewHistoryPresenter(Context context,IRenewHistoryView iRenewHistoryView){
        super(context, iRenewHistoryView);
        renewMode = new RenewModImpl();
    }

    /**
     * 下拉刷新
     * @param mode
     * @param unitId
     * @param expire
     * @param index
     */
    public void getRenewHistoryRefreshDates(String mode, int unitId, String expire, int index){
        // The response is unwrapped from BaseBean, as in RenewPresenter.
        renewMode.getRenewApplyRefreshDates(mode, unitId, expire, index, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // Only the result field of BaseBean is read; status and paging are ignored, so a
                // list is parsed whatever the status is.
                List<RenewBean> renewBeanList = JSON.parseArray(JSON.parseObject(object.toString(), BaseBean.class).getResult(), RenewBean.class);
                iView.setRenewHistoryRefreshDates(renewBeanList);
            }

            // A transport failure makes no view call, so the view keeps its current list.
            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * 加载更多
     * @param mode
     * @param unitId
     * @param expire
     * @param index
     */
    public void getRenewHistoryLoadMoreDates(String mode, int unitId, String expire, int index){
        // Uses the same model call and the same view callback as getRenewHistoryRefreshDates, so
        // the two differ only in the arguments the caller passes.
        renewMode.getRenewApplyRefreshDates(mode, unitId, expire, index, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                List<RenewBean> renewBeanList = JSON.parseArray(JSON.parseObject(object.toString(), BaseBean.class).getResult(), RenewBean.class);
                iView.setRenewHistoryRefreshDates(renewBeanList);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }



    @Override
    public void release() {

    }
}
