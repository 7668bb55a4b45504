/*
 * Takes the ActivityNavigator the app injects and checks that each open call starts the named
 * screen with the id extra that screen reads. lastStarted drains the queue of started activities
 * and returns the last one, so each check sees only the start made by the call just before it. The
 * second test checks the source-page extras added when the host is a tracked page. It also checks
 * that a host which is not an Activity starts nothing.
 */
package com.netease.meixue.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.view.activity.AboutMeActivity;
import com.netease.meixue.view.activity.NoteDetailsActivity;
import com.netease.meixue.view.activity.ProductActivity;
import com.netease.meixue.view.activity.UserHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** ActivityNavigator starts the screen each call names, with the extras that screen reads. */
public class NavigatorTest extends CoreTestBase {

    @Test
    public void opensNoteUserAndProductWithTheirIds() {
        ActivityNavigator navigator = navigator();
        Activity host = plainHost();

        navigator.openNoteDetailsById(host, "5001");
        Intent note = lastStarted();
        assertEquals(NoteDetailsActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("5001", note.getStringExtra("noteIdExtraKey"));
        // A plain host is not a tracked page, so no source-page extra is added.
        assertFalse(note.hasExtra("srcLastPage"));

        navigator.openUserHome(host, "1001");
        Intent user = lastStarted();
        assertEquals(UserHomeActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("1001", user.getStringExtra("userIdExtraKey"));

        navigator.openProduct(host, "4001");
        Intent product = lastStarted();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("4001", product.getStringExtra("productIdExtraKey"));
    }

    /** From a tracked page the next screen learns where it was opened from; a host that is no screen opens nothing. */
    @Test
    public void trackedPageHandsOnItsPageAndNonScreenHostOpensNothing() {
        Activity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // Drops any start queued while the about screen came up, so only the navigator's start is
        // read below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        navigator().openUserHome(about, "1001");
        Intent user = lastStarted();
        assertEquals("About", user.getStringExtra("srcLastPage"));
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, user.getIntExtra("ref1_type", -1));

        // A String is passed as host; the queue was emptied by lastStarted, so a null here means
        // this call started nothing.
        navigator().openUserHome("not a screen", "1001");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
