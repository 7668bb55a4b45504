/*
 * Loads a SimpleWebActivity and feeds its BridgeWebView a JS-bridge "share" message, as the page's
 * script would. It finds the share dialog's platform items by their visible titles and clicks one.
 * The platform's answer is played by building its callback activity from the intent the app
 * started and handing it the SDK's result. The last JavaScript the page evaluated must then carry
 * the request's callback id and the result. A separate test calls ImageUtils.compressImage
 * directly.
 */
package com.netease.meixue.platform;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.netease.meixue.R;
import com.netease.meixue.social.lib.handler.QQShareCallbackActivity;
import com.netease.meixue.social.lib.handler.WeiboShareCallbackActivity;
import com.netease.meixue.social.lib.image.ImageUtils;
import com.netease.meixue.web.SimpleWebActivity;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A page's share call shows the share dialog with its platforms; the platform's result comes back to the page. */
public class ShareTest extends PlatformTestBase {

    /**
     * A depth-first walk that collects every TextView under view. A TextView is not a ViewGroup,
     * so the walk stops at each one.
     */
    private static void texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Opens a page whose script asks to share; returns the page, with the share dialog showing. */
    private static BridgeWebView pageAskingToShare() {
        // The page content is irrelevant; the share request comes from handleMessageFromPage
        // below, not from the page itself.
        SimpleWebActivity activity = Robolectric.buildActivity(SimpleWebActivity.class,
                SimpleWebActivity.createIntent(app(), "data:text/html,<p>review</p>", "Review")).setup().get();
        BridgeWebView page = (BridgeWebView) activity.findViewById(R.id.simple_web_webView);
        // handlerName selects the bridge's share handler. callbackId is echoed in the answer so
        // the page can match it to this request.
        page.handleMessageFromPage("{\"handlerName\":\"share\",\"callbackId\":\"cb_share\",\"data\":"
                + "{\"title\":\"Serum review\",\"url\":\"https://site.example/r/1\"}}");
        // Idling lets the share handler show its dialog before callers look for it.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The share dialog's item titled {@code title}, or null. */
    private static View dialogItem(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        List<TextView> items = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), items);
        for (TextView item : items) {
            if (item.getText().toString().equals(title)) {
                // The item returned is the title's parent, so this relies on each title sitting
                // directly inside its clickable item.
                return (View) item.getParent();
            }
        }
        // Null lets callers assert that an item is present rather than fail here.
        return null;
    }

    @Test
    public void pageShareShowsPlatformsAndGetsTheWeiboResult() throws Exception {
        BridgeWebView page = pageAskingToShare();
        assertTrue(dialogItem(app().getString(R.string.share_title_weixin)) != null
                && dialogItem(app().getString(R.string.share_title_qq)) != null);

        dialogItem(app().getString(R.string.share_title_weibo)).performClick();
        // The Weibo click leads to WeiboShareCallbackActivity; awaitStarted returns its intent so
        // the same screen can be built from it.
        Intent toWeibo = awaitStarted(WeiboShareCallbackActivity.class);
        ActivityController<WeiboShareCallbackActivity> weiboScreen =
                Robolectric.buildActivity(WeiboShareCallbackActivity.class, toWeibo).setup();
        // Weibo answers: shared.
        weiboScreen.newIntent(new Intent().putExtra(WbShareHandler.EXTRA_ERR_CODE, 0));
        // Idling lets the Weibo result travel back to the page before its JavaScript is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The answer is JSON embedded in a JavaScript string, so its quotes appear
        // backslash-escaped, as in result\":1.
        String answer = ((ShadowWebView) shadowOf(page)).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb_share") && answer.contains("result\\\":1"));
    }

    @Test
    public void pageShareToQqGoesThroughTheQqScreenAndGetsItsResult() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // A bare package with only its name is installed for com.tencent.mobileqq before the page
        // asks to share.
        shadowOf(app().getPackageManager()).installPackage(qq);
        BridgeWebView page = pageAskingToShare();

        dialogItem(app().getString(R.string.share_title_qq)).performClick();
        Intent toQq = awaitStarted(QQShareCallbackActivity.class);
        ActivityController<QQShareCallbackActivity> qqScreen =
                Robolectric.buildActivity(QQShareCallbackActivity.class, toQq).setup();
        // QQ answers the share request through the SDK's result intent: shared.
        shadowOf(qqScreen.get()).callOnActivityResult(Tencent.REQUEST_QQ_SHARE, Activity.RESULT_OK,
                new Intent().putExtra("key_response", "{\"ret\":0}"));
        // Idling lets the QQ result reach the page before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The QQ screen finishes once it has passed the result on.
        assertTrue(qqScreen.get().isFinishing());
        String answer = ((ShadowWebView) shadowOf(page)).getLastEvaluatedJavascript();
        // Besides the callback id and result 1, this answer must also carry channel 3.
        assertTrue(answer, answer.contains("cb_share") && answer.contains("result\\\":1")
                && answer.contains("channel\\\":3"));
    }

    @Test
    public void thumbnailStillTooLargeAtLowestQualityKeepsThatCompression() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 400x300 PNG at quality 100 gives compressImage real encoded bytes to work on.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // This passes only if compressImage returns a non-empty array for this image with a limit
        // of 64, rather than an empty array or an exception.
        assertTrue(ImageUtils.compressImage(png.toByteArray(), 64).length > 0);
    }
}
