/*
 * Loads the renewal list for pull-to-refresh and load-more through the renewal model, then passes
 * the parsed RenewBean list and the paging total to the view. Both methods parse BaseBean, check
 * RESULT_SUCCESS and turn an empty list or any failure into a null list, so the view sees null for
 * both empty and failed loads. They differ in how they treat the total. Refresh resets it to 0
 * whenever paging is missing or the request fails, while load-more updates it only when paging is
 * present and otherwise leaves the shown total unchanged.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IRenewView;
import com.obdania.renthouse.mode.Beans.RenewBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.IRenewMode;
import com.obdania.renthouse.mode.RenewModImpl;

import java.util.List;

/**
 * 续租表
 */
public class RenewPresenter extends BasePresenter<IRenewView> {
    private IRenewMode renewMode;
    public RenewPresenter(Context context, IRenewView iView) {
        super(context, iView);
        renewMode = new RenewModImpl();
    }

    /**
     * 下拉刷新获得列表
     * @param mode
     * @param unitId
     * @param expire
     * @param index
     */
    public void getRenewApplyRefreshDates(String mode, int unitId, String expire, int index) {
        // The model call receives mode, unitId, expire and index unchanged.
        renewMode.getRenewApplyRefreshDates(mode, unitId, expire, index, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try{
                    final BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            /**
                             * 这里可以设置分页信息
                             */
                            PagingBean pagingBean = baseBean.getPaging();
                            if(pagingBean!=null){
                                // The total comes from the paging block, not from the list size,
                                // so it is the server's count and not the number of rows in this
                                // page.
                                iView.setSubtitleTitleRbtnTotal(pagingBean.getTotal());
                            }else{
                                // When paging is missing, a refresh shows a total of 0.
                                iView.setSubtitleTitleRbtnTotal(0);
                            }
                            List<RenewBean> renewBeanList = JSON.parseArray(baseBean.getResult(), RenewBean.class);
                            // An empty list is mapped to null, so setRefreshDates(null) means
                            // either no rows or a failure.
                            if (renewBeanList != null && renewBeanList.size()>0) {
                                iView.setRefreshDates(renewBeanList);
                            } else {
                                iView.setRefreshDates(null);
                            }
                        } else {
                            // A non-success status clears both the total and the list; status 102
                            // gets no special handling here.
                            iView.setSubtitleTitleRbtnTotal(0);
                            iView.setRefreshDates(null);
                        }
                    } else {
                        iView.setSubtitleTitleRbtnTotal(0);
                        iView.setRefreshDates(null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Only the list is reset here, so the total keeps the last value set, which
                    // may be the one set just before the exception.
                    iView.setRefreshDates(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A transport failure resets the total as well as the list, the same as a
                // non-success status.
                iView.setSubtitleTitleRbtnTotal(0);
                iView.setRefreshDates(null);
            }
        });
    }

    /**
     * 上拉加载更多
     * @param mode
     * @param unitId
     * @param expire
     * @param index
     */
    public void getRenewApplyLoadMoreDates(String mode, int unitId, String expire, int index){
        // Load-more calls the same model method as refresh; index is passed through as the caller
        // gives it.
        renewMode.getRenewApplyRefreshDates(mode, unitId, expire, index, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try{
                    final BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            /**
                             * 这里可以设置分页信息
                             */
                            PagingBean pagingBean = baseBean.getPaging();
                            if(pagingBean!=null){
                                // There is no else branch, so a page without paging keeps the
                                // total shown from earlier loads.
                                iView.setSubtitleTitleRbtnTotal(pagingBean.getTotal());
                            }
                            List<RenewBean> renewBeanList = JSON.parseArray(baseBean.getResult(), RenewBean.class);
                            if (renewBeanList != null && renewBeanList.size()>0) {
                                // An empty page is mapped to null, the same value used for errors.
                                iView.setLoadMoreDates(renewBeanList);
                            } else {
                                iView.setLoadMoreDates(null);
                            }
                        } else {
                            // A non-success status leaves the total untouched and only clears the
                            // load-more list.
                            iView.setLoadMoreDates(null);
                        }
                    } else {
                        iView.setLoadMoreDates(null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    iView.setLoadMoreDates(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A transport failure also gives null, so the view gets one value for no rows, an
                // error status and a failed request.
                iView.setLoadMoreDates(null);
            }
        });
    }





    @Override
    public void release() {

    }
}
