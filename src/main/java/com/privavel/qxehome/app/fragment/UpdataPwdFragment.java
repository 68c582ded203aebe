/*
 * Resets the signed-in user's password using an SMS code. The send-code button first checks the
 * network and that the typed phone matches the logged-in account's phone, then asks TenantApi to
 * send a code. A successful reply starts a 60-second countdown on that button. From onResume until
 * onPause, a ContentObserver on the SMS provider posts any code it reads to mHandler, which fills
 * in the code field. The confirm button checks that all three fields are filled and sends phone,
 * code and new password; on success it closes the current activity.
 */
package com.privavel.qxehome.app.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.privavel.qxehome.app.AppManager;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseFragment;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.service.SmsObserver;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.TimeCountUtils;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class UpdataPwdFragment extends BaseFragment {

    @Bind(R.id.et_updata_user_phone)
    EditText etUpdataUserPhone;
    @Bind(R.id.btn_update_sms)
    Button btnUpdateSms;
    @Bind(R.id.et_updata_user_sms)
    EditText etUpdataUserSms;
    @Bind(R.id.et_updata_user_pwd)
    EditText etUpdataUserPwd;
    @Bind(R.id.btn_updata_ok)
    Button btnUpdataOk;

    /**
     * Set in initView, which runs before onResume, where it is first used to register the
     * observer.
     */
    private Context mContext;
    /**
     * Values sent in the last request, read from the inputs only after validation passes.
     */
    private String mPhone = "";
    private String mCode = "";
    private String mNewPwd = "";
    private SmsObserver mObserver;
    /**
     * Holds whichever of the two responses was parsed most recently.
     */
    private Result mResult;
    // Receives the verification code read from incoming SMS
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages of any other kind are ignored.
            switch (msg.what) {
                case SmsObserver.MSG_RECEIVED_CODE:
                    String code = (String) msg.obj;
                    etUpdataUserSms.setText(code);
                    break;
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_updata_pwd, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        mContext = view.getContext();
        // Created here, but registered only in onResume.
        mObserver = new SmsObserver(mContext, mHandler);

        btnUpdateSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // prepareForSMS returns true when a check failed and a toast was shown, so the
                // request goes out only on false.
                if (!prepareForSMS()) {
                    mPhone = etUpdataUserPhone.getText().toString();
                    TenantApi.getBackSMS(mPhone, mHandlerSMS);
                }
            }
        });

        btnUpdataOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prepareForOK()) {
                    mPhone = etUpdataUserPhone.getText().toString();
                    mCode = etUpdataUserSms.getText().toString();
                    mNewPwd = etUpdataUserPwd.getText().toString();
                    TenantApi.forgetPwd(mPhone, mCode, mNewPwd, mHandlerOk);
                }
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure. Example: with the network up and the
     * phone field empty, only the enter-phone toast shows, and the method returns true.
     */
    private boolean prepareForSMS() {
        if (!TDevice.hasInternet()) {
            ToastUtils.showShort("您已经断开网络连接");
        } else if (etUpdataUserPhone.length() == 0) {
            ToastUtils.showShort("请输入手机号");
        } else if (!StringUtils.isMobileNO(etUpdataUserPhone.getText().toString())) {
            ToastUtils.showShort("请输入正确手机号码格式");
        } else {
            // The typed text must equal the logged-in user's stored phone number exactly.
            String phone = getApplication().getLoginUser().getPhoneNumber();
            if (!etUpdataUserPhone.getText().toString().equals(phone)) {
                ToastUtils.showShort("与该账号手机号不匹配");
            } else {
                return false;
            }
        }
        return true;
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
            // If the body parses to null, nothing is shown.
            mResult = gson.fromJson(responseString, Result.class);
            if (mResult != null) {
                handleSMSBean(mResult);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString,
                              Throwable throwable) {
            // The status code is filled into the error string resource.
            ToastUtils.showShort(getString(R.string.http_status_code_error, statusCode));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Paired with onStart, so the wait dialog closes after success and failure alike.
            hideWaitDialog();
        }
    };

    private void handleSMSBean(Result result) {
        if (result.getFlag()) {
            // Counts down 60000 ms in 1000 ms ticks, which gives a 60-second countdown on the send
            // button.
            TimeCountUtils timeCountUtil = new TimeCountUtils(getActivity(),
                    60000L, 1000L, btnUpdateSms, true);
            timeCountUtil.start();
        } else {
            ToastUtils.showShort(result.getMessage());
        }
    }

    /**
     * Only checks that the network is up and that each field is non-empty. Unlike prepareForSMS,
     * it checks neither the phone format nor the account match.
     */
    private boolean prepareForOK() {
        if (!TDevice.hasInternet()) {
            ToastUtils.showShort("您已经断开网络连接");
        } else if (etUpdataUserPhone.length() == 0) {
            ToastUtils.showShort("请输入手机号");
        } else if (etUpdataUserSms.length() == 0) {
            ToastUtils.showShort("请输入验证码");
        } else if (etUpdataUserPwd.length() == 0) {
            ToastUtils.showShort("请输入新密码");
        } else {
            return false;
        }
        return true;
    }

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
        public void onFailure(int statusCode, Header[] headers, String responseString,
                              Throwable throwable) {
            ToastUtils.showShort(getString(R.string.http_status_code_error, statusCode));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };

    private void handleOkBean(Result result) {
        if (result.getFlag()) {
            ToastUtils.showShort("修改成功");
            // Finishes the activity that AppManager tracks as current.
            AppManager.getAppManager().finishActivity();
        } else {
            ToastUtils.showShort(result.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Watches incoming SMS while the fragment is in the foreground, again after each pause.
        Uri uri = Uri.parse("content://sms");
        // With notifyForDescendants set to true, changes under any sms sub-URI also reach the
        // observer.
        mContext.getContentResolver().registerContentObserver(uri, true, mObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the register in onResume, so the observer runs only while the fragment is
        // resumed.
        mContext.getContentResolver().unregisterContentObserver(mObserver);
    }
}
