/*
 * Shared helpers for the house tests. They open screens with the intents the app itself uses,
 * follow the intent an activity started, and read popups and heart icons through Robolectric
 * shadows. TODAY and TOMORROW are fixed when the class loads and are the dates the tests both send
 * and expect back in extras.
 */
package com.privavel.qxehome.app.house;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.CitySearchActivity;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.utils.TimeUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;


/** Shared steps of the house tests: open screens as their callers do, read what they show. */
final class HouseScreens {
    /**
     * Formatted by the app's TimeUtils, so they match dates the screens format the same way;
     * TOMORROW adds 86,400,000 ms, one day.
     */
    static final String TODAY = TimeUtils.getTime(System.currentTimeMillis());
    static final String TOMORROW = TimeUtils.getTime(System.currentTimeMillis() + 24 * 60 * 60 * 1000L);

    private HouseScreens() {
    }

    /** The Beijing results, as the discover tab's city opens them, with the cards laid out. */
    static CitySearchActivity openResults() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CitySearchActivity.class)
                .putExtra("CITY_TITLE_CITY", "北京市").putExtra("CITY_START_DATE", TODAY)
                .putExtra("CITY_END_DATE", TOMORROW);
        CitySearchActivity results = Robolectric.buildActivity(CitySearchActivity.class, intent).setup().get();
        // Position 1 is the first house card, so waiting for it means results have loaded and been
        // laid out.
        waitUntil(() -> card(results, 1) != null);
        return results;
    }

    /** The card view at an adapter position of the results (0 is the blank header). */
    static View card(Activity results, int position) {
        RecyclerView list = (RecyclerView) results.findViewById(R.id.city_search_rv);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when that position has no bound view yet, which the wait in openResults relies on.
        return holder == null ? null : holder.itemView;
    }

    static HouseInfoActivity openHouse(Intent intent) {
        assertEquals(HouseInfoActivity.class.getName(), intent.getComponent().getClassName());
        HouseInfoActivity house = Robolectric.buildActivity(HouseInfoActivity.class, intent).setup().get();
        // Returns on either the loaded landlord line or the reload button, so the same helper also
        // serves a house that does not exist.
        waitUntil(() -> visibleTexts(house.findViewById(R.id.rl_house_info)).contains("房东：李房东")
                || visibleTexts(house.findViewById(R.id.rl_house_info)).contains("重新加载"));
        return house;
    }

    static Intent next(Activity activity, Class<?> expected) {
        // Each call consumes one start recorded by Robolectric; if none was recorded, the null
        // intent fails on getComponent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static int drawableRes(View image) {
        // Resource id the image's drawable was created from, as Robolectric records it.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Lets animations run a little (they follow the looper's clock), then tells whether the heart is selected. */
    static boolean heartSelected(View heart) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return drawableRes(heart) == R.mipmap.wishlist_heart_selected;
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
