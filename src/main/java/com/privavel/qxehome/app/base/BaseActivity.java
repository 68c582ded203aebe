/*
 * Base for activities. onCreate sets a shared frame layout, inflates the subclass content into its
 * base_content container and binds the title-bar views. It then configures the toolbar, registers
 * the activity with AppManager, and calls init, initView and initData in that order. Subclasses
 * reach the title-bar views through getters and share one lazily built wait dialog. onDestroy
 * dismisses that dialog and, only when the activity is finishing, removes it from AppManager.
 */
package com.privavel.qxehome.app.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privavel.qxehome.app.AppManager;
import com.privavel.qxehome.app.R;

/**
 * Activity基类：标题栏 + 内容布局(getLayoutId)，依次调用 init / initView / initData
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Evaluated per instance from the runtime class, so each subclass gets its own simple name
     * rather than "BaseActivity".
     */
    protected final String TAG = getClass().getSimpleName();

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.tv_reset)
    TextView tvReset;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;

    private MaterialDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ViewGroup content = (ViewGroup) findViewById(R.id.base_content);
        // A layout id of 0 means the subclass adds no content of its own, so only the frame with
        // the title bar is shown.
        if (getLayoutId() != 0) {
            LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        }
        // Binding after the inflate lets views from both the frame and the subclass content be
        // found.
        ButterKnife.bind(this);
        // Must follow the bind, because initToolbar dereferences toolbar and tvSubtitle.
        initToolbar();
        AppManager.getAppManager().addActivity(this);
        // The subclass hooks run last, once the views are bound and the toolbar is configured.
        init(savedInstanceState);
        initView();
        initData();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The action bar's built-in title is hidden, so the only title text on screen is whatever
        // tvTitle holds.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.icon_forward_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 副标题默认隐藏，有内容时显示
        tvSubtitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility changes only when the text changes. Until the first setText, the
                // layout's initial visibility applies, and setting "" hides the view.
                tvSubtitle.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    protected abstract int getLayoutId();

    protected void init(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvSubtitle() {
        return tvSubtitle;
    }

    public TextView getTvSave() {
        return tvSave;
    }

    public TextView getTvOk() {
        return tvOk;
    }

    public TextView getTvReset() {
        return tvReset;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    /**
     * Does nothing on a finishing activity. The dialog is built once and reused, and a call while
     * it is already visible has no effect.
     */
    public void showWaitDialog() {
        if (isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new MaterialDialog.Builder(this)
                    .content("加载中...")
                    .progress(true, 0)
                    .build();
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never built or is already hidden.
     */
    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog's window from outliving the activity.
        hideWaitDialog();
        // Only a finishing activity is removed from AppManager. A destroy without finishing skips
        // this step.
        if (isFinishing()) {
            // 移出堆栈
            AppManager.getAppManager().finishActivity(this);
        }
        super.onDestroy();
    }
}
