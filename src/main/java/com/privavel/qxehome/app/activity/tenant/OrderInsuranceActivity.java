/*
 * Lets the tenant choose which guests on an order get insurance, then returns that choice to the
 * caller. initData reads the day count, the starting insured count and the guest list from the
 * launching intent. It hands the list and the fixed daily price to the adapter and shows the price
 * breakdown. Each row click flips the adapter's selection flag and the guest's insurance status,
 * moves the insured count by one and recomputes the total. The OK button returns the list and the
 * count with RESULT_OK and finishes the activity.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.tenant.OrderInsuranceAdapter;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.tenant.LivePersonBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.widget.FullyLinearLayoutManager;
import com.privavel.qxehome.app.widget.recycler.divider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 租客订单保险界面
 */
public class OrderInsuranceActivity extends BaseActivity implements OrderInsuranceAdapter.OnItemClickLitener {

    /**
     * These are the intent keys. BUNDLE_KEY_DAY is read as an int day count. BUNDLE_KEY_LIST
     * carries the guest list both in and out. BUNDLE_KEY_PERSON carries the insured count both in
     * and out.
     */
    public static final String BUNDLE_KEY_DAY = "BUNDLE_KEY_DAY";
    public static final String BUNDLE_KEY_LIST = "BUNDLE_KEY_LIST";
    public static final String BUNDLE_KEY_PERSON = "BUNDLE_KEY_PERSON";
    /**
     * initData replaces this with the list from the intent. That same list is given to the
     * adapter, edited by row clicks, and returned on OK.
     */
    private List<LivePersonBean.CustomerListEntity> customerList = new ArrayList<>();

    @Bind(R.id.rv_insurance_list)
    RecyclerView rvInsuranceList;
    @Bind(R.id.tv_day_price)
    TextView tvDayPrice;
    @Bind(R.id.tv_day_count)
    TextView tvDayCount;
    @Bind(R.id.tv_persom_count)
    TextView tvPersomCount;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.btn_ok)
    Button btnOk;
    private OrderInsuranceAdapter mOrderInsuranceAdapter;

    /**
     * The fixed insurance price per person per day. It is also passed to the adapter and shown
     * with two decimals.
     */
    private double mDayPrice = 0.80d;
    private int mDayCount = 0;
    private int mPersonCount = 0;
    /**
     * Kept equal to mDayPrice × mPersonCount × mDayCount, both in initData and after every row
     * click.
     */
    private double mTotalPrice = 0.00d;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_insurance;
    }

    @Override
    public void initView() {
        getTvTitle().setText(R.string.title_activity_order_insurance);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        rvInsuranceList.setLayoutManager(manager);
        rvInsuranceList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        // The result uses the same keys the caller used for input: the edited list as a
        // Serializable in a Bundle, and the insured count as an int extra. The cast requires the
        // list's runtime type to be serializable.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                Bundle mBundle = new Bundle();
                mBundle.putSerializable(BUNDLE_KEY_LIST, (Serializable) customerList);
                intent.putExtras(mBundle);
                intent.putExtra(BUNDLE_KEY_PERSON, mPersonCount);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // A missing day or person extra falls back to 0, which makes the total 0.00 until both
        // counts are non-zero.
        mDayCount = getIntent().getIntExtra(BUNDLE_KEY_DAY, 0);
        mPersonCount = getIntent().getIntExtra(BUNDLE_KEY_PERSON, 0);
        customerList = (List<LivePersonBean.CustomerListEntity>) getIntent().getSerializableExtra(BUNDLE_KEY_LIST);

        mOrderInsuranceAdapter = new OrderInsuranceAdapter(this, customerList, mDayPrice);
        mOrderInsuranceAdapter.setOnItemClickLitener(this);
        rvInsuranceList.setAdapter(mOrderInsuranceAdapter);
        // Each amount is shown as the value of StringUtils.currencyCount() followed by the number
        // formatted to two decimals.
        tvDayPrice.setText(StringUtils.currencyCount() + String.format("%.2f", mDayPrice));
        tvDayCount.setText(StringUtils.toString(mDayCount));
        tvPersomCount.setText(StringUtils.toString(mPersonCount));
        // For example, 0.80 per day × 2 persons × 3 days gives 4.80, shown as the currency prefix
        // plus "4.80".
        mTotalPrice = mDayPrice * mPersonCount * mDayCount;
        tvTotalPrice.setText(StringUtils.currencyCount() + String.format("%.2f", mTotalPrice));
    }

    /**
     * Toggles insurance for one guest. When the row was selected, its flag is cleared, the status
     * becomes 0 and the count drops by one. Otherwise the flag is set, the status becomes 2 and
     * the count rises by one. The count therefore changes only through toggles, starting from the
     * value passed in.
     */
    @Override
    public void onSelectItemClick(View view, int position) {

        // The adapter's selection map is keyed by row position. The entry for this position is
        // read as a boolean, so it must exist.
        HashMap<Integer, Boolean> isSelected = mOrderInsuranceAdapter.getIsSelected();
        LivePersonBean.CustomerListEntity entity = customerList.get(position);
        if (isSelected.get(position)) {
            isSelected.put(position, false);
            // The updated map is handed back to the adapter after each change, so the adapter's
            // flags follow every toggle.
            mOrderInsuranceAdapter.setIsSelected(isSelected);
            entity.setInsuranceStatus(0);
            mPersonCount --;

        } else {
            isSelected.put(position, true);
            mOrderInsuranceAdapter.setIsSelected(isSelected);
            entity.setInsuranceStatus(2);
            mPersonCount ++;
        }
        // Puts the entity back at its position in customerList, the list that OK returns.
        customerList.set(position, entity);
        tvPersomCount.setText(StringUtils.toString(mPersonCount));
        // Same formula as in initData. For example, deselecting one of 3 insured guests over 2
        // days gives 0.80 × 2 × 2 = 3.20.
        mTotalPrice = mDayPrice * mPersonCount * mDayCount;
        tvTotalPrice.setText(StringUtils.currencyCount() + String.format("%.2f", mTotalPrice));
    }
}
