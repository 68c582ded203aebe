/*
 * Shows one order to the landlord and lets them act on it. initData requests the order by the id
 * from the intent. mHandler shows the loading state, parses the reply into mOrderInfoBean and
 * fills the views, or falls back to an error panel with a reload button. Accept, refuse, check-in
 * and check-out buttons appear only when the order's status allows them. Each action goes through
 * a dialog and then updateOrder with mHandlerStatus, which on success reloads the whole order so
 * the status and buttons refresh.
 */
package com.privavel.qxehome.app.activity.landlord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppConfig;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.adapter.tenant.OrderInfoAdapter;
import com.privavel.qxehome.app.api.LandlordApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.bean.tenant.OrderInfoBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.FullyLinearLayoutManager;
import com.privavel.qxehome.app.widget.recycler.divider.HorizontalDividerItemDecoration;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 房东订单详情：订单状态、房源、入住人、预订人、总价，以及当前状态允许的操作（接受/拒绝/办理入住/办理退房）
 */
public class OrderInfoLandlordActivity extends BaseActivity {

    public static final String ORDER_INFO_ID = "ORDER_INFO_ID";

    private EmptyActivity emptyView;
    private TextView tvOrderStaut;
    private TextView tvOrderReason;
    private ImageView ivHouseImg;
    private TextView tvHouseTitle;
    private TextView tvHouseDate;
    private TextView tvHouseType;
    private TextView tvHouseCount;
    private TextView tvHouseAddress;
    private RecyclerView rvCheckInfo;
    private TextView tvReserveName;
    private TextView tvReservePhone;
    private TextView tvReserveMail;
    private TextView tvTotalPrice;
    private View llLandlordBtn;
    private View btnOrderRefuse;
    private View btnOrderAccept;
    private View btnOrderIn;
    private View btnOrderOut;

    /**
     * Taken from the intent; it is 0 when the extra is missing, and that 0 is sent to the server
     * as it is.
     */
    private int mOrderId;
    /**
     * Null until the first successful response; replaced on each reload.
     */
    private OrderInfoBean mOrderInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info_landlord;
    }

    @Override
    public void initView() {
        getTvTitle().setText(R.string.title_activity_order_info);
        mOrderId = getIntent().getIntExtra(ORDER_INFO_ID, 0);
        emptyView = (EmptyActivity) findViewById(R.id.rl_order_info);
        tvOrderStaut = (TextView) findViewById(R.id.tv_order_staut);
        tvOrderReason = (TextView) findViewById(R.id.tv_order_reason);
        ivHouseImg = (ImageView) findViewById(R.id.iv_house_img);
        tvHouseTitle = (TextView) findViewById(R.id.tv_house_title);
        tvHouseDate = (TextView) findViewById(R.id.tv_house_date);
        tvHouseType = (TextView) findViewById(R.id.tv_house_type);
        tvHouseCount = (TextView) findViewById(R.id.tv_house_count);
        tvHouseAddress = (TextView) findViewById(R.id.tv_house_address);
        rvCheckInfo = (RecyclerView) findViewById(R.id.rv_check_info);
        tvReserveName = (TextView) findViewById(R.id.tv_reserve_name);
        tvReservePhone = (TextView) findViewById(R.id.tv_reserve_phone);
        tvReserveMail = (TextView) findViewById(R.id.tv_reserve_mail);
        tvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        llLandlordBtn = findViewById(R.id.ll_landlord_btn);
        btnOrderRefuse = findViewById(R.id.btn_order_refuse);
        btnOrderAccept = findViewById(R.id.btn_order_accept);
        btnOrderIn = findViewById(R.id.btn_order_in);
        btnOrderOut = findViewById(R.id.btn_order_out);
        // The house card and the four action buttons all route to this activity's onClick.
        for (View view : new View[]{findViewById(R.id.ll_house_card), btnOrderRefuse, btnOrderAccept, btnOrderIn, btnOrderOut}) {
            view.setOnClickListener(this);
        }
        rvCheckInfo.setLayoutManager(new FullyLinearLayoutManager(this));
        rvCheckInfo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
    }

    @Override
    public void initData() {
        // Also used as the retry path and as the refresh after a successful status change, so each
        // call shows the loading panel again.
        LandlordApi.getOrderInfo(this, mOrderId, mHandler);
    }

    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            emptyView.showLoading();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // When Gson yields null, for example for an empty body, nothing is filled, and
            // onFinish still switches to content.
            mOrderInfoBean = new Gson().fromJson(responseString, OrderInfoBean.class);
            if (null != mOrderInfoBean) {
                fillUI();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A null image and empty title leave only the message and the reload button visible.
            emptyView.showError(null, "", "网络请求失败，请检查你的网络", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onFinish runs after both success and failure; checking the state keeps a failure's
            // error panel from being replaced by the content.
            if (!emptyView.isEmpty() && !emptyView.isError()) {
                emptyView.showContent();
            }
        }
    };

    private void fillUI() {
        OrderInfoBean.HouseModelEntity house = mOrderInfoBean.getHouseModel();
        OrderInfoBean.OrderInfoEntity order = mOrderInfoBean.getOrderInfo();

        getTvTitle().setText(getString(R.string.order_number_text, order.getOrderNum()));
        tvOrderStaut.setText(order.getStatusDes());
        // 拒绝或取消的订单显示原因
        tvOrderReason.setText(order.getCancelReason());
        // The reason line is hidden when the reason is empty, so orders without a cancel reason
        // show only the status.
        tvOrderReason.setVisibility(StringUtils.isEmpty(order.getCancelReason()) ? View.GONE : View.VISIBLE);

        tvHouseTitle.setText(house.getName());
        Glide.with(this).load(house.getBanner()).placeholder(R.color.text_color).into(ivHouseImg);
        // Example: check-in on day 5 of month 3, check-out on day 8 of month 3 and daySize 3 give
        // "3月5-3月8  共3晚".
        tvHouseDate.setText(order.getCheckinmonth() + "月" + order.getCheckinday() + "-" + order.getCheckoutmonth()
                + "月" + order.getCheckoutday() + "  共" + mOrderInfoBean.getDaySize() + "晚");
        tvHouseType.setText(house.getChuzuType());
        tvHouseCount.setText("预定套数：" + order.getCheckinroomCount() + "套");
        tvHouseAddress.setText("地址：" + house.getProvinceName() + house.getCityName() + house.getAddress());

        // 证件号只在订单状态 1、2、3 时显示
        rvCheckInfo.setAdapter(new OrderInfoAdapter(this, order.getStatus(), mOrderInfoBean.getOrderCustomerList()));

        tvReserveName.setText(order.getContactName());
        tvReservePhone.setText("手    机：" + order.getContactPhone());
        tvReserveMail.setText("邮    箱：" + order.getContactEmail());
        tvTotalPrice.setText(StringUtils.currencyCount() + StringUtils.toString(order.getTotalPrice()));

        // 与订单列表相同：待确认可接受/拒绝；已付款且今天入住可办理入住；已入住且今天离店可办理退房（isRole 时不可）
        boolean isRole = AppContext.getInstance().isRole();
        // Answering ignores isRole, so accept and refuse show together for status 4 whoever is
        // logged in.
        boolean canAnswer = order.getStatus() == 4;
        // Example: status 1, not isRole and a check-in date of today show only the check-in
        // button; the same order a day later shows none.
        boolean canIn = order.getStatus() == 1 && !isRole && TimeUtils.isToday(order.getCheckinDate());
        boolean canOut = order.getStatus() == 2 && !isRole && TimeUtils.isToday(order.getCheckoutDate());
        btnOrderAccept.setVisibility(canAnswer ? View.VISIBLE : View.GONE);
        btnOrderRefuse.setVisibility(canAnswer ? View.VISIBLE : View.GONE);
        btnOrderIn.setVisibility(canIn ? View.VISIBLE : View.GONE);
        btnOrderOut.setVisibility(canOut ? View.VISIBLE : View.GONE);
        // The whole button row is hidden when no action applies, for example for status 3.
        llLandlordBtn.setVisibility(canAnswer || canIn || canOut ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_house_card:
                UIHelper.showHouseInfoActivity(this, mOrderInfoBean.getHouseModel().getModelId(), "", "");
                break;
            case R.id.btn_order_accept:
                // Accepting sends the wait-for-payment status with an empty reason.
                confirmDialog("确定接受订单吗？", AppConfig.ORDER_STATUS_WAIT_PAY);
                break;
            case R.id.btn_order_refuse:
                // Refusing has no separate confirmation: picking a reason from the list sends the
                // landlord-cancel status with the chosen text, and the positive button only closes
                // the list.
                new MaterialDialog.Builder(this)
                        .items(R.array.order_landlord_cancel_arrays)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                LandlordApi.updateOrder(mOrderId, AppContext.getInstance().getLoginUid(), AppConfig.ORDER_STATUS_LANDLORD_CANCEL, text.toString(), mHandlerStatus);
                            }
                        })
                        .positiveText(R.string.cancel)
                        .show();
                break;
            case R.id.btn_order_in:
                confirmDialog("确定办理入住吗？", AppConfig.ORDER_STATUS_CHECK_IN);
                break;
            case R.id.btn_order_out:
                confirmDialog("确定办理离开吗？", AppConfig.ORDER_STATUS_CHECK_OUT);
                break;
        }
    }

    /**
     * Shared confirmation for the accept, check-in and check-out actions: only the positive button
     * sends the update, and it always sends an empty reason.
     */
    private void confirmDialog(String title, final int status) {
        new MaterialDialog.Builder(this)
                .title(title)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        LandlordApi.updateOrder(mOrderId, AppContext.getInstance().getLoginUid(), status, "", mHandlerStatus);
                    }
                })
                .show();
    }

    private TextHttpResponseHandler mHandlerStatus = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Result result = new Gson().fromJson(responseString, Result.class);
            // On success the order is reloaded through initData so the status text and buttons
            // match the server; otherwise the server's message is shown.
            if (result.getFlag()) {
                ToastUtils.showShort("成功！");
                initData();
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
            // onFinish follows both success and failure, so the wait dialog opened in onStart is
            // closed either way.
            hideWaitDialog();
        }
    };
}
