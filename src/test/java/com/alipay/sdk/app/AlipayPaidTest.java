/*
 * Pays for an order through the Alipay option and follows the app on to its order-status screen.
 * The test sets PayTask.paid before each test and clears it afterwards. The flow is: log in as the
 * tenant, open the pay screen for a new order, click Alipay, then wait for the pay screen to
 * finish. After that, the next started intent must name OrderStatuActivity, and that activity,
 * built from the intent, must show the paid message.
 */
package com.alipay.sdk.app;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.OrderStatuActivity;
import com.privavel.qxehome.app.orders.Orders;
import com.privavel.qxehome.app.orders.OrderStatusTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Server;
import stub.server.State;

/** In the stand-in's package: only here may a payment succeed. */
@RunWith(RobolectricTestRunner.class)
public class AlipayPaidTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        TestSupport.login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
        PayTask.paid = true;
    }

    @After
    public void tearDown() {
        // The flag is static and lasts for the whole JVM, so it has to go back to false or later
        // tests would see payments succeed.
        PayTask.paid = false;
    }

    @Test
    public void paidAlipayBringsOrderStatusToPaid() {
        State.Order o = Orders.add(server, 0, 1);
        Activity pay = OrderStatusTest.payScreen(o);
        pay.findViewById(R.id.rl_pat_alipay).performClick();
        waitUntil(() -> pay.isFinishing());
        assertTrue(server.pay(o.id)); // Alipay's notice to the backend
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderStatuActivity.class.getName(), next.getComponent().getClassName());
        Activity status = Robolectric.buildActivity(OrderStatuActivity.class, next).setup().get();
        // The status text arrives only after the server's reply runs on the main looper, so the
        // test waits for it.
        waitUntil(() -> visibleTexts(status.getWindow().getDecorView()).contains("订单已支付成功"));
    }
}
