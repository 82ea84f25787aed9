/*
 * Builds a broadcast-notice form. The user picks an estate from an options picker, can pick units
 * from a horizontal drag-select list, types a message, and sends it through presenter.setMessage
 * with scope all or unit. initView takes the estate and unit lists from
 * RentHouseApplication.queryViewBean, filters copies of them, and wires the picker, the
 * all/building radio group and a remaining-character counter. Each estate pick, and each switch to
 * building mode, rebuilds the adapter through setBuildingNumbers. The send path falls back to
 * scope all unless building mode is checked and at least one unit is selected.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.adapter.MainAdapter;
import com.obdania.renthouse.iview.IMassNoticeActivityView;
import com.obdania.renthouse.mode.Beans.PropertyManagementBean;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.presenter.MassNoticeActivityPresenter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 群发通知页面
 */
public class MassNoticeActivity extends ToolbarBaseActivity<MassNoticeActivityPresenter> implements IMassNoticeActivityView, MainAdapter.ClickListener, DragSelectRecyclerViewAdapter.SelectionListener {

    /**
     * Created in initView. Its options are set only when there are estates, but its select
     * listener is always attached and returns early on an empty list.
     */
    private OptionsPickerView optionsPickerView;

    public static void toMassNoticeActivity(Context mActivity) {
        Intent intent = new Intent(mActivity, MassNoticeActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Sent as the scope when units are selected, and written into the debug log lines.
     */
    public static String unit = "unit";
    public final static String all = "all";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mass_notice_toolbar)
    Toolbar toolbar;
    @BindView(R.id.select_area)
    TextView selectArea;

    @BindView(R.id.radio_group_building)
    RadioGroup radioGroupBuilding;
    @BindView(R.id.radio_btn_all)
    RadioButton radioBtnAll;
    @BindView(R.id.radio_btn_building)
    RadioButton radioBtnBuilding;
    @BindView(R.id.building_number_recyclerview)
    DragSelectRecyclerView buildingNumberRecyclerview;
    @BindView(R.id.mass_notice_edit)
    EditText massNoticeEdit;
    @BindView(R.id.edit_count)
    TextView editCount;

    @BindView(R.id.push_to_rent_layout)
    LinearLayout pushToRentLayout;
    @BindView(R.id.select_building_linelayout)
    LinearLayout selectBuildingLinelayout;

    private MainAdapter buildingNumberAdapter;

    /**
     * Estate entries behind the picker. After initView it is a filtered copy whose positions match
     * the picker's options1 index. When the app's list is null or empty, it keeps that list as is.
     */
    private ArrayList<PropertyManagementBean> list;
    public static String scope = all;
    /**
     * The counter shows this value minus the typed length. For example, 30 characters typed shows
     * 70.
     */
    private int mEditCount = 100;// 总数100

    @Override
    protected int getLayoutResId() {
        return R.layout.mass_notice_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("群发通知", toolbar, toolbarTitle);
        // The presenter must exist before onClick, because sending goes through
        // presenter.setMessage.
        presenter = new MassNoticeActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void setNotStatusBar() {

    }

    /** The app's unit lists copied, each inner list too, so that removing entries leaves them whole. */
    private static ArrayList<ArrayList<Units>> unitsCopy() {
        // Runs afresh on every pick and every switch to building mode, so each caller starts from
        // the app's unfiltered unit lists.
        ArrayList<ArrayList<Units>> copy = new ArrayList<>();
        for (ArrayList<Units> units : RentHouseApplication.queryViewBean.getOptions2Items()) {
            copy.add(new ArrayList<>(units));
        }
        return copy;
    }

    @Override
    public void initView() {
        // Built before the emptiness check, so show() in onClick always has an instance to open,
        // even when there are no estates.
        optionsPickerView = new OptionsPickerView<>(mActivity);
        // Entries named "全部" are removed so the picker offers only real estates. Picker option
        // indices then match positions in list. They are removed from copies: the other screens'
        // pickers share the app's lists.
        list = RentHouseApplication.queryViewBean.getOptions1Items();
        if (!(list == null || list.size() == 0)) {
            list = new ArrayList<>(list);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals("全部")) {
                    list.remove(i);
                }
            }
            optionsPickerView.setPicker(list);
            // Starts on the first remaining estate, the same one that building mode displays
            // first.
            optionsPickerView.setSelectOptions(0);
            optionsPickerView.setTitle("");
            optionsPickerView.setCyclic(false);
            optionsPickerView.setLabels("");
        }
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (list == null || list.size() == 0) {

                    return;
                }
                // The label joins district and name with no separator, and leaves out either part
                // when it is empty. For example, district "A" and name "B" give "AB", and an empty
                // district gives just "B".
                String m = "";
                if (!TextUtils.isEmpty(list.get(options1).getDistrict())) {
                    m = list.get(options1).getDistrict();
                }
                if (!TextUtils.isEmpty(list.get(options1).getName())) {
                    m = m + list.get(options1).getName();
                }
                selectArea.setText(m);
                ArrayList<ArrayList<Units>> lists = unitsCopy();
                for (int i = 0; i < lists.size(); i++) {
                    ArrayList<Units> list = lists.get(i);
                    for (int l = 0; l < list.size(); l++) {
                        if (list.get(l).getName().equals("全部")) {
                            list.remove(l);
                            lists.remove(i);
                            break;
                        }
                    }
                }
                // Units are taken from the filtered unit lists at the same options1 index used for
                // the estate label.
                setBuildingNumbers(lists.get(options1));
            }
        });

        // The all radio is checked before the listener is attached, so this first check triggers
        // no listener. The screen opens with the building row hidden.
        selectBuildingLinelayout.setVisibility(View.GONE);
        radioGroupBuilding.check(R.id.radio_btn_all);
        radioGroupBuilding.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching back to all only hides the row. The adapter and its selection stay,
                // but onClick ignores them while all is checked.
                if (i == R.id.radio_btn_all) {
                    selectBuildingLinelayout.setVisibility(View.GONE);
                } else {
                    // With no estates, the row is still shown but no adapter is ever set. onClick
                    // then sends with scope all because buildingNumberAdapter is null.
                    if (!(list == null || list.size() == 0)) {
                        ArrayList<ArrayList<Units>> lists = unitsCopy();
                        for (int i1 = 0; i1 < lists.size(); i1++) {
                            ArrayList<Units> list = lists.get(i1);
                            for (int l = 0; l < list.size(); l++) {
                                if (list.get(l).getName().equals("全部")) {
                                    list.remove(l);
                                    lists.remove(i1);
                                    break;
                                }
                            }
                        }
                        // Shows the first estate's units and label, matching the picker's initial
                        // selection.
                        setBuildingNumbers(lists.get(0));
                        String m = "";
                        if (!TextUtils.isEmpty(list.get(0).getDistrict())) {
                            m = list.get(0).getDistrict();
                        }
                        if (!TextUtils.isEmpty(list.get(0).getName())) {
                            m = m + list.get(0).getName();
                        }
                        selectArea.setText(m);
                    }
                    selectBuildingLinelayout.setVisibility(View.VISIBLE);
                }
            }
        });

        massNoticeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both branches show the same number for an empty field: 100 minus 0 and 100.
                if (editable.length() > 0) {
                    editCount.setText((mEditCount - editable.length()) + "");
                } else {
                    editCount.setText(mEditCount + "");
                }
            }
        });

    }

    /**
     * 设置楼盘的栋号信息
     */
    @Override
    public void setBuildingNumbers(ArrayList<Units> buildingNumbers) {
        // The layout manager and adapter are replaced on every call, so any earlier unit selection
        // is lost. The new adapter gets this activity as its click and selection listener.
        LinearLayoutManager mShowLayoutManager = new LinearLayoutManager(this);
        mShowLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        buildingNumberRecyclerview.setLayoutManager(mShowLayoutManager);
        buildingNumberRecyclerview.setItemAnimator(new DefaultItemAnimator());

        buildingNumberAdapter = new MainAdapter(mActivity, buildingNumbers, this);

        buildingNumberAdapter.setSelectionListener(this);

        buildingNumberRecyclerview.setAdapter(buildingNumberAdapter);

    }

    @Override
    public void setResult(int code, String msg) {
        // Only a 100 code clears the text, which also resets the counter to 100 through the text
        // watcher. The message is shown as a toast whatever the code.
        if (code == 100) {
            massNoticeEdit.setText("");
        }
        toastShow(msg);
    }

    @Override
    public void onDragSelectionChanged(int count) {
    }

    @Override
    public void onClick(int index) {
        // A tap toggles the selection of the one unit at that position.
        buildingNumberAdapter.toggleSelected(index);
    }

    @Override
    public void onLongClick(int index) {
        // A long press starts drag selection in the recycler view from the pressed index.
        buildingNumberRecyclerview.setDragSelectActive(true, index);
    }


    @OnClick({R.id.select_area, R.id.push_to_rent_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_area:
                optionsPickerView.show();
                break;
            case R.id.push_to_rent_layout:
                // An empty message is rejected before any scope is worked out.
                if (TextUtils.isEmpty(massNoticeEdit.getText().toString())) {
                    toastShow("请输入消息内容");
                } else {
                    // Any one of these sends the notice to scope all with a null id list: all is
                    // checked, no adapter exists yet, or nothing is selected.
                    if (radioGroupBuilding.getCheckedRadioButtonId() == R.id.radio_btn_all || buildingNumberAdapter == null || buildingNumberAdapter.getSelectedIndices() == null || buildingNumberAdapter.getSelectedIndices().length <= 0) {
                        KLog.d("dlh", "unit--->" + unit + "---massNoticeEdit--->" + massNoticeEdit.getText().toString());
                        presenter.setMessage(all, null, massNoticeEdit.getText().toString());
                    } else {
                        // Selected indices are positions in the adapter's data and are turned into
                        // unit ids. For example, indices 0 and 2 send the ids of the first and
                        // third units shown.
                        Integer[] integers = buildingNumberAdapter.getSelectedIndices();
                        List<Integer> list = new ArrayList<>();
                        for (Integer integer : integers) {
                            list.add(buildingNumberAdapter.getData().get(integer).getUnitId());
                        }
                        KLog.d("dlh", "unit--->" + unit + "----list-->" + list.toString() + "---massNoticeEdit--->" + massNoticeEdit.getText().toString());
                        presenter.setMessage(unit,list,massNoticeEdit.getText().toString());
                    }
                }
                break;
        }
    }
}
