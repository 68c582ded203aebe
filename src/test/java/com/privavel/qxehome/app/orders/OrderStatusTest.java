/*
 * Robolectric tests of the order status screen, which is opened with an order id and checked once
 * an expected text appears. open and payScreen are shared: OrderDetailTest reaches the detail
 * screen through open, and payScreen builds the pay activity from the intent fired by the status
 * screen's submit button. The tests cover an order waiting for the landlord, an unpaid order with
 * its countdown and pay screen, and an order marked paid on the server before the screen opens.
 */
package com.privavel.qxehome.app.orders;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.activity.tenant.OrderInfoTenantActivity;
import com.privavel.qxehome.app.activity.tenant.OrderStatuActivity;
import com.privavel.qxehome.app.activity.tenant.PayMethodActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;
import stub.server.State;

@RunWith(RobolectricTestRunner.class)
public class OrderStatusTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        TestSupport.login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
    }

    public static Activity open(int orderId, String shown) {
        // Only the order id is passed; the screen loads everything else from the server.
        Intent intent = new Intent().putExtra(OrderStatuActivity.BUNDLE_KEY_ORDERID, orderId);
        Activity a = Robolectric.buildActivity(OrderStatuActivity.class, intent).setup().get();
        // shown must be text that appears only after the order has loaded, so callers assert
        // against a filled screen.
        waitUntil(() -> visibleTexts(a.getWindow().getDecorView()).contains(shown));
        return a;
    }

    /** The pay screen as the order status screen's pay button opens it. */
    public static Activity payScreen(State.Order o) {
        // Waits for the unpaid screen's 支付订单 text before clicking its submit button, then builds
        // the pay screen from the intent that click fires.
        return Robolectric.buildActivity(PayMethodActivity.class, Orders.click(open(o.id, "支付订单"),
                R.id.btn_submit_order)).setup().get();
    }

    @Test
    public void waitingOrderShowsLandlordAndLinksToDetailAndHome() {
        State.Order o = Orders.add(server, 4, 1);
        Activity a = open(o.id, "等待确认");
        String texts = visibleTexts(a.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("请耐心等待房东确认") && texts.contains("订单号：" + o.orderNum));
        assertTrue(texts, texts.contains("共2晚"));
        // The landlord chat button is shown while the order waits for confirmation.
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_fangdong_chat).getVisibility());

        Intent detail = Orders.click(a, R.id.rl_oreder_number);
        assertEquals(OrderInfoTenantActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(o.id, detail.getIntExtra(OrderInfoTenantActivity.ORDER_INFO_ID, 0));

        // Cleared so that the intent read next is the one the back press starts.
        shadowOf(a).clearNextStartedActivities();
        // Back does more than close the screen: it starts the tenant home on tab 1 and finishes.
        a.onBackPressed();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainTenantActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra(MainTenantActivity.BUNDLE_KEY_CURRENT, 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unpaidOrderCountsDownAndAlipayStandInLeavesItUnpaid() {
        State.Order o = Orders.add(server, 0, 1);
        // The order was accepted just now under a 30-minute window, so within its first ten
        // seconds the countdown reads 00:29:5x.
        assertTrue(visibleTexts(open(o.id, "支付订单").getWindow().getDecorView()).toString().contains("请在 00:29:5"));
        Activity pay = payScreen(o);
        String texts = visibleTexts(pay.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains(o.checkin + "入住，" + o.checkout + "  预定1间"));
        // The pay screen shows the total without its fractional part, hence the int cast.
        assertTrue(texts, texts.contains(String.valueOf((int) o.total)));

        // The Alipay option ends here with the 支付未完成 toast, starts no activity and leaves the
        // status at 0.
        Orders.click(pay, R.id.rl_pat_alipay);
        waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(0, o.status);
    }

    @Test
    public void paidOrderShowsSuccessWithoutPayButton() {
        State.Order o = Orders.add(server, 0, 1);
        // Paid on the server before the screen opens, so the screen loads the paid state directly.
        assertTrue(server.pay(o.id));
        Activity paid = open(o.id, "支付成功");
        assertTrue(visibleTexts(paid.getWindow().getDecorView()).contains("订单已支付成功"));
        assertFalse(paid.findViewById(R.id.btn_submit_order).isShown());
    }
}
