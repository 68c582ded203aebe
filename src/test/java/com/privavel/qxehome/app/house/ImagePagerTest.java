/*
 * Checks the details banner and the photo viewer for house 1, which has two pictures. The banner's
 * counter starts at the first picture and turns by itself once the main looper's clock moves on. A
 * click opens the viewer at the picture then shown, and the viewer's title names the picture and
 * its position and follows page changes.
 */
package com.privavel.qxehome.app.house;

import static com.privavel.qxehome.app.house.HouseScreens.next;
import static com.privavel.qxehome.app.house.HouseScreens.openHouse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.activity.tenant.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The photo viewer, and the turning banner of the house details that leads to it. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void bannerTurnsAndOpensTheViewerAtThatPicture() {
        HouseInfoActivity house = openHouse(HouseInfoTest.houseIntent(1));
        ViewPager banner = (ViewPager) house.findViewById(R.id.image_vp);
        TextView indicator = (TextView) house.findViewById(R.id.pager_tv);
        assertEquals("1/2", indicator.getText().toString());
        // 3.1 seconds of looper time is enough for one automatic turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("2/2", indicator.getText().toString());

        banner.getChildAt(0).performClick();
        Intent intent = next(house, ImagePagerActivity.class);
        // The index is zero-based, so 1 is the second picture, the one the banner shows as 2/2.
        assertEquals(1, intent.getIntExtra("image_index", -1));
        ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        assertEquals("卧室 (2/2)", viewer.getTvTitle().getText().toString());
        ((ViewPager) viewer.findViewById(R.id.vp_image)).setCurrentItem(0);
        assertEquals("客厅 (1/2)", viewer.getTvTitle().getText().toString());
    }
}
