/*
 * Registers a ShareConfig under each of the names "qq", "wechat", "weibo" and "urs" on a
 * ShareManager, but only when getShareConfig returns null for that name. For each missing name,
 * the method builds a config from a literal. The literal goes through StringCodec.decodeString,
 * then StringCodec.decode, and the result is read as UTF-8 text. The methods share no state and
 * can be called in any order. Repeat calls leave an existing registration untouched.
 */
package com.netease.meixue.social;

import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.social.lib.ShareManager.ShareConfig;
import com.netease.meixue.utils.StringCodec;

import java.io.UnsupportedEncodingException;

/**
 * 默认添加的三方平台配置
 */

public class ShareAccountDefaults {

    public static void addQqAccount(ShareManager shareHandler) {
        ShareConfig config = shareHandler.getShareConfig("qq");
        if (config == null) {
            config = new ShareConfig();
            try {
                // Registration comes after the decode inside the try. If the UTF-8 conversion
                // throws, nothing is stored, and a later call starts again with a fresh config.
                config.key = new String(StringCodec.decode(StringCodec.decodeString("TVRFd05UWXhOVGs0TkE9PQ==")), "UTF-8");
                shareHandler.registerShareConfig("qq", config);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public static void addWechatAccount(ShareManager shareHandler) {
        ShareConfig config = shareHandler.getShareConfig("wechat");
        if (config == null) {
            config = new ShareConfig();
            try {
                // This uses the same two-stage decode as the qq entry; only the name and the
                // literal differ.
                config.key = new String(StringCodec.decode(StringCodec.decodeString("ZDNneFlqWXhOMkk1T1dNMVlqazFPRE5s")), "UTF-8");
                shareHandler.registerShareConfig("wechat", config);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public static void addWeiboAccount(ShareManager shareHandler) {
        ShareConfig config = shareHandler.getShareConfig("weibo");
        if (config == null) {
            config = new ShareConfig();
            try {
                config.key = new String(StringCodec.decode(StringCodec.decodeString("TXpnM01UWTFNalU1TUE9PQ==")), "UTF-8");
                shareHandler.registerShareConfig("weibo", config);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public static void addUrsAccount(ShareManager shareHandler) {
        ShareConfig config = shareHandler.getShareConfig("urs");
        if (config == null) {
            config = new ShareConfig();
            // Unlike the other three, this entry puts a fixed literal in key and the decoded text
            // in value.
            config.key = "YOUR_URS_PRIVATE_KEY";
            try {
                config.value = new String(StringCodec.decode(StringCodec.decodeString("TXpBNE1UbG1NekF3WkRBMk1Ea3lZVGcyTkRnNE5tWTNNR1F3TVRBeE1ERXdOVEF3TURNNE1UaGtNREF6TURneE9Ea3dNamd4T0RFd01HSm1NMkpoTW1WbVl6Sm1NamszWm1aaE0yVTRaR1UyT1RrNFlqUXlPV0l6WW1NNU5qZzBOMkU0WkRaa1ltVTROak5oTXpabU16TmhOMlJoTUdVeE5qbG1OakUzTURrelpUUmhPVEV6TXpFMFpHUTBNV0l6TnpJek1HUXhNMlZpTVRFMk9HRTRZVFkwT1RNME1EYzNZbUZpWXpoak1UWXhNekF4WVRVeU56UTVOamswWWpNNFpETTFZVGxsTkRaaU9EVmtZalV6TTJFeFlqWTNZelV6WWpjNE1UZzNZV0k0T0RJME16ZGtZVEExTlRKaFpERTRaalV4T0dVM056RTFNalk0TVRJd1pEUXhNREJqTnprM01tSXlaakF3TlRjM1lXSXpNVE0xTUdSak9XSXlNemN6T1RRME9HRTVaVGN3WVdJNU5tSXpNREF5WkdGa05HTXdaRGN3TWpBek1ERXdNREF4")), "UTF-8");
                shareHandler.registerShareConfig("urs", config);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
