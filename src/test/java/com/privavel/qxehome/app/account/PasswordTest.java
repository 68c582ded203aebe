/*
 * Covers resetting a forgotten password and changing the password. For each, the flow asks the
 * server for an SMS code, reads that code back from the server, submits a new password, and then
 * proves the change by logging in with the new one. Local refusals are checked field by field
 * while the network is cut or the input is bad, each with its own toast. After the refusals, the
 * test checks that no code was issued and no dialog was shown. Server refusals (an unknown phone,
 * a wrong code) must leave the stored password as seeded and hide the waiting dialog.
 */
package com.privavel.qxehome.app.account;

import static com.privavel.qxehome.app.TestSupport.LANDLORD_PHONE;
import static com.privavel.qxehome.app.TestSupport.TENANT_PASSWORD;
import static com.privavel.qxehome.app.TestSupport.TENANT_PHONE;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static com.privavel.qxehome.app.account.Accounts.refused;
import static com.privavel.qxehome.app.account.Accounts.text;
import static com.privavel.qxehome.app.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.ForgetPasswordActivity;
import com.privavel.qxehome.app.activity.LoginActivity;
import com.privavel.qxehome.app.activity.SimpleBackActivity;
import com.privavel.qxehome.app.activity.SimpleBackPage;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

/** Forgot password (from the login screen) and change password (from settings, logged in). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Field order for the forget screen: phone, code, new password. The refused value arrays
     * follow it.
     */
    private static final int[] FORGET = {R.id.et_phone, R.id.et_code, R.id.et_new_password};
    /**
     * The same order for the change-password page.
     */
    private static final int[] UPDATA = {R.id.et_updata_user_phone, R.id.et_updata_user_sms, R.id.et_updata_user_pwd};

    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
    }

    @Test
    public void forgotPasswordCodeSetsANewOneAndTheOldIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_forget_password).performClick();
        ForgetPasswordActivity forget = Accounts.next(login);
        type(forget, R.id.et_phone, TENANT_PHONE);
        forget.findViewById(R.id.btn_sms).performClick();
        // The button shows the countdown only after the server accepts the SMS request, so it
        // signals that a code exists.
        waitUntil(() -> text(forget, R.id.btn_sms).equals("60秒后重新获取"));
        type(forget, R.id.et_code, server.lastSmsCode(TENANT_PHONE));
        type(forget, R.id.et_new_password, "fresh456");
        forget.findViewById(R.id.btn_ok_update).performClick();
        waitUntil(forget::isFinishing);

        // The old password must now get the server's wrong-password toast, and the login screen
        // must stay open.
        LoginActivity old = TestSupport.freshLoginScreen(TENANT_PHONE, TENANT_PASSWORD);
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        TestSupport.login(TENANT_PHONE, "fresh456"); // waits until logged in
    }

    @Test
    public void forgotPasswordRefusesEachMissingOrBadInput() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_phone, TENANT_PHONE);
        // Only the phone is filled, and it is valid, so the cut network is what makes the SMS
        // button refuse.
        Accounts.refusedOffline(forget, R.id.btn_sms, "您已经断开网络连接");
        refused(forget, R.id.btn_sms, FORGET, new String[]{"", "", ""}, "请输手机号");
        refused(forget, R.id.btn_sms, FORGET, new String[]{"1234", "", ""}, "请输入正确手机号码格式");

        // All three fields are valid before the offline check on the confirm button, so that check
        // can fail only on the network.
        Accounts.fill(forget, FORGET, new String[]{TENANT_PHONE, "123456", "pwd"});
        Accounts.refusedOffline(forget, R.id.btn_ok_update, forget.getString(R.string.tip_no_internet));
        refused(forget, R.id.btn_ok_update, FORGET, new String[]{"", "123456", "pwd"}, "请输入手机号");
        refused(forget, R.id.btn_ok_update, FORGET, new String[]{"1234", "123456", "pwd"}, "请输入正确手机号码格式");
        refused(forget, R.id.btn_ok_update, FORGET, new String[]{TENANT_PHONE, "", "pwd"}, "请输入验证码");
        refused(forget, R.id.btn_ok_update, FORGET, new String[]{TENANT_PHONE, "123456", ""}, "请输入新密码");
        TestSupport.settle(300);
        // No code was recorded for the phone, so none of the refused SMS clicks reached the
        // server.
        assertNull(server.lastSmsCode(TENANT_PHONE));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void forgotPasswordServerRefusesUnknownPhoneAndWrongCode() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_phone, "13700000009");
        Accounts.serverSays(forget, R.id.btn_sms, "该手机号尚未注册");
        // The server's refusal leaves the SMS button enabled, so no countdown was started.
        assertTrue(forget.findViewById(R.id.btn_sms).isEnabled());

        type(forget, R.id.et_phone, TENANT_PHONE);
        forget.findViewById(R.id.btn_sms).performClick();
        // The test waits on the recorded code rather than on the button text. wrongCode needs that
        // code to pick a different one.
        waitUntil(() -> server.lastSmsCode(TENANT_PHONE) != null);
        type(forget, R.id.et_code, Accounts.wrongCode(server, TENANT_PHONE));
        type(forget, R.id.et_new_password, "fresh456");
        Accounts.serverSays(forget, R.id.btn_ok_update, "验证码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The stored password is still the seeded one, so the rejected code changed nothing.
        assertEquals(TENANT_PASSWORD, server.state().userByPhone(TENANT_PHONE).password);
    }

    @Test
    public void changePasswordFromSettingsWithOwnPhoneCode() {
        TestSupport.login(TENANT_PHONE, TENANT_PASSWORD);
        MainTenantActivity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        home.findViewById(R.id.tv_main_setting).performClick();
        SimpleBackActivity settings = Accounts.next(home);
        settings.findViewById(R.id.tv_setting_updata_pwd).performClick();
        // Settings and the change-password page are both SimpleBackActivity screens, each started
        // from the one before.
        SimpleBackActivity page = Accounts.next(settings);

        type(page, R.id.et_updata_user_phone, TENANT_PHONE);
        page.findViewById(R.id.btn_update_sms).performClick();
        waitUntil(() -> text(page, R.id.btn_update_sms).equals("60秒后重新获取"));
        type(page, R.id.et_updata_user_sms, server.lastSmsCode(TENANT_PHONE));
        type(page, R.id.et_updata_user_pwd, "changed789");
        page.findViewById(R.id.btn_updata_ok).performClick();
        waitUntil(page::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Only the change-password page finishes, and the settings screen stays open beneath it.
        assertFalse(settings.isFinishing());

        // TestSupport.login waits for isLogin. Without logging out first it would return at once
        // and prove nothing about the new password.
        AppContext.getInstance().Logout();
        TestSupport.login(TENANT_PHONE, "changed789"); // waits until logged in
    }

    @Test
    public void changePasswordRefusesEachMissingBadOrForeignInput() {
        TestSupport.login(TENANT_PHONE, TENANT_PASSWORD);
        SimpleBackActivity page = openPage();
        // Login and page setup may already have shown dialogs, so the later check compares against
        // this count instead of expecting none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        type(page, R.id.et_updata_user_phone, TENANT_PHONE);
        Accounts.refusedOffline(page, R.id.btn_update_sms, "您已经断开网络连接");
        refused(page, R.id.btn_update_sms, UPDATA, new String[]{"", "", ""}, "请输入手机号");
        refused(page, R.id.btn_update_sms, UPDATA, new String[]{"1234", "", ""}, "请输入正确手机号码格式");
        // A well-formed number that is not the logged-in account's own is refused locally before
        // any SMS request.
        refused(page, R.id.btn_update_sms, UPDATA, new String[]{LANDLORD_PHONE, "", ""}, "与该账号手机号不匹配");

        Accounts.fill(page, UPDATA, new String[]{TENANT_PHONE, "123456", "pwd"});
        // All fields are valid here, so the missing network is the only reason the confirm button
        // can refuse.
        Accounts.refusedOffline(page, R.id.btn_updata_ok, "您已经断开网络连接");
        refused(page, R.id.btn_updata_ok, UPDATA, new String[]{"", "123456", "pwd"}, "请输入手机号");
        refused(page, R.id.btn_updata_ok, UPDATA, new String[]{TENANT_PHONE, "", "pwd"}, "请输入验证码");
        refused(page, R.id.btn_updata_ok, UPDATA, new String[]{TENANT_PHONE, "123456", ""}, "请输入新密码");
        TestSupport.settle(300);
        assertNull(server.lastSmsCode(TENANT_PHONE));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void changePasswordServerRefusesWrongCode() {
        TestSupport.login(TENANT_PHONE, TENANT_PASSWORD);
        SimpleBackActivity page = openPage();
        type(page, R.id.et_updata_user_phone, TENANT_PHONE);
        page.findViewById(R.id.btn_update_sms).performClick();
        waitUntil(() -> server.lastSmsCode(TENANT_PHONE) != null);
        type(page, R.id.et_updata_user_sms, Accounts.wrongCode(server, TENANT_PHONE));
        type(page, R.id.et_updata_user_pwd, "changed789");
        Accounts.serverSays(page, R.id.btn_updata_ok, "验证码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(TENANT_PASSWORD, server.state().userByPhone(TENANT_PHONE).password);
    }

    /**
     * Opens the change-password page directly by page value, without the clicks through home and
     * settings.
     */
    private static SimpleBackActivity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.UPDATA_PWD.getValue());
        return Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
    }
}
