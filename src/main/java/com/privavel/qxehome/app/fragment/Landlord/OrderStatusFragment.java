/*
 * Shows the logged-in landlord's order count for each status in a RecyclerView with dividers. Data
 * reloads on every onResume and every tab reselect. The handler replaces the list contents and
 * refreshes the adapter, while emptyView switches between the loading, error and content states.
 */
package com.privavel.qxehome.app.fragment.Landlord;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.adapter.landlord.OrderStatusAdapter;
import com.privavel.qxehome.app.api.LandlordApi;
import com.privavel.qxehome.app.base.BaseFragment;
import com.privavel.qxehome.app.bean.tandlord.OrderStatusBean;
import com.privavel.qxehome.app.interf.OnTabReselectListener;
import com.privavel.qxehome.app.widget.recycler.divider.HorizontalDividerItemDecoration;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 板块---房东-订单：各状态的订单数量，点击进入该状态的订单列表
 */
public class OrderStatusFragment extends BaseFragment implements OnTabReselectListener {

    private EmptyActivity emptyView;
    private OrderStatusAdapter mOrderStatusAdapter;
    /**
     * The adapter receives this same list instance, so the handler updates the rows by changing
     * the list in place and notifying. Assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<OrderStatusBean.StatusCountListEntity> mStatusCountList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_status;
    }

    @Override
    public void initView(View view) {
        emptyView = (EmptyActivity) view.findViewById(R.id.empty_view);
        RecyclerView rvOrderStatus = (RecyclerView) view.findViewById(R.id.rv_order_status);
        rvOrderStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderStatus.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).build());
        mOrderStatusAdapter = new OrderStatusAdapter(getActivity(), mStatusCountList);
        rvOrderStatus.setAdapter(mOrderStatusAdapter);
    }

    /**
     * 每次回到本页都重新加载，处理完订单后数量随之更新
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        LandlordApi.getOrderStatus(getApplication().getLoginUid(), mHandler);
    }

    @Override
    public void onTabReselect() {
        loadData();
    }

    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            // The loading state is shown only when nothing is displayed yet or an error is
            // showing, so a refresh keeps the old counts on screen.
            if (mStatusCountList.isEmpty() || emptyView.isError()) {
                emptyView.showLoading();
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            OrderStatusBean bean = new Gson().fromJson(responseString, OrderStatusBean.class);
            // The list is cleared before the null check, so a null or list-less reply empties the
            // rows.
            mStatusCountList.clear();
            if (bean != null && bean.getStatusCountList() != null) {
                mStatusCountList.addAll(bean.getStatusCountList());
            }
            mOrderStatusAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // The retry button reruns loadData, so the same handler switches the view to loading
            // and then content again.
            emptyView.showError(null, "", "网络请求失败，请检查你的网络", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Content is revealed unless emptyView is in its empty or error state. For example,
            // after onFailure has set the error state, the error view stays visible.
            if (!emptyView.isEmpty() && !emptyView.isError()) {
                emptyView.showContent();
            }
        }
    };
}
