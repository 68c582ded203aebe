/*
 * Wires the map view and card pager of a NearbyMapFragment from its inflated root view: bind finds
 * each required id, casts it and stores it in the target's field, and unbind clears both fields.
 */
package com.privavel.qxehome.app.fragment.Tenant;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.privavel.qxehome.app.R;

public class NearbyMapFragment$$ViewBinder<T extends NearbyMapFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.map_nearby_map, "field 'mapNearbyMap'");
        target.mapNearbyMap = finder.castView(view, R.id.map_nearby_map, "field 'mapNearbyMap'");
        view = finder.findRequiredView(source, R.id.vp_nearby_card, "field 'vpNearbyCard'");
        target.vpNearbyCard = finder.castView(view, R.id.vp_nearby_card, "field 'vpNearbyCard'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the target's references to the views found in bind.
        target.mapNearbyMap = null;
        target.vpNearbyCard = null;
    }
}
