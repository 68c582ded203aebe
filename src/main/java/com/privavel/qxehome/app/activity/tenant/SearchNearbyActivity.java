/*
 * Offers a search around the current location or in one of three preset cities. Each choice opens
 * the city search screen for a one-day stay starting now. The location client is shared through
 * AppContext. initView configures and starts it and hands the address TextView to AppContext so
 * location results can be shown there. onStop and onRestart stop and restart the client with the
 * activity, and onDestroy withdraws the TextView.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.UIHelper;

/**
 * 搜索附近
 */
public class SearchNearbyActivity extends BaseActivity {


    @Bind(R.id.iv_location_address)
    TextView ivLocationAddress;
    @Bind(R.id.btn_beijing_search)
    Button btnBeijingSearch;
    @Bind(R.id.btn_sanya_search)
    Button btnSanyaSearch;
    @Bind(R.id.btn_lijiang_search)
    Button btnLijiangSearch;


    public static final int TYPE_SEARCH_NEARBY = 1;
    private LocationClient mLocationClient;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_nearby;
    }

    @Override
    public void initView() {
        // The client is owned by AppContext, not by this activity, so it is stopped here but never
        // released.
        mLocationClient = AppContext.getInstance().mLocationClient;

        getTvTitle().setText(R.string.title_search);

        initLocation();
        ivLocationAddress.setText("定位中...");
    }

    @OnClick({R.id.rl_search_nearby,R.id.btn_beijing_search,R.id.btn_sanya_search,R.id.btn_lijiang_search})
    @Override
    public void onClick(View v) {
        //开始日期
        String mStartTime = TimeUtils.getTime(System.currentTimeMillis());
        //结束日期（一天后）
        String mEndTime = TimeUtils.getTime(System.currentTimeMillis() + 86400000L);
        // The end date is the current time plus 86400000 ms (24 × 60 × 60 × 1000), exactly one day
        // after the start.
        switch (v.getId()) {
            case R.id.rl_search_nearby:
                // Only a network or GPS fix counts as a usable position. With any other location
                // type the tap does nothing and shows no message.
                if (AppContext.getInstance().getLocType() == BDLocation.TypeNetWorkLocation
                        || AppContext.getInstance().getLocType() == BDLocation.TypeGpsLocation) {
                    UIHelper.showCitySearchActivity(v.getContext(), TYPE_SEARCH_NEARBY, AppContext.getInstance().getCity(),
                            AppContext.getInstance().getLongtitude(), AppContext.getInstance().getLatitude(), mStartTime, mEndTime);
                }
                break;
            case R.id.btn_beijing_search:
                // The city name sent is the button's label text, so changing the label changes the
                // city that is searched.
                UIHelper.showCitySearchActivity(v.getContext(), btnBeijingSearch.getText().toString(), mStartTime, mEndTime);
                break;
            case R.id.btn_sanya_search:
                UIHelper.showCitySearchActivity(v.getContext(), btnSanyaSearch.getText().toString(), mStartTime, mEndTime);
                break;
            case R.id.btn_lijiang_search:
                UIHelper.showCitySearchActivity(v.getContext(), btnLijiangSearch.getText().toString(), mStartTime, mEndTime);
                break;
            default:
                break;
        }
    }


    private void initLocation() {
        // 定位
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        //设置发起连续定位请求的间隔
        option.setScanSpan(5000);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        //设置是否使用gps
        option.setOpenGps(true);
        //设置是否当gps有效时输出GPS结果
        option.setLocationNotify(true);
        //设置在stop的时候不杀死定位服务进程
        option.setIgnoreKillProcess(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        // Calling requestLocation right after start asks for a fix now instead of waiting for the
        // first 5000 ms scan interval.
        mLocationClient.requestLocation();
        AppContext.getInstance().mLocationResult = ivLocationAddress;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mLocationClient.start();
    }

    @Override
    protected void onStop() {
        // The client is stopped before the superclass call, which pauses location updates while
        // the screen is hidden; onRestart starts it again.
        mLocationClient.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only when it still points at this view, so a newer
        // SearchNearbyActivity that replaced it keeps its own.
        if (AppContext.getInstance().mLocationResult == ivLocationAddress) {
            AppContext.getInstance().mLocationResult = null;
        }
        super.onDestroy();
    }
}
