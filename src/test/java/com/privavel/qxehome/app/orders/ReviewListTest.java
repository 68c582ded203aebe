/*
 * Robolectric tests of the tenant's reviews screen, reached from the comment entry of the tenant
 * home. It has one CommentFrament page per catalog: 2 holds orders still to review and 1 holds
 * those already reviewed. It reuses OrderListTest's page, row and find helpers and matches rows by
 * order numbers read from the server state. The tests check which orders sit on which page, what
 * the write and view controls start, and that paging stops after an empty page without repeating
 * its toast.
 */
package com.privavel.qxehome.app.orders;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static com.privavel.qxehome.app.orders.OrderListTest.find;
import static com.privavel.qxehome.app.orders.OrderListTest.page;
import static com.privavel.qxehome.app.orders.OrderListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.CommentInfoActivity;
import com.privavel.qxehome.app.activity.tenant.CommentViewPagerActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.activity.tenant.OrderInfoTenantActivity;
import com.privavel.qxehome.app.fragment.Tenant.CommentFrament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ReviewListTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        TestSupport.login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
    }

    /** My reviews, opened from the user area of the tenant home. */
    static FragmentActivity myReviews() {
        // Built without a tab extra, so it opens on its default tab, where the comment entry is
        // clicked.
        FragmentActivity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        Intent intent = Orders.click(home, R.id.tv_main_comment);
        // Asserting here makes every caller of myReviews fail early if the entry starts a
        // different screen.
        assertEquals(CommentViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CommentViewPagerActivity.class, intent).setup().get();
    }

    static String number(Server server, int orderId) {
        // Read from live state, so the text matches whatever orderNum the server gave the order.
        return "订单号：" + server.state().order(orderId).orderNum;
    }

    @Test
    public void toReviewAndReviewedListsOpenReviewAndOrder() {
        FragmentActivity a = myReviews();
        // Orders 1, 2 and 3 are ones the server already holds: 3 waits for a review, while 1 and 2
        // are reviewed.
        waitUntil(() -> row(page(a, CommentFrament.class, 2), number(server, 3)) != null
                && row(page(a, CommentFrament.class, 1), number(server, 2)) != null);
        // Order 3 is the only order on the to-review page.
        assertEquals(1, find(page(a, CommentFrament.class, 2), RecyclerView.class).getAdapter().getItemCount());
        assertTrue(visibleTexts(row(page(a, CommentFrament.class, 1), number(server, 1))).contains("查看点评"));

        View toReview = row(page(a, CommentFrament.class, 2), number(server, 3));
        assertTrue(visibleTexts(toReview).contains("去点评"));
        Intent write = Orders.click(a, toReview.findViewById(R.id.btn_comment));
        assertEquals(CommentInfoActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(3, write.getIntExtra(CommentInfoActivity.COMMENT_ORDER_ID, 0));
        // The write intent carries the order id and type 2 when opened from the to-review page.
        assertEquals(2, write.getIntExtra(CommentInfoActivity.COMMENT_TYPE_ID, 0));

        // Clicking the card of a reviewed row opens that order's detail.
        Intent order = Orders.click(a, row(page(a, CommentFrament.class, 1), number(server, 1)).findViewById(R.id.viewCard));
        assertEquals(OrderInfoTenantActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra(OrderInfoTenantActivity.ORDER_INFO_ID, 0));
    }

    @Test
    public void pagingStopsAtAnEmptyPage() {
        // Nineteen status 3 stays starting 30, 32 … 66 days ago, each two nights, so no two
        // overlap; with order 3 they make the 20 rows awaited below.
        for (int i = 0; i < 19; i++) Orders.add(server, 3, -30 - 2 * i);
        FragmentActivity a = myReviews();
        RecyclerView list = find(page(a, CommentFrament.class, 2), RecyclerView.class);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // The scroll to the end asks for the next page, which comes back empty.
        list.scrollBy(0, 100000);
        waitUntil(() -> "没有更多点评！".equals(ShadowToast.getTextOfLatestToast()));
        int toasts = ShadowToast.shownToastCount();
        // Scrolling up and down again after the empty page must send no new request, so the toast
        // count is unchanged after 1.5 s of settling.
        list.scrollBy(0, -500);
        list.scrollBy(0, 100000);
        TestSupport.settle(1500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // a pull reloads page 1; the list scrolls while the reply is held back
        synchronized (server) {
            // As in OrderListTest, the held lock delays the refresh reply while the list scrolls,
            // and the list must end with page 1's 20 rows.
            TestSupport.pull(page(a, CommentFrament.class, 2));
            list.scrollBy(0, -100000);
        }
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
    }
}
