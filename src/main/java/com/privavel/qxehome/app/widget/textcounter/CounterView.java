/*
 * Counts the shown number up in equal steps. start() cancels any pending step, resets the counter
 * and runs the first step at once. Each run() then posts itself again after STEP_DELAY until it
 * reaches STEPS.
 */
package com.privavel.qxehome.app.widget.textcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 数字滚动文本：start() 后在约一秒内从 0 递增到 setEndValue 的值，两位小数。
 */
public class CounterView extends TextView implements Runnable {

    private static final int STEPS = 25;
    private static final long STEP_DELAY = 40;

    private float endValue;
    private int step;

    public CounterView(Context context) {
        super(context);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }

    public void start() {
        removeCallbacks(this);
        step = 0;
        run();
    }

    @Override
    public void run() {
        step++;
        // With endValue 100, step 5 shows 5.00. The last step prints endValue itself, so no
        // rounding error is left. Locale.US keeps the decimal point a dot.
        setText(String.format(Locale.US, "%.2f", step < STEPS ? endValue * step / STEPS : endValue));
        if (step < STEPS) {
            postDelayed(this, STEP_DELAY);
        }
    }
}
