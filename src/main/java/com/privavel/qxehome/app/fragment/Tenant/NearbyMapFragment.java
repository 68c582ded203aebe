/*
 * Shows a list of houses as price markers on a map, with a swipeable card pager below it, and
 * keeps the marker, the card and the house at the same list index together. onCreate reads the
 * arguments. The first onCreateView inflates and caches the root view, then initView sets up the
 * map and reverse-geocodes the first house, and initOverlay builds every marker and card. Swiping
 * the pager turns the selected marker green and the others red, then reverse-geocodes that house.
 * The geocode callback recenters the map on the result, and clicking a card opens the house on the
 * current page with the stay dates.
 */
package com.privavel.qxehome.app.fragment.Tenant;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.bean.tenant.SearchHouseBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.UIHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NearbyMapFragment extends Fragment implements View.OnClickListener, OnGetGeoCoderResultListener {

    private static final String LIST_ENTITY = "LIST_ENTITY";
    private static final String STRAT_DATE = "STRAT_DATE";
    private static final String END_DATE = "END_DATE";
    public static final String NEARBY_LAT = "NEARBY_LAT";
    public static final String NEARBY_LNG = "NEARBY_LNG";

    /**
     * Created in initView, used there and on every page change, and destroyed in onDestroy.
     */
    private GeoCoder mSearch = null;
    /**
     * User coordinates kept as strings; when either is empty, the cards leave out the distance.
     */
    private String mLng;
    private String mLat;

    private View rootView;

    @Bind(R.id.map_nearby_map)
    MapView mapNearbyMap;
    @Bind(R.id.vp_nearby_card)
    ViewPager vpNearbyCard;

    /**
     * Holds one card view per house in list order; the pager adapter serves these same view
     * objects as its pages.
     */
    private List<View> views;

    private String mEndDate;
    private String mStratDate;

    private BaiduMap mBaiduMap;
    private List<SearchHouseBean.ListEntity> mListEntity;
    private Marker mMarker;
    /**
     * Markers are added in list order, so one index picks a house, its marker and its card.
     */
    List<Marker> markers = new ArrayList<>();

    /**
     * The list is stored as a Serializable, so the cast fails at run time for a list type that
     * doesn't implement it.
     */
    public static NearbyMapFragment newInstance(List<SearchHouseBean.ListEntity> lists, String stratDate, String endDate, String lng, String lat) {
        NearbyMapFragment fragment = new NearbyMapFragment();
        Bundle args = new Bundle();
        args.putSerializable(LIST_ENTITY, (Serializable) lists);
        args.putString(STRAT_DATE, stratDate);
        args.putString(END_DATE, endDate);
        args.putString(NEARBY_LNG, lng);
        args.putString(NEARBY_LAT, lat);
        fragment.setArguments(args);
        return fragment;
    }

    public NearbyMapFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mListEntity = (List<SearchHouseBean.ListEntity>) getArguments().getSerializable(LIST_ENTITY);
            mStratDate = getArguments().getString(STRAT_DATE);
            mEndDate = getArguments().getString(END_DATE);
            mLng = getArguments().getString(NEARBY_LNG);
            mLat = getArguments().getString(NEARBY_LAT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating, binding and filling happen once per fragment instance, so the markers and
        // cards are built once and reused whenever the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_nearby_map, container, false);
            ButterKnife.bind(this, rootView);
            initView(rootView);
            initOverlay(inflater);
        }
        // The reused root view may still be attached to its old parent, and detaching it lets the
        // new container add it without a "view already has a parent" failure.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) parent.removeView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The bindings stay with the kept root view, which a recreated view shows again; they are
        // released with the fragment in onDestroy.
        super.onDestroyView();
    }

    //控件初始化
    public void initView(View view) {
        mapNearbyMap.showZoomControls(false);
        // Removes the map view's child at index 1, so this depends on the order in which the map
        // view adds its own children.
        mapNearbyMap.removeViewAt(1);
        mapNearbyMap.showScaleControl(false);
        mBaiduMap = mapNearbyMap.getMap();
        // Only the zoom level is set here; the center comes later, from the reverse geocode
        // callback.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(14));

        //对第一个房源位置进行反向地理编码，以便移动地图中心
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // With an empty list no request is sent, so the map is never recentered.
        if (mListEntity.size() != 0) {
            SearchHouseBean.ListEntity mapentity = mListEntity.get(0);
            LatLng ll = new LatLng(StringUtils.toDouble(mapentity.getLat()), StringUtils.toDouble(mapentity.getLng()));
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
        }

    }

    @Override
    public void onResume() {
        mapNearbyMap.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapNearbyMap.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mBaiduMap.setMyLocationEnabled(false);
        if (mSearch != null) {
            mSearch.destroy();
        }
        // The map view releases its map with the fragment, since the kept root view lives as long.
        mapNearbyMap.onDestroy();
        ButterKnife.unbind(this);
        mapNearbyMap = null;
        super.onDestroy();
    }

    /**
     * 在地图上显示标注覆盖物
     */
    private void initOverlay(LayoutInflater inflater) {
        views = new ArrayList<>();
        // An empty list builds no markers or cards and leaves the pager without an adapter.
        if (mListEntity.size() != 0) {
            for (int i = 0; i < mListEntity.size(); i++) {
                SearchHouseBean.ListEntity entity = mListEntity.get(i);

                View popview = inflater.inflate(R.layout.map_popview, null);
                TextView image = (TextView) popview.findViewById(R.id.image);
                // Only the first house starts green, matching page 0, which is selected after the
                // loop.
                if (i == 0) {
                    image.setBackgroundResource(R.mipmap.hotel_green);
                }
                image.setText(StringUtils.currencyCount() + entity.getPrice());
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(popview);
                LatLng ll = new LatLng(StringUtils.toDouble(entity.getLat()), StringUtils.toDouble(entity.getLng()));

                // zIndex rises with the index, so later markers draw above earlier ones unless a
                // marker is raised with setToTop.
                OverlayOptions overlayOptions = new MarkerOptions().position(ll).icon(bitmap).zIndex(i);
                mMarker = (Marker) mBaiduMap.addOverlay(overlayOptions);
                // After each add, the first marker is raised again, so it stays above the
                // higher-zIndex markers added after it.
                markers.add(mMarker);

//        设置置顶
                markers.get(0).setToTop();


                View view = inflater.inflate(R.layout.item_nearby_card, null);
                RelativeLayout rlNearbyCard = (RelativeLayout) view.findViewById(R.id.rl_nearby_card);
                // Every card shares this listener, and onClick picks the house by the pager's
                // current page.
                rlNearbyCard.setOnClickListener(this);
                ImageView cardImg = (ImageView) view.findViewById(R.id.iv_nearby_card_img);
                // The placeholder shows until the banner loads, and the SOURCE strategy caches the
                // original download on disk.
                Glide.with(NearbyMapFragment.this)
                        .load(entity.getBanner())
                        .fitCenter()
                        .placeholder(R.mipmap.favorites_nopicture_icon)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .crossFade()
                        .into(cardImg);
                TextView cardTitle = (TextView) view.findViewById(R.id.tv_nearby_card_title);
                cardTitle.setText(entity.getName());
                TextView cardInfo = (TextView) view.findViewById(R.id.tv_nearby_card_info);
                String infoStr;
                // Without user coordinates the line holds only the rental type and the review
                // count; a count of zero leaves nothing after the dash.
                if (StringUtils.isEmpty(mLat) || StringUtils.isEmpty(mLng)) {
                    infoStr = entity.getChuzuType() + " - " + (entity.getCommentCount() == 0 ? "" : entity.getCommentCount() + "个点评");
                } else {
                    LatLng userLatLng = new LatLng(StringUtils.toDouble(mLat), StringUtils.toDouble(mLng));
                    LatLng houseLatLng = new LatLng(StringUtils.toDouble(entity.getLat()), StringUtils.toDouble(entity.getLng()));
                    // DistanceUtil gives meters, and the next steps turn this into kilometers with
                    // one decimal, e.g. 2345 m → 23.45 → 23 → 2.3 km.
                    double distance = DistanceUtil.getDistance(userLatLng, houseLatLng);
                    double d = distance / 100;
                    d = Math.round(d);
                    d = d / 10;
                    infoStr = entity.getChuzuType() + " - " + (entity.getCommentCount() == 0 ? "" : entity.getCommentCount() + "个点评 -") + " 距离" + String.valueOf(d) + "公里";
                }
                cardInfo.setText(infoStr);

                views.add(view);
            }

            // Page 0 is selected first to match the green first marker.
            vpNearbyCard.setAdapter(new MyPagerAdapter());
            vpNearbyCard.setFocusable(true);
            vpNearbyCard.setCurrentItem(0);
//        改变viewPager页面时监听
            vpNearbyCard.addOnPageChangeListener(new MyOnPageChangeListener());
        }

    }

    @Override
    public void onClick(View v) {
        // The current page, not the clicked view, decides which house detail is opened.
        int position = vpNearbyCard.getCurrentItem();
        SearchHouseBean.ListEntity entity = mListEntity.get(position);
        UIHelper.showHouseInfoActivity(v.getContext(), entity.getId(), mStratDate, mEndDate);
    }
    //地址解析回调接口
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed result leaves the map where it is; on success the map moves to the
        // returned location without animation.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        }
    }

    /**
     * Keeps the marker colors and the map center in step with the visible card.
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            SearchHouseBean.ListEntity entity;
            entity = mListEntity.get(position);
            LatLng ll = new LatLng(StringUtils.toDouble(entity.getLat()), StringUtils.toDouble(entity.getLng()));
            // One pop view is reused for every marker, and each fromView call makes a new bitmap
            // from its current background and text.
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.map_popview, null);
            TextView image = (TextView) popview.findViewById(R.id.image);
//            遍历所有Marker，找到选中Marker位置，改变图标
            for (int i = 0; i < markers.size(); i++) {
                // The selected marker turns green and is raised, and every other marker is reset
                // to red, including the one selected before.
                if (i == position) {
                    image.setBackgroundResource(R.mipmap.hotel_green);
                    image.setText(StringUtils.currencyCount() + mListEntity.get(i).getPrice());
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(popview);
                    markers.get(i).setIcon(bitmap);
                    markers.get(i).setToTop();
                } else {
                    image.setBackgroundResource(R.mipmap.hotel_red);
                    image.setText(StringUtils.currencyCount() + mListEntity.get(i).getPrice());
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(popview);
                    markers.get(i).setIcon(bitmap);
                }
            }
            // Recenters on the selected house through the same reverse geocode round trip that
            // initView starts for the first house.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Each prebuilt card view is its own page key, so isViewFromObject only checks identity.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing only detaches the card; it stays in views and is added again when its page
            // returns.
            container.removeView((View) object);
        }
    }
}
