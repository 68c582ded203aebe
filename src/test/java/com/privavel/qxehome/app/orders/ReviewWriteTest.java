/*
 * Robolectric tests of the review screen CommentInfoActivity, opened from a row's comment button
 * on one of the reviews pages. fill sets the six rating bars in RATINGS order and the message
 * text. The tests then send and check the State.Review the server stores, the order moving from
 * the to-review page to the reviewed page, and the read-only view of a sent review. They also
 * cover the refusals for an empty, short or long text, an unrated bar, and an order that fails to
 * load, none of which reaches the server.
 */
package com.privavel.qxehome.app.orders;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static com.privavel.qxehome.app.orders.OrderListTest.page;
import static com.privavel.qxehome.app.orders.OrderListTest.row;
import static com.privavel.qxehome.app.orders.ReviewListTest.number;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.RatingBar;
import android.widget.TextView;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.CommentInfoActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.fragment.Tenant.CommentFrament;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;
import stub.server.State;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ReviewWriteTest {
    /**
     * Order matters: fill applies stars by index, so the fourth value goes to furniture, which the
     * first test reads back as 3.
     */
    private static final int[] RATINGS = {R.id.rb_total_clean, R.id.rb_total_traffic, R.id.rb_total_service,
            R.id.rb_total_furniture, R.id.rb_total_environment, R.id.rb_total_renovation};
    /**
     * Seventeen characters, between the eight-character text refused as too short and the
     * 501-character one refused as too long.
     */
    private static final String TEXT = "房间干净，交通方便，房东回复很快。";

    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        TestSupport.login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
    }

    private static Activity review(FragmentActivity reviews, String orderNumber, int catalog) {
        // Opens from the given catalog's page: 2 gives the write form and 1 the read-only view of
        // a sent review.
        Intent intent = Orders.click(reviews, row(page(reviews, CommentFrament.class, catalog), orderNumber)
                .findViewById(R.id.btn_comment));
        Activity a = Robolectric.buildActivity(CommentInfoActivity.class, intent).setup().get();
        // The order number appears only once the screen has loaded the order.
        waitUntil(() -> visibleTexts(a.getWindow().getDecorView()).contains(orderNumber));
        return a;
    }

    private static void fill(Activity a, String text, float... stars) {
        // stars needs at least one value per rating bar; a shorter array throws.
        for (int i = 0; i < RATINGS.length; i++) ((RatingBar) a.findViewById(RATINGS[i])).setRating(stars[i]);
        ((TextView) a.findViewById(R.id.et_comment_message)).setText(text);
    }

    @Test
    public void firstReviewFromReviewsTabMovesToReviewedAndReadsBack() {
        synchronized (server) {
            // Keeping only order 3 and no reviews makes both pages predictable: the reviewed page
            // is empty and the to-review page holds order 3.
            server.state().orders.removeIf(o -> o.id != 3);
            server.state().reviews.clear();
        }
        // Tab 2 of the tenant home holds the review pages, found among its child fragments by
        // page().
        Intent tab = new Intent().putExtra(MainTenantActivity.BUNDLE_KEY_CURRENT, 2);
        FragmentActivity reviews = Robolectric.buildActivity(MainTenantActivity.class, tab).setup().get();
        String order3 = number(server, 3);
        waitUntil(() -> visibleTexts(page(reviews, CommentFrament.class, 1)).contains("您还没有已点评")
                && row(page(reviews, CommentFrament.class, 2), order3) != null);

        Activity write = review(reviews, order3, 2);
        fill(write, TEXT, 5, 4, 5, 3, 4, 5);
        Orders.click(write, R.id.btn_send_comment);
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(write.isFinishing());
        State.Review saved = server.state().reviewOf(3);
        assertEquals(TEXT, saved.comment);
        // Delta 0: the stored value must be exactly the 3 set on the fourth bar.
        assertEquals(3, saved.furniture, 0);

        // After the send, both pages reload: the to-review page shows its empty text and order 3
        // moves to the reviewed page.
        waitUntil(() -> visibleTexts(page(reviews, CommentFrament.class, 2)).contains("您还没有未点评")
                && row(page(reviews, CommentFrament.class, 1), order3) != null);
        Activity read = review(reviews, order3, 1);
        assertTrue(visibleTexts(read.getWindow().getDecorView()).contains(TEXT));
        // Read mode hides the send area and makes the rating bars display-only.
        assertFalse(read.findViewById(R.id.rl_comment_send).isShown());
        RatingBar clean = (RatingBar) read.findViewById(R.id.rb_total_clean);
        assertTrue(clean.isIndicator());
        assertEquals(5, clean.getRating(), 0);
    }

    @Test
    public void refusedReviewsAreNotSent() {
        FragmentActivity reviews = ReviewListTest.myReviews();
        String order3 = number(server, 3);
        waitUntil(() -> row(page(reviews, CommentFrament.class, 2), order3) != null);
        Activity write = review(reviews, order3, 2);

        fill(write, "", 5, 5, 5, 5, 5, 5);
        // The looper is not run yet, so the shake animation is still attached when checked;
        // running it afterwards lets the button take the next click.
        write.findViewById(R.id.btn_send_comment).performClick();
        assertNotNull(write.findViewById(R.id.btn_send_comment).getAnimation()); // it shakes
        shadowOf(Looper.getMainLooper()).idle();
        char[] longText = new char[501];
        Arrays.fill(longText, '好');
        // An eight-character text is refused as too short and 501 characters as too long, each
        // with its own toast.
        String[][] cases = {{"太短了只有九个字", "亲！太短了。"}, {new String(longText), "亲！太长了。"}};
        for (String[] c : cases) {
            fill(write, c[0], 5, 5, 5, 5, 5, 5);
            Orders.click(write, R.id.btn_send_comment);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // A valid text but a fourth bar left at 0 is refused with a request to rate.
        fill(write, TEXT, 5, 5, 5, 0, 5, 5);
        Orders.click(write, R.id.btn_send_comment);
        assertEquals("请评价一下！", ShadowToast.getTextOfLatestToast());
        // Waits 300 ms so that a request, had one been sent, would have reached the server before
        // checking that no review was stored.
        TestSupport.settle(300);
        assertNull(server.state().reviewOf(3));
        assertFalse(write.isFinishing());
    }

    @Test
    public void reviewOfAnOrderThatFailsToLoadSaysSoAndIsNotSent() {
        FragmentActivity reviews = ReviewListTest.myReviews();
        String order3 = number(server, 3);
        waitUntil(() -> row(page(reviews, CommentFrament.class, 2), order3) != null);
        synchronized (server) {
            // Removing order 3 after its row is shown makes the review screen's load of that order
            // fail.
            server.state().orders.removeIf(o -> o.id == 3);
        }
        Intent intent = Orders.click(reviews, row(page(reviews, CommentFrament.class, 2), order3)
                .findViewById(R.id.btn_comment));
        Activity write = Robolectric.buildActivity(CommentInfoActivity.class, intent).setup().get();
        waitUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that the check below can only see a toast raised by the send.
        ShadowToast.reset();
        fill(write, TEXT, 5, 5, 5, 5, 5, 5);
        Orders.click(write, R.id.btn_send_comment);
        // The send is refused with the same toast, and the screen stays open.
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
    }
}
