/*
 * Keeps a ViewPager of tab fragments and a RadioGroup tab bar in step in both directions, with
 * tabIds mapping each page index to a radio-button id. Start-up then fires an update check, whose
 * success may show a dialog. It also opens the operation manual when the value stored under
 * "isShowCartoon" does not equal the running version.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.obdania.baselibrary.widget.CheckUpdateDialog;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.adapter.TabsFragmentPagerAdapter;
import com.obdania.renthouse.constants.SystemPreferences;
import com.obdania.renthouse.mode.Beans.CheckUpdateBean;
import com.obdania.renthouse.mode.CallBackListener2;
import com.obdania.renthouse.mode.CheckUpdateModeImpl;

/**
 * 主页: the calendar, rent, lease and me tabs in a ViewPager with a tab bar. At start it checks
 * for a new version and opens the operation-manual comic once per app version.
 */
public class MainActivity extends ToolbarBaseActivity {
    /**
     * Index i is page i, so the pager adapter's pages must line up one-to-one with these four ids.
     * onPageSelected indexes this array by page position.
     */
    private final int[] tabIds = {R.id.main_tab_calendar, R.id.main_tab_rent, R.id.main_tab_lease, R.id.main_tab_user};
    private ViewPager viewPager;
    private RadioGroup tabBar;

    public static void toMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.main_activity_layout;
    }

    @Override
    protected void initPresenter() {
        viewPager = (ViewPager) findViewById(R.id.main_view_pager);
        tabBar = (RadioGroup) findViewById(R.id.main_tab_bar);
        // A limit equal to the tab count keeps every tab page alive once it is created, so
        // switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(tabIds.length);
        viewPager.setAdapter(new TabsFragmentPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabBar.check(tabIds[position]);
            }
        });
        tabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        // false jumps straight to the page without the swipe animation. A checked
                        // id not found in tabIds leaves the page unchanged.
                        viewPager.setCurrentItem(i, false);
                    }
                }
            }
        });
        // Checking the first tab fires the listener above, which selects page 0.
        tabBar.check(tabIds[0]);
        new CheckUpdateModeImpl().checkUpdate(RentHouseApplication.AppVersion, new CallBackListener2<Object>() {
            @Override
            public void onSuccess(Object result) {
                final CheckUpdateBean bean = (CheckUpdateBean) result;
                // The dialog appears only when the server's build number is strictly greater than
                // the running one, and only if this screen is not already finishing. For example,
                // 12 against 11 shows it, but 11 against 11 does not.
                if (bean.getBuildVersion() > RentHouseApplication.AppVersion && !isFinishing()) {
                    final CheckUpdateDialog dialog = new CheckUpdateDialog(mActivity);
                    dialog.getVersionTv().setText("发现新版本 " + bean.getVersionName());
                    dialog.setOnOkClickListener(new CheckUpdateDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClickListener(android.view.View view) {
                            // 立即更新: the new version's download address, in the browser
                            if (!TextUtils.isEmpty(bean.getDownloadUrl())) {
                                // With an empty address the dialog just closes without opening
                                // anything.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDownloadUrl())));
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Object ex) {
            }
        });
        // This activity only reads this value. Unless other code saves the current version under
        // that key, the manual opens on every start of this screen.
        if (SystemPreferences.getInt("isShowCartoon", 0) != RentHouseApplication.AppVersion) {
            OperationManualAcitvity.toOperationManualAcitvity(mActivity);
        }
    }

    @Override
    protected void setNotStatusBar() {

    }
}
