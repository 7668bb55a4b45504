/*
 * Mutable holder for everything one share needs: context, display options, share info, tail texts,
 * channels and callbacks. All of these are public fields read directly by the dialog. Instances
 * come through ShareBuilder, and the Type constants name the share targets that the click
 * listeners pass around.
 */
package com.netease.meixue.social;

import android.content.Context;

import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.social.lib.callback.ShareResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存储分享相关数据
 */

public class ShareData {
    public Context context;
    public boolean showGuide;
    public String guideText;
    public String pageName;
    public boolean dismissOnShare;
    /**
     * Starts at DEFAULT_INTERNAL_TYPE; ShareDialogFragment passes this value to
     * InternalShareActivity.
     */
    public int internalType = ShareData.Type.DEFAULT_INTERNAL_TYPE;
    public String referer;
    public boolean sharePending;
    public boolean useNativeUi;
    public Map<String, String> extraData;

    public ShareInfoMap shareInfoMap;
    public ShareInfo inappShareInfo;
    public ShareInfo externShareInfo;

    public String weiboTail;
    public String wechatTail;
    public int requestCode;
    public ShareOptions config;
    /**
     * This list is created non-null so addExtraChannels can append without a check. extraData, by
     * contrast, starts null.
     */
    public List<ShareResultCallback> extraChannels = new ArrayList<>();

    public Map<String, String> channelTypes = new HashMap<>();
    public boolean useDefaultChannels = true;

    public ShareBitmapLoader eventListener;
    public ShareTextProvider callback;

    protected ShareData() {

    }

    public static class Type {
        // 分享类型
        public static final int SHARE_WECHAT_FRIENDS = 1;
        public static final int SHARE_WECHAT_TIMELINE = 2;
        public static final int SHARE_QQ_FRIENDS = 3;
        public static final int SHARE_QZONE = 4;
        public static final int SHARE_INTERNAL = 5;
        public static final int SHARE_WEIBO = 6;
        public static final int SHARE_COPY_LINK = 7;

        /**
         * The long-image type sits apart from the 1 to 7 range used by the other targets.
         */
        public static final int SHARE_LONG_IMAGE = 1001;

        // 默认内部分享类型
        public static final int DEFAULT_INTERNAL_TYPE = 4;
    }
}
