/*
 * Declares three Rx calls: one exchanges an app id, secret, code and grant type for a
 * WXAccessToken, one obtains a WXRefreshToken from an app id, grant type and refresh token, and
 * one fetches WXUserInfo with an access token and open id.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.WXAccessToken;
import com.netease.meixue.data.model.WXRefreshToken;
import com.netease.meixue.data.model.WXUserInfo;

import rx.Observable;

public interface WxService {
    Observable<WXAccessToken> getWxAccessToken(String appId, String secret,
                                        String code, String grantType);

    Observable<WXRefreshToken> getWxRefreshToken(String appId, String grantType,
                                          String refreshToken);

    Observable<WXUserInfo> getWxUserInfo(String accessToken, String openId);
}
