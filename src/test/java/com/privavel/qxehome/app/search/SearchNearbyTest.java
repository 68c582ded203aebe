/*
 * Robolectric tests of the nearby-search screen using the stubbed location client, whose fix comes
 * from the baidu.location system property. With a fix, the nearby button starts CitySearchActivity
 * as search type 1 with the longitude and latitude as strings. That result lists all 11 houses,
 * and their distance labels are in non-decreasing order. Without a fix, the address shows 定位失败 and
 * the nearby button starts nothing, while the Sanya button still starts a type 0 search that finds
 * 3 houses.
 */
package com.privavel.qxehome.app.search;

import static com.privavel.qxehome.app.TestSupport.settle;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.CitySearchActivity;
import com.privavel.qxehome.app.activity.tenant.SearchNearbyActivity;
import com.privavel.qxehome.app.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchNearbyTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @After
    public void tearDown() {
        // System properties are global to the JVM, so the property is cleared after each test so
        // that the no-fix test cannot see a location.
        System.clearProperty("baidu.location");
    }

    @Test
    public void nearbyUsesTheNetworkFixAndSortsByRealDistance() {
        // The format is longitude,latitude,city; with no fourth part the stub reports a network
        // fix.
        System.setProperty("baidu.location", "116.404,39.915,北京市");
        Activity pick = Robolectric.buildActivity(SearchNearbyActivity.class).setup().get();
        TextView address = (TextView) pick.findViewById(R.id.iv_location_address);
        // The stub posts the location to the main looper, so the address is awaited rather than
        // read at once.
        waitUntil(() -> "北京市".equals(address.getText().toString()));

        Ui.tap(pick.findViewById(R.id.rl_search_nearby));
        Intent intent = shadowOf(pick).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra(CitySearchActivity.TYPE_SEARCH, 0));
        assertEquals("116.404", intent.getStringExtra(CitySearchActivity.CITY_NEARBY_LNG));
        assertEquals("39.915", intent.getStringExtra(CitySearchActivity.CITY_NEARBY_LAT));

        BaseActivity result = Robolectric.buildActivity(CitySearchActivity.class, intent).setup().get();
        // The title changes only once the results arrive, and it carries the total count.
        waitUntil(() -> result.getTvTitle().getText().toString().startsWith("附近房源"));
        assertEquals("附近房源（共11房源）", result.getTvTitle().getText().toString());
        assertEquals("当前位置：北京市", result.getTvSubtitle().getText().toString());
        List<List<String>> rows = Ui.rows((RecyclerView) result.findViewById(R.id.city_search_rv));
        assertTrue(rows.get(1).contains("故宫旁的四合院"));
        // -1 is below any distance, so the first row always passes the order check.
        double last = -1;
        // Position 0 is skipped; houses are expected from position 1 onward.
        for (List<String> row : rows.subList(1, rows.size())) {
            // If no text starts with 距离, the whole row is used, so the failed match prints it.
            String km = row.stream().filter(t -> t.startsWith("距离")).findFirst().orElse(row.toString());
            assertTrue(km, km.matches("距离 \\d+\\.\\d公里"));
            // Everything but digits and the point is stripped: 距离 1.2公里 gives 1.2.
            double d = Double.parseDouble(km.replaceAll("[^0-9.]", ""));
            assertTrue(rows.toString(), d >= last);
            last = d;
        }
    }

    @Test
    public void withoutANetworkFixNearbyStaysAndCityButtonsStillSearch() {
        Activity pick = Robolectric.buildActivity(SearchNearbyActivity.class).setup().get();
        TextView address = (TextView) pick.findViewById(R.id.iv_location_address);
        waitUntil(() -> "定位失败".equals(address.getText().toString()));
        Ui.tap(pick.findViewById(R.id.rl_search_nearby));
        // A null next Intent shows that the tap started nothing.
        assertNull(shadowOf(pick).getNextStartedActivity());

        Ui.tap(pick.findViewById(R.id.btn_sanya_search));
        Intent intent = shadowOf(pick).getNextStartedActivity();
        // Type 0 is a city search, against 1 for a nearby search.
        assertEquals(0, intent.getIntExtra(CitySearchActivity.TYPE_SEARCH, 0));
        BaseActivity result = Robolectric.buildActivity(CitySearchActivity.class, intent).setup().get();
        waitUntil(() -> "3个房源".equals(result.getTvSubtitle().getText().toString()));
        assertEquals("三亚", result.getTvTitle().getText().toString());
    }
}
