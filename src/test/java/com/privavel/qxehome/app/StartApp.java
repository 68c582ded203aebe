package com.privavel.qxehome.app;

import static com.privavel.qxehome.app.TestSupport.settle;
import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;

import android.app.Activity;

import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the launcher under Robolectric (the host here) against the stand-in backend,
 * printing the texts its first screen shows once the first loads have come back. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestSupport.freshServer();
        final Activity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        waitUntil(() -> visibleTexts(home.getWindow().getDecorView()).toString().contains("个房源"));
        settle(500);
        System.out.println("=== " + home.getClass().getSimpleName() + " ===");
        for (String text : visibleTexts(home.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
