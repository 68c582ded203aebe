/*
 * Edits one listing's daily price, special-price period and price, deposit and invoice flag.
 * initData reads the listing id from the Intent and fetches the current values; mHandlerOther
 * parses them and fillUI writes them into the views and into mOtherPriceDate. The period dialog
 * and the two toggles show or hide the special-price and deposit rows, and validate requires a
 * row's input only while that row is visible. Save posts everything through mHandler, which
 * returns RESULT_OK and closes the screen when the server's flag is true.
 */
package com.privavel.qxehome.app.activity.landlord;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.LandlordApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.bean.tandlord.OtherPriceDateBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.widget.togglebutton.ToggleButton;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 修改日价、周末特价、押金和发票设置
 */
public class UpdataOtherActivity extends BaseActivity {

    /**
     * These view fields are filled by the matching ViewBinder during binding and reset to null on
     * unbind, so they are usable only between those two calls.
     */
    @Bind(R.id.et_updata_price)
    EditText etUpdataPrice;
    @Bind(R.id.tv_other_price_date)
    TextView tvOtherPriceDate;
    @Bind(R.id.ll_other_price_date)
    LinearLayout llOtherPriceDate;
    @Bind(R.id.et_updata_other_price)
    EditText etUpdataOtherPrice;
    @Bind(R.id.rl_updata_other_price)
    RelativeLayout rlUpdataOtherPrice;
    @Bind(R.id.tb_house_invoice)
    ToggleButton tbHouseInvoice;
    @Bind(R.id.tb_house_deposit)
    ToggleButton tbHouseDeposit;
    @Bind(R.id.et_updata_other_deposit)
    EditText etUpdataOtherDeposit;
    @Bind(R.id.rl_updata_other_deposit)
    RelativeLayout rlUpdataOtherDeposit;
    //特价时间 0-无特价
    private int mOtherPriceDate= 0;
    //是否开发票：0 不开发票 1 开发票
    private int isBill = 0;
    //由 Intent 传入的 id
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_other;
    }

    @Override
    public void initView() {
        getTvTitle().setText(R.string.title_activity_updata_other);
        getTvSave().setVisibility(View.VISIBLE);
        InputMethodManager inputManager;
        //打开软键盘
        etUpdataPrice.setFocusable(true);
        etUpdataPrice.setFocusableInTouchMode(true);
        etUpdataPrice.requestFocus();
        inputManager = (InputMethodManager) etUpdataPrice.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etUpdataPrice, 0);


        // The invoice listener does nothing; the invoice state is read only when saving, through
        // isToggleOn.
        tbHouseInvoice.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
            }
        });
        // Deposit row visibility follows the toggle, and validate uses that visibility to decide
        // whether a deposit amount is required.
        tbHouseDeposit.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    rlUpdataOtherDeposit.setVisibility(View.VISIBLE);
                } else {
                    rlUpdataOtherDeposit.setVisibility(View.GONE);
                }
            }
        });

        llOtherPriceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogOther();
            }
        });

        // Nothing is sent unless validate passes; the server's answer is handled by mHandler.
        getTvSave().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    // The invoice toggle is sent as 1 or 0, the same convention as the server's
                    // isBill. mOtherPriceDate is sent as a list index, where 0 means no
                    // special-price period. A deposit switched off is sent as 0.
                    LandlordApi.updateOtherPrice(id,
                            AppContext.getInstance().getLoginUid(),
                            etUpdataPrice.getText().toString(),
                            etUpdataOtherPrice.getText().toString(),
                            mOtherPriceDate,
                            tbHouseDeposit.isToggleOn() ? etUpdataOtherDeposit.getText().toString() : "0",
                            tbHouseInvoice.isToggleOn() ? 1 : 0,
                            mHandler);
                }
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra yields id 0, which is passed unchanged to both the fetch and the later
        // update.
        id = getIntent().getIntExtra("BUNDLE_KEY_ID", 0);
        LandlordApi.getOtherPriceData(id,mHandlerOther);
    }
    /**
     * 费用接口异步请求回调
     */
    private final TextHttpResponseHandler mHandlerOther = new TextHttpResponseHandler() {

        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        // When the parsed entity has no OtherPrice, only a toast is shown and the views keep their
        // layout defaults, with mOtherPriceDate still 0.
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            OtherPriceDateBean mOther = gson.fromJson(responseString, OtherPriceDateBean.class);
            if (mOther.getOtherPrice() != null) {
                fillUI(mOther.getOtherPrice());
            } else {
                ToastUtils.showShort("没有数据");
            }
        }
        // On failure only a toast is shown; onFinish still runs afterwards and hides the wait
        // dialog shown in onStart.
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络出错");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };
    /**
     * The server's period value is used directly as an index into the other_price_date array, so
     * it must lie within that array's bounds. For example, 0 shows the first entry, the
     * no-special-price choice. It is also kept in mOtherPriceDate, so saving without opening the
     * dialog sends the same period back.
     */
    private void fillUI(OtherPriceDateBean.OtherPriceEntity otherPrice) {
        etUpdataPrice.setText(StringUtils.toString(otherPrice.getPrice()));
        tvOtherPriceDate.setText(getResources().getStringArray(R.array.other_price_date)[otherPrice.getOtherPriceDate()]);
        mOtherPriceDate = otherPrice.getOtherPriceDate();
        // The special-price row is shown only for a price above 0; otherwise its visibility is
        // left as the layout set it.
        if (otherPrice.getOtherPrice()>0) {
            rlUpdataOtherPrice.setVisibility(View.VISIBLE);
            etUpdataOtherPrice.setText(StringUtils.toString(otherPrice.getOtherPrice()));
        }
        // Only the value 1 turns the invoice toggle on; any other value turns it off.
        if (otherPrice.getIsBill() == 1) {
            tbHouseInvoice.setToggleOn();
        } else {
            tbHouseInvoice.setToggleOff();
        }
        // A deposit of 0 or less leaves the toggle and the row untouched, so the screen starts
        // with no deposit entered.
        if (otherPrice.getForegift() > 0) {
            tbHouseDeposit.setToggleOn();
            rlUpdataOtherDeposit.setVisibility(View.VISIBLE);
            etUpdataOtherDeposit.setText(StringUtils.toString(otherPrice.getForegift()));
        }
    }

    /**
     * 网络请求回调
     */
    private final TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        // A false flag shows the server's message and keeps the screen open, so the user can
        // correct the input and save again.
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            Result mResult = gson.fromJson(responseString, Result.class);
            if (mResult.getFlag()) {
                handleSuccess();
            } else {
                ToastUtils.showShort(mResult.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络出错");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };
    /**
     * 接口请求成功后
     */
    private void handleSuccess() {
        ToastUtils.showShort("修改成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and shakes the save
     * button. Empty inputs in hidden rows pass. For example, with the deposit toggled off its row
     * is gone, an empty deposit is accepted, and save sends "0".
     */
    private boolean validate() {

        if (!TDevice.hasInternet()) {
            ToastUtils.showShort(R.string.tip_no_internet);
            return false;
        }

        if (TextUtils.isEmpty(etUpdataPrice.getText())) {
            ToastUtils.showShort("请输入日价");
            getTvSave().startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
            return false;
        }
        // Whether the special price is required depends on the row's visibility, which the dialog
        // and fillUI set, not on mOtherPriceDate directly.
        if (TextUtils.isEmpty(etUpdataOtherPrice.getText()) && rlUpdataOtherPrice.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort("请输入周末特价价格");
            getTvSave().startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
            return false;
        }
        if (TextUtils.isEmpty(etUpdataOtherDeposit.getText()) && rlUpdataOtherDeposit.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort("请输入押金");
            getTvSave().startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
            return false;
        }
        return true;
    }

    /**
     * 选择特价时间
     */
    private void showDialogOther() {
        // The dialog lists the same array that fillUI indexes, so the chosen position matches the
        // stored period value.
        new MaterialDialog.Builder(this)
                .items(R.array.other_price_date)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Choosing a period other than the first shows the special-price row, and
                        // that makes the special price required at save time.
                        if (which == 0) {
                            //无特价
                            rlUpdataOtherPrice.setVisibility(View.GONE);
                        } else {
                            rlUpdataOtherPrice.setVisibility(View.VISIBLE);
                        }
                        // The index is stored for the save request, and the chosen label replaces
                        // the text shown on the screen.
                        mOtherPriceDate = which;
                        tvOtherPriceDate.setText(text);
                    }
                })
                .show();
    }
}
