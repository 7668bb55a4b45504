/*
 * Links a user's external account by running a platform's authorization through ShareManager and
 * turning the result into a BindingAccount passed to a BindingCallback. Each bind method registers
 * that platform's default account settings, then starts authorization by platform name. The
 * success handler copies platform-specific keys into the account and reports a numeric type (0
 * urs, 3 qq, 2 weibo, 4 wechat), which onFailure also receives. QQ and urs finish in one step and
 * weibo adds a user-info request. Wechat exchanges the returned code for a token through tokenApi,
 * then fetches the profile through userInfoApi. Cancellation is never reported to the callback.
 */
package com.netease.meixue.social;

import android.app.Activity;
import android.content.Context;

import com.google.gson.GsonBuilder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.data.model.WXAccessToken;
import com.netease.meixue.data.model.WXUserInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.auth.AuthCodeRequest;
import com.netease.meixue.data.auth.PasswordRequest;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.social.lib.callback.ShareAuthCallback;
import com.netease.meixue.social.lib.handler.UrsAuthHandler;
import com.netease.meixue.social.auth.WeiboUserInfoRequest;
import com.netease.meixue.social.auth.model.ApiResult;
import com.netease.meixue.utils.StringCodec;
import com.netease.meixue.utils.UrsErrorMapper;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.inject.Inject;

public class SocialBinder {

    /**
     * Exchanges the wechat authorization code for a WXAccessToken; set by member injection.
     */
    @Inject AuthCodeRequest tokenApi;

    /**
     * Fetches the wechat profile; when it is null, the token alone is reported.
     */
    @Inject PasswordRequest userInfoApi;

    @Inject ShareManager libManager;

    /**
     * Counts failed token requests in the current wechat bind. bindWechat resets it, and because
     * it is a single field, every bind run on this instance shares it.
     */
    private int retryCount;

    /**
     * Fields stay null here and are filled afterwards by SocialBinderMembersInjector, which is
     * what SocialBinderFactory does.
     */
    @Inject
    public SocialBinder() {
    }

    /**
     * Registers urs account defaults, then hands the credentials to the handler registered under
     * "urs". That handler must be a UrsAuthHandler for the cast to hold. No Activity is passed to
     * shareByName.
     */
    public void bindUrs(final Context context, String uname, String psw, final BindingCallback callback) {
        ShareAccountDefaults.addUrsAccount(libManager);
        UrsAuthHandler handler = (UrsAuthHandler)libManager.getPlatform("urs");
        handler.setAuthData(uname, psw);

        libManager.shareByName(null, "urs", new ShareAuthCallback() {
            @Override
            public void onComplete(String platform, Map<String, String> info) {
                BindingAccount ba = new BindingAccount();
                ba.type = 0;
                ba.openId = info.get("urs_open_id");
                ba.accessToken = info.get("urs_user_token");
                ba.nickname = info.get("urs_nick_name");
                if (callback != null) {
                    callback.onSuccess(0, ba);
                }
            }

            @Override
            public void onError(String platform, String message) {
                if (callback != null) {
                    // The failure message is parsed as an integer code that UrsErrorMapper turns
                    // into text, so it must be numeric.
                    callback.onFailure(0, UrsErrorMapper.getUrsErrorMessage(context, Integer.valueOf(message)));
                }
            }

            @Override
            public void onCancel(String platform){
            }

        });
    }

    /**
     * Authorizes through "qq" and reports type 3 with the open id, token, nickname and the
     * figureurl_qq_2 avatar from the returned map.
     */
    public void bindQq(Activity activity, final BindingCallback callback) {
        ShareAccountDefaults.addQqAccount(libManager);
        libManager.shareByName(activity, "qq", new ShareAuthCallback() {
            @Override
            public void onComplete(String platform, Map<String, String> info) {
                BindingAccount ba = new BindingAccount();
                ba.type = 3;
                ba.openId = info.get("openId");
                ba.accessToken = info.get("accessToken");
                ba.nickname = info.get("nickname");
                ba.imageUrl = info.get("figureurl_qq_2");
                if (callback != null) {
                    callback.onSuccess(3, ba);
                }
            }

            @Override
            public void onError(String platform, String message) {
                if (callback != null) {
                    callback.onFailure(3, message);
                }
            }

            @Override
            public void onCancel(String platform){

            }
        });
    }

    public void bindWechat(final Activity activity, final BindingCallback callback) {
        ShareAccountDefaults.addWechatAccount(libManager);
        // Reset before authorization so each bind starts with a full set of token attempts.
        retryCount = 0;
        libManager.shareByName(activity, "wechat", new ShareAuthCallback() {
            @Override
            public void onComplete(String platform, Map<String, String> info) {
                // Only the authorization code is used; the token and profile come from the
                // follow-up requests.
                fetchWechatToken(info.get("code"), callback);
            }

            @Override
            public void onError(String platform, String message) {
                callback.onFailure(4, message);
            }

            @Override
            public void onCancel(String platform){

            }
        });
    }

    public void bindWeibo(final Activity activity, final BindingCallback callback) {
        ShareAccountDefaults.addWeiboAccount(libManager);
        libManager.shareByName(activity, "weibo", new ShareAuthCallback() {
            @Override
            public void onComplete(String platform, final Map<String, String> info) {
                // The user-info request is built from the weibo share config key and the token the
                // Weibo SDK keeps for this Activity, not from the map's access_token. uid must
                // parse as a long.
                WeiboUserInfoRequest request = new WeiboUserInfoRequest(activity, libManager.getShareConfig("weibo").key, AccessTokenKeeper.readAccessToken(activity));
                request.fetch(Long.valueOf(info.get("uid")), new RequestListener() {
                    @Override
                    public void onComplete(String s) {
                        try {
                            // The response JSON becomes an ApiResult. Its key becomes the nickname
                            // and its value the avatar URL, while the ids and tokens come from the
                            // authorization map.
                            ApiResult result = new GsonBuilder().create().fromJson(s, ApiResult.class);
                            BindingAccount ba = new BindingAccount();
                            ba.type = 2;
                            ba.openId = info.get("uid");
                            ba.accessToken = info.get("access_token");
                            ba.refreshToken = info.get("refresh_token");
                            ba.nickname = result.key;
                            ba.imageUrl = result.value;

                            if (callback != null) {
                                callback.onSuccess(2, ba);
                            }
                        }catch (Exception e) {
                            if (callback != null) {
                                callback.onFailure(2, activity.getString(R.string.social_err_str_wb_parse_fail) + "  " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onWeiboException(WeiboException aError) {
                        //ignore
                    }
                });

            }

            @Override
            public void onError(String platform, String message) {
                if (callback != null) {
                    callback.onFailure(2, message);
                }
            }

            @Override
            public void onCancel(String platform){

            }
        });
    }

    /**
     * type carries the same platform code the binder uses: 0, 2, 3 or 4.
     */
    public interface BindingCallback {
        void onSuccess(int type, BindingAccount account);

        void onFailure(int type, String message);
    }

    /**
     * Configures tokenApi with two values decoded at call time plus the authorization code, then
     * subscribes. The resulting token is passed on to fetchWechatUserInfo or reported directly.
     */
    private void fetchWechatToken(final String code, final BindingCallback callback) {
        try {
            String decodedFirst = new String(StringCodec.decode(StringCodec.decodeString("ZDNneFlqWXhOMkk1T1dNMVlqazFPRE5s")), "UTF-8");
            String decodedSecond = new String(StringCodec.decodeString("M2E3YWM3NGM2MDA4Mjg4NjlkN2I3NjNmNTMwNmYyNWU="), "UTF-8");

            tokenApi.setCredentials(decodedFirst, decodedSecond, code);
            tokenApi.subscribe(new LoggingSubscriber<WXAccessToken>() {
                // Recursion retries with the same code. Starting from retryCount 0, the first
                // failure makes it 1 and retries, and the second makes it 2 and retries. The third
                // makes it 3 and reports onFailure with type 4.
                @Override
                public void onError(Throwable e) {
                    // retry up to three attempts before reporting the failure
                    if (++retryCount < 3) {
                        fetchWechatToken(code, callback);
                    } else {
                        if (callback != null) {
                            callback.onFailure(4, e.getMessage());
                        }
                    }
                }

                @Override
                public void onNext(WXAccessToken token) {
                    // Without userInfoApi, the account is reported from the token alone, with
                    // unionId but no nickname or avatar.
                    if (userInfoApi != null) {
                        fetchWechatUserInfo(token.accessToken, token.openId, token.refreshToken, callback);
                    } else {
                        if (callback != null) {
                            BindingAccount ba = new BindingAccount();
                            ba.type = 4;
                            ba.accessToken = token.accessToken;
                            ba.unionId = token.unionId;
                            ba.refreshToken = token.refreshToken;
                            ba.openId = token.openId;
                            callback.onSuccess(4, ba);
                        }
                    }
                }
            });

        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed; the callback is not called.
            e.printStackTrace();
        }
    }

    /**
     * Makes a single attempt with no retry. It combines the token values passed in with the
     * profile's nickname and head image URL.
     */
    private void fetchWechatUserInfo(final String accessToken, final String openId, final String refreshToken, final BindingCallback callback) {
        userInfoApi.setCredentials(accessToken, openId);
        userInfoApi.subscribe(new LoggingSubscriber<WXUserInfo>() {
            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onFailure(4, e.getMessage());
                }
            }

            @Override
            public void onNext(WXUserInfo userInfo) {
                    BindingAccount ba = new BindingAccount();
                    ba.type = 4;
                    ba.openId = openId;
                    ba.accessToken = accessToken;
                    ba.refreshToken = refreshToken;
                    ba.nickname = userInfo.nickname;
                    ba.imageUrl = userInfo.headImgUrl;
                    if (callback != null) {
                        callback.onSuccess(4, ba);
                    }
            }
        });
    }
}
