package com.netease.meixue.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.netease.cloud.nos.android.config.NosConfig;
import com.netease.cloud.nos.standin.NosServer;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apistub.ApiStubServer;

/**
 * Starts the app: the API and NOS upload stand-ins in-process, the application, then the launcher activity from its MAIN/LAUNCHER
 * intent (or, with {@code -Dstart.link=nemeixue://...}, that link through the app's deep-link entry), following
 * each screen the app opens. Prints the opened screen's view tree, and with {@code -Drobolectric.graphicsMode=NATIVE}
 * saves its screenshot under the build dir's {@code start/}. As on a device where the welcome guide was seen, unless
 * {@code -Dstart.welcome=true}.
 * From the launcher it is the start test: the splash hands over to the main screen with its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @BeforeClass
    public static void startApi() throws java.io.IOException {
        // Read by BaseApplication.onCreate, which runs after this.
        System.setProperty(BaseApplication.API_URL_PROPERTY, ApiStubServer.start());
        System.setProperty(BaseApplication.WECHAT_URL_PROPERTY, ApiStubServer.rootUrl());
        // Uploads (editor photos, feedback pictures, avatar) go to the NOS stand-in, which runs as long as the run.
        NosConfig.getInstance().setHost(new NosServer().start().getUrl());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AndroidApplication);
        System.out.println("api: " + ((BaseApplication) app).getUrl());
        System.out.println("nos: " + NosConfig.getInstance().getHost());
        boolean firstRun = Boolean.getBoolean("start.welcome");
        if (!firstRun) {
            // A later run: the guide was seen and an anonymous session was made once, so the splash renews it.
            app.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE).edit().putBoolean("show_welcome_guide", false)
                    .putBoolean("anonymous_login_executed", true).commit();
        }
        String link = System.getProperty("start.link", "");
        Intent intent = link.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        Activity screen = StartRunner.follow(intent, true, 30000L);
        StartRunner.show(screen);
        if (link.isEmpty() && !firstRun) {
            assertEquals(MainActivity.class, screen.getClass());
            assertEquals(4, ((ViewPager) screen.findViewById(R.id.main_fragment_pager_container)).getAdapter().getCount());
        }
    }
}
