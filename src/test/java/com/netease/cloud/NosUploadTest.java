/*
 * Uploads a 40000-byte temporary file to a local NosServer with NosUploader.putFile and blocks on
 * the returned result. It then checks the HTTP code, that the server stored exactly those bytes,
 * the location in the JSON response, and the order of the callback events. Next it takes the
 * service start that the upload queued on the application and runs MonitorService with it by hand.
 * It then waits for the server to receive one monitor line for the object. The server is stopped
 * in the finally block even when an assertion fails.
 */
package com.netease.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.netease.cloud.nos.android.config.NosConfig;
import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.core.Callback;
import com.netease.cloud.nos.android.core.NosUploader;
import com.netease.cloud.nos.android.core.WanNOSObject;
import com.netease.cloud.nos.android.service.MonitorService;
import com.netease.cloud.nos.android.util.Util;
import com.netease.cloud.nos.standin.NosServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NosUploadTest {

    @Test
    public void uploadStoresTheBytesAndTheMonitorReportsIt() throws Exception {
        NosServer server = new NosServer().start();
        try {
            // The uploader's host is pointed at the local server before any upload, so both the
            // upload and the checks run against the same server.
            NosConfig.getInstance().setHost(server.getUrl());
            Application app = RuntimeEnvironment.getApplication();
            byte[] bytes = new byte[40000];
            // The cast wraps every 256 bytes (index 256 gives 0, 300 gives 44), so a chunk that is
            // lost, repeated or shifted changes the content and fails assertArrayEquals.
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
            File file = File.createTempFile("photo", ".jpg");
            file.deleteOnExit();
            FileOutputStream out = new FileOutputStream(file);
            out.write(bytes);
            out.close();

            WanNOSObject object = new WanNOSObject();
            object.setContentType("image/jpeg");
            object.setNosBucketName("beauty");
            object.setNosObjectName(file.getName());
            // The token is made for the same bucket and object name as those set on the object.
            object.setUploadToken(Util.makeUploadToken("beauty", file.getName(), 60, "ak", "sk", "", ""));
            // Callbacks are recorded in call order; onProcess adds an entry only when current
            // equals total, so intermediate progress leaves no trace.
            final List<String> events = new ArrayList<String>();
            // get() waits for the upload's CallRet, so the assertions below run only after the
            // upload has finished.
            CallRet ret = NosUploader.putFile(app, file, file, null, object, new Callback() {
                @Override public void onUploadContextCreate(Object fileParam, String oldContext, String newContext) { events.add("context"); }
                @Override public void onProcess(Object fileParam, long current, long total) { if (current == total) events.add("done " + total); }
                @Override public void onSuccess(CallRet r) { events.add("success"); }
                @Override public void onFailure(CallRet r) { events.add("failure"); }
                @Override public void onCanceled(CallRet r) { events.add("canceled"); }
            }).get();

            assertEquals(200, ret.getHttpCode());
            assertArrayEquals(bytes, server.stored("beauty", file.getName()));
            assertEquals(server.getUrl() + "/beauty/" + file.getName(), new JSONObject(ret.getResponse()).getString("location"));
            // The expected order is final progress, then context creation, then success; any
            // failure or cancel entry, or a different order, breaks the match.
            assertEquals("[done 40000, context, success]", events.toString());

            // Robolectric only records service starts, so the started MonitorService is built from
            // that intent and given one start command here.
            Intent started = shadowOf(app).getNextStartedService();
            Robolectric.buildService(MonitorService.class, started).create().startCommand(0, 1);
            // The monitor line can arrive after startCommand returns, so the loop polls every 20
            // ms for up to 250 rounds (about 5 s) before asserting.
            for (int i = 0; i < 250 && server.getMonitorLines().isEmpty(); i++) Thread.sleep(20);
            assertEquals(1, server.getMonitorLines().size());
            // Only the prefix "bucket/object size code " is checked, for example
            // "beauty/photo123.jpg 40000 200 "; whatever follows is not checked.
            assertTrue(server.getMonitorLines().get(0).startsWith("beauty/" + file.getName() + " 40000 200 "));
        } finally {
            server.stop();
        }
    }
}
