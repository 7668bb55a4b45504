/*
 * Robolectric feature tests that drive the app's screens through the shared FeatureTest helpers
 * and check the outcome twice: in the views, and on ApiStubServer, read back with call(method,
 * path, token, body). Most profile tests start from openProfile, which signs in the first test
 * account (user 1001) and waits until the server's nickname is shown. Tests that change that user
 * put the server record back in a finally block, so later tests see the seeded values again.
 * Activities started by the code under test are taken from started() and opened with open(). Their
 * results are handed back by hand through receiveResult. updatePrompt edits the server's appConfig
 * object in place and undoes part of that once the main screen has shown the prompt.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.cloud.nos.android.config.NosConfig;
import com.netease.cloud.nos.standin.NosServer;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.push.PushRegistrar;
import com.netease.meixue.start.StartRunner;
import com.netease.meixue.update.ApkUpdateManager;
import com.netease.meixue.view.activity.CaptchaActivity;
import com.netease.meixue.view.activity.CustomMadeActivity;
import com.netease.meixue.view.activity.DebugActivity;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.view.activity.MobileBindingBindActivity;
import com.netease.meixue.view.activity.MobilePasswordActivity;
import com.netease.meixue.view.activity.PhoneAreaActivity;
import com.netease.meixue.view.activity.ProfileEditActivity;
import com.netease.meixue.view.activity.ProfileEditNicknameActivity;
import com.netease.meixue.view.activity.ProxyLoginActivity;
import com.netease.meixue.view.activity.RegisterPhoneInputActivity;
import com.netease.meixue.view.activity.WelcomeActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import javax.imageio.ImageIO;

import apistub.ApiStubServer;

/**
 * The first-run guide, the own-profile screens (fields, avatar, nickname), the phone-area picker, proxy login,
 * registration's phone step, the failed-binding dialog, the debug menu's screens (custom-made among them) and the update prompt.
 */
public class ProfileTest extends FeatureTest {

    /**
     * Fetches a user record by id without a token or body. Each call reads afresh, so awaits that
     * poll this helper see later server changes.
     */
    private static JsonObject user(String id) {
        return call("GET", "user/" + id, null, null).getAsJsonObject();
    }

    /** Lin's profile screen, once it shows the server's profile. */
    private static ProfileEditActivity openProfile() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        ProfileEditActivity profile = open(ProfileEditActivity.newIntent(app()));
        TextView name = (TextView) profile.findViewById(R.id.profile_edit_text_nickname);
        // Seeing the nickname from the server means the profile load has finished, so later clicks
        // act on fetched data rather than on a half-filled screen.
        await("the profile", () -> "Lin".equals(name.getText().toString()));
        return profile;
    }

    /**
     * Finds a view in the most recently shown dialog. If the view is missing, the failure names
     * the view's resource entry name rather than a raw id.
     */
    private static View inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = dialog.findViewById(id);
        assertNotNull("no view " + app().getResources().getResourceEntryName(id), view);
        return view;
    }

    @Test
    public void firstRunShowsTheGuideWhichLeadsToTheMainScreen() throws Exception {
        // The package's launcher intent, as the system would fire it, is used instead of opening
        // WelcomeActivity directly, so the app's start-up routing decides the first screen.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity guide = StartRunner.follow(launch, true, 30000L);
        assertEquals(WelcomeActivity.class, guide.getClass());
        // The guide pager's adapter must hold four pages.
        assertEquals(4, ((android.support.v4.view.ViewPager) guide.findViewById(R.id.welcome_pager)).getAdapter().getCount());

        click(guide, R.id.welcome_enter);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Passing true as the default makes a missing key fail the check, so show_welcome_guide
        // must really have been written as false in the ne_beauty preferences.
        assertFalse(app().getSharedPreferences("ne_beauty", Context.MODE_PRIVATE).getBoolean("show_welcome_guide", true));
    }

    @Test
    public void genderSkinTypeAndBirthdayReachTheServer() {
        ProfileEditActivity profile = openProfile();
        try {
            click(profile, R.id.profile_edit_item_gender);
            // The gender options sit in the latest dialog. Choosing the male label must store
            // gender 1 on the server, as the await below polls for.
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.profile_gender_male));
            await("the gender on the server", () -> user("1001").get("gender").getAsInt() == 1);

            click(profile, R.id.profile_edit_item_skin_type);
            // Choosing oil only marks the option inside the dialog; nothing is sent until the
            // confirm button is pressed.
            inDialog(R.id.skin_type_dialog_oil).performClick();
            inDialog(R.id.skin_type_dialog_confirm).performClick();
            // Runs the posted work so the save request can go out before polling.
            idle();
            // skinType can be absent from the record, so has() guards the nested id read; 5 is the
            // id this test expects for the oil option.
            await("the skin type on the server", () -> user("1001").has("skinType")
                    && "5".equals(user("1001").getAsJsonObject("skinType").get("id").getAsString()));
            assertEquals(profile.getString(R.string.skin_type_oil),
                    ((TextView) profile.findViewById(R.id.profile_edit_text_skin_type)).getText().toString());

            click(profile, R.id.profile_edit_item_birthday);
            // Confirming without scrolling any wheel keeps the picker's starting value.
            inDialog(R.id.profile_edit_date_dialog_confirm).performClick();
            idle();
            // The await needs a value that differs from the seeded one, while the checks below
            // accept it only on the same year and day of year. So the sent value may carry another
            // time of day, but not another date.
            await("the birthday on the server", () -> user("1001").get("birthday").getAsLong() != 631152000000L);
            // the picker opened on the stored birthday, which is confirmed as it stands
            Calendar stored = Calendar.getInstance();
            stored.setTimeInMillis(631152000000L);
            Calendar sent = Calendar.getInstance();
            sent.setTimeInMillis(user("1001").get("birthday").getAsLong());
            // Both values are read through Calendar in the default time zone, so they are compared
            // on the same terms.
            assertEquals(stored.get(Calendar.YEAR), sent.get(Calendar.YEAR));
            assertEquals(stored.get(Calendar.DAY_OF_YEAR), sent.get(Calendar.DAY_OF_YEAR));
        } finally {
            // Puts back gender 2 and the seeded birthday whether the test passes or fails, so
            // other tests start from the same profile.
            call("POST", "my/userProfile", token(LIN_MOBILE, LIN_PASSWORD), "{\"gender\":2,\"birthday\":631152000000}");
        }
    }

    @Test
    public void dayPickedStaysInTheMonthWhenAShorterMonthIsChosen() {
        ProfileEditActivity profile = openProfile();
        try {
            // from 1990-01-01, the day to the list's end (31), then the month one row on (February 1990, 28 days)
            click(profile, R.id.profile_edit_item_birthday);
            // The large upward drag runs the day wheel to its last entry. The small one then moves
            // the month wheel by one row.
            drag(R.id.profile_edit_scroll_day, -4000);
            drag(R.id.profile_edit_scroll_month, -100);
            tap(inDialog(R.id.profile_edit_date_dialog_confirm));
            // The day is clamped to 28: the new month has no 31st, so the picker keeps the day
            // inside the month instead of rolling over into the next one.
            assertEquals("1990年02月28日", ((TextView) profile.findViewById(R.id.profile_edit_text_birthday)).getText().toString());
            await("the birthday on the server", () -> user("1001").get("birthday").getAsLong() != 631152000000L);
            Calendar sent = Calendar.getInstance();
            sent.setTimeInMillis(user("1001").get("birthday").getAsLong());
            // Calendar months are zero-based, so FEBRUARY is 1. The server value must agree with
            // the label shown above.
            assertEquals(Calendar.FEBRUARY, sent.get(Calendar.MONTH));
            assertEquals(28, sent.get(Calendar.DAY_OF_MONTH));
        } finally {
            // Restores the seeded birthday even when an assertion fails.
            call("POST", "my/userProfile", token(LIN_MOBILE, LIN_PASSWORD), "{\"birthday\":631152000000}");
        }
    }

    @Test
    public void avatarPickedIsUploadedAndSaved() throws Exception {
        ProfileEditActivity profile = openProfile();
        // Kept so the change can be detected and the avatar put back afterwards.
        String before = user("1001").get("avatarUrl").getAsString();
        click(profile, R.id.profile_edit_item_avatar);
        // The avatar item starts a photo chooser. Its intent is kept so the chosen photo can be
        // delivered as the answer to that request.
        Intent pick = started();
        ArrayList<String> chosen = cameraPhoto();
        // A local NosServer takes the upload. NosConfig's host is pointed at it before the result
        // is delivered, because that delivery starts the upload.
        NosServer nos = new NosServer().start();
        NosConfig.getInstance().setHost(nos.getUrl());
        try {
            // photo_chosen carries the list of chosen file paths, in the form the chooser returns
            // them.
            shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("photo_chosen", chosen));
            await("the new avatar on the server", () -> !before.equals(user("1001").get("avatarUrl").getAsString()));
            String[] key = user("1001").get("avatarUrl").getAsString().replaceFirst("^https?://[^/]+/nos/", "").split("/");
            // A stored object shows the upload really reached the local server, not only that the
            // profile URL changed.
            assertNotNull(nos.stored(key[0], key[1]));
        } finally {
            // The server is stopped and the avatar reset even on failure; the old URL is sent back
            // as nosKey.
            nos.stop();
            call("POST", "my/userProfile", token(LIN_MOBILE, LIN_PASSWORD), "{\"nosKey\":\"" + before + "\"}");
        }
    }

    /** A photo in the camera folder, as the photo chooser hands it back. */
    private static ArrayList<String> cameraPhoto() throws Exception {
        // Writes a real 300x300 PNG, so decoding and uploading have actual image data to work on.
        File photo = new File(app().getFilesDir(), "Camera/face.png");
        // ImageIO.write does not create missing folders, so the Camera folder is made first.
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        return chosen;
    }

    @Test
    public void avatarUploadToADeadHostSaysItFailed() throws Exception {
        ProfileEditActivity profile = openProfile();
        String before = user("1001").get("avatarUrl").getAsString();
        click(profile, R.id.profile_edit_item_avatar);
        Intent pick = started();
        ArrayList<String> chosen = cameraPhoto();
        // Starting a server and then stopping it leaves a real address that no longer accepts
        // connections.
        NosServer nos = new NosServer().start();
        NosConfig.getInstance().setHost(nos.getUrl());
        nos.stop(); // the upload host no longer answers

        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("photo_chosen", chosen));
        // The failure is reported only as a toast with the upload_avatar_failed text.
        await("the failure told", () -> profile.getString(R.string.upload_avatar_failed).equals(lastToast()));
        // The avatar on the server is unchanged, so this test needs no reset.
        assertEquals(before, user("1001").get("avatarUrl").getAsString());
    }

    @Test
    public void nicknameChangedReachesTheServerAndTheProfile() {
        ProfileEditActivity profile = openProfile();
        click(profile, R.id.profile_edit_item_nickname);
        // Kept for receiveResult below: the nickname screen's result is handed back to the profile
        // as the answer to this intent.
        Intent intent = started();
        Activity edit = open(intent);
        assertEquals(ProfileEditNicknameActivity.class, edit.getClass());
        try {
            type(edit, R.id.profile_edit_nickname_input, "LinRose");
            // The save action is the toolbar menu's item with id 0. It is invoked directly through
            // onOptionsItemSelected rather than by clicking a view.
            edit.onOptionsItemSelected(((Toolbar) edit.findViewById(R.id.toolbar_base)).getMenu().findItem(0));
            // The nickname screen finishes only after the save, so the server already holds the
            // new nickname when the next check runs.
            await("the nickname screen to close", edit::isFinishing);
            assertEquals("LinRose", user("1001").get("nickname").getAsString());
            // The nickname screen's result code and intent are passed to the profile by hand; the
            // profile then shows the returned nickname.
            shadowOf(profile).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            idle();
            assertEquals("LinRose", ((TextView) profile.findViewById(R.id.profile_edit_text_nickname)).getText().toString());
        } finally {
            // Puts the seeded nickname back for later tests.
            call("POST", "my/userProfile", token(LIN_MOBILE, LIN_PASSWORD), "{\"nickname\":\"Lin\"}");
        }
    }

    @Test
    public void tooShortANicknameIsRefused() {
        ProfileEditActivity profile = openProfile();
        click(profile, R.id.profile_edit_item_nickname);
        Activity edit = open(started());
        // Two characters is below the accepted length.
        type(edit, R.id.profile_edit_nickname_input, "Li");
        edit.onOptionsItemSelected(((Toolbar) edit.findViewById(R.id.toolbar_base)).getMenu().findItem(0));

        assertEquals(edit.getString(R.string.edit_nickname_too_short), lastToast());
        assertFalse(edit.isFinishing());
        // After the refusal the screen stays open and the server keeps the old nickname.
        assertEquals("Lin", user("1001").get("nickname").getAsString());
    }

    @Test
    public void areaCodePickedReturnsToThePhoneLogin() {
        // The phone login is opened on its own; only the round trip to the area picker is under
        // test.
        Activity login = open(MobilePasswordActivity.getStartIntent(app(), 4097));
        click(login, R.id.phone_pwd_area_container);
        Intent intent = started();
        Activity areas = open(intent);
        assertEquals(PhoneAreaActivity.class, areas.getClass());
        RecyclerView list = (RecyclerView) areas.findViewById(R.id.phone_area_recyclerView);
        // The area list loads asynchronously. Waiting for rows keeps clickText from searching an
        // empty list.
        await("the areas", () -> list.getChildCount() > 0);
        clickText(list, "+55");

        // Picking a row finishes the area screen at once, with the chosen code in its result.
        assertTrue(areas.isFinishing());
        shadowOf(login).receiveResult(intent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        idle();
        // texts gathers all text on the screen, so the check passes wherever the login shows the
        // returned code.
        assertTrue(texts(login.getWindow().getDecorView()).contains("+55"));
    }

    @Test
    public void proxyLoginSignsInForTheHub() {
        // Starting through ActivityNavigator records the hub's intent, which started() then
        // returns.
        new ActivityNavigator().openLogin(app(), null);
        LoginChooseActivity hub = open(started());
        click(hub, R.id.login_choose_auto_mobile_login);
        Intent proxyIntent = started();
        Activity proxy = open(proxyIntent);
        assertEquals(ProxyLoginActivity.class, proxy.getClass());
        // The proxy screen starts the phone login as soon as it opens, so the next started intent
        // is the phone screen.
        Intent phoneIntent = started();
        Activity phone = open(phoneIntent);
        assertEquals(MobilePasswordActivity.class, phone.getClass());
        type(phone, R.id.mobile_account_input, MIA_MOBILE);
        type(phone, R.id.mobile_pwd_input, MIA_PASSWORD);
        click(phone, R.id.mobile_confirm);
        // The phone screen finishes once the login has succeeded.
        await("login", phone::isFinishing);

        // The phone screen's result is given to the proxy as the answer to its request. The proxy
        // must then finish with RESULT_OK, with the second account (1002) signed in.
        shadowOf(proxy).receiveResult(phoneIntent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        idle();
        assertTrue(proxy.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(proxy).getResultCode());
        assertEquals("1002", AndroidApplication.me.accountManager.getUserId());
    }

    @Test
    public void registrationPhoneGoesOnToTheSmsCode() {
        Activity input = open(new Intent(app(), RegisterPhoneInputActivity.class));
        // An empty number is refused with a toast, and no next screen is started.
        click(input, R.id.register_phone_next);
        assertEquals(input.getString(R.string.register_phone_empty), lastToast());

        type(input, R.id.register_phone_input, "13900000005");
        click(input, R.id.register_phone_next);
        Intent next = started();
        // The number reaches the captcha screen in the _captcha_mobile extra.
        assertEquals("13900000005", next.getStringExtra("_captcha_mobile"));
        assertEquals(CaptchaActivity.class, open(next).getClass());
    }

    @Test
    public void bindingAnotherAccountsPhoneOffersTheDeregisterRequest() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        // Removes the second account's phone binding first, so its account settings offer to bind
        // a phone.
        call("DELETE", "my/binding/mobile", token, null);
        try {
            Activity settings = openLink("nemeixue://me/setting/account");
            // The reset-password item being hidden is used as the sign that the bindings have
            // loaded.
            await("the bindings", () -> settings.findViewById(R.id.acc_setting_reset_password).getVisibility() == View.GONE);
            click(settings, R.id.acc_setting_item_phone);
            Activity bind = open(started());
            assertEquals(MobileBindingBindActivity.class, bind.getClass());
            // The first account's number is already bound to another account, which is what makes
            // this binding fail.
            type(bind, R.id.mobile_binding_bind_mobile_input, LIN_MOBILE);
            click(bind, R.id.mobile_binding_bind_captcha_container);
            // The SMS code issued for +86 and that number is read straight from ApiStubServer
            // rather than from a message.
            await("the SMS code", () -> ApiStubServer.issuedCaptcha("+86", LIN_MOBILE) != null);
            type(bind, R.id.mobile_binding_bind_captcha_input, ApiStubServer.issuedCaptcha("+86", LIN_MOBILE));
            type(bind, R.id.mobile_binding_bind_password_input, "newpass7");
            click(bind, R.id.mobile_binding_bind_confirm);

            // The failure appears as a DialogFragment tagged BindFailDialog.
            await("the failed-binding dialog", () -> ((FragmentActivity) bind).getSupportFragmentManager()
                    .findFragmentByTag("BindFailDialog") != null);
            DialogFragment failed = (DialogFragment) ((FragmentActivity) bind).getSupportFragmentManager().findFragmentByTag("BindFailDialog");
            failed.getDialog().findViewById(R.id.phone_bind_fail_deregister).performClick();
            // The deregister request is recorded under feedback on the server and must include the
            // number.
            await("the deregister request on the server", () -> ApiStubServer.held("feedback").contains(LIN_MOBILE));
            // After one request the deregister button is disabled.
            assertFalse(failed.getDialog().findViewById(R.id.phone_bind_fail_deregister).isEnabled());
        } finally {
            // Rebinds the second account's own number: a fresh code is requested, then read back
            // from the server and sent with isUpdate=1.
            call("GET", "register/captcha?area=86&mobile=" + MIA_MOBILE, null, null);
            call("POST", "my/v2/binding/mobile?area=86&isUpdate=1&mobile=" + MIA_MOBILE + "&password=" + MIA_PASSWORD
                    + "&captcha=" + ApiStubServer.issuedCaptcha("86", MIA_MOBILE), token, "");
        }
    }

    @Test
    public void customMadeFromTheDebugMenuSavesSkinTypeAndInterests() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity debug = open(new Intent(app(), DebugActivity.class));
        // The debug menu uses the same button id to start the custom-made screen as that screen
        // uses for its save button.
        click(debug, R.id.btn_custom_made);
        Activity custom = open(started());
        assertEquals(CustomMadeActivity.class, custom.getClass());
        View list = custom.findViewById(R.id.rv_custom_made);
        // Waits for the tags to load, so the clicks below find their rows.
        await("the tags", () -> texts(list).contains("Lip colour"));
        clickText(list, custom.getString(R.string.skin_type_oil));
        clickText(list, "Lip colour");
        click(custom, R.id.btn_custom_made);

        await("the screen to close", custom::isFinishing);
        // Oil skin must be saved as id 5, as in the profile test.
        assertEquals("5", user("1002").getAsJsonObject("skinType").get("id").getAsString());
        String tags = call("GET", "my/tags?offset=0&limit=50", token(MIA_MOBILE, MIA_PASSWORD), null).toString();
        // The picked tag must be present and an unpicked one absent. The whole response is the
        // failure message, to show what the server returned.
        assertTrue(tags, tags.contains("Lip colour") && !tags.contains("Moisturising"));
    }

    @Test
    public void debugMenuButtonsOpenTheirScreensAndStartPush() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity debug = open(new Intent(app(), DebugActivity.class));
        // buttons and screens pair up by index: each button must start an activity whose class
        // name ends in the screen at the same position.
        int[] buttons = {R.id.btn_my_address, R.id.btn_manager_address, R.id.btn_at_mention, R.id.btn_photo_choose,
                R.id.btn_follow, R.id.btn_fans, R.id.btn_follow_brand, R.id.btn_product_search, R.id.btn_new_product,
                R.id.btn_app_upload};
        String[] screens = {"ShippingAddressActivity", "ShippingAddressManagerActivity", "MentionActivity",
                "PhotoChooseActivity", "FollowsActivity", "FansActivity", "BrandsAndTagsActivity", "ProductSelectActivity",
                "NewProductActivity", "FileUploadActivity"};
        for (int i = 0; i < buttons.length; i++) {
            click(debug, buttons[i]);
            Intent intent = started();
            // Matching on the dot and the simple name keeps the check independent of the package
            // path.
            assertTrue(screens[i], intent.getComponent().getClassName().endsWith("." + screens[i]));
            // Screens that are given a user id must receive the signed-in account's id, 1001;
            // other screens are not checked for it.
            if (intent.hasExtra("extra_user_id")) {
                assertEquals("1001", intent.getStringExtra("extra_user_id"));
            }
        }
        // As in a fresh process: the registrar is a singleton, made with the application of an earlier test.
        ReflectionHelpers.setStaticField(PushRegistrar.class, "instance", null);
        // Unregistered first, so the check below rests on the registration done by the
        // notification-setting click.
        MiPushClient.unregisterPush(app());
        click(debug, R.id.noti_setting);
        assertNotNull(MiPushClient.getRegId(app()));
    }

    /** Opens the main screen while the stand-in's app config offers version 9.9.0; returns the update prompt. */
    private static Dialog updatePrompt(boolean forced) {
        // Changes go into the config object held by ApiStubServer. The finally block resets
        // hasUpgrade, forceUpgrade and latestVersion; the title, text, button label and URL are
        // left as set.
        JsonObject config = ApiStubServer.doc("appConfig").getAsJsonObject("config");
        config.addProperty("hasUpgrade", true);
        config.addProperty("forceUpgrade", forced);
        config.addProperty("latestVersion", "9.9.0");
        config.addProperty("upgradeTitle", "Version 9.9.0");
        config.addProperty("upgradeTxt", "Faster search");
        config.addProperty("upgradeConfirm", "Update now");
        // The URL is on the server's root; the download test checks only its tail.
        config.addProperty("upgradeUrl", ApiStubServer.rootUrl() + "download/beauty-9.9.0.apk");
        try {
            new ActivityNavigator().openMain(app());
            FragmentActivity main = open(started());
            // The prompt is a DialogFragment tagged updateVersionDialogFragment. Its Dialog is
            // returned so tests can read its text and press its controls.
            await("the update prompt", () -> main.getSupportFragmentManager().findFragmentByTag("updateVersionDialogFragment") != null);
            return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateVersionDialogFragment")).getDialog();
        } finally {
            // The reset runs only after the prompt is up, so the main screen has already read the
            // upgrade config.
            config.addProperty("hasUpgrade", false);
            config.addProperty("forceUpgrade", false);
            config.addProperty("latestVersion", "1.0.0");
        }
    }

    /**
     * Sends back as a down then up pair, because Dialog acts on back only on a key up that follows
     * a tracked key down. idle then lets any dismissal run.
     */
    private static void pressBack(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void newerVersionOnTheServerPromptsAnUpdate() {
        Dialog prompt = updatePrompt(false);
        String shown = texts(prompt.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Version 9.9.0") && shown.contains("Faster search") && shown.contains("Update now"));

        PackageInfo provider = new PackageInfo(); // the system's download provider, as on a device
        provider.packageName = "com.android.providers.downloads";
        // Installing a package with this name makes the download provider present on the shadow
        // package manager.
        shadowOf(app().getPackageManager()).installPackage(provider);
        clickText(prompt.getWindow().getDecorView(), "Update now");
        // Confirming dismisses the prompt.
        assertFalse(prompt.isShowing());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request is queued, and the id stored by ApkUpdateManager finds it.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(ApkUpdateManager.getDownloadId(app()));
        assertTrue(shadowOf(request).getUri().toString().endsWith("download/beauty-9.9.0.apk"));
    }

    @Test
    public void updateWithoutExternalStorageStartsNoDownload() {
        Dialog prompt = updatePrompt(false);
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        shadowOf(app().getPackageManager()).installPackage(provider);
        ShadowEnvironment.setExternalStorageState("unknown"); // no external storage, so no external files dir
        clickText(prompt.getWindow().getDecorView(), "Update now");
        // With no external storage, no request reaches the download manager.
        assertEquals(0, shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void forcedUpgradeCannotBeClosed() {
        Dialog prompt = updatePrompt(true);
        // A forced prompt hides its cancel icon.
        assertEquals(View.GONE, prompt.findViewById(R.id.iv_upddate_cancel).getVisibility());
        pressBack(prompt);
        // Back leaves a forced prompt open.
        assertTrue(prompt.isShowing());
    }
}
