/*
 * Stand-in for the Crashlytics crash-report kit (com.crashlytics.android; not served by any
 * registry). No report server can be reached: an uncaught exception is written as a text file
 * under the app's files/crashlytics directory, then handed on to the previous handler.
 */
package com.crashlytics.android;

import android.content.Context;

import io.fabric.sdk.android.Kit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class Crashlytics extends Kit {

    @Override
    protected void onStart(Context context) {
        final File dir = new File(context.getFilesDir(), "crashlytics");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                try {
                    dir.mkdirs();
                    PrintStream out = new PrintStream(new FileOutputStream(
                            new File(dir, "crash-" + System.currentTimeMillis() + ".txt")));
                    out.println("thread: " + thread.getName());
                    error.printStackTrace(out);
                    out.close();
                } catch (Exception ignored) {
                    // the report is lost, the crash still goes on to the previous handler
                }
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }
}
