package com.netease.meixue.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.netease.bugease.BugEaseTestSupport;
import com.netease.bugease.activity.ReportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.TimeUnit;

import apistub.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = ProofStart.App.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProofStart {
    public static class App extends Application {
        static String seen;
        @Override public void onCreate() { super.onCreate(); seen = System.getProperty("meixue.api.url"); }
    }

    public static class Splash extends Activity {
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 0);
        }
        @Override public void onRequestPermissionsResult(int code, String[] p, int[] r) {
            rx.Observable.empty().delay(1000, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Object>() {
                    public void onCompleted() {
                        startActivity(new Intent(Splash.this, ReportActivity.class).putExtra("screenShotPath", shot).putExtra("ActivityName", "Splash"));
                        finish();
                    }
                    public void onError(Throwable e) {}
                    public void onNext(Object o) {}
                });
        }
    }
    static String shot;

    @BeforeClass public static void api() { System.setProperty("meixue.api.url", ApiStubServer.start()); }

    @Test public void start() throws Exception {
        assertEquals(System.getProperty("meixue.api.url"), App.seen);
        System.out.println("api: " + App.seen + " link=" + System.getProperty("start.link"));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("launcher: " + app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("link resolves to: " + app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(System.getProperty("start.link"))).addCategory(Intent.CATEGORY_BROWSABLE), android.content.pm.PackageManager.MATCH_DEFAULT_ONLY));
        BugEaseTestSupport.server();
        BugEaseTestSupport.init("key", 0);
        shot = BugEaseTestSupport.screenshot(app, "proof.jpg");
        Activity a = StartRunner.follow(new Intent(app, Splash.class), true, 20000);
        assertTrue(a instanceof ReportActivity);
        File png = StartRunner.show(a);
        assertTrue(png.length() > 0);
    }
}
