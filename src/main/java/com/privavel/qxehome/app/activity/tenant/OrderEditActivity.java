/*
 * Booking form for one house model. initData reads the model from the intent, fills the header and
 * booker fields, and asks the server for the rooms still free and the per-night price list.
 * Changes to dates, occupants, insurance and the booker's name or email are made in other screens
 * launched from onClick and merged back in onActivityResult by request code, while the room and
 * extra-bed steppers report through onNumChange. Most price changes end in tatolPrice, which
 * rebuilds the total label from shared fields and adds the bed fee and deposit only for role id 2.
 * submitOrder sends those same fields together with the occupant list as JSON, and a successful
 * reply opens the order status screen.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppConfig;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.popup.OrderDetailsPopupWindow;
import com.privavel.qxehome.app.adapter.tenant.LivePersonManageAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.OrderDetailsBean;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.bean.User;
import com.privavel.qxehome.app.bean.tenant.HouseInfoBean;
import com.privavel.qxehome.app.bean.tenant.LivePersonBean;
import com.privavel.qxehome.app.bean.tenant.OrderEditDetailBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.AddAndSubView;
import com.privavel.qxehome.app.widget.FullyLinearLayoutManager;
import com.privavel.qxehome.app.widget.recycler.divider.HorizontalDividerItemDecoration;
import com.privavel.qxehome.app.widget.togglebutton.ToggleButton;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

/**
 * 编辑预订信息
 */
public class OrderEditActivity extends BaseActivity implements LivePersonManageAdapter.OnItemClickLitener, AddAndSubView.OnNumChangeListener {

    /**
     * Intent extra keys; the entity, role id and start and end dates are read in initData, and the
     * list, room count and total keys are read from the calendar result.
     */
    public static final String BUNDLE_KEY_LIST = "BUNDLE_KEY_LIST";
    public static final String BUNDLE_KEY_TAONUM = "BUNDLE_KEY_TAONUM";
    public static final String BUNDLE_KEY_STARTDATE = "BUNDLE_KEY_STARTDATE";
    public static final String BUNDLE_KEY_ENDDATE = "BUNDLE_KEY_ENDDATE";
    public static final String BUNDLE_KEY_TOTAL = "BUNDLE_KEY_TOTAL";
    public static final String BUNDLE_KEY_ROLEID = "BUNDLE_KEY_ROLEID";
    public static final String BUNDLE_KEY_ID = "BUNDLE_KEY_ID";
    public static final String BUNDLE_KEY_ENTITY = "BUNDLE_KEY_ENTITY";
    /**
     * Request codes matched in onActivityResult; occupant edits come back under code 0, and the
     * name and email inputs use AppConfig codes.
     */
    public static final int REQUEST_DATE = 1;
    public static final int REQUEST_PERSON = 2;
    public static final int REQUEST_INSYRANCE = 3;
    @Bind(R.id.iv_house_img)
    ImageView ivHouseImg;
    @Bind(R.id.tv_house_name)
    TextView tvHouseName;
    @Bind(R.id.tv_house_address)
    TextView tvHouseAddress;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_late_count)
    TextView tvLateCount;
    @Bind(R.id.tv_select_count)
    TextView tvSelectCount;
    @Bind(R.id.lv_person_list)
    RecyclerView lvPersonList;
    @Bind(R.id.tv_live_accident)
    TextView tvLiveAccident;
    @Bind(R.id.tb_service_kaihuo)
    ToggleButton tbServiceKaihuo;
    @Bind(R.id.tb_service_jiachuan)
    ToggleButton tbServiceJiachuan;
    @Bind(R.id.ll_select_service)
    LinearLayout llSelectService;
    @Bind(R.id.tv_book_name)
    TextView tvBookName;
    @Bind(R.id.tv_book_phone)
    TextView tvBookPhone;
    @Bind(R.id.tv_book_email)
    TextView tvBookEmail;
    @Bind(R.id.tv_order_total)
    TextView tvOrderTotal;
    @Bind(R.id.aasv_person)
    AddAndSubView aasvPerson;
    @Bind(R.id.rl_service_jiachuan)
    RelativeLayout rlServiceJiachuan;
    @Bind(R.id.v_service_line)
    View vServiceLine;

    /**
     * Occupants chosen for the order; on each REQUEST_PERSON result the first entry gets insurance
     * status 1 and the rest get 0.
     */
    private List<LivePersonBean.CustomerListEntity> mCustomerList = new ArrayList<>();
    /**
     * Per-night entries from the server reply or the calendar result; getOrderDetailsBean turns
     * each one into a line of the details popup.
     */
    private List<OrderEditDetailBean.ListEntity> mListEntity = new ArrayList<>();
    private LivePersonManageAdapter mLivePersonManageAdapter;
    private String mEndDate;
    private String mStartDate;
    /**
     * Upper limit for the room stepper, taken from the server's remaining count and capped at 3;
     * the count actually chosen is mTaoCount.
     */
    private int mTaoNum = 1;//套数
    private double mPrice = 0;//房价
    private double mInsurancePrice = 0;//保险费用
    /**
     * Holds the single-bed unit price while the bed dialog is open, then unit price × beds ×
     * nights after confirming, and 0 when the toggle is off.
     */
    private double mBedPrice = 0;//加床费
    private int mModelId;//房型Id
    private int roleId;//角色Id
    private int stewardId;//管家id
    /**
     * Selection state handed to the person-manage screen and replaced by the map it returns.
     */
    private HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();//人员是否选中map
    private double mSingleInsurancePrice;//单人日保费
    private int mInsuranceCount = 0;//意外险份数
    private int mForegift = 0;//押金
    private int mDayCount = 1;//天数
    private int mTaoCount = 1;//套数
    private int mJiaChuangCount = 1;//加床数量
    private int isCook = 0;//是否开伙 0不开伙 1 开伙
    /**
     * Room price for the stay; tatolPrice and submitOrder multiply it by mTaoCount.
     */
    private double mDayPrice = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_edit;
    }

    @Override
    public void initView() {
        // Until the server reply arrives the stepper maximum is the default mTaoNum of 1.
        aasvPerson.setOnNumChangeListener(this);
        aasvPerson.setMaxNum(mTaoNum);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        lvPersonList.setLayoutManager(manager);
        // 添加分割线
        lvPersonList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(0xfff5f5f5)
                .build());
        // The cooking toggle only records isCook for submitOrder; it does not change the total.
        tbServiceKaihuo.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    isCook = 1;
                }else {
                    isCook = 0;
                }
            }
        });
    }
    @Override
    public void initData() {
        // The intent must carry the house model under BUNDLE_KEY_ENTITY; every read of houseModel
        // below depends on it.
        HouseInfoBean.HouseModelEntity houseModel = (HouseInfoBean.HouseModelEntity) getIntent().getSerializableExtra(BUNDLE_KEY_ENTITY);
        mModelId = houseModel.getModelId();
        stewardId = houseModel.getStewardId();
        roleId = getIntent().getIntExtra(BUNDLE_KEY_ROLEID,0);
        mStartDate = getIntent().getStringExtra(BUNDLE_KEY_STARTDATE);
        mEndDate = getIntent().getStringExtra(BUNDLE_KEY_ENDDATE);
        // The reply arrives asynchronously and overwrites mTaoNum, mDayPrice and mListEntity, so
        // the tatolPrice call at the end of this method uses the model's own price until then.
        TenantApi.validateOrderRoom(mModelId, mStartDate, mEndDate, mTaoNum, mHandlerSurplus);
        getTvTitle().setText(R.string.title_activity_edit_order);
        Glide.with(this)
                .load(houseModel.getBanner())
                .centerCrop()
                .placeholder(R.mipmap.favorites_nopicture_icon)
                .into(ivHouseImg);
        tvHouseName.setText(houseModel.getName());
        tvHouseAddress.setText(houseModel.getProvinceName() + houseModel.getCityName() + houseModel.getAddress());
        tvStartDate.setText(mStartDate);
        tvEndDate.setText(mEndDate);
        // The night count drives the label below, the insurance fee and the bed fee.
        mDayCount = TimeUtils.getGapCount(mStartDate, mEndDate);//计算天数
        tvLateCount.setText(StringUtils.spannableString(getString(R.string.order_edit_late, StringUtils.toString(mDayCount)), StringUtils.toString(mDayCount), 0xffe14536));
        tvSelectCount.setText(getString(R.string.order_edit_select_count, 0));
        tvLiveAccident.setText("（免费赠送1人）");
        // Only role id 2 sees the service section; other roles keep it in its layout default and
        // are never charged bed fee or deposit.
        if (isRole()) {//普通租客显示选择服务
            llSelectService.setVisibility(View.VISIBLE);
            final int bedCount = houseModel.getExtraBedCount();//加床数量
            final double bedPrice = houseModel.getSingleaddBedPrice();//加床费用
            // Toggling on stores the unit price and opens the count dialog; toggling off zeroes
            // the fee and recomputes. With no extra beds the row and its divider are hidden
            // instead.
            if (bedCount > 0) {
                tbServiceJiachuan.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(boolean on) {
                        if (on) {
                            mBedPrice = bedPrice;
                            showJiaChuangService(bedCount, mBedPrice);
                        } else {
                            mBedPrice = 0;
                            tatolPrice();
                        }
                    }
                });
            } else {
                vServiceLine.setVisibility(View.GONE);
                rlServiceJiachuan.setVisibility(View.GONE);
            }
        }
        // Assumes a logged-in user; the name and phone prefill the booker fields, which can be
        // edited later.
        User user = AppContext.getInstance().getLoginUser();
        tvBookName.setText(user.getName());
        tvBookPhone.setText(user.getPhoneNumber());
        // Seeds the room price from the model so a total shows before the server reply.
        mDayPrice = houseModel.getPrice();
        mPrice = houseModel.getPrice();
        mForegift = houseModel.getForegift();
        mSingleInsurancePrice = houseModel.getSingleinsurancePrice();
        tatolPrice();
    }


    @OnClick({R.id.rl_date, R.id.rl_add_person, R.id.rl_live_accident, R.id.btn_submit_order, R.id.rl_book_name, R.id.rl_book_email, R.id.tv_view_details})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_date:
                // Hands the calendar the current range, the model id and the room limit; its
                // answer is read under REQUEST_DATE.
                UIHelper.showSelectCalendarActivity(this, REQUEST_DATE, mStartDate, mEndDate, 1, mModelId, mTaoNum);
                break;
            case R.id.rl_add_person:
                UIHelper.showLivePersonManageActivity(this, 1, isSelected);
                break;
            case R.id.btn_submit_order:
                // An order needs at least one occupant, and the insurance screen needs occupants
                // to choose from.
                if (mCustomerList.isEmpty()) {//常驻人列表为空时不可以提交订单
                    ToastUtils.showShort("请先添加常驻人");
                } else {
                    submitOrder();
                }
                break;
            case R.id.rl_live_accident:
                if (mCustomerList.isEmpty()) {
                    ToastUtils.showShort("请先添加常驻人");
                } else {
                    UIHelper.showOrderInsuranceActivity(this, mCustomerList, mDayCount, mInsuranceCount);
                }
                break;
            case R.id.rl_book_name:
                UIHelper.showUserInfoInputActivity(this, AppConfig.USER_NAME, "姓名", tvBookName.getText().toString());
                break;
            case R.id.rl_book_email:
                // The placeholder text "请输入邮箱" counts as an empty email, both here and in
                // submitOrder.
                UIHelper.showUserInfoInputActivity(this, AppConfig.USER_MAIL, "邮箱", tvBookEmail.getText().toString().equals("请输入邮箱")?"":tvBookEmail.getText().toString());
                break;
            case R.id.tv_view_details:
                // The popup is built from the current state each time it opens, so it reflects the
                // last recalculation.
                new OrderDetailsPopupWindow(this,getOrderDetailsBean())
                        .showAtLocation(this.findViewById(R.id.ll_order_edit), Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * The total is copied from the label, so it matches the last tatolPrice call rather than being
     * recomputed here.
     */
    private OrderDetailsBean getOrderDetailsBean() {
        OrderDetailsBean orderDetailsBean = new OrderDetailsBean();
        orderDetailsBean.setTatolPrice(tvOrderTotal.getText().toString());
        orderDetailsBean.setInsurancePerson(mInsuranceCount);
        // Example: a unit price of 10, 2 insured people and 3 nights give the currency sign
        // followed by "10.0X2人X3天"; the double prints with its ".0".
        orderDetailsBean.setInsurancePrice(StringUtils.currencyCount()+mSingleInsurancePrice+"X"+mInsuranceCount+"人X"+mDayCount+"天");
        // The bed line is added only when the toggle is on, and the deposit only for role 2,
        // matching what tatolPrice charges.
        if (isRole()) {
            if (tbServiceJiachuan.isToggleOn()) {
                orderDetailsBean.setBedPrice(StringUtils.currencyCount()+mBedPrice+"/单人床/人");
                orderDetailsBean.setBedCount(mJiaChuangCount);
            }
            orderDetailsBean.setForegiftPrice(mForegift);
        }
        List<OrderDetailsBean.DayCountList> dayCountList = new ArrayList<>();
        for (int i = 0; i < mListEntity.size(); i++) {
            OrderEditDetailBean.ListEntity entity = mListEntity.get(i);
            OrderDetailsBean.DayCountList day = new OrderDetailsBean.DayCountList();
            day.setDate(entity.getProductionDate());
            // Each night's price is shown multiplied by the chosen room count, e.g. "…200.0X2间".
            day.setPrice(StringUtils.currencyCount()+entity.getPrice()+"X"+mTaoCount+"间");
            dayCountList.add(day);
        }
        orderDetailsBean.setDayCountList(dayCountList);
        return orderDetailsBean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so state changes only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Relies on mLivePersonManageAdapter already existing from a REQUEST_PERSON
                // result. A position of 0 or more replaces that row, while -1 appends at the end;
                // a missing extra reads as 0 and replaces the first row.
                case 0: {
                    //编辑或新增常驻人
                    LivePersonBean.CustomerListEntity customerListEntity = (LivePersonBean.CustomerListEntity) data.getSerializableExtra("EDIT_ENTITY");
                    int postion = data.getIntExtra("EDIT_POSTION", 0);
                    if (postion > -1) {
                        mLivePersonManageAdapter.updataData(postion, customerListEntity);
                    } else {
                        mLivePersonManageAdapter.addData(mLivePersonManageAdapter.getItemCount(), customerListEntity);
                    }
                    break;
                }
                // A new date range resets the room limit and price list and recomputes the
                // night-based fees.
                case REQUEST_DATE:
                    mStartDate = data.getStringExtra("START_DATE");
                    mEndDate = data.getStringExtra("END_DATE");
                    mTaoNum = data.getIntExtra(OrderEditActivity.BUNDLE_KEY_TAONUM, 1);
                    mDayPrice = data.getIntExtra(OrderEditActivity.BUNDLE_KEY_TOTAL, 0);
                    mListEntity = (List<OrderEditDetailBean.ListEntity>) data.getSerializableExtra(OrderEditActivity.BUNDLE_KEY_LIST);
                    tvStartDate.setText(mStartDate);
                    tvEndDate.setText(mEndDate);
                    mDayCount = TimeUtils.getGapCount(mStartDate, mEndDate);
                    tvLateCount.setText(StringUtils.spannableString(getString(R.string.order_edit_late, StringUtils.toString(mDayCount)), StringUtils.toString(mDayCount), 0xffe14536));
                    // Applies the same cap as the server reply: 5 free rooms still give a stepper
                    // maximum of 3.
                    if (mTaoNum >=3) {
                        mTaoNum = 3;
                    }
                    aasvPerson.setMaxNum(mTaoNum);
                    tvSelectCount.setText(getString(R.string.order_edit_select_count, mTaoNum));
                    // Insurance and extra beds are charged per night, so they follow the new night count.
                    mInsurancePrice = mSingleInsurancePrice * mDayCount * mInsuranceCount;
                    if (mInsuranceCount > 0) {
                        tvLiveAccident.setText(StringUtils.currencyCount() + mSingleInsurancePrice + "/天X" + mDayCount + "天" + "X" + mInsuranceCount + "人（免费赠送1人）");
                    }
                    // Example: a unit price of 50, 2 beds and 3 new nights give a bed fee of 300.
                    if (tbServiceJiachuan.isToggleOn()) {
                        mBedPrice = ((HouseInfoBean.HouseModelEntity) getIntent().getSerializableExtra(BUNDLE_KEY_ENTITY)).getSingleaddBedPrice() * mJiaChuangCount * mDayCount;
                    }
                    //总价
                    tatolPrice();
                    break;
                // A new occupant list resets the insurance, so a count made for the previous list
                // is never charged.
                case REQUEST_PERSON:
                    mCustomerList = (List<LivePersonBean.CustomerListEntity>) data.getSerializableExtra("BUNDLE_KEY_LIST");
                    isSelected = (HashMap<Integer, Boolean>) data.getSerializableExtra("BUNDLE_KEY_SELECT");
                    for (int i = 0; i < mCustomerList.size(); i++) {
                        LivePersonBean.CustomerListEntity entity = mCustomerList.get(i);
                        // Marks the first occupant as insured, matching the "免费赠送1人" label; all
                        // other occupants start uninsured.
                        if (i == 0) {
                            entity.setInsuranceStatus(1);
                        } else {
                            entity.setInsuranceStatus(0);
                        }
                        mCustomerList.set(i, entity);
                    }
                    // The adapter is rebuilt around the new list, so row clicks and deletions act
                    // on this list.
                    mLivePersonManageAdapter = new LivePersonManageAdapter(this, mCustomerList, 2);
                    mLivePersonManageAdapter.setOnItemClickLitener(this);
                    lvPersonList.setAdapter(mLivePersonManageAdapter);
                    mInsuranceCount = 0;
                    mInsurancePrice = 0;
                    tvLiveAccident.setText("（免费赠送1人）");
                    tatolPrice();
                    break;
                case REQUEST_INSYRANCE:
                    mCustomerList = (List<LivePersonBean.CustomerListEntity>) data.getSerializableExtra(OrderEditActivity.BUNDLE_KEY_LIST);
                    // Missing counts read as 0, which restores the plain "free for 1 person"
                    // label.
                    mInsuranceCount = data.getIntExtra("BUNDLE_KEY_PERSON", 0);
                    if (mInsuranceCount>0) {
                        tvLiveAccident.setText( StringUtils.currencyCount()+mSingleInsurancePrice+"/天X"+mDayCount+"天"+"X"+mInsuranceCount+"人（免费赠送1人）");
                    }else{
                        tvLiveAccident.setText( "（免费赠送1人）");
                    }
                    //保险总费用
                    mInsurancePrice = mSingleInsurancePrice * mDayCount * mInsuranceCount;
                    tatolPrice();
                    break;
                case AppConfig.USER_NAME:
                    tvBookName.setText(data.getStringExtra("USER_TEXT"));
                    break;
                case AppConfig.USER_MAIL:
                    tvBookEmail.setText(data.getStringExtra("USER_TEXT"));
                    // Replaces the placeholder color once a real email is entered.
                    tvBookEmail.setTextColor(getResources().getColor(R.color.title_color));
                    break;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the edit screen with the row's position and entry.
        UIHelper.showLivePersonEditActivity(this, position, mCustomerList.get(position));
    }

    @Override
    public void onDeleteItemClick(View view, int id, final int position) {
        new MaterialDialog.Builder(this)
                .content("确定要删除吗？")
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {//确定
                        // The row is removed only after the user confirms; cancelling leaves it in
                        // place.
                        mLivePersonManageAdapter.removeData(position);
                    }
                })
                .show();
    }
    /**
     * Only reached when the toggle turns on with bedCount above 0; the stepper's maximum is the
     * number of extra beds the model allows.
     */
    private void showJiaChuangService(int bedCount, final Double bedPrice) {
        // Each dialog's stepper starts at 1; a count left by a cancelled dialog must not be charged.
        mJiaChuangCount = 1;
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("加床")
                .customView(R.layout.dialog_edit_jiachuang, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {//确定
                        // Example: unit price 50, 2 beds and 3 nights give a bed fee of 300,
                        // replacing the unit price stored when the toggle turned on.
                        mBedPrice = bedPrice*mJiaChuangCount*mDayCount;
                        tatolPrice();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {//取消
                        // Cancelling turns the toggle back off so the row does not show a service
                        // that was never confirmed.
                        tbServiceJiachuan.setToggleOff();
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.getTitleView().setGravity(Gravity.CENTER_HORIZONTAL);
        // Outside taps are disabled, so the dialog can only be left through the two buttons or the
        // back key, and each of these is handled.
        dialog.setCanceledOnTouchOutside(false);
        AddAndSubView aasvJiaChuang = (AddAndSubView) dialog.getCustomView().findViewById(R.id.aasv_jiachuang);
        aasvJiaChuang.setMaxNum(bedCount);
        // The dialog stepper reports through onNumChange, where its id aasv_jiachuang sets
        // mJiaChuangCount.
        aasvJiaChuang.setOnNumChangeListener(this);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Checking for a repeat count of 0 makes a held back key act only once. Returning
                // false lets the dialog still close as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    tbServiceJiachuan.setToggleOff();
                }
                return false;
            }
        });
        dialog.show();

    }


    @Override
    public void onNumChange(View view, int num) {
        // The source is identified by view id; an unknown id changes nothing but still recomputes
        // the total.
        switch (view.getId()){
            case R.id.aasv_person:
                mTaoCount = num;
                break;
            case R.id.aasv_jiachuang:
                mJiaChuangCount = num;
                break;
        }
        tatolPrice();
    }

    /*总价计算*/
    private void tatolPrice() {
        double mTotalPrice;
        // Example for role 2: a room price of 200 × 2 rooms + insurance 60 + beds 300 + deposit
        // 500 gives 1260.00; for other roles the same inputs give 460.00.
        if (isRole()) {//普通租客收取定金,加床费
            mTotalPrice = mDayPrice * mTaoCount  + mInsurancePrice + mBedPrice + mForegift;
        } else {//企业不收加床费、定金
            mTotalPrice = mDayPrice * mTaoCount + mInsurancePrice;
        }
        // Always shows two decimals, e.g. 1260 becomes "1260.00".
        tvOrderTotal.setText(StringUtils.currencyCount() + String.format("%.2f", mTotalPrice));
    }

    /**
     * 获取角色id
     */
    public int getRoleId() {
        return roleId;
    }

    /**
     * 角色是否未普通租客
     */
    public boolean isRole() {
        // A missing role extra defaults to 0 in initData, which counts as not role 2.
        return getRoleId()==2;
    }

    /**
     * Each request shows the wait dialog when it starts and hides it when it finishes, whether it
     * succeeds or fails.
     */
    private TextHttpResponseHandler mHandlerSurplus = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            OrderEditDetailBean orderEditDetailBean = gson.fromJson(responseString, OrderEditDetailBean.class);
            if (orderEditDetailBean.isFlag()) {
                // Caps the free-room count at 3 and uses it both as the stepper maximum and in the
                // label; 2 free rooms stay at 2.
                mTaoNum = orderEditDetailBean.getSurplusCount();
                int surplukCount = 0;
                if (mTaoNum >=3) {
                    surplukCount = 3;
                }else {
                    surplukCount = mTaoNum;
                }
                mTaoNum = surplukCount;
                tvSelectCount.setText(getString(R.string.order_edit_select_count, surplukCount));
                aasvPerson.setMaxNum(surplukCount);
                //房价
                mDayPrice = orderEditDetailBean.getTotalPrice();
                mListEntity = orderEditDetailBean.getList();
                tatolPrice();
            } else {
                // A false flag shows the server message and leaves the earlier prices in place.
                ToastUtils.showShort(orderEditDetailBean.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络异常" + statusCode);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };

    /*
        提交订单
     */
    public void submitOrder() {
        String dataJson;
        Gson gson = new Gson();
        // The occupant list is sent as JSON and includes each entry's insurance status.
        dataJson = gson.toJson(mCustomerList);
        System.out.println("简单Bean转化为Json===" + dataJson);
        //房价
        Double price = mDayPrice*mTaoCount;
        int userId = AppContext.getInstance().getLoginUid();
        TenantApi.postSaveOrder(
                userId,
                mModelId,
                mStartDate,
                mEndDate,
                tvBookName.getText().toString(),
                tvBookPhone.getText().toString(),
                price,
                tvBookEmail.getText().toString().equals("请输入邮箱")?"":tvBookEmail.getText().toString(),
                mTaoCount,
                mCustomerList.size(),
                dataJson,
                price,
                stewardId,
                mBedPrice,
                mJiaChuangCount,
                isCook,
                mForegift,
                mInsurancePrice,
                mHandler);
    }

    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            Result result = gson.fromJson(responseString, Result.class);
            // Success opens the order status screen with the returned order id; this screen itself
            // is not finished here.
            if (result.getFlag()) {
                UIHelper.showOrderStatuActivity(OrderEditActivity.this, result.getOrderId());
            } else {
                ToastUtils.showShort(result.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络异常");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only "确定离开" calls finish, and "继续预订" just
        // dismisses the dialog.
        new MaterialDialog.Builder(this)
                .content("预订未完成，确定要离开吗？")
                .positiveText("确定离开")
                .negativeText("继续预订")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        finish();
                    }
                }).show();
    }
}
