/*
 * Settings screen with three actions: open help, clear the app cache and log out. initPresenter
 * fills the two item labels and shows the current cache size. The click handler opens the help PDF
 * screen, clears the cache and re-reads its size, or opens an action sheet whose single entry
 * calls the logout service. A successful logout returns to login; other outcomes are reported in a
 * Snackbar on contentView.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.R;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.LoginModeImpl;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.utils.ImageCatchUtil;
import com.obdania.renthouse.widget.UserLableItemView;

public class SettingAvtivity extends ToolbarBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.setting_toolbar)
    Toolbar toolbar;
    @BindView(R.id.help_feedback_uliv)
    UserLableItemView helpFeedbackUliv;
    @BindView(R.id.clear_cache_uliv)
    UserLableItemView clearCacheUliv;
    @BindView(R.id.exit_login)
    TextView exitLogin;
    @BindView(R.id.content_view)
    LinearLayout contentView;

    /**
     * Starts the screen with no extras.
     */
    public static void toSettingAvtivity(Context context) {
        Intent intent = new Intent(context, SettingAvtivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.setting_avtivity_layout;
    }

    /**
     * 初始化相关的数据
     */
    @Override
    protected void initPresenter() {
        // Sets the toolbar title and both left labels at size 18, which
        // TextView.setTextSize(float) reads as scaled sp, then fills the cache size on the right.
        initToolBarAsHome("设置", toolbar, toolbarTitle);
        helpFeedbackUliv.getLefttv().setText("帮助与反馈");
        helpFeedbackUliv.getLefttv().setTextSize(18);
        clearCacheUliv.getLefttv().setText("清除缓存");
        clearCacheUliv.getLefttv().setTextSize(18);
        setclearCacheUlivRight();
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Any exception while measuring the cache is printed and swallowed, so the right label keeps
     * its previous text.
     */
    protected void setclearCacheUlivRight() {
        try {
            clearCacheUliv.getRighttv().setText(ImageCatchUtil.getInstance().getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One handler serves all three bound views and tells them apart by id.
     */
    @OnClick({R.id.help_feedback_uliv, R.id.clear_cache_uliv, R.id.exit_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help_feedback_uliv:
                PDFWebViewActivity.toPDFWebViewActivity(mActivity, PDFWebViewActivity.MODE_HELP);
                break;
            case R.id.clear_cache_uliv:
                ImageCatchUtil.getInstance().clearAppCache();
                // Re-reading the size after clearing makes the label show what is left.
                setclearCacheUlivRight();
                break;
            case R.id.exit_login:
                // The sheet has one entry, so index 0 is the only button that reaches the logout
                // call; cancelling goes to the empty onDismiss.
                showActionSheet(R.style.ActionSheetStyleiOS7, new String[]{"安全退出"}, new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                 new LoginModeImpl().logout(new CallBackListener() {
                                     @Override
                                     public void onSuccess(Object object) {
                                         if (object != null) {
                                             // The reply is read by parsing its toString() as JSON
                                             // into BaseBean; a null reply shows nothing.
                                             BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                             if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                 // Only a RESULT_SUCCESS status leads to
                                                 // restartLogin; any other status shows a failure
                                                 // Snackbar.
                                                 AppRentUtils.restartLogin(mActivity);
                                             } else {
                                                 Snackbar.make(contentView, "退出失败", Snackbar.LENGTH_SHORT).show();
                                             }
                                         }
                                     }

                                     @Override
                                     public void onFailure(Throwable throwable) {
                                         // A failed call shows the throwable's own message.
                                         Snackbar.make(contentView, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
                                     }
                                 });

                                break;
                            default:
                        }
                    }
                });

                break;
        }
    }

}
