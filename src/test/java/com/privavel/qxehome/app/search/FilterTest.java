/*
 * Robolectric tests of the filter screen reached from a Beijing city search. filter() runs the
 * round trip: it takes the Intent the search started for a result, builds SelectMoreActivity from
 * it, lets the test change filters, presses OK and feeds the result back to the search, whose
 * subtitle then gives the new count. pickFacility() toggles one entry in the facilities popup, and
 * dragMaxPrice() moves the price slider by synthetic touches. The tests check that filters narrow
 * the 11 houses and reset clears them, that a facility picked twice is dropped, that an empty
 * result shows its message, and that a reload after a failed filtered search keeps the filters.
 */
package com.privavel.qxehome.app.search;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.SelectMoreActivity;
import com.privavel.qxehome.app.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /** Opens the filters from the result list, lets change() set them, presses OK and hands the result back. */
    static BaseActivity filter(BaseActivity search, java.util.function.Consumer<BaseActivity> change) {
        Ui.tap(search.findViewById(R.id.btn_search_condition));
        // Robolectric does not start the next activity, so the request is taken from the shadow
        // and the filter screen is built from its Intent.
        ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        BaseActivity more = Robolectric.buildActivity(SelectMoreActivity.class, request.intent).setup().get();
        change.accept(more);
        Ui.tap(more.findViewById(R.id.btn_select_ok));
        // OK is expected to finish the filter screen before its result Intent is read.
        assertTrue(more.isFinishing());
        // Delivering the result back is what makes the search run again with the new filters, as
        // the later count checks show.
        shadowOf(search).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(more).getResultIntent());
        return more;
    }

    /** Opens the facilities popup (once the list has come), taps a facility and saves. */
    static void pickFacility(BaseActivity more, String name) {
        // The facilities list comes from the server, so the tap on the parameter row is repeated
        // until a popup window exists.
        waitUntil(() -> {
            Ui.tap(more.findViewById(R.id.parameter_ll));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        int w = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        content.measure(w, w); // the popup is never laid out here
        content.layout(0, 0, 480, 480);
        // Ui.row throws an AssertionError if no row shows the name, and its scrolling lays the row
        // out so that the click below can find it.
        Ui.row((RecyclerView) content.findViewById(R.id.popup_parameter_rv), name);
        Ui.click(content, name);
        Ui.tap(content.findViewById(R.id.btn_saved));
        // Saving is expected to dismiss the popup.
        assertTrue(!popup.isShowing());
    }

    /** Drags the upper handle of the price slider to the given price (slider 5..3000). */
    static void dragMaxPrice(BaseActivity more, int price) {
        // The slider's first child is the bar that takes the touches.
        View bar = ((ViewGroup) more.findViewById(R.id.price_slider)).getChildAt(0);
        // half is a 14 dp inset at each end, converted to pixels, and width is the track between
        // the insets; at density 1 on a 480 px bar that gives 14 and 452.
        float half = 14 * bar.getResources().getDisplayMetrics().density, width = bar.getWidth() - 2 * half;
        // The drag starts at the right end of the track and maps prices 5..3000 linearly onto it;
        // price 700 on a 452 px track gives to = 14 + 452 × 695 / 2995 ≈ 118.9.
        float y = bar.getHeight() / 2f, from = half + width, to = half + width * (price - 5) / 2995f;
        // All three events share the down time t, and the move and the up follow at 20 ms steps.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void chosenFiltersNarrowTheListAndResetClearsThem() {
        BaseActivity search = CitySearchTest.search("北京市");
        waitUntil(() -> "11个房源".equals(search.getTvSubtitle().getText().toString()));
        filter(search, more -> {
            Ui.tap(more.findViewById(R.id.btn_add));
            Ui.tap(more.findViewById(R.id.btn_add));
            Ui.tap(more.findViewById(R.id.cb_chuzu_entire));
            Ui.tap(more.findViewById(R.id.cb_style_two));
            Ui.tap(more.findViewById(R.id.cd_type_home));
            dragMaxPrice(more, 700);
            // The exact price depends on the bar's width in pixels, so only the label's form is
            // checked.
            assertTrue(((TextView) more.findViewById(R.id.price_divider_txt)).getText().toString().matches("¥\\d+以下"));
            pickFacility(more, "吹风机");
        });
        RecyclerView rv = (RecyclerView) search.findViewById(R.id.city_search_rv);
        // Together these filters leave a single Beijing house, which is expected at list position
        // 1.
        waitUntil(() -> "1个房源".equals(search.getTvSubtitle().getText().toString()));
        assertTrue(visibleTexts(Ui.scrollTo(rv, 1)).contains("故宫旁的四合院"));

        filter(search, more -> {
            Ui.tap(more.findViewById(R.id.cb_chuzu_shared));
            // Ticking shared just before reset checks that reset also clears a choice made on this
            // visit; the count returning to 11 shows that the result carries no filters.
            Ui.tap(more.findViewById(R.id.tv_reset));
            assertEquals("不限", ((TextView) more.findViewById(R.id.price_divider_txt)).getText().toString());
        });
        waitUntil(() -> "11个房源".equals(search.getTvSubtitle().getText().toString()));
    }

    @Test
    public void facilityPickedThenUnpickedIsNoLongerAFilter() {
        BaseActivity search = CitySearchTest.search("北京市");
        waitUntil(() -> "11个房源".equals(search.getTvSubtitle().getText().toString()));
        BaseActivity more = filter(search, m -> {
            pickFacility(m, "吹风机");
            // Picking the same facility a second time unselects it.
            pickFacility(m, "吹风机");
            assertTrue(m.findViewById(R.id.iv_parameter4).isShown());
        });
        // With the facility unpicked, the services extra in the result is expected to be the empty
        // string.
        assertEquals("", shadowOf(more).getResultIntent().getStringExtra(SelectMoreActivity.PARAMETER_SERVS));
    }

    @Test
    public void filtersThatExcludeEveryHouseShowTheEmptyResult() {
        BaseActivity search = CitySearchTest.search("北京市");
        waitUntil(() -> "11个房源".equals(search.getTvSubtitle().getText().toString()));
        // the only hotel (building type 4) lets private rooms only
        filter(search, more -> {
            Ui.tap(more.findViewById(R.id.cb_chuzu_entire));
            Ui.tap(more.findViewById(R.id.cd_type_hotel));
        });
        View root = search.getWindow().getDecorView();
        waitUntil(() -> visibleTexts(root).contains("暂时没有搜索到结果"));
        assertEquals("0个房源", search.getTvSubtitle().getText().toString());
        assertTrue(visibleTexts(root).contains("更改筛选条件"));
    }

    @Test
    public void reloadAfterAFailedFilteredSearchKeepsTheFilters() {
        Server server = TestSupport.server();
        BaseActivity search = CitySearchTest.search("北京市");
        waitUntil(() -> "11个房源".equals(search.getTvSubtitle().getText().toString()));
        // The lock is held across the filter, so the search it starts cannot be answered before
        // models is cleared; this relies on the server answering under the same monitor.
        synchronized (server) { // the filtered search fails
            filter(search, more -> Ui.tap(more.findViewById(R.id.cd_type_hotel)));
            server.state().models = null;
        }
        View root = search.getWindow().getDecorView();
        waitUntil(() -> visibleTexts(root).contains("重新加载"));
        server.reset();
        Ui.click(root, "重新加载");
        // The one-house hotel result after the reload shows that the hotel filter was sent again.
        waitUntil(() -> visibleTexts(root).contains("后海湖景客栈"));
        assertEquals("1个房源", search.getTvSubtitle().getText().toString());
    }
}
