/*
 * Fetches pages of checkout records for a list screen, with one method for a refresh and one for
 * loading more. Both call the same exitRoomMode.getExitRoomRefreshDates request with state, unitId
 * and page index. They differ only in which view method receives the list, which lets the view
 * either replace or extend what it shows. On success, the paging total goes first to
 * setSubtitleTitleRbtnTotal, followed by the parsed RoomBean list. A failed request, an empty
 * list, a non-success status or a parse exception delivers null in place of a list.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IExitRoomView;
import com.obdania.renthouse.mode.Beans.RoomBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.ExitRoomModeImpl;
import com.obdania.renthouse.mode.IExitRoomMode;

import java.util.List;

public class ExitRoomPresenter extends BasePresenter<IExitRoomView> {

    private IExitRoomMode exitRoomMode=new ExitRoomModeImpl();

    public ExitRoomPresenter(Context context, IExitRoomView iView) {
        super(context, iView);
    }

    /**得到退租记录刷新数据*/
    public void getExitRoomRefreshDates( final int state, int unitId, int index){
        // index selects the page. The caller decides which index stands for the first page.
        exitRoomMode.getExitRoomRefreshDates(state, unitId, index, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBeaan = null;

                try {
                    baseBeaan = JSON.parseObject(o.toString(), BaseBean.class);

                    if (baseBeaan != null) {
                        if (baseBeaan.getStatus() == AppConfig.RESULT_SUCCESS) {
                            PagingBean pagingBean = baseBeaan.getPaging();
                            if (pagingBean != null) {
                                // The total is set before the list and falls back to 0 when the
                                // response has no paging block.
                                iView.setSubtitleTitleRbtnTotal(pagingBean.getTotal());
                            }else{
                                iView.setSubtitleTitleRbtnTotal(0);
                            }
                            List<RoomBean> roomBeanList = JSON.parseArray(baseBeaan.getResult(), RoomBean.class);
                            // An empty array is turned into null, so the view sees the same value
                            // for no rows whether the page was empty or the request failed.
                            if (roomBeanList != null && roomBeanList.size() > 0) {
                                iView.setExitRoomRefreshDates(roomBeanList);
                            } else {
                                iView.setExitRoomRefreshDates(null);
                            }
                        } else {
                            // A non-success status sends null and leaves the subtitle total
                            // untouched.
                            iView.setExitRoomRefreshDates(null);
                        }


                    } else {
                        iView.setExitRoomRefreshDates(null);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    iView.setExitRoomRefreshDates(null);
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setExitRoomRefreshDates(null);
            }

        });
    }

    /**  加载更多*/
    public void getExitRoomLoadMoreDates(final int state,  int unitId, int index) {
        // This is the same request as the refresh path. Only the receiving view method differs, so
        // a further page reaches setExitRoomLoadMoreDates and the view decides how to merge it.
        exitRoomMode.getExitRoomRefreshDates(state, unitId, index, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBeaan = null;
                try {
                    baseBeaan = JSON.parseObject(o.toString(), BaseBean.class);
                    if (baseBeaan != null) {
                        if (baseBeaan.getStatus() == AppConfig.RESULT_SUCCESS) {
                            PagingBean pagingBean = baseBeaan.getPaging();
                            if (pagingBean != null) {
                                // Each loaded page also rewrites the subtitle total from that
                                // page's paging block, or sets it to 0 when the block is absent.
                                iView.setSubtitleTitleRbtnTotal(pagingBean.getTotal());
                            }else{
                                iView.setSubtitleTitleRbtnTotal(0);
                            }
                            List<RoomBean> roomBeanList = JSON.parseArray(baseBeaan.getResult(), RoomBean.class);
                            if (roomBeanList != null && roomBeanList.size() > 0) {
                                iView.setExitRoomLoadMoreDates(roomBeanList);
                            } else {
                                iView.setExitRoomLoadMoreDates(null);
                            }
                        } else {
                            iView.setExitRoomLoadMoreDates(null);
                        }


                    } else {
                        iView.setExitRoomLoadMoreDates(null);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    iView.setExitRoomLoadMoreDates(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A transport failure does not touch the total; only null reaches the view.
                iView.setExitRoomLoadMoreDates(null);
            }
        });
    }

    @Override
    public void release() {

    }
}
