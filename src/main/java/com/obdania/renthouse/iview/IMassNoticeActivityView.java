/*
 * Receives the Units list as an ArrayList, and a coded result with message.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.Units;

import java.util.ArrayList;

public interface IMassNoticeActivityView extends IBaseView {

    void setResult( int errorCode,String msg);
    void setBuildingNumbers(ArrayList<Units> buildingNumbers);
}
