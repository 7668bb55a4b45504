/*
 * Robolectric test of crash handling across two starts: the handler installed by init saves an
 * uncaught exception as a .trace file in the crash folder and passes it on to the handler set
 * before init, without sending it; re-running the crash handler's init then posts the crash as an
 * issue and removes the file.
 */
package com.netease.bugease.crash;

import static com.netease.bugease.BugEaseTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.netease.bugease.BugEaseTestSupport;
import com.netease.bugease.capture.FileUtils;
import com.netease.bugease.stub.ReportServerStub;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CrashSaveAndSendTest {

    /**
     * Counts only .trace files; listFiles returns null for a missing folder, so the folder must
     * exist when this is called.
     */
    private static int traceCount(File dir) {
        int n = 0;
        for (File f : dir.listFiles()) {
            if (f.getName().endsWith(".trace")) n++;
        }
        return n;
    }

    @Test
    public void crashIsSavedThenSentOnTheNextStart() throws Exception {
        final ReportServerStub server = BugEaseTestSupport.server();
        final AtomicReference<Throwable> passedOn = new AtomicReference<>();
        // Set before init so the SDK's handler keeps it as the one to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.set(e));
        final Application app = BugEaseTestSupport.init("key-crash", 0);
        Robolectric.buildActivity(Activity.class).setup();

        RuntimeException crash = new IllegalStateException("boom");
        // Calling the default handler by hand simulates a crash without killing the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(crash, passedOn.get());   // the app's own handler still gets the crash
        final File crashDir = new File(FileUtils.getCrashDir(app));
        assertEquals(1, traceCount(crashDir));
        assertTrue(server.issues().isEmpty());

        CrashHandler2.getInstance().init(app);   // next start
        // Sending is asynchronous, so the test waits for both the issue and the file's removal.
        await(() -> !server.issues().isEmpty() && traceCount(crashDir) == 0);
        JSONObject issue = server.issues().get(0);
        assertEquals(2, issue.getInt("type"));
        // The description is the exception's toString: class name, colon, then message.
        assertEquals("java.lang.IllegalStateException: boom", issue.getString("description"));
        assertNotNull(issue.getString("stack_info"));
    }
}
