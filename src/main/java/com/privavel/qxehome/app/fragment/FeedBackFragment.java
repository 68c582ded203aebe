/*
 * Collects the feedback text, a contact and a phone number, and pre-fills the phone from the
 * logged-in user. The submit button checks connectivity and that the content is non-empty, then
 * sends everything with the current role through TenantApi.feedback. mHandler shows the wait
 * dialog during the request, and on a true flag it closes the hosting activity.
 */
package com.privavel.qxehome.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.google.gson.Gson;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseFragment;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 意见反馈：内容、联系方式、手机号，提交后关闭
 */
public class FeedBackFragment extends BaseFragment {

    @Bind(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @Bind(R.id.et_feedback_contact)
    EditText etFeedbackContact;
    @Bind(R.id.et_feedback_phone)
    EditText etFeedbackPhone;
    @Bind(R.id.btn_feedback_submit)
    Button btnFeedbackSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void initView(View view) {
        // The phone field stays empty when no user is logged in. A pre-filled number can still be
        // edited before submitting.
        if (getApplication().isLogin()) {
            etFeedbackPhone.setText(getApplication().getLoginUser().getPhoneNumber());
        }
        btnFeedbackSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: connectivity first, then content. With no connection, no
                // content message appears even if the content is empty.
                if (!TDevice.hasInternet()) {
                    ToastUtils.showShort(R.string.tip_no_internet);
                } else if (etFeedbackContent.length() == 0) {
                    ToastUtils.showShort("请输入反馈内容");
                } else {
                    // type：当前身份，0 房客，1 房东
                    TenantApi.feedback(etFeedbackContent.getText().toString(),
                            etFeedbackContact.getText().toString(),
                            etFeedbackPhone.getText().toString(),
                            getApplication().isLandlord() ? 1 : 0, mHandler);
                }
            }
        });
    }

    /**
     * Field initializers run when the fragment is constructed, before onCreateView, so the handler
     * already exists when any click uses it.
     */
    private final TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Result result = new Gson().fromJson(responseString, Result.class);
            // Gson returns null for an empty body. The reply is then ignored, with no message
            // shown.
            if (result == null) {
                return;
            }
            if (result.getFlag()) {
                ToastUtils.showShort("提交成功，感谢您的反馈");
                // The reply can arrive after the fragment is detached, when getActivity returns
                // null.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                ToastUtils.showShort(result.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // The status code fills the placeholder in the http_status_code_error string.
            ToastUtils.showShort(getString(R.string.http_status_code_error, statusCode));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };
}
