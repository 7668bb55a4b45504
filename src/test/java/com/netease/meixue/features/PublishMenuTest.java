/*
 * Opens the main screen, taps its publish tab by label and checks where the tap leads. With an
 * account, a dialog fragment tagged PUBLISH offers the editors; without one, the login hub starts
 * and no menu is left. openMainAndPublish clears the started-activity queue after opening the main
 * screen, so started() then returns only what the tap or the menu began.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.view.activity.EditNoteActivity;
import com.netease.meixue.view.activity.LoginChooseActivity;

import org.junit.Test;

/** The main screen's publish button: its option menu (a dialog) leads to the editors, after a login. */
public class PublishMenuTest extends FeatureTest {

    private static FragmentActivity openMainAndPublish() {
        new ActivityNavigator().openMain(app());
        FragmentActivity main = open(started());
        // Drops whatever the main screen started while opening, so it is not taken for the publish
        // result.
        shadowOf(app()).clearNextStartedActivities();
        clickText(main.getWindow().getDecorView(), main.getString(R.string.activities_tab_publish));
        return main;
    }

    @Test
    public void noteOptionOpensTheNoteEditor() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        FragmentActivity main = openMainAndPublish();
        DialogFragment menu = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PUBLISH");

        menu.getView().findViewById(R.id.publish_option_note).performClick();
        idle();
        assertEquals(EditNoteActivity.class.getName(), started().getComponent().getClassName());
        // Choosing an option dismisses the menu, so the tag no longer finds it.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PUBLISH"));
    }

    @Test
    public void withoutAnAccountTheLoginComesFirst() {
        FragmentActivity main = openMainAndPublish();

        assertEquals(LoginChooseActivity.class.getName(), started().getComponent().getClassName());
        // Without an account the menu is never left showing.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PUBLISH"));
    }
}
