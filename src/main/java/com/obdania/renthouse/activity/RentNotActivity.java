/*
 * Shows the vacant rooms as floors of room tiles, with each floor tinted by one of four floor
 * drawables, and opens a room's details on tap. initPresenter builds the toolbar and a
 * RentNotActivityPresenter that uses this activity as its view. onResume rewires the quick-query
 * picker so each selection asks for "vacant" houses. Results come back through setBuildingNumbers,
 * setRooms and setNewRooms. setNewRooms adds a level of named groups above the floors, and
 * hasNamedGroup, which RentAlreadyActivity also uses, decides the divider height between those
 * groups.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obdania.renthouse.R;
import com.obdania.renthouse.adapter.CustomAdapter;
import com.obdania.renthouse.iview.IRentNotActivityView;
import com.obdania.renthouse.mode.Beans.BaseRoomByBuildingBean;
import com.obdania.renthouse.mode.Beans.BuildingBean;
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

public class RentNotActivity extends ToolbarBaseActivity<RentNotActivityPresenter> implements IRentNotActivityView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rent_not_quick_query_view)
    QuickQueryView rentNotQuickQueryView;
    @BindView(R.id.rent_not_toolbar)
    Toolbar rentNotToolbar;
    @BindView(R.id.room_lv)
    ListView roomLv;
    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView;

    RecyclerView buildingNumberRecyclerview;
    RelativeLayout buildingnumberrlayout;
    /**
     * Floor-label backgrounds, chosen by the 0..3 row index computed in setRooms and setNewRooms.
     */
    private int[] buildingFs = new int[]{
            R.drawable.building_1f,R.drawable.building_2f,R.drawable.building_3f,R.drawable.building_4f
    };
    /**
     * Room-tile backgrounds, paired by index with buildingFs so that a floor and its rooms use the
     * same position.
     */
    private int[] roomfS = new int[]{
            R.drawable.room_1f,R.drawable.room_2f,R.drawable.room_3f,R.drawable.room_4f
    };
    private View headView;
    private int index = 0;
    /**
     * The context is cast to Activity, so it must be one. Request code -1 is negative, so no
     * result comes back to onActivityResult.
     */
    public static void toRentNotActivity(Context context) {
        Intent intent = new Intent(context, RentNotActivity.class);
        ((Activity)context) .startActivityForResult(intent, -1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.not_rent_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.not_rental), rentNotToolbar, toolbarTitle);
        // The presenter takes this activity as both its context and its view, and init() runs once
        // the toolbar is set up.
        this.presenter = new RentNotActivityPresenter(this, this);
        this.presenter.init();
    }

    /**
     * Overridden with an empty body, so this screen adds no status-bar handling of its own.
     */
    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        // The empty view stays invisible until a result decides between the list and the empty
        // view.
        emptyOrErrorView.setMode(EmptyOrErrorView.DISPLAY_MODE);
        emptyOrErrorView.setVisibility(View.INVISIBLE);
        headView = getLayoutInflater().inflate(R.layout.rent_head_view,null);

        // Both views come from a header inflated with no parent. Only the RecyclerView is filled
        // later, by setBuildingNumbers.
        buildingnumberrlayout = (RelativeLayout)headView.findViewById(R.id.building_number_r_layout);
        buildingNumberRecyclerview = (RecyclerView)headView.findViewById(R.id.building_number_recyclerview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        rentNotQuickQueryView.setMode(QuickQueryView.Mode_display);
        rentNotQuickQueryView.initOptionsPickerView();
        rentNotQuickQueryView.setSelectListener(new QuickQueryView.SelectListener() {
            @Override
            public void selectClick(int buildName, int buildNum) {
                // Sends the two picker indices with the fixed status "vacant" and a fixed 1.
                presenter.getHousesLists("vacant",buildName,buildNum,1);
            }
        });
        rentNotQuickQueryView.setDate();
    }


    @Override
    public void setBuildingNumbers(ArrayList<BuildingBean> buildingNumbers) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        buildingNumberRecyclerview.setLayoutManager(manager);
        buildingNumberRecyclerview.setItemAnimator(new DefaultItemAnimator());
        CustomAdapter buildingNumberAdapter = new CustomAdapter(this, buildingNumbers);
        buildingNumberAdapter.setRentAlready(false);
        buildingNumberRecyclerview.setAdapter(buildingNumberAdapter);
        buildingNumberAdapter.setOnItemClickListener(new CustomAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Records the tapped position, then shows the building number in a Snackbar; the
                // room list is not reloaded.
                index = position;
                BuildingBean buildingBean = (BuildingBean)data;
                Snackbar.make(buildingNumberRecyclerview, "" + buildingBean.getNumber(), Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setRooms(List<RoomByBuildingBean> roomByBuildingBeens) {
        if(roomByBuildingBeens!=null&&roomByBuildingBeens.size()>0){
            KLog.d("dlh","setRooms--->"+roomByBuildingBeens.size());
            Adapter<RoomByBuildingBean> adapter = new Adapter<RoomByBuildingBean>(this,R.layout.room_recyclerview_item) {
                @Override
                protected void convert(AdapterHelper helper, final RoomByBuildingBean item) {
                    helper.setText(R.id.building_number,item.getId()+"F");
                    // cycles 0,1,2,3,2,1 over the rows to pick a floor drawable
                    final int pos = 3-Math.abs(helper.getPosition()%6-3);
                    // Example: row 4 gives 3 - |4 - 3| = 2, so building_3f. The result always
                    // stays within 0..3, matching the four-entry arrays. pos is final so the inner
                    // adapter can reuse it.
                    helper.setBackgroundRes(R.id.building_number,buildingFs[pos]);
                    NoScrollGridView noScrollGridView = helper.getView(R.id.room_item_rcv);
                    Adapter<RoomHouseBaen>  roomBeanAdapter = new Adapter<RoomHouseBaen>(RentNotActivity.this,R.layout.room_item_rcv_item_layout) {
                        @Override
                        protected void convert(AdapterHelper helper, RoomHouseBaen item) {
                            helper.setText(R.id.room_rcv_num,item.getName());
                            // Rooms use roomfS at the floor's pos, so every tile in a row matches
                            // that row's floor drawable.
                            helper.setImageResource(R.id.item_iv_bg,roomfS[pos]);
                        }
                    };
                    noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            RoomHouseBaen roomHouseBaen = (RoomHouseBaen)adapterView.getAdapter().getItem(i);
                            KLog.d("dlh","---onItemClick-->"+JSON.toJSONString(roomHouseBaen));
                            // Opens the details screen with mode 0, where the rented screen uses
                            // 2.
                            HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(RentNotActivity.this,0,roomHouseBaen);
                        }
                    });
                    // getRooms() must not be null, because size() is called on it before addAll.
                    KLog.d("dlh","item.getRooms()--->"+item.getRooms().size());
                    roomBeanAdapter.addAll(item.getRooms());
                    noScrollGridView.setAdapter(roomBeanAdapter);
                }
            };
            // A new adapter is filled with the whole list, so earlier rows are replaced.
            adapter.clear();
            adapter.addAll(roomByBuildingBeens);
            roomLv.setAdapter(adapter);
            roomLv.setVisibility(View.VISIBLE);
            emptyOrErrorView.setVisibility(View.GONE);
        }else {
            roomLv.setVisibility(View.GONE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns on the first group whose name is non-empty, and false for an empty list. The list
     * itself must not be null, so callers check for that first.
     */
    static boolean hasNamedGroup(List<BaseRoomByBuildingBean> beans) {
        for (BaseRoomByBuildingBean bean : beans) {
            if (!TextUtils.isEmpty(bean.getName())) {
                return true;
            }
        }
        return false;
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
                    // The name and its line are hidden together with GONE so an unnamed group has
                    // no header.
                    if(!TextUtils.isEmpty(item.getName())){
                        uName.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                    }else {
                        line.setVisibility(View.GONE);
                        uName.setVisibility(View.GONE);
                    }
                    NoScrollListView noScrollListView = helper.getView(R.id.base_noscrolllv);
                    Adapter<RoomByBuildingBean> adapter = new Adapter<RoomByBuildingBean>(RentNotActivity.this,R.layout.room_recyclerview_item) {
                        @Override
                        protected void convert(AdapterHelper helper, final RoomByBuildingBean item) {
                            helper.setText(R.id.building_number,item.getId()+"F");
                            // cycles 0,1,2,3,2,1 over the rows to pick a floor drawable
                            final int pos = 3-Math.abs(helper.getPosition()%6-3);
                            helper.setBackgroundRes(R.id.building_number,buildingFs[pos]);
                            KLog.d("dlh","pos--->"+pos);
                            NoScrollGridView noScrollGridView = helper.getView(R.id.room_item_rcv);
                            Adapter<RoomHouseBaen>  roomBeanAdapter = new Adapter<RoomHouseBaen>(RentNotActivity.this,R.layout.room_item_rcv_item_layout) {
                                @Override
                                protected void convert(AdapterHelper helper, RoomHouseBaen item) {
                                    helper.setText(R.id.room_rcv_num,""+item.getName());
                                    // Rooms share the floor's pos, as in setRooms, so each floor
                                    // and its tiles stay paired.
                                    helper.setImageResource(R.id.item_iv_bg,roomfS[pos]);
                                }
                            };
                            noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    RoomHouseBaen roomHouseBaen = (RoomHouseBaen)adapterView.getAdapter().getItem(i);
                                    HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(RentNotActivity.this,0,roomHouseBaen);
                                }
                            });
                            KLog.d("dlh","item.getRooms()--->"+item.getRooms().size());
                            roomBeanAdapter.addAll(item.getRooms());
                            noScrollGridView.setAdapter(roomBeanAdapter);
                        }
                    };
                    // Floors keep the order of getRoomByBuildingBeanList inside a list that does
                    // not scroll on its own.
                    adapter.addAll(item.getRoomByBuildingBeanList());
                    noScrollListView.setAdapter(adapter);
                }
            };
            // For the divider below: names "" and "B" give 16 dp between groups, converted to
            // pixels. All-empty names give no gap.
            baseAdapter.clear();
            baseAdapter.addAll(baseRoomByBuildingBeens);
            // Divider height applies to the whole list, so it is set once from all the groups.
            roomLv.setDividerHeight(hasNamedGroup(baseRoomByBuildingBeens) ? DensityUtil.dip2px(16) : 0);
            roomLv.setAdapter(baseAdapter);
            roomLv.setVisibility(View.VISIBLE);
            emptyOrErrorView.setVisibility(View.GONE);
        }else {
            roomLv.setVisibility(View.GONE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }
    }
}
