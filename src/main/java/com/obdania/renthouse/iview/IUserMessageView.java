/*
 * Message list callbacks: read and delete acknowledgements, coded errors, progress carrying text,
 * and paged list data.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.UserMessageBean;

import java.util.List;

public interface IUserMessageView extends IBaseView {

    void setReadMessages();
    void setDeleteMessages();
    void setError(int errorCode,String msg);
    void showProgress(String msg);
    void dismissProgress();
    void setRefreshDates(List<UserMessageBean> list);
    void setLoadMoreDates(List<UserMessageBean> list);
    /**
     * Counterpart to setRefreshDates that passes a message instead of a list.
     */
    void setNotRefreshDates(String message);
    void setNotLoadMoreDates(String message);


}
