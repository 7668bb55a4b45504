/*
 * Fluent builder that fills one ShareData for the share dialog. Each setter writes one field of
 * that object and returns the builder so calls can be chained. The constructor seeds the context
 * and the two tail texts from string resources. build() hands back that same ShareData instance,
 * not a copy, so setters called after build() still change the returned object. Where setters
 * write the same field, such as the three config setters, the last call wins.
 */
package com.netease.meixue.social;

import android.app.Application;
import android.content.Context;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.social.lib.callback.ShareResultCallback;

import java.util.Collections;
import java.util.Map;

public class ShareBuilder {
    private ShareData shareData;

    public ShareBuilder(Context context) {
        // Only a non-Application context is accepted. An Application context throws before any
        // field is set.
        if (context instanceof Application) {
            throw new IllegalArgumentException("you should add a activity context for share function");
        }

        shareData = new ShareData();
        shareData.context = context;
        // These resource texts are only defaults; setWeiboTail and setWechatTail replace them.
        shareData.weiboTail = context.getString(R.string.weibo_share_tail);
        shareData.wechatTail = context.getString(R.string.wecha_share_tail);
    }

    public ShareBuilder setShareInfoMap(ShareInfoMap shareInfoMap) {
        shareData.shareInfoMap = shareInfoMap;
        // A null map also clears both derived infos, so no in-app or external info from an earlier
        // map survives.
        shareData.inappShareInfo = shareInfoMap == null ? null : shareInfoMap.inappShareInfo;
        shareData.externShareInfo = shareInfoMap == null ? null : shareInfoMap.externShareInfo;
        return this;
    }

    public ShareBuilder setRequestCode(int requestCode) {
        shareData.requestCode = requestCode;
        return this;
    }

    public ShareBuilder setGuideText(String value) {
        shareData.guideText = value;
        return this;
    }

    public ShareBuilder setInternalType(int type) {
        shareData.internalType = type;
        return this;
    }

    public ShareBuilder setDefaultConfig() {
        // Builds options with no builder calls. ShareDialogFragment uses the same options when
        // config is null.
        shareData.config = new ShareOptions.ShareOptionsBuilder().build();
        return this;
    }

    public ShareBuilder setUseDefaultChannels(boolean use) {
        shareData.useDefaultChannels = use;
        return this;
    }

    public ShareBuilder setLimitedConfig() {
        // Differs from setDefaultConfig only by the hideInternalOnly() builder call.
        shareData.config = new ShareOptions.ShareOptionsBuilder().hideInternalOnly().build();
        return this;
    }

    public ShareBuilder setConfig(ShareOptions config) {
        shareData.config = config;
        return this;
    }

    public ShareBuilder setShowGuide(boolean showGuide) {
        shareData.showGuide = showGuide;
        return this;
    }

    public ShareBuilder setSharePending(boolean sharePending) {
        shareData.sharePending = sharePending;
        return this;
    }

    public ShareBuilder setDismissOnShare(boolean dismiss) {
        shareData.dismissOnShare = dismiss;
        return this;
    }

    public ShareBuilder setEventListener(ShareBitmapLoader eventListener) {
        shareData.eventListener = eventListener;
        return this;
    }

    public ShareBuilder setCallback(ShareTextProvider callback) {
        shareData.callback = callback;
        return this;
    }

    public ShareBuilder addExtraChannels(ShareResultCallback... channels) {
        if (channels != null) {
            // Channels are appended, so repeated calls accumulate. A null array is ignored, but
            // null elements inside an array are added as they are.
            Collections.addAll(shareData.extraChannels, channels);
        }

        return this;
    }

    public ShareBuilder setChannelTypesImage() {
        // Overwrites any earlier value for these three keys with "image"; other keys in
        // channelTypes are kept.
        shareData.channelTypes.put("wechat", "image");
        shareData.channelTypes.put("qq", "image");
        shareData.channelTypes.put("weibo", "image");

        return this;
    }

    public ShareBuilder setWeiboTail(String weiboTail) {
        shareData.weiboTail = weiboTail;
        return this;
    }

    public ShareBuilder setWechatTail(String wechatTail) {
        shareData.wechatTail = wechatTail;
        return this;
    }

    public ShareBuilder setPageName(String pageName) {
        shareData.pageName = pageName;
        return this;
    }

    public ShareBuilder setReferer(String referer) {
        shareData.referer = referer;
        return this;
    }

    public ShareBuilder setExtraData(Map<String, String> params) {
        shareData.extraData = params;
        return this;
    }

    public ShareBuilder setUseNativeUi(boolean useNativeUi) {
        shareData.useNativeUi = useNativeUi;
        return this;
    }

    public ShareData build() {
        return shareData;
    }

}
