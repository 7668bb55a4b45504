/*
 * Checks the browser's basic wiring. Each test opens SimpleWebActivity and then either reads what
 * the shadow web view loaded or injects a page message. The result is checked through the toast,
 * the evaluated answer, the history step or whether the activity is finishing.
 */
package com.netease.meixue.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.netease.meixue.R;
import com.netease.meixue.content.ContentImage;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.web.SimpleWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import apistub.ApiStubServer;

/** The in-app browser loads its page, and the page's bridge calls reach the app's handlers. */
public class WebTest extends PlatformTestBase {

    /**
     * Kept so the goBack test can check whether the activity is finishing.
     */
    private SimpleWebActivity activity;

    /** Opens the browser on {@code url}; returns its bridge web view. */
    BridgeWebView open(String url) {
        activity = Robolectric.buildActivity(SimpleWebActivity.class,
                SimpleWebActivity.createIntent(app(), url, "Help")).setup().get();
        return (BridgeWebView) activity.findViewById(R.id.simple_web_webView);
    }

    /** What the page sends through window.WebViewJavascriptBridge.send(json). */
    static void pageCalls(BridgeWebView page, String json) {
        page.handleMessageFromPage(json);
        // Handlers may post their work to the main looper, so it is run before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsThePage() {
        String url = ApiStubServer.rootUrl() + "h5/help.html";
        // The page loaded is exactly the URL passed to createIntent.
        assertEquals(url, ((ShadowWebView) shadowOf(open(url))).getLastLoadedUrl());
    }

    @Test
    public void toastCallShowsThePageText() {
        // A message with no callbackId is one-way: only the toast shows, and the page gets no
        // answer.
        pageCalls(open("data:text/html,<p>hi</p>"), "{\"handlerName\":\"toast\",\"data\":\"Saved to your list\"}");
        assertEquals("Saved to your list", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void userStatusCallAnswersSignedOut() {
        BridgeWebView page = open("data:text/html,<p>hi</p>");
        pageCalls(page, "{\"handlerName\":\"getUserStatus\",\"callbackId\":\"cb_7\"}");
        String answer = ((ShadowWebView) shadowOf(page)).getLastEvaluatedJavascript();
        // With no one signed in, the answer to cb_7 is false.
        assertTrue(answer, answer.contains("cb_7") && answer.contains("responseData\\\":false"));
    }

    @Test
    public void aLoginLinkFollowedAgainLoadsOnlyTheLastRedirect() {
        BridgeWebView page = open("data:text/html,<p>hi</p>");
        ShadowWebView shadow = (ShadowWebView) shadowOf(page);
        String first = ApiStubServer.rootUrl() + "h5/a.html", last = ApiStubServer.rootUrl() + "h5/b.html";
        // Both login links are intercepted by the browser's WebViewClient rather than loaded
        // directly.
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://m.mei.163.com/login?redirect=" + first);
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://m.mei.163.com/login?redirect=" + last);
        RxBus.getInstance().post(new ContentImage());
        // After a ContentImage event is posted on the app bus, the last loaded URL is the second
        // redirect target, not the first.
        assertEquals(last, shadow.getLastLoadedUrl());
    }

    @Test
    public void goBackStepsBackInHistoryElseLeaves() {
        BridgeWebView page = open("data:text/html,<p>hi</p>");
        ShadowWebView shadow = (ShadowWebView) shadowOf(page);
        shadow.setCanGoBack(true);
        // While the web view can go back, goBack steps back in history once and the activity stays
        // open.
        pageCalls(page, "{\"handlerName\":\"goBack\"}");
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadow.setCanGoBack(false);
        pageCalls(page, "{\"handlerName\":\"goBack\"}");
        // Once there is no history left, the same call finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
