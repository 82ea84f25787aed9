/*
 * Shows a lease renewal screen: the original lease's house, rent, term and dates next to fields
 * for the renewed lease, where the user picks a new term and start date. initView fills the
 * display with fixed sample text and then calls initSelectView, which builds the pickers and seeds
 * the new start date with the original end date. Picking a term writes the term text and computes
 * the new end date from whatever start date is shown at that moment. Clicks arrive through
 * onClick, which opens the pickers or dials the shown phone number, and setSendToTenant shows any
 * message passed to this view as a Snackbar.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.baselibrary.pickerview.TimePickerView;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.iview.IRenewPastDetailsView;
import com.obdania.renthouse.presenter.RenewPastDetailsPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.ThreeGridVerticalView;

import java.util.Arrays;
import java.util.List;

public class RenewPastDetailsActivity extends ToolbarBaseActivity implements IRenewPastDetailsView {
    @BindView(R.id.renew_details_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.original_three_grid)
    ThreeGridVerticalView originalThreeGrid;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.call_phone)
    ImageView callPhone;
    @BindView(R.id.origina_rent_amount_tv)
    TextView originaRentAmountTv;
    @BindView(R.id.origina_term_tv)
    TextView originaTermTv;
    @BindView(R.id.origina_begin_end_time_tv)
    TextView originaBeginEndTimeTv;
    @BindView(R.id.new_three_grid)
    ThreeGridVerticalView newThreeGrid;
    @BindView(R.id.new_rent_amount_edit)
    EditText newRentAmountEdit;
    @BindView(R.id.rent_amount_layout)
    RelativeLayout rentAmountLayout;
    @BindView(R.id.rent_amount_line)
    View rentAmountLine;
    @BindView(R.id.new_term_edit)
    TextView newTermEdit;
    @BindView(R.id.new_begin_time_tv)
    TextView newBeginTimeTv;
    @BindView(R.id.zhi)
    TextView zhi;
    @BindView(R.id.new_end_time_tv)
    TextView newEndTimeTv;
    @BindView(R.id.see_contract_tv)
    TextView seeContractTv;
    @BindView(R.id.ok_send_to_tenant)
    Button okSendToTenant;
    @BindView(R.id.line_bottom_layout)
    LinearLayout lineBottomLayout;
    /**
     * The original end date is used as the default new start date, which is the base for the
     * new end date picked from a term.
     */
    private String originaBeginDate = "2016-1-1";
    private String originaEndDate = "2016-12-12";
    private OptionsPickerView optionsPickerViewNewTermEdit;
    /**
     * Start-date picker, set up by AppRentUtils with newBeginTimeTv as its target view and shown
     * from onClick.
     */
    private TimePickerView timePickerViewNewBeginTimeTv;
    private TimePickerView timePickerViewNewEndTimeTv;
    /**
     * Read from newterm_array in initSelectView, shown in the term picker and indexed by the
     * picker's first option; it stays null until initSelectView runs.
     */
    private List<String> newTermLists;

    /**
     * Starts the screen without a Mode_RenewKey extra, unlike the overload below.
     */
    public static void toRenewPastDetailsActivity(Context mActivity) {
        Intent intent = new Intent(mActivity, RenewPastDetailsActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Stores mode under the Mode_RenewKey extra, so anything reading it must use that exact key.
     */
    public static void toRenewPastDetailsActivity(Context mActivity, int mode) {
        Intent intent = new Intent(mActivity, RenewPastDetailsActivity.class);
        intent.putExtra("Mode_RenewKey", mode);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.renew_past_details_activity_layout;
    }

    /**
     * The presenter is built with this activity as its IRenewPastDetailsView, and init is called
     * only after the toolbar has its title.
     */
    @Override
    protected void initPresenter() {
        initToolBarAsHome(mActivity.getResources().getString(R.string.renew_details), toolbar, toolbarTitle);
        presenter = new RenewPastDetailsPresenter(mActivity, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Fills both grids and the original-lease fields with fixed text rather than presenter data
     * and sets hints on the new fields. It ends with initSelectView, so the pickers exist before a
     * click can reach onClick.
     */
    @Override
    public void initView() {
        originalThreeGrid.getRoominfonumbertv().setText("11栋111号");
        originalThreeGrid.getRoomtenantnametv().setText("张三");
        originalThreeGrid.getRoomyajinjinetv().setText("4000元");

        newThreeGrid.getRoominfonumbertv().setText("11栋111号");
        newThreeGrid.getRoomtenantnametv().setText("张三");
        newThreeGrid.getRoomyajinjinetv().setText("4000元");

        originaRentAmountTv.setText("1500");//原租金
        originaTermTv.setText("11个月");//原期限
        // Start and end are joined with the 至 separator, giving one text such as start 至 end.
        originaBeginEndTimeTv.setText(originaBeginDate + " 至 " + originaEndDate);//原起止时间

        newRentAmountEdit.setHint(getString(R.string.please_fill_in_the_amount));
        String newTermHint = getString(R.string.please_select);
        // The term hint is the please-select text followed by the term label passed through
        // removeLastChar.
        newTermHint += removeLastChar(getString(R.string.term));
        newTermEdit.setHint(newTermHint);

        seeContractTv.setTextColor(mActivity.getResources().getColor(R.color.orange));
        initSelectView();
    }

    /**
     * Builds the term picker from newterm_array and the start-date picker. The start field is
     * seeded last with the original end date, which the term listener reads for its first end-date
     * calculation.
     */
    private void initSelectView() {
        optionsPickerViewNewTermEdit = new OptionsPickerView<String>(mActivity);
        newTermLists = Arrays.asList(mActivity.getResources().getStringArray(R.array.newterm_array));
        AppRentUtils.initOptionsPickerView(optionsPickerViewNewTermEdit, newTermLists, newTermEdit, "选择期限", "月");
        optionsPickerViewNewTermEdit.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes newTermLists directly. For example, an entry "6" shows "6个月",
                // and the end date comes from getHouseAppDate(<new start date>, 6). An entry that is
                // not numeric makes parseInt throw.
                if (!newTermLists.isEmpty()) {
                    newTermEdit.setText(newTermLists.get(options1) + "个月");
                    // The start date is read from the text view at selection time, and nothing
                    // shown here recomputes the end date when the start date changes afterwards; a
                    // term has to be picked again.
                    newEndTimeTv.setText(RentDateUtils.getHouseAppDate(newBeginTimeTv.getText().toString(), Integer.parseInt(newTermLists.get(options1))));
                }
            }
        });


        //租期--选择| 开始时间
        timePickerViewNewBeginTimeTv = new TimePickerView(mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        AppRentUtils.initTimePickerView(timePickerViewNewBeginTimeTv, "选择起租时间", newBeginTimeTv);
        // The renewal begins where the old lease stops, so the original end date becomes the
        // default new start date.
        newBeginTimeTv.setText(originaEndDate);
    }

    @Override
    public void setSendToTenant(String msg) {
        // Anchored to originalThreeGrid, the view Snackbar uses to find a parent to show in.
        Snackbar.make(originalThreeGrid, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * One handler for every id in the annotation, dispatched by view id.
     */
    @OnClick({R.id.call_phone, R.id.new_term_edit, R.id.new_begin_time_tv, R.id.see_contract_tv, R.id.ok_send_to_tenant, R.id.new_end_time_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_phone:
                String phone = phoneTv.getText().toString();
                // An empty phone text is skipped so no call is attempted without a number.
                if (!TextUtils.isEmpty(phone))
                    AppRentUtils.callPhone(mActivity, phone);
                break;
            case R.id.new_term_edit:
                optionsPickerViewNewTermEdit.show();
                break;
            case R.id.new_begin_time_tv:
                AppRentUtils.showTimePickerView(timePickerViewNewBeginTimeTv);
                break;
            default:
                break;
        }
    }


}
