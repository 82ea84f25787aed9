/*
 * Shows one fault record and switches its layout between an unhandled state (1001) and a handled
 * state (1002), kept in isAlreadySolved. toManageInfoDetailsActivity passes the state in the
 * "ISAlreadySolvedKey" extra, initPresenter reads it, and setVisibilityOrGoneView applies it to
 * the bound views. The handled button opens AlreadySolvedBtnDialog. When that dialog is submitted,
 * its callback sets the state to 1002, writes the cost and remark, and applies the layout again.
 * The other two bound clicks dial the number shown for the tenant and open
 * MaintenanceMasterActivity.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.renthouse.R;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.AlreadySolvedBtnDialog;

public class ManageInfoDetailsActivity extends ToolbarBaseActivity implements AlreadySolvedBtnDialog.ClickSubmitBtnCallbacklistener {
    /**
     * 跳转的信息状态 1001 未处理  1002 已处理
     */
    private int isAlreadySolved = 1001;

    /**
     * Any state other than 1002 gives the unhandled layout, because setVisibilityOrGoneView tests
     * only for 1002.
     */
    public static void toManageInfoDetailsActivity(Context context, int state) {

        Intent intent = new Intent(context, ManageInfoDetailsActivity.class);
        intent.putExtra("ISAlreadySolvedKey", state);
        context.startActivity(intent);
    }

    @BindView(R.id.manage_infodetails_layout)
    Toolbar manageInfodetails;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.building_room_num_tv)
    TextView buildingRoomNumTv;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;
    //租户电话按钮
    @BindView(R.id.user_phone_iv)
    ImageView userPhoneIv;
    //投诉项目是否解决成功
    @BindView(R.id.already_solved_icon)
    ImageView alreadySolvedIcon;
    //投诉信息描述文字
    @BindView(R.id.fault_describe_hint)
    TextView faultDescribeHint;
    //投诉信息描述内容
    @BindView(R.id.fault_describe_tv)
    TextView faultDescribeTv;
    //是否有图片添加的文字提示
    @BindView(R.id.fault_describe_hint_image)
    TextView faultDescribeHintImage;
    //添加图片的按钮或者图片
    @BindView(R.id.fault_des_iv)
    ImageView faultDesIv;
    //上门时间
    @BindView(R.id.home_time_tv)
    TextView homeTimeTv;
    //业主或者项目的备注
    @BindView(R.id.remark_info_hint)
    TextView remarkInfoHint;
    @BindView(R.id.remark_info_tv)
    TextView remarkInfoTv;
    @BindView(R.id.remark_info_layout)
    LinearLayout remarkInfoLayout;
    @BindView(R.id.fault_submit_tv)
    TextView faultSubmitTv;
    //业主的投诉时间
    @BindView(R.id.fault_submit_hint)
    TextView faultSubmitHint;
    //问题解决的时间hint
    @BindView(R.id.fault_solved_hint)
    TextView faultSolvedHint;
    //问题解决的时间内容
    @BindView(R.id.fault_solved_time_tv)
    TextView faultSolvedTimeTv;
    //问题解决的时间中内容推到一行时应该用的背景布局
    @BindView(R.id.fault_solved_layout)
    LinearLayout faultSolvedLayout;
    @BindView(R.id.already_solved_btn)
    Button alreadySolvedBtn;
    @BindView(R.id.contact_maintenance_btn)
    Button contactMaintenanceBtn;
    //联系维修和已经处理的按钮布局
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.maintenance_cost_hint)
    TextView maintenanceCostHint;
    @BindView(R.id.maintenance_cost_tv)
    TextView maintenanceCostTv;
    @BindView(R.id.maintenance_cost_layout)
    LinearLayout maintenanceCostLayout;
    /**
     * Created once in initPresenter and reused for every tap on the handled button, so each tap
     * shows the same dialog instance.
     */
    AlreadySolvedBtnDialog solvedBtnDialog;

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.manage_infodetails_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.fault_info), manageInfodetails, toolbarTitle);
        // The extra is read before the layout is first applied, so the first screen already
        // matches the passed state. A missing extra falls back to 1001, the unhandled layout.
        isAlreadySolved = getIntent().getIntExtra("ISAlreadySolvedKey", 1001);
        solvedBtnDialog = new AlreadySolvedBtnDialog(this, R.style.ActivityDialogStyle);
        // The listener is registered before the dialog can ever be shown, so every submit reaches
        // onClickSubmitBtnCallback.
        solvedBtnDialog.setSubmitBtnlistener(this);
        setVisibilityOrGoneView();
    }

    // dialog 点击确定按钮回调
    @Override
    public void onClickSubmitBtnCallback(String money, String remarkInfo) {
        // The state must be 1002 before the redraw below, because that redraw is what hides the
        // button row and shows the cost, remark and solved-time rows.
        isAlreadySolved = 1002;
        maintenanceCostTv.setText(money);
        // An empty remark leaves whatever remarkInfoTv already shows. The cost is written even
        // when it is empty.
        if (!TextUtils.isEmpty(remarkInfo)) {
            remarkInfoTv.setText(remarkInfo);
        }
        setVisibilityOrGoneView();
        solvedBtnDialog.dismiss();

    }

    /**
     * Both branches set visibility on the same five views, so the screen can move from either
     * state to the other without stale rows. The handled branch sets color_646464 on five text
     * views, while the other branch sets color_323232 only on the submit-time pair.
     */
    public void setVisibilityOrGoneView() {
        if (isAlreadySolved == 1002) {
            alreadySolvedIcon.setVisibility(View.VISIBLE);
            remarkInfoLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            maintenanceCostLayout.setVisibility(View.VISIBLE);
            faultSolvedLayout.setVisibility(View.VISIBLE);

            faultSolvedHint.setTextColor(getResources().getColor(R.color.color_646464));
            faultSolvedTimeTv.setTextColor(getResources().getColor(R.color.color_646464));
            faultSubmitHint.setTextColor(getResources().getColor(R.color.color_646464));
            faultSubmitTv.setTextColor(getResources().getColor(R.color.color_646464));
            maintenanceCostHint.setTextColor(getResources().getColor(R.color.color_646464));
        } else {
            faultSubmitHint.setTextColor(getResources().getColor(R.color.color_323232));
            faultSubmitTv.setTextColor(getResources().getColor(R.color.color_323232));
            alreadySolvedIcon.setVisibility(View.GONE);
            remarkInfoLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
            maintenanceCostLayout.setVisibility(View.GONE);
            faultSolvedLayout.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.user_phone_iv, R.id.already_solved_btn, R.id.contact_maintenance_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_phone_iv:   // 点击租户电话
                // The number dialled is whatever text userPhoneTv holds at tap time. An empty view
                // passes an empty string.
                String phoneString = userPhoneTv.getText().toString();
                AppRentUtils.callPhone(this, phoneString);
                break;
            case R.id.already_solved_btn:  // 点击已经处理完成
                // This only opens the dialog. The state changes later, and only if the dialog is
                // submitted.
                solvedBtnDialog.show();
                break;
            case R.id.contact_maintenance_btn:  // 点击联系维修
                MaintenanceMasterActivity.toMaintenanceMasterActivity(this);
                break;
        }
    }
}
