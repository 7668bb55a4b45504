package com.netease.meixue.data.api;

import com.netease.meixue.data.entity.WXAccessTokenEntity;
import com.netease.meixue.data.entity.WXRefreshTokenEntity;
import com.netease.meixue.data.entity.WXUserInfoEntity;

import g.c.f_2;
import g.c.t;

import h.d_2;

/**
 * WeChat OAuth2 calls: trade an authorization code for an access token, refresh that token with
 * grant_type, then read the user profile with the access token and openid.
 */
public interface WechatApi {
    @f_2(a = "sns/oauth2/access_token")
    d_2<WXAccessTokenEntity> fetchWechatAccessToken(@t(a = "appid") String cliendId,
                                                    @t(a = "secret") String secret,
                                                    @t(a = "code") String code,
                                                    @t(a = "grant_type") String grantType);

    @f_2(a = "/sns/oauth2/refresh_token")
    d_2<WXRefreshTokenEntity> refreshWechatToken(@t(a = "appid") String clientId,
                                                 @t(a = "refresh_token") String refreshToken,
                                                 @t(a = "grant_type") String grantType);

    @f_2(a = "sns/userinfo")
    d_2<WXUserInfoEntity> getWechatUserInfo(@t(a = "access_token") String accessToken,
                                            @t(a = "openid") String openId);
}
