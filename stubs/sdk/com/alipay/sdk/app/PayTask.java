/*
 * Stand-in for the Alipay SDK's PayTask (not available here). No payment can be made here, so it answers
 * "not paid" (resultStatus 6001, cancelled by the user). Only test code may switch it to paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static boolean paid;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
