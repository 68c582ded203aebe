/*
 * Lays out a scrolling list of calendar months, starting at the current month, and turns taps on
 * day cells into a check-in and check-out selection. The adapter holds the shared state (today,
 * the two selected days and an optional per-day price map), and each MonthView reads it while
 * drawing and sends taps back through onDayClick. Each selection change repaints every bound month
 * with notifyDataSetChanged and then informs the controller: a single day through
 * onDayOfMonthSelected, a finished range through onDateRangeSelected. Days are compared by their
 * key() values.
 */
package com.privavel.qxehome.app.widget.calendar.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privavel.qxehome.app.bean.tandlord.CalendarBean;
import com.privavel.qxehome.app.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DayPickerView 的月份适配器：从本月到 controller.getMaxYear() 年 12 月，每项一个月。
 * 第一次点选为入住日，之后点选更晚的日子为离开日；价格模式下入住日及其后每晚都须可租。
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_SELECTED = 0xffe14536;
    private static final int COLOR_RANGE = 0xfffbe0dd;
    private static final int COLOR_TEXT = 0xff333333;
    private static final int COLOR_DISABLED = 0xffcccccc;

    private final Context mContext;
    private final DatePickerController mController;
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();
    private final CalendarDay today;
    // 价格模式下按日期存放每天的信息，非价格模式为 null
    private final Map<Integer, CalendarBean.ItemlistEntity.ItemEntity> mPrices;

    SimpleMonthAdapter(Context context, DatePickerController controller, CalendarDay first, CalendarDay last,
                       List<CalendarBean.ItemlistEntity> calendarItem) {
        mContext = context;
        mController = controller;
        Calendar c = Calendar.getInstance();
        today = new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // A preset range is kept only when both ends exist and the first is strictly earlier;
        // otherwise the selection starts empty.
        if (first != null && last != null && first.key() < last.key()) {
            selectedDays.setFirst(first);
            selectedDays.setLast(last);
        }
        // A null list means plain mode, where every day from today on can be picked; any non-null
        // list, even an empty one, turns on price mode, where a day with no entry is not rentable.
        if (calendarItem == null) {
            mPrices = null;
        } else {
            mPrices = new HashMap<>();
            for (CalendarBean.ItemlistEntity month : calendarItem) {
                if (month.getItem() == null) {
                    continue;
                }
                for (CalendarBean.ItemlistEntity.ItemEntity item : month.getItem()) {
                    CalendarDay day = CalendarDay.parse(item.getDate());
                    // Entries that fail to parse or whose getThismonth() is 1 are left out; when
                    // two kept entries share a date, the later one wins.
                    if (day != null && item.getThismonth() != 1) {
                        mPrices.put(day.key(), item);
                    }
                }
            }
        }
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthView view = new MonthView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        // Position counts months forward from today's month and carries into years: with
        // today.month 10 and position 3, months is 13, giving year + 1 and month index 1.
        int months = today.month + position;
        ((MonthView) holder.itemView).setMonth(today.year + months / 12, months % 12);
    }

    @Override
    public int getItemCount() {
        // Months left in the current year plus 12 for each later year up to getMaxYear: with
        // today.month 9 and a max year one above the current one, 12 + 12 - 9 = 15 items.
        return (mController.getMaxYear() - today.year) * 12 + 12 - today.month;
    }

    /**
     * Inverse of the mapping in onBindViewHolder, so a day in a month before today's gives a
     * negative position.
     */
    int getPosition(CalendarDay day) {
        return (day.year - today.year) * 12 + day.month - today.month;
    }

    void clearSelection() {
        selectedDays.setFirst(null);
        selectedDays.setLast(null);
        notifyDataSetChanged();
    }

    private CalendarBean.ItemlistEntity.ItemEntity priceOf(CalendarDay day) {
        return mPrices == null ? null : mPrices.get(day.key());
    }

    /**
     * 这一晚能否入住：不早于今天，价格模式下还须可租且有剩余
     */
    private boolean isRentable(CalendarDay day) {
        // Any day before today fails here in both modes.
        if (day.key() < today.key()) {
            return false;
        }
        if (mPrices == null) {
            return true;
        }
        CalendarBean.ItemlistEntity.ItemEntity item = priceOf(day);
        // Needs an entry whose getStatus() is 1 and whose getSurplus() is not the string "0"; a
        // null surplus passes.
        return item != null && item.getStatus() == 1 && !"0".equals(item.getSurplus());
    }

    /**
     * Checks each night from first up to, but not including, last, so the departure day itself
     * need not be rentable. The Calendar steps one day at a time so month and year ends roll over.
     */
    private boolean isNightsRentable(CalendarDay first, CalendarDay last) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(first.year, first.month, first.day);
        CalendarDay day = first;
        while (day.key() < last.key()) {
            if (!isRentable(day)) {
                return false;
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
            day = new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        return true;
    }

    private void onDayClick(CalendarDay day) {
        CalendarDay first = selectedDays.getFirst();
        // The tap ends the range only while a check-in is set without a check-out, the tap is
        // later, and every night between is rentable; any other rentable tap starts over with it
        // as check-in, and a tap that fits neither case changes nothing.
        if (first != null && selectedDays.getLast() == null && day.key() > first.key()
                && isNightsRentable(first, day)) {
            selectedDays.setLast(day);
            notifyDataSetChanged();
            mController.onDateRangeSelected(selectedDays);
        } else if (isRentable(day)) {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
            notifyDataSetChanged();
            // The controller gets a 1-based month here, while CalendarDay keeps the 0-based one.
            mController.onDayOfMonthSelected(day.year, day.month + 1, day.day);
        }
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        MonthHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 一个月：标题、星期行、日期格子（价格模式下格子里还有价格）
     */
    private class MonthView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final float titleHeight;
        private final float weekHeight;
        private final float rowHeight;
        private int mYear;
        private int mMonth;
        private int mStartOffset;
        private int mDayCount;

        MonthView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            titleHeight = 44 * density;
            weekHeight = 28 * density;
            rowHeight = 52 * density;
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        void setMonth(int year, int month) {
            mYear = year;
            mMonth = month;
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, 1);
            // Column of day 1 counted from Sunday, 0 to 6, matching the WEEKS order of the header
            // row.
            mStartOffset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            mDayCount = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private int rows() {
            // Ceiling of the used cells divided by 7: a month starting in column 6 with 31 days
            // needs (6 + 31 + 6) / 7 = 6 rows.
            return (mStartOffset + mDayCount + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    (int) (titleHeight + weekHeight + rows() * rowHeight));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            mPaint.setColor(COLOR_TEXT);
            mPaint.setTextSize(16 * density);
            canvas.drawText(mYear + "年" + (mMonth + 1) + "月", getWidth() / 2f, titleHeight * 0.65f, mPaint);
            mPaint.setTextSize(13 * density);
            for (int i = 0; i < 7; i++) {
                mPaint.setColor(i == 0 || i == 6 ? COLOR_SELECTED : COLOR_TEXT);
                canvas.drawText(WEEKS[i], cellWidth * (i + 0.5f), titleHeight + weekHeight * 0.7f, mPaint);
            }
            CalendarDay first = selectedDays.getFirst();
            CalendarDay last = selectedDays.getLast();
            for (int d = 1; d <= mDayCount; d++) {
                CalendarDay day = new CalendarDay(mYear, mMonth, d);
                int cell = mStartOffset + d - 1;
                float left = cellWidth * (cell % 7);
                float top = titleHeight + weekHeight + rowHeight * (cell / 7);
                boolean isFirst = first != null && first.key() == day.key();
                boolean isLast = last != null && last.key() == day.key();
                boolean inRange = first != null && last != null && day.key() > first.key() && day.key() < last.key();
                if (isFirst || isLast || inRange) {
                    mPaint.setColor(isFirst || isLast ? COLOR_SELECTED : COLOR_RANGE);
                    canvas.drawRect(left + 1, top + 1, left + cellWidth - 1, top + rowHeight - 1, mPaint);
                }
                // In price mode a day after a chosen check-in is drawn enabled even when not
                // rentable, because it can still be picked as the departure day.
                boolean enabled = day.key() >= today.key() && (mPrices == null || isRentable(day)
                        || (first != null && last == null && day.key() > first.key()));
                mPaint.setColor(isFirst || isLast ? 0xffffffff : enabled ? COLOR_TEXT : COLOR_DISABLED);
                mPaint.setTextSize(15 * density);
                float centerX = left + cellWidth / 2;
                canvas.drawText(day.key() == today.key() ? "今天" : String.valueOf(d), centerX,
                        top + rowHeight * 0.42f, mPaint);
                String label = null;
                if (isFirst) {
                    label = "入住";
                } else if (isLast) {
                    label = "离开";
                } else if (mPrices != null && day.key() >= today.key()) {
                    CalendarBean.ItemlistEntity.ItemEntity item = priceOf(day);
                    // In price mode isRentable is true only when an entry exists, so item is
                    // non-null here; a day without an entry gets no label.
                    if (isRentable(day)) {
                        label = StringUtils.currencyCount() + item.getPrices();
                    } else if (item != null) {
                        label = "不可租";
                    }
                }
                if (label != null) {
                    mPaint.setTextSize(10 * density);
                    canvas.drawText(label, centerX, top + rowHeight * 0.8f, mPaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Claiming the down event is what lets the later ACTION_UP reach this view.
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float y = event.getY() - titleHeight - weekHeight;
                int column = (int) (event.getX() / (getWidth() / 7f));
                if (y >= 0 && column >= 0 && column < 7) {
                    // Row times 7 plus column gives the cell, minus the leading empty cells: row
                    // 2, column 3 with mStartOffset 5 is day 2*7 + 3 - 5 + 1 = 13. Taps on empty
                    // cells fall outside 1 to mDayCount and are ignored.
                    int d = (int) (y / rowHeight) * 7 + column - mStartOffset + 1;
                    if (d >= 1 && d <= mDayCount) {
                        onDayClick(new CalendarDay(mYear, mMonth, d));
                    }
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * 选中的 [开始，结束] 两天
     */
    public static class SelectedDays<K> {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        void setLast(K last) {
            this.last = last;
        }
    }

    /**
     * 某年某月某日（month 从 0 开始，同 Calendar）
     */
    public static class CalendarDay {
        final int year;
        final int month;
        final int day;

        CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * 解析 "yyyy-MM-dd"（也接受不补零的 "yyyy-M-d"），无法解析返回 null
         */
        static CalendarDay parse(String date) {
            if (date == null) {
                return null;
            }
            // Splitting on hyphen or space means a time after the date becomes a fourth part,
            // which is ignored.
            String[] parts = date.trim().split("[- ]");
            if (parts.length < 3) {
                return null;
            }
            try {
                return new CalendarDay(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1,
                        Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int key() {
            // Month index at most 11 and day at most 31 keep the lower digits below 10000, so
            // comparing keys orders days by date; the difference of two keys is not a number of
            // days.
            return year * 10000 + month * 100 + day;
        }

        public Date getDate() {
            Calendar c = Calendar.getInstance();
            // Clearing first leaves the time at midnight in the default time zone with zero
            // milliseconds.
            c.clear();
            c.set(year, month, day);
            return c.getTime();
        }
    }
}
