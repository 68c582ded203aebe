/*
 * Checks the favourites screen against a fresh stub server. A logged-in tenant reaches it from the
 * home screen, a card opens the house details with the dates the app passes, and the heart removes
 * the favourite both on screen and on the server. A rebuilt screen then shows the empty message.
 * Logged out, the same entry leads to the login screen. Robolectric only records started intents,
 * so each next screen is built from the recorded intent.
 */
package com.privavel.qxehome.app.house;

import static com.privavel.qxehome.app.TestSupport.login;
import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static com.privavel.qxehome.app.house.HouseScreens.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.LoginActivity;
import com.privavel.qxehome.app.activity.tenant.CollectionActivity;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stub.server.Server;

/** My favourites, opened from the user area. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
    }

    /**
     * Decor view of the window, so visible texts are gathered from the whole screen rather than
     * from one list.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void listsFavouritesOpensOneAndHeartRemovesIt() {
        login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
        Activity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        home.findViewById(R.id.tv_main_collection).performClick();
        Intent intent = next(home, CollectionActivity.class);
        // Built from the recorded intent, since the click only queues it.
        Activity list = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        waitUntil(() -> visibleTexts(root(list)).contains("三亚湾椰林公寓"));

        list.findViewById(R.id.viewCard).performClick();
        Intent house = next(list, HouseInfoActivity.class);
        assertEquals(13, house.getIntExtra("HOUSE_INFO_ID", 0));
        assertEquals(HouseScreens.TODAY, house.getStringExtra("CITY_START_DATE"));
        assertEquals(HouseScreens.TOMORROW, house.getStringExtra("CITY_END_DATE"));

        list.findViewById(R.id.iv_house_like).performClick();
        waitUntil(() -> !visibleTexts(root(list)).contains("三亚湾椰林公寓"));
        // The server's favourites for user 1 are now an empty list rather than absent.
        assertEquals(Collections.emptyList(), server.state().favourites.get(1));

        // A new screen from the same intent reloads from the server, so its empty message proves
        // the removal was stored.
        Activity again = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        waitUntil(() -> visibleTexts(root(again)).contains("您还没有收藏房间"));
    }

    @Test
    public void loggedOutUserAreaAsksForLogin() {
        Activity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        home.findViewById(R.id.tv_main_collection).performClick();
        next(home, LoginActivity.class);
    }
}
