/*
 * Refreshes two parts of the rent screen from the server: community status through the
 * property-management model and contract status through the rent-fragment model. Each method
 * parses BaseBean, and on RESULT_SUCCESS parses result as a UserRentStateBean and passes it to its
 * own view method. Status 102 shows the login_expired message and restarts login through the
 * application instance rather than the presenter's context. Other statuses, a null response and
 * transport failures make no view call.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IRentFragmentView;
import com.obdania.renthouse.mode.Beans.UserRentStateBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.IRentFfagmentMode;
import com.obdania.renthouse.mode.PropertyManagementMode;
import com.obdania.renthouse.mode.PropertyManagementModeImpl;
import com.obdania.renthouse.mode.RentFfagmentModeImpl;
import com.obdania.renthouse.utils.AppRentUtils;

public class RentFagmentPresenter extends BasePresenter<IRentFragmentView> {
    /**
     * Model that serves getUpdateItemState.
     */
    private IRentFfagmentMode rentFfagmentMode;
    /**
     * Model that serves getCommunityStatus.
     */
    private PropertyManagementMode propertyManagementMode;

    public RentFagmentPresenter(Context context, IRentFragmentView iView) {
        super(context, iView);
        rentFfagmentMode = new RentFfagmentModeImpl();
        propertyManagementMode = new PropertyManagementModeImpl();
    }

    /**
     * 获取社区状态并更新 View 数据
     *
     * @param communityId
     *            社区Id
     * @param unitId
     *            单元Id
     */
    public void getCommunityStatus(int communityId,int unitId){
        propertyManagementMode.getCommunityStatus(communityId,unitId,new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // There is no try/catch here, so a parse exception is not turned into a view call
                // as it is in the renewal presenters.
                BaseBean baseBean= JSON.parseObject(object.toString(),BaseBean.class);
                if(baseBean!=null){
                    if(baseBean.getStatus()==AppConfig.RESULT_SUCCESS){
                        UserRentStateBean item=JSON.parseObject(baseBean.getResult(),UserRentStateBean.class);
                        // The parsed item is passed on without a null check.
                        iView.updateCommunityStatus(item);
                    }else if(baseBean.getStatus()==102){
                        Toast.makeText(RentHouseApplication.getInstance(), RentHouseApplication.getInstance().getString(R.string.login_expired), Toast.LENGTH_SHORT).show();
                        // Both the message and the restart use the application instance, so they
                        // do not depend on the presenter's own context.
                        AppRentUtils.restartLogin(RentHouseApplication.getInstance().getBaseContext());
                    }
                }
            }

            // Failures make no view call, so the screen keeps its current community status.
            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * 获取合同状态并更新 Item View 数据
     *
     * @param communityId
     *            社区Id
     * @param unitId
     *            单元Id
     */
    public void getUpdateItemState(int communityId,int unitId){
        // Same flow as getCommunityStatus, but the status comes from rentFfagmentMode and goes to
        // updateItemState.
        rentFfagmentMode.getContractStatus(communityId,unitId,new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean=JSON.parseObject(object.toString(),BaseBean.class);
                if(baseBean!=null){
                    if(baseBean.getStatus()==AppConfig.RESULT_SUCCESS){
                        UserRentStateBean item=JSON.parseObject(baseBean.getResult(),UserRentStateBean.class);
                        iView.updateItemState(item);
                    }else if(baseBean.getStatus()==102){
                        Toast.makeText(RentHouseApplication.getInstance(), RentHouseApplication.getInstance().getString(R.string.login_expired), Toast.LENGTH_SHORT).show();
                        // A 102 on this request also shows the expiry message and restarts login.
                        AppRentUtils.restartLogin(RentHouseApplication.getInstance().getBaseContext());
                    }
                }
            }

            // A transport failure makes no view call, so the item keeps its current state.
            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    @Override
    public void release() {

    }
}
