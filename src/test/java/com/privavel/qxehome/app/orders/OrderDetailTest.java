/*
 * Robolectric tests of the tenant order detail screen, reached the way a user reaches it. An order
 * is seeded with Orders.add, the order status screen is opened for it, and the intent fired by its
 * order-number row is used to build the detail activity. Each test waits for a status text before
 * asserting, because the screen fills in only after the server answers. Clicks go through
 * Orders.click, which runs the main looper and returns the started intent, so navigation is
 * checked from intents rather than by launching further screens.
 */
package com.privavel.qxehome.app.orders;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.activity.tenant.OrderInfoTenantActivity;
import com.privavel.qxehome.app.activity.tenant.PayMethodActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;
import stub.server.State;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    private Server server;

    @Before
    public void setUp() {
        // Each test starts from new server state and then signs in as the tenant, so orders added
        // or cancelled in one test do not reach the next.
        server = TestSupport.freshServer();
        TestSupport.login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
    }

    /** The detail screen as the order status screen's order number opens it. */
    private static Activity detail(State.Order o, String shown) {
        // Waiting for the order number means the status screen has loaded the order before its row
        // is clicked.
        Activity status = OrderStatusTest.open(o.id, "订单号：" + o.orderNum);
        Activity a = Robolectric.buildActivity(OrderInfoTenantActivity.class,
                Orders.click(status, R.id.rl_oreder_number)).setup().get();
        // shown appears only once the detail request has been answered, so asserting earlier would
        // read an unfilled screen.
        waitUntil(() -> visibleTexts(a.getWindow().getDecorView()).contains(shown));
        return a;
    }

    @Test
    public void waitingOrderDetailOpensHouseAndFiguresAndCancels() {
        // A status 4 stay starting tomorrow; Orders.add always books two nights, which the screen
        // shows as 共2晚.
        State.Order o = Orders.add(server, 4, 1);
        Activity a = detail(o, "待确认");
        String texts = visibleTexts(a.getWindow().getDecorView()).toString();
        // These come from the resident and contact fields Orders.add fills; 付款完成后显示 stands where
        // the landlord's phone appears once the order is paid.
        for (String s : new String[]{"共2晚", "周明", "保    险：免费投保", "手    机：13800000001",
                "邮    箱：zm@example.com", "付款完成后显示", "请耐心等待房东确认"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }

        Intent house = Orders.click(a, R.id.ll_house_card);
        assertEquals(HouseInfoActivity.class.getName(), house.getComponent().getClassName());
        // Orders.add always books model 1, so the house card must carry id 1.
        assertEquals(1, house.getIntExtra("HOUSE_INFO_ID", 0));

        Orders.click(a, R.id.tv_look_detail);
        // The price breakdown is a PopupWindow outside the activity's view tree, so it is found
        // through the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // o.total is the roomTotal() that Orders.add stored, and the breakdown must show it.
        assertTrue(visibleTexts(popup.getContentView()).toString().contains(String.valueOf(o.total)));
        popup.dismiss();

        Orders.click(a, R.id.btn_order_cancel);
        // Index 2 of the reason dialog; the server stores that entry's text as cancelReason.
        OrderListTest.pick(2);
        waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        // The server changes the same State.Order object the test holds, so the new status and
        // reason are read straight from o.
        assertEquals(-53, o.status);
        assertEquals("找到了更合适的房源", o.cancelReason);
    }

    @Test
    public void landlordPhoneOnlyAfterPaymentAndUnpaidOrderPays() {
        State.Order paid = Orders.add(server, 1, 1);
        Activity a = detail(paid, "待入住");
        assertTrue(visibleTexts(a.getWindow().getDecorView()).contains(TestSupport.LANDLORD_PHONE));
        assertTrue(!a.findViewById(R.id.btn_order_pay).isShown());

        State.Order unpaid = Orders.add(server, 0, 4);
        Activity b = detail(unpaid, "待付款");
        assertTrue(visibleTexts(b.getWindow().getDecorView()).contains("付款完成后显示"));
        Intent pay = Orders.click(b, R.id.btn_order_pay);
        assertEquals(PayMethodActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.orderNum, pay.getStringExtra(PayMethodActivity.BUNDLE_KEY_ORDERNUM));
    }
}
