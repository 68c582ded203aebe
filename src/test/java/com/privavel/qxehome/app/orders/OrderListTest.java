/*
 * Robolectric tests of the tenant order list, opened on the orders tab of the tenant home, whose
 * pages are told apart by the BUNDLE_KEY_CATALOG argument (0 current orders, 1 past ones). The
 * static helpers find a page, a RecyclerView row by its visible text, a view by type, and an entry
 * of the latest dialog; ReviewListTest and ReviewWriteTest reuse them, and OrderDetailTest uses
 * pick for its cancel reason. The tests seed orders, cancel them through the reason dialog and
 * wait for the reloaded list. They check both the changed State.Order on the server and what each
 * row shows, and they also cover paging on scroll and pull-to-refresh.
 */
package com.privavel.qxehome.app.orders;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.activity.tenant.PayMethodActivity;
import com.privavel.qxehome.app.fragment.Tenant.OrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;
import stub.server.State;

/** A tall screen, so that the rows a test looks at are laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OrderListTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        TestSupport.login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
    }

    /** The page (a fragment of the screen or of its pager fragments) whose BUNDLE_KEY_CATALOG is catalog. */
    static View page(FragmentActivity screen, Class<?> type, int catalog) {
        // Pages may be fragments of the activity itself or children of a pager fragment, so the
        // children of every top-level fragment are gathered as well.
        List<Fragment> all = new ArrayList<>();
        // The list and its entries are guarded against null before they are walked.
        for (Fragment f : nonNull(screen.getSupportFragmentManager().getFragments())) {
            all.add(f);
            if (f != null) all.addAll(nonNull(f.getChildFragmentManager().getFragments()));
        }
        for (Fragment f : all) {
            // The first match wins, and getArguments() is read unchecked, so every fragment of the
            // given type must carry arguments; null is returned while no page matches, which
            // callers poll through waitUntil.
            if (type.isInstance(f) && f.getArguments().getInt("BUNDLE_KEY_CATALOG") == catalog) return f.getView();
        }
        return null;
    }

    private static List<Fragment> nonNull(List<Fragment> list) {
        return list == null ? new ArrayList<Fragment>() : list;
    }

    /** The list row that shows the text, or null. */
    static View row(View page, String text) {
        // Only the children the RecyclerView has laid out are searched, so a row scrolled out of
        // view or not yet bound counts as absent.
        RecyclerView list = find(page, RecyclerView.class);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static <T> T find(View v, Class<T> type) {
        // Depth-first: the view itself, then each child in order, and the first match is returned.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    static void pick(int item) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Calls the dialog's item handler directly with item as both position and id, as a tap on
        // that entry would.
        dialog.onItemClick(dialog.getListView(), dialog.getListView(), item, item);
    }

    private FragmentActivity ordersTab() {
        // Tab 1 of the tenant home is the orders tab.
        Intent intent = new Intent().putExtra(MainTenantActivity.BUNDLE_KEY_CURRENT, 1);
        return Robolectric.buildActivity(MainTenantActivity.class, intent).setup().get();
    }

    /** The order's card on the "current" tab, or null. */
    private static View card(FragmentActivity home, State.Order o) {
        // Orders.add makes the number T plus the order id, so the text picks out one card.
        return row(page(home, OrderFragment.class, 0), "订单号：" + o.orderNum);
    }

    private static void cancel(FragmentActivity home, State.Order o, int reason) {
        // The card's cancel button opens the reason dialog that pick answers.
        Orders.click(home, card(home, o).findViewById(R.id.btn_order_cancel));
        pick(reason);
    }

    @Test
    public void currentAndPastOrdersPayAndCancelReloads() {
        State.Order unpaid = Orders.add(server, 0, 1);
        State.Order waiting = Orders.add(server, 4, 3);
        FragmentActivity home = ordersTab();
        // Both tabs must be loaded first: neither added order is completed, so the 已完成 row on page
        // 1 comes from orders the server already holds.
        waitUntil(() -> card(home, waiting) != null && row(page(home, OrderFragment.class, 1), "已完成") != null);
        assertTrue(visibleTexts(card(home, unpaid)).contains("待付款"));

        Intent pay = Orders.click(home, card(home, unpaid).findViewById(R.id.btn_order_pay));
        assertEquals(PayMethodActivity.class.getName(), pay.getComponent().getClassName());
        // The list passes the order id, whereas the detail screen's pay button passes the order
        // number (see OrderDetailTest).
        assertEquals(unpaid.id, pay.getIntExtra(PayMethodActivity.BUNDLE_KEY_ORDERID, 0));

        cancel(home, waiting, 0);
        waitUntil(() -> "成功！".equals(ShadowToast.getTextOfLatestToast()));
        // -53 is the status a cancel leaves, the same value OrderDetailTest checks.
        assertEquals(-53, waiting.status);
        assertEquals("行程有变，不需要入住了", waiting.cancelReason);
        // the reloaded list: the cancelled card is gone, the other one is back
        waitUntil(() -> card(home, waiting) == null && card(home, unpaid) != null);
        // The reloaded row for the unpaid order must not show a 修改订单 text.
        assertFalse(visibleTexts(card(home, unpaid)).contains("修改订单"));

        cancel(home, unpaid, 4);
        // Once both orders are cancelled, the current page shows its empty-list text.
        waitUntil(() -> visibleTexts(page(home, OrderFragment.class, 0)).contains("暂无此类订单"));
        assertEquals("其他原因", unpaid.cancelReason);
    }

    @Test
    public void reloadedRowsShowTheirOwnPaymentCountdown() {
        State.Order waiting = Orders.add(server, 4, 5);
        State.Order older = Orders.add(server, 0, 3);
        // Type 1 unpaid orders show a payment countdown, and the waiting order (status 4) shows
        // none.
        older.orderType = 1;
        // Moves acceptance back by 20 min 30 s: the 30-minute window that gives newest 00:29:
        // leaves older 9 min 30 s, so it reads 00:09:2x a few seconds later.
        older.acceptedAt -= (20 * 60 + 30) * 1000L;
        State.Order newest = Orders.add(server, 0, 1);
        newest.orderType = 1;
        FragmentActivity home = ordersTab();
        waitUntil(() -> card(home, waiting) != null);
        assertTrue(countdown(card(home, newest)).startsWith("付款剩余 00:29:"));

        // newest is cancelled: older and waiting move up into the rows that showed newest and older
        cancel(home, newest, 0);
        waitUntil(() -> card(home, newest) == null && card(home, waiting) != null);
        assertTrue(countdown(card(home, older)).startsWith("付款剩余 00:09:"));
        // After the reload the waiting order occupies a row that showed a countdown, and it must
        // not inherit it.
        assertEquals("", countdown(card(home, waiting)));
    }

    private static String countdown(View card) {
        for (String text : visibleTexts(card)) {
            if (text.startsWith("付款剩余")) return text;
        }
        return "";
    }

    @Test
    public void serverRefusesCancellingARefusedOrder() {
        State.Order o = Orders.add(server, 4, 1);
        FragmentActivity home = ordersTab();
        waitUntil(() -> card(home, o) != null);
        // The status changes on the server after the card has been drawn, so the app still offers
        // cancel and the server has to refuse it.
        o.status = -52;
        cancel(home, o, 1);
        waitUntil(() -> "订单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-52, o.status);
    }

    @Test
    public void pagesOnScrollUntilAnEmptyPage() {
        // Eleven orders with distinct start days; the first page holds ten, as the wait for 10
        // items shows.
        for (int i = 0; i < 11; i++) Orders.add(server, 4, 1 + i);
        FragmentActivity home = ordersTab();
        RecyclerView[] list = new RecyclerView[1];
        // A one-element array lets the lambda store the list it finds, since a lambda cannot
        // assign a local variable.
        waitUntil(() -> (list[0] = find(page(home, OrderFragment.class, 0), RecyclerView.class)) != null
                && list[0].getAdapter().getItemCount() == 10);
        // Scrolling far past the end loads the next page, which holds the eleventh order.
        list[0].scrollBy(0, 100000);
        waitUntil(() -> list[0].getAdapter().getItemCount() == 11);
        // The following page is empty, so it brings the no-more toast and the count stays at 11.
        list[0].scrollBy(0, 100000);
        waitUntil(() -> "没有更多订单！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list[0].getAdapter().getItemCount());
        // a pull reloads page 1; the list scrolls while the reply is held back
        synchronized (server) {
            TestSupport.pull(page(home, OrderFragment.class, 0));
            list[0].scrollBy(0, -100000);
        }
        waitUntil(() -> list[0].getAdapter().getItemCount() == 10);
    }
}
