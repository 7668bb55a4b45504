/*
 * Robolectric tests of the bug report form. A filled-in report must post an issue carrying the app
 * key, description, type, page name and typed reporter, and upload its screenshot to the local
 * server under its attachment path; a blank description must leave the form open and send nothing.
 */
package com.netease.bugease.activity;

import static com.netease.bugease.BugEaseTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.BugEaseTestSupport;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.stub.ReportServerStub;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * Opens the form with HostActivity as the page name and advances the main looper 600 ms so
     * delayed start-up work on the form has run before the test touches it.
     */
    private ReportActivity open(Application app, String shot) {
        Intent intent = new Intent(app, ReportActivity.class).putExtra("screenShotPath", shot).putExtra("ActivityName", "HostActivity");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity;
    }

    @Test
    public void submitSendsTheIssueAndUploadsTheScreenshot() throws Exception {
        final ReportServerStub server = BugEaseTestSupport.server();
        Application app = BugEaseTestSupport.init("key-report", 0);
        ReportActivity activity = open(app, BugEaseTestSupport.screenshot(app, "report.jpg"));
        // The one screenshot path passed in gives one entry in the form's screenshot list.
        assertEquals(1, activity.screenshots.size());

        // Choosing this radio button is what makes the issue's type 1 checked below.
        activity.findViewById(BugEaseResourceIds.ViewResourceIds.bugease_rb_sug).performClick();
        ((EditText) activity.findViewById(BugEaseResourceIds.ViewResourceIds.report_et_description)).setText("Button overlaps title");
        activity.findViewById(BugEaseResourceIds.ViewResourceIds.report_tv_send).performClick();
        // Sending finishes the form at once while the upload continues in the background.
        assertTrue(activity.isFinishing());

        // Waits until the SDK config reaches state 2 and the server holds as many uploaded objects
        // as the issue lists attachments, so the object lookup below can't race the upload.
        await(() -> ReportHelper.sdkConfig.state == 2 && server.objects().size() == server.issues().get(0).getJSONArray("attachments").length());
        JSONObject issue = server.issues().get(0);
        assertEquals("key-report", issue.getString("app_key"));
        assertEquals("Button overlaps title", issue.getString("description"));
        assertEquals(1, issue.getInt("type"));
        assertEquals("HostActivity", issue.getString("page"));
        JSONArray attachments = issue.getJSONArray("attachments");
        // The screenshot is the last attachment, and its path under the bugease/ prefix is the key
        // its bytes were stored under.
        JSONObject shot = attachments.getJSONObject(attachments.length() - 1);
        assertEquals(0, shot.getInt("file_type"));
        assertTrue(server.objects().get("bugease/" + shot.getString("path")).length > 0);
    }

    @Test
    public void blankDescriptionIsNotSubmitted() throws Exception {
        final ReportServerStub server = BugEaseTestSupport.server();
        Application app = BugEaseTestSupport.init("key-report", 0);
        ReportActivity activity = open(app, "");
        activity.findViewById(BugEaseResourceIds.ViewResourceIds.report_tv_send).performClick();
        assertFalse(activity.isFinishing());
        // sdkConfig stays null, showing the send was refused before any network work began.
        assertEquals(null, ReportHelper.sdkConfig);
        assertTrue(server.issues().isEmpty());
    }

    @Test
    public void aTypedReporterIsSent() throws Exception {
        final ReportServerStub server = BugEaseTestSupport.server();
        Application app = BugEaseTestSupport.init("key-report", 0);
        ReportActivity activity = open(app, "");
        ((EditText) activity.findViewById(BugEaseResourceIds.ViewResourceIds.report_et_description)).setText("Title cut off");
        ((EditText) activity.findViewById(BugEaseResourceIds.ViewResourceIds.report_et_reporter)).setText("Alice");
        activity.findViewById(BugEaseResourceIds.ViewResourceIds.report_tv_send).performClick();

        // The issue is posted in the background, so the test polls for it.
        await(() -> !server.issues().isEmpty());
        assertEquals("Alice", server.issues().get(0).getString("reporter"));
    }
}
