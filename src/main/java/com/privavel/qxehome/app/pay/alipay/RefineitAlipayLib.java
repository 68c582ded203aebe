/*
 * Runs an Alipay payment for one order and reports the outcome. alipay builds the order string on
 * the calling thread, runs the blocking PayTask.pay on ThreadPool, and posts the raw result back
 * to the main looper. There handleResult pulls out resultStatus. Only the success code leads to a
 * broadcast limited to this app's package and carrying INTENT_ACTION_ALIPAY_ERRCODE_OK. Any other
 * status, a result without a status, or a null result shows a toast instead. The single shared
 * instance holds only the handler and keeps no state between payments.
 */
package com.privavel.qxehome.app.pay.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.thread.ThreadPool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付：拼订单信息，在后台线程调用 PayTask.pay，结果回到主线程；
 * 支付成功（resultStatus 9000）时发出广播 intent_action_pay_alipay，否则提示未完成
 */
public class RefineitAlipayLib {

    public static final String INTENT_ACTION_PAY_ALIPAY = "intent_action_pay_alipay";
    public static final String INTENT_ACTION_ALIPAY_ERRCODE = "intent_action_alipay_errcode";
    /**
     * The only value this class ever puts under the INTENT_ACTION_ALIPAY_ERRCODE extra, and only
     * on success.
     */
    public static final String INTENT_ACTION_ALIPAY_ERRCODE_OK = "intent_action_alipay_errcode_ok";

    /** 支付成功 */
    private static final String RESULT_STATUS_SUCCESS = "9000";
    /**
     * Captures the text between the braces after resultStatus=; an empty pair yields an empty
     * string, which never equals the success code.
     */
    private static final Pattern RESULT_STATUS = Pattern.compile("resultStatus=\\{([^}]*)\\}");

    private static RefineitAlipayLib instance;

    /**
     * Main-looper handler, so that handleResult, which toasts and broadcasts, runs on the UI
     * thread even though pay returns on a pool thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private RefineitAlipayLib() {
    }

    /**
     * Created lazily under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized RefineitAlipayLib getInstance() {
        if (instance == null) {
            instance = new RefineitAlipayLib();
        }
        return instance;
    }

    /**
     * @param activity   支付界面
     * @param orderNum   订单号
     * @param subject    商品名（房源名）
     * @param body       商品描述（入住日期）
     * @param totalPrice 金额（元）
     */
    public void alipay(final Activity activity, String orderNum, String subject, String body, String totalPrice) {
        final String orderInfo = getOrderInfo(orderNum, subject, body, totalPrice);
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // pay blocks until the payment flow returns, which is why it runs off the main
                // thread; the activity stays referenced by both runnables until the result has
                // been handled.
                PayTask payTask = new PayTask(activity);
                final String result = payTask.pay(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(activity, result);
                    }
                });
            }
        });
    }

    private void handleResult(Activity activity, String result) {
        // Example: "resultStatus={9000};memo={}" gives 9000 and broadcasts; any other status
        // inside the braces, or no match at all, goes to the toast.
        if (RESULT_STATUS_SUCCESS.equals(getResultStatus(result))) {
            Intent intent = new Intent(INTENT_ACTION_PAY_ALIPAY);
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(activity.getPackageName());
            intent.putExtra(INTENT_ACTION_ALIPAY_ERRCODE, INTENT_ACTION_ALIPAY_ERRCODE_OK);
            activity.sendBroadcast(intent);
        } else {
            ToastUtils.showShort("支付未完成");
        }
    }

    /**
     * 支付结果串中的 resultStatus，如 resultStatus={9000};memo={};result={...} -> 9000
     */
    private static String getResultStatus(String result) {
        if (result == null) {
            return null;
        }
        Matcher matcher = RESULT_STATUS.matcher(result);
        // find takes the first match anywhere in the string, so where the field sits within the
        // result does not matter.
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * 订单信息：key="value" 以 & 连接
     */
    private static String getOrderInfo(String orderNum, String subject, String body, String price) {
        // Example: order 123 and price 300.00 produce
        // out_trade_no="123"&subject="…"&body="…"&total_fee="300.00", followed by the four fixed
        // fields.
        return "out_trade_no=\"" + orderNum + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\"";
    }
}
