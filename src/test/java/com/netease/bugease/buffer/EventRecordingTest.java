/*
 * Robolectric tests of user-step recording: after init, an activity's wrapped window callback
 * queues resume, touch and text-change events, and pausing the activity writes the queue to
 * preferences under USER_EVENT_QUEUE, which the tests read back as JSON text.
 */
package com.netease.bugease.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.netease.bugease.BugEaseTestSupport;
import com.netease.bugease.capture.BugEasePrefs;
import com.netease.bugease.capture.ReportHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EventRecordingTest {

    @Test
    public void touchesAndTypingAreQueuedAndStoredAsSteps() throws Exception {
        BugEaseTestSupport.server();
        BugEaseTestSupport.init("key-events", 0);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        LinearLayout root = new LinearLayout(activity);
        EditText edit = new EditText(activity);
        root.addView(edit);
        // Content must be set before the field is typed into, or no watcher sees the text.
        activity.setContentView(root);   // the wrapped window callback attaches text watchers
        controller.start().resume().visible();

        long t = SystemClock.uptimeMillis();
        // The touch goes through the window callback rather than a view because the wrapper does
        // the recording; down and up at one point 50 ms apart is stored as a click.
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        edit.setText("hello");
        controller.pause();   // pausing flushes the queue to storage

        String stored = BugEasePrefs.readRecordList(activity, "USER_EVENT_QUEUE").toJson().toString();
        assertTrue(stored, stored.contains("Activity Resume"));
        assertTrue(stored, stored.contains("Click"));
        assertTrue(stored, stored.contains("hello"));
        // After the flush the in-memory cache holds no events, so each step is stored once.
        assertTrue(ReportHelper.cache.drainEvents(activity).size() == 0);
    }

    @Test
    public void straightSwipesAndEditsInAnotherFieldAreStoredOnce() throws Exception {
        BugEaseTestSupport.server();
        BugEaseTestSupport.init("key-events", 0);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        LinearLayout root = new LinearLayout(activity);
        EditText first = new EditText(activity);
        EditText second = new EditText(activity);
        root.addView(first);
        root.addView(second);
        activity.setContentView(root);
        // Adding content fires the content-changed hook a second time; the edits below must still
        // be stored only once.
        activity.addContentView(new View(activity), new LinearLayout.LayoutParams(1, 1));   // a second content change
        controller.start().resume().visible();

        long t = SystemClock.uptimeMillis();
        Window.Callback callback = activity.getWindow().getCallback();
        callback.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // An up 290 px to the right of the down point at the same height is stored as a Swipe
        // Right.
        callback.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 10, 0));
        first.setText("ab");
        second.setText("cd");
        // Two edits of the second field in a row must leave one stored value beginning with cd, so
        // consecutive edits of one field are merged.
        second.setText("cde");
        controller.pause();

        String stored = BugEasePrefs.readRecordList(activity, "USER_EVENT_QUEUE").toJson().toString();
        assertTrue(stored, stored.contains("Swipe Right"));
        // Splitting on the quoted value and subtracting one counts its occurrences, e.g. one match
        // splits the text into two pieces.
        assertEquals(stored, 1, stored.split("\"value\":\"ab\"").length - 1);
        assertEquals(stored, 1, stored.split("\"value\":\"cd").length - 1);
    }
}
