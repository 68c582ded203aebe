/*
 * Opens the landlord screen from house 1's details and checks its profile, its houses and the
 * all-reviews popup against a fresh stub server. The expected house count is worked out from the
 * server's own state, so the check follows the seed rather than a fixed number. The first listed
 * house opens its details with today's date. The reviews popup reaches the end of its single
 * review on the first load-more.
 */
package com.privavel.qxehome.app.house;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static com.privavel.qxehome.app.house.HouseScreens.latestPopup;
import static com.privavel.qxehome.app.house.HouseScreens.next;
import static com.privavel.qxehome.app.house.HouseScreens.openHouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.activity.tenant.LandlordInfoActivity;
import com.privavel.qxehome.app.widget.recycler.LoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.server.Server;
import stub.server.State;

/** The landlord's profile, houses and all reviews. */
@RunWith(RobolectricTestRunner.class)
public class LandlordInfoTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
    }

    @Test
    public void profileHousesAndAllReviews() {
        HouseInfoActivity house = openHouse(HouseInfoTest.houseIntent(1));
        house.findViewById(R.id.ll_house_landlord).performClick();
        LandlordInfoActivity landlord = Robolectric.buildActivity(LandlordInfoActivity.class,
                next(house, LandlordInfoActivity.class)).setup().get();
        View root = landlord.findViewById(R.id.rl_landlord_info);
        waitUntil(() -> visibleTexts(root).contains("李房东"));
        // Counts the models of owner 2 that the state reports as online, the figure the profile
        // must show.
        int houses = 0;
        for (State.Model m : server.state().models) {
            if (m.ownerId == 2 && server.state().online(m)) houses++;
        }
        assertTrue(visibleTexts(root).containsAll(Arrays.asList("30分钟", "1条评论", "职业：民宿经营", houses + "个房源")));

        RecyclerView list = (RecyclerView) landlord.findViewById(R.id.rv_landlord_house);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent first = next(landlord, HouseInfoActivity.class);
        assertEquals(HouseScreens.TODAY, first.getStringExtra("CITY_START_DATE"));

        landlord.findViewById(R.id.btn_comment_all).performClick();
        View popup = latestPopup().getContentView();
        waitUntil(() -> visibleTexts(popup).contains("院子很安静，房东热情周到，离故宫很近，下次还来。"));
        ((LoadMoreRecyclerView) popup.findViewById(R.id.popup_comment_rv)).onScrolled(0, 10);
        waitUntil(() -> "没有更多评论！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
