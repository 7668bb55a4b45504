/*
 * Wraps three WechatApi calls, fetching user info, exchanging a code for an access token and
 * refreshing a token, and maps each raw entity to its model through SocialEntityDataMapper. Unlike
 * the MeixueApi repositories, no ResultEntity envelope or ApiException is involved: responses
 * arrive as plain entities, and any error comes from the underlying Observable or the mapper. Both
 * dependencies come through the constructor, so no members injection is needed.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.WechatApi;
import com.netease.meixue.data.entity.WXAccessTokenEntity;
import com.netease.meixue.data.entity.WXRefreshTokenEntity;
import com.netease.meixue.data.entity.WXUserInfoEntity;
import com.netease.meixue.data.entity.mapper.SocialEntityDataMapper;
import com.netease.meixue.data.model.WXAccessToken;
import com.netease.meixue.data.model.WXRefreshToken;
import com.netease.meixue.data.model.WXUserInfo;
import com.netease.meixue.data.api2.WxService;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Func1;
import rx.Observable;

@Singleton
public class WXAuthRepository implements WxService {

    private WechatApi api;

    private SocialEntityDataMapper mapper;

    @Inject
    public WXAuthRepository(WechatApi api, SocialEntityDataMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Observable<WXUserInfo> getWxUserInfo(String accessToken, String openId) {
        // The API entity is never handed out directly; the function passed to map turns it into the
        // WXUserInfo model through the shared mapper.
        return api.getWechatUserInfo(accessToken, openId)
                .map(new Func1<WXUserInfoEntity, WXUserInfo>() {
                    @Override
                    public WXUserInfo call(WXUserInfoEntity wxUserInfoEntity) {
                        // Each emission is converted on its own; an error from the request skips
                        // the mapper entirely.
                        return mapper.transformWXUserInfo(wxUserInfoEntity);
                    }
                });
    }

    @Override
    public Observable<WXAccessToken> getWxAccessToken(String appId, String secret, String code,
            String grantType) {
        // The four arguments are forwarded in the same order, and the token entity is converted
        // without any status check.
        return api.fetchWechatAccessToken(appId, secret, code, grantType)
                .map(new Func1<WXAccessTokenEntity, WXAccessToken>() {
                    @Override
                    public WXAccessToken call(WXAccessTokenEntity wxAccessTokenEntity) {
                        return mapper.transformWXAccessToken(wxAccessTokenEntity);
                    }
                });
    }

    @Override
    public Observable<WXRefreshToken> getWxRefreshToken(String appId, String grantType,
            String refreshToken) {
        // Refresh follows the same pattern, with its own entity type and mapper method.
        return api.refreshWechatToken(appId, grantType, refreshToken)
                .map(new Func1<WXRefreshTokenEntity, WXRefreshToken>() {
                    @Override
                    public WXRefreshToken call(WXRefreshTokenEntity wxRefreshTokenEntity) {
                        return mapper.transformWXRefreshToken(wxRefreshTokenEntity);
                    }
                });
    }
}
