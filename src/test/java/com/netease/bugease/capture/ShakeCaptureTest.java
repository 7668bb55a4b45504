/*
 * Robolectric tests of screen capture: a simulated accelerometer shake after init in mode 2 must
 * start the report activity with a JPEG screenshot path whose file is then written, and
 * ScreenshotManager must save an unscaled capture under the given name.
 */
package com.netease.bugease.capture;

import static com.netease.bugease.BugEaseTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;

import com.netease.bugease.BugEaseTestSupport;
import com.netease.bugease.activity.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShakeCaptureTest {

    private static SensorEvent accel(Sensor sensor, float x) {
        return SensorEventBuilder.newBuilder(sensor, new float[]{x, 0, 0}).build();
    }

    @Test
    public void shakeCapturesTheScreenAndOpensTheReport() throws Exception {
        BugEaseTestSupport.server();
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before init so the SDK finds an accelerometer to register its listener on.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(sensor);
        BugEaseTestSupport.init("key-shake", 2);   // mode 2: shake to report
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A still reading, a pause, then a reading of 100 on x gives a large jump between two
        // samples spaced in time, which triggers the shake.
        shadowOf(sensorManager).sendSensorEventToListeners(accel(sensor, 0));
        Thread.sleep(150);
        shadowOf(sensorManager).sendSensorEventToListeners(accel(sensor, 100));

        // The report screen is started from the current activity, so the intent is read from that
        // activity's shadow.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), started.getComponent().getClassName());
        final File shot = new File(started.getStringExtra("screenShotPath"));
        assertTrue(shot.getPath().endsWith(".jpg"));
        // The path is known at once but the file is written in the background, so the test waits
        // for it to become non-empty.
        await(() -> shot.length() > 0);
    }

    @Test
    public void unscaledCaptureIsSaved() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = new File(activity.getCacheDir(), "frames");

        // Name f1 becomes f1.jpg in the given folder; the main looper is idled next so any capture
        // work queued on it runs.
        new ScreenshotManager(activity, dir.getPath()).captureScreenshot("f1", 50, 1.0f);
        shadowOf(Looper.getMainLooper()).idle();

        final File shot = new File(dir, "f1.jpg");
        await(() -> shot.length() > 0);
    }
}
