/*
 * Checks which home screen the app opens, and whether it stays open, for each stored mode. Each
 * test resets the server and the stored config first. With nothing stored, the tenant home stays
 * open and loads its listings. A stored landlord flag makes the launcher start the landlord home
 * and finish itself. SwitchMainActivity flips the stored mode and starts the matching home.
 */
package com.privavel.qxehome.app;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.privavel.qxehome.app.activity.SwitchMainActivity;
import com.privavel.qxehome.app.activity.landlord.MainLandlordActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void freshInstallOpensTenantHomeWithDiscoverTab() {
        final Activity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        assertFalse(AppContext.getInstance().isLandlord());
        assertFalse(home.isFinishing());
        // The text containing "个房源" appears only after the listing request returns, which also
        // shows the home screen talked to the server.
        waitUntil(() -> visibleTexts(home.getWindow().getDecorView()).toString().contains("个房源"));
        assertTrue(visibleTexts(home.getWindow().getDecorView()).contains("北京市"));
    }

    @Test
    public void storedLandlordModeOpensLandlordHomeAndStays() {
        // This must be set before the activity is built, because the redirect happens during
        // setup.
        AppContext.getInstance().setConfigLandlord(true);
        Activity launcher = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        // Robolectric records the started intent instead of launching it, so the test reads the
        // target class from the intent.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainLandlordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertTrue(AppContext.getInstance().isLandlord());
    }

    @Test
    public void switchStoresTheOtherModeAndOpensItsHome() {
        Activity toLandlord = Robolectric.buildActivity(SwitchMainActivity.class).setup().get();
        waitUntil(() -> toLandlord.isFinishing());
        assertTrue(AppContext.getInstance().isLandlord());
        assertEquals(MainLandlordActivity.class.getName(),
                shadowOf(toLandlord).getNextStartedActivity().getComponent().getClassName());

        // This depends on the first half: the landlord mode stored there makes this second switch
        // go back to tenant.
        Activity toTenant = Robolectric.buildActivity(SwitchMainActivity.class).setup().get();
        waitUntil(() -> toTenant.isFinishing());
        assertFalse(AppContext.getInstance().isLandlord());
        assertEquals(MainTenantActivity.class.getName(),
                shadowOf(toTenant).getNextStartedActivity().getComponent().getClassName());
    }
}
