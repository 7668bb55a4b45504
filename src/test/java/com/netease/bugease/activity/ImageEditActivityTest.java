/*
 * Robolectric tests of the screenshot editor opened on a freshly written screenshot. One drives
 * drawing, undo, redo, the mosaic tool and saving, checking the sketch view's record counts and
 * the returned result; the other checks that back opens a confirm dialog before the activity
 * finishes.
 */
package com.netease.bugease.activity;

import static com.netease.bugease.BugEaseTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.BugEaseTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageEditActivityTest {

    /**
     * One stroke is a down, a move and an up from (5,5) to (40,60) sharing one down time, which
     * the sketch view counts as a single record.
     */
    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 30, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40, 60, 0));
    }

    /**
     * Each call inits the SDK and writes a new screenshot; the location 0 passed here is expected
     * back unchanged in the result intent after saving.
     */
    private static ActivityController<ImageEditActivity> controller() throws Exception {
        Application app = BugEaseTestSupport.init("key-edit", 0);
        Intent intent = new Intent(app, ImageEditActivity.class)
                .putExtra("screenShotPath", BugEaseTestSupport.screenshot(app, "edit.jpg"))
                .putExtra("location", 0)
                .putExtra("needNewFile", true);
        return Robolectric.buildActivity(ImageEditActivity.class, intent);
    }

    @Test
    public void drawUndoRedoMosaicAndSaveReturnsTheEditedImage() throws Exception {
        BugEaseTestSupport.server();
        final ImageEditActivity activity = controller().setup().get();
        // The editor starts in mode 1; the mosaic button later switches it to 3 and shows the
        // mosaic toolbar.
        assertEquals(1, activity.editMode);

        activity.findViewById(BugEaseResourceIds.ViewResourceIds.color_blue).performClick();
        stroke(activity.sketchView);
        assertEquals(1, activity.sketchView.getPaintRecordCount());
        // Undo moves the stroke from the paint records to the redo list and redo moves it back, so
        // the counts go 1, then 0 with 1 to redo, then 1 again.
        activity.findViewById(BugEaseResourceIds.ViewResourceIds.draw_undo).performClick();
        assertEquals(0, activity.sketchView.getPaintRecordCount());
        assertEquals(1, activity.sketchView.getPaintRedoCount());
        activity.findViewById(BugEaseResourceIds.ViewResourceIds.draw_redo).performClick();
        assertEquals(1, activity.sketchView.getPaintRecordCount());

        activity.findViewById(BugEaseResourceIds.ViewResourceIds.btn_msc).performClick();
        assertEquals(3, activity.editMode);
        assertEquals(View.VISIBLE, activity.findViewById(BugEaseResourceIds.ViewResourceIds.toolbar_msc).getVisibility());
        activity.findViewById(BugEaseResourceIds.ViewResourceIds.size_large).performClick();
        // In mosaic mode a stroke adds a mosaic record and leaves the paint count at 1, so the two
        // histories are kept apart.
        stroke(activity.sketchView);
        assertEquals(1, activity.sketchView.getMosaicRecordCount());
        assertEquals(1, activity.sketchView.getPaintRecordCount());

        activity.findViewById(BugEaseResourceIds.ViewResourceIds.btn_save).performClick();
        // Saving completes asynchronously, so isFinishing is polled before the result is read.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(0, result.getIntExtra("location", -1));
        // The returned path must name a non-empty file written by the save.
        assertTrue(new File(result.getStringExtra("path")).length() > 0);
    }

    @Test
    public void backAsksBeforeLeavingAndQuitFinishes() throws Exception {
        BugEaseTestSupport.server();
        ImageEditActivity activity = controller().setup().get();
        activity.onBackPressed();
        // The first back press only shows the dialog; the activity keeps running until confirm is
        // tapped.
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(BugEaseResourceIds.ViewResourceIds.confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
