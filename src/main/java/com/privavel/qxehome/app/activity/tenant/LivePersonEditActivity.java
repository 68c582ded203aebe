/*
 * Lets the user add a new resident or edit an existing one, then sends the entry to the server.
 * initView reads the position extra: -1 means add, and any other value means edit and fills the
 * form from the passed entity. The picker dialogs for ID type, gender and birthday update mIdType,
 * mGender and the birthday label. The confirm button runs validate and then handleAddCustomer,
 * which builds an entity and posts it. On success, mHandlerAdd hands the entity and position back
 * to the caller through setResult and finishes.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.bean.tenant.LivePersonBean;
import com.privavel.qxehome.app.utils.CheckIdCardUtils;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class LivePersonEditActivity extends BaseActivity {
    @Bind(R.id.et_person_name)
    EditText etPersonName;
    @Bind(R.id.tv_person_idType)
    TextView tvPersonIdType;
    @Bind(R.id.et_person_idCard)
    EditText etPersonIdCard;
    @Bind(R.id.tv_person_gender)
    TextView tvPersonGender;
    @Bind(R.id.tv_person_birthday)
    TextView tvPersonBirthday;
    @Bind(R.id.ll_idCard_visibility)
    LinearLayout llIdCardVisibility;

    /**
     * Replaced each time the birthday dialog is built, so its positive callback reads the picker
     * of the most recently built dialog.
     */
    private DatePicker mDatePicker;
    private LivePersonBean.CustomerListEntity mCustomerEntity;
    public static final String EDIT_ENTITY = "EDIT_ENTITY";
    public static final String EDIT_POSTION = "EDIT_POSTION";
    /**
     * Position in the caller's list, or -1 for a new entry; it goes back unchanged in the result
     * so the caller can tell whether to update a row or append one.
     */
    int mPostion;
    /**
     * mIdType and mGender are 1-based indexes into the dialog_idType and dialog_sex arrays,
     * matching the entity's cardType and gender codes, and both default to the first entry.
     */
    private int mIdType = 1;
    private int mGender = 1;
    /**
     * Server id of the entry being edited; it stays 0 for a new one and is copied into the entity
     * that handleAddCustomer sends.
     */
    private int id = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_person_edit;
    }

    @Override
    public void initView() {
        // A missing extra reads as 0, which takes the edit branch, so the manage screen passes -1
        // explicitly when adding.
        mPostion = getIntent().getIntExtra(EDIT_POSTION, 0);
        String[] sex = getResources().getStringArray(R.array.dialog_sex);
        if (mPostion > -1) {
            mCustomerEntity = (LivePersonBean.CustomerListEntity) getIntent().getSerializableExtra(EDIT_ENTITY);
            getTvTitle().setText(R.string.title_activity_live_person_edit);
            etPersonName.setText(mCustomerEntity.getNickName());
            String[] idType = getResources().getStringArray(R.array.dialog_idType);
            // Card type and gender codes are 1-based, so code 2 shows idType[1], the second dialog
            // entry.
            tvPersonIdType.setText(idType[mCustomerEntity.getCardType() - 1]);
            mIdType = mCustomerEntity.getCardType();
            // The extra block is shown only for types other than 1, the same rule the dialog
            // callback applies; for type 1, gender and birthday are derived from the ID number on
            // save.
            if (mCustomerEntity.getCardType() > 1) {
                llIdCardVisibility.setVisibility(View.VISIBLE);
            } else {
                llIdCardVisibility.setVisibility(View.GONE);
            }
            etPersonIdCard.setText(mCustomerEntity.getIdCard());
            tvPersonGender.setText(sex[mCustomerEntity.getGender() - 1]);
            mGender = mCustomerEntity.getGender();
            tvPersonBirthday.setText(mCustomerEntity.getBirthday());
            id = mCustomerEntity.getId();
        } else {
            getTvTitle().setText(R.string.title_activity_live_person_add);
        }

    }

    /**
     * A single handler serves the four views wired by the binder; the save path runs only if
     * validate passes.
     */
    @OnClick({R.id.ll_person_idType, R.id.ll_person_gender, R.id.ll_person_birthday, R.id.btn_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_person_idType:
                showDialogIdType();
                break;
            case R.id.ll_person_gender:
                showDialogSex();
                break;
            case R.id.ll_person_birthday:
                showDialogDatePicker();
                break;
            case R.id.btn_ok:
                if (validate()){
                    handleAddCustomer();
                }
                break;
        }
    }

    private void showDialogIdType() {
        new MaterialDialog.Builder(LivePersonEditActivity.this)
                .items(R.array.dialog_idType)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The dialog index is 0-based and the stored type is 1-based, so picking
                        // the second item (which 1) gives mIdType 2 and reveals the block.
                        mIdType = which + 1;
                        tvPersonIdType.setText(text);
                        if (which > 0) {
                            llIdCardVisibility.setVisibility(View.VISIBLE);
                        } else {
                            llIdCardVisibility.setVisibility(View.GONE);
                        }
                    }
                })
                .show();
    }

    private void showDialogSex() {
        new MaterialDialog.Builder(LivePersonEditActivity.this)
                .items(R.array.dialog_sex)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Same 0-to-1 shift as the ID type: the first entry stores 1.
                        mGender = which + 1;
                        tvPersonGender.setText(text);
                    }
                })
                .show();
    }

    private void showDialogDatePicker() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_picker_date, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // DatePicker months are 0-based, hence the +1. The parts are not
                        // zero-padded, so a January pick writes month 1, not 01.
                        tvPersonBirthday.setText(mDatePicker.getYear() + "-" + (mDatePicker.getMonth() + 1) + "-" + mDatePicker.getDayOfMonth());
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        // The custom view exists once the dialog is built, so the picker is fetched between build
        // and show.
        mDatePicker = (DatePicker) dialog.getCustomView().findViewById(R.id.datePicker);
        TDevice.setDatePickerDividerColor(this, mDatePicker);
        dialog.show();
    }

    private void handleAddCustomer() {
        // A fresh entity replaces any passed-in one, so every field not set below keeps the bean's
        // default; id is 0 for a new entry.
        mCustomerEntity = new LivePersonBean.CustomerListEntity();
        mCustomerEntity.setId(id);
        mCustomerEntity.setUserId(AppContext.getInstance().getLoginUid());
        mCustomerEntity.setNickName(etPersonName.getText().toString());
        mCustomerEntity.setCardType(mIdType);
        String idCard = etPersonIdCard.getText().toString();
        mCustomerEntity.setIdCard(idCard);
        // For type 1 the ID number is the source of gender and birthday, and the form's choices
        // are ignored. Other types use the chosen gender and the birthday label's text.
        if (mIdType == 1) {
            mCustomerEntity.setGender(CheckIdCardUtils.getGenderByIdCardInt(idCard));
            mCustomerEntity.setBirthday(CheckIdCardUtils.getBirthByIdCard(idCard));
        } else {
            mCustomerEntity.setGender(mGender);
            mCustomerEntity.setBirthday(tvPersonBirthday.getText().toString());
        }
        // The request is asynchronous, and its reply is handled by mHandlerAdd.
        TenantApi.addCustomer(mCustomerEntity, mHandlerAdd);
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast:
     * connectivity, then both text fields non-empty, then name length, then the ID number check
     * (only for type 1).
     */
    private boolean validate() {
        if (!TDevice.hasInternet()) {
            ToastUtils.showShort(R.string.tip_no_internet);
            return false;
        }

        if (TextUtils.isEmpty(etPersonName.getText()) || TextUtils.isEmpty(etPersonIdCard.getText())) {
            getTvSave().startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
            ToastUtils.showShort("姓名或证件号不能为空");
            return false;
        }
        // The limit counts bytes in the platform default charset, UTF-8 on Android. Five
        // three-byte CJK characters (15 bytes) pass and six (18) fail, while up to 16 ASCII
        // letters pass.
        if (etPersonName.getText().toString().getBytes().length > 16) {
            ToastUtils.showShort("请输入真实姓名");
            return false;
        }
        if (mIdType == 1) {
            if (!CheckIdCardUtils.validateCard(etPersonIdCard.getText().toString())) {
                ToastUtils.showShort("请输入正确身份证号");
                return false;
            }
        }
        return true;
    }

    private final TextHttpResponseHandler mHandlerAdd = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            LivePersonEditActivity.this.showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            // Result carries a success flag and a message; for a new entry the message holds the
            // new server id, converted with StringUtils.toInt.
            Result mResult = gson.fromJson(responseString, Result.class);
            if (mResult.getFlag()) {
                if (mPostion < 0) {
                    ToastUtils.showShort("添加成功");
                    mCustomerEntity.setId(StringUtils.toInt(mResult.getMessage()));

                } else {
                    ToastUtils.showShort("编辑成功");
                }
                // The caller receives the entity under EDIT_ENTITY and the unchanged position
                // under EDIT_POSTION, and branches on that position.
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable(EDIT_ENTITY, mCustomerEntity);
                intent.putExtras(mBundle);
                intent.putExtra(EDIT_POSTION, mPostion);
                LivePersonEditActivity.this.setResult(RESULT_OK, intent);
                LivePersonEditActivity.this.finish();
            } else {
                // When the flag is false, the server's message is shown and the screen stays open
                // for another try.
                ToastUtils.showShort(mResult.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络异常");
        }

        @Override
        public void onFinish() {
            // onFinish runs after either success or failure, so the wait dialog opened in onStart
            // is closed in both cases.
            LivePersonEditActivity.this.hideWaitDialog();
            super.onFinish();
        }
    };
}
