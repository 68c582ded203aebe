/*
 * Chat screen that sets the base title and shows the account string passed in the intent under
 * EXTRA_ACCOUNT.
 */
package com.privavel.qxehome.app.message.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity;

/**
 * 聊天界面（推送通知的入口），显示传入的聊天对象账号
 */
public class ChattingActivity extends BaseActivity {

    public static final String EXTRA_ACCOUNT = "account";

    @Bind(R.id.tv_chatting_account)
    TextView tvChattingAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting;
    }

    @Override
    public void initView() {
        getTvTitle().setText(R.string.base_chatting_title);
        // A missing or empty extra leaves the text view at its layout default instead of setting
        // an empty string.
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        if (!TextUtils.isEmpty(account)) {
            tvChattingAccount.setText(account);
        }
    }
}
