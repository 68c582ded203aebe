/*
 * Lets the user pick a date range in one of two modes, chosen by the CALENDER_TYPE extra. In mode
 * 0 the picker is bounded by the passed dates and a reset action clears the selection. Choosing a
 * range of two different days there returns it at once with RESULT_OK. In any other mode the
 * screen also shows check-in, check-out and the number of nights, and loads per-day calendar data
 * for the room model. Its OK action asks the server to validate the range, and only a positive
 * answer returns the dates, remaining count, total price and item list. mStartDate and mEndDate
 * carry the selection from the picker callback to the OK handler.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.tandlord.CalendarBean;
import com.privavel.qxehome.app.bean.tenant.OrderEditDetailBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.log.Logger;
import com.privavel.qxehome.app.widget.calendar.listview.DatePickerController;
import com.privavel.qxehome.app.widget.calendar.listview.DayPickerView;
import com.privavel.qxehome.app.widget.calendar.listview.SimpleMonthAdapter;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.Header;

/**
 * 选取日期
 */
public class SelectCalendarActivity extends BaseActivity implements DatePickerController {

    //[开始，结束]日期
    private String mStartDate;
    /**
     * Both dates stay null until onDateRangeSelected runs, which is why the OK handler checks them
     * before validating.
     */
    private String mEndDate;
    @Bind(R.id.pickerView)
    DayPickerView pickerView;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_late_count)
    TextView tvLateCount;
    @Bind(R.id.ll_order_date)
    LinearLayout llOrderDate;



    //房型ID
    private int mModelId;
    /**
     * mModelId and mSurplusCount are read only in the non-zero mode. Otherwise they default to 0,
     * and they are sent unchanged to both server calls.
     */
    private int mSurplusCount;

    /**
     * This is 0 when the extra is missing, which selects the plain calendar mode.
     */
    private int type;

    public static final String SURPLUS_COUNT = "SURPLUS_COUNT";
    public static final String CALENDER_TYPE = "CALENDER_TYPE";
    public static final String START_DATE = "START_DATE";
    public static final String END_DATE = "END_DATE";
    public static final String MODEL_ID = "MODEL_ID";
    /**
     * parseJson replaces this list on each price response, and this list is what the picker
     * receives.
     */
    private List<CalendarBean.ItemlistEntity> item = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_calendar;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra(CALENDER_TYPE, 0);
        String startDate = intent.getStringExtra(START_DATE);
        String endDate = intent.getStringExtra(END_DATE);
        if (type==0) {
            getTvTitle().setText(R.string.calendar);
            getTvReset().setVisibility(View.VISIBLE);
            pickerView.setFirstDate(startDate);
            pickerView.setLastDate(endDate);
            // In this mode the controller is attached immediately, so range callbacks arrive as
            // soon as the user picks.
            pickerView.setController(this);
            getTvReset().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickerView.removeCalendar();
                }
            });

        } else {
            getTvTitle().setText(R.string.title_activity_select_date);
            getTvOk().setVisibility(View.VISIBLE);
            llOrderDate.setVisibility(View.VISIBLE);
            mModelId = intent.getIntExtra(MODEL_ID,0);
            mSurplusCount = intent.getIntExtra(SURPLUS_COUNT,0);
            pickerView.setFirstDate(startDate);
            pickerView.setLastDate(endDate);


            // The initial summary shows the incoming range, but mStartDate and mEndDate stay null.
            // Tapping OK before picking a range therefore only shows the toast.
            tvStartDate.setText(StringUtils.spannableString("入住："+startDate, startDate, 0xffe14536));
            tvEndDate.setText(StringUtils.spannableString("离开："+endDate, endDate, 0xffe14536));
            String late = StringUtils.toString(TimeUtils.getGapCount(startDate, endDate));
            tvLateCount.setText(StringUtils.spannableString("共"+late+"晚", late, 0xffe14536));

            getTvOk().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!StringUtils.isEmpty(mStartDate)&&!StringUtils.isEmpty(mEndDate)){
                        // Validation is asynchronous: mHandler finishes the screen with the result
                        // only if the server sets its flag.
                        TenantApi.validateOrderRoom(mModelId, mStartDate, mEndDate, mSurplusCount,mHandler);
                    }else {
                        ToastUtils.showShort("选择正确的入住时间段");
                    }
                }
            });


            //获取日历价格信息
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so adding 1 sends 1–12; for example, January gives 1.
            int month = c.get(Calendar.MONTH) + 1;


            // Prices are requested only for the current month of the current year. The picker's
            // controller is attached in mHandlerPrice, after this response arrives.
            TenantApi.getOrderDate(mModelId,year,month,mSurplusCount, mHandlerPrice);
        }
    }


    /**
     * 返回可选择日历时间 最大 year
     *
     * @return the maximum year that the calendar is allowed to set to. In most cases, you may want it to be at currentYear + 1,
     */
    @Override
    public int getMaxYear() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // The picker may offer years up to the current year plus one.
        return year + 1;
    }

    /**
     * 单选一个日历
     *
     * @param year year fo the selected day
     * @param month month of the selected day
     * @param day day of the selected day
     */
    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        Logger.i(TAG, year + ":" + month + ":" + day);
    }

    /**
     * 选取 [开始，结束]日历
     *
     * @param selectedDays selectedDays is a SelectedDays containing exactly two DayOfMonth A and B : A is chronolocically before B
     */
    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        // Both endpoints must format to non-empty strings. Otherwise the callback changes nothing
        // and the previous selection stays stored.
        if(!StringUtils.isEmpty(TimeUtils.getTime(selectedDays.getFirst().getDate()))
                &&!StringUtils.isEmpty(TimeUtils.getTime(selectedDays.getLast().getDate()))){

            mStartDate = TimeUtils.getTime(selectedDays.getFirst().getDate());
            mEndDate = TimeUtils.getTime(selectedDays.getLast().getDate());
            if (type==0){
                // A range whose first and last day are equal is not returned; the user stays on
                // the screen and must pick again.
                if(!mEndDate.equals(mStartDate)){ //起始时间不能相等
                    Intent intent = new Intent();
                    intent.putExtra(START_DATE, mStartDate);
                    intent.putExtra(END_DATE, mEndDate);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }else {
                //入住时间
                tvStartDate.setText(StringUtils.spannableString("入住："+mStartDate, mStartDate, 0xffe14536));
                String endDate;
                //离开时间
                if (StringUtils.isEmpty(mEndDate)){
                    endDate = "- -";
                }else {
                    endDate = mEndDate;
                }
                tvEndDate.setText(StringUtils.spannableString("离开："+endDate, endDate, 0xffe14536));
                //共几晚
                String late;
                if (StringUtils.isEmpty(mEndDate)){
                    late = "- -";
                }else {
                    late = StringUtils.toString(TimeUtils.getGapCount(mStartDate, mEndDate));
                }
                tvLateCount.setText(StringUtils.spannableString("共"+late+"晚", late, 0xffe14536));
            }
        }

    }

    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            // onStart and onFinish pair up to show and hide the wait dialog around each request.
            showWaitDialog();
        }


        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            // The body is parsed as OrderEditDetailBean, and isFlag decides between returning the
            // result and showing the server's message.
            OrderEditDetailBean mOrderEditDetailBean = gson.fromJson(responseString, OrderEditDetailBean.class);
            if (mOrderEditDetailBean.isFlag()) {

                Intent intent = new Intent();
                intent.putExtra(START_DATE, mStartDate);
                intent.putExtra(END_DATE, mEndDate);
                // These result keys are literal strings, so the caller must read the same names.
                // The list travels as a Serializable inside the bundle.
                intent.putExtra("BUNDLE_KEY_TAONUM",mOrderEditDetailBean.getSurplusCount());
                intent.putExtra("BUNDLE_KEY_TOTAL",mOrderEditDetailBean.getTotalPrice());
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("BUNDLE_KEY_LIST", (Serializable) mOrderEditDetailBean.getList() );
                intent.putExtras(mBundle);
                setResult(Activity.RESULT_OK, intent);
                finish();

            } else {
                ToastUtils.showShort(mOrderEditDetailBean.getMessage());
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
            // Network failures toast the HTTP status code; onFinish still hides the dialog
            // afterwards.
            ToastUtils.showShort("网络异常" + statusCode);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };

    private TextHttpResponseHandler mHandlerPrice = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            List<CalendarBean.ItemlistEntity>  mList = parseJson(responseString);
            // An empty list leaves the picker without rent display and, in this mode, without this
            // activity as its controller.
            if (!mList.isEmpty()) {
                pickerView.setIsRentShow(true);
                // item is the same list that parseJson just returned, because parseJson stores it
                // there before returning.
                pickerView.setCalendarItem(item);
                pickerView.setController(SelectCalendarActivity.this);
            }
        }


        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
            ToastUtils.showShort("网络异常" + statusCode);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };


    private List<CalendarBean.ItemlistEntity> parseJson(String response) {
        //Json的解析类对象
        Gson gson = new Gson();
        //将JSON字符串转成CalendarBean对象
        CalendarBean mCalendarBean = gson.fromJson(response, CalendarBean.class);
        // This overwrites the field item as a side effect; mHandlerPrice relies on it when it
        // passes item to the picker.
        item = mCalendarBean.getItemlist();
        return item;

    }
}
