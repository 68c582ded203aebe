/*
 * Shows one marker at the house's coordinates on a Baidu map and centers the camera on it. The
 * coordinates and the title text come from string extras in the launching intent. The map view's
 * resume, pause and destroy calls are forwarded from the activity's own lifecycle methods.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.utils.StringUtils;

/**
 * 房源位置地图：在房源坐标处标一个点
 */
public class HouseMapActivity extends BaseActivity {

    private MapView mMapView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_map;
    }

    @Override
    public void initView() {
        getTvTitle().setText(getIntent().getStringExtra("HOUSE_MAP_CITY"));
        mMapView = (MapView) findViewById(R.id.map_house);
    }

    @Override
    public void initData() {
        LatLng ll = new LatLng(StringUtils.toDouble(getIntent().getStringExtra("HOUSE_MAP_LAT")),
                StringUtils.toDouble(getIntent().getStringExtra("HOUSE_MAP_LNG")));
        // The marker icon is a view inflated from map_popview and turned into a bitmap by
        // fromView; its TextView is labelled with the house-location text first.
        View markerView = LayoutInflater.from(this).inflate(R.layout.map_popview, null);
        ((TextView) markerView.findViewById(R.id.image)).setText("房源位置");
        BaiduMap baiduMap = mMapView.getMap();
        baiduMap.addOverlay(new MarkerOptions().position(ll)
                .icon(BitmapDescriptorFactory.fromView(markerView)).zIndex(9));
        // Zoom level 16 centers the map closely on the same point the marker uses.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 16));
    }

    @Override
    protected void onResume() {
        // The MapView is driven by the activity's lifecycle, so each callback passes the event to
        // it before calling the superclass.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
