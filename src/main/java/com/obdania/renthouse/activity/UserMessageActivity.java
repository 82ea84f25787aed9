/*
 * Shows a paged list of the user's messages for one category, chosen by an int extra, and lets the
 * user open, select and delete them. The activity is the view for UserMessagePresenter:
 * pull-to-refresh and load-more call the presenter, which answers through the set... callbacks
 * that fill notList and then ask it to mark the category read. A header label switches between
 * display and edit modes, its tag recording which is active. Edit mode turns off both swipe
 * gestures and shows a bottom bar with select-all and delete. Tapping an item opens a detail
 * screen chosen by the item's numeric type and marks the item read.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.renthouse.R;
import com.obdania.renthouse.adapter.UserNewMessageAdapter;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IUserMessageView;
import com.obdania.renthouse.mode.Beans.BaseUserMessageExtBean;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.CheckoutBean;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.RenewBean;
import com.obdania.renthouse.mode.Beans.RoomBean;
import com.obdania.renthouse.mode.Beans.UserMessageBean;
import com.obdania.renthouse.presenter.UserMessagePresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class UserMessageActivity extends ToolbarBaseActivity<UserMessagePresenter> implements IUserMessageView, OnRefreshListener, OnLoadMoreListener, UserNewMessageAdapter.ClickListener, DragSelectRecyclerViewAdapter.SelectionListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.user_message_toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.swipe_target)
    DragSelectRecyclerView swipeTarget;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.select_all_checkbox)
    CheckBox selectAllCheckbox;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.bootom_linearlayout)
    RelativeLayout bootomLinearlayout;

    UserNewMessageAdapter userNewMessageAdapter;
    /**
     * Overwritten from the "type_key" extra in initPresenter; every presenter request and every
     * read-marking call is made for this category.
     */
    private int contentType = AppConfig.Message_Manage;
    /**
     * Start offset for refresh only; load-more computes its own offset from the list size.
     */
    private int index = 0;
    private int pageSize = AppConfig.pageSize;

    /**
     * Any type other than Message_Bill or Message_System gets the third toolbar title, the same
     * one used for Message_Manage.
     */
    public static void toUserMessageActivity(Context context, int type) {
        Intent intent = new Intent(context, UserMessageActivity.class);
        intent.putExtra("type_key", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_message_activity_layout;
    }

    @Override
    protected void initPresenter() {
        if (getIntent() != null) {
            // getIntExtra falls back to Message_Manage when the extra is absent, so contentType
            // always holds a value before the presenter is built.
            contentType = getIntent().getIntExtra("type_key", AppConfig.Message_Manage);
            if (contentType == AppConfig.Message_Bill) {
                initToolBarAsHome("账单消息", toolbar, toolbarTitle);
            } else if (contentType == AppConfig.Message_System) {
                initToolBarAsHome("系统消息", toolbar, toolbarTitle);
            } else {
                initToolBarAsHome("管理信息", toolbar, toolbarTitle);
            }

        }

        // contentType and the toolbar are settled first, so every request the presenter makes
        // already has the category.
        presenter = new UserMessagePresenter(this, this);
        presenter.init();

    }


    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText("编辑");
        // The tag encodes the mode: 1 means display mode with the label offering edit, 0 means
        // edit mode with the label offering cancel. The click handler unboxes it to decide which
        // mode to enter.
        rightLable.setTag(1);
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((int) v.getTag()) == 1) {
                    setEditMode();
                } else {
                    setDisplayMode();
                }
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built on notList, so refresh and load-more results written into notList
        // are what it shows.
        userNewMessageAdapter = new UserNewMessageAdapter(mActivity, notList);
        userNewMessageAdapter.setSelectionListener(this);
        swipeTarget.setAdapter(userNewMessageAdapter);
        // Posted so it runs after the layout is attached. The first page is fetched only through
        // the resulting refresh, since nothing else here requests it.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
        // This also fires when the code calls setChecked(false) after a bulk delete, which clears
        // the adapter's selection as a side effect.
        selectAllCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    userNewMessageAdapter.selectAll();
                else
                    userNewMessageAdapter.clearSelected();

            }
        });

    }

    /**
     * Returns to display mode: label and tag 1 restored, bottom bar hidden, adapter out of select
     * mode, both gestures re-enabled. It runs after the presenter reports a delete or read, and
     * after a bulk delete.
     */
    private void setDisplayMode() {
        rightLable.setText("编辑");
        rightLable.setTag(1);
        bootomLinearlayout.setVisibility(View.GONE);
        if (userNewMessageAdapter != null) {
            userNewMessageAdapter.setMode(false);
            userNewMessageAdapter.notifyDataSetChanged();
        }
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(true);
    }

    /**
     * Refresh and load-more are disabled while selecting, so notList cannot be replaced or
     * extended under the selected indices. Any earlier selection is cleared so edit mode always
     * starts empty.
     */
    private void setEditMode() {
        rightLable.setText("取消");
        rightLable.setTag(0);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        bootomLinearlayout.setVisibility(View.VISIBLE);
        if (userNewMessageAdapter != null) {
            userNewMessageAdapter.setMode(true);
            userNewMessageAdapter.clearSelected();
            userNewMessageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops any running indicator so the layout is not left spinning while the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        // The start value is the item offset, the current item count, while refresh starts at 0. For
        // example, with 10 items loaded the request asks for start 10.
        presenter.getLoadMoreDates(contentType, userNewMessageAdapter.getList().size(), pageSize, 0);
    }

    @Override
    public void onRefresh() {
        KLog.d("dlh", "--->onRefresh");
        // Reset to 0 so a refresh always requests the first page.
        index = 0;
        presenter.getRefreshDates(contentType, index, pageSize, 0);

    }

    /**
     * Backing list for the adapter; refresh replaces its contents, load-more appends, deletes
     * remove from it.
     */
    ArrayList<UserMessageBean> notList = new ArrayList<>();

    @Override
    public void setRefreshDates(List<UserMessageBean> list) {
        // Cleared and refilled in place rather than reassigned, so the adapter keeps the same list
        // instance.
        notList.clear();
        notList.addAll(list);
        userNewMessageAdapter.setMode(false);
        // The click listener is attached here, so item taps reach this activity only after a
        // refresh has succeeded.
        userNewMessageAdapter.setClickListener(this);
        userNewMessageAdapter.setList(notList);
        rightLable.setVisibility(View.VISIBLE);
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        // Marks the whole category read, not just the shown items; the presenter's setReadMessages
        // callback then returns the screen to display mode.
        presenter.setReadMessages("category", AppRentUtils.toMessageType(contentType), null);
    }

    @Override
    public void setLoadMoreDates(List<UserMessageBean> list) {
        // Example: 10 items loaded and 10 returned gives 20, so the next load-more asks for start
        // 20.
        notList.addAll(list);
        tvLoadMore.setText(R.string.loading_more);
        if (userNewMessageAdapter != null)
            userNewMessageAdapter.notifyDataSetChanged();
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
        presenter.setReadMessages("category", AppRentUtils.toMessageType(contentType), null);
    }

    @Override
    public void setNotRefreshDates(String msg) {
        // On an empty or failed refresh the edit label is hidden so edit mode cannot be entered;
        // the existing list is left as it is.
        rightLable.setVisibility(View.GONE);
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void setNotLoadMoreDates(String msg) {
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);

    }

    @Override
    public void setError(int code, String msg) {
        // Code 102 shows the login-expired toast and restarts login; for any code both indicators
        // are stopped.
        if (code == 102) {
            toastShow(R.string.login_expired);
            AppRentUtils.restartLogin(this);
        }
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void setDeleteMessages() {
        setDisplayMode();
    }

    @Override
    public void setReadMessages() {
        setDisplayMode();
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }


    @Override
    public void onDragSelectionChanged(int count) {

    }

    @Override
    public void onSelectClick(int index, UserMessageBean userMessageBean) {
        // In edit mode a tap toggles the item's selection instead of opening it.
        userNewMessageAdapter.toggleSelected(index);
    }

    @Override
    public void onClick(int index, UserMessageBean userMessageBean) {
        KLog.d("onClick", JSON.toJSONString(userMessageBean));
        // Routing is by the message type string parsed to an int; a non-numeric type makes
        // Integer.parseInt throw NumberFormatException. Type 206 opens nothing. In each group only
        // the first listed code navigates, and only when the needed ext bean is non-null: 202 and
        // 201 open house details for the contract's house, 203 the exit-room screen, 204 the renew
        // screen, 301 the bill screen.
        if (userMessageBean != null) {
            BaseUserMessageExtBean baseUserMessageExtBean = userMessageBean.getExt();
            if (baseUserMessageExtBean != null) {
                ContractBean contractBean = baseUserMessageExtBean.getContract();
                BillBean billManageBean = baseUserMessageExtBean.getBill();
                CheckoutBean checkoutBean = baseUserMessageExtBean.getCheckout();
                if (Integer.parseInt(userMessageBean.getType()) != 206) {
                    if (Integer.parseInt(userMessageBean.getType()) == 202 || Integer.parseInt(userMessageBean.getType()) == 207) {
                        if (Integer.parseInt(userMessageBean.getType()) == 202) {
                            if (contractBean != null)
                                HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(mActivity, 2, contractBean.getHouse());
                        }

                    } else if (Integer.parseInt(userMessageBean.getType()) == 203 || Integer.parseInt(userMessageBean.getType()) == 208 || Integer.parseInt(userMessageBean.getType()) == 210) {
                        if (checkoutBean != null) {
                            if (Integer.parseInt(userMessageBean.getType()) == 203) {
                                // Example: a type "203" message with a checkout builds a RoomBean
                                // from its checkout id, mode and vacate date plus the contract,
                                // which may be null.
                                RoomBean roomBean = new RoomBean();
                                roomBean.setCheckoutId(checkoutBean.getCheckoutId());
                                roomBean.setMode(checkoutBean.getMode());
                                roomBean.setVacateDate(checkoutBean.getVacateDate());
                                roomBean.setContract(contractBean);
                                ExitRoomInfoDetailsActivity.toExitRoomInfoDetailsActivity(mActivity, AppConfig.ExitRoomApply, roomBean);
                            }
                        }
                    } else if (Integer.parseInt(userMessageBean.getType()) == 204 || Integer.parseInt(userMessageBean.getType()) == 201 || Integer.parseInt(userMessageBean.getType()) == 209 || Integer.parseInt(userMessageBean.getType()) == 205) {
                        if (contractBean != null) {
                            if (Integer.parseInt(userMessageBean.getType()) == 204) {
                                // The renew screen receives only the contract id.
                                RenewBean renewBean = new RenewBean();
                                renewBean.setContractId(contractBean.getContractId());
                                RenewApplyDetailsActicity.toRenewApplyDetailsActicity(mActivity, AppConfig.Mode_RenewApply, renewBean);
                            } else if (Integer.parseInt(userMessageBean.getType()) == 201) {
                                HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(mActivity, 2, contractBean.getHouse());
                            }
                        }
                    } else if (Integer.parseInt(userMessageBean.getType()) == 301 || Integer.parseInt(userMessageBean.getType()) == 302 || Integer.parseInt(userMessageBean.getType()) == 303 || Integer.parseInt(userMessageBean.getType()) == 304) {
                        if (billManageBean != null) {
                            if (Integer.parseInt(userMessageBean.getType()) == 301) {
                                DisplayBillDetailsActivity.toDisplayBillDetailsActivity(mActivity, 2, billManageBean);
                            }
                        }
                    }
                }
            }
            // Any non-null item is marked read locally, even when its ext is null or its type
            // opens nothing.
            userNewMessageAdapter.getItem(index).setRead(true);
            userNewMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteClick(int index, UserMessageBean userMessageBean) {
        // Deletes a single message through the presenter, after removing it from notList.
        List<Integer> list = new ArrayList<>();
        // deleteMessages takes a list, so the single id is wrapped.
        list.add(userMessageBean.getMessageId());
        // Removed locally before the server answers, so the row disappears at once; removal
        // matches by equals on the bean.
        notList.remove(userMessageBean);
        userNewMessageAdapter.notifyDataSetChanged();
        presenter.deleteMessages(list);
    }

    @OnClick({R.id.delete, R.id.mark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Indices are resolved to beans before anything is removed, because removing by
                // index one at a time would shift later positions. Example: with indices 1 and 3
                // selected out of 5, both beans are collected, removeAll drops them, and 3 remain.
                Integer[] SelectedIndices = userNewMessageAdapter.getSelectedIndices();
                KLog.d("dlh", "---SelectedIndices-->---size---->" + SelectedIndices.length + "-------------->" + SelectedIndices.toString());
                List<UserMessageBean> userMessageBeanList = new ArrayList<>();
                List<Integer> deleteIntegers = new ArrayList<>();
                for (Integer integer : SelectedIndices) {
                    UserMessageBean messageBean = userNewMessageAdapter.getList().get(integer);
                    userMessageBeanList.add(messageBean);
                    deleteIntegers.add(messageBean.getMessageId());
                }
                KLog.d("dlh", "userMessageAdapter.getDatas()-->size()-->" + userNewMessageAdapter.getList().size());
                notList.removeAll(userMessageBeanList);
                userNewMessageAdapter.notifyDataSetChanged();
                // The ids go to the server after the local removal, and setDisplayMode runs
                // straight away instead of waiting for the presenter's callback.
                presenter.deleteMessages(deleteIntegers);
                setDisplayMode();
                // With nothing left to select, the edit label is hidden, matching the
                // empty-refresh case.
                if (userNewMessageAdapter.getList().size() <= 0)
                    rightLable.setVisibility(View.GONE);
                selectAllCheckbox.setChecked(false);
                break;
            // Mark is bound to the bottom bar but has no action here.
            case R.id.mark:
                break;

        }
    }
}
