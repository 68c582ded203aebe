/*
 * Countdown for a button that requests a verification code. The constructor saves the button's
 * current text and colours. onTick disables the button and shows the whole seconds left, and
 * onFinish restores the saved text and colours and enables the button again. A tick that arrives
 * once the activity is finishing cancels the timer instead.
 */
package com.privavel.qxehome.app.utils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.Button;

import com.privavel.qxehome.app.R;

/**
 * 获取验证码按钮的倒计时：计时期间按钮不可点并显示剩余秒数，结束后恢复
 */
public class TimeCountUtils extends CountDownTimer {

    private final Activity mActivity;
    private final Button mButton;
    /** 计时期间是否把文字变为灰色（浅色背景上的按钮） */
    private final boolean mGreyText;
    private final CharSequence mText;
    private final ColorStateList mTextColors;

    /**
     * @param activity          按钮所在界面
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     * @param btn               获取验证码按钮
     * @param greyText          计时期间文字是否变灰
     */
    public TimeCountUtils(Activity activity, long millisInFuture, long countDownInterval, Button btn, boolean greyText) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.mButton = btn;
        this.mGreyText = greyText;
        this.mText = btn.getText();
        this.mTextColors = btn.getTextColors();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // After cancel, later ticks stop and onFinish is not called, so the button stays disabled
        // on the closing screen.
        if (mActivity == null || mActivity.isFinishing()) {
            cancel();
            return;
        }
        mButton.setEnabled(false);
        // Rounds up: 59001 ms left shows 60, and 59000 ms shows 59.
        mButton.setText(((millisUntilFinished + 999) / 1000) + "秒后重新获取");
        if (mGreyText) {
            mButton.setTextColor(mActivity.getResources().getColor(R.color.text_color));
        }
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText(mText);
        mButton.setTextColor(mTextColors);
    }
}
