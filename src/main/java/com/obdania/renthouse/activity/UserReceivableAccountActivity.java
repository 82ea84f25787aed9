/*
 * Shows the current user's receivable payment accounts in a pull-to-refresh list and opens the
 * edit screen to add or change one. The presenter is asked for accounts using the user id from
 * RentHouseApplication. It answers through setRemtAccountDates with a list, or through
 * lodingRemtAccountResult with a status code. Each non-empty list gets a fresh adapter. When the
 * edit screen returns, a new account is appended to that adapter if it has rows, and otherwise the
 * whole list is fetched again. The toolbar's add item opens an action sheet whose three choices
 * start the edit screen with different account-type strings and codes.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baoyz.actionsheet.ActionSheet;
import com.obdania.baselibrary.utils.BaseConfig;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.iview.IUserRentAccountAcivityView;
import com.obdania.renthouse.mode.Beans.ReceivAccount;
import com.obdania.renthouse.presenter.UserRentAccountAcivityPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;

import java.util.List;

/**
 * Shares its view interface and presenter type with UserRentAccountAcivity, so the save and add
 * callbacks that interface requires have nothing to do here; load-more is registered but switched
 * off in initView.
 */
public class UserReceivableAccountActivity extends ToolbarBaseActivity<UserRentAccountAcivityPresenter>
        implements IUserRentAccountAcivityView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Starts the screen with no extras, because everything it shows is fetched after creation.
     */
    public static void toUserReceivableAccountActivity(Context context) {

        Intent intent = new Intent(context, UserReceivableAccountActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.user_rent_account_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView;
    /**
     * Null until a non-empty list arrives, and set back to null on an empty one; onActivityResult
     * relies on this to choose between appending a row and reloading.
     */
    Adapter<ReceivAccount> accountAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_receivable_account_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The toolbar title is the rent_account string after removeLastChar has been applied to
        // it.
        initToolBarAsHome(removeLastChar(getString(R.string.rent_account)), toolbar, toolbarTitle);
        // The presenter gets this activity both as context and as its view, and init must run
        // before any getReceivAccount call reaches it.
        presenter = new UserRentAccountAcivityPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                switch (menuItem.getItemId()) {

                    case R.id.menu_add:
                        // Buttons come from pays_array, and indexes 0, 1 and 2 map in that order
                        // to the three cases below, so reordering the array changes which type
                        // each button creates; cancelling or dismissing the sheet does nothing.
                        showActionSheet(R.style.ActionSheetStyleiOS7, getResources().getStringArray(R.array.pays_array), new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                                switch (index) {

                                    case 0:
                                        UserEditReceivableAccountActivity.toUserEditReceivableAccountActivity(mActivity, "unionpay", BaseConfig.CodeUnionpay);
                                        break;
                                    case 1:
                                        UserEditReceivableAccountActivity.toUserEditReceivableAccountActivity(mActivity, "alipay", BaseConfig.CodeAlipay);
                                        break;
                                    case 2:
                                        UserEditReceivableAccountActivity.toUserEditReceivableAccountActivity(mActivity, "wechat", BaseConfig.CodeWechat);
                                        break;
                                }


                            }
                        });
                        break;
                }


                // Returning true marks every toolbar menu click as handled, including ids the
                // switch ignores.
                return true;
            }
        });

        emptyOrErrorView.setMode(EmptyOrErrorView.DISPLAY_MODE);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Only pull-to-refresh is used, so the empty onLoadMore is never reached.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // Posting waits until the layout is attached and measured; the refreshing state then calls
        // onRefresh, which makes the first request for the list.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {

                swipeToLoadLayout.setRefreshing(true);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_icon_menu, menu);//加载menu文件到布局

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops any spinner still running when the screen leaves the foreground, so it is not
        // still spinning when the screen is shown again.
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void setRemtAccountDates(List<ReceivAccount> receivAccounts) {

        // A null or empty list clears the previous adapter and its rows and shows the empty view.
        if (receivAccounts != null && receivAccounts.size() > 0) {

            // A new adapter is built for every non-empty response rather than updating the old
            // one, so the list always shows exactly the latest response.
            accountAdapter = new Adapter<ReceivAccount>(mActivity, receivAccounts, R.layout.pay_activity_item) {
                @Override
                protected void convert(AdapterHelper helper, ReceivAccount item) {

                    // Rows are styled by account type: the first branch shows the deposit party as
                    // the title, uses the bank background and icon, and hides the QR icon.
                    if (item.getAccountType().equals("unionpay")) {

                        // Writing an empty string for a missing value keeps a reused row view from
                        // showing the previous account's text.
                        if (!TextUtils.isEmpty(item.getDepositParty()))
                            helper.setText(R.id.bank_name, item.getDepositParty());
                        else
                            helper.setText(R.id.bank_name, "");

                        if (!TextUtils.isEmpty(item.getAccountName()))
                            helper.setText(R.id.user_name, item.getAccountName());
                        else
                            helper.setText(R.id.user_name, "");

                        if (!TextUtils.isEmpty(item.getAccountValue()))
                            helper.setText(R.id.bank_number, item.getAccountValue());
                        else
                            helper.setText(R.id.bank_number, "");

                        helper.getView(R.id.pay_layout).setBackgroundResource(R.drawable.bank_pay_bg);
                        helper.setImageResource(R.id.pay_icon, R.drawable.bank_pay_icon);
                        helper.getView(R.id.qr_icon).setVisibility(View.GONE);

                    } else if (item.getAccountType().equals("alipay")) {

                        // The other two types show a fixed title string instead of the deposit
                        // party, and they make the QR icon visible.
                        helper.setText(R.id.bank_name, R.string.alipay_title);


                        if (!TextUtils.isEmpty(item.getAccountName()))
                            helper.setText(R.id.user_name, item.getAccountName());
                        else
                            helper.setText(R.id.user_name, "");

                        if (!TextUtils.isEmpty(item.getAccountValue()))
                            helper.setText(R.id.bank_number, item.getAccountValue());
                        else
                            helper.setText(R.id.bank_number, "");

                        helper.getView(R.id.pay_layout).setBackgroundResource(R.drawable.alipay_bg);
                        helper.setImageResource(R.id.pay_icon, R.drawable.alipay_icon);
                        helper.getView(R.id.qr_icon).setVisibility(View.VISIBLE);

                    } else if (item.getAccountType().equals("wechat")) {

                        helper.setText(R.id.bank_name, R.string.weixin_title);


                        if (!TextUtils.isEmpty(item.getAccountName()))
                            helper.setText(R.id.user_name, item.getAccountName());
                        else
                            helper.setText(R.id.user_name, "");

                        if (!TextUtils.isEmpty(item.getAccountValue()))
                            helper.setText(R.id.bank_number, item.getAccountValue());
                        else
                            helper.setText(R.id.bank_number, "");

                        helper.getView(R.id.pay_layout).setBackgroundResource(R.drawable.wechat_bg);
                        helper.setImageResource(R.id.pay_icon, R.drawable.wechat_icon);
                        helper.getView(R.id.qr_icon).setVisibility(View.VISIBLE);
                    }

                }
            };

            swipeTarget.setAdapter(accountAdapter);
            // A tap reads the account at that position from the current adapter and opens it for
            // editing with the edit screen's requestCode.
            swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    ReceivAccount receivAccount = (ReceivAccount) parent.getAdapter().getItem(position);
                    UserEditReceivableAccountActivity.toUserEditReceivableAccountActivity(mActivity, receivAccount, UserEditReceivableAccountActivity.requestCode);
                }
            });

            emptyOrErrorView.setVisibility(View.GONE);
        } else {
            // Dropping the adapter removes stale rows from the list and makes a later result from
            // the edit screen trigger a reload.
            accountAdapter = null;
            swipeTarget.setAdapter(null);
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }

        // Ends the pull-to-refresh spinner whether or not rows arrived.
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);

    }

    @Override
    public void lodingRemtAccountResult(int resultCode, String errorText) {


        // Status 102 is handled as an expired login: a toast appears and the login flow restarts
        // instead of the empty view being shown.
        if (resultCode==102) {
            toastShow(R.string.login_expired);
            AppRentUtils.restartLogin(mActivity);
        }else {
            // Every other status goes to showEmpty, and its retry callback requests the list again
            // for the current user id.
            showEmpty(emptyOrErrorView,swipeToLoadLayout, resultCode, errorText, "", new EmptyOrErrorView.EmptyOrErrorViewListener() {
                @Override
                public void getDate() { presenter.getReceivAccount(String.valueOf(RentHouseApplication.getInstance().getUid()));
                }
            });
        }

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // The numeric user id is passed to the presenter as a String.
        presenter.getReceivAccount(String.valueOf(RentHouseApplication.getInstance().getUid()));
    }

    @Override
    public void saveAccountResult(int resultCode, String errorText) {

    }

    @Override
    public void showSave() {

    }

    @Override
    public void addReult(int resultCode, String errorText, int accountId) {

    }

    @Override
    public void dismissSave() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branch is chosen by the result code the edit screen set, compared with that screen's
        // requestCode and deleteCode constants.
        switch (resultCode) {

            case UserEditReceivableAccountActivity.requestCode:

                ReceivAccount receivAccount = (ReceivAccount) data.getSerializableExtra("ReceivAccount");

                // With rows already shown, the returned account is appended locally without a
                // network round trip; with no adapter there is nothing to append to, so the list
                // is refetched.
                if (accountAdapter != null && accountAdapter.getSize() > 0) {
                    accountAdapter.add(receivAccount);
                } else {
                    onRefresh();
                }

                break;
            // A deletion always refetches, because the removed row cannot be found locally.
            case UserEditReceivableAccountActivity.deleteCode:
                onRefresh();
                break;
        }
    }
}
