package com.netease.meixue.platform;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.netease.meixue.R;
import com.netease.meixue.social.lib.handler.WeiboShareCallbackActivity;
import com.netease.meixue.web.SimpleWebActivity;
import com.sina.weibo.sdk.share.WbShareHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** A page's share call shows the share dialog with its platforms; the platform's result comes back to the page. */
public class ShareTest extends PlatformTestBase {

    private static void texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void pageShareShowsPlatformsAndGetsTheWeiboResult() throws Exception {
        SimpleWebActivity activity = Robolectric.buildActivity(SimpleWebActivity.class,
                SimpleWebActivity.createIntent(app(), "data:text/html,<p>review</p>", "Review")).setup().get();
        BridgeWebView page = (BridgeWebView) activity.findViewById(R.id.simple_web_webView);
        page.handleMessageFromPage("{\"handlerName\":\"share\",\"callbackId\":\"cb_share\",\"data\":"
                + "{\"title\":\"Serum review\",\"url\":\"https://site.example/r/1\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        List<TextView> items = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), items);
        List<String> titles = new ArrayList<>();
        TextView weibo = null;
        for (TextView item : items) {
            titles.add(item.getText().toString());
            if (item.getText().toString().equals(activity.getString(R.string.share_title_weibo))) {
                weibo = item;
            }
        }
        assertTrue(titles.toString(), titles.contains(activity.getString(R.string.share_title_weixin))
                && titles.contains(activity.getString(R.string.share_title_qq)) && weibo != null);

        ((View) weibo.getParent()).performClick();
        Intent toWeibo = awaitStarted(WeiboShareCallbackActivity.class);
        ActivityController<WeiboShareCallbackActivity> weiboScreen =
                Robolectric.buildActivity(WeiboShareCallbackActivity.class, toWeibo).setup();
        // Weibo answers: shared.
        weiboScreen.newIntent(new Intent().putExtra(WbShareHandler.EXTRA_ERR_CODE, 0));
        shadowOf(Looper.getMainLooper()).idle();

        String answer = ((ShadowWebView) shadowOf(page)).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb_share") && answer.contains("result\\\":1"));
    }
}
