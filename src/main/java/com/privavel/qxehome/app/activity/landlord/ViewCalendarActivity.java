/*
 * Shows a month calendar of states for one house, fetched from the server by the id, type and
 * year/month passed to the request. initView reads the type and current month, and initData uses
 * them to fetch either the house dates directly or, for a role user with type 0, a room list and
 * then the first room's status. Arrow clicks from ViewCalendar step mYear/mMonth and refetch
 * through the same paths. An edit screen that returns RESULT_OK triggers a delayed full reload.
 * The handlers, the month fields and roomPosition are shared state that each path reads and
 * rewrites.
 */
package com.privavel.qxehome.app.activity.landlord;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.LandlordApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.CalendarRoomBean;
import com.privavel.qxehome.app.bean.tandlord.CalendarBean;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.calendar.ViewCalendar;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.Header;

public class ViewCalendarActivity extends BaseActivity implements
        ViewCalendar.OnItemClickListener,
        ViewCalendar.ChangeViewCallback, ViewCalendar.OnGridItemClickListener {

    public static final String BUNDLE_KEY_ID = "BUNDLE_KEY_ID";
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_TYPE = "BUNDLE_KEY_TYPE";
    public static final String BUNDLE_KEY_NAME = "BUNDLE_KEY_NAME";
    private static final int UPDATE_OTHER = 0;
    private static final int UPDATE_HOUSE = 1;

    @Bind(R.id.tv_house_name)
    TextView tvHouseName;
    @Bind(R.id.my_view_calendar)
    ViewCalendar myViewCalendar;
    @Bind(R.id.tv_house_hom)
    TextView tvHouseHom;
    @Bind(R.id.btn_updata_price)
    Button btnUpdataPrice;
    @Bind(R.id.tv_house_address)
    TextView tvHouseAddress;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.rl_house_address)
    RelativeLayout rlHouseAddress;
    @Bind(R.id.tv_sqyare_chuzu)
    TextView tvSqyareChuzu;
    @Bind(R.id.tv_sqyare_wufang)
    TextView tvSqyareWufang;
    @Bind(R.id.tv_sqyare_yuding)
    TextView tvSqyareYuding;
    private int mYear;
    private int mMonth;
    private int maxMonth = 1;

    private int id;
    private int type;
    private int roomPosition;
    private List<CalendarBean.ItemlistEntity> item;
    private List<CalendarRoomBean.ResultListEntity> resultList;
    private String[] mRoomStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_calendar;
    }

    @Override
    public void initView() {

        type = getIntent().getIntExtra(BUNDLE_KEY_TYPE, 0);
        // The title extra is used as a string resource id, not as text.
        getTvTitle().setText(getIntent().getIntExtra(BUNDLE_KEY_TITLE, 0));
        // Type 6 is an editable mode: grid clicks and the price button are enabled, the legend is
        // relabelled to two states, and the third legend entry is hidden.
        if (type == 6) {
            myViewCalendar.setOnGridItemClickListener(this);
            tvHouseHom.setVisibility(View.VISIBLE);
            btnUpdataPrice.setVisibility(View.VISIBLE);
            tvSqyareChuzu.setText("可租");
            tvSqyareWufang.setText("不可租");
            tvSqyareYuding.setVisibility(View.GONE);
            btnUpdataPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showUpdataOtherActivity(ViewCalendarActivity.this, id, UPDATE_OTHER);
                }
            });


        } else {
            // Other types start with both arrow flags false. In room mode the address row opens
            // the room picker.
            myViewCalendar.setIsRight(false);
            myViewCalendar.setIsLeft(false);
            if (AppContext.getInstance().isRole()) {
                tvHouseAddress.setVisibility(View.VISIBLE);
                ivV.setVisibility(View.VISIBLE);
                rlHouseAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogRoom();
                    }
                });
            }
        }
        myViewCalendar.setOnItemClickListener(this);
        myViewCalendar.setChangeViewCallback(this);
        tvHouseName.setText(getIntent().getStringExtra(BUNDLE_KEY_NAME));
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. For example, the fourth month
        // of the year gives 3 + 1 = 4, which matches the range prevMonth and nextMonth wrap on.
        mMonth = c.get(Calendar.MONTH) + 1;
    }

    @Override
    public void initData() {
        // id is read here rather than in initView, and the click listeners and edit screens use it
        // later. initData relies on type, mYear and mMonth having been set by initView.
        id = getIntent().getIntExtra(BUNDLE_KEY_ID, 0);
        // In room mode the list is fetched first. On success, mHandlerRoom calls roomData(0),
        // which sends the status request through mHandler.
        if (AppContext.getInstance().isRole() && type == 0) {
            LandlordApi.getRoomList(id, mHandlerRoom);
        } else {
            LandlordApi.getHouseDate(id, mYear, mMonth, type, mHandler);
        }
    }

    /**
     * @param position 下标索引
     */
    private void roomData(int position) {
        // position is an index into resultList. The id sent to the server is read from the entity.
        CalendarRoomBean.ResultListEntity entity = resultList.get(position);
        // The chosen room's name replaces the address text, so the row shows which room the
        // calendar is for.
        tvHouseAddress.setText(entity.getName());
        LandlordApi.getRoomStatus(entity.getRoomId(), mYear, mMonth, mHandler);
    }

    /**
     * Shared by getHouseDate and getRoomStatus. The wait dialog is shown on start and hidden on
     * finish, whether the request succeeds or fails.
     */
    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // parseJson rebuilds the field item and returns it. An empty list leaves the calendar
            // as it was; otherwise item is handed over together with type.
            if (!parseJson(responseString).isEmpty()) {
                myViewCalendar.setSignDatas(item, type);

            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("获取失败，请稍后再试");
        }


        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };
    /**
     * Unlike mHandler, this handler shows no wait dialog while the room list loads.
     */
    private TextHttpResponseHandler mHandlerRoom = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            CalendarRoomBean calendar = gson.fromJson(responseString, CalendarRoomBean.class);
            if (!calendar.getResultList().isEmpty()) {
                resultList = calendar.getResultList();
                // roomData(0) starts the status request for the first room. mRoomStr is then
                // filled in the same order as resultList, so a dialog index maps straight to a
                // resultList index.
                roomData(0);
                mRoomStr = new String[resultList.size()];
                for (int i = 0; i < resultList.size(); i++) {
                    mRoomStr[i] = resultList.get(i).getName();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort(responseString);
        }

        @Override
        public void onFinish() {
            super.onFinish();

        }
    };

    /**
     * Replaces the item field with a fresh list holding every entry of the parsed itemlist. The
     * field and the return value are the same list.
     */
    private List<CalendarBean.ItemlistEntity> parseJson(String responseString) {
        item = new ArrayList<>();
        Gson gson = new Gson();
        CalendarBean calendar = gson.fromJson(responseString, CalendarBean.class);
        for (int i = 0; i < calendar.getItemlist().size(); i++) {
            item.add(calendar.getItemlist().get(i));
        }
        return item;
    }


    /**
     * Steps back one month, wrapping month 1 of year Y to month 12 of Y−1. Room mode calls
     * roomData(roomPosition) instead of initData, because initData there would refetch the list
     * and return to the first room.
     */
    public void prevMonth(int year, int month) {

        if (month == 1) {
            mMonth = 12;
            mYear = year - 1;
        } else {
            mYear = year;
            mMonth = month - 1;
        }
        if (AppContext.getInstance().isRole() && type == 0) {
            roomData(roomPosition);
        } else {
            initData();
        }
    }

    /**
     * Steps forward one month, wrapping month 12 of year Y to month 1 of Y+1. It then refetches
     * the same way as prevMonth.
     */
    public void nextMonth(int year, int month) {

        if (month == 12) {
            mMonth = 1;
            mYear = year + 1;
        } else {
            mYear = year;
            mMonth = month + 1;
        }
        if (AppContext.getInstance().isRole() && type == 0) {
            roomData(roomPosition);
        } else {
            initData();
        }
    }

    @Override
    public void onLeftItemClick(View view, int year, int month) {
        prevMonth(year, month);
    }

    @Override
    public void onRightItemClick(View view, int year, int month) {
        // Each click while maxMonth is below 6 raises it and advances one month; the load of the
        // sixth month greys the arrow at the last page. Once it equals 6, a click advances no
        // further.
        if (maxMonth == 6) {
            myViewCalendar.setIsRight(true);
        } else {
            if (maxMonth < 6) {
                maxMonth++;
                // Trace from maxMonth 1: the first click makes it 2 and passes false. The fifth
                // click makes it 6 and passes true before the sixth month is requested.
                myViewCalendar.setIsRight(maxMonth == 6);
                nextMonth(year, month);
            }
        }
    }

    @Override
    public void changeView(boolean left, boolean right, int year, int month) {

    }

    @Override
    public void onItemClick(View view, CalendarBean.ItemlistEntity.ItemEntity entity) {
        // Only entries flagged "after" with thismonth equal to 0 open the edit screen. The
        // UPDATE_HOUSE request code makes onActivityResult reload once the edit returns RESULT_OK.
        if (entity.getDateFlag().equals("after") && entity.getThismonth() == 0) {
            UIHelper.showUpdataHouseActivity(this, id, entity, UPDATE_HOUSE);
        }
    }

    private void showDialogRoom() {
        // No room list yet, or an empty one: there is nothing to pick.
        if (mRoomStr == null) {
            return;
        }
        new MaterialDialog.Builder(this)
                .items(mRoomStr)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which indexes mRoomStr, which was built in the same order as resultList,
                        // so roomData reads the matching room.
                        roomPosition = which;
                        // Picking a room resets the month to the current one, so the new room
                        // starts from today's month, with its six months ahead again.
                        Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH) + 1;
                        maxMonth = 1;
                        // Re-enabling the right arrow and clearing the old room's marks before the
                        // fetch keeps the previous room's states from showing under the new name.
                        myViewCalendar.setIsRight(false);
                        myViewCalendar.clearCalendar();
                        roomData(roomPosition);
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both request codes lead to the same reload, and other results are ignored. The edit
        // screens are launched with these codes from the price button and from onItemClick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UPDATE_OTHER:
                    tiemrTaskData();
                    break;
                case UPDATE_HOUSE:
                    tiemrTaskData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 重新加载数据
     */
    public void tiemrTaskData() {
        // The wait dialog shows at once, covering the 5000 ms delay before the fetch starts. The
        // Handler is bound to the calling thread's Looper, so run executes on that same thread.
        // After the delay, run clears the calendar and calls initData; in room mode that refetches
        // the room list and shows the first room again.
        showWaitDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                myViewCalendar.clearCalendar();
                initData();
            }
        }, 5000);
    }
}
