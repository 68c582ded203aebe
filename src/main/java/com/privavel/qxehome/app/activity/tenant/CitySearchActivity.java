/*
 * Hosts a house search for one city or for places near a location. init reads the search type,
 * title, dates and coordinates from the launching intent. On a fresh start only, it adds a list
 * fragment built from those values. That fragment reports results through callBack, which stores
 * the result list and dates and updates the toolbar texts. The toolbar menu switches between the
 * list and a map fragment built from the stored results, so the map cannot open until callBack has
 * delivered a non-empty list.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.tenant.SearchHouseBean;
import com.privavel.qxehome.app.fragment.Tenant.NearbyListFragment;
import com.privavel.qxehome.app.fragment.Tenant.NearbyMapFragment;
import com.privavel.qxehome.app.interf.FragmentCallBack;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.widget.fragmenttransactionextended.FragmentTransactionExtended;

import java.util.List;

public class CitySearchActivity extends BaseActivity implements FragmentCallBack {

    /**
     * Intent extra keys a caller sets when launching this screen; init reads each of them.
     */
    public static final String CITY_TITLE_CITY = "CITY_TITLE_CITY";
    public static final String CITY_START_DATE = "CITY_START_DATE";
    public static final String CITY_END_DATE = "CITY_END_DATE";
    public static final String CITY_NEARBY_LNG = "CITY_NEARBY_LNG";
    public static final String CITY_NEARBY_LAT = "CITY_NEARBY_LAT";
    public static final String TYPE_SEARCH = "TYPE_SEARCH";

    /***
     * 地图搜索
     */
    MenuItem mActionLocation;
    MenuItem mActionMap;

    /***
     * 列表搜索
     */
    private NearbyListFragment mNearbyListFragment;

    /***
     * 列表集合
     */
    private List<SearchHouseBean.ListEntity> mListEntity;

    /***
     * 时间
     */
    private String mStratDate;
    private String mEndDate;

    /***经纬度***/
    private String mLng;
    private String mLat;

    /***
     * 搜索类型
     */
    private int mTypeSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A missing TYPE_SEARCH extra gives 0. Only the value 1 changes behaviour, in callBack,
        // where the toolbar switches to a nearby-search title.
        mTypeSearch = getIntent().getIntExtra(TYPE_SEARCH, 0);
        String titleCity = getIntent().getStringExtra(CITY_TITLE_CITY);
        // The mStratDate and mEndDate fields are set only in callBack.
        String startDate = getIntent().getStringExtra(CITY_START_DATE);
        String endDate = getIntent().getStringExtra(CITY_END_DATE);
        mLng = getIntent().getStringExtra(CITY_NEARBY_LNG);
        mLat = getIntent().getStringExtra(CITY_NEARBY_LAT);
        getTvTitle().setText(titleCity);
        getToolbar().setOnMenuItemClickListener(onMenuItemClick);

        // Runs only on a fresh start. After recreation the fragment manager restores previously
        // added fragments itself, so adding the list again would put a second copy in
        // fragment_place.
        if (null == savedInstanceState) {
            /**列表初始化**/
            mNearbyListFragment = NearbyListFragment.newInstance(mTypeSearch, titleCity, startDate,
                    endDate, mLng, mLat);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.fragment_place, mNearbyListFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_city_search, menu);
        mActionLocation = menu.findItem(R.id.action_location);
        mActionMap = menu.findItem(R.id.action_map);

        return true;
    }

    @Override
    public void callBack(SearchHouseBean searchHouse, String stratDate, String endDate) {
        // The subtitle first shows the total count followed by the word for listings; for example,
        // a count of 12 gives "12个房源". For type 1, both title and subtitle are then replaced, the
        // subtitle with the current location text from AppContext.
        getTvSubtitle().setText(searchHouse.getCount() + "个房源");
        mListEntity = searchHouse.getList();
        mStratDate = stratDate;
        mEndDate = endDate;


        if (mTypeSearch == 1) {
            getTvTitle().setText("附近房源（共" + searchHouse.getCount() + "房源）");
            getTvSubtitle().setText("当前位置：" + AppContext.getInstance().mLocationResult.getText());
        }
    }

    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // When TDevice.isFastClick reports true, the click is ignored and returned as
            // unhandled.
            if (TDevice.isFastClick()) {
                return false;
            }
            switch (item.getItemId()) {
                case R.id.action_map:
                    // Pops the top back-stack entry to leave the map. It then makes the location
                    // item visible and hides the map item, reversing the swap done when the map
                    // opens.
                    getFragmentManager().popBackStack();
                    mActionLocation.setVisible(true);
                    mActionMap.setVisible(false);
                    break;
                case R.id.action_location:
                    //切换列表地图
                    if (mListEntity == null || mListEntity.isEmpty()) {
                        return true;
                    }
                    Fragment nearbyMapFragment = NearbyMapFragment.newInstance(mListEntity, mStratDate,
                            mEndDate, mLng, mLat);
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();

                    FragmentTransactionExtended fragmentTransactionExtended =
                            new FragmentTransactionExtended(CitySearchActivity.this, fragmentTransaction,
                                    mNearbyListFragment, nearbyMapFragment, R.id.fragment_place);
                    // Transition id 6 is passed as is to FragmentTransactionExtended, which was
                    // given both fragments and the fragment_place container.
                    fragmentTransactionExtended.addTransition(6);
                    fragmentTransactionExtended.commit();
                    mActionMap.setVisible(true);
                    mActionLocation.setVisible(false);
                    break;
            }
            return true;
        }
    };
}
