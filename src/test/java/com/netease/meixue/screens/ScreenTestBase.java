package com.netease.meixue.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.data.entity.LoginResultEntity;
import com.netease.meixue.data.model.Account;
import com.netease.meixue.data.model.User;
import com.netease.meixue.handler.ActivityNavigator;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Consumer;

import apistub.ApiStubServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Shared setup of the screen tests: the app against the API stand-in, screens opened by the intents the app's
 * ActivityNavigator builds, the main looper run in real time while the app's calls come back, and the server read
 * over its API to see what it now holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ScreenTestBase {

    static final long WAIT_MS = 15000L;

    @BeforeClass
    public static void startApi() {
        System.setProperty(BaseApplication.API_URL_PROPERTY, ApiStubServer.start());
        System.setProperty(BaseApplication.WECHAT_URL_PROPERTY, ApiStubServer.rootUrl());
    }

    /** Takes down the windows a test left open, so that a late answer cannot lay them out during the next test. */
    @After
    public void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View root : windows.getWindowViews()) {
            windows.removeView(root, true);
        }
        // As in a fresh process: a click's debounce is lifted by a message that the looper's reset between tests drops.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // As in a fresh process: the app-wide bus keeps no subscriber of a finished test's screens (their
        // rows would act on the next test's events with their own sessions).
        ReflectionHelpers.setStaticField(com.netease.meixue.utils.RxBus.class, "sBus", null);
    }

    static AndroidApplication app() {
        return (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Signs in as a seeded user: the session from the server (login/v2/session) through the app's own API client,
     * then AccountManager.login (which keeps the token), as the login screens end. Returns the token.
     */
    static String signIn(String mobile, String password) throws Exception {
        LoginResultEntity.Result result = app().getApplicationComponent().meixueApi()
                .loginV2Session(0, "86", mobile, password, null, null, null, null, null).toBlocking().first().result;
        Account account = new Account();
        account.token = result.account.token;
        account.userId = result.account.userId;
        account.expireTime = result.account.expireTime;
        User user = new User();
        user.id = account.userId;
        user.name = result.user.nickname;
        // a sign-in screen is a BaseActivity, which starts the tracker that login reports the user to
        com.netease.meixue.utils.AnalyticsTracker.initTracker(app());
        app().accountManager.login(account, user, false);
        idle(200);
        return account.token;
    }

    /** The intent that {@code how} starts through the app's ActivityNavigator. */
    static Intent navigate(Consumer<ActivityNavigator> how) {
        shadowOf(app()).clearNextStartedActivities();
        how.accept(app().getApplicationComponent().activityNavigator());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("the navigator started nothing", intent);
        return intent;
    }

    /** Builds, starts and resumes the activity that {@code intent} names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Runs the main looper (and real time, for the network and rx timers) for {@code ms}. */
    static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until {@code done} holds; fails after {@link #WAIT_MS}. */
    interface Check {
        boolean holds() throws Exception;
    }

    static void await(String what, Check done) throws Exception {
        long deadline = System.currentTimeMillis() + WAIT_MS;
        while (!done.holds()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what + "; opened: "
                        + shadowOf(app()).peekNextStartedActivity() + "; toast: "
                        + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            idle(50);
        }
    }

    /** Taps {@code view} as a user would: the nearest view up from it that takes clicks. */
    static void tap(View view) throws Exception {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        assertTrue("nothing takes the tap on " + view, target.hasOnClickListeners());
        target.performClick();
        idle(200);
    }

    /** Taps the shown text {@code text} under {@code root}. */
    static void tapText(View root, String text) throws Exception {
        TextView shown = shownText(root, text);
        assertNotNull("\"" + text + "\" not shown", shown);
        tap(shown);
    }

    /** The window of the dialog showing on top. */
    static View dialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("the dialog is not showing", dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** A shown TextView under {@code root} whose text contains {@code text}, or null. */
    static TextView shownText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void awaitText(Activity activity, String text) throws Exception {
        awaitText(() -> activity.getWindow().getDecorView(), text);
    }

    /** Waits until the view that {@code root} gives (it may come later) shows {@code text}. */
    static void awaitText(java.util.function.Supplier<View> root, String text) throws Exception {
        try {
            await("\"" + text + "\" shown", () -> root.get() != null && shownText(root.get(), text) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(root.get(), shown);
            throw new AssertionError(e.getMessage() + "; shown:" + shown);
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof ViewGroup) {
            if (view instanceof android.support.v7.widget.RecyclerView && view.isShown()) {
                android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) view;
                out.append(" [list ").append(list.getAdapter() == null ? 0 : list.getAdapter().getItemCount())
                        .append(" items, ").append(list.getChildCount()).append(" shown, ").append(list.getHeight()).append("px");
                out.append(']');
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** One call to the API stand-in, as the signed-in {@code token}: the answer's JSON. */
    static JsonObject call(String verb, String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiStubServer.baseUrl() + path).openConnection();
        c.setRequestMethod(verb);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        return new JsonParser().parse(new String(buf.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
