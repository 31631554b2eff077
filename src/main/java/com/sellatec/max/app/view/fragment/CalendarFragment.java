/*
 * Shows a single-selection date picker limited to a start and end date passed in as fragment
 * arguments. newInstance puts both dates in the argument bundle, and onCreate reads them back
 * through readArguments. Missing or non-Date values fall back to today's start and next year's
 * start, and the end is then moved one day later. initViews adds one more day when start and end
 * fall on the same day, builds the picker with the start preselected, and hands invalid-date taps
 * to a listener class that gets this fragment.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.Preconditions;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.squareup.timessquare.CalendarPickerView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * 纯日历页面
 */
public class CalendarFragment extends BaseFragment {
    // 传递日期
    Date startDate;
    Date endDate;

    // 参数中的原始日期
    private Serializable startDateArg;
    private Serializable endDateArg;

    // 日历视图
    CalendarPickerView calendarView;

    /**
     * Either date may be null; readArguments replaces a null with its default, so callers can pass
     * only one bound.
     */
    public static CalendarFragment newInstance(Date startDate, Date endDate) {
        CalendarFragment calendarFragment = new CalendarFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("startDate", startDate);
        bundle.putSerializable("endDate", endDate);

        calendarFragment.setArguments(bundle);
        return calendarFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 读取日期
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    private void readArguments() {
        final Bundle arguments = getArguments();
        // Keys must match the ones newInstance writes; any other key reads as null and falls to
        // the default.
        startDateArg = arguments.getSerializable("startDate");
        endDateArg = arguments.getSerializable("endDate");

        // 判断是否为空
        if (startDateArg == null || !(startDateArg instanceof Date)) {
            startDate = DateUtil.todayStart();
        } else {
            startDate = (Date) startDateArg;
        }

        if (endDateArg == null || !(endDateArg instanceof Date)) {
            endDate = DateUtil.nextYearStart();
        } else {
            endDate = (Date) endDateArg;
        }

        // Shifts the end one day forward. An end argument of 10 March 09:00 becomes 11 March 09:00
        // before the picker sees it.
        Calendar next = Calendar.getInstance();
        next.setTime(endDate);
        next.add(Calendar.DAY_OF_YEAR, 1);
        endDate = next.getTime();
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.calendar_select_activity_title);
        actionBarHelper.showBackButton();
        // 右侧确定
        actionBarHelper.setTextButton(R.string.calendar_select_confirm, new CalendarConfirmListener(this), HeaderLayout.LeftOrRight.RIGHT);

    }

    @Override
    protected void initViews() {
        // getView must be non-null here, so initViews is only valid after onCreateView has
        // returned the inflated layout.
        Preconditions.checkArgument(getView() != null);
        // 从布局中获取日历视图
        calendarView = (CalendarPickerView) getView().findViewById(R.id.calendar_view);
        // 起止为同一天时结束日期再加一天
        if (DateUtil.compareDays(startDate, endDate) == 0) {
            Calendar oneMoreDay = Calendar.getInstance();
            oneMoreDay.setTime(endDate);
            oneMoreDay.add(Calendar.DAY_OF_YEAR, 1);
            endDate = oneMoreDay.getTime();
        }
        // 初始化日历 选择单模式
        calendarView.init(startDate, endDate)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(startDate);

        // Taps on dates outside the initialized range go to CalendarDateListener rather than
        // changing the selection.
        calendarView.setOnInvalidDateSelectedListener(new CalendarDateListener(this));
    }
}
