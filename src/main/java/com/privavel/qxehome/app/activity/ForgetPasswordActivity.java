/*
 * Lets a user reset a password with a phone number, an SMS code and a new password. Tapping the
 * SMS button validates the phone and asks TenantApi for a code, and mHandlerSMS starts a countdown
 * on that button when the server's Result flag is true; tapping the confirm button validates all
 * three fields and sends them, and mHandlerOk leaves the screen on success. An SmsObserver
 * registered on the SMS content provider feeds codes through mHandler into the code field, and it
 * is unregistered in onDestroy. Both HTTP handlers show the shared wait dialog on start and hide
 * it on finish.
 */
package com.privavel.qxehome.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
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
import com.privavel.qxehome.app.utils.imageprocess.ABImageProcess;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.ll_bg)
    View llBg;

    @Bind(R.id.btn_sms)
    Button mSMSBtn;

    @Bind(R.id.btn_ok_update)
    Button mOkUpdateBtn;

    @Bind(R.id.et_phone)
    EditText mPhoneEt;
    @Bind(R.id.et_code)
    EditText mCodeEt;
    @Bind(R.id.et_new_password)
    EditText mNewPwdEt;

    /**
     * Snapshots of the input fields, taken only at the moment a request is sent.
     */
    private String mPhone = "";
    private String mCode = "";
    private String mNewPwd = "";

    private SmsObserver mObserver;

    private Result mResult;

    /**
     * Bound to the thread that created the activity; SmsObserver is given this handler, and a
     * message whose what is 1 is read as the code text and written into the code field, while
     * other values are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String code = (String) msg.obj;
                mCodeEt.setText(code);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        getToolbar().setNavigationIcon(R.mipmap.icon_forward_white);
        getTvTitle().setText(R.string.title_forget_pwd);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));

        mObserver = new SmsObserver(this, mHandler);

        Uri uri = Uri.parse("content://sms");
        getContentResolver().registerContentObserver(uri, true, mObserver);

        mSMSBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // prepareForSMS returns true when a check failed, so the request is only sent when
                // it returns false.
                if (!prepareForSMS()) {
                    mPhone = mPhoneEt.getText().toString();
                    TenantApi.getBackSMS(mPhone, mHandlerSMS);
                }
            }
        });

        mOkUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prepareForUpdate()) {
                    mPhone = mPhoneEt.getText().toString();
                    mCode = mCodeEt.getText().toString();
                    mNewPwd = mNewPwdEt.getText().toString();
                    TenantApi.forgetPwd(mPhone, mCode, mNewPwd, mHandlerOk);
                }
            }
        });
        applyBlur();
    }

    private void applyBlur() {
        // The pre-draw listener removes itself first, so the blur runs once, at the first draw
        // when llBg has been laid out; returning true lets that draw go ahead.
        llBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                llBg.getViewTreeObserver().removeOnPreDrawListener(this);
                llBg.buildDrawingCache();
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.login_bg);
                ABImageProcess.fastBlurSetBg(ForgetPasswordActivity.this, bmp, llBg, 1, 25);
                return true;
            }
        });
    }

    /**
     * Returns true and shows a toast for the first failed check, in order: network, empty phone,
     * phone format, empty code, empty new password; false means the form can be sent.
     */
    private boolean prepareForUpdate() {
        if (!TDevice.hasInternet()) {
            ToastUtils.showShort(R.string.tip_no_internet);
            return true;
        } else if (mPhoneEt.length() == 0) {
            ToastUtils.showShort("请输入手机号");
            return true;
        } else if (!StringUtils.isMobileNO(mPhoneEt.getText().toString())) {
            ToastUtils.showShort("请输入正确手机号码格式");
            return true;
        } else if (mCodeEt.length() == 0) {
            ToastUtils.showShort("请输入验证码");
            return true;
        } else if (mNewPwdEt.length() == 0) {
            ToastUtils.showShort("请输入新密码");
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(mObserver);
    }

    private boolean prepareForSMS() {
        if (!TDevice.hasInternet()) {
            ToastUtils.showShort("您已经断开网络连接");
            return true;
        } else if (mPhoneEt.length() == 0) {
            ToastUtils.showShort("请输手机号");
            return true;
        } else if (!StringUtils.isMobileNO(mPhoneEt.getText().toString())) {
            ToastUtils.showShort("请输入正确手机号码格式");
            return true;
        }
        return false;
    }

    private final TextHttpResponseHandler mHandlerSMS = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {

            Gson gson = new Gson();
            mResult = gson.fromJson(responseString, Result.class);
            // Gson returns null for an empty body, in which case nothing is shown.
            if (mResult == null) {
                return;
            }
            if (mResult.getFlag()) {
                // Only a true flag starts the TimeCountUtils run on mSMSBtn, with 60000 and 1000;
                // a false flag shows the server's message instead.
                TimeCountUtils timeCountUtil = new TimeCountUtils(ForgetPasswordActivity.this, 60000, 1000, mSMSBtn, false);
                timeCountUtil.start();
            } else {
                ToastUtils.showShort(mResult.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // The HTTP status code is formatted into the error string resource, e.g. a 500
            // response shows that text with 500 filled in.
            ToastUtils.showShort(getString(R.string.http_status_code_error, statusCode));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onFinish follows both success and failure, so the dialog shown in onStart is hidden
            // on either outcome.
            hideWaitDialog();

        }
    };

    private final TextHttpResponseHandler mHandlerOk = new TextHttpResponseHandler() {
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
                handleOkBean(mResult);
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
    private void handleOkBean(Result mResult) {
        // A true flag hands off to AppManager.finishActivity() to leave the screen; otherwise the
        // server message is shown and the form stays.
        if (mResult.getFlag()) {
            AppManager.getAppManager().finishActivity();
        } else {
            ToastUtils.showShort(mResult.getMessage());
        }
    }
}
