/*
 * Opens screens that the other feature tests do not reach: message hosts, the web page, the QR
 * page, the analytics switches, the upload screens, Wi-Fi handling on the video tab and the server
 * setting. Most tests open an activity by intent or link, act on it, and assert on views, stored
 * preferences, started intents, toasts or files held by a local NosServer. Tests that change
 * shared state undo it in finally: the upload tests stop their NosServer. The analytics and video
 * tests reset static fields of AndroidApplication and VideoPlayHelper.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.cloud.nos.android.config.NosConfig;
import com.netease.cloud.nos.standin.NosServer;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.autoplay.VideoPlayHelper;
import com.netease.meixue.view.activity.AboutMeActivity;
import com.netease.meixue.view.activity.AppSettingActivity;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.DaToastConfigActivity;
import com.netease.meixue.view.activity.DummyPhotoUploadActivity;
import com.netease.meixue.view.activity.FileUploadActivity;
import com.netease.meixue.view.activity.SystemMessageActivity;
import com.netease.meixue.view.activity.WeChatQRCodeActivity;
import com.netease.meixue.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import apistub.ApiStubServer;

/** Screens that nothing else reaches: messages hosts, the web page, the QR page, the debug and upload screens. */
public class MiscScreensTest extends FeatureTest {

    /**
     * The title is read from the toolbar of BaseActivity, so the cast fails for screens outside
     * that hierarchy.
     */
    private static String title(Activity screen) {
        return ((BaseActivity) screen).getToolbarTitle().getText().toString();
    }

    /**
     * Writes a 40 by 40 RGB PNG into the app's files folder and returns it; a second call with the
     * same name overwrites it.
     */
    private static File picture(String name) throws Exception {
        File file = new File(app().getFilesDir(), name);
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void systemMessageScreenListsTheSystemMessages() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity screen = open(new Intent(app(), SystemMessageActivity.class));
        await("the system message", () -> texts(screen.findViewById(R.id.lrcv_systemnotice))
                .contains("Your note was picked for the spring list."));
    }

    @Test
    public void notificationScreenListsTheNotices() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        // Opened by class name, as a string rather than a class literal.
        Activity screen = open(new Intent().setClassName(app(), "com.netease.meixue.view.activity.NotificationActivity"));
        await("the notice", () -> texts(screen.findViewById(R.id.lrcv_notification)).contains("Your note was picked for the spring list."));
    }

    @Test
    public void aboutLinksOpenTheAboutAndTheWechatPages() {
        Activity wechat = openLink("nemeixue://about/wechat");
        assertEquals(WeChatQRCodeActivity.class, wechat.getClass());
        assertEquals("官方微信", title(wechat));
        // The QR image is the first child of the first child of the content area; a width above
        // zero shows that it was laid out.
        View qr = ((ViewGroup) ((ViewGroup) wechat.findViewById(R.id.layout_content_base)).getChildAt(0)).getChildAt(0);
        assertTrue(qr instanceof ImageView && ((ImageView) qr).getDrawable() != null && qr.getWidth() > 0);
        assertEquals(AboutMeActivity.class, openLink("nemeixue://about").getClass());
    }

    @Test
    public void webViewShowsItsTitleAndKeepsLinksInside() {
        // Both pages are served by the API stub server, so loading them needs no outside network.
        String page = ApiStubServer.baseUrl() + "help.html", next = ApiStubServer.baseUrl() + "next.html";
        Activity screen = open(new Intent(app(), WebViewActivity.class).putExtra("url", page).putExtra("title", "Help"));
        WebView web = (WebView) screen.findViewById(R.id.wv_web_view);
        assertEquals("Help", title(screen));
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The client returns true for the second URL and loads it in the same WebView, which the
        // last loaded URL then shows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void analyticsSwitchesAreKeptButDebugIsNotStored() {
        try {
            Activity screen = open(new Intent(app(), DaToastConfigActivity.class));
            click(screen, R.id.switch_page);
            click(screen, R.id.switch_debug);
            // The page switch is stored in the ne_beauty preferences.
            assertTrue(app().getSharedPreferences("ne_beauty", 0).getBoolean("key_da_page", false));
            // Exactly one key_da_ key is stored, so the debug switch is not written there.
            assertEquals(1, app().getSharedPreferences("ne_beauty", 0).getAll().keySet().stream()
                    .filter(key -> key.startsWith("key_da_")).count());
            Activity again = open(new Intent(app(), DaToastConfigActivity.class));
            assertTrue(((CompoundButton) again.findViewById(R.id.switch_page)).isChecked());
            // The debug switch still shows on when the screen opens again, though it was not
            // stored.
            assertTrue(((CompoundButton) again.findViewById(R.id.switch_debug)).isChecked());
            assertFalse(((CompoundButton) again.findViewById(R.id.switch_click)).isChecked());
        } finally {
            // Resets AndroidApplication.config so the next test starts without it.
            AndroidApplication.config = null;
        }
    }

    @Test
    public void fileUploadSendsThePickedFileToTheStorage() throws Exception {
        Activity screen = open(FileUploadActivity.createIntent(app()));
        click(screen, R.id.btn_select_file);
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = picture("report.png");
        // Hands the picker's result back to the screen as a file URI, and the screen shows the
        // file name.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(((TextView) screen.findViewById(R.id.tv_file_name)).getText().toString().contains("report.png"));
        // A local NosServer receives the upload; the host is set before clicking upload, and the
        // server is stopped in finally.
        NosServer nos = new NosServer().start();
        NosConfig.getInstance().setHost(nos.getUrl());
        try {
            click(screen, R.id.btn_upload);
            TextView log = (TextView) screen.findViewById(R.id.tv_log);
            // The log gains a line with the success prefix followed by the file URI.
            await("the upload log", () -> log.getText().toString().contains("上传成功:" + Uri.fromFile(file)));
            // The file must be stored under the beauty bucket with its own name.
            assertNotNull(nos.stored("beauty", "report.png"));
        } finally {
            nos.stop();
        }
    }

    @Test
    public void dummyPhotoUploadSendsThePickedPhoto() throws Exception {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity screen = open(DummyPhotoUploadActivity.createIntent(app()));
        click(screen, R.id.btn_select_img1);
        Intent pick = started();
        // A bare path: the preview decodes it through BitmapFactory (a file: uri goes to ImageDecoder, which
        // needs native graphics).
        Uri photo = Uri.parse(picture("look.png").getPath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        NosServer nos = new NosServer().start();
        NosConfig.getInstance().setHost(nos.getUrl());
        try {
            click(screen, R.id.btn_upload);
            // The toast that ends the batch is awaited before the per-photo toasts are read.
            await("the batch to finish", () -> "批量上传成功".equals(lastToast()));
            String shown = shadowOf(app()).getShownToasts().stream().map(t -> ((TextView) t.getView()).getText().toString())
                    .filter(text -> text.startsWith("上传成功:" + photo + ",")).findFirst().get();
            // The location splits at the slash into bucket and key; "x/y" gives bucket x and key
            // y.
            String[] key = shown.substring(shown.lastIndexOf(',') + 1).split("/");
            assertNotNull(nos.stored(key[0], key[1]));
        } finally {
            nos.stop();
        }
    }

    private static NetworkInfo wifi(boolean connected) {
        // Builds a Wi-Fi network info that is connected or disconnected, so that the connectivity
        // service can report either state.
        return ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? State.CONNECTED : State.DISCONNECTED);
    }

    @Test
    public void leavingWifiWhileTheVideoTabPlaysAsksFirst() {
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is connected before the main screen opens, so video plays without asking.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(true));
        try {
            shadowOf(app()).clearNextStartedActivities();
            ((AndroidApplication) app()).getApplicationComponent().activityNavigator().openMain(app());
            Activity main = open(started());
            clickText(main.findViewById(R.id.entry_tabs), main.getString(R.string.home_page_video));
            await("the video list", () -> main.findViewById(R.id.mh_video_list) != null
                    && texts(main.findViewById(R.id.mh_video_list)).contains("Five-minute daily makeup"));
            // The user's scroll coming to rest starts the first video on Wi-Fi.
            ((RecyclerView) main.findViewById(R.id.mh_video_list)).smoothScrollBy(0, 1);
            // Runs the main looper 500 ms ahead, so the scroll comes to rest; while Wi-Fi holds,
            // no dialog may appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertNull(ShadowDialog.getLatestDialog());

            shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(false));
            // The broadcast makes the app re-read the network, now without Wi-Fi.
            app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            await("the mobile-data question", () -> ShadowDialog.getLatestDialog() != null
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains(main.getString(R.string.video_list_no_wifi_content)));
        } finally {
            // Resets the static Wi-Fi flags, so later tests start with the question not yet asked
            // or answered.
            VideoPlayHelper.wifiDialogShown = false;
            VideoPlayHelper.wifiAllowed = false;
        }
    }

    @Test
    public void serverSettingIsWhatTheAppReadsAfterSaving() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        AppSettingActivity screen = open(new Intent(app(), AppSettingActivity.class));
        // The settings sit in a framework PreferenceFragment found by its tag, not in the support
        // fragment manager.
        PreferenceFragment settings = (PreferenceFragment) screen.getFragmentManager().findFragmentByTag("AppSettingFragment");
        String server = "http://localhost:8081/api/";
        ((EditTextPreference) settings.findPreference(BaseApplication.SERVER_URL_KEY)).setText(server);
        // Menu item 0 saves the settings; the screen finishes and the launcher screen is started.
        screen.onOptionsItemSelected(((Toolbar) screen.findViewById(R.id.toolbar_base)).getMenu().findItem(0));
        await("the restart", screen::isFinishing);
        assertEquals(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()).getComponent(),
                started().getComponent());
        // Saving signs out the account and leaves the app reading the new server URL.
        assertFalse(((AndroidApplication) app()).accountManager.isLoggedIn());
        assertEquals(server, ((AndroidApplication) app()).getUrl());
    }
}
