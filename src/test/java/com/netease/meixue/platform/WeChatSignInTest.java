package com.netease.meixue.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.meixue.AccountManager;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import apistub.ApiStubServer;

/**
 * WeChat sign-in from the login screen, and WeChat's answer to it. The WeChat SDK's classes carry no stack map
 * frames, which the JVM (unlike Android) requires; instrumenting them lets Robolectric write the frames.
 */
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WeChatSignInTest extends PlatformTestBase {

    /** The intent WeChat sends back to the app's WXEntryActivity after a sign-in, built with the SDK's own checksum. */
    private static Intent signInResponse(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "state_weixin_login";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x25000001;
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdkVersion);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
        extras.putInt("_wxapi_command_type", resp.getType());
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        return new Intent(app(), WXEntryActivity.class).putExtras(extras);
    }

    @Test
    public void signInWithoutWeChatSaysSo() {
        LoginChooseActivity login = Robolectric.buildActivity(LoginChooseActivity.class,
                LoginChooseActivity.newIntent(app(), null, false)).setup().get();
        login.findViewById(R.id.login_choose_social_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app().getString(R.string.social_err_str_wx_not_installed),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /** A WeChat user who signed up before: the stand-in holds an account for the open id WeChat gives with {@code code}. */
    private static void signedUpBefore(String code, String nickname) throws Exception {
        JsonObject token = new JsonParser().parse(new InputStreamReader(new URL(ApiStubServer.rootUrl()
                + "sns/oauth2/access_token?code=" + code).openStream(), "UTF-8")).getAsJsonObject();
        HttpURLConnection register = (HttpURLConnection) new URL(ApiStubServer.baseUrl() + "register/v2/user?openId="
                + token.get("openid").getAsString() + "&nickname=" + nickname).openConnection();
        register.setRequestMethod("POST");
        assertEquals(200, register.getResponseCode());
    }

    @Test
    public void signInWithWeChatEndsSignedInThroughTheStandIn() throws Exception {
        installWeChat();
        signedUpBefore("c0de", "wxfan");
        LoginChooseActivity login = Robolectric.buildActivity(LoginChooseActivity.class,
                LoginChooseActivity.newIntent(app(), null, false)).setup().get();
        login.findViewById(R.id.login_choose_social_weixin).performClick();
        // WeChat signs the user in and answers the app's entry with a code.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, signInResponse("c0de")).setup().get();
        assertTrue(entry.isFinishing());
        await("the login screen to close", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        AccountManager account = ((BaseApplication) app()).accountManager;
        assertTrue(account.isLoggedIn());
        assertEquals("wxfan", account.getUserName());
    }
}
