/*
 * Edits one profile value and hands it back to the caller. The caller supplies the title, the
 * current value and a type code as extras. initView prefills the field, focuses it and raises the
 * soft keyboard. Tapping save runs validate, and if it passes, the activity returns the text under
 * the USER_TEXT extra with RESULT_OK and finishes.
 */
package com.privavel.qxehome.app.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.ToastUtils;

public class UserInfoInputActivity extends BaseActivity {

	public static final String USER_INFO = "USER_INFO";
	public static final String USER_TITLE = "USER_TITLE";
	public static final String USER_TYPE = "USER_TYPE";
    @Bind(R.id.et_updata_user)      EditText etUpdataUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_input;
    }

    @Override
    public void initView() {
        // The extras must be present with USER_TITLE and USER_INFO, since getExtras() and the
        // USER_INFO string are both dereferenced directly.
        getTvTitle().setText(getIntent().getExtras().getString(USER_TITLE));
        getTvSave().setVisibility(View.VISIBLE);
        getTvSave().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    Intent intent = new Intent();
                    intent.putExtra("USER_TEXT", etUpdataUser.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        String user_info = getIntent().getExtras().getString(USER_INFO);
        // The field is prefilled unless the value equals this fixed string, in which case it
        // starts empty.
        if (!user_info.equals("未设置")) {
            etUpdataUser.setText(user_info);
        }
        etUpdataUser.setFocusable(true);
        etUpdataUser.setFocusableInTouchMode(true);
        etUpdataUser.requestFocus();
        // The keyboard is requested only after the field takes focus, so typing goes straight into
        // it.
        InputMethodManager inputManager =
                (InputMethodManager) etUpdataUser.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etUpdataUser, 0);

    }

    /**
     * Returns true only when every check passes: network, non-empty text and, for USER_TYPE 5, an
     * email format. A missing type defaults to 0 and skips the email check. Empty text shakes the
     * save button instead of showing a toast.
     */
    private boolean validate() {
        boolean valid = false;

        if (!TDevice.hasInternet()) {
            ToastUtils.showShort(R.string.tip_no_internet);
        } else if (TextUtils.isEmpty(etUpdataUser.getText())) {
            getTvSave().startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
        } else if (getIntent().getIntExtra(USER_TYPE,0)==5 && !StringUtils.isEmail(etUpdataUser.getText().toString())){
            ToastUtils.showShort("请输入正确邮箱地址");
        }else {
            valid = true;
        }
        return valid;
    }
}
