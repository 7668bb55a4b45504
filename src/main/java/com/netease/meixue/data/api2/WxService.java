package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.WXAccessToken;
import com.netease.meixue.data.model.WXRefreshToken;
import com.netease.meixue.data.model.WXUserInfo;

import h.d_2;

public interface WxService {
    /**
     * Four positional Strings are taken here, with grantType last.
     */
    d_2<WXAccessToken> getWxAccessToken(String appId, String secret,
                                        String code, String grantType);

    /**
     * grantType comes before refreshToken here, and all three are Strings.
     */
    d_2<WXRefreshToken> getWxRefreshToken(String appId, String grantType,
                                          String refreshToken);

    /**
     * accessToken comes before openId, and both are Strings.
     */
    d_2<WXUserInfo> getWxUserInfo(String accessToken, String openId);
}
