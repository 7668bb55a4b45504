/*
 * Drives QQ login and QQ or Qzone sharing through the Tencent SDK, holding one lazily created
 * Tencent instance plus the listeners and callbacks of the request in flight. login starts or
 * re-runs authorization; its listener saves the returned token, then fetches the user profile and
 * hands the profile fields, openId and accessToken to the ShareAuthCallback. share builds a Bundle
 * from the media data and sends it, and a single reused ShareUiListener passes the outcome to
 * every registered ShareResultCallback and then clears them. Results only arrive if the hosting
 * activity forwards onActivityResult here, and release drops all per-request state.
 */
package com.netease.meixue.social.lib.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.social.lib.ShareStringRes;
import com.netease.meixue.social.lib.callback.ShareAuthCallback;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.lib.data.ImageMediaData;
import com.netease.meixue.social.lib.data.ShareMediaData;
import com.netease.meixue.social.lib.data.VideoMediaData;
import com.netease.meixue.social.lib.data.WebPageMediaData;
import com.netease.meixue.social.lib.image.JsonUtils;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QQShareHandler implements ShareHandler {
    /**
     * Created once by initTencent and reused for every login and share; its key comes from the
     * "qq" share config.
     */
    private Tencent tencent;
    private Context context;
    /**
     * Activity of the current share, kept so that a share error can finish it; reset sets it back
     * to null.
     */
    private Activity activity;
    /**
     * Built on the first share and reused afterwards, with its share type updated each time;
     * release sets it to null.
     */
    private IUiListener shareListener;
    /**
     * Lives from the first login until clearListeners runs after a final login outcome, so the
     * next login builds a fresh one.
     */
    private IUiListener loginListener;
    private ShareAuthCallback authCallback;
    /**
     * Result callbacks of the share in flight. addCallback keeps duplicates out but share does
     * not, and the list is cleared after any reported outcome.
     */
    private List<ShareResultCallback> callbacks = new ArrayList<>();
    private String scope = "get_simple_userinfo";

    public QQShareHandler(Context context) {
        this.context = context;
        initTencent(context);
    }

    @Override
    public void login(Activity activity, ShareAuthCallback callback) {
        // The listener is built before the null check, so a call with a null callback creates it
        // but starts no login.
        initLoginListener(context);
        if (callback != null) {
            this.authCallback = callback;
            // A missing QQ app ends the attempt at once: the error is reported and the callback is
            // dropped.
            if (!isAppInstalled()) {
                callback.onError("qq", activity.getString(ShareStringRes.Strings.social_err_str_qq_not_installed));
                clearListeners();
                return;
            }
            // A valid session is re-authorized with the same scope instead of logging in again;
            // both paths report to loginListener.
            if (!tencent.isSessionValid()) {
                tencent.login(activity, scope, loginListener);
            } else {
                tencent.reAuth(activity, scope, loginListener);
            }
        }
    }

    @Override
    public void share(Activity activity, int shareType, ShareMediaData shareMediaData,
            List<ShareResultCallback> callbacks) {
        this.activity = activity;
        // Callbacks are appended to any already registered, for example by
        // QQShareCallbackActivity.start, which passes null here.
        if (callbacks != null && !callbacks.isEmpty()) {
            this.callbacks.addAll(callbacks);
        }
        // With null media data, this reports an error to every callback (with an empty platform
        // name), clears the list and finishes the activity, so nothing is sent.
        boolean isHandled = ShareHelper.handleNoData(activity, shareType, "", shareMediaData, this.callbacks, true);
        if (!isHandled) {
            initShareListener(shareType);
            // Does nothing once the Tencent instance exists.
            initTencent(context);
            final Bundle params = new Bundle();
            // A null title or summary goes in as an empty string.
            params.putString("title", shareMediaData.title == null ? "" : shareMediaData.title);
            params.putString("summary", shareMediaData.summary == null ? "" : shareMediaData.summary);
            // Type 3 goes to QQ and type 4 to Qzone; any other type sends nothing and leaves the
            // callbacks registered.
            switch (shareType) {
                case 3:
                    sendQQShare(activity, params, shareMediaData);
                    break;
                case 4:
                    sendQzoneShare(activity, params, shareMediaData);
                    break;

            }
        }
    }

    /**
     * Fills the QQ share bundle. Web pages and videos carry imageUrl and targetUrl, an image with
     * a local path switches to the local-image request, and all other media go out with only title
     * and summary.
     */
    private void sendQQShare(Activity activity, Bundle params, ShareMediaData shareMediaData) {

        params.putInt("req_type", 1);
        params.putInt("cflag", 2);
        // appName is taken from the ShareManager app key.
        params.putString("appName", ShareManager.getInstance(activity).getAppKey());
        if (shareMediaData instanceof WebPageMediaData) {
            params.putString("imageUrl", shareMediaData.imageUrl);
            params.putString("targetUrl", ((WebPageMediaData) shareMediaData).targetUrl);
        } else if (shareMediaData instanceof VideoMediaData) {
            params.putString("imageUrl", shareMediaData.imageUrl);
            params.putString("targetUrl", ((VideoMediaData) shareMediaData).targetUrl);
        } else if (shareMediaData instanceof ImageMediaData) {
            String imagePath = ((ImageMediaData) shareMediaData).imagePath;
            // local images are shared as a pure image
            if (!TextUtils.isEmpty(imagePath) && !Patterns.WEB_URL.matcher(imagePath).matches()) {
                // This overwrites the req_type set above. An image path that matches
                // Patterns.WEB_URL keeps the first request type and adds no image parameter at
                // all.
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", imagePath);
            }
        }
        tencent.shareToQQ(activity, params, shareListener);
    }

    /**
     * Qzone takes a list of image URLs, so the single imageUrl is wrapped in a one-element list
     * even when it is null. Only web pages and videos add a targetUrl.
     */
    private void sendQzoneShare(Activity activity, Bundle params, ShareMediaData shareMediaData) {
        params.putInt("req_type", 1);
        final ArrayList<String> shareImages = new ArrayList<>();
        shareImages.add(shareMediaData.imageUrl);
        params.putStringArrayList("imageUrl", shareImages);
        if (shareMediaData instanceof WebPageMediaData) {
            params.putString("targetUrl", ((WebPageMediaData) shareMediaData).targetUrl);
        } else if (shareMediaData instanceof VideoMediaData) {
            params.putString("targetUrl", ((VideoMediaData) shareMediaData).targetUrl);
        }
        tencent.shareToQzone(activity, params, shareListener);
    }

    @Override
    public boolean isAppInstalled() {
        // Scans every installed package for the exact QQ package name; a null list counts as not
        // installed.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq"))
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK return here without reaching any listener, so the callbacks
        // stay registered.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Any other request code is ignored.
        switch (requestCode) {
            // QQ and Qzone share requests
            case 10103:
            case 10104:
                // Both share request codes go to the one share listener, which reports the
                // shareType of the most recent share call.
                Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
                break;
            // login request
            case 11101:
                Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
                break;
        }
    }

    @Override
    public void release() {
        // reset clears the activity and the result callbacks, clearListeners drops the login
        // state, and nulling shareListener makes the next share build a new one.
        reset();
        clearListeners();
        shareListener = null;
    }


    private void initTencent(Context context) {
        if (tencent == null) {
            // Only the first call builds the instance; a missing config falls back to an empty
            // key.
            ShareManager.ShareConfig config = ShareManager.getInstance(context).getShareConfig("qq");
            tencent = Tencent.createInstance(config == null ? "" : config.key, context);
        }
    }

    /**
     * The equality check keeps a callback that is added twice from being notified twice.
     */
    public void addCallback(ShareResultCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Called after every reported share outcome, so the next share starts with no leftover
     * callbacks.
     */
    public void reset() {
        activity = null;
        if (callbacks != null) {
            callbacks.clear();
        }
    }

    /**
     * A missing field throws, which reports the error and drops authCallback. The caller still
     * runs fetchUserInfo, but its listener then sees a null authCallback and reports nothing more.
     */
    private void saveToken(JSONObject response) {
        try {
            String accessToken = response.getString("access_token");
            String expiresIn = response.getString("expires_in");
            String openId = response.getString("openid");
            tencent.setAccessToken(accessToken, expiresIn);
            tencent.setOpenId(openId);
        } catch (Exception e) {
            if (authCallback != null) {
                authCallback.onError("qq", e.getMessage());
                clearListeners();
            }
        }
    }

    /**
     * Built once per login cycle, because clearListeners sets it to null after each final outcome.
     * A null response is reported as an error; otherwise the token is saved and the profile
     * request follows.
     */
    private void initLoginListener(final Context context) {
        if (loginListener == null) {
            loginListener = new IUiListener() {
                @Override
                public void onComplete(Object object) {
                    if (authCallback != null) {
                        if (object == null) {
                            authCallback.onError("qq", "onComplete response=null");
                            clearListeners();
                        } else {
                            JSONObject response = (JSONObject) object;
                            saveToken(response);
                            fetchUserInfo(context);
                        }
                    }
                }

                @Override
                public void onError(UiError error) {
                    if (authCallback != null) {
                        authCallback.onError("qq", error.errorMessage);
                        clearListeners();
                    }
                }

                @Override
                public void onCancel() {
                    if (authCallback != null) {
                        authCallback.onCancel("qq");
                        clearListeners();
                    }
                }
            };
        }
    }

    /**
     * One ShareUiListener serves every share; reusing it only updates shareType, so results carry
     * the type of the latest share call.
     */
    private void initShareListener(int shareType) {
        if (shareListener == null) {
            shareListener = new ShareUiListener(shareType);
        } else {
            ((ShareUiListener) shareListener).setShareType(shareType);
        }
    }

    /**
     * Requests the profile with the token that saveToken stored. On success, the profile JSON
     * becomes a map, openId and accessToken are added under those keys, and the whole map goes to
     * onComplete.
     */
    private void fetchUserInfo(Context context) {
        final UserInfo info = new UserInfo(context, tencent.getQQToken());
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object object) {
                if (authCallback != null) {
                    String error = extractError(object);
                    if (error == null) {
                        Map<String, String> tokens = JsonUtils.toMap((JSONObject) object);
                        tokens.put("openId", tencent.getOpenId());
                        tokens.put("accessToken", tencent.getAccessToken());
                        authCallback.onComplete("qq", tokens);
                    } else {
                        authCallback.onError("qq", error);
                    }
                    // Both outcomes end the login cycle.
                    clearListeners();
                }
            }

            @Override
            public void onError(UiError error) {
                if (authCallback != null) {
                    authCallback.onError("qq", error.errorMessage);
                    clearListeners();
                }
            }

            @Override
            public void onCancel() {
                if (authCallback != null) {
                    authCallback.onCancel("qq");
                    clearListeners();
                }
            }
        });
    }

    /**
     * Returns null only when ret is 0. A nonzero ret yields msg, and a null or non-JSON object or
     * a missing key yields the exception message, or an empty string when there is none, so a
     * failure is never taken for success.
     */
    private String extractError(Object object) {
        String error = null;
        try {
            JSONObject json = (JSONObject) object;
            int code = json.getInt("ret");
            if (code != 0) {
                String message = json.getString("msg");
                error = message;
            }
        } catch (Exception e) {
            error = e.getMessage() == null ? "" : e.getMessage();
        }
        return error;
    }

    /**
     * Dropping authCallback silences any late login responses, because every login listener checks
     * it first.
     */
    private void clearListeners() {
        authCallback = null;
        loginListener = null;
    }

    /**
     * Passes one SDK share outcome to every registered callback, with a null resultInfo and "qq"
     * as the platform. After notifying, it calls reset, but only when there was at least one
     * callback.
     */
    private class ShareUiListener implements IUiListener {
        int shareType;

        ShareUiListener(int shareType) {
            this.shareType = shareType;
        }

        @Override
        public void onComplete(Object o) {
            if (callbacks != null && !callbacks.isEmpty()) {
                for (ShareResultCallback callback : callbacks) {
                    if (callback != null) {
                        callback.onComplete(null, "qq", shareType);
                    }
                }
                // The list is cleared after the loop, not inside it, so it is never changed while
                // being iterated.
                reset();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish(); // only do this when error
            }
            if (callbacks != null && !callbacks.isEmpty()) {
                for (ShareResultCallback callback : callbacks) {
                    if (callback != null) {
                        callback.onError(null, "qq", shareType, uiError.errorMessage);
                    }
                }
                reset();
            }

        }

        @Override
        public void onCancel() {
            if (callbacks != null && !callbacks.isEmpty()) {
                for (ShareResultCallback callback : callbacks) {
                    if (callback != null) {
                        callback.onCancel(null, "qq", shareType);
                    }
                }
                reset();
            }
        }

        void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
