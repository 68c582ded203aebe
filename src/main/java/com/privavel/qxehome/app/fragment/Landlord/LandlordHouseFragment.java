/*
 * Shows one paged list of a landlord's houses, of the kind chosen by the catalog argument, and
 * opens detail or calendar screens from its rows. Each request to LandlordApi appends to
 * mHouseList, which the adapter reads directly, so the response handler only appends and then
 * notifies. Pull-to-refresh clears the list and resets to page 1, while load-more raises the page
 * number and requests again. Around each request, the empty view switches between loading, empty,
 * error and content states.
 */
package com.privavel.qxehome.app.fragment.Landlord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.adapter.landlord.LandlordHouseListAdapter;
import com.privavel.qxehome.app.api.LandlordApi;
import com.privavel.qxehome.app.base.BaseFragment;
import com.privavel.qxehome.app.bean.tandlord.HouseListBean;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.utils.log.Logger;
import com.privavel.qxehome.app.widget.recycler.PullLoadMoreRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Function: 房源
 */
public class LandlordHouseFragment extends BaseFragment implements LandlordHouseListAdapter.OnItemClickListener {

    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @Bind(R.id.empty_view)
    EmptyActivity emptyView;

    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    public static final String TAG = LandlordHouseFragment.class.getSimpleName();

    private LandlordHouseListAdapter mLandlordHouseListAdapter;

    /**
     * Catalog from the arguments. It is also the index into the tab title array when the list
     * comes back empty.
     */
    private int mHouseType = 0;
    /**
     * Page number of the next request, counting from 1. Load-more raises it and refresh resets it
     * to 1.
     */
    private int mPagenum = 1;
    /**
     * Page size sent with each request.
     */
    private int mRows = 20;

    /**
     * The adapter holds this same list. parseJson appends to it, setRefresh clears it, and the
     * click handlers index into it by position.
     */
    private List<HouseListBean.HousemodellistEntity> mHouseList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Defaults to catalog 0 when the key is missing.
            mHouseType = arguments.getInt(BUNDLE_KEY_CATALOG, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_landlord_house;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Fields must be bound before initView, which uses the list view at once.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A request for page 1 goes out only while the list is empty. If the view is recreated on
        // a kept instance that still holds rows, the new adapter shows those rows and no request
        // is sent.
        if(mHouseList.size() == 0) initData();
    }

    @Override
    public void initView(View view) {
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());
        mLandlordHouseListAdapter = new LandlordHouseListAdapter(getActivity(),mHouseType, mHouseList);
        mLandlordHouseListAdapter.setOnItemClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(mLandlordHouseListAdapter);
    }

    @Override
    public void initData() {
        // Requests the current page; the results arrive in mHandler's callbacks.
        LandlordApi.getHouseList(getApplication().getLoginUid(), mPagenum, mRows, mHouseType, mHandler);
    }

    @Override
    public void onHouseItemClick(View v, int houseId) {
        UIHelper.showHouseInfoActivity(v.getContext(),houseId,"","");
    }

    @Override
    public void onCalendarItemClick(View v, int position) {
        // The position indexes mHouseList directly, so it must match the adapter's row positions.
        UIHelper.showViewCalendarActivity(v.getContext(), mHouseList.get(position).getId(),
                R.string.title_activity_view_calendar, mHouseList.get(position).getName(), 0);
    }

    @Override
    public void onUpdataItemClick(View v, int position) {
        // Same call as the calendar click, but with the house title resource and 6 instead of 0 as
        // the last argument.
        UIHelper.showViewCalendarActivity(v.getContext(), mHouseList.get(position).getId(),
                R.string.title_activity_view_house, mHouseList.get(position).getName(), 6);
    }

    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener{
        @Override
        public void onRefresh() {
            // Clearing comes first, so the reloaded page 1 replaces the old rows instead of being
            // appended after them.
            setRefresh();
            initData();
        }

        @Override
        public void onLoadMore() {
            // The page is raised before the request. If that page comes back empty, parseJson
            // shows a toast and turns off further loading.
            mPagenum = mPagenum + 1;
            initData();
        }
    }

    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            // The full-screen loading state shows only when neither the list's refresh indicator
            // nor its load-more indicator is active.
            if (!mPullLoadMoreRecyclerView.isRefresh() && !mPullLoadMoreRecyclerView.isLoadMore()) {
                emptyView.showLoading();
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Logger.i(TAG, responseString);
            // parseJson returns the whole accumulated list, so this is empty only when no page so
            // far has held a house. Example: page 1 returns 0 houses, nothing is added and the
            // empty message shows. If page 3 returns 0, the earlier rows stay and only a toast
            // appears.
            if (parseJson(responseString).isEmpty()) {
                mLandlordHouseListAdapter.notifyDataSetChanged();
                if (emptyView != null) {
                    // The message includes the current catalog's tab title.
                    emptyView.showEmpty(null, "暂无" +getResources().getStringArray(R.array.house_viewpage_arrays)[mHouseType]+"房源", "");
                }
            } else {
                if (mLandlordHouseListAdapter != null) {
                    mLandlordHouseListAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // The retry button sends the same page number again.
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
            // Stops the refresh or load-more indicator after success and failure alike.
            if (mPullLoadMoreRecyclerView != null) {
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
            // Content replaces the loading state unless onSuccess or onFailure has just set the
            // empty or error state. This relies on onFinish running after those callbacks.
            if (emptyView != null && !emptyView.isEmpty() && !emptyView.isError()) {
                emptyView.showContent();
            }
        }
    };

    private void setRefresh() {
        mHouseList.clear();
        // The list shows the emptied data at once, so no row outlives its house while the
        // request is in flight.
        mLandlordHouseListAdapter.notifyDataSetChanged();
        mPagenum = 1;
    }

    private List<HouseListBean.HousemodellistEntity> parseJson(String json) {
        Gson gson = new Gson();
        HouseListBean houseListBean = gson.fromJson(json, HouseListBean.class);
        // A page with no houses counts as the end only past page 1. On page 1 nothing is added,
        // and the caller sees the empty list.
        if (houseListBean.getHousemodellist().size() == 0 && mPagenum > 1) {
            ToastUtils.showShort("没有更多房源了！");
            mPullLoadMoreRecyclerView.setHasMore(false);
        } else {
            mHouseList.addAll(houseListBean.getHousemodellist());
        }
        // Returns the shared list, not just the newly parsed page.
        return mHouseList;
    }
}
