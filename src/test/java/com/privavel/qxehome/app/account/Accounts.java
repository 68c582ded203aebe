package com.privavel.qxehome.app.account;

import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.privavel.qxehome.app.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

/** Shared steps of the account tests. */
final class Accounts {

    private Accounts() {
    }

    /** Starts the activity that the caller started last, from the intent the caller built. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity caller) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void fill(Activity screen, int[] ids, String[] texts) {
        for (int i = 0; i < ids.length; i++) {
            type(screen, ids[i], texts[i]);
        }
    }

    /** Fills the fields (ids[i] gets texts[i]), clicks, and expects the toast at once (a local check). */
    static void refused(Activity screen, int button, int[] ids, String[] texts, String toast) {
        fill(screen, ids, texts);
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Clicks with the network down and expects the toast. */
    static void refusedOffline(Activity screen, int button, String toast) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            refused(screen, button, new int[0], new String[0], toast);
        } finally {
            shadowOf(cm).setActiveNetworkInfo(network);
        }
    }

    /** A code other than the one the server issued to the phone. */
    static String wrongCode(Server server, String phone) {
        return "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000";
    }

    /** Clicks and waits for the server's message as a toast. */
    static void serverSays(Activity screen, int button, String toast) {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
