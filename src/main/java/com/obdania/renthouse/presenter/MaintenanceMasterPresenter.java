/*
 * Supplies the maintenance-master list to the view. The refresh call builds the beans locally,
 * without going through the mode, and passes the whole list in one call.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.obdania.renthouse.iview.IMaintenanceMasterActivityView;
import com.obdania.renthouse.mode.Beans.MaintenanceMasterBean;
import com.obdania.renthouse.mode.IMaintenanceMasterMode;
import com.obdania.renthouse.mode.MaintenanceMasterModeImpl;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceMasterPresenter extends BasePresenter<IMaintenanceMasterActivityView> {
    private IMaintenanceMasterMode maintenanceMasterMode=new MaintenanceMasterModeImpl();
    public MaintenanceMasterPresenter(Context context, IMaintenanceMasterActivityView iView) {
        super(context, iView);
    }

    public void getMaintenanceMasterRefreshDates(String phone){
        List<MaintenanceMasterBean>listDates=new ArrayList<>();
        // i runs from 50 to 99, giving fifty beans whose name and phone carry the index. For
        // example, i=50 gives the phone 13000000050.
        for (int i=50;i<100;i++){
            MaintenanceMasterBean bean=new MaintenanceMasterBean();
            bean.setName("王大大师傅 number-->"+i);
            bean.setPhone("130000000"+i);
            listDates.add(bean);
        }
        iView.setRefreshDates(listDates);
    }
    public void getManangeLoadMoreDates(String phone){

    }

    @Override
    public void release() {

    }
}
