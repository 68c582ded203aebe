/*
 * Shows a paged list of houses for a date range, found either around a longitude/latitude pair or
 * in a named city, for the activity that hosts it. Every list reply goes through mHandler, which
 * appends rows to mListEntity, the list the adapter reads, and passes the latest page back through
 * the fragment callback. Choosing dates or filters in another screen returns through
 * onActivityResult, which resets paging and starts a plain or a filtered query. mRequestCode
 * remembers which kind is current so that load-more and retry repeat it. Like actions, whether
 * from a tap, a long press or a broadcast, update the card held in mCardViewHolder.
 */
package com.privavel.qxehome.app.fragment.Tenant;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.activity.tenant.CitySearchActivity;
import com.privavel.qxehome.app.activity.tenant.SearchNearbyActivity;
import com.privavel.qxehome.app.activity.tenant.SelectCalendarActivity;
import com.privavel.qxehome.app.activity.tenant.SelectMoreActivity;
import com.privavel.qxehome.app.adapter.tenant.CitySearchAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.bean.tenant.CollectionBean;
import com.privavel.qxehome.app.bean.tenant.SearchHouseBean;
import com.privavel.qxehome.app.interf.FragmentCallBack;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.utils.log.Logger;
import com.privavel.qxehome.app.widget.recycler.LoadMoreRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 附近房屋列表页面
 */
public class NearbyListFragment extends Fragment implements View.OnClickListener, CitySearchAdapter.onItemClickListener, CitySearchAdapter.onLongItemClickListener {

    public static final String CITY_TITLE_CITY = "CITY_TITLE_CITY";
    public static final String CITY_START_DATE = "CITY_START_DATE";
    public static final String CITY_END_DATE = "CITY_END_DATE";
    public static final String CITY_NEARBY_LNG = "CITY_NEARBY_LNG";
    public static final String CITY_NEARBY_LAT = "CITY_NEARBY_LAT";
    private static final String TYPE_SEARCH = "TYPE_SEARCH";
    @Bind(R.id.city_search_rv)
    LoadMoreRecyclerView mCitySearchRv;
    @Bind(R.id.tv_check_date)
    TextView tvCheckDate;
    @Bind(R.id.tv_leave_date)
    TextView tvLeaveDate;
    @Bind(R.id.empty_view)
    EmptyActivity emptyView;
    @Bind(R.id.lv_choice_date)
    View lvChoiceDate;

    private FragmentCallBack fragmentCallBack;
    private CitySearchAdapter mCitySearchAdapter;
    private CitySearchAdapter.CardViewHolder mCardViewHolder;
    private SearchHouseBean mSearchHouse;
    private List<SearchHouseBean.ListEntity> mListEntity = new ArrayList<>();
    /**
     * Page of the latest request. parseJson treats an empty reply as the end of the list only when
     * this is above 1.
     */
    private int mPagenum = 1; // 初始化page
    private String mTitleCity;
    private String mStratDate;
    private String mEndDate;
    private String mLat;
    private String mLng;
    /**
     * Compared with SearchNearbyActivity.TYPE_SEARCH_NEARBY to choose between a search by
     * coordinates and a search by city title.
     */
    private int mTypeSearch;
    /**
     * DATE means the plain search is current and MORE means the filtered one. It starts as DATE,
     * so the first load and its load-more pages are plain. It changes only when another screen
     * returns with RESULT_OK.
     */
    private int mRequestCode = DATE;
    private static final int DATE = 1;
    private static final int MORE = 2;

    //保存更多条件
    private int personsAmount;
    /**
     * These filters come from the last MORE result and are kept so that load-more and retry send
     * them again.
     */
    private String chuzuType;
    private String roomCount;
    private int startPrice;
    private int endPrice;
    private String buildType;
    private String servs;

    /**
     * One handler serves every list request, whether plain or filtered, first page or later page,
     * so it reads the shared fields as they stand when each reply arrives.
     */
    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            // The full-screen loading view is only for a fresh load. Pull-to-refresh and load-more
            // show their own indicators. A view that is gone shows nothing.
            if (emptyView == null) return;
            if (!mCitySearchRv.isRefresh() && !mCitySearchRv.isLoadMore()) {
                emptyView.showLoading();
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // parseJson returns the accumulated list, so the no-result view appears only when no
            // page has produced any rows, not when a later page comes back empty. A reply that
            // comes after the view is gone keeps its rows for the next view.
            if (parseJson(responseString).isEmpty() && emptyView != null) {
                if (mCitySearchAdapter != null) {
                    mCitySearchAdapter.notifyDataSetChanged();
                    // The activity receives only the latest parsed page, not the accumulated list.
                    // The callback was set in onAttach.
                    fragmentCallBack.callBack(mSearchHouse, mStratDate, mEndDate);
                }
                // The button on the no-result view opens the filter screen through
                // searchClickListener.
                emptyView.showError(getResources().getDrawable(R.mipmap.no_result)
                        , "暂时没有搜索到结果", "删除或替换筛选条件，您一定可以找到适合你的房间", "更改筛选条件", searchClickListener);
            } else {
                if (mCitySearchAdapter != null) {
                    mCitySearchAdapter.notifyDataSetChanged();
                    fragmentCallBack.callBack(mSearchHouse, mStratDate, mEndDate);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            if (emptyView == null) return;
            emptyView.showError(null, "", "网络请求失败，请检查你的网络", "重新加载", errorClickListener);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (emptyView == null) return;
            // onFinish follows both success and failure, so the pull and load-more indicators end
            // either way.
            mCitySearchRv.setPullLoadMoreCompleted();
            // After a failure, or after an empty first result, the error view stays on screen.
            // Otherwise the list replaces the loading view.
            if (!(emptyView.isEmpty() || emptyView.isError())) {
                emptyView.showContent();
            }
        }
    };

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchCondition();
        }
    };

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retries the current page number of the current query, with its filters when they
            // made it. After a failed load-more, the same page is requested again.
            if (mRequestCode == MORE) {
                moreData(mStratDate, mEndDate, personsAmount, chuzuType, roomCount, startPrice, endPrice, buildType, servs, mPagenum);
            } else {
                initData(mStratDate, mEndDate, mPagenum);
            }
        }
    };

    /**
     * Handles the reply to a collect request. A flag of 1 marks the saved card as liked. Any other
     * flag, or a failed request, shows a short message and leaves the card unchanged.
     */
    private TextHttpResponseHandler mHandlerLick = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Logger.i("responseString", responseString);
            Gson gson = new Gson();
            CollectionBean result = gson.fromJson(responseString, CollectionBean.class);
            if (result.getFlag1() == 1) {
                // mCardViewHolder and isAnimated are read as they stand when the reply arrives,
                // not as they stood when the request was sent.
                mCitySearchAdapter.likeItem(mCardViewHolder, isAnimated);
            } else {
                ToastUtils.showShort("收藏失败");
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络异常");
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };
    /**
     * True when the like came from a tap and false when it came from a long press. A broadcast
     * sets it from its like extra. likeItem uses it to choose whether to animate the mark.
     */
    private boolean isAnimated;

    /**
     * Packs the search into the fragment's arguments, which onCreate reads back. lng and lat are
     * used only for a nearby search, and titleCity only for a city search.
     */
    public static NearbyListFragment newInstance(int typeSearch, String titleCity, String stratDate, String endDate, String lng, String lat) {
        NearbyListFragment fragment = new NearbyListFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_SEARCH, typeSearch);
        args.putString(CITY_TITLE_CITY, titleCity);
        args.putString(CITY_START_DATE, stratDate);
        args.putString(CITY_END_DATE, endDate);
        args.putString(CITY_NEARBY_LNG, lng);
        args.putString(CITY_NEARBY_LAT, lat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a CitySearchActivity, because any other activity makes this cast throw
        // ClassCastException.
        fragmentCallBack = (CitySearchActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: null strings and a search type of 0.
        if (getArguments() != null) {
            mTypeSearch = getArguments().getInt(TYPE_SEARCH);
            mTitleCity = getArguments().getString(CITY_TITLE_CITY);
            mStratDate = getArguments().getString(CITY_START_DATE);
            mEndDate = getArguments().getString(CITY_END_DATE);
            mLng = getArguments().getString(CITY_NEARBY_LNG);
            mLat = getArguments().getString(CITY_NEARBY_LAT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_list, container, false);
        // Binding has to come before initView, because initView writes to the bound text views and
        // the list.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fetch runs only when the list is empty. A view rebuilt for a fragment that already
        // holds rows shows those rows again instead of requesting page 1.
        if (mListEntity.size() == 0) initData(mStratDate, mEndDate, mPagenum);

        IntentFilter filter = new IntentFilter("com.privavel.action.HOUSE_LIKE");
        // The receiver is registered here and unregistered in onDestroyView, so like broadcasts
        // are handled only while the view exists.
        getActivity().registerReceiver(broadcastReceiver, filter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.privavel.action.HOUSE_LIKE")) {
                // A broadcast without the like extra counts as an unlike. It updates whichever
                // card was tapped last.
                isAnimated = intent.getBooleanExtra("like", false);
                mCitySearchAdapter.likeItem(mCardViewHolder, isAnimated);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return changes nothing, so the current query, its page and its rows all
        // stay.
        if (resultCode == Activity.RESULT_OK) {
            // Records whether the next load-more and retry send the plain query or the filtered
            // one.
            mRequestCode = requestCode;
            // A new query starts again from page 1 with an emptied list, so the results replace
            // the old ones instead of being appended to them. The list is told at once, so it
            // lays out no row whose house is gone while the request is in flight.
            mPagenum = 1; // 初始化page
            switch (requestCode) {
                case DATE:
                    mStratDate = data.getStringExtra("START_DATE");
                    mEndDate = data.getStringExtra("END_DATE");
                    tvCheckDate.setText(mStratDate);
                    tvLeaveDate.setText(mEndDate);
                    mListEntity.clear();
                    mCitySearchAdapter.notifyDataSetChanged();
                    // An earlier empty page may have switched load-more off, and the new query
                    // turns it back on. The MORE case gets the same effect inside moreData.
                    mCitySearchRv.setHasMore(true);
                    initData(mStratDate, mEndDate, mPagenum);
                    break;
                case MORE:
                    mStratDate = data.getStringExtra("START_DATE");
                    mEndDate = data.getStringExtra("END_DATE");
                    tvCheckDate.setText(mStratDate);
                    tvLeaveDate.setText(mEndDate);
                    // A missing integer extra becomes 0 and a missing string extra becomes null,
                    // and both values are sent as they are.
                    personsAmount = data.getIntExtra("PERSONS_AMOUNT", 0);
                    chuzuType = data.getStringExtra("CHUZU_TYPE");
                    roomCount = data.getStringExtra("ROOM_COUNT");
                    startPrice = data.getIntExtra("PRICE_MIN", 0);
                    endPrice = data.getIntExtra("PRICE_MAX", 0);
                    buildType = data.getStringExtra("BUILD_TYPE");
                    servs = data.getStringExtra("PARAMETER_SERVS");
                    mListEntity.clear();
                    mCitySearchAdapter.notifyDataSetChanged();
                    moreData(mStratDate, mEndDate, personsAmount, chuzuType, roomCount, startPrice, endPrice, buildType, servs, mPagenum);
                    break;
            }
        }
    }

    private int mFlexibleSpaceOffset;

    public void initView(View view) {
        // The header height in pixels is used twice: as the height of the blank first row, and as
        // the distance hideHeader slides the date bar up. The shown bar therefore covers exactly
        // that row.
        mFlexibleSpaceOffset = getResources().getDimensionPixelSize(R.dimen.header_height);
        tvCheckDate.setText(mStratDate);
        tvLeaveDate.setText(mEndDate);
        mCitySearchRv.setLinearLayout();
        // A blank row as tall as the date bar, added as the adapter's header, so the first card
        // starts below the bar and not beneath it.
        View paddingView = new View(view.getContext());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, mFlexibleSpaceOffset);
        paddingView.setLayoutParams(params);

        mCitySearchAdapter = new CitySearchAdapter(view.getContext(), mListEntity, mTypeSearch, mLng, mLat);
        mCitySearchAdapter.setOnItemClickListener(this);
        mCitySearchAdapter.setOnLongItemClickListener(this);
        mCitySearchAdapter.addHeaderView(paddingView);
        mCitySearchRv.setAdapter(mCitySearchAdapter);

        mCitySearchRv.setOnPullLoadMoreListener(new LoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request is sent. If that request fails, the
                // retry resends the same page. For example, after pages 1 and 2 a load-more asks
                // for page 3, and a retry after a failure asks for 3 again.
                mPagenum += 1; //上拉加载，页码加1
                if (mRequestCode == DATE) {
                    initData(mStratDate, mEndDate, mPagenum);
                } else if (mRequestCode == MORE) {
                    moreData(mStratDate, mEndDate, personsAmount, chuzuType, roomCount, startPrice, endPrice, buildType, servs, mPagenum);
                }
            }
        });
        mCitySearchRv.setOnPullHeaderListener(new LoadMoreRecyclerView.PullHeaderListener() {
            @Override
            public void onHeader(boolean show) {
                if (show) {
                    showHeader();
                } else {
                    hideHeader();
                }
            }
        });
    }

    public void initData(String startDate, String endDate, int pagenum) {
        // The nearby search sends the coordinates. The city search sends only the first two
        // characters of mTitleCity, so the title must have at least two characters or substring
        // throws.
        if (mTypeSearch == SearchNearbyActivity.TYPE_SEARCH_NEARBY) {
            TenantApi.getSearchRealList(getActivity(), mLng, mLat, startDate, endDate, pagenum, mHandler);
        } else {
            TenantApi.getSearchRealList(getActivity(), mTitleCity.substring(0, 2), startDate, endDate, pagenum, mHandler);
        }
    }

    private void moreData(String startDate, String endDate, int personsAmount, String chuzuType, String roomCount, int startPrice, int endPrice, String buildType, String servs, int pagenum) {
        // The filtered search turns load-more back on with every call, later pages included. The
        // plain search does so only when the dates change.
        mCitySearchRv.setHasMore(true);
        if (mTypeSearch == SearchNearbyActivity.TYPE_SEARCH_NEARBY) {
            TenantApi.getSearchRealList(getActivity(), mLng, mLat, startDate, endDate, personsAmount, chuzuType, roomCount, startPrice, endPrice, buildType, servs, pagenum, mHandler);

        } else {
            TenantApi.getSearchRealList(getActivity(), mTitleCity.substring(0, 2), startDate, endDate, personsAmount, chuzuType, roomCount, startPrice, endPrice, buildType, servs, pagenum, mHandler);

        }
    }

    /**
     * 解析服务端返回结果
     */
    private List<SearchHouseBean.ListEntity> parseJson(String responseString) {
        Gson gson = new Gson();
        // mSearchHouse keeps only the latest page, and that is what the activity receives.
        mSearchHouse = gson.fromJson(responseString, SearchHouseBean.class);
        // An empty page after page 1 ends paging: load-more is switched off and nothing is added.
        // For example, with pages 1 and 2 of 10 rows each and an empty page 3, a message is shown
        // and the list stays at 20. An empty page 1 adds nothing and leaves load-more on, and the
        // caller shows the no-result view.
        if (mSearchHouse.getList().size() == 0 && mPagenum > 1) {
            ToastUtils.showShort("没有更多房源！");
            if (mCitySearchRv != null) mCitySearchRv.setHasMore(false);
        } else {
            mListEntity.addAll(mSearchHouse.getList());
        }
        return mListEntity;
    }

    @OnClick({R.id.lv_choice_date, R.id.btn_search_condition})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_choice_date:
                Intent intent = new Intent(v.getContext(), SelectCalendarActivity.class);
                intent.putExtra("START_DATE", mStratDate);
                intent.putExtra("END_DATE", mEndDate);
                intent.putExtra("CALENDER_TYPE", 0);
                // The chosen dates come back in onActivityResult under DATE.
                startActivityForResult(intent, DATE);
                break;
            case R.id.btn_search_condition:
                searchCondition();
                break;
        }
    }

    private void searchCondition() {
        //跳转到筛选页
        Intent intent = new Intent(getActivity(), SelectMoreActivity.class);
        intent.putExtra("START_DATE", mStratDate);
        intent.putExtra("END_DATE", mEndDate);
        startActivityForResult(intent, MORE);
        // Replaces the activity's open transition with a slide from the bottom.
        getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public void onItemClick(View view, CitySearchAdapter.CardViewHolder holder) {
        mCardViewHolder = holder;
        // 跳转房源详情页
        UIHelper.showHouseInfoActivity(view.getContext(), mListEntity.get(holder.getPosition() - 1).getId(), mStratDate, mEndDate);
    }

    @Override
    public void onLikeItemClick(View view, CitySearchAdapter.CardViewHolder holder) {
        if (AppContext.getInstance().isLogin()) {
            mCardViewHolder = holder;
            // A tap marks the card with animation once the server confirms the collect. A user who
            // is not logged in is sent to log in instead.
            isAnimated = true;
            TenantApi.setCollectionRoom(AppContext.getInstance().getLoginUid(), mListEntity.get(holder.getPosition() - 1).getId(), mHandlerLick);
        } else {
            UIHelper.showLoginActivity(getActivity(), 0);
        }
    }

    @Override
    public void onLikeLongItemClick(View view, CitySearchAdapter.CardViewHolder holder) {
        if (AppContext.getInstance().isLogin()) {
            mCardViewHolder = holder;
            isAnimated = false;
            // 判断position是否包含
            if (!mCitySearchAdapter.likedPositions.contains(holder.getPosition())) {
                TenantApi.setCollectionRoom(AppContext.getInstance().getLoginUid(), mListEntity.get(holder.getPosition() - 1).getId(), mHandlerLick);
            }
        } else {
            ToastUtils.showShort("您需要登录才能收藏");
            UIHelper.showLoginActivity(getActivity(), 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The dates are saved when at least one of them is set.
        if (!StringUtils.isEmpty(mStratDate) || !StringUtils.isEmpty(mEndDate)) {
            outState.putString(CITY_START_DATE, mStratDate);
            outState.putString(CITY_END_DATE, mEndDate);
        }

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // A date that is missing or null shows the placeholder text instead.
            tvCheckDate.setText(savedInstanceState.getString(CITY_START_DATE, "选择时间"));
            tvLeaveDate.setText(savedInstanceState.getString(CITY_END_DATE, "选择时间"));
        }
    }

    /**
     * Starts true: the date bar is on screen until the list first hides it.
     */
    private boolean mHeaderIsShown = true;

    /**
     * The bar moves only on a real change of state, so repeated scroll callbacks do not restart
     * the 200 ms slide. Any slide still running is cancelled first, so the bar starts from where
     * it is.
     */
    private void showHeader() {
        if (!mHeaderIsShown) {
            ViewPropertyAnimator.animate(lvChoiceDate).cancel();
            ViewPropertyAnimator.animate(lvChoiceDate).translationY(0).setDuration(200).start();
            mHeaderIsShown = true;
        }
    }

    private void hideHeader() {
        if (mHeaderIsShown) {
            ViewPropertyAnimator.animate(lvChoiceDate).cancel();
            // Slides the bar up by one header height, which moves it off the top by its own size.
            ViewPropertyAnimator.animate(lvChoiceDate).translationY(-mFlexibleSpaceOffset).setDuration(200).start();
            mHeaderIsShown = false;
        }
    }
}
