/*
 * Sends login and share requests through the WeChat OpenSDK and turns its responses into
 * ShareAuthCallback and ShareResultCallback calls. login and share store their callbacks in
 * fields. When onResp receives the SDK's response, it routes by command type to handleAuthResp or
 * handleShareResp, which notify and then clear those callbacks. The IWXAPI instance is created
 * lazily by ensureApi from the "wechat" config key and reused. share registers the app before each
 * message send and unregisters it afterwards. A chat share of a tall image bypasses the SDK and
 * goes to the WeChat app through a system share intent.
 */
package com.netease.meixue.social.lib.handler;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.social.lib.ShareStringRes;
import com.netease.meixue.social.lib.callback.ShareAuthCallback;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.lib.data.ImageMediaData;
import com.netease.meixue.social.lib.data.ShareMediaData;
import com.netease.meixue.social.lib.data.TextMediaData;
import com.netease.meixue.social.lib.data.VideoMediaData;
import com.netease.meixue.social.lib.data.WebPageMediaData;
import com.netease.meixue.social.lib.image.ImageUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微信分享
 */

public class WechatHandler implements ShareHandler, IWXAPIEventHandler {

    /**
     * Used for lazy API creation, config lookups and building the FileProvider authority.
     */
    private Context context;

    private IWXAPI wxApi;
    /**
     * True only between a successful registerApp and the unregisterApp at the end of the same
     * share call.
     */
    private boolean registered;
    /**
     * Pending share callbacks, accumulated across share calls. Every entry receives the single
     * result that handleShareResp or a send failure reports.
     */
    private List<ShareResultCallback> shareCallbacks = new ArrayList<>();
    private ShareAuthCallback loginCallback;
    /**
     * Type of the latest share call, which handleShareResp reports to all pending callbacks.
     */
    private int shareType;
    /**
     * Scope and state are sent unchanged with every authorization request.
     */
    private String scope = "snsapi_userinfo";
    private String state = "state_weixin_login";


    public WechatHandler(Context context) {
        this.context = context;
        // If the config key is empty, wxApi stays null, and later calls to ensureApi try again.
        ensureApi();
    }

    @Override
    public void login(Activity activity, ShareAuthCallback callback) {
        ensureApi();
        // isAppInstalled is also false when no API could be created, so a missing key is reported
        // as the not-installed error.
        if (!isAppInstalled()) {
            callback.onError("wechat", activity.getString(ShareStringRes.Strings.social_err_str_wx_not_installed));
            clearLoginCallback();
            return;
        }
        // Stored before sending so handleAuthResp can find it. A second login before a response
        // replaces the first callback.
        loginCallback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = scope;
        req.state = state;
        // The transaction is "authorize" followed by the current time in milliseconds.
        req.transaction = String.format("%s%s", "authorize", System.currentTimeMillis());
        if (!wxApi.sendReq(req)) {
            // 发送失败
            callback.onError("wechat", activity.getString(ShareStringRes.Strings.social_err_str_wx_sent_failed));
            clearLoginCallback();
        }
    }

    @Override
    public void share(Activity activity, int type, ShareMediaData data,
                      List<ShareResultCallback> callbacks) {
        this.shareType = type;

        // 传入callback的情况下，累积所有的
        if (callbacks != null && !callbacks.isEmpty()) {
            // Callbacks are appended, not replaced, and each is held once. They stay until a
            // response, a send failure or release clears them.
            for (ShareResultCallback callback : callbacks) {
                if (!shareCallbacks.contains(callback)) {
                    shareCallbacks.add(callback);
                }
            }
        }

        // When handleNoData returns true, the share ends here. It receives the whole accumulated
        // list, not only the callbacks just passed in.
        if (ShareHelper.handleNoData(
                activity, type, "wechat", data, shareCallbacks, false)) {
            return;
        }

        // The intent route gives no result back, so the callbacks are cleared without being
        // notified.
        if (canShareAsImage(type, data)) {
            shareImage(activity, ((ImageMediaData)data).imagePath);
            clearShareCallbacks();
        } else {
            registerApp();

            // registerApp catches its own exceptions, including the NullPointerException when no
            // API exists, leaving registered false. The share then stops and the callbacks stay
            // pending.
            if (!registered) {
                unregisterApp();
                return;
            }

            WXMediaMessage msg = buildMessage(data);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is the data's type followed by the current time in milliseconds.
            req.transaction = String.format("%s%s", data.getType(), System.currentTimeMillis());
            req.message = msg;
            // Type 1 targets a chat and type 2 the timeline. Any other type leaves the scene at
            // the SDK default.
            if (type == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;      // 聊天界面
            } else if (type == 2) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;     // 朋友圈
            }

            boolean shareSentSuccess = wxApi.sendReq(req);
            // A failed send is retried once with the thumbnail removed. Only if that retry also
            // fails are the callbacks told of an error and cleared. After a successful send, they
            // wait for handleShareResp.
            if (!shareSentSuccess) {
                msg.thumbData = null;
                shareSentSuccess = wxApi.sendReq(req);

                if (!shareSentSuccess && shareCallbacks != null && !shareCallbacks.isEmpty()) {
                    for (ShareResultCallback callback : shareCallbacks) {
                        if (callback != null) {
                            callback.onError(null, "wechat",  type,
                                    activity.getString(ShareStringRes.Strings.social_err_str_wx_sent_failed));
                        }
                    }
                    shareCallbacks.clear();
                }
            }

            // Unregisters after every message send, which resets registered to false for the next
            // share.
            unregisterApp();
        }
    }

    /**
     * Maps each ShareMediaData subclass to its WeChat media object. An unrecognised subclass
     * leaves mediaObj null. A null title or summary becomes an empty string.
     */
    private WXMediaMessage buildMessage(ShareMediaData data) {
        WXMediaMessage.IMediaObject mediaObj = null;
        if (data instanceof TextMediaData) {
            mediaObj = new WXTextObject(((TextMediaData)data).text);
        } else if (data instanceof ImageMediaData) {
            mediaObj = new WXImageObject();
            ((WXImageObject)mediaObj).setImagePath(((ImageMediaData)data).imagePath);
        } else if (data instanceof VideoMediaData) {
            mediaObj = new WXVideoObject();
            ((WXVideoObject)mediaObj).videoUrl = ((VideoMediaData)data).targetUrl;
        } else if (data instanceof WebPageMediaData) {
            mediaObj = new WXWebpageObject();
            ((WXWebpageObject)mediaObj).webpageUrl = ((WebPageMediaData)data).targetUrl;
        }

        WXMediaMessage msg = new WXMediaMessage(mediaObj);
        msg.description = data.summary == null ? "" : data.summary;
        msg.title = data.title == null ? "" : data.title;
        msg.thumbData = data.thumbnail;
        // 缩略图超过32KB时压缩
        if (msg.thumbData != null && msg.thumbData.length > 32768) {
            // The limit is 32768 bytes. For example, a 40000-byte thumbnail is compressed toward
            // 32768, while one of exactly 32768 bytes is kept as is.
            msg.thumbData = ImageUtils.compressImage(msg.thumbData, 32768);
        }
        return msg;
    }

    // 判断长图是否以图片方式分享
    private boolean canShareAsImage(int shareType, ShareMediaData mediaData) {
        // Only chat shares (type 1) of image data with a non-empty path qualify.
        // ImageUtils.isImageTooTall makes the final decision.
        if(shareType == 1 &&
                (mediaData instanceof ImageMediaData)){
            ImageMediaData imageMediaData = ((ImageMediaData)mediaData);
            if (!TextUtils.isEmpty(imageMediaData.imagePath) &&
                    ImageUtils.isImageTooTall(imageMediaData.imagePath)) {
                return true;
            }
        }
        return false;
    }

    private void shareImage(Activity activity, String path) {
        Uri imageUri = null;
        // From API 24, file URIs cannot be handed to other apps, so a FileProvider content URI is
        // used instead. Its authority is the package name plus ".social.lib.provider", for example
        // "com.example.app.social.lib.provider". getUriForFile throws if no provider with that
        // authority is declared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, String.format("%s%s",
                    context.getPackageName(), ".social.lib.provider"), new File(path));
        } else {
            imageUri = Uri.fromFile(new File(path));
        }
        Intent intent = new Intent();
        // Targets WeChat's image share screen directly and shows it through a chooser.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setType("image/*");

        activity.startActivity(Intent.createChooser(intent, "分享图片"));
    }

    @Override
    public boolean isAppInstalled() {
        IWXAPI api = ensureApi();
        return api != null && api.isWXAppInstalled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void release() {
        // Drops both kinds of pending callback without notifying them.
        clearShareCallbacks();
        clearLoginCallback();
    }

    /**
     * Returns null while the "wechat" config key is empty. Otherwise it creates the API once and
     * returns the same instance afterwards.
     */
    public IWXAPI ensureApi() {
        if (wxApi == null) {
            ShareManager.ShareConfig config = ShareManager.getInstance(context).getShareConfig("wechat");
            String appKey = config == null ? "" : config.key;
            if (TextUtils.isEmpty(appKey)) {
                return null;
            }
            wxApi = WXAPIFactory.createWXAPI(context, appKey, true);
        }
        return wxApi;
    }

    /**
     * Looks up the key again rather than reusing the one ensureApi read. Exceptions are only
     * printed, leaving registered false.
     */
    private void registerApp() {
        ensureApi();
        try {
            ShareManager.ShareConfig config = ShareManager.getInstance(context).getShareConfig("wechat");
            String appKey = config == null ? "" : config.key;
            registered = wxApi.registerApp(appKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterApp() {
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        registered = false;
    }

    private void clearShareCallbacks() {
        if (shareCallbacks != null) {
            shareCallbacks.clear();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Response types other than auth and send-message are ignored.
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // 登陆授权请求的回调
                handleAuthResp((SendAuth.Resp) baseResp);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // 分享的回调
                handleShareResp((SendMessageToWX.Resp) baseResp);
                break;
        }
    }

    private void handleShareResp(SendMessageToWX.Resp baseResp) {
        // A response with nothing pending is dropped, for example after release or after the
        // image-intent route.
        if (shareCallbacks == null || shareCallbacks.isEmpty()) {
            return;
        }

        // ERR_OK maps to onComplete and ERR_USER_CANCEL to onCancel. Any other code goes to
        // onError with the SDK's errStr.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                for (ShareResultCallback callback : shareCallbacks) {
                    if (callback != null) {
                        callback.onComplete(null, "wechat", shareType);
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                for (ShareResultCallback callback : shareCallbacks) {
                    if (callback != null) {
                        callback.onCancel(null, "wechat", shareType);
                    }
                }
                break;
            default:
                for (ShareResultCallback callback : shareCallbacks) {
                    if (callback != null) {
                        callback.onError(null, "wechat", shareType, baseResp.errStr);
                    }
                }
                break;
        }

        // The callbacks are cleared after one response, so each share call's callbacks hear at
        // most one result.
        shareCallbacks.clear();
    }

    private void handleAuthResp(SendAuth.Resp baseResp) {
        if (loginCallback == null) {
            return;
        }

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Map<String, String> data = new HashMap<>();
                // Only the authorization code is returned, under "code".
                data.put("code", baseResp.code);
                loginCallback.onComplete("wechat", data);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                loginCallback.onCancel("wechat");
                break;
            default:
                loginCallback.onError("wechat", baseResp.errStr);
                break;
        }

        clearLoginCallback();
    }

    private void clearLoginCallback() {
        if (loginCallback != null) {
            loginCallback = null;
        }
    }
}
