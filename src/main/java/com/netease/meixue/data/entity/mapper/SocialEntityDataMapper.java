/*
 * Turns WX user info, access token and refresh token entities, and social statistics entities,
 * into their model counterparts by copying public fields one to one. Each method returns null when
 * given null, and otherwise a new model object. No field value is converted or validated on the
 * way.
 */
package com.netease.meixue.data.entity.mapper;

import com.netease.meixue.data.entity.SocialStatEntity;
import com.netease.meixue.data.entity.WXAccessTokenEntity;
import com.netease.meixue.data.entity.WXRefreshTokenEntity;
import com.netease.meixue.data.entity.WXUserInfoEntity;
import com.netease.meixue.data.model.SocialStat;
import com.netease.meixue.data.model.WXAccessToken;
import com.netease.meixue.data.model.WXRefreshToken;
import com.netease.meixue.data.model.WXUserInfo;

import java.util.ArrayList;

import javax.inject.Inject;

public class SocialEntityDataMapper {

    @Inject
    public SocialEntityDataMapper() {
    }

    /**
     * The privilege list is copied into a new ArrayList, so later changes to the entity's list do
     * not reach the model. A null list leaves privilege unset.
     */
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
            if (wxUserInfoEntity.privilege != null) {
                wxUserInfo.privilege = new ArrayList<>();
                wxUserInfo.privilege.addAll(wxUserInfoEntity.privilege);
            }
        }
        return wxUserInfo;
    }

    /**
     * Copies six token fields, including unionId, which transformWXRefreshToken does not copy.
     */
    public WXAccessToken transformWXAccessToken(WXAccessTokenEntity wxAccessTokenEntity) {
        WXAccessToken wxAccessToken = null;
        if (wxAccessTokenEntity != null) {
            wxAccessToken = new WXAccessToken();
            wxAccessToken.accessToken = wxAccessTokenEntity.accessToken;
            wxAccessToken.expireIn = wxAccessTokenEntity.expireIn;
            wxAccessToken.refreshToken = wxAccessTokenEntity.refreshToken;
            wxAccessToken.openId = wxAccessTokenEntity.openId;
            wxAccessToken.scope = wxAccessTokenEntity.scope;
            wxAccessToken.unionId = wxAccessTokenEntity.unionId;
        }
        return wxAccessToken;
    }

    /**
     * Works like the access-token mapping but copies five fields. expireIn is copied as is,
     * without being turned into an absolute time.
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

    /**
     * Copies eight counters unchanged. A null entity yields null, not a zero-filled SocialStat, so
     * callers must check for null.
     */
    public SocialStat transform(SocialStatEntity socialStatEntity) {
        SocialStat socialStat = null;
        if (socialStatEntity != null) {
            socialStat = new SocialStat();
            socialStat.praiseCount = socialStatEntity.praiseCount;
            socialStat.commentCount = socialStatEntity.commentCount;
            socialStat.followCount = socialStatEntity.followCount;
            socialStat.collectCount = socialStatEntity.collectCount;
            socialStat.secondShareCount = socialStatEntity.secondShareCount;
            socialStat.shareCount = socialStatEntity.shareCount;
            socialStat.videoPlayCount = socialStatEntity.videoPlayCount;
            socialStat.readCount = socialStatEntity.readCount;
        }
        return socialStat;
    }
}
