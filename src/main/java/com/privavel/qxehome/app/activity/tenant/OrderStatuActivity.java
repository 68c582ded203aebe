/*
 * Shows the tenant the current status of one order. initData reads the order id and requests that
 * order's status. mHandler shows a wait dialog around the request, parses the JSON into
 * OrderInfoStatuBean, keeps it in statuInfo and calls fillUI. fillUI sets the title, messages and
 * visible widgets according to the order status (4, 1 or 0), then fills the fields every status
 * shares. The details popup builds its content from statuInfo, so it reflects the last response
 * that parsed to a non-null object.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.popup.OrderDetailsPopupWindow;
import com.privavel.qxehome.app.adapter.tenant.OrderStatuInsuranceAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.OrderDetailsBean;
import com.privavel.qxehome.app.bean.tenant.OrderInfoStatuBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.FullyLinearLayoutManager;
import com.privavel.qxehome.app.widget.TimeTextView;
import com.privavel.qxehome.app.widget.glide.GlideCircleTransform;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 租客订单状态界面
 */
public class OrderStatuActivity extends BaseActivity {

    /**
     * Intent key for the int order id. A missing extra gives 0, and 0 is still sent to the status
     * request.
     */
    public static final String BUNDLE_KEY_ORDERID = "BUNDLE_KEY_ORDERID";
    @Bind(R.id.iv_order_img)
    ImageView ivOrderImg;
    @Bind(R.id.tv_order_statu)
    TextView tvOrderStatu;
    @Bind(R.id.tv_order_statu_msg)
    TimeTextView tvOrderStatuMsg;
    @Bind(R.id.iv_tenant_avatar)
    ImageView ivTenantAvatar;
    @Bind(R.id.iv_tenant_name)
    TextView ivTenantName;
    @Bind(R.id.iv_tenant_fd_date)
    TextView ivTenantFdDate;
    @Bind(R.id.btn_fangdong_chat)
    Button btnFangdongChat;
    @Bind(R.id.tv_oreder_number)
    TextView tvOrederNumber;
    @Bind(R.id.tv_oreder_house)
    TextView tvOrederHouse;
    @Bind(R.id.tv_oreder_date)
    TextView tvOrederDate;
    @Bind(R.id.tv_order_total)
    TextView tvOrderTotal;
    @Bind(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @Bind(R.id.rl_order_price)
    LinearLayout rlOrderPrice;
    @Bind(R.id.rv_order_insurance)
    RecyclerView rvOrderInsurance;

    /**
     * Used both for the status request and for opening the tenant order info screen from the order
     * number row.
     */
    private int mOrderId;
    /**
     * Null until the first response parses to a non-null object. After that, each later successful
     * parse replaces it.
     */
    private OrderInfoStatuBean statuInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_statu;
    }

    @Override
    public void initView() {
        // The insurance list gets only its layout manager here. Its adapter is set only in the
        // status 0 branch of fillUI.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        rvOrderInsurance.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        mOrderId = getIntent().getIntExtra(BUNDLE_KEY_ORDERID, 0);
        // Results arrive through mHandler's callbacks, not as a return value.
        TenantApi.getOrderStatuInfo(mOrderId, mHandler);
    }

    /**
     * onStart and onFinish wrap every request with the wait dialog, so the dialog is hidden after
     * both success and failure.
     */
    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {

            Gson gson = new Gson();
            // The parsed object is stored in the field before fillUI runs, so the details popup
            // can later read it.
            statuInfo = gson.fromJson(responseString, OrderInfoStatuBean.class);
            if (statuInfo != null) {
                fillUI(statuInfo);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // On failure, statuInfo and the screen keep whatever they held before; only a short
            // toast is shown.
            ToastUtils.showShort("网络异常");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };

    /**
     * Status 4 shows the message, the guanjia photo, nick name and average confirmation time, and
     * the chat button. Status 1 shows the price row and hides the submit button. Status 0 starts
     * the countdown, shows the price row, wires the submit button to the payment screen and fills
     * the insurance list. Any other status changes none of these. The order number, address, dates
     * and total below are filled for every status.
     */
    private void fillUI(OrderInfoStatuBean statuInfo) {
        OrderInfoStatuBean.GuanjiaInfoEntity guanjia = statuInfo.getGuanjiaInfo();
        final OrderInfoStatuBean.OrderInfoEntity orderInfo = statuInfo.getOrderInfo();
        final OrderInfoStatuBean.ModelInfoEntity modelInfo = statuInfo.getModelInfo();
        if (orderInfo.getStatus() == 4) {
            getTvTitle().setText("等待确认");
            tvOrderStatu.setText("订单提交成功");
            tvOrderStatuMsg.setText("请耐心等待房东确认");

            // The guanjia photo is center-cropped and drawn as a circle by GlideCircleTransform,
            // with avatar_shadow shown until it loads.
            Glide.with(this).load(guanjia.getPhoto())
                    .centerCrop()
                    .placeholder(R.mipmap.avatar_shadow)
                    .transform(new GlideCircleTransform(this))
                    .into(ivTenantAvatar);
            ivTenantName.setText(guanjia.getNickName());
            // The average confirmation time is inserted as the format argument of the
            // order_statu_landlord_on_ok string resource.
            ivTenantFdDate.setText(getString(R.string.order_statu_landlord_on_ok,guanjia.getAverageConfirmTime()));

            tvOrderStatuMsg.setVisibility(View.VISIBLE);
            ivTenantAvatar.setVisibility(View.VISIBLE);
            ivTenantName.setVisibility(View.VISIBLE);
            ivTenantFdDate.setVisibility(View.VISIBLE);
            btnFangdongChat.setVisibility(View.VISIBLE);

        } else if (orderInfo.getStatus() == 1) {
            getTvTitle().setText("支付成功");
            tvOrderStatu.setText("订单已支付成功");
            rlOrderPrice.setVisibility(View.VISIBLE);
            btnSubmitOrder.setVisibility(View.GONE);
        } else if (orderInfo.getStatus() == 0) {
            getTvTitle().setText("支付订单");
            tvOrderStatu.setText("订单提交成功");
            tvOrderStatuMsg.setVisibility(View.VISIBLE);
            tvOrderStatuMsg.setStatus(1);
            // run() is called only when the TimeTextView is not already counting, so a repeated
            // fillUI does not call it again.
            if (!tvOrderStatuMsg.isRun()) {  //开始倒计时
                // The remaining time comes from orderInfo.getCountDownTime(), converted to a time
                // string by TimeUtils.formatLongToTimeStr before counting starts.
                tvOrderStatuMsg.setTimes(TimeUtils.formatLongToTimeStr(orderInfo.getCountDownTime()));
                tvOrderStatuMsg.run();
            }
            rlOrderPrice.setVisibility(View.VISIBLE);
            // The listener captures orderInfo and modelInfo from this response, which is why both
            // are declared final.
            btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins the check-in date, check-out date and room count with fixed text into
                    // one summary line. The payment screen receives that line along with the order
                    // id, order number, model name and total price.
                    String date = orderInfo.getCheckinDate() + "入住，" + orderInfo.getCheckoutDate() + "  预定"+  orderInfo.getCheckinroomCount() + "间";
                    UIHelper.showPayMethodActivity(v.getContext(),orderInfo.getId(),orderInfo.getOrderNum(),modelInfo.getName(),date,orderInfo.getTotalPrice());
                }
            });
            rvOrderInsurance.setAdapter(new OrderStatuInsuranceAdapter(this, statuInfo.getCustomers()));
        }

        tvOrederNumber.setText("订单号：" + orderInfo.getOrderNum());
        tvOrederHouse.setText(modelInfo.getAddress());
        // Built from separate month and day numbers. For example, 3, 5, 3, 7 and a day size of 2
        // become "3月5日-3月7日  共2晚".
        tvOrederDate.setText(orderInfo.getCheckinmonth() + "月" + orderInfo.getCheckinday()
                + "日-" + orderInfo.getCheckoutmonth() + "月" + orderInfo.getCheckoutday()
                + "日  共" + orderInfo.getDaySize() + "晚");
        // The total is appended to the currency prefix exactly as getTotalPrice returns it.
        tvOrderTotal.setText(StringUtils.currencyCount() + orderInfo.getTotalPrice());

    }

    @Override
    @OnClick({R.id.tv_view_details, R.id.rl_oreder_number})
    public void onClick(View v) {
        // The details text opens a popup built from statuInfo, centred over ll_order_statu. The
        // order number row opens the tenant order info screen for mOrderId.
        switch (v.getId()) {
            case R.id.tv_view_details:
                new OrderDetailsPopupWindow(this, getOrderDetailsBean())
                        .showAtLocation(findViewById(R.id.ll_order_statu), Gravity.CENTER, 0, 0);
                break;
            case R.id.rl_oreder_number:
                UIHelper.showOrderInfoTenantActivity(v.getContext(), mOrderId);
                break;
            default:
                break;
        }
    }

    /**
     * Turns the loaded order into display strings for the popup. For example, a single insurance
     * price of 0.8 with 2 insured and 3 days gives the currency prefix plus "0.8X2人X3天". One
     * DayCountList entry is added for each product in getProductList, in list order.
     */
    private OrderDetailsBean getOrderDetailsBean() {
        OrderInfoStatuBean.OrderInfoEntity orderInfoEntity = statuInfo.getOrderInfo();
        OrderDetailsBean orderDetailsBean = new OrderDetailsBean();
        orderDetailsBean.setTatolPrice(StringUtils.currencyCount() + orderInfoEntity.getTotalPrice());
        orderDetailsBean.setInsurancePerson(orderInfoEntity.getInsuranceCount());
        orderDetailsBean.setInsurancePrice(StringUtils.currencyCount() + orderInfoEntity.getSingleinsurancePrice() + "X" + orderInfoEntity.getInsuranceCount() + "人X" + orderInfoEntity.getDaySize() + "天");
        orderDetailsBean.setBedPrice(StringUtils.currencyCount() + orderInfoEntity.getSingleBedPrice() + "/单人床/人");
        orderDetailsBean.setBedCount(orderInfoEntity.getExtraBedCount());
        orderDetailsBean.setForegiftPrice(orderInfoEntity.getForegift());
        List<OrderDetailsBean.DayCountList> dayCountList = new ArrayList<>();
        for (int i = 0; i < statuInfo.getProductList().size(); i++) {
            OrderInfoStatuBean.ProductListEntity entity = statuInfo.getProductList().get(i);
            OrderDetailsBean.DayCountList day = new OrderDetailsBean.DayCountList();
            // The production date is parsed with TimeUtils.toDate and then formatted back with
            // TimeUtils.getTime for display.
            day.setDate(TimeUtils.getTime(TimeUtils.toDate(entity.getProductionDate())));
            // Each day's price is shown multiplied by the room count. For example, 200 with 2
            // rooms reads as the prefix plus "200X2间".
            day.setPrice(StringUtils.currencyCount() + entity.getPrice() + "X" + orderInfoEntity.getCheckinroomCount() + "间");
            dayCountList.add(day);
        }
        orderDetailsBean.setDayCountList(dayCountList);
        return orderDetailsBean;
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first, then MainTenantActivity is started with CLEAR_TOP, so an
        // existing instance and the activities above it are removed and a new one loads its tabs
        // afresh; 1 is passed under BUNDLE_KEY_CURRENT.
        super.onBackPressed();
        // Started after super.onBackPressed() has already finished this activity.
        Intent intent = new Intent(this, MainTenantActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("BUNDLE_KEY_CURRENT",1);
        startActivity(intent);
    }
}
