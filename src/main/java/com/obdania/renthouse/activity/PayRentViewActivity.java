/*
 * Hosts the rent collection screen: a toolbar whose right label opens the paid bills screen, and
 * an unpaid bills fragment loaded into the left frame. The tab bar is hidden, but its listener is
 * still set up to create each bill fragment the first time its tab is chosen and to swap which
 * frame is shown. The search view, when set up, refreshes the unpaid bills fragment after each
 * selection.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.renthouse.R;
import com.obdania.renthouse.fragment.PaidBillFragment;
import com.obdania.renthouse.fragment.UnpaidBillFragment;
import com.obdania.renthouse.widget.CustomTabBar;
import com.obdania.renthouse.widget.QuickQueryView;

/**
 * 收租
 * 未收账单
 * 已收账单
 */
public class PayRentViewActivity extends ToolbarBaseActivity {
    public static void toPayRentViewActivity(Context context) {
        Intent intent = new Intent(context, PayRentViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.renew_acticity_layout;
    }

    @BindView(R.id.renew_toolbar)
    Toolbar renewToolbar;
    @BindView(R.id.renew_query_view)
    QuickQueryView renewQueryView;
    public QuickQueryView getRenewQueryView() {
        return renewQueryView;
    }
    @BindView(R.id.renw_tabbar)
    CustomTabBar renwTabbar;
    @BindView(R.id.left_framelayout)
    FrameLayout leftFramelayout;
    @BindView(R.id.right_framelayout)
    FrameLayout rightFramelayout;
    private PaidBillFragment paidBillFragment;
    private UnpaidBillFragment unpaidBillFragment;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;

    @Override
    protected void initPresenter() {
        rightLable.setText("已收账单");
        rightLable.setVisibility(View.VISIBLE);
        initToolBarAsHome(getString(R.string.pay_rent_view_title), renewToolbar, toolbarTitle);
        // With the tab bar hidden, only the unpaid bills frame is reachable on this screen; paid
        // bills open on a separate screen through the right label.
        renwTabbar.setVisibility(View.GONE);
        initCustomTabBarView();
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFramentActivity.toCommonFramentActivity(mActivity, CommonFramentActivity.ModePaidBillFragment);
            }
        });
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything; the toolbar menu is set up separately in
        // initViewMenu.
        return true;
    }

    protected void initViewMenu() {
        renewToolbar.inflateMenu(R.menu.renew_acticity_menu);
        renewToolbar.setTitle("");
        renewToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every menu click is passed on and reported as handled.
                onViewMenuClick(item);
                return true;
            }
        });
    }

    protected void onViewMenuClick(MenuItem item) {
        item.getItemId();
    }

    protected void initSearchView() {
        renewQueryView.initOptionsPickerView();
        // After each selection only the unpaid bills list is refreshed, and only if its fragment
        // exists.
        renewQueryView.setSelectListener(new QuickQueryView.SelectListener() {
            @Override
            public void selectClick(int current, int id) {
                if (unpaidBillFragment != null) {
                    unpaidBillFragment.onRefresh();
                }
            }
        });
        renewQueryView.setDate();
    }

    protected void initCustomTabBarView() {
        renwTabbar.getLeftRadiobtn().setText("未付账单");
        renwTabbar.getRightRadiobtn().setText("已付账单");
        // Created and loaded up front because the left frame is the one shown at start; setLeftTab
        // creates it again only if the field is null.
        if (unpaidBillFragment == null)
            unpaidBillFragment = new UnpaidBillFragment();
        renwTabbar.loadFragment((AppCompatActivity) mActivity, R.id.left_framelayout, unpaidBillFragment);
        renwTabbar.setCustomTabBarListener(new CustomTabBar.CustomTabBarListener() {
            @Override
            public void setLeftTab() {
                if (unpaidBillFragment == null) {
                    unpaidBillFragment = new UnpaidBillFragment();
                    renwTabbar.loadFragment((AppCompatActivity) mActivity, R.id.left_framelayout, unpaidBillFragment);
                }
                // The arguments swap between the two tabs, with the chosen tab's frame passed
                // first.
                renwTabbar.setCheckedView(leftFramelayout, rightFramelayout);
            }

            @Override
            public void setrightTab() {
                // The right frame is switched to before its fragment is first created and loaded,
                // the reverse of the left tab's order.
                renwTabbar.setCheckedView(rightFramelayout, leftFramelayout);
                if (paidBillFragment == null) {
                    paidBillFragment = new PaidBillFragment();
                    renwTabbar.loadFragment((AppCompatActivity) mActivity, R.id.right_framelayout, paidBillFragment);
                }
            }
        });
    }
}
