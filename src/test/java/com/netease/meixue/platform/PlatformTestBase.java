package com.netease.meixue.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.push.ActivityTracker;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import apistub.ApiStubServer;
import butterknife.internal.DebouncingOnClickListener;

/** The app against the API stand-in, and a wait for what the app starts from its main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidApplication.class)
public abstract class PlatformTestBase {

    @BeforeClass
    public static void startApi() {
        System.setProperty(BaseApplication.API_URL_PROPERTY, ApiStubServer.start());
        System.setProperty(BaseApplication.WECHAT_URL_PROPERTY, ApiStubServer.rootUrl());
    }

    /** As in a fresh process: no screen of an earlier test is still tracked as open. */
    @Before
    public void forgetEarlierScreens() {
        Activity left;
        while ((left = ActivityTracker.getInstance().getTopActivity()) != null) {
            ActivityTracker.getInstance().remove(left);
        }
        // As in a fresh process: a click's debounce is lifted by a message that the looper's reset between tests drops.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the app starts an activity of {@code type} (other starts are skipped). */
    static Intent awaitStarted(Class<?> type) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000L;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the app did not open " + type.getSimpleName());
    }

    static void await(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000L;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** WeChat on the device: signed with the certificate the SDK checks for, naming its pay entry. */
    static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(new Scanner(IWXAPI.class.getResourceAsStream(
                "WXApiImplComm.class"), "ISO-8859-1").findWithinHorizon("308202eb[0-9a-f]+", 0))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(app().getPackageManager()).installPackage(weChat);
    }
}
