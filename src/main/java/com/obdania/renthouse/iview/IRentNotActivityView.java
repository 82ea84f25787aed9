/*
 * Callbacks for building numbers as an ArrayList of BuildingBean, and for rooms in two different
 * shapes.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.BaseRoomByBuildingBean;
import com.obdania.renthouse.mode.Beans.BuildingBean;
import com.obdania.renthouse.mode.Beans.RoomByBuildingBean;

import java.util.ArrayList;
import java.util.List;

public interface IRentNotActivityView extends IBaseView {

    void setBuildingNumbers(ArrayList<BuildingBean> buildingNumbersMaps);
    void setRooms(List<RoomByBuildingBean> list);
    /**
     * A second room callback that takes BaseRoomByBuildingBean rather than RoomByBuildingBean.
     */
    void setNewRooms(List<BaseRoomByBuildingBean> list);

}
