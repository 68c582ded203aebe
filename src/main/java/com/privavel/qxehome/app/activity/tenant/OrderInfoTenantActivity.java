/*
 * Shows one tenant order. initData requests the order whose id arrives in the ORDER_INFO_ID extra,
 * mHandler parses the JSON reply into mOrderInfoBean, and fillUI writes house, stay dates, guests,
 * contact, price, host and status into the bound views. emptyView switches between loading, error
 * and content, and it receives skipIds, which holds the toolbar id, in the loading and error
 * states. The error state offers a retry that calls initData again. Clicks routed to onClick read
 * mOrderInfoBean to open the house page, a price breakdown popup, a cancel-reason dialog whose
 * result goes to mHandlerCancel, or the payment screen.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppConfig;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.AppManager;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.activity.popup.OrderDetailsPopupWindow;
import com.privavel.qxehome.app.adapter.tenant.OrderInfoAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.OrderDetailsBean;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.bean.tenant.OrderInfoBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.utils.imageprocess.ABImageProcess;
import com.privavel.qxehome.app.widget.FullyLinearLayoutManager;
import com.privavel.qxehome.app.widget.TimeTextView;
import com.privavel.qxehome.app.widget.recycler.divider.HorizontalDividerItemDecoration;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class OrderInfoTenantActivity extends BaseActivity {

    public static final String TAG = ABImageProcess.class.getSimpleName();
    /**
     * This is the intent extra key. It is read with a default of 0 both when loading and when
     * cancelling, so a missing extra requests order 0.
     */
    public static final String ORDER_INFO_ID = "ORDER_INFO_ID";
    /**
     * 房屋标题
     */
    @Bind(R.id.tv_house_title)
    TextView tvHouseTitle;
    /**
     * 房屋图
     */
    @Bind(R.id.iv_house_img)
    ImageView ivHouseImg;

    /**
     * 入住时间
     */
    @Bind(R.id.tv_house_date)
    TextView tvHouseDate;
    /**
     * 房屋类型
     */
    @Bind(R.id.tv_house_type)
    TextView tvHouseType;
    /**
     * 预定房间数量
     */
    @Bind(R.id.tv_house_count)
    TextView tvHouseCount;

    /**
     * 房屋地址
     */
    @Bind(R.id.tv_house_address)
    TextView tvHouseAddress;

    /**
     * 入住人信息列表
     */
    @Bind(R.id.rv_check_info)
    RecyclerView rvCheckInfo;

    /**
     * 联系人姓名
     */
    @Bind(R.id.tv_reserve_name)
    TextView tvReserveName;
    /**
     * 联系人手机
     */
    @Bind(R.id.tv_reserve_phone)
    TextView tvReservePhone;
    /**
     * 联系人邮箱
     */
    @Bind(R.id.tv_reserve_mail)
    TextView tvReserveMail;
    /**
     * 总价格
     */
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * 房东姓名
     */
    @Bind(R.id.order_landlord_name)
    TextView orderLandlordName;

    /**
     * 房东电话
     */
    @Bind(R.id.order_landlord_info)
    TextView orderLandlordInfo;
    /**
     * 订单状态图
     */
    @Bind(R.id.iv_order_img)
    ImageView ivOrderImg;
    /**
     * 订单状态文字
     */
    @Bind(R.id.tv_order_staut)
    TextView tvOrderStaut;

    /**
     * 订单状态详细文字
     */
    @Bind(R.id.tv_order_Time)
    TimeTextView tvOrderTime;
    /**
     * 租客按钮父布局
     */
    @Bind(R.id.rl_tenant_btn)
    RelativeLayout rlTenantBtn;

    /**
     * 布局分割线
     */
    @Bind(R.id.view)
    View vDivider;

    /**
     * 更改按钮
     */
    @Bind(R.id.btn_order_updata)
    Button btnOrderUpdata;

    /**
     * 支付按钮
     */
    @Bind(R.id.btn_order_pay)
    Button btnOrderPay;

    /**
     * emptyView is the screen's root layout acting as a state switcher. The detail popup is also
     * anchored to this same id.
     */
    @Bind(R.id.rl_order_info)
    EmptyActivity emptyView;

    /**
     * A new adapter is created on every successful load, so a retry replaces the previous guest
     * list rather than appending to it.
     */
    private OrderInfoAdapter mOrderInfoAdapter;

    /**
     * This stays null until a reply is parsed. The house-card, detail and pay branches of onClick
     * dereference it.
     */
    private OrderInfoBean mOrderInfoBean;

    List<Integer> skipIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info_tenant;
    }


    @Override
    public void initView() {
        getTvTitle().setText(R.string.title_activity_order_info);
        skipIds.add(R.id.toolbar);
        // The layout manager and the divider are set once here, and fillUI later sets the adapter
        // on the list configured this way.
        FullyLinearLayoutManager mFullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        mFullyLinearLayoutManager.setSmoothScrollbarEnabled(true);
        rvCheckInfo.setLayoutManager(mFullyLinearLayoutManager);
        rvCheckInfo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());


    }

    @Override
    public void initData() {
        showWaitDialog();
        // The order id defaults to 0 when the extra is absent. The reply is handled by mHandler.
        TenantApi.getOrderInfo(this, getIntent().getIntExtra(ORDER_INFO_ID, 0), mHandler);
    }

    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            // The loading state covers the screen except the views listed in skipIds.
            emptyView.showLoading(skipIds);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson mGson = new Gson();
            // Gson returns null for an empty body. That is shown as a failed load, so no click
            // reaches a missing order.
            mOrderInfoBean = mGson.fromJson(responseString, OrderInfoBean.class);
            if (null != mOrderInfoBean) {
                fillUI();
            } else {
                // Routing through the handler's own onFailure, with a null throwable, gives the
                // same error screen and retry button as a network failure.
                onFailure(statusCode, headers, responseString, null);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            emptyView.showError(null, "", "网络请求失败，请检查你的网络", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retrying reissues the same request, and onStart switches back to the loading
                    // state.
                    initData();
                }
            }, skipIds);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onFinish runs after both success and failure. Content is shown only when neither the
            // empty nor the error state is set, so an error raised in onFailure stays visible,
            // while a success replaces the loading state with content.
            if (!emptyView.isEmpty() && !emptyView.isError()) {
                emptyView.showContent();
            }
        }
    };


    private void fillUI() {
        OrderInfoBean.HouseModelEntity mHouseModelEntity = mOrderInfoBean.getHouseModel();
        OrderInfoBean.OrderInfoEntity mOrderInfoEntity = mOrderInfoBean.getOrderInfo();
        OrderInfoBean.GuanjiaInfoEntity mGuanjiaInfoEntity = mOrderInfoBean.getGuanjiaInfo();

        getTvTitle().setText(getString(R.string.order_number_text, mOrderInfoEntity.getOrderNum()));
        tvOrderStaut.setText(mOrderInfoEntity.getStatusDes());
        // Only three statuses change tvOrderTime: 4 shows a completion hint, waiting-for-payment
        // starts a countdown, and tenant-cancelled shows the reason with a sad image. Any other
        // status leaves the view as the layout defines it.
        if (mOrderInfoEntity.getStatus() == 4) {  //评论状态
            tvOrderTime.setText(R.string.order_info_hint_ok);
            tvOrderTime.setVisibility(View.VISIBLE);
        } else if (mOrderInfoEntity.getStatus() == AppConfig.ORDER_STATUS_WAIT_PAY) { //等待付款
            tvOrderTime.setStatus(mOrderInfoEntity.getStatus());
            // The remaining time from the server is formatted and then run by the TimeTextView.
            // The isRun check keeps a reload from starting a second countdown on the same view.
            tvOrderTime.setTimes(TimeUtils.formatLongToTimeStr(mOrderInfoEntity.getCountTime()));
            tvOrderTime.setVisibility(View.VISIBLE);
            if (!tvOrderTime.isRun()) {
                tvOrderTime.run();
            }
        } else if (mOrderInfoEntity.getStatus() == AppConfig.ORDER_STATUS_TENANT_CANCEL) {  //取消订单
            tvOrderTime.setText(mOrderInfoEntity.getCancelReason());
            ivOrderImg.setImageResource(R.mipmap.order_cry);
            tvOrderTime.setVisibility(View.VISIBLE);
        }

        tvHouseTitle.setText(mHouseModelEntity.getName());
        Glide.with(this).load(mHouseModelEntity.getBanner()).placeholder(R.color.text_color).into(ivHouseImg);
        // For example, check-in month 3 day 5, check-out month 3 day 7 and daySize 2 give "3月5-3月7
        // 共2晚".
        tvHouseDate.setText(mOrderInfoEntity.getCheckinmonth() + "月" + mOrderInfoEntity.getCheckinday() +
                "-" + mOrderInfoEntity.getCheckoutmonth() + "月" + mOrderInfoEntity.getCheckoutday() +
                "  共" + mOrderInfoBean.getDaySize() + "晚");
        tvHouseType.setText(mHouseModelEntity.getChuzuType());
        tvHouseCount.setText("预定套数：" + mOrderInfoEntity.getCheckinroomCount() + "套");
        tvHouseAddress.setText("地址：" + mHouseModelEntity.getProvinceName() + mHouseModelEntity.getCityName()
                + mHouseModelEntity.getAddress());

        /**
         *  入住人信息
         */
        mOrderInfoAdapter = new OrderInfoAdapter(this, mOrderInfoBean.getOrderCustomerList());
        rvCheckInfo.setAdapter(mOrderInfoAdapter);


        tvReserveName.setText(mOrderInfoEntity.getContactName());
        tvReservePhone.setText("手    机：" + mOrderInfoEntity.getContactPhone());
        tvReserveMail.setText("邮    箱：" + mOrderInfoEntity.getContactEmail());
        // The currency prefix from StringUtils is placed before the formatted total.
        tvTotalPrice.setText(StringUtils.currencyCount() + StringUtils.toString(mOrderInfoEntity.getTotalPrice()));

        orderLandlordName.setText(mGuanjiaInfoEntity.getNickName());
        // A showPhone of 0 hides the host's number behind a placeholder. Otherwise the number is
        // shown in green, and tapping it places a call directly with ACTION_CALL, which Android
        // grants only with the CALL_PHONE permission. The number is read back from the view's
        // text.
        if (mOrderInfoEntity.getShowPhone() == 0) {
            orderLandlordInfo.setText("付款完成后显示");
        } else {
            orderLandlordInfo.setText(mGuanjiaInfoEntity.getPhoneNumber());
            orderLandlordInfo.setTextColor(getResources().getColor(R.color.text_green));
            orderLandlordInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(
                            Intent.ACTION_CALL, Uri.parse("tel:" + orderLandlordInfo.getText().toString()));
                    startActivity(intent);
                }
            });
        }
        // The button bar depends on status: 0 shows it as laid out, 4 shows the update button and
        // hides pay, 1 hides the divider and pay, and every other status hides the whole bar.
        if (mOrderInfoEntity.getStatus() == 0) {  //等待付款
            rlTenantBtn.setVisibility(View.VISIBLE);
        } else if (mOrderInfoEntity.getStatus() == 4) {    // 评论

            rlTenantBtn.setVisibility(View.VISIBLE);
            btnOrderUpdata.setVisibility(View.VISIBLE);
            btnOrderPay.setVisibility(View.GONE);
        } else if (mOrderInfoEntity.getStatus() == 1) {    // 付款完成
            rlTenantBtn.setVisibility(View.VISIBLE);
            vDivider.setVisibility(View.GONE);
            btnOrderPay.setVisibility(View.GONE);
        } else {
            rlTenantBtn.setVisibility(View.GONE);
        }


    }

    /**
     * Builds the popup's data from the loaded order as preformatted strings. For example, an
     * insurance price of 10, 2 insured people and daySize 3 give the currency prefix followed by
     * "10X2人X3天".
     */
    private OrderDetailsBean getOrderDetailsBean() {
        OrderInfoBean.OrderInfoEntity mOrderInfoEntity = mOrderInfoBean.getOrderInfo();
        OrderDetailsBean mOrderDetailsBean = new OrderDetailsBean();
        mOrderDetailsBean.setTatolPrice(StringUtils.currencyCount() + mOrderInfoEntity.getTotalPrice());
        mOrderDetailsBean.setInsurancePerson(mOrderInfoEntity.getInsuranceCount());
        mOrderDetailsBean.setInsurancePrice(StringUtils.currencyCount() + mOrderInfoEntity.getSingleinsurancePrice()
                + "X" + mOrderInfoEntity.getInsuranceCount() + "人" + "X" + mOrderInfoEntity.getDaySize() + "天");
        mOrderDetailsBean.setBedPrice(StringUtils.currencyCount() + mOrderInfoEntity.getExtraBedPrice()
                + "/单人床/人");
        mOrderDetailsBean.setBedCount(mOrderInfoEntity.getExtraBedCount());
        mOrderDetailsBean.setForegiftPrice(mOrderInfoEntity.getForegift());
        List<OrderDetailsBean.DayCountList> mDayCountList = new ArrayList<>();
        // One row is added per product entry. Each row holds its date, converted through
        // TimeUtils, and a price line such as the prefix plus "200X2间" for 2 rooms.
        for (int i = 0; i < mOrderInfoBean.getProductList().size(); i++) {
            OrderInfoBean.ProductListEntity mProductListEntity = mOrderInfoBean.getProductList().get(i);
            OrderDetailsBean.DayCountList dayCountList = new OrderDetailsBean.DayCountList();
            dayCountList.setDate(TimeUtils.getTime(TimeUtils.toDate(mProductListEntity.getProductionDate())));
            dayCountList.setPrice(StringUtils.currencyCount() + mProductListEntity.getPrice() + "X" + mOrderInfoEntity.getCheckinroomCount() + "间");
            mDayCountList.add(dayCountList);
        }
        mOrderDetailsBean.setDayCountList(mDayCountList);
        return mOrderDetailsBean;
    }


    @OnClick({R.id.ll_house_card, R.id.tv_look_detail, R.id.btn_order_cancel,
            R.id.btn_order_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_house_card:
                // The house page opens for today through tomorrow. 86400 * 1000 is one day in
                // milliseconds, 86,400,000, which still fits in an int.
                String startTime = TimeUtils.getTime(System.currentTimeMillis());
                String endTime = TimeUtils.getTime(System.currentTimeMillis() + 86400 * 1000);
                UIHelper.showHouseInfoActivity(this, mOrderInfoBean.getHouseModel().getModelId(),
                        startTime, endTime);
                break;
            case R.id.tv_look_detail:
                // The breakdown popup is centred over the root order layout.
                new OrderDetailsPopupWindow(this, getOrderDetailsBean())
                        .showAtLocation(findViewById(R.id.rl_order_info), Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_order_cancel:
                // Offers the cancel reasons from a string array. The chosen item's text is sent as
                // the reason, and the positive button only closes the dialog.
                new MaterialDialog.Builder(v.getContext())
                        .items(R.array.order_tenant_cancel_arrays)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Cancellation uses the id from the intent extra together with the
                                // logged-in user's uid, not the id inside the parsed order.
                                TenantApi.getOrderCancel(getIntent().getIntExtra(ORDER_INFO_ID, 0),
                                        AppContext.getInstance().getLoginUid(), text.toString(), mHandlerCancel);
                            }
                        })
                        .positiveText(R.string.cancel)
                        .show();
                break;
            case R.id.btn_order_pay:
                OrderInfoBean.OrderInfoEntity mOrderInfoEntity = mOrderInfoBean.getOrderInfo();
                // The stay summary reads like "<checkin>入住，<checkout>  预定2间" for two rooms.
                String days = mOrderInfoEntity.getCheckinDate() + "入住，" + mOrderInfoEntity.getCheckoutDate()
                        + "  预定" + mOrderInfoEntity.getCheckinroomCount() + "间";
                // Payment receives the order's own id, its number, the house name, the summary and
                // the total.
                UIHelper.showPayMethodActivity(v.getContext(), mOrderInfoEntity.getId(), mOrderInfoEntity.getOrderNum(),
                        mOrderInfoBean.getHouseModel().getName(), days, mOrderInfoEntity.getTotalPrice());
                break;
        }
    }

    /**
     * Handles the cancel reply. A true flag shows a confirmation toast and leaves the screen
     * through AppManager. A false flag shows the server's message. A network failure shows the raw
     * response text.
     */
    private TextHttpResponseHandler mHandlerCancel = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson mGson =new Gson();
            Result mResult = mGson.fromJson(responseString,Result.class);
            if(mResult.getFlag()) {
                ToastUtils.showShort("取消成功");
                AppManager.getAppManager().finishActivity();
            }else {
                ToastUtils.showShort(mResult.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort(responseString);
        }
    };
}
