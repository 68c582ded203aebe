package com.privavel.qxehome.app.search;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privavel.qxehome.app.TestSupport;

import java.util.ArrayList;
import java.util.List;

/** Small view lookups shared by the search tests. */
final class Ui {
    private Ui() {
    }

    /** The shown TextView under root whose text is exactly text, or null. */
    static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * Clicks like a user: ButterKnife's click listeners ignore every click until the main looper
     * has run once after the previous one, so the looper runs after each click.
     */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list from its top to its end, as a fling would (a load-more fires there). */
    static void scrollToEnd(RecyclerView rv) {
        scrollTo(rv, 0);
        rv.scrollBy(0, 100000);
    }

    /** Clicks the nearest clickable ancestor (or the view) that shows text. */
    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The texts of every row of the list, row by row (scrolling through it). */
    static List<List<String>> rows(RecyclerView rv) {
        List<List<String>> rows = new ArrayList<>();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            View row = scrollTo(rv, p);
            rows.add(row == null ? new ArrayList<String>() : TestSupport.visibleTexts(row));
        }
        return rows;
    }

    static View scrollTo(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        TestSupport.settle(20);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Scrolls the list until a row shows text, then returns that row's view. */
    static View row(RecyclerView rv, String text) {
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            View row = scrollTo(rv, p);
            if (row != null && find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
