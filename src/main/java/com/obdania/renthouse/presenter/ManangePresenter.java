/*
 * Builds pages of ManangeBean rows for the dispose view without calling the mode. Refresh yields
 * ids 0 to 9 through setRefreshDates, and load-more yields ids 10 to 19 through setLoadMoreDates.
 * Each bean carries the caller's state and a submit time formatted from the current clock.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.code19.library.DateUtils;
import com.obdania.renthouse.iview.IDisposeFragmentView;
import com.obdania.renthouse.mode.Beans.ManangeBean;
import com.obdania.renthouse.mode.IManangeMode;
import com.obdania.renthouse.mode.ManangeModeImpl;

import java.util.ArrayList;
import java.util.List;

public class ManangePresenter extends BasePresenter<IDisposeFragmentView> {
    private IManangeMode manangeMode=new ManangeModeImpl();
    public ManangePresenter(Context context, IDisposeFragmentView iView) {
        super(context, iView);
    }

    public void  getManangeRefreshDates(String phone,int state){
        List<ManangeBean>list=new ArrayList<>();
        for (int i=0;i<10;i++){
            ManangeBean manangeBean=new ManangeBean();
            manangeBean.setId(i);
            // Every row gets the same state that was passed in, so one page only ever holds a
            // single state.
            manangeBean.setState(state);
            // The clock is read separately for each bean as it is built.
            manangeBean.setSubmitTime(DateUtils.formatDataTime(System.currentTimeMillis()));
            manangeBean.setTenantName("毛毛1");
            manangeBean.setTenanPhone("13000000000");
            // The room address embeds the loop index; for example, i=3 gives 一单元3房.
            manangeBean.setRoomAddress("一单元"+i+"房");
            list.add(manangeBean);
        }
        iView.setRefreshDates(list);
    }
    public void getManangeLoadMoreDates(String phone,int state){
        List<ManangeBean>list=new ArrayList<>();
        // Starts at 10, where refresh stopped, so ids on the two pages do not overlap.
        for (int i=10;i<20;i++){
            ManangeBean manangeBean=new ManangeBean();
            manangeBean.setId(i);
            manangeBean.setState(state);
            manangeBean.setSubmitTime(DateUtils.formatDataTime(System.currentTimeMillis()));
            manangeBean.setTenantName("毛毛1");
            manangeBean.setTenanPhone("13000000000");
            manangeBean.setRoomAddress("一单元"+i+"房");
            list.add(manangeBean);
        }
        iView.setLoadMoreDates(list);
    }

    @Override
    public void release() {

    }
}
