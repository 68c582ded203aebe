/*
 * Shows the logged-in user's saved houses as a paged list with pull to refresh and load more.
 * collectionList is shared with the adapter. Each successful page response is appended to it, a
 * refresh clears it and resets the page number, and load more advances the page before requesting
 * again. Tapping a row opens that house for a one-night stay starting today. Tapping its like
 * control sends a request for that house, and a reply with flag1 equal to 1 removes the row.
 * emptyView shows the loading, empty, error and content states around each list request.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;

import butterknife.Bind;

import com.google.gson.Gson;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.adapter.tenant.CollectionAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.tenant.CollectionListBean;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.recycler.PullLoadMoreRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionActivity extends BaseActivity implements CollectionAdapter.onItemClickListener {

    /***
     * 上下拉刷新
     */
    @Bind(R.id.pullLoadMoreRecyclerView) PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    /***
     * 空布局
     */
    @Bind(R.id.empty_view) EmptyActivity emptyView;

    /***
     * 数据结合
     */
    private List<CollectionListBean.UserCollectionListEntity> collectionList =
            new ArrayList<>();
    private CollectionAdapter mCollectionAdapter;

    /**
     * One-based page counter sent with each list request. setRefresh resets it to 1, and each load
     * more raises it by one.
     */
    private int mPagenum = 1;
    private int mRows = 10;

    /**
     * Row whose like control was tapped last. mHandlerLick reads it to know which row to remove
     * when the reply arrives.
     */
    private int postion;

    /**
     * Holds only the toolbar id and is passed to every emptyView state call.
     */
    private List<Integer> skipIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        getTvTitle().setText(R.string.title_activity_collection);
        skipIds.add(R.id.toolbar);

        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(
                new PullLoadMoreListener());

        mCollectionAdapter = new CollectionAdapter(this, collectionList);
        mCollectionAdapter.setOnItemClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(mCollectionAdapter);
    }

    @Override
    public void initData() {
        TenantApi.getCollectionList(AppContext.getInstance().getLoginUid(), mPagenum, mRows, mHandler);
    }

    @Override
    public void onItemClick(View view, int postion) {
        String startDate = TimeUtils.getTime(System.currentTimeMillis());
        // 1000 * 60 * 60 * 24 is 86,400,000 ms, or one day, which still fits in an int before
        // being added to the long time. The house page therefore opens with today as the start
        // date and tomorrow as the end date.
        String endDate = TimeUtils.getTime(System.currentTimeMillis() + 1000 * 60 * 60 * 24);
        UIHelper.showHouseInfoActivity(view.getContext(),
                collectionList.get(postion).getHouseModelId(), startDate, endDate);
    }


    @Override
    public void onLikeItemClick(View view, int postion) {
        this.postion = postion;
        TenantApi.setCollectionRoom(AppContext.getInstance().getLoginUid(), collectionList.get(postion).getHouseModelId(), mHandlerLick);
    }

    /**
     * 分析数据
     *
     * @param responseString
     * @return 收藏列表
     */
    private List<CollectionListBean.UserCollectionListEntity> parseJson(String responseString) {
        Gson gson = new Gson();
        CollectionListBean collectionListBean = gson.fromJson(responseString, CollectionListBean.class);
        // Appends to the shared list and returns that same list, so callers see every page loaded
        // so far, not just this response.
        collectionList.addAll(collectionListBean.getUserCollectionList());
        return collectionList;
    }

    private void setRefresh() {
        collectionList.clear();
        mCollectionAdapter.notifyDataSetChanged();
        mPagenum = 1;
    }

    /***
     * 网络请求
     */
    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

        @Override
        public void onStart() {
            super.onStart();
            if (!mPullLoadMoreRecyclerView.isRefresh() &&
                    !mPullLoadMoreRecyclerView.isLoadMore()) {
                emptyView.showLoading(skipIds);
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            List<CollectionListBean.UserCollectionListEntity> collectionListEntities = parseJson
                    (responseString);
            // Empty here means nothing is loaded at all. A load-more page with no entries after
            // earlier pages leaves the list non-empty, so no empty state is shown.
            if (collectionListEntities.isEmpty()) {
                mCollectionAdapter.notifyDataSetChanged();
                emptyView.showEmpty(null, "您还没有收藏房间", "", skipIds);
            } else if (null != mCollectionAdapter) {
                mCollectionAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString,
                              Throwable throwable) {
            // The retry calls initData with the current mPagenum. After a failed load more, the
            // already advanced page is requested again.
            emptyView.showError(null, "", "网络请求失败，请检查你的网络", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            }, skipIds);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            // Content is shown unless onSuccess or onFailure has just switched to the empty or
            // error state, which must stay visible.
            if (!emptyView.isEmpty() && !emptyView.isError()) {
                emptyView.showContent();
            }
        }
    };


    /***
     * 网络请求
     */
    private TextHttpResponseHandler mHandlerLick = new TextHttpResponseHandler() {

        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                // Any flag1 value other than 1 counts as failure. A missing flag1, or a body that
                // is not JSON, throws JSONException, which is only printed and leaves the list
                // unchanged.
                if (1 == jsonObject.getInt("flag1")) {
                    mCollectionAdapter.removeData(postion);
                } else {
                    ToastUtils.showShort("取消失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString,
                              Throwable throwable) {
            ToastUtils.showShort("网络异常");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };


    class PullLoadMoreListener
            implements PullLoadMoreRecyclerView.PullLoadMoreListener {

        @Override
        public void onRefresh() {
            // Clears the rows and resets the page counter first, so the reload starts again at
            // page 1 with no stale rows.
            setRefresh();
            initData();
        }

        @Override
        public void onLoadMore() {
            // Raised before the request so that initData fetches the next page; parseJson then
            // appends that page to the list.
            mPagenum += 1;
            initData();
        }
    }
}
