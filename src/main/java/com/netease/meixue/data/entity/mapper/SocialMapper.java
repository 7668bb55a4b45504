/*
 * Copies WX login results, namely user info, access tokens and refresh tokens, from the entity
 * classes into the model classes field by field. Each transform returns null for a null entity and
 * otherwise a new model object, so callers must check the result for null. The class has no
 * fields, so as a singleton it keeps no state between calls, and the three methods do not depend
 * on one another.
 */
package com.netease.meixue.data.entity.mapper;

import com.netease.meixue.data.entity.WXAccessTokenEntity;
import com.netease.meixue.data.entity.WXRefreshTokenEntity;
import com.netease.meixue.data.entity.WXUserInfoEntity;
import com.netease.meixue.data.model.WXAccessToken;
import com.netease.meixue.data.model.WXRefreshToken;
import com.netease.meixue.data.model.WXUserInfo;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SocialMapper {
    @Inject
    public SocialMapper() {
    }

    public WXUserInfo transformWXUserInfo(WXUserInfoEntity wxUserInfoEntity) {
        WXUserInfo wxUserInfo = null;
        if (wxUserInfoEntity != null) {
            wxUserInfo = new WXUserInfo();
            wxUserInfo.openId = wxUserInfoEntity.openId;
            wxUserInfo.nickname = wxUserInfoEntity.nickname;
            wxUserInfo.sex = wxUserInfoEntity.sex;
            wxUserInfo.province = wxUserInfoEntity.province;
            wxUserInfo.city = wxUserInfoEntity.city;
            wxUserInfo.country = wxUserInfoEntity.country;
            wxUserInfo.headImgUrl = wxUserInfoEntity.headImgUrl;
            wxUserInfo.unionId = wxUserInfoEntity.unionId;
            // privilege is copied into a new list rather than shared, so later changes to the
            // entity's list do not reach the model; a null privilege leaves the model's list null
            // rather than empty.
            if (wxUserInfoEntity.privilege != null) {
                wxUserInfo.privilege = new ArrayList<>();
                wxUserInfo.privilege.addAll(wxUserInfoEntity.privilege);
            }
        }
        return wxUserInfo;
    }

    public WXAccessToken transformWXAccessToken(WXAccessTokenEntity wxAccessTokenEntity) {
        WXAccessToken wxAccessToken = null;
        if (wxAccessTokenEntity != null) {
            wxAccessToken = new WXAccessToken();
            wxAccessToken.accessToken = wxAccessTokenEntity.accessToken;
            // expireIn is copied as is, with no conversion to an absolute time, so any expiry
            // check must apply it relative to when the token was received.
            wxAccessToken.expireIn = wxAccessTokenEntity.expireIn;
            wxAccessToken.refreshToken = wxAccessTokenEntity.refreshToken;
            wxAccessToken.openId = wxAccessTokenEntity.openId;
            wxAccessToken.scope = wxAccessTokenEntity.scope;
            wxAccessToken.unionId = wxAccessTokenEntity.unionId;
        }
        return wxAccessToken;
    }

    /**
     * Same shape as the access-token copy, but no unionId is set on the result.
     */
    public WXRefreshToken transformWXRefreshToken(WXRefreshTokenEntity wxRefreshTokenEntity) {
        WXRefreshToken wxRefreshToken = null;
        if (wxRefreshTokenEntity != null) {
            wxRefreshToken = new WXRefreshToken();
            wxRefreshToken.accessToken = wxRefreshTokenEntity.accessToken;
            wxRefreshToken.expireIn = wxRefreshTokenEntity.expireIn;
            wxRefreshToken.refreshToken = wxRefreshTokenEntity.refreshToken;
            wxRefreshToken.openId = wxRefreshTokenEntity.openId;
            wxRefreshToken.scope = wxRefreshTokenEntity.scope;
        }
        return wxRefreshToken;
    }
}
