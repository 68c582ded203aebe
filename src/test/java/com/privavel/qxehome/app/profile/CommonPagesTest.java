/*
 * Drives the tenant home screen under Robolectric to open the settings, about and feedback pages
 * and to check the crash dialog, asserting both on views and on what the server recorded. Each
 * test starts from a server that setUp gets new from TestSupport, so recorded feedback begins
 * empty every time. openFromHome builds a new home activity, clicks a row, and builds whatever
 * activity that click started, so a page can be opened again to see what was persisted.
 * Asynchronous work is awaited with waitUntil on toasts, finishing flags or dialogs. Where a test
 * must prove that nothing happened, it uses a short settle instead.
 */
package com.privavel.qxehome.app.profile;

import static com.privavel.qxehome.app.TestSupport.TENANT_PASSWORD;
import static com.privavel.qxehome.app.TestSupport.TENANT_PHONE;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.BrowserActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.widget.togglebutton.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import stub.server.Server;

/** Settings, about, feedback and crash report, each opened from the home screen's user area. */
@RunWith(RobolectricTestRunner.class)
public class CommonPagesTest {
    /**
     * Prefix of URLs loaded from the APK's assets folder; the about test strips it to open the
     * same file through the AssetManager.
     */
    private static final String ASSET = "file:///android_asset/";
    private Server server;

    @Before
    public void setUp() {
        // A new server per test keeps feedback recorded by one test out of the next, which
        // feedbackRefusesEmptyContent relies on when it expects an empty list.
        server = TestSupport.freshServer();
    }

    @Test
    public void settingsStorePushToggleAndClearCache() throws Exception {
        Activity settings = openFromHome(R.id.tv_main_setting);
        // The push toggle starts on, and the click must flip the value kept in AppContext, not
        // only the button's look.
        assertTrue(AppContext.getInstance().isNotificationToggle());
        settings.findViewById(R.id.tb_setting_notify).performClick();
        assertFalse(AppContext.getInstance().isNotificationToggle());
        // A second, newly built settings page must read the stored off value back into its toggle,
        // so the setting outlives the page that changed it.
        assertFalse(((ToggleButton) openFromHome(R.id.tv_main_setting).findViewById(R.id.tb_setting_notify)).isToggleOn());

        // A file in the cache dir gives clear-cache something observable to delete; createNewFile
        // returns false if the file already exists, so the assert proves this test created it.
        File cached = new File(settings.getCacheDir(), "cached.tmp");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.tv_setting_clear_cache).performClick();
        // Clearing finishes asynchronously, so the test waits for the success toast before
        // checking that the file is gone.
        waitUntil(() -> "缓存清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }

    @Test
    public void aboutRowsOpenShippedPagesInBrowser() throws Exception {
        Activity about = openFromHome(R.id.tv_main_about);
        Set<String> urls = new HashSet<>();
        // Every row of the about page must open BrowserActivity on a distinct page shipped in the
        // assets.
        for (int row : new int[]{R.id.tv_about_understand_us, R.id.tv_about_contact_us, R.id.tv_about_service_terms,
                R.id.tv_about_privacy_policy, R.id.tv_about_landlord_help, R.id.tv_about_tenant_help}) {
            about.findViewById(row).performClick();
            Intent next = shadowOf(about).getNextStartedActivity();
            // The captured intent is replayed into a real BrowserActivity so that the URL its
            // WebView loaded can be read from the shadow.
            Activity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
            String url = shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl();
            // urls.add returns false for a repeat, so two rows pointing at the same page fail
            // here; the URL doubles as the failure message.
            assertTrue(url, url.startsWith(ASSET) && urls.add(url));
            // Opening the path after the prefix and reading one byte proves the asset exists and
            // is not empty, since read returns -1 only at end of stream.
            assertTrue(url, browser.getAssets().open(url.substring(ASSET.length())).read() >= 0);
        }
    }

    @Test
    public void feedbackIsSentAndKeptByServer() {
        // Logging in first lets the feedback page prefill its phone field with the account's
        // number.
        TestSupport.login(TENANT_PHONE, TENANT_PASSWORD);
        Activity feedback = openFromHome(R.id.tv_main_feedback);
        assertEquals(TENANT_PHONE, ((TextView) feedback.findViewById(R.id.et_feedback_phone)).getText().toString());
        ((TextView) feedback.findViewById(R.id.et_feedback_content)).setText("热水器不太热");
        ((TextView) feedback.findViewById(R.id.et_feedback_contact)).setText("QQ 12345");
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        // The page finishes only after the submission went through, so waiting on isFinishing
        // orders the check of the server's list after the request.
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        Map<String, String> kept = server.state().feedback.get(0);
        // Joining the five stored fields with '|' checks them in one assertion: content, contact,
        // phone, then type 0 and systype 1 as the server kept them.
        assertEquals("热水器不太热|QQ 12345|" + TENANT_PHONE + "|0|1", String.join("|", kept.get("content"),
                kept.get("information"), kept.get("phone"), kept.get("type"), kept.get("systype")));
    }

    @Test
    public void feedbackRefusesEmptyContent() {
        Activity feedback = openFromHome(R.id.tv_main_feedback);
        // With no content the click must stop at a check in the app: a toast, the page stays open
        // and nothing reaches the server.
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // The settle gives any request the click might have started time to reach the server
        // before the empty list is asserted.
        TestSupport.settle(200);
        assertFalse(feedback.isFinishing());
        assertTrue(server.state().feedback.isEmpty());
    }

    @Test
    public void uncaughtExceptionShowsCrashReportDialog() throws Exception {
        // The home screen is set up before the failing thread runs, so the dialog is expected
        // while it is showing.
        Robolectric.buildActivity(MainTenantActivity.class).setup();
        // The exception is thrown on a plain thread with no handler of its own, so it reaches the
        // default uncaught-exception handler; join makes sure it has been thrown before the wait
        // starts.
        Thread failing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        failing.start();
        failing.join();
        // The dialog appears asynchronously, and the wait checks both that the latest dialog is a
        // MaterialDialog and that its title is the crash-report title.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "程序发生异常".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks a row of the home screen's user area and opens the page it starts. */
    private static Activity openFromHome(int row) {
        // Each call builds a new home activity, so repeated calls open fresh pages that have to
        // read their state from storage.
        Activity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        home.findViewById(row).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        try {
            // The started intent names its target by class name, and loading that class by
            // reflection lets one helper open any of the pages; a class missing from the classpath
            // is rethrown unchecked.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
