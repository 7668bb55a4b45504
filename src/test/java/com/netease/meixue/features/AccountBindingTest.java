/*
 * Robolectric feature tests that drive the account screens end to end against ApiStubServer,
 * through FeatureTest helpers that sign in, open links, type, click and wait. SMS codes are read
 * back from the server's record of issued captchas once the app has asked for one. The server's
 * state is checked through direct HTTP calls made with a token for the account. Tests that change
 * a seeded account's phone or password call restore in a finally block, so later tests get the
 * seeded phone and password back even when an assertion fails.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.RegisterPresenter;
import com.netease.meixue.view.activity.CaptchaActivity;
import com.netease.meixue.view.activity.CreateUserProfileActivity;
import com.netease.meixue.view.activity.MobileBindingBindActivity;
import com.netease.meixue.view.activity.MobileBindingChangeActivity;
import com.netease.meixue.view.activity.MobileBindingEditActivity;
import com.netease.meixue.view.activity.MobilePasswordActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import apistub.ApiStubServer;

/**
 * Account settings → bound phone → change or bind a phone with the SMS code the stand-in sent; the SMS code step of
 * registering, the new profile's nickname check, and a password reset. The seeded accounts get their phone and
 * password back after each test.
 */
public class AccountBindingTest extends FeatureTest {

    private static String bindings(String token) {
        // Returns the account's bindings as raw JSON text; callers look for a "mobile" substring
        // instead of parsing it.
        return call("GET", "my/binding", token, null).toString();
    }

    /** The SMS code the stand-in sent to {@code mobile}, once the app asked for one. */
    private static String smsCode(String mobile) {
        // Waits until the app's code request reaches the server, then reads the code again,
        // because the await condition does not return it.
        await("the SMS code", () -> ApiStubServer.issuedCaptcha("+86", mobile) != null);
        return ApiStubServer.issuedCaptcha("+86", mobile);
    }

    /** Binds {@code mobile} and {@code password} back to the account of {@code token}, at the stand-in itself. */
    private static void restore(String token, String mobile, String password) {
        // Asks the server for a new code directly, then rebinds with isUpdate=1 and that code. The
        // code is read straight after the GET, with no wait, because the GET itself issued it.
        call("GET", "register/captcha?area=86&mobile=" + mobile, null, null);
        call("POST", "my/v2/binding/mobile?area=86&isUpdate=1&mobile=" + mobile + "&password=" + password
                + "&captcha=" + ApiStubServer.issuedCaptcha("86", mobile), token, "");
    }

    private static Activity openPhoneChange() {
        // Shared opening of the change-phone flow: signs Lin in, waits for account settings to
        // show the bound phone, then goes phone row, edit screen, change button. Each step checks
        // the class of the started Activity, so a routing change fails here first.
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity settings = openLink("nemeixue://me/setting/account");
        await("the bound phone", () -> texts(settings.getWindow().getDecorView()).contains(LIN_MOBILE));
        click(settings, R.id.acc_setting_item_phone);
        Activity edit = open(started());
        assertEquals(MobileBindingEditActivity.class, edit.getClass());
        assertTrue(texts(edit.getWindow().getDecorView()).contains(LIN_MOBILE));
        click(edit, R.id.phone_binding_edit_change);
        Activity change = open(started());
        assertEquals(MobileBindingChangeActivity.class, change.getClass());
        return change;
    }

    @Test
    public void changingThePhoneWithTheSmsCodeReachesTheServer() {
        Activity change = openPhoneChange();
        type(change, R.id.mobile_binding_change_mobile_input, "13900000009");
        // Tapping the captcha text asks the server to send a code to the typed number, which
        // smsCode then waits for.
        click(change, R.id.mobile_binding_change_captcha_text);
        type(change, R.id.mobile_binding_change_captcha_input, smsCode("13900000009"));
        click(change, R.id.mobile_binding_change_confirm);

        // Success means the screen finishes with RESULT_OK and the server then issues a token for
        // the new number with the old password.
        await("the change screen to close", change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        String token = token("13900000009", LIN_PASSWORD);
        try {
            assertTrue(bindings(token).contains("\"mobile\":\"13900000009\""));
        } finally {
            // Uses the new number's token, so the seeded number is bound back even when the
            // bindings check fails.
            restore(token, LIN_MOBILE, LIN_PASSWORD);
        }
    }

    @Test
    public void aWrongSmsCodeKeepsTheOldPhone() {
        Activity change = openPhoneChange();
        type(change, R.id.mobile_binding_change_mobile_input, "13900000007");
        click(change, R.id.mobile_binding_change_captcha_text);
        // Types a code that always differs from the one sent: "000001" if the server sent
        // "000000", otherwise "000000".
        type(change, R.id.mobile_binding_change_captcha_input, "000000".equals(smsCode("13900000007")) ? "000001" : "000000");
        click(change, R.id.mobile_binding_change_confirm);

        // The refusal shows as a toast and the screen stays open, while the server still holds the
        // seeded number.
        await("the refusal", () -> "wrong captcha".equals(lastToast()));
        assertFalse(change.isFinishing());
        assertTrue(bindings(token(LIN_MOBILE, LIN_PASSWORD)).contains("\"mobile\":\"" + LIN_MOBILE + "\""));
    }

    @Test
    public void anAccountWithoutAPhoneBindsOne() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        // Mia's phone is unbound at the server first, so settings offers binding instead of
        // changing. The token is taken before the unbind because restore needs it later.
        call("DELETE", "my/binding/mobile", token, null);
        try {
            Activity settings = openLink("nemeixue://me/setting/account");
            // without a bound phone the list hides the reset-password row
            await("the bindings", () -> settings.findViewById(R.id.acc_setting_reset_password).getVisibility() == android.view.View.GONE);
            click(settings, R.id.acc_setting_item_phone);
            Activity bind = open(started());
            assertEquals(MobileBindingBindActivity.class, bind.getClass());
            type(bind, R.id.mobile_binding_bind_mobile_input, "13900000008");
            click(bind, R.id.mobile_binding_bind_captcha_container);
            type(bind, R.id.mobile_binding_bind_captcha_input, smsCode("13900000008"));
            type(bind, R.id.mobile_binding_bind_password_input, "newpass8");
            click(bind, R.id.mobile_binding_bind_confirm);

            await("the bind screen to close", bind::isFinishing);
            // The new binding is proved by getting a token with the new number and the password
            // typed on the bind screen.
            assertTrue(bindings(token("13900000008", "newpass8")).contains("\"mobile\":\"13900000008\""));
        } finally {
            restore(token, MIA_MOBILE, MIA_PASSWORD);
        }
    }

    @Test
    public void registeringANewPhoneGoesThroughTheSmsCodeToTheProfile() {
        // Starts at the login hub through ActivityNavigator, then goes register, captcha, profile.
        // Each next screen is opened from the intent the previous one started.
        new ActivityNavigator().openLogin(app(), null);
        Activity hub = open(started());
        click(hub, R.id.login_choose_register);
        Activity register = open(started());
        type(register, R.id.mobile_account_input, "13900000006");
        type(register, R.id.mobile_pwd_input, "secret6");
        click(register, R.id.mobile_confirm);
        Activity captcha = open(started());
        assertEquals(CaptchaActivity.class, captcha.getClass());
        type(captcha, R.id.captcha_input, smsCode("13900000006"));
        click(captcha, R.id.captcha_confirm);

        Activity profile = open(started());
        assertEquals(CreateUserProfileActivity.class, profile.getClass());
        type(profile, R.id.register_profile_nickname_input, "Nova");
        click(profile, R.id.register_profile_confirm);
        await("the new account to sign in", () -> AndroidApplication.me.accountManager.getCurrentUser() != null
                && "Nova".equals(AndroidApplication.me.accountManager.getCurrentUser().name));
        // A session login with the registered number and password must answer code 200, showing
        // the server stored both.
        assertTrue(call("POST", "login/v2/session", null, "type=1&username=13900000006&password=secret6")
                .toString().contains("\"code\":200"));
    }

    @Test
    public void aTypedNicknameIsCheckedOnTheMainThread() {
        // Opens the profile screen straight from its intent, then replaces its "presenter" field
        // with one that records the calling thread. The field name must match the one the activity
        // declares.
        Activity profile = open(CreateUserProfileActivity.createIntent(app(), 1, "86", "13900000011", "secret", "0000", null));
        Thread[] checkedOn = new Thread[1];
        ReflectionHelpers.setField(profile, "presenter", new RegisterPresenter() {
            @Override
            public void checkUserName(String name) {
                checkedOn[0] = Thread.currentThread();
            }
        });
        type(profile, R.id.register_profile_nickname_input, "Nova");
        await("the nickname check", () -> checkedOn[0] != null);
        // Typing a nickname must lead to checkUserName on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), checkedOn[0]);
    }

    @Test
    public void resettingThePasswordTakesTheSmsCode() {
        Activity login = open(MobilePasswordActivity.getStartIntent(app(), 4097));
        type(login, R.id.mobile_account_input, MIA_MOBILE);
        // The forget link carries the typed number to the reset screen, which must show it.
        click(login, R.id.mobile_forget);
        Activity reset = open(started());
        assertTrue(texts(reset.getWindow().getDecorView()).contains(MIA_MOBILE));
        type(reset, R.id.mobile_pwd_input, "newpass9");
        click(reset, R.id.mobile_confirm);
        Activity captcha = open(started());
        assertEquals(CaptchaActivity.class, captcha.getClass());
        type(captcha, R.id.captcha_input, smsCode(MIA_MOBILE));
        click(captcha, R.id.captcha_confirm);

        // The password change is checked only after the captcha screen has finished. A session
        // login with newpass9 then proves the server took it.
        await("the captcha screen to close", captcha::isFinishing);
        try {
            assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());
            assertTrue(call("POST", "login/v2/session", null, "type=1&username=" + MIA_MOBILE + "&password=newpass9")
                    .toString().contains("\"code\":200"));
        } finally {
            // Takes a token with the new password, then puts back Mia's seeded phone and password.
            restore(token(MIA_MOBILE, "newpass9"), MIA_MOBILE, MIA_PASSWORD);
        }
    }
}
