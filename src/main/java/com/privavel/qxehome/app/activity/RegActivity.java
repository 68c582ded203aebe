/*
 * Runs the phone registration screen. initView wires three click handlers and a content observer
 * on the SMS provider. The SMS button checks the phone number and requests a code, the register
 * button checks all four fields and submits them, and the terms link opens a bundled page. Server
 * replies come back as text in two response handlers, are parsed with Gson into the shared mResult
 * and passed to handleSMSBean or handleRegBean. Codes reported by the observer return through
 * mHandler and fill the code field, and the observer registered in initView is unregistered in
 * onDestroy.
 */
package com.privavel.qxehome.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.google.gson.Gson;
import com.privavel.qxehome.app.AppManager;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.service.SmsObserver;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.TimeCountUtils;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.utils.imageprocess.ABImageProcess;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class RegActivity extends BaseActivity {

    @Bind(R.id.ll_bg)               View llBg;
    @Bind(R.id.btn_sms)             Button mSMSBtn;
    @Bind(R.id.btn_reg)             Button mRegBtn;
    @Bind(R.id.et_phone)            EditText mPhoneEt;
    @Bind(R.id.et_code)             EditText mCodeEt;
    @Bind(R.id.et_password)         EditText mPassWordEt;
    @Bind(R.id.et_nickname)         EditText mNickNameEt;
    @Bind(R.id.tv_service_terms)    AppCompatTextView tvServiceTerms;
    /**
     * Kept as a field so onDestroy can unregister the same instance that initView registered.
     */
    private SmsObserver mObserver;
    private Result mResult;

    /**
     * Copies of the field text, refreshed from the EditTexts right before each request is sent.
     */
    private String mPhone = "";
    private String mCode = "";
    private String mPassword = "";
    private String mNickName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    public void initView() {
        getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        getToolbar().setNavigationIcon(R.mipmap.icon_forward_white);
        getTvTitle().setText(R.string.reg);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));

        mObserver = new SmsObserver(this, mHandler);
        Uri uri = Uri.parse("content://sms");
        getContentResolver().registerContentObserver(uri, true, mObserver);
        mSMSBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // prepareForSMS returns true when a check fails, so the request goes out only on
                // false; the phone is read at click time so the current text is sent.
                if (!prepareForSMS()) {
                    mPhone = mPhoneEt.getText().toString();
                    TenantApi.getSMS(mPhone, mHandlerSMS);
                }
            }
        });
        mRegBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same inverted convention as above; all four values are read at click time, after
                // every check has passed.
                if (!prepareForReg()) {
                    mPhone = mPhoneEt.getText().toString();
                    mCode = mCodeEt.getText().toString();
                    mNickName = mNickNameEt.getText().toString();
                    mPassword = mPassWordEt.getText().toString();
                    TenantApi.reg(mPhone, mCode, mPassword, mNickName, mHandlerReg);
                }
            }
        });

        tvServiceTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showBrowserActivity(v.getContext(), "file:///android_asset/about/html/service-rules.html");
            }
        });

        applyBlur();
    }
    /**
     * Returns true when a check fails. Checks run in a fixed order (network, empty phone, phone
     * format, code, nickname, password), and only the first failure shows a toast; for example, an
     * empty phone with no network reports only the network tip.
     */
    private boolean prepareForReg() {
        boolean invalid = true;

        if (!TDevice.hasInternet()) {
            ToastUtils.showShort(R.string.tip_no_internet);
        } else if (mPhoneEt.length() == 0) {
            ToastUtils.showShort("请输入手机号");
        } else if (!StringUtils.isMobileNO(mPhoneEt.getText().toString())) {
            ToastUtils.showShort("请输入正确手机号码格式");
        } else if (mCodeEt.length() == 0) {
            ToastUtils.showShort("请输入验证码");
        } else if (mNickNameEt.length() == 0) {
            ToastUtils.showShort("请输用户名");
        } else if (mPassWordEt.length() == 0) {
            ToastUtils.showShort("请输入密码");
        } else {
            invalid = false;
        }
        return invalid;
    }

    private void applyBlur() {
        llBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the blur run once, on the first frame after
                // llBg has been laid out; returning true lets that frame draw.
                llBg.getViewTreeObserver().removeOnPreDrawListener(this);
                llBg.buildDrawingCache();
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.login_bg);
                ABImageProcess.fastBlurSetBg(RegActivity.this, bmp, llBg, 1.0f, 25);
                return true;
            }
        });
    }
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A message with what 1 carries the code as a String in obj and fills the code field;
            // every other message is ignored.
            switch (msg.what) {
                case 1:
                    String code = (String) msg.obj;
                    mCodeEt.setText(code);
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the provider would keep a reference
        // to this observer after the activity is gone.
        getContentResolver().unregisterContentObserver(mObserver);
    }

    /**
     * Same convention as prepareForReg: true means a check failed. Only network and phone are
     * checked here.
     */
    private boolean prepareForSMS() {
        boolean invalid = true;

        if (!TDevice.hasInternet()) {
            ToastUtils.showShort("您已经断开网络连接");
        } else if (mPhoneEt.length() == 0) {
            ToastUtils.showShort("请输手机号");
        } else if (!StringUtils.isMobileNO(mPhoneEt.getText().toString())) {
            ToastUtils.showShort("请输入正确手机号码格式");
        } else {
            invalid = false;
        }
        return invalid;
    }

    /**
     * Only a true flag starts TimeCountUtils on the SMS button; a false flag leaves the button as
     * it is and shows the server's message.
     */
    private void handleSMSBean(Result mResult) {
        if (mResult.getFlag()) {
            TimeCountUtils timeCountUtil = new TimeCountUtils(this, 60000, 1000, mSMSBtn, false);
            timeCountUtil.start();
        } else {
            ToastUtils.showShort(mResult.getMessage());
        }
    }

    /**
     * On success the activity is closed through AppManager; on failure the server message is shown
     * and the form keeps its input.
     */
    private void handleRegBean(Result mResult) {
        if (mResult.getFlag()) {
            AppManager.getAppManager().finishActivity();
        } else {
            ToastUtils.showShort(mResult.getMessage());
        }
    }



    private final TextHttpResponseHandler mHandlerSMS = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            // Gson yields null for an empty response body, and then no handler runs and nothing is
            // shown; mResult is shared with mHandlerReg and holds whichever reply arrived last.
            mResult = gson.fromJson(responseString, Result.class);
            if (mResult != null) {
                handleSMSBean(mResult);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Only the status code is shown, formatted into a string resource; the response body
            // and the throwable are not used.
            ToastUtils.showShort(getString(R.string.http_status_code_error, statusCode));
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };

    private final TextHttpResponseHandler mHandlerReg = new TextHttpResponseHandler() {

        // onStart and onFinish bracket the request with the wait dialog; onFinish runs after both
        // success and failure, so the dialog is hidden either way.
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            mResult = gson.fromJson(responseString, Result.class);
            if (mResult != null) {
                handleRegBean(mResult);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort(getString(R.string.http_status_code_error, statusCode));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };

}
