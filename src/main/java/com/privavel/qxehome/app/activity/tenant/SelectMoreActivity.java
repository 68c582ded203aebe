/*
 * Filter form for a tenant listing search that collects dates, guest count, rental type, room
 * style, a price range, building type and facility ids, and returns them as Intent extras.
 * initView wires the widgets and seeds three static maps of checkbox key to checked state. Each
 * checkbox listener rebuilds a comma-separated string from its map, while the slider and counter
 * callbacks store numbers. The facility popup reads a selection held by ParameterAdapter and can
 * only open once the list requested in initData has arrived. selectOk copies everything into the
 * result and closes the screen.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.content.Intent;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.popup.ParameterPopupWindow;
import com.privavel.qxehome.app.adapter.tenant.ParameterAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.tenant.ParameterListBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.AddAndSubView;
import com.privavel.qxehome.app.widget.RangeSeekBar;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

/**
 * 更多筛选界面
 */
public class SelectMoreActivity extends BaseActivity implements RangeSeekBar.OnRangeSeekBarChangeListener<Integer>, AddAndSubView.OnNumChangeListener {
    /**
     * Extra keys used in both directions: START_DATE and END_DATE arrive in the launching Intent
     * and in the calendar result, and selectOk writes all nine into the result Intent.
     */
    public static final String PERSONS_AMOUNT = "PERSONS_AMOUNT";
    public static final String CHUZU_TYPE = "CHUZU_TYPE";
    public static final String ROOM_COUNT = "ROOM_COUNT";
    public static final String PRICE_MIN = "PRICE_MIN";
    public static final String PRICE_MAX = "PRICE_MAX";
    public static final String BUILD_TYPE = "BUILD_TYPE";
    public static final String PARAMETER_SERVS = "PARAMETER_SERVS";
    public static final String START_DATE = "START_DATE";
    public static final String END_DATE = "END_DATE";
    @Bind(R.id.tv_check_date)
    TextView tvCheckDate;
    @Bind(R.id.tv_leave_date)
    TextView tvLeaveDate;
    @Bind(R.id.aasv_person)
    AddAndSubView aasvPerson;
    @Bind(R.id.cb_chuzu_entire)
    CheckBox cbChuzuEntire;
    @Bind(R.id.cb_chuzu_private)
    CheckBox cbChuzuPrivate;
    @Bind(R.id.cb_chuzu_shared)
    CheckBox cbChuzuShared;
    @Bind(R.id.cb_style_one)
    CheckBox cbStyleOne;
    @Bind(R.id.cb_style_two)
    CheckBox cbStyleTwo;
    @Bind(R.id.cb_style_three)
    CheckBox cbStyleThree;
    @Bind(R.id.cb_style_four)
    CheckBox cbStyleFour;
    @Bind(R.id.cb_style_five)
    CheckBox cbStyleFive;
    @Bind(R.id.min_price_txt)
    TextView minPriceTxt;
    @Bind(R.id.max_price_txt)
    TextView maxPriceTxt;
    @Bind(R.id.price_divider_txt)
    TextView priceDividerTxt;
    @Bind(R.id.price_slider)
    ViewGroup priceSlider;
    @Bind(R.id.cd_type_apartment)
    CheckBox cdTypeApartment;
    @Bind(R.id.cd_type_wakeno)
    CheckBox cdTypeWakeno;
    @Bind(R.id.cd_type_home)
    CheckBox cdTypeHome;
    @Bind(R.id.cd_type_hotel)
    CheckBox cdTypeHotel;
    @Bind(R.id.iv_parameter1)
    ImageView ivParameter1;
    @Bind(R.id.iv_parameter2)
    ImageView ivParameter2;
    @Bind(R.id.iv_parameter3)
    ImageView ivParameter3;
    @Bind(R.id.iv_parameter4)
    ImageView ivParameter4;
    @Bind(R.id.tv_parameter_count)
    TextView tvParameterCount;
    /**
     * Starts at 1 and follows the add/subtract widget through onNumChange; Reset sets it back to
     * 1.
     */
    private int mPersonCount = 1; //入住人数
    private String currencyCode;//币种code
    /**
     * Built in code rather than in the layout so it can be given the bounds below.
     */
    private RangeSeekBar<Integer> mSeekBar;
    /**
     * Outer limits of the price slider. A selection equal to a bound counts as open-ended in the
     * label logic, and Reset sends these values as the price range.
     */
    private int mMinBound = 5;
    private int mMaxBound = 3000;
    /**
     * Both start at 0 and are set only by the slider callback or by Reset; selectOk sends them
     * unchanged.
     */
    private int minChanged;
    private int maxChanged;
    /**
     * Comma-separated keys or ids of the checked items, such as "1,3". An empty string means no
     * choice, and each string is rebuilt in full by its listener on every change.
     */
    private String mChuzuStr = "";
    private String mRoomStr = "";
    private String mBuildStr = "";
    private String mParameterStr = "";

    /**
     * Dates as text, taken from the launching Intent and later from the calendar result; selectOk
     * sends the text of the date views, not these fields.
     */
    private String mStratDate;
    private String mEndDate;
    /**
     * Parsed facility list. It stays null until onSuccess runs, and while it is null the facility
     * row ignores taps.
     */
    private ParameterListBean mParameterListBean;
    private List<ParameterListBean.ParamListEntity> mParamListEntity;
    /**
     * Request code for the calendar screen; onActivityResult accepts dates only under this code.
     */
    private static final int DATE = 1;
    private ParameterPopupWindow mParameterPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_select;
    }

    /**
     * Static and exposed through public accessors, so the map outlives the activity instance. Keys
     * are the checkbox tags 1 to 3 and values their checked state, and each initView replaces the
     * map.
     */
    private static HashMap<Integer, Boolean> isSelectedChuzu;

    public static HashMap<Integer, Boolean> getIsSelectedChuzu() {
        return isSelectedChuzu;
    }

    public static void setIsSelectedChuzu(HashMap<Integer, Boolean> isSelectedChuzu) {
        SelectMoreActivity.isSelectedChuzu = isSelectedChuzu;
    }

    /**
     * Same scheme for building types, keys 1 to 4.
     */
    private static HashMap<Integer, Boolean> isSelectedBuild;

    public static HashMap<Integer, Boolean> getIsSelectedBuild() {
        return isSelectedBuild;
    }

    public static void setIsSelectedBuild(HashMap<Integer, Boolean> isSelectedBuild) {
        SelectMoreActivity.isSelectedBuild = isSelectedBuild;
    }

    /**
     * Same scheme for room styles, keys 1 to 5.
     */
    private static HashMap<Integer, Boolean> isSelectedRoom;

    public static HashMap<Integer, Boolean> getIsSelectedRoom() {
        return isSelectedRoom;
    }

    public static void setIsSelectedRoom(HashMap<Integer, Boolean> isSelectedRoom) {
        SelectMoreActivity.isSelectedRoom = isSelectedRoom;
    }

    /**
     * Fills each map with false for every key before its checkboxes get listeners. A listener
     * reads every key from 1 to the map size, and unboxing a missing entry would throw.
     */
    @Override
    public void initView() {
        getToolbar().setNavigationIcon(null);
        this.getTvTitle().setText(R.string.title_selection);
        getTvCancel().setVisibility(View.VISIBLE);
        getTvReset().setVisibility(View.VISIBLE);
        mStratDate = getIntent().getStringExtra(START_DATE);
        mEndDate = getIntent().getStringExtra(END_DATE);
        // Both extras must be non-empty for the dates to be shown; otherwise the views keep their
        // layout text.
        if (!StringUtils.isEmpty(mStratDate) && !StringUtils.isEmpty(mEndDate)) {
            tvCheckDate.setText(mStratDate);
            tvLeaveDate.setText(mEndDate);
        }
        aasvPerson.setOnNumChangeListener(this);
        aasvPerson.setMaxNum(11);
        // Slider bounds are 5 and 3000, with the same drawable used for both thumbs.
        mSeekBar = new RangeSeekBar<Integer>(mMinBound, mMaxBound, this,
                0xff768692, 0xffe14536, 0xff768692, R.mipmap.icon_handle, R.mipmap.icon_handle);
        mSeekBar.setOnRangeSeekBarChangeListener(this);
        priceSlider.addView(mSeekBar);
        currencyCode = StringUtils.currencyCount();

        //初始化服务
        initParameter();
        //出租类型
        isSelectedChuzu = new HashMap<Integer, Boolean>();
        // Keys 1 to 3 match the tags set on the three checkboxes below.
        for (int i = 1; i <= 3; i++) {
            getIsSelectedChuzu().put(i, false);
        }
        cbChuzuEntire.setOnCheckedChangeListener(listenerChuzu);
        cbChuzuEntire.setTag(1);
        cbChuzuPrivate.setOnCheckedChangeListener(listenerChuzu);
        cbChuzuPrivate.setTag(2);
        cbChuzuShared.setOnCheckedChangeListener(listenerChuzu);
        cbChuzuShared.setTag(3);
        //几室几厅
        isSelectedRoom = new HashMap<Integer, Boolean>();
        for (int i = 1; i <= 5; i++) {
            getIsSelectedRoom().put(i, false);
        }
        cbStyleOne.setOnCheckedChangeListener(listenerRoom);
        cbStyleOne.setTag(1);
        cbStyleTwo.setOnCheckedChangeListener(listenerRoom);
        cbStyleTwo.setTag(2);
        cbStyleThree.setOnCheckedChangeListener(listenerRoom);
        cbStyleThree.setTag(3);
        cbStyleFour.setOnCheckedChangeListener(listenerRoom);
        cbStyleFour.setTag(4);
        cbStyleFive.setOnCheckedChangeListener(listenerRoom);
        cbStyleFive.setTag(5);

        //建筑结构
        isSelectedBuild = new HashMap<Integer, Boolean>();
        for (int i = 1; i <= 4; i++) {
            getIsSelectedBuild().put(i, false);
        }
        cdTypeApartment.setOnCheckedChangeListener(listenerBuild);
        cdTypeApartment.setTag(1);
        cdTypeWakeno.setOnCheckedChangeListener(listenerBuild);
        cdTypeWakeno.setTag(2);
        cdTypeHome.setOnCheckedChangeListener(listenerBuild);
        cdTypeHome.setTag(3);
        cdTypeHotel.setOnCheckedChangeListener(listenerBuild);
        cdTypeHotel.setTag(4);
    }

    /**
     * Shows the default facility preview: grey icons for ids 47 to 50 from the shared icon array,
     * plus a count of the remaining entries. With 20 entries in the array, for example, the label
     * reads "+16". It makes all four icons and the label visible again, because itemsOnClick may
     * have hidden some of them.
     */
    private void initParameter() {
        SparseArray<Object> parameterArray = AppContext.getInstance().ParameterGreyIconsArray();
        ivParameter1.setVisibility(View.VISIBLE);
        ivParameter1.setImageDrawable(getResources().getDrawable((Integer) parameterArray.get(47))); //默认47 48 49 50
        ivParameter2.setVisibility(View.VISIBLE);
        ivParameter2.setImageDrawable(getResources().getDrawable((Integer) parameterArray.get(48)));
        ivParameter3.setVisibility(View.VISIBLE);
        ivParameter3.setImageDrawable(getResources().getDrawable((Integer) parameterArray.get(49)));
        ivParameter4.setVisibility(View.VISIBLE);
        ivParameter4.setImageDrawable(getResources().getDrawable((Integer) parameterArray.get(50)));
        tvParameterCount.setVisibility(View.VISIBLE);
        tvParameterCount.setText("+" + (parameterArray.size() - 4));
    }

    /**
     * Starts the facility list request; the response is handled by mHandler.
     */
    @Override
    public void initData() {
        super.initData();
        TenantApi.getParamApi(mHandler);
    }

    @OnClick({R.id.tv_cancel,
            R.id.tv_reset, R.id.lv_choice_date, R.id.parameter_ll, R.id.btn_select_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                Reset();
                break;
            //日期
            case R.id.lv_choice_date:
                // Passes the dates currently shown so the calendar opens on them; the chosen dates
                // come back through onActivityResult under DATE.
                UIHelper.showSelectCalendarActivity(this, DATE, tvCheckDate
                        .getText().toString(), tvLeaveDate.getText().toString(), 0, 0, 0);
                break;
            case R.id.parameter_ll:
                // A new popup is built on each tap from the fetched list, and itemsOnClick handles
                // its clicks.
                if (mParameterListBean != null) {
                    mParameterPopup = new ParameterPopupWindow(this, mParamListEntity, true, itemsOnClick);
                    mParameterPopup.showAtLocation(findViewById(R.id.ll_more_info),
                            Gravity.CENTER, 0, 0);
                }
                break;
            //点击确定按钮
            case R.id.btn_select_ok:
                selectOk();
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
        }
    }

    /**
     * Returns every control and stored value to its initial state. Unchecking the boxes already
     * fires the listeners, which empty the comma strings. The fields are also assigned directly at
     * the end, so they match the controls whether or not the slider setters notify.
     */
    private void Reset() {
        //日期还原
        String startDate = TimeUtils.getTime(System.currentTimeMillis());
        // The leave date is one day later: 24 * 60 * 60 * 1000 = 86,400,000 ms added to the
        // current time.
        String endDate = TimeUtils.getTime(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
        tvCheckDate.setText(startDate);
        tvLeaveDate.setText(endDate);
        //人数还原
        aasvPerson.resetNum();
        //出租类型还原
        cbChuzuEntire.setChecked(false);
        cbChuzuPrivate.setChecked(false);
        cbChuzuShared.setChecked(false);
        //几室几厅还原
        cbStyleOne.setChecked(false);
        cbStyleTwo.setChecked(false);
        cbStyleThree.setChecked(false);
        cbStyleFour.setChecked(false);
        cbStyleFive.setChecked(false);
        //价格区间选择还原
        mSeekBar.setSelectedMinValue(mMinBound);
        mSeekBar.setSelectedMaxValue(mMaxBound);
        priceDividerTxt.setText(R.string.price_buxian);
        minPriceTxt.setText("");
        maxPriceTxt.setText("");
        //建筑结构还原
        cdTypeApartment.setChecked(false);
        cdTypeWakeno.setChecked(false);
        cdTypeHome.setChecked(false);
        cdTypeHotel.setChecked(false);
        //服务与设施还原
        ParameterAdapter.getIsSelectedParameter().clear();
        initParameter();
        //人数
        mPersonCount = 1;
        /*
        出租类型
         */
        mChuzuStr = "";
        /*
        房间类型
         */
        mRoomStr = "";
        /*
        最低价格
         */
        minChanged = mMinBound;
        /*
        最高价格
         */
        maxChanged = mMaxBound;
        /*
        建筑类型
         */
        mBuildStr = "";
        /*
        服务与设施ID
         */
        mParameterStr = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the calendar request updates the dates; otherwise the
        // shown dates stay.
        if (resultCode == RESULT_OK && requestCode == DATE) {
            mStratDate = data.getStringExtra(START_DATE);
            mEndDate = data.getStringExtra(END_DATE);
            // Returns only when both dates are empty; if just one is empty, the views are still
            // updated with it.
            if (StringUtils.isEmpty(mStratDate) && StringUtils.isEmpty(mEndDate))
                return;
            tvCheckDate.setText(mStratDate);
            tvLeaveDate.setText(mEndDate);
        }
    }


    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            // Gson maps the response text onto ParameterListBean; the popup and itemsOnClick use
            // the entry list taken from it.
            mParameterListBean = gson.fromJson(responseString, ParameterListBean.class);
            if (mParameterListBean != null) {
                mParamListEntity = mParameterListBean.getParamList();
            }
        }

        // A failed request leaves mParameterListBean null, so the facility row keeps ignoring
        // taps.
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
    };

    /**
     * Records the toggled box under its tag, then rebuilds mChuzuStr by scanning keys from 1 to
     * the map size in order, so ids come out ascending. For example, checking entire (1) and
     * shared (3) builds ",1,3", which becomes "1,3".
     */
    CompoundButton.OnCheckedChangeListener listenerChuzu = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CheckBox cb = (CheckBox) buttonView;
            getIsSelectedChuzu().put((Integer) cb.getTag(), isChecked);
            setIsSelectedChuzu(isSelectedChuzu);
            String str = "";
            for (int i = 1; i <= isSelectedChuzu.size(); i++) {
                if (getIsSelectedChuzu().get(i)) {
                    str += "," + i;
                }
            }
            // An empty scan means no filter; otherwise substring(1) removes the leading comma.
            if (StringUtils.isEmpty(str)) {
                mChuzuStr = "";
            } else {
                mChuzuStr = str.substring(1);
            }
        }
    };

    /**
     * Same scheme for room styles over keys 1 to 5; checking the second and fifth boxes gives
     * "2,5".
     */
    CompoundButton.OnCheckedChangeListener listenerRoom = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CheckBox cb = (CheckBox) buttonView;
            getIsSelectedRoom().put((Integer) cb.getTag(), isChecked);
            setIsSelectedRoom(isSelectedRoom);
            String str = "";
            for (int i = 1; i <= isSelectedRoom.size(); i++) {
                if (getIsSelectedRoom().get(i)) {
                    str += "," + i;
                }
            }
            if (StringUtils.isEmpty(str)) {
                mRoomStr = "";
            } else {
                mRoomStr = str.substring(1);
            }
        }
    };

    /**
     * Same scheme for building types over keys 1 to 4.
     */
    CompoundButton.OnCheckedChangeListener listenerBuild = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CheckBox cb = (CheckBox) buttonView;
            getIsSelectedBuild().put((Integer) cb.getTag(), isChecked);
            setIsSelectedBuild(isSelectedBuild);
            String str = "";
            for (int i = 1; i <= isSelectedBuild.size(); i++) {
                if (getIsSelectedBuild().get(i)) {
                    str += "," + i;
                }
            }
            if (StringUtils.isEmpty(str)) {
                mBuildStr = "";
            } else {
                mBuildStr = str.substring(1);
            }
        }
    };

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Closes the popup, then walks mParamListEntity by position and collects, in list order,
        // the ids of the positions ParameterAdapter marks as selected. Those ids form
        // mParameterStr and pick the preview icons.
        public void onClick(View v) {
            mParameterPopup.dismiss();
            //获取服务设施列表
            List<Integer> idList = new ArrayList<>();
            String str = "";
            for (int i = 0; i < mParamListEntity.size(); i++) {
                if (ParameterAdapter.getIsSelectedParameter().get(i)) {
                    str += "," + mParamListEntity.get(i).getId();
                    int id = mParamListEntity.get(i).getId();
                    idList.add(id);
                }
            }
            // With nothing selected, the filter is cleared and the default icons come back, as after Reset.
            if (idList.size() != 0) {
                if (StringUtils.isEmpty(str)) {
                    mParameterStr = "";
                } else {
                    mParameterStr = str.substring(1);
                }
                // The first four selected ids each set one preview icon, unused slots are hidden,
                // and the rest appear as a count. For example, six ids fill all four icons and
                // show "+2", while two ids hide the last two icons and the label.
                int count = idList.size();
                SparseArray<Object> parameterArray = AppContext.getInstance().ParameterGreyIconsArray();
                if (count >= 1) {
                    ivParameter1.setImageDrawable(getResources().getDrawable((Integer) parameterArray.get(idList.get(0))));
                }
                if (count >= 2) {
                    ivParameter2.setVisibility(View.VISIBLE);
                    ivParameter2.setImageDrawable(getResources().getDrawable((Integer) parameterArray.get(idList.get(1))));
                } else {
                    ivParameter2.setVisibility(View.GONE);
                }
                if (count >= 3) {
                    ivParameter3.setVisibility(View.VISIBLE);
                    ivParameter3.setImageDrawable(getResources().getDrawable((Integer) parameterArray.get(idList.get(2))));
                } else {
                    ivParameter3.setVisibility(View.GONE);
                }
                if (count >= 4) {
                    ivParameter4.setVisibility(View.VISIBLE);
                    ivParameter4.setImageDrawable(getResources().getDrawable((Integer) parameterArray.get(idList.get(3))));
                } else {
                    ivParameter4.setVisibility(View.GONE);
                }
                if (count > 4) {
                    tvParameterCount.setVisibility(View.VISIBLE);
                    tvParameterCount.setText(count > 4 ? "+" + (count - 4) : "");
                } else {
                    tvParameterCount.setVisibility(View.GONE);
                }
            } else {
                mParameterStr = "";
                initParameter();
            }
        }
    };

    public void selectOk() {
        Intent data = new Intent();
        // Placeholder text in a date view is sent as an empty string; any other text is sent as
        // shown.
        data.putExtra(START_DATE, tvCheckDate.getText().equals("选择时间") ?
                "" : tvCheckDate.getText()); //开始时间
        data.putExtra(END_DATE, tvLeaveDate.getText().equals("选择时间") ?
                "" : tvLeaveDate.getText()); //结束时间
        data.putExtra(PERSONS_AMOUNT, mPersonCount);
        data.putExtra(CHUZU_TYPE, mChuzuStr);
        data.putExtra(ROOM_COUNT, mRoomStr);
        data.putExtra(PRICE_MIN, minChanged);
        data.putExtra(PRICE_MAX, maxChanged);
        data.putExtra(BUILD_TYPE, mBuildStr);
        data.putExtra(PARAMETER_SERVS, mParameterStr);
        //将筛选参数传回给父页面
        setResult(RESULT_OK, data);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
        minChanged = minValue;
        maxChanged = maxValue;
        if (minValue == mMinBound && maxValue == mMaxBound) {
            priceDividerTxt.setText(R.string.price_buxian);
            minPriceTxt.setText("");
            maxPriceTxt.setText("");
        } else if (minValue > mMinBound && maxValue == mMaxBound) {
            priceDividerTxt.setText(currencyCode + minValue + "以上");
            minPriceTxt.setText("");
            maxPriceTxt.setText("");
        } else if (minValue == mMinBound && maxValue < mMaxBound) {
            priceDividerTxt.setText(currencyCode + maxValue + "以下");
            minPriceTxt.setText("");
            maxPriceTxt.setText("");
        } else if (minValue > mMinBound && maxValue < mMaxBound) {
            minPriceTxt.setText(currencyCode + minValue);
            priceDividerTxt.setText(R.string.price_picker_dash);
            maxPriceTxt.setText(currencyCode + maxValue);
        }
    }

    @Override
    public void onNumChange(View view, int num) {
        mPersonCount = num;
    }
}
