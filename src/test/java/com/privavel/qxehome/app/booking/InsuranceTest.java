/*
 * Drives the insurance step of a booking against a fresh stub server with the tenant logged in. A
 * three-night booking for two picked residents opens the insurance list, and rows are tapped on
 * and off. The test then checks the counter, the total, the returned resident list and the summary
 * back on the booking screen. Every step relies on BookingTest's helpers to build and hand back
 * the activities.
 */
package com.privavel.qxehome.app.booking;

import static com.privavel.qxehome.app.booking.BookingTest.click;
import static com.privavel.qxehome.app.booking.BookingTest.handBack;
import static com.privavel.qxehome.app.booking.BookingTest.next;
import static com.privavel.qxehome.app.booking.BookingTest.openBooking;
import static com.privavel.qxehome.app.booking.BookingTest.pickResidents;
import static com.privavel.qxehome.app.booking.BookingTest.rows;
import static com.privavel.qxehome.app.booking.BookingTest.tap;
import static com.privavel.qxehome.app.booking.BookingTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.OrderEditActivity;
import com.privavel.qxehome.app.activity.tenant.OrderInsuranceActivity;
import com.privavel.qxehome.app.bean.tenant.LivePersonBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** Insurance for the residents of a booking: the first one free, the others ticked and counted. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
        TestSupport.login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
    }

    @Test
    public void firstResidentFreeOthersTickedAndCounted() {
        LocalDate today = LocalDate.now();
        // Check-in tomorrow and check-out four days from now gives three nights, the 3 that the
        // summary at the end multiplies by.
        OrderEditActivity edit = openBooking(1, today.plusDays(1), today.plusDays(4));
        pickResidents(edit, 0, 1);

        click(edit, R.id.rl_live_accident);
        OrderInsuranceActivity insurance = next(edit, OrderInsuranceActivity.class);
        RecyclerView list = rows(insurance, R.id.rv_insurance_list);
        assertEquals("免费赠送", ((TextView) list.getChildAt(0).findViewById(R.id.tv_day_price)).getText().toString());
        tap(list.getChildAt(0), 1, 1);
        // Tapping the first row leaves the count at 0, since that resident is the free one.
        assertEquals("0", text(insurance, R.id.tv_persom_count));
        tap(list.getChildAt(1), 1, 1);
        assertEquals("1", text(insurance, R.id.tv_persom_count));
        // One paid resident: 0.8 a day × 3 days × 1 person = 2.40.
        assertEquals("¥2.40", text(insurance, R.id.tv_total_price));
        // Two more taps on the second row untick and retick it, and a tap on the free first row
        // still changes nothing, so the count ends at 1 again.
        tap(list.getChildAt(1), 1, 1);
        tap(list.getChildAt(1), 1, 1);
        tap(list.getChildAt(0), 1, 1);
        assertEquals("1", text(insurance, R.id.tv_persom_count));

        click(insurance, R.id.btn_ok);
        // The picked residents come back in the result intent, and the free resident and the
        // ticked one carry different insurance statuses.
        List<LivePersonBean.CustomerListEntity> back = (List<LivePersonBean.CustomerListEntity>)
                shadowOf(insurance).getResultIntent().getSerializableExtra("BUNDLE_KEY_LIST");
        assertEquals(1, back.get(0).getInsuranceStatus());
        assertEquals(2, back.get(1).getInsuranceStatus());
        handBack(insurance, edit);
        assertEquals("¥0.8/天X3天X1人（免费赠送1人）", text(edit, R.id.tv_live_accident));
    }
}
