/*
 * Tests the house details screen against a fresh stub server. It covers what the screen shows for
 * a known house, the popups and dialog it opens, and the screens it starts with their extras. It
 * also covers favouriting and booking when logged in, paging of reviews across a failed request,
 * the error view for an unknown id, and that its facilities popup leaves the filter screen's list
 * intact. houseIntent builds the launch intent the other house tests reuse. setUp does not log in,
 * so tests that need a tenant log in themselves.
 */
package com.privavel.qxehome.app.house;

import static com.privavel.qxehome.app.TestSupport.login;
import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static com.privavel.qxehome.app.house.HouseScreens.card;
import static com.privavel.qxehome.app.house.HouseScreens.heartSelected;
import static com.privavel.qxehome.app.house.HouseScreens.latestPopup;
import static com.privavel.qxehome.app.house.HouseScreens.next;
import static com.privavel.qxehome.app.house.HouseScreens.openHouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.LoginActivity;
import com.privavel.qxehome.app.activity.tenant.CitySearchActivity;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.activity.tenant.HouseMapActivity;
import com.privavel.qxehome.app.activity.tenant.LandlordInfoActivity;
import com.privavel.qxehome.app.activity.tenant.OrderEditActivity;
import com.privavel.qxehome.app.activity.tenant.SelectMoreActivity;
import com.privavel.qxehome.app.bean.tenant.HouseInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stub.server.Server;
import stub.server.State;

/** House details: what they show and what they lead to. */
@RunWith(RobolectricTestRunner.class)
public class HouseInfoTest {
    /**
     * Server of the current test; its state is read, and in the reviews test it is changed while
     * the screen runs.
     */
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
    }

    /**
     * Launch intent for the details of a house id, with today and tomorrow as the stay dates, in
     * the form openHouse checks for.
     */
    static Intent houseIntent(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), HouseInfoActivity.class).putExtra("HOUSE_INFO_ID", id)
                .putExtra("CITY_START_DATE", HouseScreens.TODAY).putExtra("CITY_END_DATE", HouseScreens.TOMORROW);
    }

    /**
     * Short name for the visible texts of a view, used by the assertions below.
     */
    private static List<String> texts(View view) {
        return visibleTexts(view);
    }

    @Test
    public void showsTheHouseAndOpensItsParts() {
        HouseInfoActivity house = openHouse(houseIntent(1));
        View root = house.findViewById(R.id.rl_house_info);
        assertTrue(texts(root).containsAll(Arrays.asList("故宫旁的四合院", "北京市东城区南池子大街12号",
                "紧邻故宫东华门，青砖灰瓦的独门小院。", "接机", "免费", "双人床", "交易规则")));

        house.findViewById(R.id.tv_house_about).performClick();
        // Popups replace each other, so each one's content is read right after its click.
        assertTrue(texts(latestPopup().getContentView()).contains("胡同安静，步行可到王府井"));
        house.findViewById(R.id.tv_house_comment).performClick();
        View comments = latestPopup().getContentView();
        // Reviews load asynchronously, so the test waits for the text instead of asserting at
        // once.
        waitUntil(() -> texts(comments).contains("院子很安静，房东热情周到，离故宫很近，下次还来。"));
        house.findViewById(R.id.tv_house_parameter).performClick();
        View facilities = latestPopup().getContentView();
        waitUntil(() -> texts(facilities).contains("无线网络"));
        RecyclerView params = (RecyclerView) facilities.findViewById(R.id.popup_parameter_rv);
        // The house shows 11 facilities, and their checkboxes cannot be clicked, so the popup is
        // read-only.
        assertEquals(11, params.getAdapter().getItemCount());
        assertFalse(params.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ck_parameter_name).isClickable());

        RecyclerView rows = (RecyclerView) house.findViewById(R.id.rv_house_info);
        // The rules row is the last adapter position of the details list, and its remark opens a
        // dialog with the cancellation terms.
        View rule = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView;
        rule.findViewById(R.id.beb_remark_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).toString().contains("房客在入住日前3天18:00之前取消订单"));

        house.findViewById(R.id.ll_house_map).performClick();
        Intent map = next(house, HouseMapActivity.class);
        assertEquals("116.4012", map.getStringExtra("HOUSE_MAP_LNG"));
        house.findViewById(R.id.ll_house_landlord).performClick();
        assertEquals(2, next(house, LandlordInfoActivity.class).getIntExtra("LANDLORD_INFO_ID", 0));
        // Logged out, both the heart and the book button start the login screen instead of acting.
        house.findViewById(R.id.tv_house_like).performClick();
        next(house, LoginActivity.class);
        house.findViewById(R.id.btn_house_book).performClick();
        next(house, LoginActivity.class);
    }

    @Test
    public void loggedInFavouriteReachesTheResultsAndBookOpensTheOrder() {
        login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
        // The house is reached from a results card so that the same card can be checked for the
        // favourite afterwards.
        CitySearchActivity results = HouseScreens.openResults();
        View card = card(results, 1);
        card.findViewById(R.id.viewCard).performClick();
        HouseInfoActivity house = openHouse(next(results, HouseInfoActivity.class));
        int id = house.getIntent().getIntExtra("HOUSE_INFO_ID", 0);

        house.findViewById(R.id.tv_house_like).performClick();
        waitUntil(() -> texts(house.findViewById(R.id.rl_house_info)).contains("已收藏"));
        // User 1 already had one favourite, and the new house id is appended after it.
        assertEquals(Arrays.asList(13, id), server.state().favourites.get(1));
        // The results screen's card turns its heart on too, without being reopened.
        waitUntil(() -> heartSelected(card.findViewById(R.id.real_like_btn)));

        house.findViewById(R.id.btn_house_book).performClick();
        Intent order = next(house, OrderEditActivity.class);
        // The order screen gets the house model and the same stay dates the details screen was
        // opened with.
        assertEquals(id, ((HouseInfoBean.HouseModelEntity) order.getSerializableExtra("BUNDLE_KEY_ENTITY")).getModelId());
        assertEquals(HouseScreens.TODAY, order.getStringExtra("BUNDLE_KEY_STARTDATE"));
        assertEquals(HouseScreens.TOMORROW, order.getStringExtra("BUNDLE_KEY_ENDDATE"));
    }

    @Test
    public void reviewsPageThatFailedIsAskedForAgain() {
        State st = server.state();
        // State is changed while holding the server's monitor, as at each change in this test, so
        // the change does not race the server's handling of requests.
        synchronized (server) {
            State.Review seeded = st.reviews.get(0);
            // Twenty copies of the first seeded review on the same house, with fixed scores and
            // numbered comments, give the list enough items to page.
            for (int i = 1; i <= 20; i++) {
                State.Review rv = new State.Review();
                rv.id = st.newId();
                rv.orderId = seeded.orderId;
                rv.modelId = seeded.modelId;
                rv.userId = seeded.userId;
                rv.ownerId = seeded.ownerId;
                rv.clean = rv.traffic = rv.service = rv.furniture = rv.environment = rv.renovation = 4;
                rv.comment = "第" + i + "条点评，住得很舒服。";
                st.reviews.add(rv);
            }
        }
        HouseInfoActivity house = openHouse(houseIntent(1));
        house.findViewById(R.id.tv_house_comment).performClick();
        RecyclerView list = (RecyclerView) latestPopup().getContentView().findViewById(R.id.popup_comment_rv);
        // Waits for the adapter to exist and hold 21 items before breaking the data.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 21);
        List<State.Review> reviews = st.reviews;
        synchronized (server) {
            // With the review list null, the next page request fails and the screen shows the
            // network error toast.
            st.reviews = null;
        }
        list.scrollBy(0, 100000);
        waitUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server) {
            st.reviews = reviews;
        }
        // Scrolling up and then to the end again fires a fresh load-more for the page that failed.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        // The wait stops either when items arrive or when the end toast shows. A page that is
        // never asked for again therefore fails on the count below instead of leaving the test
        // waiting.
        waitUntil(() -> list.getAdapter().getItemCount() > 21 || "没有更多评论！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(22, list.getAdapter().getItemCount());
    }

    @Test
    public void unknownHouseShowsTheErrorView() {
        // No house has id 999, so openHouse returns once the reload view appears.
        HouseInfoActivity house = openHouse(houseIntent(999));
        assertTrue(texts(house.findViewById(R.id.rl_house_info)).contains("网络请求失败，请检查你的网络"));
    }

    @Test
    public void facilitiesSeenOnAHouseLeaveTheFilterFacilitiesWhole() {
        HouseInfoActivity house = openHouse(houseIntent(1));
        house.findViewById(R.id.tv_house_parameter).performClick();
        PopupWindow seen = latestPopup();
        Intent intent = new Intent(house, SelectMoreActivity.class)
                .putExtra("START_DATE", HouseScreens.TODAY).putExtra("END_DATE", HouseScreens.TOMORROW);
        Activity more = Robolectric.buildActivity(SelectMoreActivity.class, intent).setup().get();
        // The filter screen may not have its facilities yet, so the click is repeated until it
        // opens a popup other than the house's.
        waitUntil(() -> {
            more.findViewById(R.id.parameter_ll).performClick();
            return latestPopup() != seen;
        });
        View content = latestPopup().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 4000); // binds all 21 facilities of the filter
        // The filter keeps its full 21 facilities, not the 11 seen on the house.
        assertEquals(21, ((RecyclerView) content.findViewById(R.id.popup_parameter_rv)).getAdapter().getItemCount());
        content.findViewById(R.id.btn_saved).performClick();
        // Saving closes the filter's popup.
        assertFalse(latestPopup().isShowing());
    }
}
