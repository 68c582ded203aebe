package com.privavel.qxehome.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privavel.qxehome.app.activity.LoginActivity;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Server;

/** Shared by the tests: one stand-in backend per JVM (reset per test), bounded waits, login through the app. */
public final class TestSupport {
    public static final String TENANT_PHONE = "13800000001";
    public static final String TENANT_PASSWORD = "tenant123";
    public static final String LANDLORD_PHONE = "13900000002";
    public static final String LANDLORD_PASSWORD = "landlord123";

    private static Server server;

    private TestSupport() {
    }

    /** The stand-in backend, started once on port 80 (the app's base URL has no port), back to its seed. */
    public static synchronized Server server() {
        if (server == null) {
            try {
                server = Server.start(80);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * The backend back to its seed, and the app's stored properties cleared: AppConfig keeps its first context for
     * the whole JVM, so a fresh install is otherwise not fresh.
     */
    public static Server freshServer() {
        Server s = server();
        s.reset();
        AppConfig config = AppConfig.getAppConfig(AppContext.getInstance());
        config.remove(config.get().stringPropertyNames().toArray(new String[0]));
        AppContext.getInstance().Logout();
        shadowOf(Looper.getMainLooper()).idle();
        enableButterKnifeClicks();
        return s;
    }

    /**
     * ButterKnife ignores clicks until a click's view has posted its re-enable; a view gone with an earlier test
     * never does, which would swallow every later click in this JVM.
     */
    private static void enableButterKnifeClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (replies from loopj/OkHttp arrive through it); 10 s at most. */
    public static void waitUntil(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(10);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets pending replies arrive for a while (for checks that something does NOT happen). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts the user sees under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A pull-to-refresh on the list under view: what its swipe layout reports when the finger lets go. */
    public static void pull(View view) {
        if (view instanceof SwipeRefreshLayout) {
            try {
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            pull(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Logs in through the app's own login screen. */
    public static void login(String phone, String password) {
        freshLoginScreen(phone, password);
        waitUntil(() -> AppContext.getInstance().isLogin());
    }

    public static LoginActivity freshLoginScreen(String phone, String password) {
        server();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }
}
