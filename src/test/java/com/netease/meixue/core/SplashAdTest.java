/*
 * Launches SplashActivity the way the launcher does. The welcome guide is turned off and the
 * required permissions are granted first, so the splash takes its ad path. The test advances the
 * main looper until the ad image gets a click listener, then taps it. It checks that MainActivity
 * is started with the ad's link in "splash_click_scheme".
 */
package com.netease.meixue.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.netease.meixue.R;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The launch screen shows the launch ad the server serves for now; a tap on it opens the main screen at the ad's link. */
public class SplashAdTest extends CoreTestBase {

    @Test
    public void servedLaunchAdShowsAndItsTapOpensItsLink() throws Exception {
        // commit writes synchronously, so the flag is stored before the splash screen reads it.
        app().getSharedPreferences("ne_beauty", Context.MODE_PRIVATE).edit().putBoolean("show_welcome_guide", false).commit();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        View ad = splash.findViewById(R.id.splash_image);
        // Each round advances the looper clock by 50 ms and sleeps 20 ms of real time, so
        // background loading can finish; the loop gives up after 5 s.
        long deadline = System.currentTimeMillis() + 5000L;
        while (!ad.hasOnClickListeners() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("the launch ad shows", ad.hasOnClickListeners() && ad.getVisibility() == View.VISIBLE);

        ad.performClick();
        Intent main = lastStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // This is the link the API server serves for the launch ad.
        assertEquals("nemeixue://brand/2001", main.getStringExtra("splash_click_scheme"));
    }
}
