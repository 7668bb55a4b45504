/*
 * Drives the login screens in the order a user meets them: the hub opens the phone-password
 * screen, and wrong or right credentials are checked against the server's answer and the app's
 * account state. Two tests open a product while signed out, once with no session and once with the
 * splash's anonymous session, and show that its want button leads to the hub. The mail-account
 * test first makes two RSA key pairs and starts a local login server with one half of each. It
 * registers the other halves under "urs", then signs in through URSLoginActivity and expects the
 * profile-creation screen. The helpers return the activity each click starts, so each call depends
 * on the one before it.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.activity.SplashActivity2;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.loginapi.LoginStore;
import com.netease.loginapi.ShadowNELoginJni;
import com.netease.loginapi.standin.LoginServer;
import com.netease.loginapi.util.PasswordCipher;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.view.activity.CreateUserProfileActivity;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.view.activity.MobilePasswordActivity;
import com.netease.meixue.view.activity.URSLoginActivity;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;

/**
 * Login hub → phone + password screen → session, against the API stand-in's accounts; and the mail-account
 * (URS) screen against the login SDK's sign-in stand-in.
 */
public class LoginTest extends FeatureTest {

    /**
     * Needs an open hub; the click queues the intent, which is checked for its target before that
     * screen is opened.
     */
    private Activity openPhoneLogin(LoginChooseActivity hub) {
        click(hub, R.id.login_choose_mobile_login);
        Intent intent = started();
        assertEquals(MobilePasswordActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /**
     * Opening the login through the navigator gives the same hub intent the app's own callers use.
     */
    private LoginChooseActivity openHub() {
        new ActivityNavigator().openLogin(app(), null);
        return open(started());
    }

    @Test
    public void phoneLoginSignsInAndClosesTheHub() {
        LoginChooseActivity hub = openHub();
        Activity phone = openPhoneLogin(hub);
        type(phone, R.id.mobile_account_input, LIN_MOBILE);
        type(phone, R.id.mobile_pwd_input, LIN_PASSWORD);
        click(phone, R.id.mobile_confirm);

        await("login", phone::isFinishing);
        // RESULT_OK is what the hub's onActivityResult looks for in the next step.
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
        assertTrue(AndroidApplication.me.accountManager.isLoggedIn());
        assertEquals("1001", AndroidApplication.me.accountManager.getUserId());
        assertEquals("Lin", AndroidApplication.me.accountManager.getCurrentUser().name);

        // the phone screen's result reaches the hub, which closes with OK for its own caller
        shadowOf(hub).receiveResult(phone.getIntent(), Activity.RESULT_OK, null);
        // The result is handed to the hub by hand through the shadow; idle() then runs the work it
        // posts before finishing is checked.
        idle();
        assertTrue(hub.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
    }

    @Test
    public void wrongPasswordStaysOnTheScreenWithTheServersReason() {
        Activity phone = openPhoneLogin(openHub());
        type(phone, R.id.mobile_account_input, MIA_MOBILE);
        // The "not-" prefix makes a password that is sure to differ from Mia's.
        type(phone, R.id.mobile_pwd_input, "not-" + MIA_PASSWORD);
        click(phone, R.id.mobile_confirm);

        // Waits for any toast, then checks its exact text, which is the server's refusal reason.
        await("the refusal", () -> lastToast() != null);
        assertEquals("wrong password", lastToast());
        assertFalse(phone.isFinishing());
        // A refused login leaves the account state signed out.
        assertFalse(AndroidApplication.me.accountManager.isLoggedIn());
    }

    @Test
    public void wantWhileSignedOutOpensTheLoginScreen() {
        Activity product = openLink("nemeixue://product/4001");
        await("the product", () -> texts(product.getWindow().getDecorView()).contains("Aoki Moist Cream"));
        click(product, R.id.ll_grass_status);
        // With no session at all, the want click opens the hub and does not toggle the want.
        assertEquals(LoginChooseActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void wantAsAGuestOpensTheLoginScreen() {
        // The splash makes the anonymous session, as after a normal start.
        open(new Intent(app(), SplashActivity2.class));
        // hasSession turns true from the splash's anonymous session while isLoggedIn stays false;
        // this is the guest case the previous test does not cover.
        await("the anonymous session", AndroidApplication.me.accountManager::hasSession);
        assertFalse(AndroidApplication.me.accountManager.isLoggedIn());
        Activity product = openLink("nemeixue://product/4001");
        await("the product", () -> texts(product.getWindow().getDecorView()).contains("Aoki Moist Cream"));
        click(product, R.id.ll_grass_status);
        assertEquals(LoginChooseActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    @Config(shadows = ShadowNELoginJni.class, instrumentedPackages = "com.netease.loginapi.util")
    public void mailAccountNewToTheAppGoesOnToCreateItsProfile() throws Exception {
        // The provider is added only when absent, so running several tests in one process does not
        // register it twice.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // Each side gets its own private key and the other's public key: the server gets the
        // server private and client public keys, the app the server public and client private
        // keys.
        generator.initialize(1024);
        KeyPair serverKeys = generator.generateKeyPair();
        KeyPair clientKeys = generator.generateKeyPair();
        LoginServer server = new LoginServer(hex(serverKeys.getPrivate().getEncoded()), hex(clientKeys.getPublic().getEncoded()))
                .addAccount("newbie@example.com", PasswordCipher.encrypt("secret")).start();
        try {
            // Points the login SDK's HTTPS address at the local server so the sign-in goes there.
            LoginStore.regHttpsUrl = server.getUrl();
            // the keys this build's sign-in stand-in was given, in place of the app's own
            ShareManager.ShareConfig urs = new ShareManager.ShareConfig();
            urs.value = hex(serverKeys.getPublic().getEncoded());
            urs.key = hex(clientKeys.getPrivate().getEncoded());
            // The app reads its mail-login keys from the share config registered under "urs".
            ShareManager.getInstance(app()).registerShareConfig("urs", urs);

            click(openHub(), R.id.login_choose_social_urs);
            Activity mail = open(started());
            assertEquals(URSLoginActivity.class, mail.getClass());
            type(mail, R.id.urs_login_account_input, "newbie@example.com");
            type(mail, R.id.urs_login_password_input, "secret");
            click(mail, R.id.urs_login_confirm);

            // the server knows no app account for it (612): the new user completes a profile first
            assertEquals(CreateUserProfileActivity.class.getName(), started().getComponent().getClassName());
            // Reaching the profile screen does not sign the user in.
            assertFalse(AndroidApplication.me.accountManager.isLoggedIn());
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running
            // for later tests.
            server.stop();
        }
    }

    /**
     * Each byte becomes two lowercase hex digits; Formatter treats a negative byte as unsigned, so
     * -1 gives "ff" and 10 gives "0a".
     */
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
