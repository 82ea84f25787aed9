/*
 * Shows one calendar year of rent collected for a selected unit: a list header with a pie chart of
 * transfer versus cash and a yearly net total, above one row per month. Picking a unit in
 * QuickQueryView or a year in the toolbar's year picker resets the four running totals, sets or
 * reuses a January 1 to next January 1 range, and asks the presenter for data using Unix
 * timestamps. The presenter answers through setRenpreviwLvDate, which sums the rows into the
 * totals, redraws the header through setData and rebuilds the list. It can also answer through
 * setResult, which handles status codes and then redraws. Tapping a month row opens that month's
 * bills by its label.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.baselibrary.pickerview.TimePickerView;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.iview.IRentPreView;
import com.obdania.renthouse.mode.Beans.RentPreviewBean;
import com.obdania.renthouse.presenter.RentPreviewPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.utils.MyPercentFormatter;
import com.obdania.renthouse.widget.QuickQueryView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 租金预览 1年租金
 */

public class RentPreviewActivity extends ToolbarBaseActivity<RentPreviewPresenter> implements IRentPreView {
    @BindView(R.id.renpreviw_toolbar)
    Toolbar renpreviwToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.renpreviw_lv)
    ListView renpreviwLv;
    @BindView(R.id.quick_query_view)
    QuickQueryView quickQueryView;
    /**
     * Starts at 0 and takes the unit reported by QuickQueryView; year changes reuse it, and the
     * year picker queries only while it is zero or more.
     */
    private int mUnitId = 0;
    /**
     * The beginDate and endDate fields are "yyyy-MM-dd" strings; both stay null until a year or
     * unit is first picked.
     */
    private String beginDate;
    private String endDate;
    private View headView;
    private PieChart pieChart;
    private RelativeLayout defaultLayout;
    private ImageView defaultIv;
    private TextView defaultTvHint;
    private TextView defaultTv;
    private LinearLayout totalLinelayout;
    private TextView totalRentTv;
    private LinearLayout pieCategoryDebtLayout;
    private TextView pieCategoryDebtTv;
    private View lineDashOne;
    private LinearLayout pieCategoryCashLayout;
    private TextView pieCategoryCashTv;
    private View lineDashTwo;
    private LinearLayout pieCategoryTransferLayout;
    private TextView pieCategoryTransferTv;
    /**
     * The total, cash, transfer and debt fields are running sums over one query's rows.
     * setRenpreviwLvDate only adds to them, so each new query path zeroes them first.
     */
    private float total;
    private float cash;
    private float transfer;
    private float debt;
    private TimePickerView timePickerView;
    /**
     * Slice colours are picked by index in setData: index 0 for transfer and index 1 for cash.
     * They are resolved from application resources when the activity is constructed.
     */
    int[] colors = {RentHouseApplication.getInstance().getResources().getColor(R.color.color_fc6923),
            RentHouseApplication.getInstance().getResources().getColor(R.color.color_ff9d29),
            RentHouseApplication.getInstance().getResources().getColor(R.color.color_76b9e6)};

    /**
     * Starts the screen with no extras; everything it shows comes from the unit and year pickers.
     */
    public static void toRentPreviewActivity(Context mContext) {
        Intent intent = new Intent(mContext, RentPreviewActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.rent_preview_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.rent_overview), renpreviwToolbar, toolbarTitle);
        presenter = new RentPreviewPresenter(getBaseContext(), this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public void initView() {
        // The header is inflated with no parent and is only attached to the list in
        // setRenpreviwLvDate, so its child views are looked up here while it is detached.
        headView = LayoutInflater.from(mActivity).inflate(R.layout.rent_preview_lv_head_view, null);
        pieChart = (PieChart) headView.findViewById(R.id.pie_chart);
        defaultLayout = (RelativeLayout) headView.findViewById(R.id.default_layout);
        defaultIv = (ImageView) headView.findViewById(R.id.default_iv);
        defaultTvHint = (TextView) headView.findViewById(R.id.default_tv_hint);
        defaultTv = (TextView) headView.findViewById(R.id.default_tv);
        totalLinelayout = (LinearLayout) headView.findViewById(R.id.total_linelayout);
        totalRentTv = (TextView) headView.findViewById(R.id.total_rent_tv);
        pieCategoryDebtLayout = (LinearLayout) headView.findViewById(R.id.pie_category_debt_layout);
        // The debt row and its dashed divider stay hidden. Debt is still summed and is subtracted
        // from the shown total in setData.
        pieCategoryDebtLayout.setVisibility(View.GONE);
        pieCategoryDebtTv = (TextView) headView.findViewById(R.id.pie_category_debt_tv);
        lineDashOne = (View) headView.findViewById(R.id.line_dash_one);
        lineDashOne.setVisibility(View.GONE);
        pieCategoryCashLayout = (LinearLayout) headView.findViewById(R.id.pie_category_cash_layout);
        pieCategoryCashTv = (TextView) headView.findViewById(R.id.pie_category_cash_tv);
        lineDashTwo = (View) headView.findViewById(R.id.line_dash_two);
        pieCategoryTransferLayout = (LinearLayout) headView.findViewById(R.id.pie_category_transfer_layout);
        pieCategoryTransferTv = (TextView) headView.findViewById(R.id.pie_category_transfer_tv);
        // The label starts at the current year. The click handler uses timePickerView, which is
        // created a few lines below, before any tap can arrive.
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText(RentDateUtils.getNowYear() + "年");
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerView.show();
            }
        });
        initPieChart();
        // Offers years from 2016 through next year. Cyclic scrolling is off, so the wheel stops at
        // both ends.
        timePickerView = new TimePickerView(mActivity, TimePickerView.Type.YEAR, 2016, RentDateUtils.getNowYear() + 1);
        timePickerView.setCyclic(false);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Totals are cleared because the response handler adds onto whatever is held.
                total = 0F;
                cash = 0F;
                transfer = 0F;
                debt = 0F;
                String yyyy = RentDateUtils.getYear(date);
                String yBeginDate = yyyy + "-01-01";
                // The range runs to January 1 of the following year. For example, "2023" gives
                // 2023-01-01 to 2024-01-01.
                String yEndDate = (Integer.parseInt(yyyy) + 1) + "-01-01";
                rightLable.setText(RentDateUtils.getYear(date) + "年");
                beginDate = yBeginDate;
                endDate = yEndDate;
                // Before any unit is chosen, mUnitId is still 0, so the query runs for unit 0.
                if (mUnitId >= 0) {
                    // Both dates are turned into Unix timestamps by RentDateUtils using the
                    // "yyyy-MM-dd" pattern and sent as strings.
                    presenter.getRenpreviwLvDate(
                            String.valueOf(RentDateUtils.beijingTime2UnixTimestamp(yBeginDate, "yyyy-MM-dd")),
                            String.valueOf(RentDateUtils.beijingTime2UnixTimestamp(yEndDate, "yyyy-MM-dd")), mUnitId);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the monthly bills screen, so the unit
        // selector is set up again each time.
        loadingDate();
    }

    /**
     * Each call replaces the selection listener. setDate is called last, after the listener is in
     * place.
     */
    protected void loadingDate() {
        if (quickQueryView != null) {
            quickQueryView.setMode(QuickQueryView.Mode_display);
            quickQueryView.initOptionsPickerView();
            quickQueryView.setBottomLineVisibility(View.GONE);
            quickQueryView.setSelectListener(new QuickQueryView.SelectListener() {
                @Override
                public void selectClick(int communityId, int unitId) {
                    // The unit is stored so that later year changes query the same unit.
                    mUnitId = unitId;
                    total = 0F;
                    cash = 0F;
                    transfer = 0F;
                    debt = 0F;
                    // A new unit selection queries the year last picked, or the current calendar
                    // year if none was picked, from January 1 that year to January 1 the next.
                    if (beginDate == null) {
                        beginDate = RentDateUtils.getNowYear() + "-01-01";
                        endDate = (RentDateUtils.getNowYear() + 1) + "-01-01";
                    }
                    presenter.getRenpreviwLvDate(
                            String.valueOf(RentDateUtils.beijingTime2UnixTimestamp(beginDate, "yyyy-MM-dd")),
                            String.valueOf(RentDateUtils.beijingTime2UnixTimestamp(endDate, "yyyy-MM-dd")),
                            mUnitId);
                }
            });
            quickQueryView.setDate();
        }
    }

    /**
     * Hole, centre text, values (turned off in setData) and legend are all disabled, so the chart
     * shows only coloured slices. The selection listener does nothing, so taps only highlight a
     * slice.
     */
    private void initPieChart() {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setExtraOffsets(40.f, -10.f, 40.f, 0.f);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleRadius(0f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setEntryLabelColor(Color.parseColor("#a75d2e"));
        pieChart.setEntryLabelTextSize(14f);
        pieChart.setDrawSliceText(false);
        pieChart.setDrawEntryLabels(true);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The 1400 ms vertical animation is started once here; setData does not restart it.
        pieChart.animateY(1400, Easing.EasingOption.EaseInCubic);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
    }

    private void setData() {
        List<Integer> pieChart_COLORS = new ArrayList<>();
        // Shows the net amount, total minus debt. Above 100000 it is shown in units of ten
        // thousand with 万元; for example, 250000 with no debt becomes 25 before formatting. Exactly
        // 100000 stays in 元.
        if (total - debt > 100000) {
            float dou = (total - debt) / 10000;
            totalRentTv.setText(decimalFormat.format(dou) + "万元");
        } else {
            totalRentTv.setText(decimalFormat.format(total - debt) + "元");
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Shows the "no data" view when neither transfer nor cash is positive, even if total is.
        // The entry list then stays empty and an empty data set is still set on the chart.
        if (!(transfer > 0F) && !(cash > 0F)) {
            totalLinelayout.setVisibility(View.GONE);
            defaultLayout.setVisibility(View.VISIBLE);
            defaultTvHint.setVisibility(View.VISIBLE);
            defaultTvHint.setText("无数据");

        } else {
            defaultLayout.setVisibility(View.GONE);
            totalLinelayout.setVisibility(View.VISIBLE);
            defaultTvHint.setVisibility(View.GONE);
            // Each positive category adds a slice and its colour together, which keeps entries and
            // pieChart_COLORS index-aligned. A category of zero or less gets "0.00元" and no slice.
            // Category amounts above 100000 use 万元, like the total.
            if (transfer > 0F) {
                PieEntry p2 = new PieEntry(transfer, "转账");
                entries.add(p2);
                pieChart_COLORS.add(colors[0]);
                if (transfer > 100000) {
                    pieCategoryTransferTv.setText(decimalFormat.format(transfer / 10000) + "万元");

                } else {
                    pieCategoryTransferTv.setText(decimalFormat.format(transfer) + "元");

                }
            } else {
                pieCategoryTransferTv.setText("0.00元");

            }
            if (cash > 0F) {
                PieEntry p3 = new PieEntry(cash, "现金");
                entries.add(p3);
                pieChart_COLORS.add(colors[1]);
                if (cash > 100000) {
                    pieCategoryCashTv.setText(decimalFormat.format(cash / 10000) + "万元");

                } else {
                    pieCategoryCashTv.setText(decimalFormat.format(cash) + "元");

                }
            } else {
                pieCategoryCashTv.setText("0.00元");

            }
        }
        // The empty label is never shown, because the legend is disabled.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(10f);
        dataSet.setColors(pieChart_COLORS);
        dataSet.setValueLinePart1OffsetPercentage(60.f);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.5f);
        dataSet.setValueLineColor(Color.parseColor("#a75d2e"));
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setDrawValues(false);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyPercentFormatter());
        data.setValueTextSize(16f);
        data.setValueTextColor(Color.parseColor("#a75d2e"));
        pieChart.setData(data);
        // Clears any highlight left over from the previous data before redrawing.
        pieChart.highlightValues(null);
        pieChart.invalidate();

    }

    @Override
    public void setRenpreviwLvDate(List<RentPreviewBean> listDates) {
        // The header is added only once, so the repeated query results seen after year or unit
        // changes don't stack extra headers. It is not selectable: a tap on it opens no month.
        if (renpreviwLv.getHeaderViewsCount() <= 0) {
            renpreviwLv.addHeaderView(headView, null, false);
        }
        // Sums every month into the running totals, so callers must reset them first. An empty or
        // null result redraws the header from the totals currently held.
        if (listDates != null && listDates.size() > 0) {
            for (RentPreviewBean rentPreviewBean : listDates) {
                total += rentPreviewBean.getTotal();
                cash += rentPreviewBean.getCash();
                transfer += rentPreviewBean.getTransfer();
                debt += rentPreviewBean.getDebt();

            }
            setData();
        } else {
            // An empty list stands in for null so the adapter gets a list and shows no month rows,
            // while the header stays visible.
            listDates = new ArrayList<>();
            setData();
        }
        Adapter<RentPreviewBean> adapter = new Adapter<RentPreviewBean>(this, listDates,
                new int[]{R.layout.rent_preview_lv_item_layout}) {
            @Override
            protected void convert(AdapterHelper helper, RentPreviewBean item) {
                // Expects a label with at least one "-", and reads the part after the first dash
                // as the month number. For example, "2023-03" shows "3月收租".
                String[] s = item.getLabel().split("-");
                helper.setText(R.id.num, Integer.parseInt(s[1]) + "月收租");
                // The row amount is cash plus transfer, with debt left out. Zero or less shows
                // "0.00元".
                float temp = item.getCash() + item.getTransfer();
                if (temp <= 0F) {
                    helper.setText(R.id.submit_time, "0.00元");

                } else {
                    helper.setText(R.id.submit_time, decimalFormat.format(temp) + "元");
                }
                TextView textView = helper.getView(R.id.submit_time);
                textView.setCompoundDrawablePadding(4);
                textView.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.arrow_right), null);
            }
        };
        // A new adapter is built for every response and replaces the previous rows.
        renpreviwLv.setAdapter(adapter);
        renpreviwLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the list's own adapter, which accounts for the header,
                // so position maps straight to the tapped month.
                RentPreviewBean rentPreviewBean = (RentPreviewBean) parent.getAdapter().getItem(position);
                RentPreviewMonthlyBillsActivity.toRentPreviewMonthlyBillsActivity(mActivity, rentPreviewBean.getLabel());
            }
        });
    }

    @Override
    public void setResult(int code, String msg) {
        // Code 0 means a network failure. Code 102 sends the user back to login. Code 113 zeroes
        // the totals so the header shows "no data". Any other code toasts msg when it is not
        // empty. Every branch then redraws the header from the totals held.
        switch (code) {
            case 0:
                toastShow(R.string.network_anomaly);
                break;
            case 102:
                toastShow(R.string.login_expired);
                AppRentUtils.restartLogin(mActivity);
                break;
            case 113:
                total = 0F;
                cash = 0F;
                transfer = 0F;
                debt = 0F;
                break;
            default:
                if (!TextUtils.isEmpty(msg)) {
                    toastShow(msg);
                }

                break;
        }
        setData();
    }

    @Override
    public void setAddBillBtnDot(int num) {

    }

    @Override
    public void setPayRentViewBtnDot(int num) {

    }
}
