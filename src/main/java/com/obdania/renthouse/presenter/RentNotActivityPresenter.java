/*
 * Turns room data fetched through a rent model into floor-grouped lists for an
 * IRentNotActivityView. Each fetch method hands the model a CallBackListener. On success the reply
 * text is parsed with fastjson into a BaseBean, and its result string is parsed into a list of
 * beans. The rooms are then bucketed by floor in a SparseArray, and each bucket becomes a
 * RoomByBuildingBean that is passed to the view. The model and the context are the only shared
 * state, and release drops the model, so no fetch may start after it. Building numbers are built
 * locally rather than fetched.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IRentNotActivityView;
import com.obdania.renthouse.mode.Beans.BaseRoom;
import com.obdania.renthouse.mode.Beans.BaseRoomByBuildingBean;
import com.obdania.renthouse.mode.Beans.BuildingBean;
import com.obdania.renthouse.mode.Beans.PropertyManagementBean;
import com.obdania.renthouse.mode.Beans.RoomByBuildingBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.IRentNotActivityMode;
import com.obdania.renthouse.mode.RentNotActivityModeImpl;
import com.obdania.renthouse.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class RentNotActivityPresenter extends BasePresenter<IRentNotActivityView> {
    /**
     * Model that performs both room requests; release sets it to null, so every fetch method must
     * be called before release.
     */
    private IRentNotActivityMode rentNotActivityMode = new RentNotActivityModeImpl();
    /**
     * Kept so that a reply status of 102 can hand the context to AppRentUtils.restartLogin.
     */
    private Context mContext;

    public RentNotActivityPresenter(Context context, IRentNotActivityView iView) {
        super(context, iView);
        this.mContext = context;
    }

    /**
     * Builds the building list without touching the model: thirty BuildingBean entries whose ID
     * and number both equal the loop index. The view therefore always receives buildings 0 through
     * 29, whatever unitsName holds.
     */
    public void getBuildingNumbers(String unitsName) {
        ArrayList<BuildingBean> arrayLists = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            BuildingBean b = new BuildingBean();
            b.setBuildingID(i);
            b.setNumber(i);
            arrayLists.add(b);
        }
        iView.setBuildingNumbers(arrayLists);
    }

    /**
     * Fetches the rooms of one building and gives them to the view grouped by floor, with one
     * RoomByBuildingBean for each distinct floor.
     */
    public void getByBuildingNumRooms(int buildingId, String mode) {
        rentNotActivityMode.getByBuildingNumRooms(buildingId, mode, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // Any exception thrown while parsing or grouping is caught and only printed, and
                // in that case the view gets no call at all.
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        // Only a success status leads to a setRooms call. Status 102 starts a
                        // fresh login, and any other status leaves the view as it was.
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<BaseRoom> baseRooms = JSON.parseArray(baseBean.getResult(), BaseRoom.class);
                            // A null or empty room list reaches the view as null rather than as an
                            // empty list.
                            if (baseRooms != null && baseRooms.size() > 0) {
                                List<RoomByBuildingBean> list = new ArrayList<>();
                                // Keyed by floor number; each value holds copies of the rooms on
                                // that floor, in the order the reply listed them.
                                SparseArray<List<RoomHouseBaen>> hashMap = new SparseArray<>();
                                for (BaseRoom b : baseRooms) {
                                    // The first room of a floor creates that floor's list, and
                                    // later rooms append to it. For input floors 3, 1, 3, floor 3
                                    // ends up with two rooms and floor 1 with one.
                                    if (hashMap.indexOfKey(b.getFloor()) >= 0) {
                                        // Only the house ID, name and floor are copied into the
                                        // new RoomHouseBaen; no contract is carried over in this
                                        // method.
                                        RoomHouseBaen roomHouseBaen = new RoomHouseBaen();
                                        roomHouseBaen.setHouseId(b.getHouseId());
                                        roomHouseBaen.setName(b.getName());
                                        roomHouseBaen.setFloor(b.getFloor());
                                        hashMap.get(b.getFloor()).add(roomHouseBaen);
                                    } else {
                                        List<RoomHouseBaen> roomHouseBeans = new ArrayList<>();
                                        RoomHouseBaen roomHouseBaen = new RoomHouseBaen();
                                        roomHouseBaen.setHouseId(b.getHouseId());
                                        roomHouseBaen.setName(b.getName());
                                        roomHouseBaen.setFloor(b.getFloor());
                                        roomHouseBeans.add(roomHouseBaen);
                                        hashMap.put(b.getFloor(), roomHouseBeans);
                                    }
                                }
                                // SparseArray keeps its keys sorted, so keyAt walks the floors in
                                // ascending order. The 3, 1, 3 example yields the entry with id 1
                                // before the entry with id 3, whatever order the server used.
                                for (int i = 0; i < hashMap.size(); i++) {
                                    RoomByBuildingBean roomBybuildingBean = new RoomByBuildingBean();
                                    roomBybuildingBean.setId(hashMap.keyAt(i));
                                    roomBybuildingBean.setRooms(hashMap.valueAt(i));
                                    list.add(roomBybuildingBean);
                                }
                                iView.setRooms(list);
                            } else {
                                iView.setRooms(null);
                            }
                        } else if (baseBean.getStatus() == 102) {
                            AppRentUtils.restartLogin(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Fetches the houses of a community. For each unit of each community in the reply, it builds
     * one BaseRoomByBuildingBean whose rooms are grouped by floor the same way as in
     * getByBuildingNumRooms. Here the contract is also copied onto every room.
     */
    public void getHousesLists(String mode, int communityId, int unitId, int buildingId) {
        rentNotActivityMode.getHousesLists(mode, communityId, unitId, buildingId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<PropertyManagementBean> list = JSON.parseArray(baseBean.getResult(), PropertyManagementBean.class);
                        // An empty list passes this check and reaches the view as an empty result;
                        // only a null parse result is reported as null.
                        if (list != null) {
                            List<BaseRoomByBuildingBean> mBaseRoomByBuildingBeans = new ArrayList<>();
                            // A unitId of 0 gives each entry the community name followed by the
                            // unit name, while any other unitId leaves the name empty. Apart from
                            // the name, both branches build the same structure.
                            if (unitId == 0) {
                                for (PropertyManagementBean p : list) {
                                    List<Units> units = p.getUnits();
                                    for (Units u : units) {
                                        BaseRoomByBuildingBean base = new BaseRoomByBuildingBean();
                                        base.setId(p.getCommunityId());
                                        KLog.d("dlh", "社区------------>" + p.getName() + u.getName());
                                        base.setName(p.getName() + u.getName());
                                        base.setUnitId(u.getUnitId());
                                        List<RoomHouseBaen> mRoomHouseBaens = u.getHouses();
                                        List<RoomByBuildingBean> mRoomByBuildingBean = new ArrayList<>();
                                        // A fresh SparseArray for each unit keeps the floor groups
                                        // of different units apart, even when they share floor
                                        // numbers.
                                        SparseArray<List<RoomHouseBaen>> hashMap = new SparseArray<>();
                                        for (RoomHouseBaen b : mRoomHouseBaens) {
                                            if (hashMap.indexOfKey(b.getFloor()) >= 0) {
                                                RoomHouseBaen roomHouseBaen = new RoomHouseBaen();
                                                roomHouseBaen.setHouseId(b.getHouseId());
                                                roomHouseBaen.setName(b.getName());
                                                roomHouseBaen.setFloor(b.getFloor());
                                                roomHouseBaen.setContract(b.getContract());
                                                hashMap.get(b.getFloor()).add(roomHouseBaen);
                                            } else {
                                                List<RoomHouseBaen> roomHouseBeans = new ArrayList<>();
                                                RoomHouseBaen roomHouseBaen = new RoomHouseBaen();
                                                roomHouseBaen.setHouseId(b.getHouseId());
                                                roomHouseBaen.setContract(b.getContract());
                                                roomHouseBaen.setName(b.getName());
                                                roomHouseBaen.setFloor(b.getFloor());
                                                roomHouseBeans.add(roomHouseBaen);
                                                hashMap.put(b.getFloor(), roomHouseBeans);
                                            }
                                        }
                                        // The ascending order of the SparseArray keys becomes the
                                        // floor order of this unit's RoomByBuildingBean list.
                                        for (int i = 0; i < hashMap.size(); i++) {
                                            RoomByBuildingBean roomBybuildingBean = new RoomByBuildingBean();
                                            roomBybuildingBean.setId(hashMap.keyAt(i));
                                            roomBybuildingBean.setRooms(hashMap.valueAt(i));
                                            mRoomByBuildingBean.add(roomBybuildingBean);
                                        }
                                        base.setRoomByBuildingBeanList(mRoomByBuildingBean);
                                        mBaseRoomByBuildingBeans.add(base);
                                    }
                                }
                            } else {
                                for (PropertyManagementBean p : list) {
                                    List<Units> units = p.getUnits();
                                    for (Units u : units) {
                                        BaseRoomByBuildingBean base = new BaseRoomByBuildingBean();
                                        base.setId(p.getCommunityId());
                                        base.setName("");
                                        base.setUnitId(u.getUnitId());
                                        List<RoomHouseBaen> mRoomHouseBaens = u.getHouses();
                                        List<RoomByBuildingBean> mRoomByBuildingBean = new ArrayList<>();
                                        // Same per-unit grouping as the branch above; only the
                                        // empty name differs.
                                        SparseArray<List<RoomHouseBaen>> hashMap = new SparseArray<>();
                                        for (RoomHouseBaen b : mRoomHouseBaens) {
                                            if (hashMap.indexOfKey(b.getFloor()) >= 0) {
                                                RoomHouseBaen roomHouseBaen = new RoomHouseBaen();
                                                roomHouseBaen.setHouseId(b.getHouseId());
                                                roomHouseBaen.setName(b.getName());
                                                roomHouseBaen.setFloor(b.getFloor());
                                                roomHouseBaen.setContract(b.getContract());
                                                hashMap.get(b.getFloor()).add(roomHouseBaen);
                                            } else {
                                                List<RoomHouseBaen> roomHouseBeans = new ArrayList<>();
                                                RoomHouseBaen roomHouseBaen = new RoomHouseBaen();
                                                roomHouseBaen.setHouseId(b.getHouseId());
                                                roomHouseBaen.setName(b.getName());
                                                roomHouseBaen.setFloor(b.getFloor());
                                                roomHouseBaen.setContract(b.getContract());
                                                roomHouseBeans.add(roomHouseBaen);
                                                hashMap.put(b.getFloor(), roomHouseBeans);
                                            }
                                        }
                                        for (int i = 0; i < hashMap.size(); i++) {
                                            RoomByBuildingBean roomBybuildingBean = new RoomByBuildingBean();
                                            roomBybuildingBean.setId(hashMap.keyAt(i));
                                            roomBybuildingBean.setRooms(hashMap.valueAt(i));
                                            mRoomByBuildingBean.add(roomBybuildingBean);
                                        }
                                        base.setRoomByBuildingBeanList(mRoomByBuildingBean);
                                        mBaseRoomByBuildingBeans.add(base);
                                    }
                                }
                            }

                            // A single call delivers every unit of every returned community at
                            // once, in the reply's community order and then unit order.
                            iView.setNewRooms(mBaseRoomByBuildingBeans);
                        } else {
                            iView.setNewRooms(null);
                        }
                    } else if (baseBean.getStatus() == 102) {
                        AppRentUtils.restartLogin(mContext);
                    } else {
                        iView.setNewRooms(null);
                    }
                } else {
                    iView.setNewRooms(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setNewRooms(null);
            }
        });
    }

    /**
     * Drops the model reference; a later call to either fetch method would find it null.
     */
    @Override
    public void release() {
        rentNotActivityMode = null;
    }
}
