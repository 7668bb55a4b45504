/*
 * Drives the in-app browser's JS bridge handlers end to end. Each test opens SimpleWebActivity and
 * injects a bridge message as if the page sent it. It then runs the main looper and checks two
 * things: the screen the handler started for a result, and the JavaScript the bridge last
 * evaluated back into the page. A started screen's result is fed back through the shadow
 * activity's receiveResult, so the answer to the original callbackId can be checked. open must run
 * before call, lastToPage or startedForResult, since these read the fields it sets.
 */
package com.netease.meixue.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.netease.meixue.R;
import com.netease.meixue.activity.PayMethodsActivity;
import com.netease.meixue.address.ShippingAddressManagerActivity;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.view.activity.MobilePasswordActivity;
import com.netease.meixue.view.activity.ProfileEditActivity;
import com.netease.meixue.view.activity.ShippingAddressActivity;
import com.netease.meixue.web.SimpleWebActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import apistub.ApiStubServer;

/** Each bridge call of a page in the in-app browser does its work in the app and answers the page. */
public class WebHandlersTest extends PlatformTestBase {

    /**
     * Kept beyond setup so a test can drive the lifecycle later, as the resumeCall test does with
     * pause and resume.
     */
    private ActivityController<SimpleWebActivity> controller;
    private SimpleWebActivity activity;
    private BridgeWebView page;

    private void open() {
        // An inline data URL needs no server, which suits the handlers that do not depend on the
        // page's origin or cookies.
        open("data:text/html,<p>hi</p>");
    }

    private void open(String url) {
        // The intent comes from SimpleWebActivity.createIntent, so the activity reads its URL and
        // title as the app would; setup runs create, start and resume before the web view is
        // looked up.
        controller = Robolectric.buildActivity(SimpleWebActivity.class,
                SimpleWebActivity.createIntent(app(), url, "Web")).setup();
        activity = controller.get();
        page = (BridgeWebView) activity.findViewById(R.id.simple_web_webView);
    }

    /** The page calls {@code handler} with {@code data} (JSON, or null), asking for an answer under {@code callbackId}. */
    private void call(String handler, String data, String callbackId) {
        // Built by plain concatenation, so handler and callbackId must not contain quotes; a null
        // data leaves the key out entirely rather than sending null. For example, call("address",
        // null, "cb_pick") sends {"handlerName":"address","callbackId":"cb_pick"}.
        page.handleMessageFromPage("{\"handlerName\":\"" + handler + "\",\"callbackId\":\"" + callbackId + "\""
                + (data == null ? "" : ",\"data\":" + data) + "}");
        // Handlers may post their work to the main looper, so it is run before the caller asserts
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last message the app sent to the page. */
    private String lastToPage() {
        // The answer is JSON nested inside a JavaScript string, so its quotes arrive escaped; that
        // is why tests match fragments such as receiver\":\"Lin rather than receiver":"Lin.
        return ((ShadowWebView) shadowOf(page)).getLastEvaluatedJavascript();
    }

    private ShadowActivity.IntentForResult startedForResult(Class<?> type) {
        // Pops the next start-for-result, so each call consumes one and a second check sees only a
        // later start.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** Signs in seeded user Lin through the app's phone login screen. */
    private static void signIn() throws Exception {
        // Goes through the real login screen, so the account manager ends up in the same signed-in
        // state a user would leave it in.
        Activity screen = Robolectric.buildActivity(MobilePasswordActivity.class,
                MobilePasswordActivity.getStartIntent(app(), 4097)).setup().get();
        ((TextView) screen.findViewById(R.id.mobile_account_input)).setText("13800000001");
        ((TextView) screen.findViewById(R.id.mobile_pwd_input)).setText("secret1");
        screen.findViewById(R.id.mobile_confirm).performClick();
        // Login answers from the server asynchronously; the screen finishing marks the end of
        // sign-in.
        await("the login screen to close", screen::isFinishing);
    }

    @Test
    public void addressCallOpensThePickerOrEditorAndAnswersThePickedAddress() {
        open();
        call("address", null, "cb_pick");
        ShadowActivity.IntentForResult picker = startedForResult(ShippingAddressActivity.class);
        // The picker is started under request code 17, the code the result below must come back
        // under.
        assertEquals(17, picker.requestCode);
        MyAddress picked = new MyAddress();
        picked.id = "a1";
        picked.receiver = "Lin";
        // Returning an address under ShippingAddressActivity.KEY_ADDRESS makes the handler answer
        // cb_pick with that address serialized.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(ShippingAddressActivity.KEY_ADDRESS, picked));
        assertTrue(lastToPage(), lastToPage().contains("cb_pick") && lastToPage().contains("receiver\\\":\\\"Lin"));

        // With an address id in the data, the editor screen opens instead of the picker, under the
        // same request code 17.
        call("address", "{\"id\":\"a1\"}", "cb_edit");
        assertEquals(17, startedForResult(ShippingAddressManagerActivity.class).requestCode);
    }

    @Test
    public void loginAndOrderStatusOpenTheLoginScreenAndAnswerOnceSignedIn() throws Exception {
        open();
        call("login", null, "cb_login");
        ShadowActivity.IntentForResult login = startedForResult(LoginChooseActivity.class);
        assertEquals(18, login.requestCode);
        // RESULT_OK with no data is enough for the login handler to answer true.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertTrue(lastToPage(), lastToPage().contains("cb_login") && lastToPage().contains("responseData\\\":true"));

        call("orderStatus", null, "cb_order");
        // Signed out, orderStatus also opens the login chooser; its answer is held until a sign-in
        // happens.
        startedForResult(LoginChooseActivity.class);
        signIn();
        // The answer follows a server call made after sign-in, so it is polled for rather than
        // checked at once.
        await("the order page's answer", () -> lastToPage().contains("cb_order"));
        assertTrue(lastToPage(), lastToPage().contains("name\\\":\\\"Lin"));
    }

    @Test
    public void signedInPageGetsDeviceTrackAndEditedUserInfo() throws Exception {
        // Signing in before the page opens lets the browser set the session cookie for the page's
        // URL as it loads.
        signIn();
        String url = ApiStubServer.rootUrl() + "h5/help.html";
        open(url);
        // The cookie carries user id 1001 and the name Lin, joined and URL-encoded.
        assertTrue(CookieManager.getInstance().getCookie(url), CookieManager.getInstance().getCookie(url)
                .contains("BEAUTY_INFO=1001%7CLin"));
        call("deviceInfo", null, "cb_device");
        assertTrue(lastToPage(), lastToPage().contains("cb_device") && lastToPage().contains("id\\\":\\\"1001"));
        call("trackInfo", null, "cb_track");
        assertTrue(lastToPage(), lastToPage().contains("cb_track") && lastToPage().contains("userId\\\":\\\"1001"));

        call("userInfo", null, "cb_user");
        ActivityController<ProfileEditActivity> profile = Robolectric.buildActivity(ProfileEditActivity.class,
                startedForResult(ProfileEditActivity.class).intent).setup();
        TextView nickname = profile.get().findViewById(R.id.profile_edit_text_nickname);
        // The nickname field fills only after the profile loads from the server.
        await("the profile", () -> "Lin".equals(nickname.getText().toString()));
        // No result is fed back here; the answer to cb_user is checked after the profile screen is
        // torn down.
        profile.pause().stop().destroy();
        assertTrue(lastToPage(), lastToPage().contains("cb_user") && lastToPage().contains("name\\\":\\\"Lin"));
    }

    @Test
    public void payCallStartsPayForTheOrdersAndItsResultIsRestoredOnce() throws Exception {
        open();
        // The unknown order id and the requested card method let the test see what the real pay
        // screen answers for an order it cannot pay.
        call("pay", "{\"orderIds\":[\"no-such-order\"],\"method\":\"card\"}", "cb_pay");
        ShadowActivity.IntentForResult pay = startedForResult(PayMethodsActivity.class);
        // The pay screen is started under request code 233.
        assertEquals(233, pay.requestCode);
        PayMethodsActivity payScreen = Robolectric.buildActivity(PayMethodsActivity.class, pay.intent).setup().get();
        // The pay screen is built from the handler's intent and left to finish on its own; its
        // result code and intent are then passed back as the system would.
        await("the pay screen to close", payScreen::isFinishing);
        shadowOf(activity).receiveResult(pay.intent, shadowOf(payScreen).getResultCode(),
                shadowOf(payScreen).getResultIntent());
        // The answer carries method alipay even though card was requested, along with the order id
        // and code -1.
        assertTrue(lastToPage(), lastToPage().contains("cb_pay") && lastToPage().contains("method\\\":\\\"alipay")
                && lastToPage().contains("no-such-order") && lastToPage().contains("code\\\":-1"));

        call("restoreState", null, "cb_restore");
        // restoreState hands back the stored pay result once.
        assertTrue(lastToPage(), lastToPage().contains("cb_restore") && lastToPage().contains("no-such-order"));
        call("restoreState", null, "cb_again");
        // A second restoreState call answers null, since the first one consumed the stored result.
        assertTrue(lastToPage(), lastToPage().contains("cb_again") && lastToPage().contains("responseData\\\":null"));
    }

    @Test
    public void previewImagesCallShowsTheImageBrowser() {
        open();
        call("previewImages", "{\"urls\":[\"https://img.example/1.jpg\",\"https://img.example/2.jpg\"],\"current\":1}",
                "cb_preview");
        // The image browser is looked up by the tag previewImages; it must be a DialogFragment
        // whose dialog is showing.
        Fragment browser = activity.getSupportFragmentManager().findFragmentByTag("previewImages");
        assertTrue(browser instanceof DialogFragment && ((DialogFragment) browser).getDialog().isShowing());
    }

    @Test
    public void pullRefreshCallEnablesPullingThatAsksThePageAndEndsOnItsAnswer() {
        open();
        PtrFrameLayout ptr = activity.findViewById(R.id.simple_web_ptr);
        // Pull-to-refresh stays disabled until the page registers a refresh handler.
        assertFalse(ptr.isEnabled());
        // The data is the name of the page handler that a pull will call, here reload.
        call("pullRefresh", "\"reload\"", "cb_ptr");
        assertTrue(ptr.isEnabled());

        ptr.autoRefresh();
        // A pull makes the app call the page's reload handler while the layout keeps refreshing.
        assertTrue(lastToPage(), ptr.isRefreshing() && lastToPage().contains("handlerName\\\":\\\"reload"));
        // The page's answer must carry the id the bridge gave the app's call, java_1 here; that
        // answer ends the refresh.
        page.handleMessageFromPage("{\"responseId\":\"java_1\",\"responseData\":\"done\"}");
        assertFalse(ptr.isRefreshing());
    }

    @Test
    public void pushNotificationCallAnswersOffAndOffersToTurnThemOn() {
        // Notifications are turned off before the page opens, so the handler sees them disabled.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        open();
        call("pushNotification", "{\"title\":\"Get told when your order ships\"}", "cb_push");
        // The call answers false at once, while the dialog offering to turn notifications on shows
        // the page's title as its content.
        assertTrue(lastToPage(), lastToPage().contains("cb_push") && lastToPage().contains("responseData\\\":false"));
        Fragment offer = activity.getSupportFragmentManager().findFragmentByTag("openPush");
        assertNotNull(offer);
        assertEquals("Get told when your order ships",
                ((TextView) ((DialogFragment) offer).getDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void deferredCallRunsOnBackAndResumeCallOnReturn() {
        open();
        // Registers beforeLeave as the page handler to run when the user presses back.
        call("deferredCall", "\"beforeLeave\"", "cb_deferred");
        activity.onBackPressed();
        assertTrue(lastToPage(), lastToPage().contains("handlerName\\\":\\\"beforeLeave"));
        // With a deferred call registered, back calls the page instead of leaving.
        assertFalse(activity.isFinishing());

        call("resumeCall", "\"refreshCart\"", "cb_resume");
        // Pausing then resuming runs the page handler that resumeCall registered.
        controller.pause().resume();
        assertTrue(lastToPage(), lastToPage().contains("handlerName\\\":\\\"refreshCart"));
    }
}
