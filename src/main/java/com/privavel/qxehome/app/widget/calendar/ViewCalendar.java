/*
 * A vertical calendar widget stacks a title row with two arrows and a year-month label, a row of
 * weekday names, and a pager that holds one day grid per loaded month. setSignDatas adds month
 * data to the front or the back of mCalendarDatas and rebuilds every grid page, so page index i
 * always shows mCalendarDatas entry i. Arrow clicks move one page. At the first or last page they
 * instead set direction and ask the OnItemClickListener to load more months, which the caller
 * passes back through setSignDatas. Page changes update pagerIndex, the title and the arrow
 * images. Drag direction is tracked and handed to ChangeViewCallback when the pager settles.
 */
package com.privavel.qxehome.app.widget.calendar;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tandlord.CalendarBean;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.log.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Create and set the style of calendar
 */
public class ViewCalendar extends LinearLayout implements AdapterView.OnItemClickListener{
    private Context mContext;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private TextView titleContent;
    private WrapContentViewPager datePager;
    private List<GridView> monthViews;
    /**
     * Equals the size of mCalendarDatas after each setSignDatas, and is reset to zero by
     * clearCalendar.
     */
    private int monthCount;
    /**
     * Index of the shown page and also of its month in mCalendarDatas; onItemClick,
     * setTitleContent and the arrow handlers all read it.
     */
    private int pagerIndex;
    /**
     * Year and month of the shown page, written only by setTitleContent and passed to the arrow
     * listener and the drag callback.
     */
    private int year, month;
    private Date today;
    /**
     * While true, setArrowStateByPosition updates the arrow images and clickability; nothing here
     * sets it to false.
     */
    private boolean showArrow = true;
    private List<CalendarBean.ItemlistEntity> mCalendarDatas = new ArrayList<CalendarBean.ItemlistEntity>();
    /**
     * Set by an arrow click at the first or last page just before the listener runs; setSignDatas
     * uses it to prepend or append the new months. It is null until the first such click or load.
     */
    private Direction direction;
    /**
     * When true, the first (or last) page disables that arrow; when false the arrow stays enabled
     * at that edge, so clicking it asks the listener for more months.
     */
    private boolean isLeft = true;
    private boolean isRight = true;
    /**
     * Drag-direction flags written by onPageScrolled and cleared when the pager settles.
     */
    private boolean left = false;
    private boolean right = false;
    private boolean isScrolling = false;
    /**
     * Previous positionOffsetPixels, starting at -1, used to compare successive scroll callbacks.
     */
    private int lastValue = -1;
    private ChangeViewCallback changeViewCallback = null;
    private OnItemClickListener onItemClickListener;
    private OnGridItemClickListener onGridItemClickListener;
    /**
     * Bundle keys for the parent's saved state and the page index.
     */
    private static final String INSTANCE_STATUS = "instance_status";
    private static final String STATUS_PAGER_INDEX = "status_pager_index";
    public static enum Direction{
        LEFT, RIGHT
    }
    public Date getToday() {
        return today;
    }

    public void setToday(Date today) {
        this.today = today;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void setIsLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setIsRight(boolean isRight) {
        this.isRight = isRight;
    }

    public ViewCalendar(Context context) {
        this(context, null);
    }

    public ViewCalendar(Context context, AttributeSet attr){
        super(context, attr);
        this.mContext = context;
        this.setOrientation(LinearLayout.VERTICAL);
        // view的构造顺序不能变动
        initTitleView();
        initWeekdays();
        initDatePager();
    }

    /**
     * 初始化标题view
     */
    @SuppressWarnings("deprecation")
    private void initTitleView()
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so its layout params are set explicitly before it is added
        // below.
        View v = inflater.inflate(R.layout.calendar_title, null);

        titleContent = (TextView) v.findViewById(R.id.title_content);
        leftArrow = (ImageView) v.findViewById(R.id.left_arrow);
        rightArrow = (ImageView) v.findViewById(R.id.right_arrow);
        leftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (TDevice.isFastClick()){
                    return;
                }
                // On the first loaded page there is no earlier page to move to, so direction
                // becomes LEFT and the listener is asked to load older months. Otherwise the pager
                // moves back one page and onPageSelected updates the title and arrows.
                if (pagerIndex == 0) {
                    if (onItemClickListener != null) {
                        direction = Direction.LEFT;
                        onItemClickListener.onLeftItemClick(v, year, month);
                    }
                } else {
                    datePager.setCurrentItem(pagerIndex - 1);
                }
            }
        });
        rightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (TDevice.isFastClick()){
                    return;
                }
                // This mirrors the left arrow: at the last page, direction becomes RIGHT and the
                // listener loads later months; otherwise the pager moves forward one page.
                if (pagerIndex == monthCount - 1) {
                    if (onItemClickListener != null) {
                        direction = Direction.RIGHT;
                        onItemClickListener.onRightItemClick(v, year, month);
                    }
                } else {
                    datePager.setCurrentItem(pagerIndex + 1);
                }
            }
        });
        // Both arrows start enabled; setArrowStateByPosition sets their real state once data
        // arrives.
        setArrowEnable(leftArrow, Direction.LEFT);
        setArrowEnable(rightArrow, Direction.RIGHT);

        titleContent.setTextColor(mContext.getResources().getColor(R.color.title_color));
        titleContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_18));
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.addView(v);

    }

    /**
     * 初始化星期
     */
    @SuppressWarnings("deprecation")
    private void initWeekdays()
    {
        LinearLayout llayout_weekday = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams llayout_weekday_LP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        llayout_weekday.setOrientation(LinearLayout.HORIZONTAL);
        llayout_weekday.setLayoutParams(llayout_weekday_LP);

        String[] weekDays_Str = getResources().getStringArray(R.array.cal_weekdays);

        // The cal_weekdays array must hold at least seven entries. Each label gets weight 1 and
        // zero width, so all seven share the row equally.
        for (int i = 0; i < 7; i++)
        {
            TextView tv_weekday = new TextView(this.getContext());
            tv_weekday.setGravity(Gravity.CENTER);
            tv_weekday.setText(weekDays_Str[i]);
            tv_weekday.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_12));
            tv_weekday.setTextColor(mContext.getResources().getColor(R.color.title_color));
            tv_weekday.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            llayout_weekday.addView(tv_weekday);
        }

        this.addView(llayout_weekday);
    }

    /**
     * 初始化签到View
     */
    private void initDatePager()
    {
        LinearLayout llayout = new LinearLayout(mContext);
        llayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The pager's height wraps its content, so the row fits the current grid.
        datePager = new WrapContentViewPager(mContext);
        datePager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        llayout.addView(datePager);

        this.addView(llayout);
    }

    /**
     * 清除签到数据
     */
    public void clearCalendar() {
        // The pages go with the data, so no page or day on screen points into the emptied list
        // until setSignDatas rebuilds them; the next load starts from an empty list.
        mCalendarDatas.clear();
        monthCount = 0;
        datePager.setAdapter(null);
    }


    /*
     * 跳转该指定页面
     */
    public void currentItem() {
        // Moves the pager back to the stored pagerIndex without changing the data.
        datePager.setCurrentItem(pagerIndex);
    }

    /**
     * 设置签到数据
     * @param calendarDatas
     */
    public void setSignDatas(List<CalendarBean.ItemlistEntity> calendarDatas, int type){
        // For example, with [Mar, Apr] loaded and a left-arrow request, passing [Feb] gives [Feb,
        // Mar, Apr], and page 0 shows Feb. After a right-arrow request, passing [May] gives [Mar,
        // Apr, May], and page 2 is shown. With no direction yet, the data is appended and
        // direction becomes LEFT, so the first page is shown.
        if (direction == Direction.LEFT) {
            mCalendarDatas.addAll(0, calendarDatas);
        } else if (direction == Direction.RIGHT) {
            mCalendarDatas.addAll(calendarDatas);
        } else {
            direction = Direction.LEFT;
            mCalendarDatas.addAll(calendarDatas);
        }
        monthCount = mCalendarDatas.size();
        // Every grid is rebuilt from the whole list, not only the new months, because prepending
        // shifts all page indices. Each grid sends its clicks to onItemClick here.
        monthViews = new ArrayList<GridView>();
        for(int i=0; i < monthCount; i++)
        {
            NoScroolGridView gridView = (NoScroolGridView) LayoutInflater.from(mContext).inflate(R.layout.calendar_grid, null).findViewById(R.id.gridView);
            gridView.setOnItemClickListener(this);
            // 设置适配器
            MyGridAdapter adapter = new MyGridAdapter(mCalendarDatas.get(i).getItem(), mContext, type);
            gridView.setAdapter(adapter);

            monthViews.add(gridView);
        }
        if (direction == Direction.LEFT){
            pagerIndex = 0;
        } else {
            pagerIndex = monthCount - 1;
        }

        // A new adapter is created on each call. Title and arrows are set directly because, on the
        // first load, the page listener is only attached after setCurrentItem; each call also
        // replaces the previous listener.
        datePager.setAdapter(new MyPagerAdapter(monthViews));
        datePager.setCurrentItem(pagerIndex);
        setArrowStateByPosition(pagerIndex);
        setTitleContent(pagerIndex);
        datePager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The grid position indexes straight into the same day list the grid adapter was built
        // from; pagerIndex picks the month.
        CalendarBean.ItemlistEntity.ItemEntity item = mCalendarDatas.get(pagerIndex).getItem().get(position);
        if (onGridItemClickListener != null) {
            onGridItemClickListener.onItemClick(view, item);
        }
    }

    /**
     * 使箭头可用
     * @param arrowImage
     * @param mDirection
     */
    private void setArrowEnable(ImageView arrowImage, Direction mDirection) {
        // Both branches make the arrow clickable; only the icon differs by side.
        if (mDirection == Direction.LEFT) {
            arrowImage.setClickable(true);
            arrowImage.setImageResource(R.mipmap.calendar_left);
        } else {
            arrowImage.setClickable(true);
            arrowImage.setImageResource(R.mipmap.calendar_right);
        }
    }

    /**
     * 使箭头不可用
     * @param arrowImage
     * @param mDirection
     */
    private void setArrowUnable(ImageView arrowImage, Direction mDirection) {
        if (mDirection == Direction.LEFT) {
            arrowImage.setClickable(false);
            arrowImage.setImageResource(R.mipmap.calendar_left_unable);
        } else {
            arrowImage.setClickable(false);
            arrowImage.setImageResource(R.mipmap.calendar_right_unable);
        }
    }

    /**
     * 根据签到索引设置箭头的状态
     * @param position
     */
    private void setArrowStateByPosition(int position){
        // For example, with three months and both edge flags true, position 0 disables left and
        // enables right, position 2 does the reverse, and position 1 enables both. With a single
        // month, position 0 takes the first branch, so right stays enabled.
        if (showArrow) {
            if ((position == 0) && isLeft()) {
                setArrowUnable(leftArrow, Direction.LEFT);
                setArrowEnable(rightArrow, Direction.RIGHT);
            } else if ((position == monthCount - 1) && isRight()) {
                setArrowEnable(leftArrow, Direction.LEFT);
                setArrowUnable(rightArrow, Direction.RIGHT);
            } else {
                setArrowEnable(leftArrow, Direction.LEFT);
                setArrowEnable(rightArrow, Direction.RIGHT);
            }
        }
    }
    /**
     * 设置显示对应签到的年月
     * @param datePagerIndex
     */
    private void setTitleContent(int datePagerIndex){
        // The year and month come from the month bean and fill the calendar_title format string in
        // that order.
        CalendarBean.ItemlistEntity monthSignData = mCalendarDatas.get(datePagerIndex);
        year = monthSignData.getYear();
        month = monthSignData.getMonth();
        titleContent.setText(String.format(getResources().getString(R.string.calendar_title), year, month));
    }
    /**
     * 日历的适配器
     */
    private class MyPagerAdapter extends PagerAdapter
    {
        /**
         * This holds the same list instance as monthViews from the setSignDatas call that created
         * this adapter.
         */
        public List<GridView> mListViews;

        public MyPagerAdapter(List<GridView> mListViews)
        {
            this.mListViews = mListViews;
        }


        /**
         * Removes the grid for that position from the pager when the page leaves the pager's kept
         * range.
         */
        @Override
        public void destroyItem(View container, int position, Object object)
        {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public int getCount()
        {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position)
        {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }
    }
    /**
     * 日历下面grid适配器滑动监听
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Drag direction is read only while dragging by comparing pixel offsets with
            // the previous call. A falling offset sets right and a rising one sets left. lastValue
            // is updated on every call so the first comparison after a drag starts uses a current
            // value.
            if (isScrolling) {
                Logger.i("positionOffset", Float.toString(positionOffset));
                if (lastValue > positionOffsetPixels){
                    right = true;
                    left = false;
                } else if (lastValue < positionOffsetPixels){
                    right = false;
                    left = true;
                } else if (lastValue == positionOffsetPixels){
                    right = left = false;
                }
            }
            lastValue = positionOffsetPixels;
        }

        @Override
        public void onPageSelected(int position) {
            // Runs for both arrow moves and swipes, so these three steps keep the index, title and
            // arrows in step whatever moved the page.
            pagerIndex = position;
            setTitleContent(pagerIndex);
            setArrowStateByPosition(pagerIndex);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if ((state == ViewPager.SCROLL_STATE_DRAGGING)) {
                isScrolling = true;
            } else {
                isScrolling = false;
            }
            // When the pager starts settling, the callback receives the direction of the drag that
            // just ended. The flags are then cleared so the next drag starts fresh.
            if (state == ViewPager.SCROLL_STATE_SETTLING) {
                if (changeViewCallback != null){
                    changeViewCallback.changeView(left, right, year, month);
                }
                right = left= false;
            }
        }

    }
    /**
     * 移动方向右边
     * @return right
     */
    public boolean getMoveRight(){
        return right;
    }
    /**
     * 移动方向左边
     * @return left
     */
    public boolean getMoveLeft(){
        return left;
    }
    /**
     * 设置日历移动callback
     * @param changeViewCallback
     */
    public void setChangeViewCallback(ChangeViewCallback changeViewCallback){
        this.changeViewCallback = changeViewCallback;
    }
    /**
     * 手指拖动日历表监听回调
     */
    public interface ChangeViewCallback{
        /**
         * 判断左右移动
         * @param left
         * @param right
         */
        void changeView(boolean left, boolean right, int year, int month);
    }
    /**
     * 设置箭头点击事件
     */
    public interface OnItemClickListener{

        void onLeftItemClick(View v, int year, int month);

        void onRightItemClick(View v, int year, int month);
    }
    /**
     * 设置item 的点击事件
     */
    public interface OnGridItemClickListener{
        void onItemClick(View v, CalendarBean.ItemlistEntity.ItemEntity datas);
    }
    /**
     * 设置箭头的监听
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * 设置item点击事件
     * @param onGridItemClickListener
     */
    public void setOnGridItemClickListener(OnGridItemClickListener onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }
    // 存储和恢复数据
    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the page index is saved with the parent's state; month data is not saved.
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATUS, super.onSaveInstanceState());
        bundle.putInt(STATUS_PAGER_INDEX, pagerIndex);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(!(state instanceof Bundle)){
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        // Reads 0 if the key is absent.
        pagerIndex = bundle.getInt(STATUS_PAGER_INDEX);
        // The saved page is reapplied to the pager, the title and the arrows, because these are
        // not restored with the super state; a recreated screen has no months until its data
        // loads again, and setSignDatas then picks the page.
        if (pagerIndex < monthCount) {
            datePager.setCurrentItem(pagerIndex);
            setTitleContent(pagerIndex);
            setArrowStateByPosition(pagerIndex);
        }
        // The parent receives its own state, unwrapped from the bundle.
        super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATUS));
    }
}
