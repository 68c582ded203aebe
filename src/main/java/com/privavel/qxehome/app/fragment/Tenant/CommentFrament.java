/*
 * Lists the user's reviews page by page, with mCommentType from the arguments choosing which set
 * is asked for. initData calls the landlord or the tenant API, chosen by the app's role, with the
 * current page. The reply handler parses each page into one shared list that the adapter shows,
 * then switches to the content, an empty state or an error. Pulling down or a review broadcast
 * clears the list and starts again from page 1, and loading more appends the next page.
 */
package com.privavel.qxehome.app.fragment.Tenant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.adapter.tenant.CommentListAdapter;
import com.privavel.qxehome.app.api.LandlordApi;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseFragment;
import com.privavel.qxehome.app.bean.tenant.CommentListBean;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.recycler.PullLoadMoreRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class CommentFrament extends BaseFragment implements CommentListAdapter.onItemClickListener {

    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    /**
     * Read from the arguments, and 0 when absent. It is sent with each request, given to the
     * adapter, and decides both the empty message and what a row tap does.
     */
    protected int mCommentType;
    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @Bind(R.id.empty_view)
    EmptyActivity emptyView;
    private CommentListAdapter mCommentListAdapter;
    private int mPagenum = 1;
    private int mRows = 20;

    /**
     * The one list behind the adapter: pages are appended to it, and only setRefresh empties it.
     */
    private List<CommentListBean.HouseModelScoreListEntity> houseModelScoreList = new ArrayList<>();


    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            // Only a first load or a retry switches to the loading state. A pull refresh or a load
            // more does not.
            if (!mPullLoadMoreRecyclerView.isRefresh() && !mPullLoadMoreRecyclerView.isLoadMore()) {
                emptyView.showLoading();
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // parseJson returns the whole accumulated list, so this branch means no rows at all,
            // not just an empty later page. The adapter is notified first so that no earlier rows
            // stay on screen.
            if (parseJson(responseString).isEmpty()) {
                mCommentListAdapter.notifyDataSetChanged();
                // Type 1 selects the already-reviewed message, and every other type the
                // not-yet-reviewed one.
                emptyView.showEmpty(getResources().getDrawable(R.mipmap.no_comment), mCommentType == 1 ? "您还没有已点评" : "您还没有未点评", "");
            } else {
                if (mCommentListAdapter != null) {
                    mCommentListAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            emptyView.showError(null, "", "网络请求失败，请检查你的网络", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retrying reuses the current page number, so a failed load more asks for the
                    // same page again.
                    initData();
                }
            });
        }

        @Override
        public void onFinish() {
            // onFinish runs after onSuccess or onFailure, so an empty or error state set there is
            // kept, and every other outcome switches to the content.
            super.onFinish();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (!emptyView.isEmpty() && !emptyView.isError()) {
                emptyView.showContent();
            }
        }
    };

    /**
     * For example, page 1 with 0 rows adds nothing and returns an empty list, so the handler shows
     * the empty state. Page 2 with 0 rows turns paging off and returns the rows already held.
     */
    private List<CommentListBean.HouseModelScoreListEntity> parseJson(String responseString) {
        Gson gson = new Gson();
        CommentListBean commentListBean = gson.fromJson(responseString, CommentListBean.class);
        // A later page that comes back empty ends paging and leaves the list as it is.
        if (commentListBean.getHouseModelScoreList().size() == 0 && mPagenum > 1) {
            ToastUtils.showShort("没有更多点评！");
            mPullLoadMoreRecyclerView.setHasMore(false);
        } else {
            houseModelScoreList.addAll(commentListBean.getHouseModelScoreList());
        }
        return houseModelScoreList;
    }

    /**
     * Registered in onCreate and removed in onDestroy, so it reacts to broadcasts between those
     * two calls.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.privavel.action.COMMENT")) {
                setRefresh();
                initData();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.privavel.action.COMMENT");
        getActivity().registerReceiver(mReceiver, filter);
        Bundle args = getArguments();
        if (args != null) {
            mCommentType = args.getInt(BUNDLE_KEY_CATALOG, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty list means nothing has loaded yet. A rebuilt view shows the rows already held
        // without sending a new request.
        if (houseModelScoreList.size() == 0) {
            initData();
        }
    }

    @Override
    public void initView(View view) {
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());
        mCommentListAdapter = new CommentListAdapter(getActivity(), mCommentType, houseModelScoreList);
        mCommentListAdapter.setOnItemClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(mCommentListAdapter);
    }

    @Override
    public void initData() {
        if (getApplication().isLandlord()) {
            LandlordApi.getCommentList(getApplication(), getApplication().getLoginUid(), mPagenum, mRows, mCommentType, mHandler);
        } else {
            TenantApi.getCommentList(getApplication(), getApplication().getLoginUid(), mPagenum, mRows, mCommentType, mHandler);
        }
    }

    @Override
    public void onItemClick(View view, int orderId) {
        // When a landlord taps a row of type 2, no detail screen opens. Every other role and type
        // combination opens it with the order id and type.
        if (!getApplication().isLandlord() || mCommentType != 2) {
            UIHelper.showCommentInfoActivity(getActivity(), orderId, mCommentType);
        }
    }

    @Override
    public void onOrderItemClick(View view, int orderId) {
        if (getApplication().isLandlord()) {
            UIHelper.showOrderInfoLandlordActivity(getActivity(), orderId);
        } else {
            UIHelper.showOrderInfoTenantActivity(getActivity(), orderId);
        }
    }

    /**
     * Shared by pull refresh and the review broadcast, and each of them calls initData right after
     * it.
     */
    private void setRefresh() {
        houseModelScoreList.clear();
        // The list shows the emptied data at once, so no row outlives its review while the
        // request is in flight.
        mCommentListAdapter.notifyDataSetChanged();
        mPagenum = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }

    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

        @Override
        public void onRefresh() {
            setRefresh();
            initData();
        }

        @Override
        public void onLoadMore() {
            // The page number rises before the request. For example, after page 1 the next load
            // asks for page 2, and its rows are appended.
            mPagenum++;
            initData();
        }
    }

}
