/*
 * Single entry point for social sharing and login. A lazily created singleton keeps one handler
 * per platform name, built on first request and cached, along with app key and secret strings and
 * named config entries. Numeric platform IDs are mapped to names. shareMedia routes Weibo and QQ
 * shares through their callback activities and passes other platforms straight to the handler.
 * release forwards to every cached handler but leaves them in the map.
 */
package com.netease.meixue.social.lib;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.netease.meixue.social.lib.callback.ShareAuthCallback;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.lib.data.ShareMediaData;
import com.netease.meixue.social.lib.handler.QQShareCallbackActivity;
import com.netease.meixue.social.lib.handler.QQShareHandler;
import com.netease.meixue.social.lib.handler.ShareHandler;
import com.netease.meixue.social.lib.handler.UrsAuthHandler;
import com.netease.meixue.social.lib.handler.WechatHandler;
import com.netease.meixue.social.lib.handler.WeiboHandler;
import com.netease.meixue.social.lib.handler.WeiboShareCallbackActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * SDK 外调接口类
 */
public class ShareManager {

    private static ShareManager instance = null;
	/** 上下文 **/
	private Context context = null;
	/**
	 * Cache keyed by "qq", "wechat", "weibo" or "urs", filled only by getPlatform.
	 */
	private final Map<String, ShareHandler> handlers = new HashMap<>();
	private Map<String, ShareConfig> shareConfigs = new HashMap<>();
	private String appKey = "";
	private String appSecret ="";


    private ShareManager(Context context) {
	    this.context = context;
    }

    /**
     * Lazy creation without locking. Only the first caller's context is stored, and contexts
     * passed on later calls are ignored.
     */
    public static ShareManager getInstance(Context context){
        if(instance == null){
            instance = new ShareManager(context);
        }
        return instance;
    }

	/**
	 * Returns the cached handler or creates one for the four known names. Any other name returns
	 * null, and a null name throws inside the switch.
	 */
	public ShareHandler getPlatform(String shareName) {
		ShareHandler platform = handlers.get(shareName);
		if (platform == null) {
			switch (shareName) {
				case "qq":
					platform = new QQShareHandler(context);
					handlers.put(shareName, platform);
					break;
				case "wechat":
					platform = new WechatHandler(context);
					handlers.put(shareName, platform);
					break;
				case "weibo":
					platform = new WeiboHandler(context);
					handlers.put(shareName, platform);
					break;
				case "urs":
					platform = new UrsAuthHandler(context);
					handlers.put(shareName, platform);
					break;
			}
		}
		return handlers.get(shareName);
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public ShareManager registerShareConfig(String key, ShareConfig config){
		shareConfigs.put(key, config);
		return this;
	}

	/**
	 * Starts login on the named platform's handler. An unknown name makes getPlatform return null,
	 * so this call throws NullPointerException.
	 */
	public void shareByName(Activity activity, String shareName, ShareAuthCallback authCallback){
		getPlatform(shareName).login(activity, authCallback);
	}

	/**
	 * platformNameOf throws IllegalArgumentException for unsupported IDs. The handler is fetched
	 * first even for Weibo and QQ, so it is created and cached before the callback activity
	 * starts. The raw platform ID is forwarded so that IDs sharing a name, such as 1 and 2, stay
	 * distinct.
	 */
	public void shareMedia(Activity activity, int platform, ShareMediaData data, List<ShareResultCallback> cbs){
        String shareName = platformNameOf(platform);
        ShareHandler shareHandler = getPlatform(shareName);
        if (TextUtils.equals(shareName, "weibo")){
            WeiboShareCallbackActivity.start(activity, data, cbs);
        } else if (TextUtils.equals(shareName, "qq")){
            QQShareCallbackActivity.start(activity, platform, data, cbs);
        } else {
            shareHandler.share(activity, platform, data, cbs);
        }
	}

    public void release() {
        if (!handlers.isEmpty()) {
			// Handlers stay in the map after release, so a later getPlatform returns the released
			// instance.
			Iterator iterator = handlers.entrySet().iterator();

			while(iterator.hasNext()) {
				Map.Entry entry = (Map.Entry)iterator.next();
				((ShareHandler)entry.getValue()).release();
			}

		}
    }

    /**
     * IDs 1 and 2 both map to WeChat, 3 and 4 to QQ, and 6 to Weibo. Every other ID, including 5,
     * throws.
     */
    public String platformNameOf(int platformID){
        String shareName = null;
        switch (platformID){
            case 1:
            case 2:
                shareName = "wechat";
                break;
            case 3:
            case 4:
                shareName = "qq";
                break;
            case 6:
                shareName = "weibo";
                break;
            default:
                throw new IllegalArgumentException("Share Platform Not Supported");
        }
        return shareName;
    }

    /**
     * Key and value pair stored by registerShareConfig and read back by getShareConfig.
     */
    public static class ShareConfig{
        public String key;
        public String value;
    }

    /**
     * Returns null for a key that was never registered. Registering the same key again replaces
     * the earlier config.
     */
    public ShareConfig getShareConfig(String key){
        return shareConfigs.get(key);
    }
}
