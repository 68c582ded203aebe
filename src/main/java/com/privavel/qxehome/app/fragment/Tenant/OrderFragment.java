/*
 * Shows a paged list of the logged-in user's orders of one type, fetched from the landlord or
 * tenant API depending on the account, and lets the user act on each order. onCreate reads the
 * order type from the arguments, and onViewCreated binds the views, sets up the adapter over the
 * shared mOrderList and loads page one if the list is empty. mHandler appends each page to that
 * list and switches the empty view between loading, empty, error and content. Order actions go
 * through dialogs to mHandlerStatus, which reloads from page one on success.
 */
package com.privavel.qxehome.app.fragment.Tenant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppConfig;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.activity.popup.ReservationInfoPopupWindow;
import com.privavel.qxehome.app.adapter.tenant.OrderAdapter;
import com.privavel.qxehome.app.api.LandlordApi;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseFragment;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.bean.tenant.OrderListBean;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.recycler.PullLoadMoreRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 我的订单
 */
public class OrderFragment extends BaseFragment implements OrderAdapter.onItemClickListener {

    public final static String TAG = OrderFragment.class.getSimpleName();
    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";

    @Bind(R.id.empty_view)
    EmptyActivity emptyView;
    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    private View rootView;

    /**
     * 1-based page sent with each list request; load-more increments it, setRefresh resets it to
     * 1.
     */
    private int mPagenum = 1;
    private int mRows = 10;
    /**
     * Order category taken from the BUNDLE_KEY_CATALOG argument, 0 when absent, and passed
     * unchanged to the list API.
     */
    protected int mOrderType;
    /**
     * Set by every initData call; the click handlers read it to choose landlord or tenant screens.
     */
    private boolean isLandlord;

    private OrderAdapter mOrderAdapter;
    /**
     * The adapter is built over this same list, so parseJson appends and setRefresh clears it in
     * place and then notifies the adapter.
     */
    private List<OrderListBean.ListEntity> mOrderList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations; it is detached from any earlier
        // parent first, because Android does not allow a view to be added to a second parent.
        if (rootView == null)
            rootView = inflater.inflate(getLayoutId(), container, false);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) parent.removeView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        initView(view);
        // When rows survived from an earlier view, they are shown again without a new request.
        if (mOrderList.size() == 0)
            initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mOrderType = bundle.getInt(BUNDLE_KEY_CATALOG, 0);
        }
    }

    @Override
    public void initView(View view) {
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());

        mOrderAdapter = new OrderAdapter(getActivity(), mOrderList);
        mOrderAdapter.setOnItemClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(mOrderAdapter);
    }


    @Override
    public void initData() {
        isLandlord = getApplication().isLandlord();
        if (isLandlord) {
            LandlordApi.getOrderList(getApplication(), getApplication().getLoginUid(), mOrderType, mPagenum, mRows, mHandler);
        } else {
            TenantApi.getOrderList(getApplication(), getApplication().getLoginUid(), mOrderType, mPagenum, mRows, mHandler);
        }
    }


    /**
     * 网络请求Handler回调处理
     */
    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

        @Override
        public void onStart() {
            super.onStart();
            // The full-screen loading state is only for a plain load; during a pull refresh or
            // load-more, the list's own indicator shows progress.
            if (!mPullLoadMoreRecyclerView.isRefresh() && !mPullLoadMoreRecyclerView.isLoadMore())
                emptyView.showLoading();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // parseJson has already added this page, so the empty state appears only when the
            // whole list is empty, not just this page.
            if (parseJson(responseString).isEmpty()) {
                mOrderAdapter.notifyDataSetChanged();
                if (emptyView != null) {
                    emptyView.showEmpty(getResources().getDrawable(R.mipmap.no_order), "暂无此类订单", "");
                }
            } else if (mOrderAdapter != null) {
                mOrderAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Retry repeats the same request through initData, with the current page number.
            emptyView.showError(null, "", "网络请求失败，请检查你的网络", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }

        @Override
        public void onFinish() {
            super.onFinish();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            // onFinish follows onSuccess or onFailure, so content is shown only when those did not
            // just set the empty or error state.
            if (!emptyView.isEmpty() && !emptyView.isError())
                emptyView.showContent();
        }
    };

    private List<OrderListBean.ListEntity> parseJson(String responseString) {
        Gson gson = new Gson();
        OrderListBean orderListBean = gson.fromJson(responseString, OrderListBean.class);
        // An empty page after the first means there is nothing more. For example, with 10 rows per
        // page, 23 orders come as 10, 10 and 3, and page 4 returns none, which turns off
        // load-more. An empty first page falls through and adds nothing.
        if (orderListBean.getList().size() == 0 && mPagenum > 1) {
            ToastUtils.showShort("没有更多订单！");
            mPullLoadMoreRecyclerView.setHasMore(false);
        } else {
            mOrderList.addAll(orderListBean.getList());
        }

        // Returns the whole accumulated list, not just this page.
        return mOrderList;
    }

    /**
     * 清空列表并回到第一页
     */
    private void setRefresh() {
        mOrderList.clear();
        // The list shows the emptied data at once, so no row outlives its order while the
        // request is in flight.
        mOrderAdapter.notifyDataSetChanged();
        // The page is reset only after the rows are cleared, and callers then call initData to
        // fetch page one again.
        mPagenum = 1;
    }

    @Override
    public void onHouseItemClick(View view, int orderId) {
        if (isLandlord) {
            UIHelper.showOrderInfoLandlordActivity(view.getContext(), orderId);
        } else {
            UIHelper.showOrderInfoTenantActivity(view.getContext(), orderId);
        }

    }

    @Override
    public void onLandlordItemClick(View view, int position) {
        if (isLandlord) {
            // Landlords get a centered popup with the row's steward and status, while tenants open
            // the landlord's info screen. position indexes mOrderList directly, so it must match
            // the adapter row.
            ReservationInfoPopupWindow reservationPopup = new ReservationInfoPopupWindow(view.getContext(), mOrderList.get(position).getStewardId(), mOrderList.get(position).getStatus());
            reservationPopup.showAtLocation((View) getActivity().findViewById(R.id.pullLoadMoreRecyclerView), Gravity.CENTER, 0, 0);
        } else {
            UIHelper.showLandlordInfoActivity(view.getContext(), mOrderList.get(position).getStewardId());
        }
    }

    @Override
    public void onCancelItemClick(View view, final int orderId) {
        new MaterialDialog.Builder(view.getContext())
                .items(R.array.order_tenant_cancel_arrays)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The picked entry's text from the cancel-reasons array is sent as the
                        // reason.
                        TenantApi.getOrderCancel(orderId, AppContext.getInstance().getLoginUid(), text.toString(), mHandlerStatus);
                    }
                })
                .positiveText(R.string.cancel)
                .show();
    }


    @Override
    public void onUpdataItemClick(View view, int position) {

    }

    @Override
    public void onPayItemClick(View view, int position) {
        OrderListBean.ListEntity entity = mOrderList.get(position);
        // For example, a check-in date, a check-out date and a room count of 2 give a line of the
        // form "<checkin>入住，<checkout>  预定2间", which is passed to the pay screen.
        String date = entity.getCheckinDate() + "入住，" + entity.getCheckoutDate() + "  预定" + entity.getCheckinroomCount() + "间";
        UIHelper.showPayMethodActivity(view.getContext(), entity.getId(), entity.getOrderNum(), entity.getModelName(), date, entity.getSumPrice());
    }


    @Override
    public void onAcceptItemClick(View view, int orderId) {
        // Accepting moves the order to the waiting-for-payment status.
        baseDialog("确定接受订单吗？", orderId, AppConfig.ORDER_STATUS_WAIT_PAY);
    }

    @Override
    public void onRefuseItemClick(View view, final int orderId) {
        new MaterialDialog.Builder(view.getContext())
                .items(R.array.order_landlord_cancel_arrays)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Refusing sets the landlord-cancel status and sends the chosen reason
                        // text.
                        LandlordApi.updateOrder(orderId, AppContext.getInstance().getLoginUid(), AppConfig.ORDER_STATUS_LANDLORD_CANCEL, text.toString(), mHandlerStatus);
                    }
                })
                .positiveText(R.string.cancel)
                .show();
    }

    @Override
    public void onInItemClick(View view, int orderId) {
        baseDialog("确定办理入住吗？", orderId, AppConfig.ORDER_STATUS_CHECK_IN);
    }

    @Override
    public void onOutItemClick(View view, int orderId) {
        baseDialog("确定办理离开吗？", orderId, AppConfig.ORDER_STATUS_CHECK_OUT);
    }


    /**
     * Asks for confirmation, and on OK sends the given status for the order with an empty reason.
     * Accept, check-in and check-out all go through here.
     */
    private void baseDialog(String title, final int orderId, final int statusId) {

        new MaterialDialog.Builder(getActivity())
                .title(title)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        LandlordApi.updateOrder(orderId, AppContext.getInstance().getLoginUid(), statusId, "", mHandlerStatus);
                    }
                })
                .show();
    }

    /**
     * 上拉 下拉 监听
     */
    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {
        @Override
        public void onRefresh() {
            // The list is cleared before fetching, so page one replaces the old rows instead of
            // being appended to them.
            setRefresh();
            initData();
        }

        @Override
        public void onLoadMore() {
            // The next page's rows are appended by parseJson after the response arrives.
            mPagenum++;
            initData();
        }
    }

    /**
     * 网络请求Handler回调处理
     */
    private TextHttpResponseHandler mHandlerStatus = new TextHttpResponseHandler() {

        @Override
        public void onStart() {
            super.onStart();
            // The wait dialog stays up until onFinish, whichever way the request ends.
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            Result result = gson.fromJson(responseString, Result.class);
            // When the flag is false, the server's message is shown and the list is left as it is.
            // On success the list is reloaded from page one, so the changed status shows.
            if (result.getFlag()) {
                ToastUtils.showShort("成功！");
                setRefresh();
                initData();
            } else {
                ToastUtils.showShort(result.getMessage());
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络异常");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };

}
