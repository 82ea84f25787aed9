/*
 * Shows the about screen. initPresenter fills four label rows with the version, the contact email,
 * the operation guide and the user agreement. Taps on the last two rows open their own screens.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.AppUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.widget.UserLableItemView;

/**
 * 关于
 */
public class AboutActivity extends ToolbarBaseActivity {
    @BindView(R.id.about_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.version_uliv)
    UserLableItemView versionUliv;
    @BindView(R.id.email_uliv)
    UserLableItemView emailUliv;
    @BindView(R.id.operation_uliv)
    UserLableItemView operationUliv;
    @BindView(R.id.user_agreement_uliv)
    UserLableItemView userAgreementUliv;

    /**
     * Starts the screen from any context; no extras are passed.
     */
    public  static void toAboutActivity(Context context){
        Intent intent=new Intent(context,AboutActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.about_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("关于", toolbar, toolbarTitle);
       versionUliv.getLefttv().setText("版本");
        // Shows the version name followed by the code held in RentHouseApplication.AppVersion; for
        // example, name 1.2 and code 5 display as 1.2(5).
        versionUliv.getRighttv().setText(AppUtils.getAppVersionName(mActivity,getPackageName())+"("+ RentHouseApplication.AppVersion+")");
        // Removes any drawables around the right-hand text of the version and email rows, unlike
        // the two rows that respond to taps.
        versionUliv.getRighttv().setCompoundDrawables(null,null,null,null);
        versionUliv.setVisibility(View.VISIBLE);

        emailUliv.getLefttv().setText("官方邮件");
        emailUliv.getRighttv().setText(R.string.email);
        emailUliv.getRighttv().setCompoundDrawables(null,null,null,null);

        operationUliv.getLefttv().setText("操作说明");

        userAgreementUliv.getLefttv().setText("用户协议");
    }

    @Override
    protected void setNotStatusBar() {

    }
    /**
     * Only the operation and agreement rows are bound here, so taps on the version and email rows
     * do nothing.
     */
    @OnClick({R.id.operation_uliv, R.id.user_agreement_uliv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.operation_uliv:
                    OperationActivity.toOperationActivity(mActivity);
                break;
            case R.id.user_agreement_uliv:
                // MODE_USER_AGREEMENT tells PDFWebViewActivity which document to show.
                PDFWebViewActivity.toPDFWebViewActivity(mActivity, PDFWebViewActivity.MODE_USER_AGREEMENT);
                break;
            default:
                break;
        }
    }
}
