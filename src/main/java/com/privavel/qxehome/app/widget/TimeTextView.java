/*
 * Counts down seconds on the UI thread: run() shows the remaining time and reposts itself every
 * second until it reaches zero. Leaving the window stops it.
 */
package com.privavel.qxehome.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 支付倒计时文本：setTimes 传入 {天, 时, 分, 秒}，run() 后每秒减一并刷新文字，到 0 停止。
 * status 100 为订单列表里的短文字，其他为订单页的提示。
 */
public class TimeTextView extends TextView implements Runnable {

    private long mSeconds;
    private int mStatus;
    private boolean isRun;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTimes(long[] times) {
        // Example: {1, 2, 3, 4} gives 86400 + 7200 + 180 + 4 = 93784 seconds. The array needs at
        // least four entries.
        mSeconds = times[0] * 86400 + times[1] * 3600 + times[2] * 60 + times[3];
    }

    public boolean isRun() {
        return isRun;
    }

    @Override
    public void run() {
        // Dropping any pending post first keeps repeated run() calls from starting a second
        // countdown.
        removeCallbacks(this);
        isRun = mSeconds > 0;
        // Hours are not capped at 24, so 93784 seconds shows as 26:03:04.
        String time = String.format(Locale.US, "%02d:%02d:%02d", mSeconds / 3600, mSeconds % 3600 / 60, mSeconds % 60);
        if (mStatus == 100) {
            setText(isRun ? "付款剩余 " + time : "已超时");
        } else {
            setText(isRun ? "请在 " + time + " 内完成支付，超时订单将自动取消" : "支付已超时，订单将自动取消");
        }
        if (isRun) {
            // The value is shown before it is decremented, so after 00:00:01 the next tick shows
            // the timeout text.
            mSeconds--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calling run() again later resumes from the remaining seconds.
        removeCallbacks(this);
        isRun = false;
    }
}
