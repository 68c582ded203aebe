/*
 * Switches a screen between content, loading, empty and error states without the layout declaring
 * a state view. The first non-content state builds a centred vertical panel holding a progress
 * bar, an image, a title, a message and a button, and appends it as the last child. Every show
 * method goes through switchState, which records the state and hides or restores the children; the
 * caller then sets the panel's own widgets. isEmpty and isError let network callbacks tell whether
 * a failure screen is already showing.
 */
package com.privavel.qxehome.app.activity.empty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Not an activity: a state layout placed around a screen's content in its layout. Its children
 * are the content. showLoading, showEmpty and showError hide them (except the ids in skipIds) and
 * show a progress bar, an empty message or an error message with a button; showContent gives the
 * children back the visibility they had.
 */
public class EmptyActivity extends RelativeLayout {

    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    /**
     * Starts as content; the panel is not built until another state is requested.
     */
    private int mState = STATE_CONTENT;

    /**
     * The content children this view has hidden, with the visibility each had before.
     */
    private final Map<View, Integer> mHiddenViews = new HashMap<>();

    private LinearLayout mStateView;
    private ProgressBar mProgressBar;
    private ImageView mImageView;
    private TextView mTitleView;
    private TextView mContentView;
    private Button mButton;

    public EmptyActivity(Context context) {
        super(context);
    }

    public EmptyActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(List<Integer> skipIds) {
        switchState(STATE_LOADING, skipIds);
        // The panel widgets are non-null here because switchState has just built the panel for
        // this non-content state.
        mProgressBar.setVisibility(VISIBLE);
        mImageView.setVisibility(GONE);
        mTitleView.setVisibility(GONE);
        mContentView.setVisibility(GONE);
        mButton.setVisibility(GONE);
    }

    public void showEmpty(Drawable emptyImageDrawable, String emptyTextTitle, String emptyTextContent) {
        showEmpty(emptyImageDrawable, emptyTextTitle, emptyTextContent, null);
    }

    public void showEmpty(Drawable emptyImageDrawable, String emptyTextTitle, String emptyTextContent,
                          List<Integer> skipIds) {
        switchState(STATE_EMPTY, skipIds);
        showMessage(emptyImageDrawable, emptyTextTitle, emptyTextContent);
        mButton.setVisibility(GONE);
    }

    public void showError(Drawable errorImageDrawable, String errorTextTitle, String errorTextContent,
                          String errorButtonText, View.OnClickListener onClickListener) {
        showError(errorImageDrawable, errorTextTitle, errorTextContent, errorButtonText, onClickListener, null);
    }

    public void showError(Drawable errorImageDrawable, String errorTextTitle, String errorTextContent,
                          String errorButtonText, View.OnClickListener onClickListener,
                          List<Integer> skipIds) {
        switchState(STATE_ERROR, skipIds);
        showMessage(errorImageDrawable, errorTextTitle, errorTextContent);
        mButton.setText(errorButtonText);
        mButton.setOnClickListener(onClickListener);
        // The button shows only with non-empty text; passing "" or null hides it even though the
        // listener is still set.
        mButton.setVisibility(TextUtils.isEmpty(errorButtonText) ? GONE : VISIBLE);
    }

    public void showContent() {
        // Null skip ids are enough here because the content state keeps every child anyway.
        switchState(STATE_CONTENT, null);
    }

    public boolean isEmpty() {
        // Reflects only the most recent show call, so any later showLoading or showContent clears
        // it.
        return mState == STATE_EMPTY;
    }

    public boolean isError() {
        return mState == STATE_ERROR;
    }

    private void showMessage(Drawable drawable, String title, String content) {
        mProgressBar.setVisibility(GONE);
        mImageView.setImageDrawable(drawable);
        // A null drawable hides the image, and an empty title or message hides that line, so
        // showError(null, "", msg, ...) shows only the message and the button.
        mImageView.setVisibility(drawable == null ? GONE : VISIBLE);
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        mContentView.setText(content);
        mContentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
    }

    private void switchState(int state, List<Integer> skipIds) {
        mState = state;
        // Building the panel only for non-content states means showContent before any other state
        // never creates it, which is why mStateView is null-checked below.
        if (state != STATE_CONTENT && mStateView == null) {
            buildStateView();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // After buildStateView the panel is itself a child, and it must not be hidden or
            // recorded with the content.
            if (child == mStateView) {
                continue;
            }
            // Example: showLoading with the toolbar's id in skipIds hides every child except the
            // toolbar and the panel; a later showContent restores each hidden child.
            boolean keep = state == STATE_CONTENT || (skipIds != null && skipIds.contains(child.getId()));
            if (keep) {
                Integer visibility = mHiddenViews.remove(child);
                // A child the screen itself has shown again meanwhile keeps what the screen set.
                if (visibility != null && child.getVisibility() == GONE) {
                    child.setVisibility(visibility);
                }
            } else if (!mHiddenViews.containsKey(child)) {
                mHiddenViews.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
        if (mStateView != null) {
            mStateView.setVisibility(state == STATE_CONTENT ? GONE : VISIBLE);
        }
    }

    private void buildStateView() {
        Context context = getContext();
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        int padding = dp(24);
        mStateView.setPadding(padding, padding, padding, padding);

        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        mStateView.addView(mProgressBar, wrap(0));

        mImageView = new ImageView(context);
        mStateView.addView(mImageView, wrap(0));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleView.setGravity(Gravity.CENTER);
        mStateView.addView(mTitleView, wrap(dp(12)));

        mContentView = new TextView(context);
        mContentView.setTextColor(Color.parseColor("#999999"));
        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContentView.setGravity(Gravity.CENTER);
        mStateView.addView(mContentView, wrap(dp(8)));

        mButton = new Button(context);
        mStateView.addView(mButton, wrap(dp(16)));

        // Appended last and filling the whole area, so in this RelativeLayout it draws above the
        // earlier children.
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private LinearLayout.LayoutParams wrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density and truncates; for example, at density
        // 2.0, 24 dp gives 48 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
