/*
 * Shows the tenant discovery list: a RecyclerView of city-count rows followed by model rows,
 * loaded through TenantApi. One shared callback moves the empty view through its loading, error
 * and content states. onCreateView binds the views and runs initView, which sets up layout,
 * scrolling and an adapter over lists that are still null. onViewCreated then starts the request,
 * and onResponse installs an adapter built from the returned lists. Scrolling collapses or
 * restores the search view depending on the top row, and item clicks open a city search or a
 * house-info screen for a one-day range.
 */
package com.privavel.qxehome.app.fragment.Tenant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privavel.qxehome.app.AppException;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.adapter.tenant.FindAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.api.okhttp.callback.FindCallback;
import com.privavel.qxehome.app.base.BaseFragment;
import com.privavel.qxehome.app.bean.tenant.FindListBean;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.ViewUpSearch;
import com.privavel.qxehome.app.widget.recycler.divider.HorizontalDividerItemDecoration;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * @description: 租客发现界面
 */
public class FindFragment extends BaseFragment implements FindAdapter.onFindItemClickListener {

    @Bind(R.id.find_rv)
    RecyclerView rv_find;

    @Bind(R.id.empty_view)
    EmptyActivity emptyView;

    @Bind(R.id.search_vus)
    ViewUpSearch searchVus;

    /**
     * Both lists stay null until the first response arrives. onItemClick treats them as one
     * sequence, with cities first.
     */
    private List<FindListBean.CityCountListEntity> mCityCountListEntity;
    private List<FindListBean.ModelListEntity> mModelListEntity;

    private FindAdapter mFindAdapter;

    /**
     * Remembers the search view's last state, so updateShow runs only when that state actually
     * flips.
     */
    private boolean isExpand;


    /**
     * This one instance serves every request, including retries started from the error view.
     */
    private FindCallback callback = new FindCallback() {
        @Override
        public void onBefore(Request request) {
            super.onBefore(request);
            emptyView.showLoading();
        }

        @Override
        public void onError(Request request, Exception e) {
            AppException.makeToast(getActivity(), e);
            // The retry action reruns initData with this same callback, so onBefore shows the
            // loading state again.
            emptyView.showError(null, "",
                    "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc",
                    "\u91cd\u65b0\u52a0\u8f7d",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
        }

        @Override
        public void onResponse(FindListBean response) {

            mCityCountListEntity = response.getCityCountList();
            mModelListEntity = response.getModelList();

            // The adapter from initView was built before any data existed, so a new one over the
            // returned lists replaces it.
            mFindAdapter = new FindAdapter(getActivity(), mCityCountListEntity, mModelListEntity);
            mFindAdapter.setOnFindItemClickListener(FindFragment.this);
            rv_find.setAdapter(mFindAdapter);

        }

        @Override
        public void onAfter() {
            super.onAfter();
            // Content is shown only if no empty or error state was set during the request, so
            // after onError the error view stays visible.
            if (!emptyView.isEmpty() && !emptyView.isError()) {
                emptyView.showContent();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initView, which uses rv_find and searchVus.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so emptyView is already bound when the callback shows the
        // loading state.
        initData();
    }

    @Override
    public void initView(View view) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext()) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Lays out 300 extra pixels beyond the visible area, so rows just off screen are
                // prepared before they scroll in.
                return 300;
            }
        };
        isExpand = true;
        rv_find.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This returns 0 only while the top row is fully on screen. Any other value,
                // including -1 when no row is fully visible, collapses the search view once.
                int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstPosition != 0 && isExpand) {
                    searchVus.updateShow(false);
                    isExpand = false;

                }
                if (firstPosition == 0 && !isExpand) {
                    searchVus.updateShow(true);
                    isExpand = true;
                }
            }
        });
        rv_find.setLayoutManager(linearLayoutManager);
        rv_find.setHasFixedSize(true);
        rv_find.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_find.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .showLastDivider().build());

        // The lists are still null at this point, so this adapter has no data until onResponse
        // replaces it.
        mFindAdapter = new FindAdapter(getActivity(), mCityCountListEntity, mModelListEntity);
        mFindAdapter.setOnFindItemClickListener(this);
        rv_find.setAdapter(mFindAdapter);
    }

    @Override
    public void initData() {
        TenantApi.getFindList(getApplication(), callback);
    }

    @OnClick(R.id.search_vus)
    public void onClickSearch() {
        UIHelper.showSearchNearbyActivity(getActivity());
    }

    @Override
    public void onItemClick(View v, int position) {
        // Clicks assume onResponse has filled both lists. Positions below cityCount are cities,
        // and later positions index the model list. For example, with 3 cities, position 4 opens
        // model index 1.
        int cityCount = mCityCountListEntity.size();
        String startDate = TimeUtils.getTime(System.currentTimeMillis());
        // 86400000 ms = 24 × 60 × 60 × 1000, so endDate falls exactly 24 hours after startDate.
        String endDate = TimeUtils.getTime(System.currentTimeMillis() + 86400000); //默认一天时间
        if (position < cityCount) {
            UIHelper.showCitySearchActivity(getActivity(),
                    mCityCountListEntity.get(position).getCityName(),
                    startDate, endDate);
        } else {
            UIHelper.showHouseInfoActivity(getActivity(),
                    mModelListEntity.get(position - cityCount).getId(),
                    startDate, endDate);
        }
    }
}
