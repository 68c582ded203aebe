/*
 * Opens the map screen from house 1's details, through the intent the details screen starts. It
 * checks the city title and that the map holds one marker at the house's coordinates, the
 * longitude matching the extra checked in HouseInfoTest.
 */
package com.privavel.qxehome.app.house;

import static com.privavel.qxehome.app.house.HouseScreens.next;
import static com.privavel.qxehome.app.house.HouseScreens.openHouse;
import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.activity.tenant.HouseMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The house's place on the map. */
@RunWith(RobolectricTestRunner.class)
public class HouseMapTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void markerSitsAtTheHouse() {
        HouseInfoActivity house = openHouse(HouseInfoTest.houseIntent(1));
        house.findViewById(R.id.ll_house_map).performClick();
        HouseMapActivity map = Robolectric.buildActivity(HouseMapActivity.class, next(house, HouseMapActivity.class))
                .setup().get();
        assertEquals("北京市", map.getTvTitle().getText().toString());
        List<Marker> markers = ((MapView) map.findViewById(R.id.map_house)).getMap().getMarkers();
        assertEquals(1, markers.size());
        // Coordinates are doubles, so they are compared with a 1e-9 tolerance.
        assertEquals(39.912, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(116.4012, markers.get(0).getPosition().longitude, 1e-9);
    }
}
