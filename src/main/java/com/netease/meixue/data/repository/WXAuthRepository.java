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

import h.c.e_2;
import h.d_2;

/**
 * Singleton scope, so one instance per component shares the injected WechatApi and mapper across
 * all callers.
 */
@Singleton
public class WXAuthRepository implements WxService {

    private WechatApi api;

    private SocialEntityDataMapper mapper;

    /**
     * Both collaborators arrive through the constructor, so unlike the repositories filled by a
     * members injector, no field here is left unset after construction.
     */
    @Inject
    public WXAuthRepository(WechatApi api, SocialEntityDataMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public d_2<WXUserInfo> getWxUserInfo(String accessToken, String openId) {
        // The API entity is never handed out directly; the function passed to c turns it into the
        // WXUserInfo model through the shared mapper.
        return api.getWechatUserInfo(accessToken, openId)
                .c(new e_2<WXUserInfoEntity, WXUserInfo>() {
                    @Override
                    public WXUserInfo a(WXUserInfoEntity wxUserInfoEntity) {
                        return mapper.transformWXUserInfo(wxUserInfoEntity);
                    }
                });
    }

    @Override
    public d_2<WXAccessToken> getWxAccessToken(String appId, String secret, String code,
            String grantType) {
        // Arguments go to WechatApi unchanged and in the same order; no response status is checked
        // here, the entity is only mapped.
        return api.fetchWechatAccessToken(appId, secret, code, grantType)
                .c(new e_2<WXAccessTokenEntity, WXAccessToken>() {
                    @Override
                    public WXAccessToken a(WXAccessTokenEntity wxAccessTokenEntity) {
                        return mapper.transformWXAccessToken(wxAccessTokenEntity);
                    }
                });
    }

    @Override
    public d_2<WXRefreshToken> getWxRefreshToken(String appId, String grantType,
            String refreshToken) {
        return api.refreshWechatToken(appId, grantType, refreshToken)
                .c(new e_2<WXRefreshTokenEntity, WXRefreshToken>() {
                    @Override
                    public WXRefreshToken a(WXRefreshTokenEntity wxRefreshTokenEntity) {
                        return mapper.transformWXRefreshToken(wxRefreshTokenEntity);
                    }
                });
    }
}
