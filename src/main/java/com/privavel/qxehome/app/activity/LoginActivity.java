/*
 * Signs a user in with phone number and password through two chained requests. handleLogin
 * validates the form and calls TenantApi.login; mHandlerLogin parses the Result into
 * mLoginUserBean and, when its flag is true, handleLoginBean requests the user record by the
 * returned user id. mHandlerUserInfo attaches the parsed User to the same bean, and handleUserBean
 * stores the user and credentials in AppContext, then handleLoginSuccess returns RESULT_OK,
 * broadcasts a user-change action and finishes. The wait dialog opens with the first request and
 * stays up across the second until one of the paths closes it.
 */
package com.privavel.qxehome.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.LoginUserBean;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.bean.User;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.utils.imageprocess.ABImageProcess;
import com.loopj.android.http.TextHttpResponseHandler;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.apache.http.Header;

public class LoginActivity extends BaseActivity {

    public final static String BUNDLE_KEY_REQUEST_CODE = "BUNDLE_KEY_REQUEST_CODE";

    public final static int REQUEST_CODE_INIT = 1;

    /**
     * Always REQUEST_CODE_INIT, returned in the result extras under BUNDLE_KEY_REQUEST_CODE.
     */
    private final int requestCode = REQUEST_CODE_INIT;

    @Bind(R.id.ll_bg)
    View llBg;

    @Bind(R.id.et_phone)
    EditText mPhoneEt;
    @Bind(R.id.et_password)
    EditText mPasswordEt;
    @Bind(R.id.btn_login)
    Button mLoginBtn;
    @Bind(R.id.btn_reg)
    Button mRegBtn;
    @Bind(R.id.btn_forget_password)
    TextView mForgetPwodBtn;

    /**
     * Carries state between the two requests: the login Result is set first, then the User from
     * the second response.
     */
    private LoginUserBean mLoginUserBean;

    private MaterialDialog materialDialog;

    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Snapshots taken in handleLogin and later saved by handleUserBean, so they hold what was
     * submitted even if the fields change during the requests.
     */
    private String mPhone = "";
    private String mPassword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        getToolbar().setNavigationIcon(R.mipmap.icon_forward_white);
        getTvTitle().setText(R.string.login);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleLogin();
            }
        });
        mRegBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showRegActivity(v.getContext());
            }
        });
        mForgetPwodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showForgetPwdActivity(v.getContext());
            }
        });

        applyBlur();
    }

    private void applyBlur() {
        llBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                llBg.getViewTreeObserver().removeOnPreDrawListener(this);
                llBg.buildDrawingCache();
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.login_bg);
                ABImageProcess.fastBlurSetBg(LoginActivity.this, bmp, llBg, 1, 25);
                return true;
            }
        });
    }

    private void handleLogin() {
        if (!prepareForLogin()) {
            mPhone = mPhoneEt.getText().toString();
            mPassword = mPasswordEt.getText().toString();
            TenantApi.login(mPhone, mPassword, mHandlerLogin);
        }
    }

    /**
     * Returns true and shows a toast for the first failed check, in order: network, empty phone,
     * phone format, empty password; false lets the login request go out.
     */
    private boolean prepareForLogin() {
        if (!TDevice.hasInternet()) {
            ToastUtils.showShort(R.string.tip_no_internet);
            return true;
        } else if (mPhoneEt.length() == 0) {
            ToastUtils.showShort("请输入手机号");
            return true;
        } else if (!StringUtils.isMobileNO(mPhoneEt.getText().toString())) {
            ToastUtils.showShort("请输入正确手机号码格式");
            return true;
        } else if (mPasswordEt.length() == 0) {
            ToastUtils.showShort("请输入密码");
            return true;
        }
        return false;
    }

    @Override
    public void initData() {

    }

    private final TextHttpResponseHandler mHandlerLogin = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            mLoginUserBean = new LoginUserBean();
            Result mResult = gson.fromJson(responseString, Result.class);
            mLoginUserBean.setResult(mResult);
            if (mLoginUserBean != null) {
                handleLoginBean(mLoginUserBean);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            hideWaitDialog();
            ToastUtils.showShort("网络异常");
        }

        // The dialog is not hidden here, so it stays visible while the user-info request runs; it
        // is closed by onFailure, by the false-flag branch of handleLoginBean, or by
        // mHandlerUserInfo's onFinish.
        @Override
        public void onFinish() {
            super.onFinish();

        }
    };

    private void handleLoginBean(LoginUserBean loginUserBean) {
        // A true flag starts the second request with the user id from the login Result; a false
        // flag ends the flow here, so the dialog has to be hidden in this branch.
        if (loginUserBean.getResult().getFlag()) {
            TenantApi.getUserInfo(loginUserBean.getResult().getUserId(), mHandlerUserInfo);
        } else {
            hideWaitDialog();
            ToastUtils.showShort(loginUserBean.getResult().getMessage());
        }
    }

    private final TextHttpResponseHandler mHandlerUserInfo = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            User user = gson.fromJson(responseString, User.class);
            mLoginUserBean.setUser(user);
            if (mLoginUserBean != null) {
                handleUserBean(mLoginUserBean);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络异常");
        }

        // Hides the dialog opened by mHandlerLogin's onStart, on either outcome of the user-info
        // request.
        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };

    private void handleUserBean(LoginUserBean loginUserBean) {
        // The flag checked is the login Result's, stored in the bean earlier; on false the message
        // is shown and AppContext's saved login data is cleared.
        if (loginUserBean.getResult().getFlag()) {
            AppContext.getInstance().saveUserInfo(loginUserBean.getUser());
            saveLoginInfo(mPhone, mPassword);
            handleLoginSuccess();
        } else {
            ToastUtils.showShort(loginUserBean.getResult().getMessage());
            AppContext.getInstance().cleanLoginInfo();
        }
    }

    /**
     * The password is what gets stored as the token: handleUserBean passes mPassword as the second
     * argument.
     */
    private void saveLoginInfo(String account, String token) {
        AppContext.getInstance().saveUserAccount(account);
        AppContext.getInstance().saveUserToken(token);
    }

    private void handleLoginSuccess() {
        Intent data = new Intent();
        // A caller that started this screen for a result receives RESULT_OK and REQUEST_CODE_INIT
        // under BUNDLE_KEY_REQUEST_CODE.
        data.putExtra(BUNDLE_KEY_REQUEST_CODE, requestCode);
        setResult(RESULT_OK, data);

        // Sent only after AppContext holds the new user and credentials, and just before the
        // screen finishes.
        sendBroadcast(new Intent("com.privavel.action.USER_CHANGE"));
        finish();
    }
}
