/*
 * Collects the date range, the rent flag and the calendar data through setters. It only uses them
 * when setController builds a SimpleMonthAdapter, so the setters must be called first. The adapter
 * gets the calendar items only when rent display is on, and the list then scrolls to the month of
 * the first date.
 */
package com.privavel.qxehome.app.widget.calendar.listview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.privavel.qxehome.app.bean.tandlord.CalendarBean;

import java.util.List;

/**
 * 竖向滚动的月份列表，点选入住、离开日期；setIsRentShow(true) 时按 setCalendarItem 的数据显示每天价格，
 * 只有可租的日子能入住。setController 之后才生成日历。
 */
public class DayPickerView extends RecyclerView {

    private String mFirstDate;
    private String mLastDate;
    private boolean isRentShow;
    private List<CalendarBean.ItemlistEntity> mCalendarItem;
    private SimpleMonthAdapter mAdapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void setFirstDate(String firstDate) {
        mFirstDate = firstDate;
    }

    public void setLastDate(String lastDate) {
        mLastDate = lastDate;
    }

    public void setIsRentShow(boolean isRentShow) {
        this.isRentShow = isRentShow;
    }

    public void setCalendarItem(List<CalendarBean.ItemlistEntity> calendarItem) {
        mCalendarItem = calendarItem;
    }

    public void setController(DatePickerController controller) {
        // Dates stay as strings until here; a first date that parses to null skips the scroll.
        SimpleMonthAdapter.CalendarDay first = SimpleMonthAdapter.CalendarDay.parse(mFirstDate);
        SimpleMonthAdapter.CalendarDay last = SimpleMonthAdapter.CalendarDay.parse(mLastDate);
        mAdapter = new SimpleMonthAdapter(getContext(), controller, first, last,
                isRentShow ? mCalendarItem : null);
        setAdapter(mAdapter);
        if (first != null) {
            int position = mAdapter.getPosition(first);
            // The position is checked against the adapter's range, so a date outside the shown
            // months does not scroll.
            if (position >= 0 && position < mAdapter.getItemCount()) {
                scrollToPosition(position);
            }
        }
    }

    /**
     * 清除已选日期
     */
    public void removeCalendar() {
        // Before setController there is no adapter, so nothing happens.
        if (mAdapter != null) {
            mAdapter.clearSelection();
        }
    }
}
