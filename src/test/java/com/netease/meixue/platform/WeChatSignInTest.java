package com.netease.meixue.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void weChatsSignInAnswerIsHandedOnAndTheEntryCloses() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, signInResponse("c0de")).setup().get();
        assertTrue(entry.isFinishing());
    }
}
