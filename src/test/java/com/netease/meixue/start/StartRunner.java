package com.netease.meixue.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Runs an app's start in Robolectric as a device would: builds the activity an intent names, runs the main looper
 * while the app's timers and network calls come back, answers permission requests as a user who allows them, builds
 * each activity the app starts in turn, and stops once the screen on top has stayed put for a while. Then prints that
 * screen's view tree and, under native graphics, saves a screenshot.
 */
public final class StartRunner {

    /** How long the screen on top must stay before it counts as the opened screen. */
    private static final long SETTLE_MS = 2000L;

    private ActivityController<? extends Activity> top;
    private ShadowActivity.PermissionsRequest answered;

    /**
     * Starts {@code intent} and follows the activities it starts. With {@code handOver}, the entry activity must hand
     * over to another one (a splash, a deep-link router) within {@code timeoutMs}; returns the screen on top.
     */
    public static Activity follow(Intent intent, boolean handOver, long timeoutMs) throws Exception {
        return new StartRunner().run(intent, handOver, timeoutMs);
    }

    private Activity run(Intent intent, boolean handOver, long timeoutMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        if (!open(intent)) {
            throw new AssertionError("no activity of the app takes " + intent);
        }
        Class<?> entry = top.get().getClass();
        long deadline = System.currentTimeMillis() + timeoutMs;
        long lastChange = System.currentTimeMillis();
        boolean moved = !handOver;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            allowPermissions(app);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                System.out.println("start: +" + (System.currentTimeMillis() + timeoutMs - deadline) + " ms "
                        + top.get().getClass().getName() + " -> " + next);
                if (open(next)) {
                    moved |= top.get().getClass() != entry;
                    lastChange = System.currentTimeMillis();
                }
                continue;
            }
            long now = System.currentTimeMillis();
            if (moved && !top.get().isFinishing() && now - lastChange >= SETTLE_MS) {
                return top.get();
            }
            if (now > deadline) {
                show(top.get());
                throw new AssertionError(entry.getName() + " did not hand over to a staying screen within "
                        + timeoutMs + " ms; on top: " + top.get().getClass().getName()
                        + (top.get().isFinishing() ? " (finishing)" : ""));
            }
            Thread.sleep(20);
        }
    }

    /** Builds and resumes the activity that {@code intent} names; the one below is paused and stopped (destroyed if finishing). */
    @SuppressWarnings("unchecked")
    private boolean open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null || info.activityInfo == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("start: (opened outside the app) " + intent);
                return false;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName(), true,
                StartRunner.class.getClassLoader());
        ActivityController<? extends Activity> below = top;
        if (below != null && !below.get().isDestroyed()) {
            below.pause();
        }
        top = Robolectric.buildActivity(type, intent).setup();
        if (below != null && !below.get().isDestroyed()) {
            below.stop();
            if (below.get().isFinishing()) {
                below.destroy();
            }
        }
        return true;
    }

    /** A permission request of the screen on top is answered as a user who taps "allow". */
    private void allowPermissions(Application app) {
        ShadowActivity.PermissionsRequest request = shadowOf(top.get()).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        System.out.println("start: allowing " + String.join(", ", request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        top.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Prints the screen's view tree (and a showing dialog's tree, and the last toast); saves the screen's screenshot
     * when Robolectric draws natively (system property {@code robolectric.graphicsMode=NATIVE}), else returns null.
     */
    public static File show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String name = activity.getClass().getSimpleName();
        StringBuilder text = new StringBuilder("screen: " + activity.getClass().getName() + "\n");
        View decor = activity.getWindow().getDecorView();
        tree(decor, 0, text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("dialog: ").append(dialog.getClass().getName()).append('\n');
            tree(dialog.getWindow().getDecorView(), 1, text);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            text.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        File dir = outDir();
        dir.mkdirs();
        File png = null;
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            png = new File(dir, name + ".png");
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                    Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            text.append("screenshot: ").append(png.getAbsolutePath()).append('\n');
        } else {
            text.append("screenshot: none (drawn only with -Drobolectric.graphicsMode=NATIVE)\n");
        }
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".txt"))) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.print(text);
        return png;
    }

    private static void tree(View view, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        String type = view.getClass().getName();
        out.append(type.startsWith("android.") ? view.getClass().getSimpleName() : type);
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceName(view.getId())
                        .replace(view.getContext().getPackageName() + ":", ""));
            } catch (RuntimeException e) {
                out.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                out.append(" \"").append(clip(textView.getText())).append('"');
            } else if (textView.getHint() != null && textView.getHint().length() > 0) {
                out.append(" hint=\"").append(clip(textView.getHint())).append('"');
            }
        } else if (view.getContentDescription() != null) {
            out.append(" desc=\"").append(clip(view.getContentDescription())).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static String clip(CharSequence text) {
        String s = text.toString().replace("\n", "\\n");
        return s.length() > 80 ? s.substring(0, 77) + "..." : s;
    }

    /** {@code <build dir>/start}: beside test-classes, found from the test config file the build writes there. */
    private static File outDir() throws Exception {
        URL config = StartRunner.class.getClassLoader().getResource("com/android/tools/test_config.properties");
        if (config != null && "file".equals(config.getProtocol())) {
            return new File(new File(config.toURI()).getParentFile().getParentFile().getParentFile().getParentFile()
                    .getParentFile(), "start");
        }
        return new File("target", "start");
    }
}
