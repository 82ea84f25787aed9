/*
 * Lists one month's bills for the selected unit and lets the landlord confirm rent receipt and
 * lock or unlock a tenant's door. The launch label sets the title and the millisecond range
 * startTime to endTime. Picking a unit in the quick query view stores mUnitId and starts a
 * refresh. onRefresh and onLoadMore ask BillPresenter for pages through getPaidBillRefreshDates
 * and getPaidBillLoadMoreDates in ascending order. The presenter answers in setRefreshDates, which
 * rebuilds the adapter, and in setLoadMoreDates, which appends to it. Confirm and door actions
 * each pass through a dialog and then a presenter call whose success changes the row.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IBillView;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.CommunityBean;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.ContractUser;
import com.obdania.renthouse.mode.Beans.NotSendBillBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.presenter.BillPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.CommonDialog;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.QuickQueryView;
import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;
import com.socks.library.KLog;

import java.util.List;

/**
 * 租金预览收租
 */

public class RentPreviewMonthlyBillsActivity extends ToolbarBaseActivity<BillPresenter> implements IBillView,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra key for the month label that initPresenter reads.
     */
    public final static String LableKey = "LableKey";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.renpreviw_toolbar)
    Toolbar toolbar;
    @BindView(R.id.renew_query_view)
    QuickQueryView renewQueryView;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView;
    /**
     * Millisecond bounds of the queried month. The value 0 means not yet parsed, and onRefresh and
     * onLoadMore send no request while either bound is 0.
     */
    long startTime = 0;
    long endTime = 0;
    //左边单元ID
    int mUnitId =0;
    /**
     * Null until a refresh returns at least one bill, and null again after any empty refresh;
     * onLoadMore uses its size as the next page offset.
     */
    protected Adapter<BillBean> adapter;


    @Override
    protected int getLayoutResId() {
        return R.layout.rent_preview_monthly_bills_activity;
    }

    /**
     * The label must hold a hyphen followed by a numeric month, because initPresenter splits it on
     * "-" and appends "-01" to it.
     */
    public static void toRentPreviewMonthlyBillsActivity(Context context,String lable) {
        Intent intent = new Intent(context,RentPreviewMonthlyBillsActivity.class);
        intent.putExtra(LableKey,lable);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        if(getIntent()!=null){
              String date = getIntent().getStringExtra(LableKey);
            String[] s = date.split("-");
            // Index 1 is the month part of the label. Integer.parseInt drops a leading zero, so a
            // label ending in "-07" gives the title "7月收租".
            initToolBarAsHome(Integer.parseInt(s[1])+"月收租",toolbar,toolbarTitle);
            // startTime is the first day of the labelled month; endTime is
            // RentDateUtils.getDateBeforeMonth applied to that same day with 1. If a
            // NumberFormatException is caught, the bounds not yet set stay 0, and that blocks
            // refresh and load-more.
            try {
                String start=date+"-01";
                startTime =RentDateUtils.getStringToDate(start).getTime();
                endTime =RentDateUtils.getStringToDate(RentDateUtils.getDateBeforeMonth(start,1)).getTime();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }else{
             finish();
        }
         // The activity is passed for both constructor arguments; as the IBillView it receives
         // setRefreshDates and setLoadMoreDates.
         presenter = new BillPresenter(this,this);
         presenter.init();
    }

    @Override
    public void initView() {
        // The empty view starts visible and stays shown until a refresh returns rows.
        emptyOrErrorView.setMode(EmptyOrErrorView.DISPLAY_MODE);
        emptyOrErrorView.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

     /**
      * The selection listener is installed again on every resume. Choosing a unit stores its id
      * and posts setRefreshing(true) to the layout's message queue, which starts a refresh that
      * reaches onRefresh with the new mUnitId.
      */
     @Override
     protected void onResume() {
         super.onResume();
         initActivityQuickQueryView(renewQueryView, new QuickQueryView.SelectListener() {
             @Override
             public void selectClick(int communityId, int unitId) {
                 mUnitId = unitId;
                 swipeToLoadLayout.post(new Runnable() {
                     @Override
                     public void run() {
                         swipeToLoadLayout.setRefreshing(true);
                     }
                 });
             }
         });

     }


    /**
     * 页面不刷新
     */
    @Override
    public void onPause() {
        // Stops any running refresh or load-more indicator, so the layout is not left spinning
        // when the screen comes back.
        super.onPause();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    /**
     * This IBillView callback and the ones below it, plus the status-bar hook, have empty bodies;
     * this screen acts on bill lists only through setRefreshDates and setLoadMoreDates.
     */
    @Override
    public void setTotalTvCount(int num) {

    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void setNotSendRefreshDates(final List<NotSendBillBean> roomBeanList) {

    }

    @Override
    public void setNotSendLoadMoreDates(List<NotSendBillBean> roomBeanList) {

    }

    @Override
    public void setResult(int code, String msg) {

    }

    @Override
    public void setPressPayment(int code, String msg) {

    }

    /**
     * Requests the next page at offset adapter.getSize(), so with 20 rows shown the request starts
     * at 20. With the unit or range unset, no request is sent. With a null adapter there is
     * nothing to continue, so the indicator is stopped at once.
     */
    @Override
    public void onLoadMore() {
        if(mUnitId>=0)
        if(startTime>0)
            if(endTime>0)
        if(adapter!=null){
            presenter.getPaidBillLoadMoreDates(mUnitId,"",adapter.getSize(),AppConfig.pageSize,startTime,endTime,"ASC");
        }else{
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    /**
     * Starts at offset 0 with the same unit, empty string, page size, range and order that
     * onLoadMore sends, so the two calls page through one list.
     */
    @Override
    public void onRefresh() {
        if(mUnitId>=0)
            if(startTime>0)
                if(endTime>0)
                    presenter.getPaidBillRefreshDates(mUnitId,"",0,AppConfig.pageSize,startTime,endTime,"ASC");
    }

    @Override
    public void setRefreshDates(List<BillBean> roomBeanList) {
        // A non-empty result replaces the whole adapter. A null or empty result detaches any previous
        // adapter and shows the empty view on top of the list.
        if(roomBeanList!=null&&roomBeanList.size()>0){
            // Each row reads the bill's contract, its house and unit, and its tenant. getContract,
            // getHouse and getbUser are used without null checks, so every bill in the list must
            // carry them.
            adapter = new Adapter<BillBean>(mActivity, roomBeanList, new int[]{R.layout.unpaid_bill_fragment_layout_item}) {

                @Override
                protected void convert(AdapterHelper helper, final BillBean item) {
                    final ContractBean contractBean = item.getContract();
                    RoomHouseBaen roomHouseBaen = contractBean.getHouse();
                    Units units = roomHouseBaen.getUnit();
                    // Shows the community name followed by the unit name, or the unit name alone
                    // when the community name is missing. INVISIBLE rather than GONE keeps the
                    // row's layout when there is no unit name.
                    if (units != null && !TextUtils.isEmpty(units.getName())) {
                        helper.getView(R.id.units_name).setVisibility(View.VISIBLE);
                        CommunityBean communityBean = units.getCommunity();
                        if (communityBean != null && !TextUtils.isEmpty(communityBean.getName())) {
                            helper.setText(R.id.units_name, communityBean.getName()+units.getName());
                        } else {
                            helper.setText(R.id.units_name, units.getName());
                        }

                    } else {
                        helper.getView(R.id.units_name).setVisibility(View.INVISIBLE);
                    }
                    final ContractUser contractUser = contractBean.getbUser();
                    // This room label also titles both confirmation dialogs for the row.
                    final String buildingnum = roomHouseBaen.getName() + "房";
                    helper.setText(R.id.building_num, buildingnum);
                    helper.setText(R.id.name, contractUser.getFullname());
                    helper.getView(R.id.call_phone_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRentUtils.callPhone(mActivity, contractUser.getMobile());

                        }
                    });
                    helper.setText(R.id.rent_money, decimalFormat.format(item.getCostTotal()));
                    // A channel of 1 reads as transfer and any other value as cash, the same split
                    // that onClickOkRent uses in its message.
                    helper.setText(R.id.delivery_mode, item.getTransferChannel() == 1 ? "转账交租" : "现金交租");
                    helper.setTextColor(R.id.delivery_mode, item.getState() == 4 ? mActivity.getResources().getColor(R.color.color_6fba2c) : mActivity.getResources().getColor(R.color.color_909090));
                    // State 4 counts as confirmed: green label, pressed icon and no confirm
                    // action. A view reused from an unpaid row keeps its click listener, and
                    // clearing clickable stops that listener from firing.
                    if (item.getState() == 4) {
                        helper.setImageResource(R.id.ok_rent, R.drawable.ok_rent_icon_press);
                        helper.getView(R.id.ok_rent).setClickable(false);
                    } else {
                        helper.setImageResource(R.id.ok_rent, R.drawable.ok_rent_icon);
                        KLog.d("dlh","---->item--getBillId--"+item.getBillId());
                        helper.getView(R.id.ok_rent).setClickable(true);
                        helper.getView(R.id.ok_rent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    onClickOkRent(buildingnum,item);
                            }
                        });
                    }
                    // The icon reflects the contract's current lock flag, where locked == 1
                    // selects the lock icon.
                    helper.setImageResource(R.id.open_door, contractBean.getLocked() == 1 ? R.drawable.lock_door_icon : R.drawable.open_door_icon);
                    // The door button shows for any contract with locked != 0, so it can be
                    // unlocked. It also shows for an unconfirmed bill for which check(item) is
                    // true, so the door can be locked. A confirmed bill with locked 0 hides it.
                    helper.getView(R.id.open_door).setVisibility((item.getState() != 4 && check(item)) || contractBean.getLocked() != 0 ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.open_door).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final CommonDialog commonDialog = new CommonDialog(mActivity, R.style.ActivityDialogStyle);
                            commonDialog.setCommonDialogTitle(R.string.hint);
                            commonDialog.setMsgtitle(buildingnum);
                            commonDialog.setMsgcontext(contractBean.getLocked() == 1 ? "确认收到房租解锁门禁吗？" : "确认锁定门禁吗？");
                            commonDialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClickListener(View v) {
                                    commonDialog.dismiss();
                                    // The third argument is the requested state, the inverse of
                                    // the current one: 0 when locked == 1, otherwise 1.
                                    presenter.openOrLockDoor(item.getContract().getContractId(), 0, contractBean.getLocked() == 1 ? 0 : 1, new CallBackListener() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            BaseBean baseBean = (BaseBean) object;
                                            if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                // The toast is chosen before setLocked flips the
                                                // local flag, so it names the action just done;
                                                // swapping the two lines would report the opposite.
                                                toastShow(contractBean.getLocked() == 1 ? "解锁门禁成功" : "锁定门禁成功");
                                                // Flips the cached contract instead of reloading.
                                                // notifyDataSetChanged rebinds the rows, so the
                                                // icon, dialog text and visibility follow the new
                                                // value.
                                                contractBean.setLocked(contractBean.getLocked() == 1 ? 0 : 1);
                                                notifyDataSetChanged();
                                            } else
                                                toastShow(baseBean.getMessage());
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            // On failure the flag is unchanged, so the message
                                            // names the action that was attempted.
                                            toastShow(contractBean.getLocked() == 1 ? "解锁门禁失败" : "锁定门禁失败");
                                        }
                                    });
                                }
                            });
                            commonDialog.show();
                        }
                    });
                }
            };
               swipeTarget.setAdapter(adapter);
               // Item clicks read the bill from the current adapter by position and open the
               // detail screen, passing 2 and that bill.
               swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    BillBean billBean = adapter.getItem(position);
                    DisplayBillDetailsActivity.toDisplayBillDetailsActivity(mActivity, 2, billBean);
                }
            });

            swipeTarget.setVisibility(View.VISIBLE);
            emptyOrErrorView.setVisibility(View.GONE);

        }else{
            adapter = null;
            swipeTarget.setAdapter(null);
            swipeTarget.setVisibility(View.VISIBLE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }
        // Runs for both outcomes, so the pull indicator stops whether rows arrived or not.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Builds a date string from the bill start's year-month and the contract's billing day. It
     * returns true only when RentDateUtils.compareDate gives 1 for today's date against that
     * string.
     */
    private boolean check(BillBean item){

        String billSDate = RentDateUtils.getDD(RentDateUtils.getStringToDate(item.getStartDate()));//账单开始日
        int iBillSDay = Integer.parseInt(billSDate);
        int ciBillDay = item.getContract().getBillingDay();
        String nowsBillsYM=RentDateUtils.getNowYearMonth(RentDateUtils.getStringToDate(item.getStartDate()));
        KLog.d("dlh","nowsBillsYM-->"+nowsBillsYM);
        String billsDate="";
        // Example: a bill starting on day 10 with billing day 15 builds the start month plus
        // "-15". With billing day 3, which is below 10, it builds "-3" and passes that through
        // getDateBeforeMonth with 1. The day is appended as a plain int, so single-digit days get
        // no leading zero.
        if(ciBillDay>=iBillSDay){
            billsDate=nowsBillsYM+"-"+ciBillDay;
            KLog.d("dlh","ciBillDay > iBillSDay-->"+billsDate);
        }else if(ciBillDay<iBillSDay){
            String temp=nowsBillsYM+"-"+ciBillDay;
            billsDate=RentDateUtils.getDateBeforeMonth(temp,1);
        }
        return RentDateUtils.compareDate(RentDateUtils.getDateTime(),billsDate,"yyyy-MM-dd")== 1;
    }
    /**
     * Asks the landlord to check the payment, naming the same channel shown on the row, then sends
     * confirmBillReceive for the bill id. A success status refreshes the list. Any other status
     * shows the server message, and a failed call shows a fixed toast.
     */
    private void onClickOkRent(final String buildingnum, final BillBean item) {
        final CommonDialog commonDialog = new CommonDialog(mActivity, R.style.ActivityDialogStyle);
        commonDialog.setCommonDialogTitle(R.string.hint);
        commonDialog.setMsgtitle(buildingnum);
        String ddeliveryMode;
        if (item.getTransferChannel() == 1)
            ddeliveryMode = "转账";
        else
            ddeliveryMode = "现金";
        commonDialog.setMsgcontext("租客已（" + ddeliveryMode + "）支付房租，\n\n请查实后确认收款。");
        commonDialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
            @Override
            public void OnOkClickListener(View v) {
                commonDialog.dismiss();
                presenter.confirmBillReceive(item.getBillId(), new CallBackListener() {
                    @Override
                    public void onSuccess(Object object) {
                        BaseBean baseBean = (BaseBean) object;
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            toastShow("确认收租成功");
                            // Reloads from the first page so the confirmed row shows its new
                            // state and the load-more offset matches the server list.
                            swipeToLoadLayout.setRefreshing(true);
                        } else
                            toastShow(baseBean.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        toastShow("确认收租失败");
                    }
                });
            }
        });
        commonDialog.show();
    }



    /**
     * Appends only when a first page exists and the reply holds rows; otherwise the list is left
     * as it is. The indicator is stopped either way.
     */
    @Override
    public void setLoadMoreDates(List<BillBean> roomBeanList) {
         if(adapter!=null)
             if(roomBeanList!=null&&roomBeanList.size()>0)
        adapter.addAll(roomBeanList);

        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
