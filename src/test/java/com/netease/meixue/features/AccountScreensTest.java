/*
 * Robolectric feature tests of the settings page for a signed-in user, run against ApiStubServer
 * through FeatureTest helpers. One edits the profile signature and checks both the server and the
 * profile screen. One logs out and follows the restart through the splash to the main screen. One
 * opens the splash with a stored launch ad that has no picture.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.activity.SplashActivity2;
import com.netease.meixue.view.activity.ProfileEditActivity;
import com.netease.meixue.view.activity.ProfileEditSignatureActivity;

import org.junit.Test;

/** Signed-in screens of the settings page: profile signature edit and logout; the older splash, signed in. */
public class AccountScreensTest extends FeatureTest {

    @Test
    public void signatureEditReachesTheServerAndTheProfileScreen() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity settings = openLink("nemeixue://me/setting");
        click(settings, R.id.action_setting_profile_edit);
        Activity profile = open(started());
        assertEquals(ProfileEditActivity.class, profile.getClass());
        TextView signature = (TextView) profile.findViewById(R.id.profile_edit_text_introduce);
        // Waits until the profile screen shows the server's signature, so the edit screen has real
        // text to compare against.
        await("the profile", () -> signature.getText().length() > 0);

        click(profile, R.id.profile_edit_item_introduce);
        Intent intent = started();
        Activity edit = open(intent);
        assertEquals(ProfileEditSignatureActivity.class, edit.getClass());
        assertEquals(signature.getText().toString(),
                ((TextView) edit.findViewById(R.id.profile_edit_signature_input)).getText().toString());
        type(edit, R.id.profile_edit_signature_input, "Matte lipsticks only");
        // Saves by calling onOptionsItemSelected directly with the toolbar menu's item of id 0.
        edit.onOptionsItemSelected(((android.support.v7.widget.Toolbar) edit.findViewById(R.id.toolbar_base)).getMenu().findItem(0));

        await("the signature screen to close", edit::isFinishing);
        // The new signature is read back from the server's user record for id 1001.
        assertEquals("Matte lipsticks only", call("GET", "user/1001", null, null)
                .getAsJsonObject().get("signature").getAsString());
        // The edit screen's result is handed to the profile screen through its shadow, and idle
        // runs the posted work before the label is checked.
        shadowOf(profile).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();
        assertEquals("Matte lipsticks only", signature.getText().toString());
    }

    @Test
    public void logoutEndsTheSessionAndRestartsThroughTheSplashAtTheMainScreen() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        assertTrue(AndroidApplication.me.accountManager.isLoggedIn());
        Activity settings = openLink("nemeixue://me/setting");

        click(settings, R.id.action_setting_logout);
        // Logout clears the login and finishes settings at once. The next two started activities
        // must be the splash, then MainActivity.
        assertFalse(AndroidApplication.me.accountManager.isLoggedIn());
        assertTrue(settings.isFinishing());
        assertEquals(SplashActivity2.class, open(started()).getClass());
        Activity main = open(started());
        assertEquals(MainActivity.class, main.getClass());
        // A new anonymous session: the home feed loads and the main screen stays.
        assertTrue(AndroidApplication.me.accountManager.hasSession());
        await("the home feed", () -> texts(main.getWindow().getDecorView()).contains("My winter skin care"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void signedInSplashWithALaunchAdWithoutPictureGoesOnToTheMainScreen() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        // The stored launch_info holds one ad entry with no picture field. With the two
        // permissions granted, the next activity the splash starts must be MainActivity.
        app().getSharedPreferences("ne_beauty", Context.MODE_PRIVATE).edit().putString("launch_info",
                "[{\"id\":\"13002\",\"type\":0,\"startTime\":1500000000000,\"validTime\":4000000000000,\"duration\":3}]").commit();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        open(new Intent(app(), SplashActivity2.class));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }
}
