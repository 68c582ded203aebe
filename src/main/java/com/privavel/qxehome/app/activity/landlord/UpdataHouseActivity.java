/*
 * Edits one calendar entry of a house (a start and end date, a price in 元, a remaining count in 套
 * and an on/off status) and sends the change to the server. initData reads the entry from the
 * intent and fills the labels; initView's listeners swap each price or count label for an editor
 * and copy typed text straight into the entry. Date rows open a dialog with a DatePicker whose OK
 * writes the chosen date to a label. Save runs validate, then LandlordApi.updateHousePrice, whose
 * handler shows a wait dialog, parses the reply as a Result, and on success returns RESULT_OK and
 * finishes. The entry must be loaded before any text listener fires, as they write into it.
 */
package com.privavel.qxehome.app.activity.landlord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.LandlordApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.bean.tandlord.CalendarBean;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.log.Logger;
import com.privavel.qxehome.app.widget.dialog.picker.ScrollerNumberPicker;
import com.privavel.qxehome.app.widget.togglebutton.ToggleButton;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.Header;

public class UpdataHouseActivity extends BaseActivity {

    /**
     * Each dialog opening sets its side to the date the picker opens on, and the picker's
     * date-change listener follows it, so OK applies the date shown.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    @Bind(R.id.tv_updata_startdate)
    TextView tvUpdataStartdate;
    @Bind(R.id.tv_updata_enddate)
    TextView tvUpdataEnddate;
    @Bind(R.id.tv_updata_price)
    TextView tvUpdataPrice;
    @Bind(R.id.et_updata_price)
    EditText etUpdataPrice;
    @Bind(R.id.tb_house_is)
    ToggleButton tbHouseIs;

    @Bind(R.id.rl_updata_surplus)
    RelativeLayout rlUpdataSurplus;
    @Bind(R.id.tv_updata_surplus)
    TextView tvUpdataSurplus;
    @Bind(R.id.et_updata_surplus)
    EditText etUpdataSurplus;

    /**
     * Intent extra holding the Serializable CalendarBean.ItemlistEntity.ItemEntity to edit;
     * initData casts it without a check.
     */
    public static final String BUNDLE_KEY_ENTITY = "BUNDLE_KEY_ENTITY";

    private ArrayList<String> number_list = new ArrayList<String>();

    private ArrayList<String> number_list_code = new ArrayList<String>();
    private ScrollerNumberPicker numberPicker;

    /**
     * The entry being edited: the text watchers write its price and count, the start-date OK
     * writes its date, and save sends its price and count.
     */
    private CalendarBean.ItemlistEntity.ItemEntity entity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_house;
    }

    @Override
    public void initView() {

        // When isRole is true the count row is hidden and cannot be edited, yet save still sends
        // the entry's unchanged count.
        if (AppContext.getInstance().isRole()) {
            rlUpdataSurplus.setVisibility(View.GONE);
        }

        // Losing focus folds the editor back into its label; an empty editor leaves the old label
        // text, while typing 200 shows "200元".
        etUpdataPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {

                    tvUpdataPrice.setVisibility(View.VISIBLE);
                    etUpdataPrice.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(etUpdataPrice.getText())) {
                        tvUpdataPrice.setText(etUpdataPrice.getText().toString() + "元");
                    }

                }
            }
        });

        // Same fold-back for the count editor, with the 套 unit, so typing 3 shows "3套".
        etUpdataSurplus.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {

                    tvUpdataSurplus.setVisibility(View.VISIBLE);
                    etUpdataSurplus.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(etUpdataSurplus.getText())) {
                        tvUpdataSurplus.setText(etUpdataSurplus.getText().toString() + "套");
                    }

                }
            }
        });

        // afterTextChanged stores every edit in the entry, including an empty one, so clearing the
        // field sets the price to "" and validate then blocks saving; the other two callbacks only
        // log.
        etUpdataPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.i("beforeTextChanged", s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.i("onTextChanged", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.i("afterTextChanged", s.toString());
                entity.setPrices(s.toString());
            }
        });

        etUpdataSurplus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.i("beforeTextChanged", s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.i("onTextChanged", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.i("afterTextChanged", s.toString());
                entity.setSurplus(s.toString());
            }
        });

        // The toggle's state is read only at save time, as 1 for on and 0 for off.
        tbHouseIs.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
            }
        });

        getTvSave().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (validate()) {
                    // The house id defaults to 0 when BUNDLE_KEY_ID is absent; both dates are
                    // taken from the labels, which is the only place the chosen end date is kept.
                    int id = getIntent().getIntExtra("BUNDLE_KEY_ID", 0);
                    LandlordApi.updateHousePrice(id, AppContext.getInstance().getLoginUid(), tvUpdataStartdate.getText().toString(),
                            tvUpdataEnddate.getText().toString(), entity.getPrices(), entity.getSurplus(), tbHouseIs.isToggleOn() ? 1 : 0, mHandler);
                }
            }
        });
    }

    @Override
    public void initData() {

        getTvTitle().setText(R.string.title_fragmen_updata_house);
        getTvSave().setVisibility(View.VISIBLE);

        // initData dereferences the entry right after this cast, so the starting activity must
        // always pass it.
        entity = (CalendarBean.ItemlistEntity.ItemEntity) getIntent().getSerializableExtra(BUNDLE_KEY_ENTITY);

        tvUpdataStartdate.setText(entity.getDate());
        tvUpdataEnddate.setText(entity.getDate());
        // Labels are value plus unit, so a price of "150" shows "150元".
        tvUpdataPrice.setText(entity.getPrices() + "元");
        tvUpdataSurplus.setText(entity.getSurplus() + "套");
        // A status of 1 turns the toggle on; every other value turns it off.
        if (entity.getStatus() == 1){
            tbHouseIs.setToggleOn();
        } else {
            tbHouseIs.setToggleOff();
        }
    }

    @Override
    @OnClick({R.id.rl_updata_startdate, R.id.rl_updata_enddate, R.id.tv_updata_price, R.id.rl_updata_surplus})
    public void onClick(View v) {
        // Date taps clear focus from both editors first, so their focus listeners fold them back
        // into labels before the dialog opens; the price and count taps clear the other editor and
        // show their own.
        switch (v.getId()) {
            case R.id.rl_updata_startdate:
                etUpdataPrice.clearFocus();
                etUpdataSurplus.clearFocus();
                showDialogDatePicker(0);
                break;
            case R.id.rl_updata_enddate:
                etUpdataPrice.clearFocus();
                etUpdataSurplus.clearFocus();
                showDialogDatePicker(1);
                break;
            case R.id.tv_updata_price:
                etUpdataSurplus.clearFocus();
                tvUpdataPrice.setVisibility(View.GONE);
                etUpdataPrice.setVisibility(View.VISIBLE);
                InputMethod(etUpdataPrice);
                break;
            case R.id.rl_updata_surplus:
                etUpdataPrice.clearFocus();
                tvUpdataSurplus.setVisibility(View.GONE);
                etUpdataSurplus.setVisibility(View.VISIBLE);
                InputMethod(etUpdataSurplus);
                break;
        }
    }

    //获取焦点
    private void InputMethod(EditText editText) {
        // The editor is made focusable before requesting focus, then the input method is asked to
        // show the soft keyboard with no extra flags.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }


    /**
     * 时间选择框
     */
    private void showDialogDatePicker(final int pickerType) {

        // The dialog is built before the picker is set up, because the DatePicker lives in the
        // dialog's custom view; pickerType 0 edits the start and 1 the end.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_picker_date, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Only the side matching pickerType is applied, and only when it has a
                        // value.
                        if (!(mStartDate.equals("") && mEndDate.equals(""))) {
                            if (pickerType == 0 && !mStartDate.equals("")) {
                                tvUpdataStartdate.setText(mStartDate);
                                entity.setDate(mStartDate);

                                // When TimeUtils.isAfter holds for the new start and the current
                                // end, the end is moved onto the start date.
                                if (TimeUtils.isAfter(tvUpdataStartdate.getText().toString(),tvUpdataEnddate.getText().toString())){
                                    tvUpdataEnddate.setText(mStartDate);
                                }

                            } else if (pickerType == 1 && !mEndDate.equals("")) {
                                // The end date goes only to its label, not into the entry; save
                                // reads it from the label.
                                tvUpdataEnddate.setText(mEndDate);
                            }
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Cancel closes the dialog without touching the labels, though mStartDate
                        // or mEndDate may already hold the scrolled date.
                        dialog.dismiss();
                    }
                })
                .build();

        // The custom layout dialog_picker_date must contain a DatePicker with id datePicker, or
        // this lookup returns null.
        DatePicker mDatePicker = (DatePicker) dialog.getCustomView().findViewById(R.id.datePicker);

        Calendar cal = Calendar.getInstance();

        if (pickerType == 0) {
            // The start picker opens on the entry's date; after a start OK the entry and the start
            // label hold the same value.
            cal.setTime(TimeUtils.toDate(entity.getDate()));
            mStartDate = entity.getDate();

            mDatePicker.init(cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                            // DatePicker months are zero-based, hence the +1, and nothing is
                            // zero-padded: month index 2 and day 5 give a string ending in "-3-5".
                            mStartDate = year + "-" + (monthOfYear + 1) + "-"
                                    + dayOfMonth;
                        }
                    });
        } else if (pickerType == 1) {
            // The end picker opens on the current start label and mEndDate is primed with it, so
            // pressing OK without scrolling sets the end equal to the start.
            cal.setTime(TimeUtils.toDate(tvUpdataStartdate.getText().toString()));
            mEndDate = tvUpdataStartdate.getText().toString();

            // Setting the minimum to the start date keeps the end from being picked before it.
            mDatePicker.setMinDate(TimeUtils.toDateLong(tvUpdataStartdate.getText().toString()));

            mDatePicker.init(cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                            // Same zero-based month and unpadded format as the start date.
                            mEndDate = year + "-" + (monthOfYear + 1) + "-"
                                    + dayOfMonth;
                        }
                    });
        }
        // The divider colour is set on the picker before the dialog is shown.
        TDevice.setDatePickerDividerColor(UpdataHouseActivity.this, mDatePicker);
        dialog.show();
    }


    private boolean validate() {
        // Without a connection a toast is shown and the price check never runs.
        if (!TDevice.hasInternet()) {
            ToastUtils.showShort(R.string.tip_no_internet);
            return false;
        }
        // An empty price blocks the request while its editor is open, or once it was cleared (the
        // entity then holds ""). The save button shakes instead of sending.
        if (TextUtils.isEmpty(etUpdataPrice.getText()) && (etUpdataPrice.getVisibility() == View.VISIBLE
                || TextUtils.isEmpty(entity.getPrices()))) {
            getTvSave().startAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.shake_error));
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // ButterKnife.bind runs UpdataHouseActivity$$ViewBinder, which needs every bound id
        // present in the activity's current view tree.
        ButterKnife.bind(this);
    }

    /**
     * onStart and onFinish pair the wait dialog, and onFinish runs after either success or
     * failure, so the dialog is always hidden.
     */
    private final TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            Result mResult = gson.fromJson(responseString, Result.class);
            // A false flag shows the server's message and keeps the screen open for another try.
            if (mResult.getFlag()) {
                handleSuccess();
            } else {
                ToastUtils.showShort(mResult.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Any HTTP failure shows the same generic toast; the status code and error are not
            // shown.
            ToastUtils.showShort("网络出错，请稍后再试");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };

    private void handleSuccess() {
        ToastUtils.showShort("修改成功");
        // RESULT_OK with an empty intent tells the starting activity the update succeeded without
        // passing data back.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
