/*
 * Shows a quantity stepper built from an inflated layout: a subtract button, a count text and an
 * add button. Each click moves num by one inside [minNum, maxNum], then calls the optional
 * OnNumChangeListener, then redraws both arrows from the new value. The bounds are plain fields
 * set through setMinNum and setMaxNum. Setting them neither clamps num nor redraws the arrows; the
 * arrows are redrawn only at start-up and after a click.
 */
package com.privavel.qxehome.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.utils.StringUtils;

/**
 * 增加or减少控件
 */
public class AddAndSubView extends RelativeLayout {

    private ImageButton btnSub;
    private TextView tvCount;
    private ImageButton btnAdd;
    private Context mContext;
    private OnNumChangeListener onNumChangeListener;
    /**
     * Current count. It starts at 1 and is changed only by clicks and resetNum, never clamped to
     * new bounds.
     */
    private int num = 1;
    private int minNum;
    /**
     * Stays 0 until setMaxNum is called, so with num at 1 the check 1 < 0 fails and add clicks
     * leave num unchanged.
     */
    private int maxNum;


    public AddAndSubView(Context context) {
        super(context);
        initView(context);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化布局
     *
     * @param context
     */
    private void initView(Context context) {
        mContext = context;
        View contentView;
        // Inflated with no parent, so layout_ attributes on the layout's root are ignored. addView
        // at the end attaches it with default params.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_addandsub_layout, null);
        btnSub = (ImageButton) contentView.findViewById(R.id.btn_sub);
        tvCount = (TextView) contentView.findViewById(R.id.tv_count);
        btnAdd = (ImageButton) contentView.findViewById(R.id.btn_add);
        // Must come before setArrowStateByNum, which compares the count against minNum.
        setMinNum(1);
        // The listeners go on first, since attaching one makes its arrow clickable again. Arrows
        // start in the minimum state (subtract disabled, add enabled), matching num = 1 against
        // minNum = 1.
        setViewListener();
        setArrowStateByNum(getMinNum());
        this.addView(contentView);
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    /**
     * 添加控件响应事件
     */
    private void setViewListener() {
        btnSub.setOnClickListener(new OnButtonClickListener());
        btnAdd.setOnClickListener(new OnButtonClickListener());
    }

    /**
     * Sets num back to 1, not to minNum, and only updates the text. The listener is not called and
     * the arrows keep their state.
     */
    public void resetNum() {
        num = 1;
        tvCount.setText(StringUtils.toString(num));

    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    class OnButtonClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_sub) {
                if (num > getMinNum()) {
                    num--;
                    tvCount.setText(StringUtils.toString(num));
                }

            } else if (v.getId() == R.id.btn_add) {
                if (num < getMaxNum()) {
                    num++;
                    tvCount.setText(StringUtils.toString(num));
                }
            }
            // Runs on every click, even when num did not move. With num 1 and minNum 1, tapping
            // subtract still reports 1.
            if (onNumChangeListener != null) {
                onNumChangeListener.onNumChange(AddAndSubView.this, num);
            }
            setArrowStateByNum(num);
        }
    }

    /**
     * Only equality with the bounds matters. With minNum 1 and maxNum 5: 1 disables subtract, 5
     * disables add, and 3 enables both. A value equal to both bounds disables both, and a value
     * outside the range, such as 7, enables both.
     */
    private void setArrowStateByNum(int currentNum) {
        // Branches are tested in order: both bounds first, then minNum before maxNum.
        if (currentNum == getMaxNum() && currentNum == getMinNum()) {
            setArrowUnable(btnSub, Direction.LEFT);
            setArrowUnable(btnAdd, Direction.RIGHT);
        } else if (currentNum == getMinNum()) {

            setArrowUnable(btnSub, Direction.LEFT);
            setArrowEnable(btnAdd, Direction.RIGHT);

        } else if (currentNum == getMaxNum()) {
            setArrowEnable(btnSub, Direction.LEFT);
            setArrowUnable(btnAdd, Direction.RIGHT);

        } else {
            setArrowEnable(btnSub, Direction.LEFT);
            setArrowEnable(btnAdd, Direction.RIGHT);

        }

    }

    /**
     * LEFT picks the subtract drawable and any other direction picks the add drawable; both are
     * made clickable.
     */
    private void setArrowEnable(ImageButton arrowImage, Direction direction) {
        if (direction == Direction.LEFT) {
            arrowImage.setClickable(true);
            arrowImage.setImageResource(R.drawable.icon_subtract_bg);
        } else {
            arrowImage.setClickable(true);
            arrowImage.setImageResource(R.drawable.icon_add_bg);
        }

    }

    /**
     * Swaps in the static icon so a disabled arrow looks different from an active one.
     */
    private void setArrowUnable(ImageButton arrowImage, Direction direction) {
        if (direction == Direction.LEFT) {
            arrowImage.setClickable(false);
            arrowImage.setImageResource(R.mipmap.icon_subtract);
        } else {
            arrowImage.setClickable(false);
            arrowImage.setImageResource(R.mipmap.icon_add);
        }

    }


    public enum Direction {

        LEFT,
        RIGHT
    }

    ;


    /**
     * 数量改变监听函数
     */
    public interface OnNumChangeListener {
        /**
         * Receives this stepper and the count after the click.
         */
        void onNumChange(View view, int num);
    }
}
