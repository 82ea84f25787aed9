/*
 * Shows the rooms that are already rented, laid out as floors of room tiles, and lets the user
 * open one room's details. initPresenter builds the toolbar and a RentNotActivityPresenter with
 * this activity as its view, and initView wires the quick-query picker so each selection asks that
 * presenter for "rental" houses. Results arrive through the view-interface methods:
 * setBuildingNumbers fills a horizontal building strip, setRooms shows a flat list of floors, and
 * setNewRooms shows named groups that each hold floors. In every room grid, a room whose contract
 * end date has passed gets the expired background and label.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.adapter.CustomAdapter;
import com.obdania.renthouse.iview.IRentNotActivityView;
import com.obdania.renthouse.mode.Beans.BaseRoomByBuildingBean;
import com.obdania.renthouse.mode.Beans.BuildingBean;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.RoomByBuildingBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.presenter.RentNotActivityPresenter;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.NoScrollGridView;
import com.obdania.renthouse.widget.NoScrollListView;
import com.obdania.renthouse.widget.QuickQueryView;
import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class RentAlreadyActivity extends ToolbarBaseActivity<RentNotActivityPresenter> implements IRentNotActivityView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rent_already_toolbar)
    Toolbar rentAlreadyToolbar;
    @BindView(R.id.rent_already_quick_query_view)
    QuickQueryView rentAlreadyQuickQueryView;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView;

    RecyclerView buildingRentalreadyRecyclerview;
    View headView;
    /**
     * The context is cast to Activity, so it must be one. The request code -1 is negative, so
     * Android returns no result to onActivityResult, just as startActivity would.
     */
    public static void toRentAlreadyActivity(Context context) {
        Intent intent = new Intent(context, RentAlreadyActivity.class);
        ((Activity)context) .startActivityForResult(intent, -1);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.rent_already_activity_layout;
    }

    /**
     * Overridden with an empty body, so this screen adds no status-bar handling of its own.
     */
    @Override
    protected void setNotStatusBar() {

    }

    /**
     * The toolbar gets the rented-list title before the presenter exists. The presenter receives
     * this activity both as its context and as its IRentNotActivityView, then init() is called.
     */
    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.rentaled), rentAlreadyToolbar, toolbarTitle);
        this.presenter = new RentNotActivityPresenter(this, this);
        this.presenter.init();
    }

    @Override
    public void initView() {
        // The empty view starts invisible and is only shown by setRooms or setNewRooms when a
        // result has no rows.
        emptyOrErrorView.setMode(EmptyOrErrorView.DISPLAY_MODE);
        emptyOrErrorView.setVisibility(View.INVISIBLE);
        // The header is inflated with no parent and only serves as the holder of the
        // building-number RecyclerView that setBuildingNumbers fills.
        headView = getLayoutInflater().inflate(R.layout.rent_head_view,null);
        buildingRentalreadyRecyclerview = (RecyclerView)headView.findViewById(R.id.building_number_recyclerview);
        // The picker options are prepared before the listener and date are set on the same view.
        rentAlreadyQuickQueryView.initOptionsPickerView();
        rentAlreadyQuickQueryView.setSelectListener(new QuickQueryView.SelectListener() {
            @Override
            public void selectClick(int buildName, int buildNum) {
                // Sends the two picker indices with the fixed status "rental" and a fixed 1, so
                // every selection reloads the list from the presenter.
                presenter.getHousesLists("rental",buildName,buildNum,1);
            }
        });
        rentAlreadyQuickQueryView.setDate();
    }

    /**
     * A null contract counts as not expired. Otherwise today's date and the contract end date are
     * both compared in yyyy-MM-dd form, and only a compareDate result of exactly 1 marks the room.
     */
    private static boolean isExpired(ContractBean contractBean) {
        return contractBean!=null&&RentDateUtils.compareDate(RentDateUtils.getCurrentTime("yyyy-MM-dd"),contractBean.getEndDate(),"yyyy-MM-dd")==1;
    }

    @Override
    public void setBuildingNumbers( final ArrayList<BuildingBean> buildingNumbers) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        buildingRentalreadyRecyclerview.setLayoutManager(manager);
        buildingRentalreadyRecyclerview.setItemAnimator(new DefaultItemAnimator());
        CustomAdapter buildingNumberAdapter = new CustomAdapter(this, buildingNumbers);
        buildingNumberAdapter.setRentAlready(true);
        buildingNumberAdapter.setOnItemClickListener(new CustomAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                BuildingBean buildingBean = (BuildingBean)data;
                // A tap only shows the building number in a short Snackbar; it does not reload the
                // rooms.
                Snackbar.make(buildingRentalreadyRecyclerview, "" + buildingBean.getNumber(), Snackbar.LENGTH_SHORT).show();
            }
        });
        buildingRentalreadyRecyclerview.setAdapter(buildingNumberAdapter);
    }


    @Override
    public void setRooms(List<RoomByBuildingBean> roomByBuildingBeens) {
        if(roomByBuildingBeens!=null&&roomByBuildingBeens.size()>0){
            KLog.d("dlh","setRooms--->"+roomByBuildingBeens.size());
            Adapter<RoomByBuildingBean> adapter = new Adapter<RoomByBuildingBean>(this,R.layout.room_recyclerview_item) {
                @Override
                protected void convert(AdapterHelper helper, final RoomByBuildingBean item) {
                    // The floor label is the bean id plus "F", so id 3 shows "3F".
                    helper.setText(R.id.building_number,item.getId()+"F");
                    // Here pos is only logged; rented rows get no per-floor colouring.
                    final int pos = helper.getPosition();
                    KLog.d("dlh","pos--->"+pos);
                    NoScrollGridView noScrollGridView = helper.getView(R.id.room_item_rcv);
                    Adapter<RoomHouseBaen>  roomBeanAdapter = new Adapter<RoomHouseBaen>(RentAlreadyActivity.this,R.layout.room_item_rcv_item_layout) {
                        @Override
                        protected void convert(AdapterHelper helper, RoomHouseBaen item) {
                            helper.setText(R.id.room_rcv_num,""+item.getName());
                            // A room gets the expired look when its contract has ended.
                            boolean expired = isExpired(item.getContract());
                            helper.setImageResource(R.id.item_iv_bg,expired?R.drawable.expire_bg:R.drawable.room_bg);
                            helper.getView(R.id.expire_tv).setVisibility(expired?View.VISIBLE:View.INVISIBLE);
                        }
                    };
                    noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The tapped room is read back from the grid's own adapter by position
                            // and opened in the details screen with mode 2.
                            RoomHouseBaen roomHouseBaen = (RoomHouseBaen)adapterView.getAdapter().getItem(i);
                            HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(RentAlreadyActivity.this,2,roomHouseBaen);
                        }
                    });
                    // getRooms() must not be null, because size() is called on it before the rooms
                    // are added.
                    KLog.d("dlh","item.getRooms()--->"+item.getRooms().size());
                    roomBeanAdapter.addAll(item.getRooms());
                    noScrollGridView.setAdapter(roomBeanAdapter);
                }
            };
            // A fresh adapter is filled with the whole list, so any earlier rows are replaced
            // rather than appended.
            adapter.clear();
            adapter.addAll(roomByBuildingBeens);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            emptyOrErrorView.setVisibility(View.GONE);
        }else {
            listView.setVisibility(View.GONE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNewRooms(List<BaseRoomByBuildingBean> baseRoomByBuildingBeens) {
        if(baseRoomByBuildingBeens!=null&&baseRoomByBuildingBeens.size()>0){
            KLog.d("dlh","setRooms--->"+baseRoomByBuildingBeens.size());
            KLog.d("dlh","setNewRooms--->"+ JSON.toJSONString(baseRoomByBuildingBeens));
            Adapter<BaseRoomByBuildingBean> baseAdapter = new Adapter<BaseRoomByBuildingBean>(this,R.layout.base_room_by_building_bean_layout) {
                @Override
                protected void convert(AdapterHelper helper, BaseRoomByBuildingBean item) {
                    TextView uName = helper.getView(R.id.uname_tv);
                    View line = helper.getView(R.id.base_v_line);
                    uName.setText(item.getName());
                    // The name and its divider line are shown or hidden together. GONE is used so
                    // an unnamed group takes no header space.
                    if(!TextUtils.isEmpty(item.getName())){
                        uName.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                    }else {
                        line.setVisibility(View.GONE);
                        uName.setVisibility(View.GONE);
                    }
                    NoScrollListView noScrollListView = helper.getView(R.id.base_noscrolllv);
                    Adapter<RoomByBuildingBean> adapter = new Adapter<RoomByBuildingBean>(RentAlreadyActivity.this,R.layout.room_recyclerview_item) {
                        @Override
                        protected void convert(AdapterHelper helper, final RoomByBuildingBean item) {
                            helper.setText(R.id.building_number,item.getId()+"F");
                            final int pos = helper.getPosition();
                            KLog.d("dlh","pos--->"+pos);
                            NoScrollGridView noScrollGridView = helper.getView(R.id.room_item_rcv);
                            // The room tiles follow the same expired rule and mode-2 click as in
                            // setRooms.
                            Adapter<RoomHouseBaen>  roomBeanAdapter = new Adapter<RoomHouseBaen>(RentAlreadyActivity.this,R.layout.room_item_rcv_item_layout) {
                                @Override
                                protected void convert(AdapterHelper helper, RoomHouseBaen item) {
                                    helper.setText(R.id.room_rcv_num,""+item.getName());
                                    if(isExpired(item.getContract())){//合同过期
                                        helper.setImageResource(R.id.item_iv_bg,R.drawable.expire_bg);
                                        helper.getView(R.id.expire_tv).setVisibility(View.VISIBLE);
                                    }else {
                                        helper.setImageResource(R.id.item_iv_bg,R.drawable.room_bg);
                                        helper.getView(R.id.expire_tv).setVisibility(View.INVISIBLE);
                                    }
                                }
                            };
                            noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    RoomHouseBaen roomHouseBaen = (RoomHouseBaen)adapterView.getAdapter().getItem(i);
                                    HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(RentAlreadyActivity.this,2,roomHouseBaen);
                                }
                            });
                            KLog.d("dlh","item.getRooms()--->"+item.getRooms().size());
                            roomBeanAdapter.addAll(item.getRooms());
                            noScrollGridView.setAdapter(roomBeanAdapter);
                        }
                    };
                    // The floors are shown in the order of getRoomByBuildingBeanList, inside a
                    // list that does not scroll on its own.
                    adapter.addAll(item.getRoomByBuildingBeanList());
                    noScrollListView.setAdapter(adapter);
                }
            };
            // For the divider below: groups named "" and "A" give 16 dp, converted to pixels by
            // DensityUtil, between rows. If every name is empty, the rows touch.
            baseAdapter.clear();
            baseAdapter.addAll(baseRoomByBuildingBeens);
            // Divider height applies to the whole list, so it is set once from all the groups.
            listView.setDividerHeight(RentNotActivity.hasNamedGroup(baseRoomByBuildingBeens) ? DensityUtil.dip2px(16) : 0);
            listView.setAdapter(baseAdapter);
            listView.setVisibility(View.VISIBLE);
            emptyOrErrorView.setVisibility(View.GONE);
        }else {
            listView.setVisibility(View.GONE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }
    }
}
