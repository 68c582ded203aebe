/*
 * Shows the house name, check-in date and total price of an order passed in by intent, and starts
 * an Alipay payment when the Alipay row is tapped. initData reads the order data once and keeps it
 * in fields that the payment call reuses. The payment result comes back as a broadcast. A receiver
 * registered in initData and unregistered in onDestroy opens the order status screen and closes
 * this one when the result code is the OK value.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.pay.alipay.RefineitAlipayLib;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.UIHelper;

/**
 * 支付方式界面
 */
public class PayMethodActivity extends BaseActivity {

    private String mHouseName;
    private String mCheckDate;
    private String mTotalPrice;
    private String mOrderNum;
    private int mOrderId;
    @Bind(R.id.tv_pay_house_name)
    TextView tvPayHouseName;
    @Bind(R.id.tv_pay_house_date)
    TextView tvPayHouseDate;
    @Bind(R.id.tv_pay_total_price)
    TextView tvPayTotalPrice;
    private BroadcastReceiver myBroadCastReciver = new MyBroadCastReciver();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_method;
    }

    @Override
    public void initView() {
        getTvTitle().setText(R.string.title_activity_pay_method);
    }

    @Override
    public void initData() {
        // The receiver is registered before the extras are read. onDestroy unregisters it
        // unconditionally, so initData must have run before the activity is destroyed.
        registerBroadCast();
        Intent intent = getIntent();
        // A missing order id defaults to 0. The id is only used to open the order status screen
        // after a successful payment.
        mOrderId = intent.getIntExtra(BUNDLE_KEY_ORDERID, 0);
        mOrderNum = intent.getStringExtra(BUNDLE_KEY_ORDERNUM);
        mHouseName = intent.getStringExtra(BUNDLE_KEY_HOUSENAME);
        mCheckDate = intent.getStringExtra(BUNDLE_KEY_CHECKDATE);
        // The price arrives as a double (0 if absent) and is kept as a string, so the same text is
        // both displayed and sent to Alipay.
        mTotalPrice = StringUtils.toString(intent.getDoubleExtra(BUNDLE_KEY_TOTALPRICE,0));

        tvPayHouseName.setText(mHouseName);
        tvPayHouseDate.setText(mCheckDate);
        tvPayTotalPrice.setText(StringUtils.currencyCount()+mTotalPrice);
    }

    @OnClick(R.id.rl_pat_alipay)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_pat_alipay:
                // The call uses the stored order number, house name, date and price string. The
                // outcome arrives later through MyBroadCastReciver, not as a return value.
                RefineitAlipayLib.getInstance().alipay(this,mOrderNum, mHouseName, mCheckDate, mTotalPrice);

                break;
            default:
                break;
        }
    }

    public static final String BUNDLE_KEY_ORDERID = "BUNDLE_KEY_ORDERID";
    public static final String BUNDLE_KEY_ORDERNUM = "BUNDLE_KEY_ORDERNUM";
    public static final String BUNDLE_KEY_HOUSENAME = "BUNDLE_KEY_HOUSENAME";
    public static final String BUNDLE_KEY_CHECKDATE = "BUNDLE_KEY_CHECKDATE";
    public static final String BUNDLE_KEY_TOTALPRICE = "BUNDLE_KEY_TOTALPRICE";

    private class MyBroadCastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            String value = intent.getStringExtra("intent_action_alipay_errcode");
            // Other actions and non-OK codes are ignored, which leaves the user on this screen.
            if ("intent_action_pay_alipay".equals(action)) {
                if (value.equals("intent_action_alipay_errcode_ok")) {
                    UIHelper.showOrderStatuActivity(PayMethodActivity.this,mOrderId);
                    finish();
                }
            }
        }
    }

    public void registerBroadCast() {
        // 动态注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_action_pay_alipay");
        registerReceiver(myBroadCastReciver, filter);// 注册一个广播
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myBroadCastReciver);
    }

    @Override
    public void finish() {
        overridePendingTransition(0, 0);
        super.finish();
    }
}
