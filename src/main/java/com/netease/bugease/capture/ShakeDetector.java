/*
 * Starts a bug report through ReportHelper.launchReport when the device is shaken. start registers
 * one lazily created listener, reused across calls, on the accelerometer at normal rate; stop
 * unregisters it. All state lives in static fields, so there is one detector per process.
 */
package com.netease.bugease.capture;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector {

    private static SensorManager sensorManager;
    private static ShakeListener listener;
    private static long lastShakeTime;

    public static void start(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            if (listener == null) {
                listener = new ShakeListener();
            }
            sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public static void stop() {
        if (sensorManager != null && listener != null) {
            sensorManager.unregisterListener(listener);
        }
    }

    private static class ShakeListener implements SensorEventListener {

        long lastTime;
        float lastX;
        float lastY;
        float lastZ;
        private float shakeForce;
        private int threshold = 10;

        @Override
        public void onSensorChanged(SensorEvent event) {
            long currentTime = System.currentTimeMillis();
            long diffTime = currentTime - lastTime;

            // Readings closer than 100 ms to the last processed one are dropped without updating
            // the stored values, so each delta spans at least 100 ms.
            if (diffTime < 100) {
                return;
            }

            lastTime = currentTime;

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;

            lastX = x;
            lastY = y;
            lastZ = z;

            // Force is the length of the change in acceleration divided by the elapsed
            // milliseconds, times 100: a change of (6, 8, 0) over 100 ms gives 10 / 100 × 100 =
            // 10, which does not pass the strict threshold of 10. A new listener's first reading
            // compares against zero over the gap since the epoch, so it yields almost nothing.
            shakeForce = (float) (Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 100);
            if (shakeForce > threshold && !ReportHelper.debugEnabled) {
                // lastShakeTime is static, so report launches are at least 5 seconds apart; shakes
                // are ignored while ReportHelper.debugEnabled is true.
                if (System.currentTimeMillis() - lastShakeTime > 5000) {
                    lastShakeTime = System.currentTimeMillis();
                    ReportHelper.launchReport();
                }
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }
}
