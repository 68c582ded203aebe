/*
 * Checks favouriting a house from the city search results, against a stub server that each test
 * gets fresh. The logged-in test finds the server id of the card at index 1 by its shown name. It
 * long-presses the card to add the house, taps the heart to remove it, then deletes that house
 * from the server so a further tap is refused. After each step it checks the heart's image and the
 * stored favourites. The logged-out test expects a login request and an unchanged list.
 */
package com.privavel.qxehome.app.house;

import static com.privavel.qxehome.app.TestSupport.login;
import static com.privavel.qxehome.app.TestSupport.settle;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static com.privavel.qxehome.app.house.HouseScreens.card;
import static com.privavel.qxehome.app.house.HouseScreens.drawableRes;
import static com.privavel.qxehome.app.house.HouseScreens.heartSelected;
import static com.privavel.qxehome.app.house.HouseScreens.next;
import static com.privavel.qxehome.app.house.HouseScreens.openResults;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.LoginActivity;
import com.privavel.qxehome.app.activity.tenant.CitySearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stub.server.Server;
import stub.server.State;

/** Favourite a house from the search results. */
@RunWith(RobolectricTestRunner.class)
public class ResultsFavouriteTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
    }

    private List<Integer> favourites() {
        // Favourite ids of user 1 in server state, or an empty list if that user has none. House
        // 13 is there from the start, so each expected list begins with it.
        return server.state().favourites.getOrDefault(1, Collections.<Integer>emptyList());
    }

    @Test
    public void loggedInLongPressAddsHeartRemovesAndRefusalIsTold() {
        login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
        CitySearchActivity results = openResults();
        View card = card(results, 1);
        String name = ((TextView) card.findViewById(R.id.real_name_tv)).getText().toString();
        // Stays 0 if no server house carries the card's name; if several do, the last match wins.
        int houseId = 0;
        for (State.Model m : server.state().models) {
            if (m.name.equals(name)) houseId = m.id;
        }
        View heart = card.findViewById(R.id.real_like_btn);
        assertEquals(R.mipmap.wishlist_heart_unselected, drawableRes(heart));

        // A long press on the card adds the favourite; the wait covers the request before the
        // heart image is checked.
        card.findViewById(R.id.viewCard).performLongClick();
        waitUntil(() -> heartSelected(heart));
        assertEquals(Arrays.asList(13, houseId), favourites());

        heart.performClick();
        waitUntil(() -> !heartSelected(heart));
        assertEquals(Collections.singletonList(13), favourites());

        // With the house gone from server state the next add cannot succeed, so the tap must end
        // in the failure toast and leave the list as it was.
        server.state().models.remove(server.state().model(houseId));
        heart.performClick();
        waitUntil(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList(13), favourites());
    }

    @Test
    public void loggedOutAsksForLogin() {
        CitySearchActivity results = openResults();
        View card = card(results, 1);
        card.findViewById(R.id.viewCard).performLongClick();
        assertEquals("您需要登录才能收藏", ShadowToast.getTextOfLatestToast());
        next(results, LoginActivity.class);
        card.findViewById(R.id.real_like_btn).performClick();
        next(results, LoginActivity.class);
        // Lets any request that was sent land before checking that neither attempt changed the
        // favourites.
        settle(200);
        assertEquals(Collections.singletonList(13), favourites());
    }
}
