/*
 * Drives the landlord and housekeeper screens under Robolectric against a stub server that each
 * test gets fresh, on a 2000dp-tall screen so long lists lay out many rows. Tests seed bookings
 * with book() and reviews with review() straight into server state. They open screens by capturing
 * the intent a UIHelper call starts (via) and building that activity (controller, start). They
 * then act through shown texts (byText, click) or view ids (tap) and dialogs (dialog, confirm,
 * pickItem). Checks cover both the visible texts and the server objects, which the tests hold and
 * compare after each action.
 */
package com.privavel.qxehome.app.landlord;

import static com.privavel.qxehome.app.TestSupport.LANDLORD_PASSWORD;
import static com.privavel.qxehome.app.TestSupport.LANDLORD_PHONE;
import static com.privavel.qxehome.app.TestSupport.settle;
import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.SimpleBackPage;
import com.privavel.qxehome.app.activity.landlord.OrderInfoLandlordActivity;
import com.privavel.qxehome.app.activity.landlord.UpdataHouseActivity;
import com.privavel.qxehome.app.activity.landlord.UpdataOtherActivity;
import com.privavel.qxehome.app.activity.landlord.ViewCalendarActivity;
import com.privavel.qxehome.app.activity.tenant.CommentInfoActivity;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.fragment.Landlord.LandlordHouseFragment;
import com.privavel.qxehome.app.fragment.Landlord.ProfitFragment;
import com.privavel.qxehome.app.fragment.Landlord.ProfitListFragment;
import com.privavel.qxehome.app.fragment.Tenant.CommentFrament;
import com.privavel.qxehome.app.utils.UIHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import stub.server.Server;
import stub.server.State;

/** The landlord's houses, calendars, prices, orders, order detail, income and review replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LandlordTest {

    /**
     * Replaced before every test; tests change its state objects directly to set up cases and read
     * them back to check saves.
     */
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
    }

    @After
    public void tearDown() {
        // Runs whatever a test left posted on the main looper, so it does not spill into the next
        // test.
        idle();
    }

    /** Taps the right arrow five times, each once its month is shown: the sixth month of the calendar. */
    private static void walkToTheSixthMonth(ViewCalendarActivity cal) {
        // Starting on the current month, step n waits for the title of the month n ahead, so after
        // the fifth tap the calendar shows the month five ahead. The pause before each tap lets
        // the previous page settle first.
        for (int step = 1; step <= 5; step++) {
            YearMonth shown = YearMonth.now().plusMonths(step);
            settle(600);
            tap(cal, R.id.right_arrow);
            waitUntil(() -> shows(cal, title(shown)));
        }
    }

    private static String title(YearMonth m) {
        // The month is not zero-padded: year Y with month 3 gives "Y年3月", which matches the
        // calendar's title text exactly.
        return m.getYear() + "年" + m.getMonthValue() + "月";
    }

    private static String text(Activity a, int id) {
        // Casts the view to TextView, so the id must belong to a TextView that the activity has.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The calendar as "房态" (type 0) or "修改" (type 6) opens it. */
    private static ViewCalendarActivity calendar(int houseId, int type) {
        // Built and set up through the launch intent, so the screen runs its normal startup and
        // loads from the server.
        return (ViewCalendarActivity) calendarScreen(houseId, type).get();
    }

    private static ActivityController<? extends Activity> calendarScreen(int houseId, int type) {
        // Captures the intent UIHelper starts for that house and calendar type, then builds and
        // sets up that activity.
        return controller(via(c -> UIHelper.showViewCalendarActivity(c, houseId, R.string.title_activity_view_house, "房源", type)));
    }

    /** Taps today's cell; returns the edit screen it opened. */
    private static ShadowActivity.IntentForResult editToday(Activity cal) {
        // Climbs from the "今天" label to the grid cell that holds it, then fires the grid's item
        // click at that cell's position as a real tap would. Returns null if the tap started
        // nothing for a result.
        View v = byText(root(cal), "今天");
        while (!(v.getParent() instanceof GridView)) v = (View) v.getParent();
        GridView grid = (GridView) v.getParent();
        grid.performItemClick(v, grid.getPositionForView(v), 0);
        return shadowOf(cal).getNextStartedActivityForResult();
    }

    private static void pickDate(Activity a, int row, LocalDate d) {
        // Opens the row's date dialog, sets its DatePicker (whose month is zero-based, hence the
        // minus one) and confirms. The pause lets the screen update its date fields.
        tap(a, row);
        ((DatePicker) dialog().getCustomView().findViewById(R.id.datePicker))
                .updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        settle(300);
    }

    /**
     * Sets the text directly, with no key events, the same way for any EditText id.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void myHousesListByStateAndOpenDetailsAndCalendars() {
        Activity home = home();
        // The offline tab's row is awaited first; each tab fills in on its own.
        waitUntil(() -> texts(home, LandlordHouseFragment.class, 1).contains("东四胡同老宅（已下线）"));
        // the two tabs load by separate requests: wait for the first tab's own rows too
        waitUntil(() -> texts(home, LandlordHouseFragment.class, 0).contains("故宫旁的四合院"));
        List<String> online = texts(home, LandlordHouseFragment.class, 0);
        assertTrue(online.contains("故宫旁的四合院") && online.contains("已上线") && online.contains("588元/晚"));
        assertTrue(texts(home, LandlordHouseFragment.class, 1).contains("已下线"));
        // Tapping a house opens its details with the house id as an extra; house 1 is the first
        // online house here.
        Intent info = click(home, "故宫旁的四合院");
        assertEquals(HouseInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(1, info.getIntExtra("HOUSE_INFO_ID", 0));
        Intent calendar = click(home, "房态");
        assertTrue(calendar.getIntExtra(ViewCalendarActivity.BUNDLE_KEY_ID, 0) == 1
                && calendar.getIntExtra(ViewCalendarActivity.BUNDLE_KEY_TYPE, -1) == 0);
        // "修改" opens the same calendar screen with type 6, where "房态" opens it with type 0.
        assertEquals(6, click(home, "修改").getIntExtra(ViewCalendarActivity.BUNDLE_KEY_TYPE, -1));
        // the 14 online houses fit on page 1 of 20: page 2 is empty
        View page = fragment(home, LandlordHouseFragment.class, 0).getView();
        RecyclerView list = (RecyclerView) find(page, v -> v instanceof RecyclerView);
        // Scrolling far past the end asks for page 2, and the empty reply gives the no-more toast.
        list.scrollBy(0, 100000);
        waitUntil(() -> "没有更多房源了！".equals(ShadowToast.getTextOfLatestToast()));
        // a pull reloads page 1 (the list scrolls while the reply is held back) and pages again
        synchronized (server) {
            // Inside the server lock the pull starts a reload of page 1 while the list is scrolled
            // back to the top, so the reload's reply and the list position meet in that order.
            TestSupport.pull(page);
            list.scrollBy(0, -100000);
            idle();
        }
        // Once the lock is released the reload lands and the list holds the 14 online houses
        // again.
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        // Clears the earlier toast so the next wait can only pass on a new one from the second
        // paging.
        ShadowToast.reset();
        list.scrollBy(0, 100000);
        waitUntil(() -> "没有更多房源了！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void otherTabLabelsReviewStatesWithoutButtonsAndEmptyTabSaysSo() {
        // Changes house 18's status so that the offline tab has no house, as its empty-state label
        // then shows.
        server.state().model(18).status = 1;
        Activity home = home();
        waitUntil(() -> texts(home, LandlordHouseFragment.class, 1).contains("暂无已下线房源"));
        click(home, "其他");
        waitUntil(() -> texts(home, LandlordHouseFragment.class, 2).contains("待完善"));
        List<String> other = texts(home, LandlordHouseFragment.class, 2);
        // Houses under review, and those "待完善", carry state labels but neither calendar button.
        assertTrue(other.contains("审核中") && !other.contains("房态") && !other.contains("修改"));
    }

    @Test
    public void occupancyCalendarShowsCountsAndPricesAndLoadsOtherMonths() {
        // A one-night booking of house 1 from today, with status 1, so today's cell counts one
        // booked set.
        book(server, 1, 0, 1, 1);
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        ActivityController<? extends Activity> screen = calendarScreen(1, 0);
        ViewCalendarActivity cal = (ViewCalendarActivity) screen.get();
        waitUntil(() -> shows(cal, "预订1套"));
        List<String> t = texts(cal);
        // With one set booked, today shows two left; the price is the house's ¥588 and the title
        // is the current month.
        assertTrue(t.contains("今天") && t.contains("剩余2套") && t.contains("¥588") && t.contains(title(YearMonth.now())));
        // Steps 1, 0 and -1 go to next month, back to this month, then to last month, each waiting
        // for the title before the next tap.
        for (int step : new int[]{1, 0, -1}) {
            settle(600);
            tap(cal, step > 0 ? R.id.right_arrow : R.id.left_arrow);
            waitUntil(() -> shows(cal, title(YearMonth.now().plusMonths(step))));
        }
        // turned: the new screen restores the calendar's page before its months are back
        Activity turned = screen.recreate().get();
        // The recreated screen must come back to the current month with the booking count, not to
        // the month left open.
        waitUntil(() -> shows(turned, title(YearMonth.now())) && shows(turned, "预订1套"));
    }

    @Test
    public void occupancyCalendarGoesFiveMonthsAheadAtMost() {
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        ViewCalendarActivity cal = calendar(1, 0);
        waitUntil(() -> shows(cal, "今天"));
        walkToTheSixthMonth(cal);
        // On the sixth month the right arrow is no longer clickable.
        assertFalse(cal.findViewById(R.id.right_arrow).isClickable());
        settle(600);
        // A tap anyway is ignored: after the pause the title still shows the month five ahead.
        tap(cal, R.id.right_arrow);
        settle(500);
        assertTrue(shows(cal, title(YearMonth.now().plusMonths(5))));
    }

    @Test
    public void housekeeperPicksARoomAndSeesThatRoomsStatus() {
        // House 11 is a housekeeper's house; the booking takes room 1102 as well, so room A102 is
        // booked today too.
        book(server, 11, 0, 1, 1).rooms.add(1102);
        login("13900000003", "keeper123");
        ViewCalendarActivity cal = calendar(11, 0);
        waitUntil(() -> shows(cal, "A101") && shows(cal, "今天"));
        // Room A101 shows today in the calendar_chuzu text colour.
        assertEquals(cal.getResources().getColor(R.color.calendar_chuzu), ((TextView) byText(root(cal), "今天")).getCurrentTextColor());
        tap(cal, R.id.rl_house_address);
        // Picks the second room in the room dialog; position and id are both 1.
        pickItem(1);
        // the first room's days leave with its data: none is left to tap or swipe while A102's load
        assertNull(byText(root(cal), "今天"));
        // A102's today cell is ready once its parent has a plain colour background; that colour is
        // then compared with calendar_yuding.
        waitUntil(() -> shows(cal, "A102") && byText(root(cal), "今天") != null
                && ((View) byText(root(cal), "今天").getParent()).getBackground() instanceof ColorDrawable);
        assertEquals(cal.getResources().getColor(R.color.calendar_yuding),
                ((ColorDrawable) ((View) byText(root(cal), "今天").getParent()).getBackground()).getColor());
    }

    @Test
    public void housekeeperGoesAheadAgainOnAnotherRoomAfterTheLastMonthOfOne() {
        book(server, 11, 0, 1, 1).rooms.add(1102);
        login("13900000003", "keeper123");
        ViewCalendarActivity cal = calendar(11, 0);
        waitUntil(() -> shows(cal, "A101") && shows(cal, "今天"));
        // Walks room A101 to the last reachable month, where the right arrow stops working.
        walkToTheSixthMonth(cal);
        tap(cal, R.id.rl_house_address);
        pickItem(1);
        waitUntil(() -> shows(cal, "A102") && shows(cal, "今天"));
        settle(600);
        tap(cal, R.id.right_arrow);
        // After switching to A102 the calendar is back on the current month, and one tap goes
        // ahead again to next month.
        waitUntil(() -> shows(cal, title(YearMonth.now().plusMonths(1))));
    }

    @Test
    public void housekeeperTappingTheRoomRowOfAHouseWithoutRoomsOpensNothing() {
        // With no rooms, the room row has nothing to pick from.
        server.state().model(11).rooms.clear();
        login("13900000003", "keeper123");
        ViewCalendarActivity cal = calendar(11, 0);
        settle(1000);
        tap(cal, R.id.rl_house_address);
        // Passes whether no dialog was ever made or the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void setPriceForADateRangeShowsInCalendarAndPricesBookings() {
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        ViewCalendarActivity cal = calendar(1, 6);
        waitUntil(() -> shows(cal, "今天"));
        // In edit mode (type 6) tapping today opens the day editor for a result, with request code
        // 1.
        ShadowActivity.IntentForResult edit = editToday(cal);
        assertEquals(1, edit.requestCode);
        UpdataHouseActivity up = start(edit.intent);
        // The range runs from today to tomorrow inclusive, which is two nights.
        LocalDate today = LocalDate.now(), end = today.plusDays(1);
        pickDate(up, R.id.rl_updata_enddate, end);
        tap(up, R.id.tv_updata_price);
        type(up, R.id.et_updata_price, "999");
        tap(up, R.id.rl_updata_surplus);
        type(up, R.id.et_updata_surplus, "1");
        // Saves the price 999 and one set left for every day in the range.
        up.getTvSave().performClick();
        waitUntil(up::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(up).getResultCode());
        State st = server.state();
        State.Model house = st.model(1);
        // Nights run from the start up to but not including the end, so today to the day after end
        // covers today and tomorrow: 2 × 999 = 1998.
        assertEquals(2 * 999, st.nights(house, today, end.plusDays(1)).stream().mapToInt(n -> n.price).sum());
        // The day after the range keeps a price other than 999, and the last day of the range has
        // exactly one set free.
        assertTrue(st.priceOn(house, end.plusDays(1)) != 999 && st.free(house, end) == 1);
        // Hands the calendar the editor's OK result as the system would; running the looper for
        // five seconds then lets the calendar reload and show the new price and count.
        shadowOf(cal).receiveResult(edit.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> shows(cal, "¥999") && shows(cal, "剩余1套"));
    }

    @Test
    public void endDateNotBeforeStartAndEmptyPriceShakes() {
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        ViewCalendarActivity cal = calendar(1, 6);
        waitUntil(() -> shows(cal, "今天"));
        UpdataHouseActivity up = start(editToday(cal).intent);
        LocalDate start = LocalDate.now().plusDays(4);
        // The screen writes dates as year-month-day without zero padding, the same form as built
        // here.
        String shown = start.getYear() + "-" + start.getMonthValue() + "-" + start.getDayOfMonth();
        // Picking a start date later than the current end date moves the end date up to the start.
        pickDate(up, R.id.rl_updata_startdate, start);
        assertEquals(shown, text(up, R.id.tv_updata_enddate));
        // An end date two days before the start is not taken; the end stays on the start date.
        pickDate(up, R.id.rl_updata_enddate, start.minusDays(2));
        assertEquals(shown, text(up, R.id.tv_updata_enddate));
        tap(up, R.id.tv_updata_price);
        // With the price row open and empty, saving is refused by shaking the save button (its
        // animation is set) instead of sending anything.
        type(up, R.id.et_updata_price, "");
        up.getTvSave().performClick();
        assertTrue(up.getTvSave().getAnimation() != null);
        settle(500);
        assertFalse(up.isFinishing());
        // Nothing reached the server: house 1 has no day entry for that start date.
        assertFalse(server.state().model(1).days.containsKey(start.toString()));
    }

    @Test
    public void clearedPriceShakesAfterItsEditorFoldsAway() {
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        ViewCalendarActivity cal = calendar(1, 6);
        waitUntil(() -> shows(cal, "今天"));
        UpdataHouseActivity up = start(editToday(cal).intent);
        tap(up, R.id.tv_updata_price);
        type(up, R.id.et_updata_price, "9");
        // Typing and then clearing leaves the price field empty instead of never touched.
        type(up, R.id.et_updata_price, "");
        tap(up, R.id.rl_updata_startdate);
        // Opening and cancelling another row's dialog folds the price editor away (GONE).
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(View.GONE, up.findViewById(R.id.et_updata_price).getVisibility());
        up.getTvSave().performClick();
        assertTrue(up.getTvSave().getAnimation() != null);
        settle(500);
        assertFalse(up.isFinishing());
        // Folded away or not, the empty price still blocks the save, so today gets no server
        // entry.
        assertFalse(server.state().model(1).days.containsKey(LocalDate.now().toString()));
    }

    @Test
    public void datePickerOkWithoutMovingTakesTheDateItShows() {
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        ViewCalendarActivity cal = calendar(1, 6);
        waitUntil(() -> shows(cal, "今天"));
        UpdataHouseActivity up = start(editToday(cal).intent);
        LocalDate today = LocalDate.now(), start = today.plusDays(4);
        String shown = start.getYear() + "-" + start.getMonthValue() + "-" + start.getDayOfMonth();
        // End today plus 2, then start today plus 4, which pushes the end up to the start.
        pickDate(up, R.id.rl_updata_enddate, today.plusDays(2));
        pickDate(up, R.id.rl_updata_startdate, start);
        tap(up, R.id.rl_updata_enddate);
        // OK on the end dialog without moving the picker keeps the date it showed, which is the
        // start date.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(shown, text(up, R.id.tv_updata_enddate));
        LocalDate moved = start.plusDays(2);
        tap(up, R.id.rl_updata_startdate);
        ((DatePicker) dialog().getCustomView().findViewById(R.id.datePicker))
                .updateDate(moved.getYear(), moved.getMonthValue() - 1, moved.getDayOfMonth());
        // Moving the start picker and cancelling must not keep the move.
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        tap(up, R.id.rl_updata_startdate);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Reopened and confirmed without moving, the start dialog shows and keeps the saved date,
        // not the cancelled one.
        assertEquals(shown, text(up, R.id.tv_updata_startdate));
    }

    @Test
    public void dailyWeekendPriceDepositAndInvoiceAreSavedAndComeBack() {
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        ViewCalendarActivity cal = calendar(1, 6);
        // The price button opens the house-wide price editor for a result, with request code 0.
        tap(cal, R.id.btn_updata_price);
        ShadowActivity.IntentForResult open = shadowOf(cal).getNextStartedActivityForResult();
        assertEquals(0, open.requestCode);
        UpdataOtherActivity other = start(open.intent);
        // The editor is ready once the daily price 588 has loaded; no weekend price is set.
        waitUntil(() -> "588".equals(text(other, R.id.et_updata_price)));
        assertTrue(shows(other, "无特价"));
        type(other, R.id.et_updata_price, "600");
        tap(other, R.id.ll_other_price_date);
        // The third item of the weekend-day dialog; after saving, the house holds otherPriceDate 2
        // and shows "周六、周日".
        pickItem(2);
        type(other, R.id.et_updata_other_price, "650");
        // Switches the deposit on so its field takes 300; the invoice switch sets isBill to 1.
        tap(other, R.id.tb_house_deposit);
        type(other, R.id.et_updata_other_deposit, "300");
        tap(other, R.id.tb_house_invoice);
        other.getTvSave().performClick();
        waitUntil(other::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        State.Model house = server.state().model(1);
        assertTrue(house.price == 600 && house.otherPriceDate == 2 && house.otherPrice == 650 && house.foregift == 300
                && house.isBill == 1);

        // Opening the same intent again reloads the saved values from the server.
        UpdataOtherActivity again = start(open.intent);
        waitUntil(() -> shows(again, "周六、周日"));
        assertEquals(Arrays.asList("600", "650", "300"), Arrays.asList(text(again, R.id.et_updata_price),
                text(again, R.id.et_updata_other_price), text(again, R.id.et_updata_other_deposit)));
    }

    @Test
    public void depositSwitchedOffIsRemoved() {
        // House 1 starts with a 300 deposit, so the switch is on when the screen loads.
        server.state().model(1).foregift = 300;
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        UpdataOtherActivity other = start(new Intent(RuntimeEnvironment.getApplication(), UpdataOtherActivity.class)
                .putExtra("BUNDLE_KEY_ID", 1));
        waitUntil(() -> "300".equals(text(other, R.id.et_updata_other_deposit)));
        // Switching the deposit off and saving stores a deposit of 0.
        tap(other, R.id.tb_house_deposit);
        other.getTvSave().performClick();
        waitUntil(other::isFinishing);
        assertEquals(0, server.state().model(1).foregift);
    }

    @Test
    public void otherPriceChecksRefuseEmptyVisibleFieldsAndMissingHouseHasNoData() {
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        // House 3 already has a weekend price on "周五、周六", so its weekend price field is shown.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpdataOtherActivity.class).putExtra("BUNDLE_KEY_ID", 3);
        UpdataOtherActivity other = start(open);
        waitUntil(() -> shows(other, "周五、周六"));
        // Each visible empty field blocks saving with its own toast, checked in order: daily
        // price, weekend price, then deposit once it is switched on.
        type(other, R.id.et_updata_price, "");
        other.getTvSave().performClick();
        assertEquals("请输入日价", ShadowToast.getTextOfLatestToast());
        type(other, R.id.et_updata_price, "1300");
        type(other, R.id.et_updata_other_price, "");
        other.getTvSave().performClick();
        assertEquals("请输入周末特价价格", ShadowToast.getTextOfLatestToast());
        type(other, R.id.et_updata_other_price, "1500");
        tap(other, R.id.tb_house_deposit);
        other.getTvSave().performClick();
        assertEquals("请输入押金", ShadowToast.getTextOfLatestToast());
        assertTrue(other.getTvSave().getAnimation() != null);
        settle(300);
        // None of the refused saves reached the server: house 3 keeps its price of 1288.
        assertEquals(1288, server.state().model(3).price);

        // Changes the same intent to house 999, which the server does not have; the screen tells
        // the user there is no data.
        start(open.putExtra("BUNDLE_KEY_ID", 999));
        waitUntil(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The order list of one status, as a row of the order-status tab opens it. */
    private static Activity orders(int index, String title) {
        // The catalog number picks the order status: in these tests 1 lists "待确认", 3 "待入住" and 4
        // "已入住".
        Bundle args = new Bundle();
        args.putInt("BUNDLE_KEY_CATALOG", index);
        return start(via(c -> UIHelper.showSimpleBack(c, SimpleBackPage.ORDER_LANdLORD, args, title)));
    }

    private static Activity detail(int orderId) {
        return start(via(c -> UIHelper.showOrderInfoLandlordActivity(c, orderId)));
    }

    private static void done() {
        // The toast that follows each accept, refuse, check-in and check-out in these tests.
        waitUntil(() -> "成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static List<String> popup() {
        // Texts of the latest popup window the app opened, such as the tenant contact and income
        // row details.
        return TestSupport.visibleTexts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    @Test
    public void acceptANewOrderFromItsStatusListAndTheCountsFollow() {
        // Status 4 lists as "待确认": house 1, three days ahead, two nights.
        State.Order order = book(server, 1, 3, 2, 4);
        ActivityController<? extends Activity> home = home(LANDLORD_PHONE, LANDLORD_PASSWORD);
        // The count label has two spaces before the bracket; any other spacing would not match.
        waitUntil(() -> shows(home.get(), "待确认  (1)"));
        Intent open = click(home.get(), "待确认  (1)");
        // The status row opens the order list with catalog 1 in its argument bundle.
        assertEquals(1, open.getBundleExtra("BUNDLE_KEY_ARGS").getInt("BUNDLE_KEY_CATALOG"));
        Activity list = start(open);
        waitUntil(() -> shows(list, "接受"));
        assertTrue(shows(list, "待确认") && shows(list, "房客：小周") && shows(list, "故宫旁的四合院") && !shows(list, "办理入住"));
        click(list, "接受");
        confirm("确定接受订单吗？");
        assertEquals(0, order.status);
        // Pausing and resuming the home makes it load the counts again: one awaiting payment and
        // none to confirm.
        home.pause().resume();
        waitUntil(() -> shows(home.get(), "待付款  (1)") && shows(home.get(), "待确认  (0)"));
        // The tenant's own detail of the same order now shows it awaiting payment.
        login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
        Activity tenant = start(via(c -> UIHelper.showOrderInfoTenantActivity(c, order.id)));
        waitUntil(() -> shows(tenant, "待付款"));
    }

    @Test
    public void refuseWithAReasonAndTenantContactShowsOnlyOncePaid() {
        State.Order waiting = book(server, 1, 3, 2, 4);
        // A second booking, of house 2, is already paid and waits for check-in.
        book(server, 2, 5, 1, 1);
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        Activity list = orders(1, "待确认");
        waitUntil(() -> shows(list, "拒绝"));
        // Tapping the tenant row opens a popup with the booker's details.
        click(list, "房客：小周");
        waitUntil(() -> popup().contains("预订人：周明"));
        // Before payment the phone number is hidden.
        assertTrue(popup().contains("电    话：付款完成后可见"));
        click(list, "拒绝");
        // The first refusal reason; the order gets status -52 and that reason text.
        pickItem(0);
        done();
        assertEquals(-52, waiting.status);
        assertEquals("所选日期房间已满", waiting.cancelReason);

        // In the paid list the same popup shows the tenant's phone number.
        Activity paid = orders(3, "待入住");
        waitUntil(() -> shows(paid, "房客：小周"));
        click(paid, "房客：小周");
        waitUntil(() -> popup().contains("电    话：" + TestSupport.TENANT_PHONE));
    }

    @Test
    public void checkInOnlyOnTheArrivalDayAndCheckOutOnlyOnTheDepartureDayAndNotByAHousekeeper() {
        // Bookings by arrival: house 1 today and house 2 tomorrow, both paid; house 5 left two
        // days ago and house 6 yesterday, both for two nights and checked in. So only house 1
        // arrives today and only house 5 departs today.
        State.Order arriving = book(server, 1, 0, 2, 1);
        book(server, 2, 1, 2, 1);
        State.Order leaving = book(server, 5, -2, 2, 2);
        book(server, 6, -1, 2, 2);
        // Today's arrival at house 11 belongs to the housekeeper.
        book(server, 11, 0, 1, 1);
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        Activity paid = orders(3, "待入住");
        waitUntil(() -> shows(paid, "故宫旁的四合院") && shows(paid, "三里屯阳光公寓"));
        // Only the order arriving today gets a check-in button.
        assertEquals(1, Collections.frequency(texts(paid), "办理入住"));
        click(paid, "办理入住");
        confirm("确定办理入住吗？");
        // Checking in moves the order to status 2.
        assertEquals(2, arriving.status);

        Activity in = orders(4, "已入住");
        waitUntil(() -> shows(in, "故宫旁的四合院") && shows(in, "后海湖景客栈") && shows(in, "国贸CBD精品公寓"));
        // Only the stay ending today gets a check-out button; checking out sets status 3 and drops
        // the order from this list.
        assertEquals(1, Collections.frequency(texts(in), "办理退房"));
        click(in, "办理退房");
        confirm("确定办理离开吗？");
        assertEquals(3, leaving.status);
        waitUntil(() -> !shows(in, "后海湖景客栈") && shows(in, "故宫旁的四合院"));
        assertFalse(shows(in, "办理退房"));

        login("13900000003", "keeper123");
        Activity keeper = orders(3, "待入住");
        waitUntil(() -> shows(keeper, "奥森管家公寓"));
        // The housekeeper sees their house's arrival today but no check-in button.
        assertFalse(shows(keeper, "办理入住"));
    }

    @Test
    public void orderDetailShowsTheOrderAndAcceptsIt() {
        // Waits for confirmation; two nights from two days ahead.
        State.Order order = book(server, 1, 2, 2, 4);
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        Activity list = orders(1, "待确认");
        waitUntil(() -> shows(list, "故宫旁的四合院"));
        Intent open = click(list, "故宫旁的四合院");
        assertEquals(OrderInfoLandlordActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(order.id, open.getIntExtra(OrderInfoLandlordActivity.ORDER_INFO_ID, 0));
        Activity info = start(open);
        waitUntil(() -> shows(info, "待确认"));
        LocalDate in = LocalDate.parse(order.checkin), out = LocalDate.parse(order.checkout);
        List<String> t = texts(info);
        // The stay reads as M月D-M月D with two spaces before the night count; no zero padding.
        assertTrue(t.contains(in.getMonthValue() + "月" + in.getDayOfMonth() + "-" + out.getMonthValue() + "月"
                + out.getDayOfMonth() + "  共2晚"));
        // ¥1376.00 is two nights at 688. The ID number stays hidden before payment, and the
        // contact phone shows in full.
        assertTrue(t.contains("入住人1：周明") && t.contains("身份证：付款完成后显示") && t.contains("周明")
                && t.contains("手    机：" + TestSupport.TENANT_PHONE) && t.contains("¥1376.00"));
        assertTrue(t.contains("接受") && t.contains("拒绝") && !t.contains("办理入住"));
        click(info, "接受");
        confirm("确定接受订单吗？");
        // Accepting from the detail switches it to awaiting payment and removes the accept button.
        waitUntil(() -> shows(info, "待付款"));
        assertFalse(shows(info, "接受"));
        assertEquals(0, order.status);
    }

    @Test
    public void detailOffersCheckInOnTheArrivalDayOnlyAndShowsIdNumbersOncePaid() {
        // Already paid and arriving tomorrow, so the seeded resident's ID number shows but no
        // check-in button.
        State.Order later = book(server, 2, 1, 1, 1);
        State.Order today = book(server, 1, 0, 1, 1);
        login(LANDLORD_PHONE, LANDLORD_PASSWORD);
        Activity tomorrow = detail(later.id);
        waitUntil(() -> shows(tomorrow, "待入住"));
        assertTrue(texts(tomorrow).toString().contains("310115199003071212"));
        assertFalse(shows(tomorrow, "办理入住") || shows(tomorrow, "接受"));
        Activity arrival = detail(today.id);
        // Only the paid order arriving today offers check-in; once done, neither check-in nor
        // check-out is offered.
        waitUntil(() -> shows(arrival, "办理入住"));
        click(arrival, "办理入住");
        confirm("确定办理入住吗？");
        waitUntil(() -> shows(arrival, "已入住"));
        assertEquals(2, today.status);
        assertFalse(shows(arrival, "办理入住") || shows(arrival, "办理退房"));
    }

    /** The tenant's review of a seeded stay, not yet replied to. */
    private State.Review review(int orderId) {
        State.Order o = server.state().order(orderId);
        State.Review r = new State.Review();
        // The review takes the order's id as its own id and copies the house, tenant and owner
        // from that order.
        r.id = r.orderId = o.id;
        r.modelId = o.modelId;
        r.userId = o.userId;
        r.ownerId = o.ownerId;
        r.clean = r.traffic = r.service = r.furniture = r.environment = r.renovation = 4;
        r.comment = "位置方便，房间干净，推荐入住。";
        // Added straight to server state, so the screens find it on their next load.
        server.state().reviews.add(r);
        return r;
    }

    @Test
    public void incomeShowsTotalsAndListsAndRowDetailsAndLoadsOnce() {
        // House 1, two nights from two days ahead, paid: the future income.
        State.Order paid = book(server, 1, 2, 2, 1);
        String number = "订单号：" + paid.orderNum;
        Activity home = home();
        click(home, "收益");
        waitUntil(() -> texts(home, ProfitListFragment.class, 0).contains(number));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The income screen itself, found regardless of catalog.
        ProfitFragment profit = fragment(home, ProfitFragment.class, -1);
        // closed: 2 x 588 + 399 less the 10% fee; future: 2 x 688 less the fee
        assertTrue(visibleTexts(profit.getView()).containsAll(Arrays.asList("1417.50", "1238.40")));
        assertTrue(texts(home, ProfitListFragment.class, 0).contains("¥1238.4"));
        // Tab 1 lists the two closed orders.
        assertEquals(2, texts(home, ProfitListFragment.class, 1).stream().filter(s -> s.startsWith("订单号：")).count());
        click(home, profit.getView(), number);
        // The popup for the future order: a fee of 137.60 on 1376.00 leaves 1238.40.
        List<String> p = visibleTexts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(p.contains(number) && p.contains("入住时间：" + paid.checkin + " - " + paid.checkout)
                && p.contains("订单金额：1376.00元") && p.contains("服务费：137.60元（订单总额的10%）") && p.contains("实际收入：1238.40元"));

        // back on the tab with its view rebuilt: loaded once, no second set of tabs or rows
        FragmentManager fm = ((FragmentActivity) home).getSupportFragmentManager();
        // Detaching and attaching the fragment rebuilds its view the way leaving and returning to
        // the tab does.
        fm.beginTransaction().detach(profit).commitNow();
        fm.beginTransaction().attach(profit).commitNow();
        settle(1000);
        assertEquals(2, ((TabLayout) profit.getView().findViewById(R.id.pager_tabs)).getTabCount());
        // After the rebuild there are still two tabs and the order appears once, so nothing was
        // added twice.
        assertEquals(1, Collections.frequency(texts(home, ProfitListFragment.class, 0), number));
    }

    @Test
    public void incomeBackFromTwoTabsAwayListsTheOrdersOfTheNewTotals() {
        Activity home = home();
        click(home, "收益");
        // With no booking the future list starts empty.
        waitUntil(() -> texts(home, ProfitListFragment.class, 0).contains("暂无收益记录"));
        click(home, "房源");
        // Booked while another tab is shown, so the income tab must load again on return.
        String number = "订单号：" + book(server, 1, 2, 2, 1).orderNum;
        click(home, "收益");
        waitUntil(() -> texts(home, ProfitListFragment.class, 0).contains(number));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(visibleTexts(fragment(home, ProfitFragment.class, -1).getView()).contains("1238.40"));
    }

    @Test
    public void replyToAReviewIsSavedAndTheTenantSeesIt() {
        // Review of seeded order 3 with no reply yet.
        State.Review rv = review(3);
        Activity home = home();
        click(home, "点评");
        // Catalog 1 of the reviews lists reviews; an unreplied one offers "去点评" and a viewing
        // button too.
        waitUntil(() -> texts(home, CommentFrament.class, 1).contains("去点评"));
        assertTrue(texts(home, CommentFrament.class, 1).contains("查看点评"));
        // The reply button opens the review screen with order 3.
        Intent open = click(home, "去点评");
        assertEquals(3, open.getIntExtra(CommentInfoActivity.COMMENT_ORDER_ID, 0));
        CommentInfoActivity info = start(open);
        waitUntil(() -> info.findViewById(R.id.et_reply_message).isShown());
        assertTrue(shows(info, rv.comment));
        String reply = "感谢您的入住和好评，欢迎再来！";
        ((EditText) info.findViewById(R.id.et_reply_message)).setText(reply);
        tap(info, R.id.btn_reply_comment);
        waitUntil(info::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The reply is written into the server's review object itself.
        assertEquals(reply, rv.reply);

        login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
        // The tenant's view of order 3's review shows the landlord's reply.
        Activity tenant = start(via(c -> UIHelper.showCommentInfoActivity(c, 3, 1)));
        waitUntil(() -> shows(tenant, reply));
    }

    @Test
    public void replyChecksRefuseEmptyShortAndLongAndPendingReviewsHaveNoButton() {
        State.Review rv = review(3);
        // A stay at house 5, checked out three days ago with no review yet: it lists under catalog
        // 2.
        book(server, 5, -3, 1, 3);
        Activity home = home();
        click(home, "点评");
        waitUntil(() -> texts(home, CommentFrament.class, 2).contains("后海湖景客栈"));
        // Stays not yet reviewed offer no reply button.
        assertFalse(texts(home, CommentFrament.class, 2).contains("去点评"));
        // Tapping the stay opens the landlord's order detail instead.
        Intent order = click(home, fragment(home, CommentFrament.class, 2).getView(), "后海湖景客栈");
        assertEquals(OrderInfoLandlordActivity.class.getName(), order.getComponent().getClassName());

        CommentInfoActivity info = start(via(c -> UIHelper.showCommentInfoActivity(c, 3, 1)));
        waitUntil(() -> info.findViewById(R.id.et_reply_message).isShown());
        EditText field = (EditText) info.findViewById(R.id.et_reply_message);
        // Empty reply: the button shakes instead of sending.
        info.findViewById(R.id.btn_reply_comment).performClick();
        assertTrue(info.findViewById(R.id.btn_reply_comment).getAnimation() != null);
        idle();
        // Four characters get the too-short toast.
        field.setText("谢谢入住");
        tap(info, R.id.btn_reply_comment);
        assertEquals("亲！太短了。", ShadowToast.getTextOfLatestToast());
        // 501 characters get the too-long toast.
        field.setText(String.join("", Collections.nCopies(501, "好")));
        tap(info, R.id.btn_reply_comment);
        assertEquals("亲！太长了。", ShadowToast.getTextOfLatestToast());
        settle(300);
        // No refused reply reached the server, and the screen stays open.
        assertEquals("", rv.reply);
        assertFalse(info.isFinishing());
    }

    // ---- helpers ----

    static void login(String phone, String password) {
        // Any phone other than the tenant's switches the app to landlord mode before logging in.
        AppContext.getInstance().setConfigLandlord(!phone.equals(TestSupport.TENANT_PHONE));
        TestSupport.login(phone, password);
        int uid = TestSupport.server().state().userByPhone(phone).id;
        // Waits until the app holds that server user's id, so the next screen loads as that user.
        waitUntil(() -> AppContext.getInstance().getLoginUid() == uid);
    }

    /** The landlord home, as the launcher opens it with the landlord mode stored. */
    static ActivityController<? extends Activity> home(String phone, String password) {
        login(phone, password);
        // MainTenantActivity starts the landlord home by itself once landlord mode is stored; that
        // started intent is built into its own activity.
        return controller(shadowOf(Robolectric.buildActivity(MainTenantActivity.class).setup().get()).getNextStartedActivity());
    }

    static Activity home() {
        // Logs in as the seeded landlord and returns the home screen.
        return home(LANDLORD_PHONE, LANDLORD_PASSWORD).get();
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> controller(Intent intent) {
        try {
            // The activity class comes from the intent's component name, so the intent must name a
            // class.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        // Unchecked: the caller's type must match the class the intent starts, or the cast fails
        // at the call site.
        return (T) controller(intent).get();
    }

    /** The intent a UIHelper call builds. */
    static Intent via(Consumer<Context> call) {
        // Runs the call with the application context, then returns the intent it started, or null
        // if it started none.
        call.accept(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static List<String> texts(Activity a) {
        return visibleTexts(root(a));
    }

    static boolean shows(Activity a, String text) {
        return texts(a).contains(text);
    }

    static View find(View v, Predicate<View> p) {
        // Depth-first: the parent is tested before its children. A view counts only if it is
        // shown, which includes its ancestors.
        if (v.isShown() && p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) return found;
        }
        return null;
    }

    static View byText(View scope, String text) {
        // Only an exact match of the whole text counts.
        return find(scope, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Clicks the shown text (or its clickable parent); returns the screen it started. */
    static Intent click(Activity a, View scope, String text) {
        // Fails the test at once if the text is not shown, naming the missing text.
        View v = byText(scope, text);
        assertTrue("nothing shows " + text, v != null);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
        // The activity started by that click, or null if none.
        return shadowOf(a).getNextStartedActivity();
    }

    static Intent click(Activity a, String text) {
        return click(a, root(a), text);
    }

    /** Runs what a click posted (ButterKnife takes the next click only after that). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        // Idles after the click so the next tap goes through.
        a.findViewById(id).performClick();
        idle();
    }

    static MaterialDialog dialog() {
        // Every dialog these tests open is a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static void confirm(String title) {
        // Checks the confirmation dialog is showing with that exact title, confirms it, then waits
        // for the success toast.
        assertTrue(dialog().isShowing() && title.equals(dialog().getTitleView().getText().toString()));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        done();
    }

    static void pickItem(int which) {
        // Clicks list item which, with no view and an id equal to the position.
        dialog().getListView().performItemClick(null, which, which);
    }

    /** The fragment of that class with a view (and that catalog argument unless negative), in nested managers too. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity a, Class<T> clss, int catalog) {
        return (T) fragment(((FragmentActivity) a).getSupportFragmentManager(), clss, catalog);
    }

    private static Fragment fragment(FragmentManager fm, Class<?> clss, int catalog) {
        // Treats a null fragment list as empty and skips null entries.
        for (Fragment f : fm.getFragments() == null ? Collections.<Fragment>emptyList() : fm.getFragments()) {
            if (f == null) continue;
            // A fragment counts only once it has a view, so a tab whose view is not built yet is
            // not found.
            if (clss.isInstance(f) && f.getView() != null && (catalog < 0 || f.getArguments().getInt("BUNDLE_KEY_CATALOG") == catalog)) {
                return f;
            }
            // Searches each fragment's child manager before the next sibling, so fragments inside
            // fragments are found.
            Fragment inner = fragment(f.getChildFragmentManager(), clss, catalog);
            if (inner != null) return inner;
        }
        return null;
    }

    static List<String> texts(Activity a, Class<? extends Fragment> clss, int catalog) {
        Fragment f = fragment(a, clss, catalog);
        // Returns an empty list while no fragment has a view, so waitUntil can poll before the tab
        // appears.
        return f == null ? Collections.<String>emptyList() : visibleTexts(f.getView());
    }

    /** A booking of the seeded tenant as the backend holds it; days from today. */
    static State.Order book(Server server, int modelId, int from, int nights, int status) {
        State st = server.state();
        State.Order o = new State.Order();
        // Days count from today: from -2 with nights 2 checks in two days ago and checks out
        // today.
        LocalDate in = LocalDate.now().plusDays(from);
        o.id = st.newId();
        // The order number is "2099" followed by the new id.
        o.orderNum = "2099" + o.id;
        // User 1, the seeded tenant; the owner is copied from the house.
        o.userId = 1;
        o.modelId = modelId;
        o.ownerId = st.model(modelId).ownerId;
        o.status = status;
        o.checkin = in.toString();
        o.checkout = in.plusDays(nights).toString();
        // Nights run from check-in up to check-out, so each night is priced by the server's
        // calendar.
        o.nights = st.nights(st.model(modelId), in, in.plusDays(nights));
        o.contactName = "周明";
        o.contactPhone = TestSupport.TENANT_PHONE;
        o.customers.addAll(st.residents);
        // Total of the nights' room prices.
        o.total = o.roomTotal();
        o.acceptedAt = System.currentTimeMillis();
        st.orders.add(o);
        return o;
    }
}
