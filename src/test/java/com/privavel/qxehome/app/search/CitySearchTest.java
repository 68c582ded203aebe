/*
 * Tests the city search results screen, started with a city and a one-night range from today: the
 * list with its leading item and paging, the empty and error states, new dates from the calendar,
 * and the switch to the map. search, tapDay and colours are package-visible helpers, and the tests
 * otherwise lean on Ui for scrolling, tapping and clicking by text. Where the order of a response
 * and a user action matters, the action runs inside a block synchronized on the server, so the
 * answer to a request it triggers comes after the block. The toolbar menu takes no click within
 * 500 ms of the previous one, so tests settle 600 ms before using it.
 */
package com.privavel.qxehome.app.search;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.CitySearchActivity;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.activity.tenant.SelectCalendarActivity;
import com.privavel.qxehome.app.activity.tenant.SelectMoreActivity;
import com.privavel.qxehome.app.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stub.server.Server;

/** Search results: the list and its paging, changed dates, the map of the results. */
@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {
    private Server server;

    @Before
    public void setUp() {
        // A new server per test; the error test nulls its models and needs reset to restore them.
        server = TestSupport.freshServer();
    }

    /** The search a city of the discover tab starts: that city, today to tomorrow. */
    static BaseActivity search(String city) {
        // Builds the intent a city of the discover tab would send, with both dates as ISO strings
        // from LocalDate.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CitySearchActivity.class);
        intent.putExtra(CitySearchActivity.CITY_TITLE_CITY, city);
        intent.putExtra(CitySearchActivity.CITY_START_DATE, LocalDate.now().toString());
        intent.putExtra(CitySearchActivity.CITY_END_DATE, LocalDate.now().plusDays(1).toString());
        return Robolectric.buildActivity(CitySearchActivity.class, intent).setup().get();
    }

    @Test
    public void resultsShowTheCountAndPageToTheEnd() {
        BaseActivity activity = search("北京市");
        // The subtitle shows the server's total count once the first page has arrived.
        waitUntil(() -> "11个房源".equals(activity.getTvSubtitle().getText().toString()));
        assertEquals("北京市", activity.getTvTitle().getText().toString());
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.city_search_rv);
        // The adapter holds one item before the houses, so the 10 houses of page one make 11 items
        // and the 11th house only comes with page two.
        assertEquals(1 + 10, rv.getAdapter().getItemCount());

        // Reaching the end of the list asks for the next page.
        Ui.scrollToEnd(rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 + 11);
        // Position 11 is the last house, counting the leading item.
        assertTrue(visibleTexts(Ui.scrollTo(rv, 11)).contains("奥森管家公寓"));
        // Scrolling to the end again with all 11 loaded yields the no-more toast and no new items.
        Ui.scrollToEnd(rv);
        waitUntil(() -> "没有更多房源！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1 + 11, rv.getAdapter().getItemCount());
    }

    @Test
    public void noResultOffersTheFiltersAndAServerErrorOffersReload() {
        BaseActivity empty = search("上海市");
        View root = empty.getWindow().getDecorView();
        waitUntil(() -> visibleTexts(root).contains("暂时没有搜索到结果"));
        // With no results the page offers the filter screen, which must receive the same start
        // date.
        Ui.click(root, "更改筛选条件");
        Intent filters = shadowOf(empty).getNextStartedActivity();
        assertEquals(SelectMoreActivity.class.getName(), filters.getComponent().getClassName());
        assertEquals(LocalDate.now().toString(), filters.getStringExtra(SelectMoreActivity.START_DATE));

        // Under the server's lock, models is set to null, so the next search gets an error and the
        // page shows reload.
        synchronized (server) {
            server.state().models = null;
        }
        BaseActivity failed = search("北京市");
        View failedRoot = failed.getWindow().getDecorView();
        waitUntil(() -> visibleTexts(failedRoot).contains("重新加载"));
        // The server is reset before the reload click, so the retried request succeeds and fills
        // the list.
        server.reset();
        Ui.click(failedRoot, "重新加载");
        waitUntil(() -> "11个房源".equals(failed.getTvSubtitle().getText().toString()));
        assertTrue(visibleTexts(failedRoot).contains("故宫旁的四合院"));
    }



    /** Taps the day's cell of the month list as a finger would. */
    static void tapDay(RecyclerView picker, LocalDate day) {
        // The month's row is its offset from the current month; for example, today in November and
        // a day next January give 12 + 1 - 11 = 2.
        LocalDate now = LocalDate.now();
        View month = Ui.scrollTo(picker, (day.getYear() - now.getYear()) * 12 + day.getMonthValue() - now.getMonthValue());
        float density = month.getResources().getDisplayMetrics().density;
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so % 7 puts Sunday in
        // column 0; in a month starting on Wednesday, the 5th is cell 3 + 4 = 7, which is row 1,
        // column 0.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // x is the centre of the cell's column, the month width split into seven.
        float x = month.getWidth() / 7f * (cell % 7 + 0.5f);
        // y lies below 72dp (44 + 28) above the first week row, then adds half a 52dp row plus one
        // full row for each row above the cell.
        float y = (44 + 28) * density + 52 * density * (cell / 7 + 0.5f);
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at one point make a tap that goes through the month view's own
        // touch dispatch.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void pickedDatesReloadTheSearchFromPageOne() {
        TestSupport.login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
        BaseActivity search = search("北京市");
        waitUntil(() -> "11个房源".equals(search.getTvSubtitle().getText().toString()));
        RecyclerView rv = (RecyclerView) search.findViewById(R.id.city_search_rv);
        // a heart for house 2, whose row the next house takes once the new dates close house 2
        View closed = Ui.row(rv, "三里屯阳光公寓");
        // The position is remembered so the heart of whichever house takes that row after the
        // reload can be tapped.
        int row = rv.getChildAdapterPosition(closed);
        Ui.tap(closed.findViewById(R.id.real_like_btn));
        // User 1's favourites on the server now include house 2.
        waitUntil(() -> server.state().favourites.get(1).contains(2));
        // The old list is paged to its end so the test can later show that its no-more state does
        // not carry over to the new dates.
        Ui.scrollToEnd(rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 + 11);
        Ui.scrollToEnd(rv);
        waitUntil(() -> "没有更多房源！".equals(ShadowToast.getTextOfLatestToast()));

        Ui.tap(search.findViewById(R.id.lv_choice_date));
        ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(LocalDate.now().toString(), request.intent.getStringExtra(SelectCalendarActivity.START_DATE));
        // The calendar is opened with today as its start and type 0.
        assertEquals(0, request.intent.getIntExtra(SelectCalendarActivity.CALENDER_TYPE, -1));
        Activity calendar = Robolectric.buildActivity(SelectCalendarActivity.class, request.intent).setup().get();
        RecyclerView picker = (RecyclerView) calendar.findViewById(R.id.pickerView);
        LocalDate start = LocalDate.now().plusDays(5), end = LocalDate.now().plusDays(7);
        // The first tap picks the start day.
        tapDay(picker, start);
        // Tapping the same day again must not complete the range; only a later end day does.
        tapDay(picker, start);
        assertFalse(calendar.isFinishing());
        tapDay(picker, end);
        assertTrue(calendar.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        assertEquals(start.toString(), shadowOf(calendar).getResultIntent().getStringExtra(SelectCalendarActivity.START_DATE));

        synchronized (server) { // the list scrolls while the new dates load
            // The result is delivered and the list scrolled while the server is held, so the
            // scroll happens before the new first page can arrive.
            shadowOf(search).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
            rv.scrollBy(0, -100000);
        }
        // house 2 is closed on those nights; the list is page 1 again
        waitUntil(() -> "10个房源".equals(search.getTvSubtitle().getText().toString()));
        // Page one again: the leading item plus 10 houses.
        assertEquals(1 + 10, rv.getAdapter().getItemCount());
        assertEquals(end.toString(), ((TextView) search.findViewById(R.id.tv_leave_date)).getText().toString());
        assertFalse(Ui.rows(rv).toString().contains("三里屯阳光公寓"));
        // The remembered position now holds another house, and favouriting it brings user 1's
        // favourites to three.
        ImageView heart = (ImageView) Ui.scrollTo(rv, row).findViewById(R.id.real_like_btn);
        Ui.tap(heart);
        waitUntil(() -> server.state().favourites.get(1).size() == 3);
        // Idling 700 ms on the main looper lets the heart's change settle before its drawable is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(R.mipmap.wishlist_heart_selected, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // the new dates page again (the end of the old list does not carry over)
        ShadowToast.reset();
        // The toast was reset above, so this wait cannot match the no-more toast left from the old
        // list.
        Ui.scrollToEnd(rv);
        waitUntil(() -> "没有更多房源！".equals(ShadowToast.getTextOfLatestToast()));
    }


    @Test
    public void aPageThatComesAfterTheListGaveWayToTheMapIsKept() {
        BaseActivity search = search("北京市");
        waitUntil(() -> "11个房源".equals(search.getTvSubtitle().getText().toString()));
        TestSupport.settle(600); // nor within 500 ms of the last test's menu click
        synchronized (server) { // page 2 is asked for, then the map replaces the list before it comes
            Ui.scrollToEnd((RecyclerView) search.findViewById(R.id.city_search_rv));
            // Both actions happen before the server can answer the page-two request, so that page
            // arrives while the map is shown.
            Ui.click(search.getToolbar(), "地图");
        }
        waitUntil(() -> search.findViewById(R.id.map_nearby_map) != null);
        TestSupport.settle(600); // the menu takes no second click within 500 ms
        Ui.click(search.getToolbar(), "列表");
        waitUntil(() -> search.findViewById(R.id.city_search_rv) != null);
        // Back on the list, the page that came during the map is there: the leading item plus all
        // 11 houses.
        assertEquals(1 + 11, ((RecyclerView) search.findViewById(R.id.city_search_rv)).getAdapter().getItemCount());
    }

    /** The background each marker's icon was drawn from (the red or the green one), bottom to top. */
    static String colours(BaiduMap map) {
        // Each marker's icon votes pixel by pixel: the signum of green minus red adds 1, 0 or -1,
        // so a positive total marks the greener background.
        List<String> colours = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            Bitmap icon = m.getIcon().getBitmap();
            int green = 0;
            for (int x = 0; x < icon.getWidth(); x++) {
                for (int y = 0; y < icon.getHeight(); y++) {
                    green += Integer.signum(Color.green(icon.getPixel(x, y)) - Color.red(icon.getPixel(x, y)));
                }
            }
            colours.add(green > 0 ? "hotel_green" : "hotel_red");
        }
        return colours.toString();
    }

    @Test
    public void mapShowsAPriceMarkerPerHouseAndCardsOpenTheHouse() {
        BaseActivity search = search("三亚市");
        // Three results for this city.
        waitUntil(() -> "3个房源".equals(search.getTvSubtitle().getText().toString()));
        TestSupport.settle(600); // the menu takes no click within 500 ms of the last test's
        Ui.click(search.getToolbar(), "地图");
        waitUntil(() -> search.findViewById(R.id.map_nearby_map) != null);
        assertTrue(visibleTexts(search.getToolbar()).contains("列表"));

        BaiduMap map = ((MapView) search.findViewById(R.id.map_nearby_map)).getMap();
        List<Marker> markers = map.getMarkers();
        // One marker per house; getMarkers runs bottom to top, so index 2 is the top one.
        assertEquals(3, markers.size());
        // the first house's marker is on top and green, the others red
        assertEquals(18.23, markers.get(2).getPosition().latitude, 1e-9);
        assertEquals("[hotel_red, hotel_red, hotel_green]", colours(map));

        ViewPager cards = (ViewPager) search.findViewById(R.id.vp_nearby_card);
        assertEquals(3, cards.getAdapter().getCount());
        // Selecting card 2 must centre the map on that house and make its marker the top, green
        // one.
        cards.setCurrentItem(2);
        // The wait ends once the map's centre has reached the selected house's latitude.
        waitUntil(() -> Math.abs(map.getMapStatus().target.latitude - 18.226) < 1e-9);
        assertEquals(18.226, map.getMarkers().get(2).getPosition().latitude, 1e-9);
        assertEquals("[hotel_red, hotel_red, hotel_green]", colours(map));
        View card = null;
        // ViewPager children need not follow adapter positions, so the card is found by its
        // visible text.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (visibleTexts(cards.getChildAt(i)).contains("大东海度假别墅")) {
                card = cards.getChildAt(i).findViewById(R.id.rl_nearby_card);
            }
        }
        // Tapping the card opens the house page with the house's id in HOUSE_INFO_ID.
        Ui.tap(card);
        Intent house = shadowOf(search).getNextStartedActivity();
        assertEquals(HouseInfoActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(14, house.getIntExtra("HOUSE_INFO_ID", 0));

        TestSupport.settle(600); // the menu takes no second click within 500 ms
        Ui.click(search.getToolbar(), "列表");
        // Switching back must show the list again, with its house names visible.
        waitUntil(() -> visibleTexts(search.getWindow().getDecorView()).contains("亚龙湾海景房"));
        assertTrue(visibleTexts(search.getToolbar()).contains("地图"));
        // the map view went with its screen
        assertTrue(map.getMarkers().isEmpty());
    }
}
