/*
 * Exercises the tenant booking flow under Robolectric, with a fresh stub server and the tenant
 * logged in for each test. Each test opens a house's details, taps book, and moves across the
 * child screens. It reads the next started intent, builds that activity, and feeds the child's
 * result back by hand. Expected totals are rebuilt from the stub's own price table, so they follow
 * the seeded prices. Each submitted order is then read back from server state. The helpers at the
 * bottom supply the layout, clicks and taps the tests need.
 */
package com.privavel.qxehome.app.booking;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.UserInfoInputActivity;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.activity.tenant.LivePersonManageActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.activity.tenant.OrderEditActivity;
import com.privavel.qxehome.app.activity.tenant.OrderInsuranceActivity;
import com.privavel.qxehome.app.activity.tenant.OrderStatuActivity;
import com.privavel.qxehome.app.activity.tenant.SelectCalendarActivity;
import com.privavel.qxehome.app.widget.calendar.listview.DayPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import stub.server.Server;
import stub.server.State;

/** Booking a stay from the house details, with dates, residents, insurance and contact picked on their screens. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    private Server server;
    /**
     * The number of orders the fresh server already holds. Orders placed by a test are appended
     * after them, so orders.get(seeded) is the first one the test creates.
     */
    private int seeded;
    /**
     * Captured once per test instance, so the expected dates and the month positions in tapDay all
     * count from the same day.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        seeded = server.state().orders.size();
        TestSupport.login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
    }

    @Test
    public void bookStayFromHouseDetails() {
        OrderEditActivity edit = openBooking(1, today.plusDays(1), today.plusDays(3));
        // The stay from +1 to +3 is two nights.
        assertTrue(text(edit, R.id.tv_select_count).contains("2"));

        // Re-picking gives three nights: +2, +3 and +4, with the checkout day not counted.
        pickDates(edit, today.plusDays(2), today.plusDays(5));
        assertEquals("共3晚", text(edit, R.id.tv_late_count));

        insureSecondOfTwoResidents(edit);
        assertTrue(text(edit, R.id.tv_live_accident).contains("X1人"));

        click(edit, R.id.rl_book_email);
        UserInfoInputActivity email = next(edit, UserInfoInputActivity.class);
        ((TextView) email.findViewById(R.id.et_updata_user)).setText("zm@example.com");
        click(email.getTvSave());
        handBack(email, edit);

        String total = text(edit, R.id.tv_order_total);
        State st = server.state();
        int room = 0;
        // Sums the nightly prices for +2, +3 and +4 from the same table the stub uses.
        for (int d = 2; d < 5; d++) {
            room += st.priceOn(st.model(1), today.plusDays(d));
        }
        // Adds 0.8 per night for the one insured resident who is paid for; over three nights that
        // is 2.4. The format matches the screen's display.
        assertEquals(String.format("¥%.2f", room + 0.8 * 3), total);
        click(edit, R.id.tv_view_details);
        // The details open as a popup window. It is laid out so visibleTexts can find its text
        // views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String details = visibleTexts(laidOut(popup)).toString();
        // Today plus 4 is the last night charged, so the popup must list it.
        assertTrue(details, details.contains(total) && details.contains("购买保险1人（已赠送1人）")
                && details.contains(today.plusDays(4).toString()));

        click(edit, R.id.btn_submit_order);
        // Submission completes later; waiting for the next started activity shows the server
        // answered.
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent status = shadowOf(edit).getNextStartedActivity();
        assertEquals(OrderStatuActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(seeded + 1, server.state().orders.size());
        State.Order order = server.state().orders.get(seeded);
        // The status screen receives the new order's id under this extra.
        assertEquals(order.id, status.getIntExtra("BUNDLE_KEY_ORDERID", 0));
        assertEquals(total, String.format("¥%.2f", order.total));
        assertEquals(today.plusDays(2).toString(), order.checkin);
        // Two persons, from the two residents picked in insureSecondOfTwoResidents.
        assertEquals(2, order.persons);
        assertEquals("zm@example.com", order.contactEmail);
    }

    @Test
    public void rangeAcrossAMonthsEndIsKept() {
        // the day after next month's end; a month that ends on a Saturday lends no cells to the next month's grid
        LocalDate monthAfter = today.withDayOfMonth(1).plusMonths(2);
        if (monthAfter.getDayOfWeek() == DayOfWeek.SUNDAY) {
            monthAfter = monthAfter.plusMonths(1);
        }
        OrderEditActivity edit = openBooking(6, today.plusDays(1), today.plusDays(2));
        // The range runs from the last day of next month to the day after its end, so the two taps
        // land on two different month pages.
        pickDates(edit, monthAfter.minusDays(1), monthAfter.plusDays(1));
        assertEquals(monthAfter.minusDays(1).toString(), text(edit, R.id.tv_start_date));
        assertEquals(monthAfter.plusDays(1).toString(), text(edit, R.id.tv_end_date));
        assertEquals("共2晚", text(edit, R.id.tv_late_count));
        State st = server.state();
        // Two nights are charged: monthAfter minus one, and monthAfter itself. No extras are
        // added, since nothing else was picked.
        int room = st.priceOn(st.model(6), monthAfter.minusDays(1)) + st.priceOn(st.model(6), monthAfter);
        assertEquals(String.format("¥%.2f", (double) room), text(edit, R.id.tv_order_total));
    }

    @Test
    public void backFromOrderStatusListsTheNewOrder() throws Exception {
        // Index 1 opens the home on its orders tab.
        Intent ordersTab = new Intent(RuntimeEnvironment.getApplication(), MainTenantActivity.class)
                .putExtra(MainTenantActivity.BUNDLE_KEY_CURRENT, 1);
        ActivityController<MainTenantActivity> home = Robolectric.buildActivity(MainTenantActivity.class, ordersTab).setup();
        // Waits until the tab has loaded and shows its empty-list text.
        waitUntil(() -> visibleTexts(home.get().getWindow().getDecorView()).contains("暂无此类订单"));

        OrderEditActivity edit = openBooking(6, today.plusDays(1), today.plusDays(2));
        // Submission needs at least one resident (see bookingScreenGuards), so the first is
        // picked.
        pickResidents(edit, 0);
        click(edit, R.id.btn_submit_order);
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        OrderStatuActivity status = next(edit, OrderStatuActivity.class);
        status.onBackPressed();
        // Pressing back on the status screen starts the home again, and the test captures that
        // intent.
        Intent back = shadowOf(status).getNextStartedActivity();

        // what the system does with the back handler's intent: a singleTop home gets it in onNewIntent,
        // otherwise CLEAR_TOP finishes the home and starts a new one
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(back.getComponent(), 0);
        MainTenantActivity shown;
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            shown = home.newIntent(back).get();
        } else {
            home.pause().stop().destroy();
            shown = Robolectric.buildActivity(MainTenantActivity.class, back).setup().get();
        }
        // The order this test just placed, found by its position after the seeded ones.
        String orderNum = server.state().orders.get(seeded).orderNum;
        waitUntil(() -> visibleTexts(shown.getWindow().getDecorView()).contains("订单号：" + orderNum));
    }

    @Test
    public void pickingResidentsAgainResetsInsurance() {
        OrderEditActivity edit = openBooking(1, today.plusDays(1), today.plusDays(2));
        // The room-only total for the single night, taken before any insurance is added.
        String roomOnly = text(edit, R.id.tv_order_total);
        insureSecondOfTwoResidents(edit);
        assertEquals("¥0.8/天X1天X1人（免费赠送1人）", text(edit, R.id.tv_live_accident));

        // Reopens the picker and confirms without tapping any rows. The insurance line falls back
        // to the free-only text, and the total falls back to the room-only amount.
        pickResidents(edit);
        assertEquals("（免费赠送1人）", text(edit, R.id.tv_live_accident));
        assertEquals(roomOnly, text(edit, R.id.tv_order_total));
        click(edit, R.id.btn_submit_order);
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        State.Order order = server.state().orders.get(server.state().orders.size() - 1);
        assertEquals(roomOnly, String.format("¥%.2f", order.total));
        // The server also records no paid insurance.
        assertEquals(0, order.insuranceCount);
    }

    @Test
    public void stewardHouseChargesDepositAndExtraBed() {
        OrderEditActivity edit = openBooking(11, today.plusDays(1), today.plusDays(3));
        State st = server.state();
        int room = st.priceOn(st.model(11), today.plusDays(1)) + st.priceOn(st.model(11), today.plusDays(2));
        // House 11's total includes a fixed 500 on top of the two nights; the order below records
        // it as foregift.
        assertEquals(String.format("¥%.2f", room + 500.0), text(edit, R.id.tv_order_total));

        click(edit, R.id.tb_service_jiachuan);
        MaterialDialog beds = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Accepting the dialog as shown adds 80 per night: 80 × 2 = 160.
        click(beds.getActionButton(DialogAction.POSITIVE));
        assertEquals(String.format("¥%.2f", room + 500.0 + 80 * 2), text(edit, R.id.tv_order_total));
        // Toggling the bed off removes its charge. Turning the other service on leaves the total
        // unchanged, but the order records it as iscook 1.
        click(edit, R.id.tb_service_jiachuan);
        click(edit, R.id.tb_service_kaihuo);
        assertEquals(String.format("¥%.2f", room + 500.0), text(edit, R.id.tv_order_total));

        pickResidents(edit, 0);
        click(edit, R.id.btn_submit_order);
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        State.Order order = st.orders.get(st.orders.size() - 1);
        assertEquals(text(edit, R.id.tv_order_total), String.format("¥%.2f", order.total));
        assertEquals(1, order.iscook);
        assertEquals(500, order.foregift);
    }

    @Test
    public void extraBedAndInsuranceChargedForTheBedsAndNightsChosen() {
        // House 12, a single night at first.
        OrderEditActivity edit = openBooking(12, today.plusDays(1), today.plusDays(2));
        click(edit, R.id.tb_service_jiachuan);
        MaterialDialog cancelled = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Raises the count in the dialog and then cancels, so the extra bed must not be kept at
        // that count.
        click(cancelled.getCustomView().findViewById(R.id.btn_add));
        click(cancelled.getActionButton(DialogAction.NEGATIVE));
        click(edit, R.id.tb_service_jiachuan); // a new dialog, at one bed
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        insureSecondOfTwoResidents(edit);

        // The dates change after the extras were chosen, so both the bed charge and the insurance
        // charge must follow the new three nights.
        pickDates(edit, today.plusDays(2), today.plusDays(5));
        assertEquals("¥0.8/天X3天X1人（免费赠送1人）", text(edit, R.id.tv_live_accident));
        State st = server.state();
        int room = 0;
        for (int d = 2; d < 5; d++) {
            room += st.priceOn(st.model(12), today.plusDays(d));
        }
        // Here 800 is a fixed part of house 12's total, plus 120 per bed per night and 0.8 per
        // insured night: 120 × 3 = 360 and 0.8 × 3 = 2.4.
        assertEquals(String.format("¥%.2f", room + 800.0 + 120 * 3 + 0.8 * 3), text(edit, R.id.tv_order_total));
        click(edit, R.id.btn_submit_order);
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals(text(edit, R.id.tv_order_total), String.format("¥%.2f", st.orders.get(st.orders.size() - 1).total));
    }

    @Test
    public void datesWithNoFreeUnitAreRefusedByServer() {
        // house 2 is closed on today+5 and +6
        OrderEditActivity edit = openBooking(2, today.plusDays(4), today.plusDays(6));
        // The booking screen reports the closed dates as soon as it opens.
        assertEquals("所选日期已无空房", ShadowToast.getTextOfLatestToast());
        pickResidents(edit, 0);
        click(edit, R.id.btn_submit_order);
        // Allows time for the submit request to return. The same message shows, no screen is
        // started, and no order is added.
        TestSupport.settle(1000);
        assertEquals("所选日期已无空房", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).peekNextStartedActivity());
        assertEquals(seeded, server.state().orders.size());
    }

    @Test
    public void bookingScreenGuards() {
        OrderEditActivity edit = openBooking(1, today.plusDays(1), today.plusDays(2));
        click(edit, R.id.btn_submit_order);
        assertEquals("请先添加常驻人", ShadowToast.getTextOfLatestToast());
        // Clears the toast, so the next assertion cannot pass on the previous message.
        ShadowToast.reset();
        click(edit, R.id.rl_live_accident);
        assertEquals("请先添加常驻人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).peekNextStartedActivity());

        click(edit, R.id.rl_add_person);
        LivePersonManageActivity manage = next(edit, LivePersonManageActivity.class);
        // Waits for both rows, so confirming with none selected is a real empty choice rather than
        // an unloaded list.
        waitUntil(() -> laidOut((RecyclerView) manage.findViewById(R.id.rv_live_person)).getChildCount() == 2);
        click(manage, R.id.btn_select_person);
        assertEquals("请先选择入住人", ShadowToast.getTextOfLatestToast());
        assertTrue(!manage.isFinishing());

        click(edit, R.id.rl_date);
        SelectCalendarActivity calendar = next(edit, SelectCalendarActivity.class);
        // Confirms without tapping any days.
        click(calendar.getTvOk());
        assertEquals("选择正确的入住时间段", ShadowToast.getTextOfLatestToast());

        edit.onBackPressed();
        // Back does not leave at once; it opens a confirm dialog, and only its positive button
        // finishes the screen.
        MaterialDialog leave = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(leave.getWindow().getDecorView()).contains("预订未完成，确定要离开吗？"));
        assertTrue(!edit.isFinishing());
        click(leave.getActionButton(DialogAction.POSITIVE));
        assertTrue(edit.isFinishing());
        assertEquals(seeded, server.state().orders.size());
    }

    /** Opens the house details the way the lists do, waits for them, and taps the book button. */
    static OrderEditActivity openBooking(int houseId, LocalDate start, LocalDate end) {
        // Passes the dates as yyyy-MM-dd strings, the form LocalDate.toString produces.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseInfoActivity.class)
                .putExtra(HouseInfoActivity.HOUSE_INFO_ID, houseId)
                .putExtra(HouseInfoActivity.CITY_START_DATE, start.toString())
                .putExtra(HouseInfoActivity.CITY_END_DATE, end.toString());
        HouseInfoActivity house = Robolectric.buildActivity(HouseInfoActivity.class, intent).setup().get();
        // The house name appears once the details have loaded from the stub.
        waitUntil(() -> text(house, R.id.tv_house_name).length() > 0);
        click(house, R.id.btn_house_book);
        OrderEditActivity edit = next(house, OrderEditActivity.class);
        // Lets the booking screen's start-up work run; for example, the refusal toast in
        // datesWithNoFreeUnitAreRefusedByServer is already showing by then.
        TestSupport.settle(300);
        return edit;
    }

    /** Picks the first two residents and insures the second (the first is insured for free). */
    static void insureSecondOfTwoResidents(OrderEditActivity edit) {
        pickResidents(edit, 0, 1);
        click(edit, R.id.rl_live_accident);
        OrderInsuranceActivity insurance = next(edit, OrderInsuranceActivity.class);
        // Taps inside the second row, at (1, 1), rather than calling performClick, so the row's
        // clickable state is respected.
        tap(rows(insurance, R.id.rv_insurance_list).getChildAt(1), 1, 1);
        click(insurance, R.id.btn_ok);
        handBack(insurance, edit);
    }

    /** Picks residents (list positions) in the picker opened from the booking screen. */
    static void pickResidents(OrderEditActivity edit, int... positions) {
        click(edit, R.id.rl_add_person);
        LivePersonManageActivity manage = next(edit, LivePersonManageActivity.class);
        RecyclerView list = rows(manage, R.id.rv_live_person);
        // At least two rows must exist, since callers pick positions 0 and 1.
        waitUntil(() -> laidOut(list).getChildCount() >= 2);
        for (int p : positions) {
            click(list.getChildAt(p));
        }
        click(manage, R.id.btn_select_person);
        handBack(manage, edit);
    }

    /** Picks the nights in the calendar that the booking screen opens, and hands them back to it. */
    private void pickDates(OrderEditActivity edit, LocalDate start, LocalDate end) {
        click(edit, R.id.rl_date);
        SelectCalendarActivity calendar = next(edit, SelectCalendarActivity.class);
        DayPickerView picker = (DayPickerView) calendar.findViewById(R.id.pickerView);
        waitUntil(() -> picker.getAdapter() != null);
        tapDay(picker, start);
        tapDay(picker, end);
        click(calendar.getTvOk());
        waitUntil(calendar::isFinishing);
        handBack(calendar, edit);
    }

    private void tapDay(DayPickerView picker, LocalDate day) {
        // The page index is the number of whole months from today's month to the day's month.
        LocalDate first = today.withDayOfMonth(1);
        int position = (int) ChronoUnit.MONTHS.between(first, day.withDayOfMonth(1));
        picker.scrollToPosition(position);
        // Scrolling first, then laying out, makes the month's page view exist for
        // findViewByPosition.
        View month = laidOut(picker).getLayoutManager().findViewByPosition(position);
        float density = month.getResources().getDisplayMetrics().density;
        // getValue() % 7 makes Sunday 0 and Saturday 6, giving the cell of the 1st; the day then
        // counts on from it. For example, a month starting on a Wednesday (3) puts day 10 at cell
        // 12, which is column 5, row 1.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // The horizontal centre of the cell's column, with the month's width split into seven.
        float x = month.getWidth() / 7f * (cell % 7 + 0.5f);
        // A fixed (44 + 28) dp offset above the first row, then 52 dp per row, aiming at the row's
        // centre.
        float y = (44 + 28) * density + 52 * density * (cell / 7 + 0.5f);
        tap(month, x, y);
    }

    /** A finger's tap (unlike performClick it heeds whether the view is clickable). */
    static void tap(View view, float x, float y) {
        // Both events share one timestamp and one point, so together they form a tap. The short
        // settle then lets the handlers run.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.settle(20);
    }

    /** RecyclerView rows appear only once laid out: lays the list out (tall enough for all rows) at each look. */
    static RecyclerView rows(Activity activity, int id) {
        return laidOut((RecyclerView) activity.findViewById(id));
    }

    /**
     * Settles first so pending adapter updates land. It then measures the view to exactly 480 ×
     * 2000 px and places it at the origin.
     */
    static <V extends View> V laidOut(V view) {
        TestSupport.settle(20);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        return view;
    }

    /**
     * Peeks first to check the class without consuming the intent. getNextStartedActivity then
     * removes it, so the next call sees the following start.
     */
    static <T extends Activity> T next(Activity caller, Class<T> cls) {
        Intent intent = shadowOf(caller).peekNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /** Hands a finished child's result to the caller that started it for a result. */
    static void handBack(Activity child, Activity caller) {
        // The child must already have finished. Its own intent identifies the request to the
        // caller, which then receives the child's result code and data.
        assertTrue(child.isFinishing());
        ShadowActivity shadow = shadowOf(child);
        shadowOf(caller).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** ButterKnife ignores a click until the main looper has run after the one before. */
    static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work posted by this click, so the screen reflects it and
        // the next click registers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        // The view must be a TextView; anything else fails the cast.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
