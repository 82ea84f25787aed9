/*
 * Both callbacks take the same UserRentStateBean type, one for item state and one for community
 * status.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.UserRentStateBean;

public interface IRentFragmentView extends IBaseView{

    void updateItemState(UserRentStateBean bean);
    void updateCommunityStatus(UserRentStateBean bean);
}
