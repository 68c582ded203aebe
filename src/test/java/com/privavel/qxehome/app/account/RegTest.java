/*
 * Drives the registration screen under Robolectric against a stub server that each test resets,
 * reading the server's state directly to see whether an account was created. The first test
 * reaches registration from the login screen and requests an SMS code. It feeds that code back
 * through a faked SMS inbox, registers, and then logs in with the new credentials. The other tests
 * check input refused on the client, refusals sent by the server, and the terms link.
 */
package com.privavel.qxehome.app.account;

import static com.privavel.qxehome.app.TestSupport.TENANT_PHONE;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static com.privavel.qxehome.app.account.Accounts.refused;
import static com.privavel.qxehome.app.account.Accounts.text;
import static com.privavel.qxehome.app.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.BrowserActivity;
import com.privavel.qxehome.app.activity.LoginActivity;
import com.privavel.qxehome.app.activity.RegActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class RegTest {

    /**
     * The number every test tries to register: the first test creates an account under it, and the
     * others assert that none ends up there.
     */
    private static final String PHONE = "13700000009";
    /**
     * The value arrays passed to refused and fill below are written in this order: phone, code,
     * nickname, password.
     */
    private static final int[] FIELDS = {R.id.et_phone, R.id.et_code, R.id.et_nickname, R.id.et_password};

    private Server server;

    @Before
    public void setUp() {
        // Kept so the tests can read the code the server issued and its stored users.
        server = TestSupport.freshServer();
    }

    @Test
    public void codeFromArrivingSmsRegistersAnAccountThatLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_reg).performClick();
        RegActivity reg = Accounts.next(login);
        type(reg, R.id.et_phone, PHONE);
        reg.findViewById(R.id.btn_sms).performClick();
        // Waits for the SMS button's label to change to the expected text, then checks that the
        // button is disabled.
        waitUntil(() -> text(reg, R.id.btn_sms).equals("60秒后重新获取"));
        assertFalse(reg.findViewById(R.id.btn_sms).isEnabled());
        // The stub records the code it issued for each phone, so a non-null value shows a code was
        // sent.
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);

        // The code sits inside surrounding text, so the screen must pick it out of the body it
        // reads through the content resolver.
        smsArrives(reg, "【趣享e家】您的验证码是" + code + "，5分钟内有效");
        // Nothing types the code: the screen fills the field itself after the inbox notification.
        waitUntil(() -> text(reg, R.id.et_code).equals(code));
        type(reg, R.id.et_nickname, "新用户");
        type(reg, R.id.et_password, "secret1");
        reg.findViewById(R.id.btn_reg).performClick();
        // The registration screen finishing is the sign that the request returned; the stored
        // nickname then confirms the account.
        waitUntil(reg::isFinishing);
        assertEquals("新用户", server.state().userByPhone(PHONE).nickName);

        // Logging in with the new password proves the stored credentials work, not just that a
        // record exists.
        TestSupport.login(PHONE, "secret1");
        assertEquals("新用户", AppContext.getInstance().getLoginUser().getNickName());
    }

    @Test
    public void eachMissingOrBadInputIsRefusedWithoutARequest() {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        type(reg, R.id.et_phone, PHONE);
        // The offline check runs first, with a well-formed phone already typed.
        Accounts.refusedOffline(reg, R.id.btn_sms, "您已经断开网络连接");
        refused(reg, R.id.btn_sms, FIELDS, new String[]{"", "", "", ""}, "请输手机号");
        refused(reg, R.id.btn_sms, FIELDS, new String[]{"1234", "", "", ""}, "请输入正确手机号码格式");

        // All four fields hold valid values first, so only the network state can cause the next
        // refusal.
        Accounts.fill(reg, FIELDS, new String[]{PHONE, "123456", "nick", "pwd"});
        Accounts.refusedOffline(reg, R.id.btn_reg, reg.getString(R.string.tip_no_internet));
        // From here each case blanks or breaks exactly one field while the rest stay valid, so the
        // message shows which check fired. The empty-phone prompt here differs from the one the
        // SMS button gives above.
        refused(reg, R.id.btn_reg, FIELDS, new String[]{"", "123456", "nick", "pwd"}, "请输入手机号");
        refused(reg, R.id.btn_reg, FIELDS, new String[]{"1234", "123456", "nick", "pwd"}, "请输入正确手机号码格式");
        refused(reg, R.id.btn_reg, FIELDS, new String[]{PHONE, "", "nick", "pwd"}, "请输入验证码");
        refused(reg, R.id.btn_reg, FIELDS, new String[]{PHONE, "123456", "", "pwd"}, "请输用户名");
        refused(reg, R.id.btn_reg, FIELDS, new String[]{PHONE, "123456", "nick", ""}, "请输入密码");
        // Gives any request a click might have started time to reach the stub before checking that
        // no account exists.
        TestSupport.settle(300);
        assertNull(server.state().userByPhone(PHONE));
    }

    @Test
    public void serverRefusesAKnownPhoneAndAWrongCode() {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        type(reg, R.id.et_phone, TENANT_PHONE);
        // TENANT_PHONE belongs to an existing account on a fresh server, so the server refuses to
        // send a code.
        Accounts.serverSays(reg, R.id.btn_sms, "该手机号已注册");
        // After the refusal the button stays enabled, with no countdown.
        assertTrue(reg.findViewById(R.id.btn_sms).isEnabled());

        type(reg, R.id.et_phone, PHONE);
        reg.findViewById(R.id.btn_sms).performClick();
        // Waits for the code to be issued before asking Accounts.wrongCode for a value to type.
        waitUntil(() -> server.lastSmsCode(PHONE) != null);
        type(reg, R.id.et_code, Accounts.wrongCode(server, PHONE));
        type(reg, R.id.et_nickname, "nick");
        type(reg, R.id.et_password, "pwd");
        Accounts.serverSays(reg, R.id.btn_reg, "验证码错误");
        // The screen stays open after the server's refusal, and no account is stored.
        assertFalse(reg.isFinishing());
        assertNull(server.state().userByPhone(PHONE));
    }

    @Test
    public void termsLinkOpensServiceRulesInBrowser() {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        reg.findViewById(R.id.tv_service_terms).performClick();
        BrowserActivity browser = Accounts.next(reg);
        // The link opens a local asset page, checked through the shadow WebView's last loaded URL.
        assertEquals("file:///android_asset/about/html/service-rules.html",
                shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The system's SMS inbox gets a message and tells its observers. */
    private static void smsArrives(RegActivity screen, final String body) {
        Uri inbox = Uri.parse("content://sms/inbox");
        // The cursor reports a first row, and getString returns the body for any column, so
        // whichever column the screen reads yields the message; close does nothing.
        shadowOf(screen.getContentResolver()).setCursor(inbox, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return body; }
            @Override public void close() { }
        });
        // The cursor must be set before this call, because the notification reaches observers
        // registered on the inbox URI.
        screen.getContentResolver().notifyChange(inbox, null);
    }
}
