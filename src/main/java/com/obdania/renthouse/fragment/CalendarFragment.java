/*
 * Shows a scrollable month calendar (DayPickerView) under a toolbar titled with the calendar tab
 * text, and acts as the picker's DatePickerController. initPresenter wires the controller, scrolls
 * the month list to a fixed position, and shows a "今天" label on the right that repeats that scroll
 * when tapped. The day and range selection callbacks have empty bodies, so picking dates has no
 * effect here.
 */
package com.obdania.renthouse.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;

import java.util.Date;

/**
 * Description :   日历模块
 */
public class CalendarFragment extends BaseFragment implements DatePickerController {


    @BindView(R.id.pickerView)
    DayPickerView pickerView;
    @BindView(R.id.calendar_toolbar)
    Toolbar calendarToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;

    public CalendarFragment() {
    }

    /**
     * Stores param1 in the fragment arguments under the key "agrs1".
     */
    public static CalendarFragment newInstance(String param1) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public static CalendarFragment newInstance() {
        CalendarFragment fragment = new CalendarFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.calendar_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // Blanks the toolbar's own title so only the centred toolbarTitle text shows.
        calendarToolbar.setTitle("");
        toolbarTitle.setText(getString(R.string.tab_calendar_text));
        // Registers this fragment as the picker's controller, so the picker reads getMaxYear and
        // reports selections to the two callbacks below.
        pickerView.setController(this);
        //设置日历的日期

        selectNowDate();
        rightLable.setText("今天");
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNowDate();
            }
        });
    }

    private void selectNowDate() {
        Integer.parseInt(RentDateUtils.getMonth(new Date()));
        // The scroll target is the constant adapter position 24 (48 - 24), whatever the current
        // date.
        int positions = 48 - 24;
        // The guard skips the scroll when the view is not bound, so the label's listener can run
        // safely at any time.
        if (pickerView != null) {
            pickerView.getLayoutManager().smoothScrollToPosition(pickerView, null, positions);
        }
    }


    @Override
    public int getMaxYear() {
        // The calendar extends ten years past the current year. If the current year is Y, the last
        // selectable year is Y + 10.
        return RentDateUtils.getNowYear() + 10;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {

    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {

    }
}
