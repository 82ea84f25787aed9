/*
 * Shows the add-bill screen. The toolbar's right label opens the sent-bills list through
 * CommonFramentActivity, and initCustomTabBarView loads NotSendBillFragment into the left frame at
 * start. initPresenter hides the query view and the tab bar. The tab-switch handlers create
 * fragments lazily, and the query view's selection listener refreshes the unsent-bill list.
 * Getters expose the query view and the tab bar to other classes.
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
import com.obdania.renthouse.fragment.NotSendBillFragment;
import com.obdania.renthouse.fragment.SendBillFragment;
import com.obdania.renthouse.widget.CustomTabBar;
import com.obdania.renthouse.widget.QuickQueryView;
import com.socks.library.KLog;

public class AddBillActivity  extends ToolbarBaseActivity {
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.renew_toolbar)
    Toolbar renewToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.renew_query_view)
    QuickQueryView renewQueryView;
    @BindView(R.id.renw_tabbar)
    CustomTabBar renwTabbar;
    @BindView(R.id.left_framelayout)
    FrameLayout leftFramelayout;
    @BindView(R.id.right_framelayout)
    FrameLayout rightFramelayout;
    private NotSendBillFragment notSendBillFragment;
    private SendBillFragment sendBillFragment;

    /**
     * Gives other classes the query view, which initPresenter hides.
     */
    public QuickQueryView getRenewQueryView() {
        return renewQueryView;
    }

    public CustomTabBar getRenwTabbar() {
        return renwTabbar;
    }

    public void setRenwTabbar(CustomTabBar renwTabbar) {
        this.renwTabbar = renwTabbar;
    }

    public static void toAddBillActivity(Context context){
        Intent intent=new Intent(context,AddBillActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.renew_acticity_layout;
    }

    @Override
    protected void initPresenter() {
        rightLable.setText("已发账单");
        rightLable.setVisibility(View.VISIBLE);
        initToolBarAsHome(getString(R.string.add_bill),renewToolbar,toolbarTitle);
        // Both the query view and the tab bar are hidden, yet the tab bar is still set up below so
        // that the left fragment gets loaded.
        renewQueryView.setVisibility(View.GONE);
        renwTabbar.setVisibility(View.GONE);
        initCustomTabBarView();
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFramentActivity.toCommonFramentActivity(AddBillActivity.this,CommonFramentActivity.ModeSendBillFragment);
            }
        });
    }
    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Returns true without inflating anything; the toolbar menu is inflated only by initViewMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    /**
     *
     * 设置未支付账单的页面的item的菜单项
     *
     */
    protected void initViewMenu() {

        renewToolbar.inflateMenu(R.menu.renew_acticity_menu);
        renewToolbar.setTitle("");
        renewToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onViewMenuClick(item);
                return true;
            }
        });
    }
    /**
     *
     * 处理item的菜单项的点击事件
     *
     * @param item
     */
    protected void onViewMenuClick(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
        }
    }



    /**
     * 初始查询视图
     */
    protected void initSearchView() {
        KLog.d("dlh","initSearchVie---->");
        renewQueryView.initOptionsPickerView();
        renewQueryView.setSelectListener(new QuickQueryView.SelectListener() {
            @Override
            public void selectClick(int roweIndex, int colIndex) {
                if(notSendBillFragment!=null){
                    notSendBillFragment.onRefresh();
                }
            }
        });
        renewQueryView.setDate();
    }

    /**
     * 设置CustomTabBar的监听
     */
    protected void initCustomTabBarView() {
        renwTabbar.getLeftRadiobtn().setText("未发账单");
        renwTabbar.getRightRadiobtn().setText("已发账单");
        if (notSendBillFragment == null) {
            notSendBillFragment = new NotSendBillFragment();
        }
        renwTabbar.loadFragment((AppCompatActivity) mActivity, R.id.left_framelayout, notSendBillFragment);
        renwTabbar.setCustomTabBarListener(new CustomTabBar.CustomTabBarListener() {
            @Override
            public void setLeftTab() {
                // In the shown flow this is already set by the eager load above, so the branch is
                // skipped and only the frames are swapped.
                if (notSendBillFragment == null) {
                    notSendBillFragment = new NotSendBillFragment();
                    renwTabbar.loadFragment((AppCompatActivity) mActivity, R.id.left_framelayout, notSendBillFragment);
                }
                renwTabbar.setCheckedView(leftFramelayout, rightFramelayout);
            }
            @Override
            public void setrightTab() {
                // Shows the right frame before creating the fragment, so the first tap loads
                // SendBillFragment into a frame that is already visible.
                renwTabbar.setCheckedView(rightFramelayout, leftFramelayout);

                if (sendBillFragment == null) {
                    sendBillFragment = new SendBillFragment();
                    renwTabbar.loadFragment((AppCompatActivity) mActivity, R.id.right_framelayout, sendBillFragment);
                }
            }
        });
    }
}
