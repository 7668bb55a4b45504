/*
 * Reaches each settings screen and feedback form the way a user would, fills it in and checks the
 * outcome at the stub API server. Forms are submitted by send, which fires the toolbar's send
 * item, and confirmed by awaitFeedback, which polls what the server holds under feedback for a
 * type tag together with the typed text. A test that depends on a server value sets that value
 * first through call, so it does not rely on the order tests run in. The picture test also starts
 * a local NOS upload server and points NosConfig at it, so the uploads have somewhere to go.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.cloud.nos.android.config.NosConfig;
import com.netease.cloud.nos.standin.NosServer;
import com.netease.meixue.R;
import com.netease.meixue.view.activity.AboutMeActivity;
import com.netease.meixue.view.activity.FeedBackAdviceActivity;
import com.netease.meixue.view.activity.FeedBackErrorResActivity;
import com.netease.meixue.view.activity.FeedBackMissingActivity;
import com.netease.meixue.view.activity.NotificationSettingActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import apistub.ApiStubServer;

/** Settings → push switch and about; the four feedback forms, each sent to the stand-in. */
public class SettingsFeedbackTest extends FeatureTest {

    /** Taps the form's send action in the toolbar, as the user does. */
    private static void send(Activity form) {
        // performIdentifierAction returns false when no enabled item handles the id, so the assert
        // fails instead of the test sending nothing.
        assertTrue(((Toolbar) form.findViewById(R.id.toolbar_base)).getMenu().performIdentifierAction(R.id.action_send, 0));
        idle();
    }

    /**
     * Both checks run on the same held text: the _type value pins the endpoint, and the typed text
     * picks out this test's submission from the others.
     */
    private static void awaitFeedback(String type, String text) {
        await("the " + type + " feedback at the server", () -> {
            String held = ApiStubServer.held("feedback");
            return held.contains("\"_type\":\"" + type + "\"") && held.contains(text);
        });
    }

    @Test
    public void pushSwitchFromTheSettingsReachesTheServer() {
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        // Turning push off at the server first gives a known start, so the switch is expected to
        // be unchecked.
        call("POST", "my/pushSwitch?state=0", token, null);
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity settings = openLink("nemeixue://me/setting");
        click(settings, R.id.action_setting_message);
        Activity screen = open(started());
        assertEquals(NotificationSettingActivity.class, screen.getClass());
        SwitchCompat push = (SwitchCompat) screen.findViewById(R.id.sw_notification_switch);
        // The screen reads the state from the server; this wait confirms it has arrived before the
        // tap flips it.
        await("the switch to show the server's state (off)", () -> !push.isChecked());

        push.performClick();
        // GET my/pushSwitch returns a bare number, and 1 means on.
        await("the server to hold the switch on", () -> call("GET", "my/pushSwitch", token, null).getAsInt() == 1);
    }

    @Test
    public void aboutShowsTheVersionAndFindsNoUpgrade() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity settings = openLink("nemeixue://me/setting");
        click(settings, R.id.action_setting_about);
        Activity about = open(started());
        assertEquals(AboutMeActivity.class, about.getClass());
        // The expected text is the location_version format filled in with 2.0.3.
        assertEquals(about.getString(R.string.location_version, "2.0.3"),
                ((TextView) about.findViewById(R.id.tv_about_me_name)).getText().toString());
        click(about, R.id.rl_about_me_newer_version);
        // The upgrade check finds nothing newer and reports this in a toast.
        assertEquals(about.getString(R.string.update_version_newest), lastToast());
    }

    @Test
    public void adviceFromTheSettingsReachesTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity settings = openLink("nemeixue://me/setting");
        click(settings, R.id.action_setting_feedback);
        Activity advice = open(started());
        assertEquals(FeedBackAdviceActivity.class, advice.getClass());
        // Send starts disabled on an empty form; typing a description enables it, which send()
        // depends on.
        assertFalse(((Toolbar) advice.findViewById(R.id.toolbar_base)).getMenu().findItem(R.id.action_send).isEnabled());
        type(advice, R.id.et_feedback_advice_description, "Please add a dark mode");
        type(advice, R.id.et_feedback_advice_contact, "lin@example.com");
        send(advice);
        awaitFeedback("feedback/advice", "Please add a dark mode");
    }

    @Test
    public void adviceWithTwoPicturesSendsBothToTheServer() throws Exception {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity advice = open(FeedBackAdviceActivity.createIntent(app()));
        RecyclerView strip = (RecyclerView) advice.findViewById(R.id.rv_feedback_advice_picture);
        // Child 0 is the add-picture cell; its click starts a picker, and that intent is kept so a
        // result can be returned to it.
        strip.getChildAt(0).performClick();
        Intent pick = started();
        ArrayList<String> chosen = new ArrayList<>();
        for (String name : new String[]{"spot.png", "rash.png"}) {
            File photo = new File(app().getFilesDir(), name);
            // Writes real 40 by 40 PNG files so the upload reads valid images.
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
            chosen.add(photo.getPath());
        }
        NosServer nos = new NosServer().start();
        // Uploads go to the local NOS server for the length of the test, and it is stopped in
        // finally.
        NosConfig.getInstance().setHost(nos.getUrl());
        try {
            // Hands back the two paths under photo_chosen, as the picker would.
            shadowOf(advice).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("photo_chosen", chosen));
            idle();
            // Three children: the two pictures plus one more cell.
            assertEquals(3, strip.getChildCount());
            type(advice, R.id.et_feedback_advice_description, "Spots after a week");
            send(advice);
            awaitFeedback("feedback/advice", "Spots after a week");
            // held returns a JSON array of submissions; only the one carrying this text is
            // checked, and it must list two picture URLs.
            for (JsonElement sent : new JsonParser().parse(ApiStubServer.held("feedback")).getAsJsonArray()) {
                JsonObject body = sent.getAsJsonObject().getAsJsonObject("body");
                if (body.toString().contains("Spots after a week")) {
                    assertEquals(2, body.getAsJsonArray("picUrls").size());
                }
            }
        } finally {
            nos.stop();
        }
    }

    @Test
    public void adviceWithAContactThatIsNeitherPhoneNorMailIsKept() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity advice = open(FeedBackAdviceActivity.createIntent(app()));
        type(advice, R.id.et_feedback_advice_description, "Crashes when I rotate");
        type(advice, R.id.et_feedback_advice_contact, "call me maybe");
        send(advice);
        // A contact that is neither a phone number nor a mail address is refused with a toast,
        // nothing is sent and the form stays open.
        assertEquals(advice.getString(R.string.feedback_advice_contact_wrong), lastToast());
        assertFalse(ApiStubServer.held("feedback").contains("Crashes when I rotate"));
        assertFalse(advice.isFinishing());
    }

    @Test
    public void wrongPriceReportReachesTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        // Opened directly from its intent with the product's id and name, skipping the product
        // page.
        Activity report = open(FeedBackErrorResActivity.createIntent(app(), 1, "4001", "Aoki Moist Cream"));
        // Choosing the price option marks the report as a wrong price.
        click(report, R.id.rb_price);
        type(report, R.id.et_feedback_error_res_description, "It costs 189 now");
        send(report);
        awaitFeedback("feedback/errorRes", "It costs 189 now");
    }

    @Test
    public void missingProductReportReachesTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity report = open(FeedBackMissingActivity.createIntent(app(), null, null));
        type(report, R.id.et_feedback_missing_product_name, "Aoki Night Balm");
        type(report, R.id.et_feedback_missing_description, "New in spring");
        send(report);
        awaitFeedback("feedback/prdtMissing", "Aoki Night Balm");
    }

    @Test
    public void orderMessageFromItsLinkReachesTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        // The deep link carries the order id and opens a form that uses the advice form's
        // description field.
        Activity form = openLink("nemeixue://service/message?orderId=8001");
        type(form, R.id.et_feedback_advice_description, "The parcel has not arrived");
        send(form);
        // Order messages are also kept under feedback, with their own type tag.
        awaitFeedback("order/message/submit", "The parcel has not arrived");
    }
}
