/*
 * Covers logout from the settings screen and switching between tenant and landlord mode, both of
 * which change state held in the AppContext singleton. The logout test logs in, stores a cookie,
 * and leaves from settings through the tenant home. It then checks that the login, user id and
 * cookie are cleared, and that both the home and a reopened settings screen show the logged-out
 * state. The switch test goes from the tenant home through an intermediate screen to the landlord
 * home and back. After each hop, assertRestartOpens checks what a fresh tenant home does.
 */
package com.privavel.qxehome.app.account;

import static com.privavel.qxehome.app.TestSupport.TENANT_PASSWORD;
import static com.privavel.qxehome.app.TestSupport.TENANT_PHONE;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static com.privavel.qxehome.app.account.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.privavel.qxehome.app.AppConfig;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.SimpleBackActivity;
import com.privavel.qxehome.app.activity.landlord.MainLandlordActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log out from settings and switch mode from the user area of the home screens. */
@RunWith(RobolectricTestRunner.class)
public class UserAreaTest {

    @Before
    public void setUp() {
        // Only the reset matters here; neither test reads the server afterwards.
        TestSupport.freshServer();
    }

    @Test
    public void logOutFromSettingsClearsUserAndCookie() {
        TestSupport.login(TENANT_PHONE, TENANT_PASSWORD);
        // A cookie is stored so the test can show that logout removes it.
        AppContext.getInstance().setProperty(AppConfig.CONF_COOKIE, "sid=1");
        MainTenantActivity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        // The name the seeded data gives TENANT_PHONE's account, showing the home picked up the
        // login.
        assertEquals("小周", text(home, R.id.tv_main_user_name));
        home.findViewById(R.id.tv_main_setting).performClick();
        SimpleBackActivity settings = Accounts.next(home);
        settings.findViewById(R.id.btn_setting_logout).performClick();

        assertTrue(settings.isFinishing());
        AppContext app = AppContext.getInstance();
        assertFalse(app.isLogin());
        assertEquals(0, app.getLoginUser().getId());
        assertNull(app.getProperty(AppConfig.CONF_COOKIE));
        // The home updates its user area after the fact, so the test waits rather than asserting
        // at once.
        waitUntil(() -> text(home, R.id.tv_main_user_name).equals("登录 / 注册"));
        home.findViewById(R.id.tv_main_setting).performClick();
        SimpleBackActivity again = Accounts.next(home);
        // With no login, the reopened settings screen hides both the logout entry and the
        // change-password entry.
        assertEquals(View.GONE, again.findViewById(R.id.btn_setting_logout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_setting_updata_pwd).getVisibility());
    }

    @Test
    public void switchFromUserAreaClosesTheHomeAndTheModeSurvivesARestart() {
        MainTenantActivity tenantHome = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        tenantHome.findViewById(R.id.tv_main_switch).performClick();
        // The switch click finishes the home at once and starts an intermediate screen, typed here
        // only as Activity. That screen then finishes itself and starts the landlord home.
        Activity toLandlord = Accounts.next(tenantHome);
        assertTrue(tenantHome.isFinishing());
        waitUntil(toLandlord::isFinishing);
        MainLandlordActivity landlordHome = Accounts.next(toLandlord);
        assertEquals("切换至房客", text(landlordHome, R.id.tv_main_switch));
        // The mode is persisted, so a fresh tenant home now redirects to the landlord home.
        assertRestartOpens(MainLandlordActivity.class);

        landlordHome.findViewById(R.id.tv_main_switch).performClick();
        Activity toTenant = Accounts.next(landlordHome);
        assertTrue(landlordHome.isFinishing());
        waitUntil(toTenant::isFinishing);
        // Only the intent is checked; the test does not build the tenant home from it.
        assertEquals(MainTenantActivity.class.getName(),
                shadowOf(toTenant).getNextStartedActivity().getComponent().getClassName());
        // After switching back, a fresh tenant home stays open and isLandlord is false.
        assertRestartOpens(null);
    }

    /** Starts the launcher as after a restart: it redirects to the given home, or stays (null). */
    private static void assertRestartOpens(Class<?> home) {
        // The tenant home acts as the launcher. For a non-null home it must finish at once, in
        // landlord mode, having started that home. For null it must stay open with isLandlord
        // false.
        Activity launcher = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        assertEquals(home != null, launcher.isFinishing());
        assertEquals(home != null, AppContext.getInstance().isLandlord());
        if (home != null) {
            assertEquals(home.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
