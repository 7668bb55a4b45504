/*
 * Retrofit endpoints for the WeChat OAuth2 flow: exchanging an authorization code for an access
 * token, refreshing that token, and reading the user profile with an access token and openid. Each
 * call emits one parsed response entity.
 */
package com.netease.meixue.data.api;

import com.netease.meixue.data.entity.WXAccessTokenEntity;
import com.netease.meixue.data.entity.WXRefreshTokenEntity;
import com.netease.meixue.data.entity.WXUserInfoEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WechatApi {
    @GET(value = "sns/oauth2/access_token")
    Observable<WXAccessTokenEntity> fetchWechatAccessToken(@Query(value = "appid") String cliendId,
                                                    @Query(value = "secret") String secret,
                                                    @Query(value = "code") String code,
                                                    @Query(value = "grant_type") String grantType);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the two paths
     * without it are resolved relative to the base URL's path.
     */
    @GET(value = "/sns/oauth2/refresh_token")
    Observable<WXRefreshTokenEntity> refreshWechatToken(@Query(value = "appid") String clientId,
                                                 @Query(value = "refresh_token") String refreshToken,
                                                 @Query(value = "grant_type") String grantType);

    @GET(value = "sns/userinfo")
    Observable<WXUserInfoEntity> getWechatUserInfo(@Query(value = "access_token") String accessToken,
                                            @Query(value = "openid") String openId);
}
