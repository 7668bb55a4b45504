package com.netease.meixue.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.handler.ActivityNavigator;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apistub.ApiStubServer;

/** The app against the API stand-in; screens are reached the way the app reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidApplication.class)
public abstract class CoreTestBase {

    @BeforeClass
    public static void startApi() {
        System.setProperty(BaseApplication.API_URL_PROPERTY, ApiStubServer.start());
        System.setProperty(BaseApplication.WECHAT_URL_PROPERTY, ApiStubServer.rootUrl());
    }

    static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /** The navigator the app injects into its screens. */
    static ActivityNavigator navigator() {
        return app().getApplicationComponent().activityNavigator();
    }

    /** The intent of the activity started last (and none before it is left over). */
    static Intent lastStarted() {
        Intent last = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = next;
        }
        if (last == null) {
            throw new AssertionError("no activity was started");
        }
        return last;
    }

    /** A host screen that is none of the app's own (no page tracking). */
    static Activity plainHost() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
