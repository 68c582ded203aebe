/*
 * Robolectric tests of the tenant home screen's discover list, run against the stub server that
 * TestSupport.freshServer resets before each test. The first test waits for the city and house
 * rows. It then clicks a city row, a house card and the search bar, and checks each started
 * Intent's target and extras, including default dates of today and tomorrow. The second test sets
 * the server's cities to null so the load shows the error view, checks its message, resets the
 * server and reloads through the shown button.
 */
package com.privavel.qxehome.app.search;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.CitySearchActivity;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.activity.tenant.SearchNearbyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
    }

    @Test
    public void discoverListsCitiesAndHousesThatOpenTheirScreens() {
        Activity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // The rows come from the server after setup returns, so the checks wait for the first city
        // text before reading anything.
        waitUntil(() -> visibleTexts(root).contains("北京市"));
        assertTrue(visibleTexts(root).contains("11个房源"));
        RecyclerView rv = (RecyclerView) root.findViewById(R.id.find_rv);
        // The screen is expected to pass a one-night stay starting today as its default dates, so
        // the end date is the day after today.
        String today = LocalDate.now().toString(), tomorrow = LocalDate.now().plusDays(1).toString();

        Ui.row(rv, "三亚市").performClick();
        Intent city = shadowOf(home).getNextStartedActivity();
        assertEquals(CitySearchActivity.class.getName(), city.getComponent().getClassName());
        assertEquals("三亚市", city.getStringExtra(CitySearchActivity.CITY_TITLE_CITY));
        assertEquals(today, city.getStringExtra(CitySearchActivity.CITY_START_DATE));
        assertEquals(tomorrow, city.getStringExtra(CitySearchActivity.CITY_END_DATE));

        // The house click goes to the card view inside the row, not to the row itself.
        Ui.row(rv, "颐和园边的小别墅").findViewById(R.id.viewCard).performClick();
        Intent house = shadowOf(home).getNextStartedActivity();
        assertEquals(HouseInfoActivity.class.getName(), house.getComponent().getClassName());
        // The default of 0 makes a missing id extra fail against the expected 3.
        assertEquals(3, house.getIntExtra("HOUSE_INFO_ID", 0));
        assertEquals(today, house.getStringExtra("CITY_START_DATE"));

        Ui.tap(root.findViewById(R.id.search_vus));
        assertEquals(SearchNearbyActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorShowsReloadWhichLoadsAgain() {
        // The monitor is held while the state changes, so code that also synchronizes on the
        // server sees the change whole.
        synchronized (server) {
            server.state().cities = null;
        }
        Activity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitUntil(() -> visibleTexts(root).contains("重新加载"));
        assertTrue(visibleTexts(root).contains("网络请求失败，请检查你的网络"));

        // reset restores the default data, so the reload through the button can find the cities
        // again.
        server.reset();
        Ui.click(root, "重新加载");
        waitUntil(() -> visibleTexts(root).contains("北京市"));
    }
}
