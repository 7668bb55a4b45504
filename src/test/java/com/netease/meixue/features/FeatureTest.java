package com.netease.meixue.features;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import apistub.ApiStubServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Shared setup of the feature screens' tests: the API stand-in before the application, screens built from the
 * intents the app starts, waits on the main looper while the app's requests come back, sign-in through the
 * phone login screen, and a direct look at what the stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public abstract class FeatureTest {

    /** Seeded accounts of stubs/apistub/seed.json (users 1001 and 1002). */
    static final String LIN_MOBILE = "13800000001", LIN_PASSWORD = "secret1";
    static final String MIA_MOBILE = "13800000002", MIA_PASSWORD = "secret2";

    @BeforeClass
    public static void startApi() {
        System.setProperty(BaseApplication.API_URL_PROPERTY, ApiStubServer.start());
        System.setProperty(BaseApplication.WECHAT_URL_PROPERTY, ApiStubServer.rootUrl());
    }

    /**
     * Takes down the windows a test left open, so that an answer arriving late cannot lay out a screen of a
     * finished test while the next one starts.
     */
    @After
    public void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View root : windows.getWindowViews()) {
            // A screen's window that goes can take its dialogs with it.
            if (java.util.Arrays.asList(windows.getWindowViews()).contains(root)) {
                windows.removeView(root, true);
            }
        }
        // As in a fresh process: a click's debounce is lifted by a message that the looper's reset between tests drops.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // As in a fresh process: the app-wide bus keeps no subscriber of a finished test's screens (their
        // rows would act on the next test's events with their own sessions).
        ReflectionHelpers.setStaticField(com.netease.meixue.utils.RxBus.class, "sBus", null);
    }

    /** The screen opened last; its texts go into a timed-out wait's message. */
    private static Activity shown;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds and resumes the app's activity that {@code intent} names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("no activity takes " + intent, info);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<T> type = (Class<T>) Class.forName(component.getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shown = activity;
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start an activity and returns the last intent it started (the screen on top). */
    static Intent started() {
        Intent[] last = new Intent[1];
        await("an activity to start", () -> {
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                last[0] = next;
            }
            return last[0] != null;
        });
        return last[0];
    }

    /** Opens a deep link the way a browser or push hands it to the app, and returns the screen it leads to. */
    static <T extends Activity> T openLink(String link) {
        shadowOf(app()).clearNextStartedActivities();
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE));
        return open(started());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until {@code condition} holds (the app's calls to the stand-in come back meanwhile). */
    static void await(String what, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 30000L;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("timed out waiting for " + what + (shown == null ? ""
                            : "; " + shown.getClass().getSimpleName() + " shows: " + texts(shown.getWindow().getDecorView())
                            .replace('\n', '|')) + "; last toast: " + lastToast());
                }
                idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** A finger's tap (down, up) at the middle of {@code view}, dispatched to its window as the screen hands it on. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger drags the latest dialog's picker column {@code id} by {@code dy} px, holds still, lifts, and the column settles. */
    static void drag(int id, int dy) {
        RecyclerView column = ShadowDialog.getLatestDialog().findViewById(id);
        int[] at = new int[2];
        column.getLocationInWindow(at);
        float x = at[0] + column.getWidth() / 2f, y = at[1] + column.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View root = column.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            SystemClock.sleep(16);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x,
                    y + dy * Math.min(step, 10) / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        await("the column to settle", () -> column.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        idle();
    }

    /** Every text shown in {@code root}'s visible subtree, one per line (what the user reads on screen). */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the shown text {@code text} (the nearest clickable view holding it), as a user would. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no text " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view {@code id} inside the list row (a RecyclerView child) of {@code activity} that shows {@code text}. */
    static View inRow(Activity activity, String text, int id) {
        View found = findInRow(activity.getWindow().getDecorView(), text, id);
        assertNotNull("no row showing " + text, found);
        return found;
    }

    private static View findInRow(View view, String text, int id) {
        if (view.getParent() instanceof android.support.v7.widget.RecyclerView && texts(view).contains(text)) {
            return view.findViewById(id);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findInRow(group.getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Text of the last toast the app showed (ToastManager puts it in a TextView), or null. */
    static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through the app's phone login screen, as a user would; returns when the screen closed. */
    static void signIn(String mobile, String password) {
        Activity screen = open(com.netease.meixue.view.activity.MobilePasswordActivity.getStartIntent(app(), 4097));
        type(screen, R.id.mobile_account_input, mobile);
        type(screen, R.id.mobile_pwd_input, password);
        click(screen, R.id.mobile_confirm);
        await("the login screen to close", screen::isFinishing);
        shadowOf(app()).clearNextStartedActivities();
    }

    // ---- direct calls to the stand-in, to see what the server holds

    /** Signs in at the stand-in itself and returns the session token. */
    static String token(String mobile, String password) {
        JsonObject result = call("POST", "login/v2/session", null,
                "type=1&username=" + mobile + "&password=" + password).getAsJsonObject();
        return result.getAsJsonObject("result").getAsJsonObject("account").get("token").getAsString();
    }

    /** One request to the stand-in; returns the answer's JSON ("result" of the envelope when there is one). */
    static JsonElement call(String verb, String path, String token, String form /* or JSON */) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ApiStubServer.baseUrl() + path).openConnection();
            c.setRequestMethod(verb);
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json"
                        : "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                byte[] buf = new byte[4096];
                for (int n; in != null && (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            JsonElement json = new JsonParser().parse(body.toString("UTF-8"));
            if (json.isJsonObject() && json.getAsJsonObject().has("result") && !"login/v2/session".equals(path)) {
                return json.getAsJsonObject().get("result");
            }
            return json;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
