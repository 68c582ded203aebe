package com.privavel.qxehome.app.widget.calendar.listview;

/**
 * 日历选择回调，由使用 DayPickerView 的页面实现。
 */
public interface DatePickerController {

    /**
     * 可选日期的最大年份（显示到该年 12 月）
     */
    int getMaxYear();

    /**
     * 选了开始日期（month 从 1 开始）
     */
    void onDayOfMonthSelected(int year, int month, int day);

    /**
     * 选完 [开始，结束]，开始早于结束
     */
    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
