/*
 * Covers login from the tenant home, the local input checks and a wrong password. The home's user
 * area opens LoginActivity for a result. A successful login finishes with RESULT_OK, stores the
 * user in AppContext and later updates the home's user label. Invalid input is refused by a toast
 * before any request: the network is checked first, then the phone, then the phone format, then
 * the password.
 */
package com.privavel.qxehome.app.account;

import static com.privavel.qxehome.app.TestSupport.TENANT_PASSWORD;
import static com.privavel.qxehome.app.TestSupport.TENANT_PHONE;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static com.privavel.qxehome.app.account.Accounts.refused;
import static com.privavel.qxehome.app.account.Accounts.text;
import static com.privavel.qxehome.app.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.LoginActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Same order as the value arrays passed to refused: phone, then password.
     */
    private static final int[] FIELDS = {R.id.et_phone, R.id.et_password};

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void tenantLogsInFromUserArea() {
        MainTenantActivity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        // This label is the logged-out state that the test expects to change after login.
        assertEquals("登录 / 注册", text(home, R.id.tv_main_user_name));
        home.findViewById(R.id.ll_main_user).performClick();
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        // The home starts login with request code 0. Building LoginActivity from that intent
        // reproduces what the system would launch.
        assertEquals(0, next.requestCode);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next.intent).setup().get();
        type(login, R.id.et_phone, TENANT_PHONE);
        type(login, R.id.et_password, TENANT_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The default of 0 makes the assertion fail if the extra is missing.
        assertEquals(LoginActivity.REQUEST_CODE_INIT,
                shadowOf(login).getResultIntent().getIntExtra(LoginActivity.BUNDLE_KEY_REQUEST_CODE, 0));
        AppContext app = AppContext.getInstance();
        assertTrue(app.isLogin());
        assertEquals(TENANT_PHONE, app.getLoginUser().getPhoneNumber());
        assertEquals(TENANT_PHONE, app.getUserAccount());
        // The label changes only after queued main-looper work has run, so the test waits for the
        // user's name.
        waitUntil(() -> text(home, R.id.tv_main_user_name).equals("小周"));
    }

    @Test
    public void eachMissingOrBadInputIsRefusedInOrderWithoutARequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, TENANT_PHONE);
        type(login, R.id.et_password, TENANT_PASSWORD);
        // Both fields hold valid values here, so the missing network is the only reason left to
        // refuse.
        Accounts.refusedOffline(login, R.id.btn_login, login.getString(R.string.tip_no_internet));
        refused(login, R.id.btn_login, FIELDS, new String[]{"", ""}, "请输入手机号");
        // The number has 11 digits but a bad format, and it is refused before the one-character
        // password is looked at.
        refused(login, R.id.btn_login, FIELDS, new String[]{"12345678901", "x"}, "请输入正确手机号码格式");
        refused(login, R.id.btn_login, FIELDS, new String[]{TENANT_PHONE, ""}, "请输入密码");
        TestSupport.settle(300);
        // After a settle, finding no dialog shows that none of the refusals started the waiting
        // dialog of a request.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertFalse(AppContext.getInstance().isLogin());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndHidesTheWaitDialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, TENANT_PHONE);
        type(login, R.id.et_password, "wrong-password");
        Accounts.serverSays(login, R.id.btn_login, "密码错误");
        // The latest dialog is the waiting dialog from the request, and it must be hidden again
        // once the error comes back.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertFalse(AppContext.getInstance().isLogin());
    }
}
