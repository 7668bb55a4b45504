/*
 * Robolectric tests of SDK start-up against the local report server: init must register the app,
 * apply the settings the server returns for the app key, install the crash handler as the default
 * handler and wrap each new activity's window callback, and a server that disables the floating
 * button must not stop registration.
 */
package com.netease.bugease;

import static com.netease.bugease.BugEaseTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.netease.bugease.buffer.WindowCallbackWrapper;
import com.netease.bugease.capture.ActivityHolder;
import com.netease.bugease.capture.BugEasePrefs;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.crash.CrashHandler2;
import com.netease.bugease.stub.ReportServerStub;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BugEaseStartTest {

    @Test
    public void initRegistersWithServerAppliesItsSettingsAndTracksActivities() throws Exception {
        final ReportServerStub server = BugEaseTestSupport.server();
        // step_size 20 and log_size 5 are read back below as the cache capacity and the configured
        // log size, showing the switches reach both places.
        server.putSettings("key-start", new JSONObject("{\"bugease_enable\":true,\"jira_enable\":true,"
                + "\"switches\":{\"user_steps\":true,\"step_size\":20,\"log_size\":5}}"));
        final Application app = BugEaseTestSupport.init("key-start", 2);

        // Registration finishes in the background, so the stored registered flag is polled before
        // any server-applied setting is checked.
        await(() -> BugEasePrefs.isRegistered(app));
        assertEquals(app.getPackageName(), server.registration("key-start").getString("app_bundle_id"));
        assertTrue(BugEase.getConfig().isJiraEnabled());
        assertEquals(20, ReportHelper.cache.getCapacity());
        assertEquals(5L, BugEase.getConfig().getLogSize());
        assertSame(CrashHandler2.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        // setup drives the activity through create, start and resume, after which the holder must
        // point at it and its window callback must be wrapped.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, ActivityHolder.getInstance().getActivity());
        assertTrue(activity.getWindow().getCallback() instanceof WindowCallbackWrapper);
    }

    @Test
    public void serverDisablingTheFloatingButtonBeforeAnyActivityStillRegisters() throws Exception {
        BugEaseTestSupport.server().putSettings("key-off", new JSONObject("{\"bugease_enable\":false}"));
        // Clearing the held activity checks that a disabled floating button with nothing to attach
        // to still lets registration complete.
        ActivityHolder.getInstance().setActivity(null);   // no host activity yet
        final Application app = BugEaseTestSupport.init("key-off", 1);

        await(() -> BugEasePrefs.isRegistered(app));
        assertFalse(BugEase.getConfig().isEnabled());
    }
}
