/*
 * Feeds push messages to the app's receivers as broadcasts and deep links to RouterActivity, then
 * checks the posted notifications and the activity each opens with its id extra. The broadcast
 * formats are the app's own com.netease.meixue_S7 action with a JSON message array, MiPush's
 * receive-message intent, and Huawei's receive and event intents. deliver and tap both idle the
 * main looper so receiver work and PendingIntent starts finish first. awaitStarted from
 * PlatformTestBase skips starts of other activities.
 */
package com.netease.meixue.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.huawei.android.pushagent.PushReceiver;
import com.netease.meixue.push.MessageReceiver;
import com.netease.meixue.push.PushMessage2;
import com.netease.meixue.push.RouterActivity;
import com.netease.meixue.push.WakeAppActivity;
import com.netease.meixue.view.activity.NoteDetailsActivity;
import com.netease.meixue.view.activity.ProductActivity;
import com.netease.meixue.view.activity.UserHomeActivity;
import com.netease.meixue.web.SimpleWebActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Push messages and deep links open the screens they name. */
public class PushTest extends PlatformTestBase {

    /** Broadcasts {@code intent} to the app's receivers and returns the notifications the app has posted. */
    private static List<Notification> deliver(Intent intent) {
        // setPackage limits the broadcast to receivers in this app.
        app().sendBroadcast(intent.setPackage(app().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // This lists every notification posted so far, not only those from this broadcast, so a
        // test calling deliver twice sees both.
        return shadowOf(manager).getAllNotifications();
    }

    /** Taps the notification as the user would. */
    private static void tap(Notification notification) throws Exception {
        // Sending the content PendingIntent is what the system does on a tap; the idle lets the
        // activity start it triggers run.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serviceMessageNotifiesAndTapOpensItsNote() throws Exception {
        String message = "[{\"type\":1,\"message\":{\"alert\":\"New reply on your note\","
                + "\"content\":\"{\\\"url\\\":\\\"nemeixue://record/5001\\\"}\"}}]";
        List<Notification> shown = deliver(new Intent("com.netease.meixue_S7").putExtra("message", message));
        assertEquals(1, shown.size());
        assertEquals("New reply on your note", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        tap(shown.get(0));
        // The record route ends in NoteDetailsActivity with the id as a string extra, here "5001".
        assertEquals("5001", awaitStarted(NoteDetailsActivity.class).getStringExtra("noteIdExtraKey"));
    }

    /** A message-centre link while the app is in front only switches the message tab: no notification. */
    @Test
    public void messageCentreLinkInFrontSwitchesTabWithoutNotifying() {
        final int[] tab = {-1};
        // The anonymous listener cannot assign a local variable, so it writes into the array cell.
        MessageReceiver.TabListener listener = new MessageReceiver.TabListener() {
            @Override
            public void onTabSelected(PushMessage2 message) {
                tab[0] = message.type;
            }
        };
        // A registered tab listener is what makes the app treat the message centre as in front.
        // The link's tab=2 reaches it as message.type 2, unlike the entry's type 1.
        MessageReceiver.addListener(listener);
        String message = "[{\"type\":1,\"message\":{\"alert\":\"2 new likes\","
                + "\"content\":\"{\\\"url\\\":\\\"nemeixue://me/message?tab=2\\\"}\"}}]";
        // Zero notifications: in this case the receiver only switches the tab.
        assertEquals(0, deliver(new Intent("com.netease.meixue_S7").putExtra("message", message)).size());
        assertEquals(2, tab[0]);
    }

    @Test
    public void miPushMessageNotifiesAndTapOpensItsUser() throws Exception {
        MiPushMessage message = new MiPushMessage();
        // A MiPush content is one flat JSON object, with no outer array. Its title, "Mia", becomes
        // the notification title.
        message.setContent("{\"url\":\"nemeixue://user/1002\",\"title\":\"Mia\",\"description\":\"posted a note\"}");
        List<Notification> shown = deliver(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(PushMessageReceiver.EXTRA_TYPE, 1).putExtra(PushMessageReceiver.EXTRA_PAYLOAD, message));
        assertEquals(1, shown.size());
        assertEquals("Mia", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        tap(shown.get(0));
        assertEquals("1002", awaitStarted(UserHomeActivity.class).getStringExtra("userIdExtraKey"));
    }

    /** A push whose content is not a push content's JSON is dropped by each receiver, and the app keeps running. */
    @Test
    public void malformedPushContentIsDroppedWithoutCrashing() {
        // The outer array is valid and only the inner content fails to parse, so this reaches the
        // content handling rather than failing on the envelope.
        String message = "[{\"type\":1,\"message\":{\"alert\":\"Broken\",\"content\":\"not json\"}}]";
        assertEquals(0, deliver(new Intent("com.netease.meixue_S7").putExtra("message", message)).size());
        // Huawei delivers the payload as raw UTF-8 bytes under EXTRA_MESSAGE.
        assertEquals(0, deliver(new Intent(PushReceiver.ACTION_RECEIVE)
                .putExtra(PushReceiver.EXTRA_MESSAGE, "not json".getBytes(StandardCharsets.UTF_8))).size());
        MiPushMessage miMessage = new MiPushMessage();
        miMessage.setContent("not json");
        // The MiPush case asserts nothing on the count; it passes as long as the broadcast and the
        // looper run throw nothing.
        deliver(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(PushMessageReceiver.EXTRA_TYPE, 1).putExtra(PushMessageReceiver.EXTRA_PAYLOAD, miMessage));
    }

    @Test
    public void huaweiNotificationTapOpensItsProduct() throws Exception {
        Bundle extras = new Bundle();
        // A Huawei notification-opened event carries the pushMsg array directly, so the app posts
        // nothing and starts ProductActivity for product 4001 straight away.
        extras.putString("pushMsg", "[{\"body\":\"{\\\"url\\\":\\\"nemeixue://product/4001\\\"}\"}]");
        deliver(new Intent(PushReceiver.ACTION_EVENT)
                .putExtra(PushReceiver.EXTRA_EVENT, PushReceiver.Event.NOTIFICATION_OPENED.name()).putExtras(extras));
        assertEquals("4001", awaitStarted(ProductActivity.class).getStringExtra("productIdExtraKey"));
    }

    @Test
    public void deepLinkOpensItsScreen() throws Exception {
        // The deep link arrives as an ACTION_VIEW intent, the way a link tap would start
        // RouterActivity.
        Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("nemeixue://record/5002"))).setup();
        assertEquals("5002", awaitStarted(NoteDetailsActivity.class).getStringExtra("noteIdExtraKey"));
    }

    /** A link of no known route opens no screen of its own: an app link only wakes the app, a web link opens in the browser. */
    @Test
    public void unknownLinksOpenNothingHarmful() throws Exception {
        Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("nemeixue://nosuchplace/42"))).setup();
        // An unknown path under the app's own scheme ends in WakeAppActivity.
        awaitStarted(WakeAppActivity.class);

        Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/page?a=1"))).setup();
        // The foreign URL reaches SimpleWebActivity unchanged, query string included.
        assertEquals("https://other.example/page?a=1",
                awaitStarted(SimpleWebActivity.class).getStringExtra(SimpleWebActivity.EXTRA_URL));
    }
}
