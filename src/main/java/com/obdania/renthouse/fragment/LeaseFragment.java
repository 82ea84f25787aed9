/*
 * Shows the current month's rent takings for the unit picked in a QuickQueryView as a pie chart of
 * transfer, cash and unpaid (debt) amounts, with a total and per-category figures below it. On
 * resume, and whenever the page becomes visible, loadingDate sets up the picker again. A pick
 * resets the four amounts and asks RentPreviewPresenter for the month's figures and the two badge
 * counts. The presenter answers through the IRentPreView callbacks: setRenpreviwLvDate stores the
 * first bean's amounts, and setResult handles status codes. Both end in setData, which redraws the
 * chart, the default layout and the labels from the shared total, transfer, cash and debt fields.
 */
package com.obdania.renthouse.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.activity.AddBillActivity;
import com.obdania.renthouse.activity.PayRentViewActivity;
import com.obdania.renthouse.activity.RentPreviewActivity;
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
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 租约Fragment
 */
public class LeaseFragment extends BaseFragment<RentPreviewPresenter> implements IRentPreView {

    /**
     * Prefix for the argument log line written in initPresenter.
     */
    private String Tag = LeaseFragment.class.getSimpleName();
    @BindView(R.id.leasefragment_toolbar)
    Toolbar toolbar;
    //饼状图
    @BindView(R.id.chart1)
    PieChart chart1;
    @BindView(R.id.chart2)
    PieChart chart2;
    @BindView(R.id.default_tv_hint)
    TextView defaultTvHint;
    @BindView(R.id.default_tv)
    TextView defaultTv;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.default_iv)
    ImageView defaultIv;
    //toolbar的标题
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    //月份
    @BindView(R.id.month_tv)
    TextView monthTv;
    //出租数额
    @BindView(R.id.sum_money)
    TextView sumMoney;
    @BindView(R.id.bootom)
    LinearLayout bootom;
    //快速查询
    @BindView(R.id.quick_query_view)
    QuickQueryView quickQueryView;
    @BindView(R.id.add_bill_red_dot)
    TextView addBillRedDot;
    @BindView(R.id.add_bill_btn_layout)
    RelativeLayout addBillBtnLayout;
    @BindView(R.id.pay_rent_red_dot)
    TextView payRentRedDot;
    @BindView(R.id.pay_rent_view_btn_layout)
    RelativeLayout payRentViewBtnLayout;
    //饼状图类型数额
    @BindView(R.id.pie_category_debt_tv)
    TextView pieCategoryDebtTv;
    @BindView(R.id.pie_category_cash_tv)
    TextView pieCategoryCashTv;
    @BindView(R.id.pie_category_transfer_tv)
    TextView pieCategoryTransferTv;
    //缺省界面
    @BindView(R.id.default_layout)
    RelativeLayout defaultLayout;

    /**
     * Amounts for the current selection. The presenter callbacks and selectClick write them;
     * setData and setPieCategoryView read them to render. total is taken as delivered and is not
     * computed from the other three.
     */
    private float total, transfer, cash, debt;

    /**
     * Threshold for showing a figure in units of ten thousand (万). 99999 is shown as decimalFormat
     * of 99999 plus "元"; 100000 is shown as decimalFormat of 10 plus "万元".
     */
    private static final int HUNDRED_THOUSAND = 100000;

    @BindView(R.id.add_bill_btn)
    TextView addBillBtn;
    @BindView(R.id.pay_rent_view_btn)
    TextView payRentViewBtn;
    @BindView(R.id.rent_complete_tv)
    TextView rentCompleteTv;
    @BindView(R.id.month_sum_money_layout)
    LinearLayout monthSumMoneyLayout;

    public LeaseFragment() {
        super();
    }

    //饼状颜色集合
    int[] colors = {RentHouseApplication.getInstance().getResources().getColor(R.color.color_fc6923),
            RentHouseApplication.getInstance().getResources().getColor(R.color.color_ff9d29),
            RentHouseApplication.getInstance().getResources().getColor(R.color.color_76b9e6)};

    //所有的Fragment都应该遵循静态工厂模式
    public static LeaseFragment newInstance(String param) {
        // The key "agrs1" must match the one initPresenter reads back, where the value is only
        // logged.
        LeaseFragment leaseFragment = new LeaseFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param);
        leaseFragment.setArguments(args);
        return leaseFragment;
    }

    /**
     * 不带参数创建Fragment
     */
    public static LeaseFragment newInstance() {
        // Leaves the arguments null, so initPresenter skips its argument log.
        LeaseFragment leaseFragment = new LeaseFragment();
        return leaseFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lease_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // Arguments are present only when the one-argument newInstance was used.
        if (getArguments() != null) {
            String agrs1 = getArguments().getString("agrs1");
            KLog.d("dlh", Tag + "----->" + agrs1);
        }
        initToolBar();
        // selectClick checks presenter for null, so a pick made before this assignment is ignored
        // rather than failing.
        presenter = new RentPreviewPresenter(getActivity(), this);
        presenter.init();
        // The bottom bar stays hidden until setData sees a total above zero.
        bootom.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        // Refreshes on every return to the foreground, in addition to the refresh in
        // setUserVisibleHint.
        super.onResume();
        //实现页面刷新
        loadingDate();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the views are bound. That is why loadingDate
        // null-checks quickQueryView and monthTv.
        if (isVisibleToUser) {
            loadingDate();
        }
    }

    //在加载时 请求网络
    protected void loadingDate() {


        // Each call sets display mode, rebuilds the options picker, registers a new select
        // listener and only then calls setDate.
        if (quickQueryView != null) {
            quickQueryView.setMode(QuickQueryView.Mode_display);
            quickQueryView.initOptionsPickerView();
            quickQueryView.setBottomLineVisibility(View.GONE);
            quickQueryView.setSelectListener(new QuickQueryView.SelectListener() {
                @Override
                public void selectClick(int communityId, int unitId) {
                    // The window starts on day 01 of the current "yyyy-MM". endDate comes from
                    // getDateBeforeMonth applied to that start with 1. Both are parsed with
                    // "yyyy-MM-dd", turned into Unix timestamps and passed on as strings.
                    String beginDate = RentDateUtils.getNowYearMonth() + "-01";
                    String endDate = RentDateUtils.getDateBeforeMonth(beginDate, 1);
                    if (presenter != null) {
                        // Zeroing first means that if the request fails, setResult's call to
                        // setData renders zeros rather than the previous unit's figures.
                        total = 0;
                        cash = 0;
                        transfer = 0;
                        debt = 0;
                        presenter.getRenpreviwLvDate(String.valueOf(RentDateUtils.beijingTime2UnixTimestamp(beginDate, "yyyy-MM-dd")), String.valueOf(RentDateUtils.beijingTime2UnixTimestamp(endDate, "yyyy-MM-dd")), unitId);
                        // These two requests pair with setAddBillBtnDot and setPayRentViewBtnDot,
                        // which show a red dot for any count above zero.
                        presenter.getAddBillBtnDot(unitId, "bill");
                        presenter.getPayRentViewBtnDot(unitId, "debt");
                    }
                }
            });
            quickQueryView.setDate();
        }

        if (monthTv != null) {
            // parseInt drops any leading zero, so a month of "03" is shown as "3月".
            monthTv.setText(Integer.parseInt(RentDateUtils.getMonth(new Date())) + "月");
        }

    }

    //Toolbar监听事件
    private void initToolBar() {
        // The empty toolbar title leaves toolbarTitle as the only visible title.
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbarTitle.setText(getString(R.string.lease_title));
            toolbar.inflateMenu(R.menu.lease_fragment_menu);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_rent_overview:
                            RentPreviewActivity.toRentPreviewActivity(getContext());
                            break;
                    }
                    // Returning true marks every menu click as handled, including ids that have no
                    // case.
                    return true;
                }
            });
        }
    }

    @Override
    public void initView() {
        // Only chart1 is configured; chart2 is bound but not set up here.
        initChart1();
    }

    @OnClick({R.id.add_bill_btn_layout, R.id.pay_rent_view_btn_layout, R.id.add_bill_btn, R.id.pay_rent_view_btn})
    public void onClick(View view) {
        // Each layout and the button inside it lead to the same screen, so a tap on either one
        // opens it.
        switch (view.getId()) {
            case R.id.add_bill_btn_layout:
            case R.id.add_bill_btn:
                AddBillActivity.toAddBillActivity(getActivity());
                break;
            case R.id.pay_rent_view_btn_layout:
            case R.id.pay_rent_view_btn:
                PayRentViewActivity.toPayRentViewActivity(getActivity());
                break;
        }
    }


    private void initChart1() {

        chart1.setUsePercentValues(false);//不显示百分比
        chart1.getDescription().setEnabled(false);//描述信息

        // 比例块滑动摩擦系数/减速摩擦系数
        chart1.setDragDecelerationFrictionCoef(0.95f);

        // 设置的上下左右offset
        chart1.setExtraOffsets(40, -10, 40, 0);
        chart1.setDrawHoleEnabled(false);//true:启用饼状图中间的洞  false：不启用
        chart1.setHoleRadius(0);//设置中间洞的大小

        chart1.setDrawCenterText(false);//绘制中间的文字,false:不绘制

        // 设置整个饼状图的旋转角度
        chart1.setRotationAngle(0);

        // 设置饼状图是否可以手动旋转
        chart1.setRotationEnabled(true);
        chart1.setHighlightPerTapEnabled(true);//设置指示器是否可以点击

        //设置entry中文字颜色和大小
        chart1.setEntryLabelColor(getActivity().getResources().getColor(R.color.color_a75d2e));
        chart1.setEntryLabelTextSize(14f);
        chart1.setDrawSliceText(false);//设置饼状图item的name是否显示
        chart1.setDrawEntryLabels(true);
        // The empty no-data text keeps the chart blank, with no message, until data is set.
        chart1.setNoDataText("");

        // 添加一个选择监听器
        chart1.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            //选中后显示的数据，没有使用
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });


        // The entry animation runs once, at setup; setData later only calls invalidate.
        chart1.animateY(1400, Easing.EasingOption.EaseInCubic); //设置数据展示的动画效果

        // 获取此图表的图例
        Legend l = chart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直对齐
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//水平对齐
        l.setOrientation(Legend.LegendOrientation.VERTICAL);//垂直显示
        l.setDrawInside(false);//图例在饼状图的外面
        // Because the legend is disabled, the alignment settings above have no visible effect.
        l.setEnabled(false);//这里我们不需要显示右下角的图例，所以我们将它设置为false

    }


    /**
     * Builds one slice for each amount above zero. Slice and colour lists grow in step, and each
     * category keeps a fixed colour: transfer uses colors[0], cash colors[1] and debt colors[2].
     * Only debt shows the default circle; any paid amount shows the chart. With no amount at all
     * the visibility stays as the caller left it.
     */
    private void setData() {
        //这里存的是饼状图每块对应的颜色
        List<Integer> chart1_COLORS = new ArrayList<Integer>();

        //这里存的是饼状图每块的文字说明和数值
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        //总额大于0时显示底部栏，否则隐藏
        if (total > 0) {
            bootom.setVisibility(View.VISIBLE);
            //如果大于十万显示X.X万元
            if (total >= HUNDRED_THOUSAND) {
                // For example, a total of 250000 is shown as decimalFormat of 25 plus "万元", and
                // 80000 as decimalFormat of 80000 plus "元".
                sumMoney.setText(decimalFormat.format(total / 10000) + "万元");
            } else {
                sumMoney.setText(decimalFormat.format(total) + "元");
            }

        } else {
            bootom.setVisibility(View.INVISIBLE);
        }
        // Category labels are refreshed on every call, including when the debt-only branch returns
        // early.
        setPieCategoryView();

        KLog.d("dlh", "-debt->" + debt);
        KLog.d("dlh", "-total->" + total);
        KLog.d("dlh", "-transfer->" + transfer);
        KLog.d("dlh", "-cash->" + cash);
        //根据各数额>0来显示与之相对应的颜色
        if (transfer > 0) {
            PieEntry p2 = new PieEntry(transfer, "转账");
            entries.add(p2);
            // The colour is added in the same branch as its entry, so index i of the colour list
            // always belongs to slice i. Adding one without the other would shift colours onto the
            // wrong slices.
            chart1_COLORS.add(colors[0]);
        }
        if (cash > 0) {
            PieEntry p3 = new PieEntry(cash, "现金");
            entries.add(p3);
            chart1_COLORS.add(colors[1]);
        }
        if (debt > 0) {
            //如果转账、现金均为0则设置缺省
            if (transfer == 0 && cash == 0) {
                // In this case defaultTv shows total, not debt.
                defaultTvHint.setText("未收");
                defaultTvHint.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.VISIBLE);
                chart1.setVisibility(View.GONE);
                defaultIv.setImageResource(R.drawable.default_pie_chart1);
                //如果大于十万显示X.X万元
                if (total >= HUNDRED_THOUSAND) {
                    defaultTv.setText(decimalFormat.format(total / 10000) + "万元");
                } else {
                    defaultTv.setText(decimalFormat.format(total) + "元");
                }
                // Returning here skips building a data set, so chart1 keeps its previous data
                // while it is hidden.
                return;

            }
            PieEntry p = new PieEntry(debt, "未收");
            entries.add(p);
            chart1_COLORS.add(colors[2]);
        }
        // Paid amounts, with or without debt, show the chart and hide the default layout.
        if (transfer > 0 || cash > 0) {
            defaultLayout.setVisibility(View.INVISIBLE);
            defaultTvHint.setVisibility(View.GONE);
            chart1.setVisibility(View.VISIBLE);
        }


        //创建PieDataSet对象，第1个参数是显示饼状图数据，第2个参数是饼状图分类的名字（可有可无）


        PieDataSet dataSet = new PieDataSet(entries, "");
        // When no amount is positive, entries is empty and the chart receives an empty data set.
        dataSet.setSliceSpace(3f);//设置饼块之间的间隔
        dataSet.setSelectionShift(10f);//设置饼块被选中扩大的区域

        // 添加颜色集合
        dataSet.setColors(chart1_COLORS);
        // 连接线起点的偏移百分比
        dataSet.setValueLinePart1OffsetPercentage(60f);
        // 连接线的起始1的长度（和part2相加值范围：0f-1f）
        dataSet.setValueLinePart1Length(0.5f);
        // 连接线的起始2的长度（和part1相加值范围：0f-1f）
        dataSet.setValueLinePart2Length(0.5f);
        dataSet.setValueLineColor(Color.parseColor("#a75d2e"));
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // Values are not drawn, so the formatter and value text settings below matter only if this
        // is switched on.
        dataSet.setDrawValues(false);
        //创建PieData对象
        PieData data = new PieData(dataSet);
        //在PieChart中显示的数据格式
        data.setValueFormatter(new MyPercentFormatter());
        //可以设置显示数据的颜色和大小
        data.setValueTextSize(16f);
        data.setValueTextColor(Color.parseColor("#a75d2e"));
        chart1.setData(data);

        // undo all highlights
        chart1.highlightValues(null);

        // invalidate forces a redraw with the new data.
        chart1.invalidate();
    }

    /**
     * Each label is scaled by its own amount, so cash of 120000 reads as 12 with "万元" while debt
     * of 5000 reads as 5000 with "元".
     */
    private void setPieCategoryView() {
        //如果大于十万显示X.X万元
        if (cash >= HUNDRED_THOUSAND) {
            pieCategoryCashTv.setText(decimalFormat.format(cash / 10000) + "万元");
        } else {
            pieCategoryCashTv.setText(decimalFormat.format(cash) + "元");
        }
        if (debt >= HUNDRED_THOUSAND) {
            pieCategoryDebtTv.setText(decimalFormat.format(debt / 10000) + "万元");
        } else {
            pieCategoryDebtTv.setText(decimalFormat.format(debt) + "元");
        }
        if (transfer >= HUNDRED_THOUSAND) {
            pieCategoryTransferTv.setText(decimalFormat.format(transfer / 10000) + "万元");
        } else {
            pieCategoryTransferTv.setText(decimalFormat.format(transfer) + "元");
        }
    }

    @Override
    public void setRenpreviwLvDate(List<RentPreviewBean> listDates) {
        // A null or empty list returns without calling setData, so the previous figures and views
        // stay on screen.
        if (listDates == null || listDates.size() <= 0) {
            return;
        }
        // Only the first bean is used; any further elements are ignored.
        RentPreviewBean rentPreviewBean = listDates.get(0);
        if (rentPreviewBean != null) {
            total = rentPreviewBean.getTotal();
            transfer = rentPreviewBean.getTransfer();
            debt = rentPreviewBean.getDebt();
            cash = rentPreviewBean.getCash();
            setData();
        }
    }

    @Override
    public void setResult(int code, String msg) {
        KLog.d("dlh", "--code--->" + code);
        // Every status first shows the chart and hides the default layout. Only code 113 switches
        // back to the no-data default.
        defaultLayout.setVisibility(View.GONE);
        chart1.setVisibility(View.VISIBLE);
        switch (code) {
            // Code 0 just falls through to setData with the stored amounts.
            case 0:
                break;
            case 102://登录过期
                toastShow(R.string.login_expired);
                // setData still runs after restartLogin, because the break only leaves the switch.
                AppRentUtils.restartLogin(getActivity());
                break;
            case 113:
                // After zeroing, setData finds no positive amount. It hides the bottom bar, writes
                // 0 into the category labels and leaves this no-data layout in place.
                total = 0;
                transfer = 0;
                debt = 0;
                cash = 0;
                defaultLayout.setVisibility(View.VISIBLE);
                defaultIv.setImageResource(R.drawable.default_pie_chart);
                chart1.setVisibility(View.GONE);
                defaultTvHint.setVisibility(View.GONE);
                defaultTv.setText(R.string.not_data);
                break;
            default:
                if (!TextUtils.isEmpty(msg)) {
                    // An empty or null message shows no toast.
                    toastShow(msg);
                }
                break;
        }
        // Runs for every code, so the labels and chart always reflect the fields as the switch
        // left them.
        setData();
    }

    @Override
    public void setAddBillBtnDot(int num) {
        // Any positive count shows the dot; zero or a negative count hides it.
        if (num > 0) {
            addBillRedDot.setVisibility(View.VISIBLE);
        } else {
            addBillRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPayRentViewBtnDot(int num) {
        if (num > 0) {
            payRentRedDot.setVisibility(View.VISIBLE);
        } else {
            payRentRedDot.setVisibility(View.GONE);
        }
    }
}
