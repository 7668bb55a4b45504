/*
 * Gives JavaScript bridge handlers one place to reach the hosting screen, the account, the share
 * sheet and saved state. A JsBridgeHost must be set through setHost before getContext,
 * setRefreshing or share, since they call it directly. pendingResults maps activity request codes
 * to the name of the handler waiting on each. putResult adds an entry, removeResult drops one and
 * restoreResults merges a saved map back. reset clears the map and releases the share manager.
 * saveState keeps a JSON snapshot in SharedPreferences.
 */
package com.netease.meixue.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.model.web.H5ShareInfo;
import com.netease.meixue.data.model.web.H5UserInfo;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareOptions;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.web.handlers.BaseBridgeHandler;
import com.netease.meixue.web.handlers.ResumeCallHandler;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class JsBridgeHelper {

    /**
     * A second putResult with the same request code overwrites the earlier handler name.
     */
    Map<Integer, String> pendingResults = new HashMap<>();
    @Inject
    ShareManager shareManager;
    @Inject
    AccountManager accountManager;
    @Inject
    ActivityNavigator configManager;
    private JsBridgeHost host;

    @Inject
    public JsBridgeHelper() {
    }

    public void setHost(JsBridgeHost host) {
        this.host = host;
    }

    /**
     * Leaves the host and the state stored by saveState untouched.
     */
    public void reset() {
        shareManager.release();
        pendingResults.clear();
    }

    public Context getContext() {
        return host.getContext();
    }

    public JsBridgeHost getHost() {
        return host;
    }

    /**
     * Returns accountManager.shouldRefresh() as is; the same check gates toH5UserInfo and the
     * cookie writers.
     */
    public boolean isLoggedIn() {
        return accountManager.shouldRefresh();
    }

    public ActivityNavigator getConfigManager() {
        return configManager;
    }

    /**
     * Yields "" only before injection has set accountManager. Otherwise it returns an H5UserInfo,
     * or null when toH5UserInfo declines.
     */
    public Object getUserInfo() {
        return accountManager == null ? "" : toH5UserInfo(accountManager.getCurrentUser());
    }

    /**
     * Returns null unless shouldRefresh() is true and user is non-null. skinType is copied as its
     * name and stays unset when the user has none.
     */
    public H5UserInfo toH5UserInfo(User user) {
        H5UserInfo h5UserInfo = null;
        if (accountManager.shouldRefresh() && user != null) {
            h5UserInfo = new H5UserInfo();
            h5UserInfo.id = user.id;
            h5UserInfo.name = user.name;
            h5UserInfo.avatarUrl = user.avatarUrl;
            h5UserInfo.age = user.age;
            if (user.skinType != null) {
                h5UserInfo.skinType = user.skinType.name;
            }
        }
        return h5UserInfo;
    }

    /**
     * Copies the five shared fields into a new User; d must be non-null.
     */
    public User toUser(UserDetail d) {
        User user = new User();
        user.id = d.id;
        user.name = d.name;
        user.avatarUrl = d.avatarUrl;
        user.age = d.age;
        user.skinType = d.skinType;
        return user;
    }

    public void setRefreshing(boolean state) {
        host.setRefreshing(state);
    }

    /**
     * Does nothing when shareManager or h5ShareInfo is null. The sheet is shown only when the
     * context is a BaseActivity, whose support FragmentManager hosts it.
     */
    public void share(H5ShareInfo h5ShareInfo, ShareResultCallback callback) {
        ShareInfoMap shareInfoMap;
        ShareData shareData = null;
        if (shareManager != null && h5ShareInfo != null) {
            // shareType 3 shares just the image: only externShareInfo is set, image channels are
            // offered and the guide is hidden.
            if (h5ShareInfo.shareType == 3) {
                // 仅分享图片
                String placeholder = h5ShareInfo.imageUrl;
                shareInfoMap = new ShareInfoMap();
                ShareInfo inappShareInfo = new ShareInfo();
                inappShareInfo.imageUrl = placeholder;
                shareInfoMap.externShareInfo = inappShareInfo;
                shareData =
                        new ShareBuilder(getContext())
                                .setShareInfoMap(shareInfoMap)
                                .setGuideText(h5ShareInfo.guideTitle)
                                .setChannelTypesImage()
                                .setConfig(new ShareOptions.ShareOptionsBuilder().setDefaults().build()).setShowGuide(false)
                                .addExtraChannels(callback)
                                .build();
            } else {
                shareInfoMap = new ShareInfoMap();
                ShareInfo externShareInfo = new ShareInfo();
                externShareInfo.imageUrl = h5ShareInfo.imageUrl;
                externShareInfo.shareUrl = h5ShareInfo.url;
                externShareInfo.shareTitle = h5ShareInfo.title;
                externShareInfo.subTitle = h5ShareInfo.subTitle;
                externShareInfo.resId = h5ShareInfo.resId;
                externShareInfo.resType = h5ShareInfo.resType;
                shareInfoMap.externShareInfo = externShareInfo;
                // One ShareInfo object serves both external and in-app sharing.
                shareInfoMap.inappShareInfo = externShareInfo;

                ShareOptions shareOptions;
                // A non-empty channel array limits the sheet to those items; a null or empty one
                // falls back to the defaults.
                if (h5ShareInfo.channel != null && h5ShareInfo.channel.length != 0) {
                    shareOptions = new ShareOptions.ShareOptionsBuilder().setVisibleItems(h5ShareInfo.channel).build();
                } else {
                    shareOptions = new ShareOptions.ShareOptionsBuilder().setDefaults().build();
                }

                shareData = new ShareBuilder(getContext())
                        .setShareInfoMap(shareInfoMap)
                        .setGuideText(h5ShareInfo.guideTitle)
                        .setSharePending(false)
                        .setConfig(shareOptions)
                        .addExtraChannels(callback)
                        .setReferer("OnShare")
                        .build();
            }
            if (getContext() instanceof BaseActivity) {
                shareManager.show(shareData, ((BaseActivity) getContext()).getSupportFragmentManager());
            }
        }
    }

    /**
     * A null or empty json clears the whole preferences file rather than storing an empty string,
     * so a later read finds no STATE_DATA.
     */
    public void saveState(String json) {
        SharedPreferences sp = BaseApplication.me.getSharedPreferences("JS_BRIDGE_RESTORE_STATE", Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(json)) {
            sp.edit().clear().apply();
        } else {
            sp.edit().putString("STATE_DATA", json).apply();
        }
    }

    /**
     * A null handler is ignored, so its request code gets no entry.
     */
    public void putResult(int requestCode, BaseBridgeHandler handler) {
        if (handler != null) {
            pendingResults.put(requestCode, handler.getHandlerName());
        }
    }

    public void removeResult(int requestCode) {
        pendingResults.remove(requestCode);
    }

    /**
     * Saved entries overwrite current ones with the same code; null or empty input changes
     * nothing.
     */
    void restoreResults(Map<Integer, String> pendingResults) {
        if (pendingResults != null && !pendingResults.isEmpty()) {
            this.pendingResults.putAll(pendingResults);
        }
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    /**
     * Implemented by the screen that owns the WebView; the bridge uses it for the context and to
     * drive the resume, pending-call, refreshing and loading UI.
     */
    public interface JsBridgeHost {
        Context getContext();

        void setOnResumeListener(ResumeCallHandler.OnResumeListener listener);

        void setPendingCallEnabled(boolean enabled);

        void setRefreshing(boolean state);

        void setLoading(boolean state_loading);
    }
}
