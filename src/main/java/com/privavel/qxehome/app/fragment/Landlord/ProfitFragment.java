/*
 * Shows a landlord's profit summary: three animated amounts and two tabs listing uncompleted and
 * completed orders. initData shows a wait dialog and requests the profit info for the logged-in
 * user. The reply handler parses it with Gson, and fillUI sets the counters, converts the
 * uncompleted orders and builds both tabs. The inflated view and the parsed reply are kept in
 * fields, so a rebuilt view reuses them and the request is not repeated once a reply has been
 * parsed.
 */
package com.privavel.qxehome.app.fragment.Landlord;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.ViewPageFragmentAdapter;
import com.privavel.qxehome.app.api.LandlordApi;
import com.privavel.qxehome.app.base.BaseFragment;
import com.privavel.qxehome.app.bean.tandlord.ProfitBean;
import com.privavel.qxehome.app.interf.OnTabReselectListener;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.widget.textcounter.CounterView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 板块---房东-收益
 */
public class ProfitFragment extends BaseFragment implements OnTabReselectListener {

    @Bind(R.id.tv_profit_price)
    CounterView tvProfitPrice;
    @Bind(R.id.tv_profit_day)
    CounterView tvProfitDay;
    @Bind(R.id.tv_profit_next)
    CounterView tvProfitNext;
    @Bind(R.id.pager_tabs)
    TabLayout mViewTabs;
    @Bind(R.id.pager)
    ViewPager mViewPager;
    protected ViewPageFragmentAdapter mTabsAdapter;
    /**
     * Null until a reply parses, and onViewCreated uses that to decide whether to load.
     */
    private ProfitBean mProfitBean;

    private List<ProfitBean.CompletedorderListEntity> mUnCompletedorderListEntity = new ArrayList<>();
    private List<ProfitBean.CompletedorderListEntity> mCompletedorderListEntity = new ArrayList<>();

    /**
     * Receives the reply to the request sent by initData. fillUI writes straight to the bound
     * views, so the reply must arrive while they are still bound.
     */
    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            // A null parse result, which Gson gives for an empty body, leaves the screen as it
            // was.
            mProfitBean = gson.fromJson(responseString, ProfitBean.class);
            if (mProfitBean != null) {
                fillUI();
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort(responseString);
        }

        @Override
        public void onFinish() {
            // Runs after success and after failure, so the dialog shown in initData is hidden on
            // both paths.
            super.onFinish();
            hideWaitDialog();
        }
    };
    /**
     * An amount above zero animates up to its value, and zero or a negative amount is written
     * directly as 0.00. This way a counter is never started with an end value of zero or less.
     */
    private void fillUI() {
        if (mProfitBean.getClosePrice() > 0) {
            tvProfitPrice.setEndValue(mProfitBean.getClosePrice());
            tvProfitPrice.start();
        } else {
            tvProfitPrice.setText("0.00");
        }
        if (mProfitBean.getThisyearPrice() > 0) {
            tvProfitDay.setEndValue(mProfitBean.getThisyearPrice());
            tvProfitDay.start();
        } else {
            tvProfitDay.setText("0.00");
        }
        if (mProfitBean.getFuturePrice() > 0) {
            tvProfitNext.setEndValue(mProfitBean.getFuturePrice());
            tvProfitNext.start();
        } else {
            tvProfitNext.setText("0.00");
        }
        mCompletedorderListEntity = mProfitBean.getCompletedorderList();
        // Uncompleted orders are copied into the completed-order type so both tabs share one list type
        for (int i = 0; i < mProfitBean.getUncompletedorderList().size(); i++) {
            ProfitBean.UncompletedorderListEntity uncompletedOrder = mProfitBean.getUncompletedorderList().get(i);
            ProfitBean.CompletedorderListEntity orderCopy = new ProfitBean.CompletedorderListEntity();
            orderCopy.setOrderNum(uncompletedOrder.getOrderNum());
            orderCopy.setCheckinDate(uncompletedOrder.getCheckinDate());
            orderCopy.setCheckoutDate(uncompletedOrder.getCheckoutDate());
            orderCopy.setPrice(uncompletedOrder.getPrice());
            orderCopy.setServicePrice(uncompletedOrder.getServicePrice());
            orderCopy.setTotalPrice(uncompletedOrder.getTotalPrice());
            mUnCompletedorderListEntity.add(orderCopy);
        }
        // Tabs are built only here, after both lists are filled, because each tab is given its
        // list in its arguments when it is added.
        onSetupTabAdapter(mTabsAdapter);
        mViewPager.setAdapter(mTabsAdapter);
        mViewTabs.setupWithViewPager(mViewPager);
        mViewTabs.setTabsFromPagerAdapter(mTabsAdapter);
    }
    /**
     * Inflated once and returned again on every later onCreateView while this fragment instance
     * lives.
     */
    private View rootView;

    /**
     * The pages come from each new reply, so a recreated fragment restores neither the old pages
     * nor the pager's keys for them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this,rootView);
            initView(rootView);
        }
        // A kept view may still be attached to the container it was last returned into. Detaching
        // it here lets the framework add it again without the error for a child that already has a
        // parent.
        ViewGroup parent =(ViewGroup) rootView.getParent();
        if (parent != null){
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The kept view already holds the loaded counters and tabs, so it loads only once.
        if (mProfitBean == null) initData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mViewPager.setSaveEnabled(false);
        mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), mViewTabs, mViewPager);
    }

    @Override
    public void initData() {
        super.initData();
        showWaitDialog();
        LandlordApi.getProfitInfo(getApplication().getLoginUid(),mHandler);
    }
    /**
     * Tab 0 gets the converted uncompleted orders with type 0, and tab 1 gets the completed orders
     * with type 1. Titles are taken from the string array by the same positions, so it needs at
     * least two entries.
     */
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        String[] title = getResources().getStringArray(R.array.profit_viewpage_arrays);
        adapter.addTab(title[0], "profit", ProfitListFragment.class,
                getBundle(0,mUnCompletedorderListEntity));
        adapter.addTab(title[1], "profit", ProfitListFragment.class,
                getBundle(1,mCompletedorderListEntity));
    }
    /**
     * The cast requires the list's runtime class to implement Serializable, or a
     * ClassCastException is thrown here.
     */
    private Bundle getBundle(int profitType, List<ProfitBean.CompletedorderListEntity> list) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", profitType);
        bundle.putSerializable("BUNDLE_BEAN_CATALOG", (Serializable) list);
        return bundle;
    }
    @Override
    public void onTabReselect() {
        // Any NullPointerException in the lookup is swallowed, so a reselect before the pages
        // exist does nothing.
        try {
            int currentIndex = mViewPager.getCurrentItem();
            // The pager position is used directly as an index into the child fragment list, which
            // relies on that list holding the pages in tab order.
            Fragment currentFragment =  getChildFragmentManager().getFragments().get(currentIndex);
            if (currentFragment != null && currentFragment instanceof OnTabReselectListener) {
                OnTabReselectListener listener = (OnTabReselectListener) currentFragment;
                listener.onTabReselect();
            }
        } catch (NullPointerException e) {
        }
    }
}
