package com.netease.bugease.buffer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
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
        activity.setContentView(root);   // the wrapped window callback attaches text watchers
        controller.start().resume().visible();

        long t = SystemClock.uptimeMillis();
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        edit.setText("hello");
        controller.pause();   // pausing flushes the queue to storage

        String stored = BugEasePrefs.readRecordList(activity, "USER_EVENT_QUEUE").toJson().toString();
        assertTrue(stored, stored.contains("Activity Resume"));
        assertTrue(stored, stored.contains("Click"));
        assertTrue(stored, stored.contains("hello"));
        assertTrue(ReportHelper.cache.drainEvents(activity).size() == 0);
    }
}
