/*
 * Drives sharing to the WeChat, QQ and Weibo channels, either through a ShareDialogFragment opened
 * by show or directly through shareWithCallbacks and shareQuietly. Every entry point first runs
 * prepareShare, which appends the toast-showing resultCallback to the data's extraChannels,
 * captures the resource id and type for reporting, and passes the context on to the manager. show
 * hands the single ShareResultSubscriber to the dialog; its handleResult checks that the channel's
 * app is installed, may record the share on the server and opens a loading dialog. dispatchShare
 * runs the share task that matches the platform code, hands the loaded media to libManager and
 * closes the loading dialog once it has been up for at least two seconds. release drops the
 * context, subscriptions and dialogs held between these calls.
 */
package com.netease.meixue.social;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.lib.data.ShareMediaData;
import com.netease.meixue.social.share.GenericShareTask;
import com.netease.meixue.social.share.WeiboShareTask;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.AnimateLoadingDialog;
import com.netease.meixue.view.toast.ToastManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ShareManager implements ShareHandler {

    @Inject
    WeiboShareTask weiboShareTask;
    @Inject
    GenericShareTask genericShareTask;
    @Inject
    AccountManager accountManager;
    @Inject
    com.netease.meixue.social.lib.ShareManager libManager;
    @Inject
    ShareResultRequest shareResultRequest;
    private AnimateLoadingDialog loadingDialog;
    /**
     * prepareShare appends this to each ShareData's extraChannels, so every share shows a toast on
     * success, failure or cancel. The two-argument onComplete stays silent because dispatchShare
     * calls that form before a non-silent share starts, not when it ends.
     */
    private ShareResultCallback resultCallback = new ShareResultCallback() {

        @Override
        public void onComplete(String platform, int type) {

        }

        @Override
        public void onComplete(String platform, String title, int type) {
            ToastManager.getInstance().show(R.string.social_share_success);
        }

        @Override
        public void onError(String platform, String title, int type, String message) {
            // The failure text is the localized prefix followed by the message, or by nothing when
            // the message is null; trim removes surrounding whitespace from the combined string.
            ToastManager.getInstance().show(String.format("%s%s", AndroidApplication.me.getString(R.string.social_share_fail), message == null ? "" : message).trim());
        }

        @Override
        public void onCancel(String platform, String title, int type) {
            ToastManager.getInstance().show(R.string.social_share_cancel);
        }
    };
    private Context context;
    /**
     * Created lazily on the first prepareShare and reused for every later share, so its
     * recordShare flag always reflects the most recent data.
     */
    private ShareResultSubscriber resultSubscriber;
    /**
     * Pending delayed dismissal of the loading dialog; each new delayed dismissal replaces it.
     */
    private Subscription subscription;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Resource id and type from the latest externShareInfo, sent by recordShare;
     * ResetShareCallback clears them once the record request ends.
     */
    private String resId;
    private int resType;
    /**
     * Milliseconds at which the loading dialog was last shown; zero means nothing is waiting for
     * the minimum display time.
     */
    private long lastShowTime = 0;
    private boolean keepDialog;
    private ShareDialogFragment dialogFragment;
    /**
     * Handed to every new dialog in show, so it must be set before show to affect that dialog.
     */
    private ShareDialogFragment.ShareInterceptor interceptor;

    @Inject
    public ShareManager() {

    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Reports one share of the current resource on one channel code. ResetShareCallback clears
     * resId and resType afterwards, so a later share that carries no externShareInfo does not
     * resend the old id.
     */
    private void recordShare(String resid, int resType, int channel) {
        shareResultRequest.setShareParams(resid, resType, channel);
        shareResultRequest.subscribe(new ResetShareCallback());
    }

    public void dismissShareDialog() {
        if (isDialogShowing()) {
            dialogFragment.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so isDialogShowing
        // returns false until the next show.
        dialogFragment = null;
    }

    /**
     * Example: if the dialog was shown at t=1000 and this runs at t=1500 with hasDelay, delay is
     * 2000-500=1500 ms, so it closes 1.5 s later; if it runs at t=3500, delay is negative and it
     * closes at once. With hasDelay false, or with lastShowTime still zero, it closes now.
     */
    public void dismissLoading(boolean hasDelay) {
        // keep the loading dialog visible for at least two seconds
        long delay = 2000 - (System.currentTimeMillis() - lastShowTime);
        if (!hasDelay || delay < 0) {
            delay = 0;
        }
        // Reset so a repeated call before the next show computes a negative delay and closes
        // immediately.
        lastShowTime = 0;
        if (delay > 0) {
            // Only one timer may close the dialog, so any earlier pending dismissal is cancelled.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // The empty stream only completes; delay postpones that completion by the remaining
            // time, and observeOn delivers it on the Android main thread, where dialog calls
            // belong.
            subscription = Observable.empty().
                    delay(delay, TimeUnit.MILLISECONDS).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new LoggingSubscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            dismissLoadingDialog();
                        }
                    });
        } else {
            dismissLoadingDialog();
        }
    }

    private void dismissLoadingDialog() {
        // Dismiss is skipped when the owner activity is missing or finishing. The reference is
        // dropped in every case, so the next handleResult builds a fresh dialog.
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getOwnerActivity() != null && !loadingDialog.getOwnerActivity().isFinishing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public String getUserId() {
        return accountManager.getUserId();
    }

    /**
     * After this runs, handleResult shows nothing because context is null, until a later
     * prepareShare supplies a new context.
     */
    public void release() {
        dismissLoading(false);
        dismissShareDialog();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        interceptor = null;
        shareResultRequest.unsubscribe();

        weiboShareTask.unsubscribe();
        genericShareTask.unsubscribe();
        resultSubscriber = null;
        libManager.release();
        context = null;
        if (dialogFragment != null) {
            dialogFragment.setDismissListener((DialogInterface.OnDismissListener) null);
        }
        if (dismissListener != null) {
            dismissListener = null;
        }
    }

    /**
     * Sends a click event for the outward link: referer and page name identify where the share
     * came from, and the map carries the link, title, image, type and id. Nothing is sent when
     * there is no externShareInfo.
     */
    private void trackExternShare(String resType, String resId, String userId, ShareInfoMap shareInfoMap) {
        if (shareInfoMap == null || shareInfoMap.externShareInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("outer_link", shareInfoMap.externShareInfo.shareUrl);
        map.put("text", shareInfoMap.externShareInfo.shareTitle);
        map.put("pic", shareInfoMap.externShareInfo.imageUrl);
        map.put("type", String.valueOf(shareInfoMap.externShareInfo.resType));
        map.put("id", shareInfoMap.externShareInfo.resId);
        AnalyticsTracker.trackClickEvent(resType, resId, shareInfoMap.externShareInfo.resType, shareInfoMap.externShareInfo.resId, null, userId, map);
    }

    /**
     * A missing config is filled with builder defaults. The account settings can only hide items
     * here; flags the caller already set to hidden are never unhidden.
     */
    public void show(ShareData data, android.support.v4.app.FragmentManager manager, boolean keepDialog) {
        this.keepDialog = keepDialog;
        prepareShare(data);
        if (data.config == null) {
            data.config = new ShareOptions.ShareOptionsBuilder().build();
        }

        // Example: with shouldRefresh true and showGuide false, hideInternal keeps the caller's
        // value; with shouldRefresh false or showGuide true, it is forced to true.
        if (!accountManager.shouldRefresh() || data.showGuide) {
            data.config.hideInternal = true;
        }
        if (!accountManager.isShareLongImageEnabled()) {
            data.config.hideLongImage = true;
        }

        dialogFragment = ShareDialogFragment.newInstance(resultSubscriber, data, this);
        dialogFragment.setInterceptor(interceptor);
        dialogFragment.show(manager, "normalShare");
        // The listener reads dismissListener when the dialog closes, not when it opens, so
        // setDismissListener still applies if it is called after show.
        dialogFragment.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });
        // Tracking runs only when the data names a referer.
        if (!TextUtils.isEmpty(data.referer)) {
            trackExternShare(data.referer, data.pageName, accountManager.getUserId(), data.shareInfoMap);
        }
    }

    public void show(ShareData data, android.support.v4.app.FragmentManager manager) {
        show(data, manager, false);
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public boolean isDialogShowing() {
        return dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing();
    }

    /**
     * Same as shareQuietly, except that every extra channel first gets the two-argument onComplete
     * with the platform name.
     */
    public void shareWithCallbacks(Activity activity, int platform, ShareData data) {
        prepareShare(data);
        dispatchShare(platform, activity, data, data.extraChannels, false);
    }

    public void shareQuietly(Activity activity, int platform, ShareData data) {
        prepareShare(data);
        dispatchShare(platform, activity, data, data.extraChannels, true);
    }

    /**
     * Before a non-silent share, each non-null callback gets onComplete with the platform's name.
     * Codes 1 and 2 then go to WeChat, 3 and 4 to QQ and 6 to Weibo; any other code does nothing.
     */
    public void dispatchShare(int platform, Activity activity, ShareData data,
                       List<ShareResultCallback> callbacks, boolean isSilent) {
        if (callbacks != null && !callbacks.isEmpty() && !isSilent) {
            for (ShareResultCallback callback : callbacks) {
                if (callback != null) {
                    callback.onComplete(libManager.platformNameOf(platform), platform);
                }
            }
        }

        switch (platform) {
            case 1:
            case 2:
                shareViaWechat(platform, activity, data, callbacks);
                break;
            case 3:
            case 4:
                shareViaQq(platform, activity, data, callbacks);
                break;
            case 6:
                shareViaWeibo(activity, data, callbacks);
                break;
        }
    }

    /**
     * Cancels any earlier run of the generic task and rebinds it to this code and data. When media
     * arrives, it closes the loading dialog and shares through libManager only if WeChat is
     * installed, registering the default WeChat account first.
     */
    private void shareViaWechat(final int shareMediaCode, Activity activity,
                                ShareData data, final List<ShareResultCallback> callbacks) {
        genericShareTask.unsubscribe();
        genericShareTask.bind(shareMediaCode, data);
        genericShareTask.subscribe(new LoggingSubscriber<ShareMediaData>() {
            @Override
            public void onNext(ShareMediaData shareMediaData) {
                onMediaLoaded(shareMediaData);
            }

            public void onMediaLoaded(ShareMediaData shareMediaData) {

                dismissLoading(true);

                if (libManager.getPlatform("wechat").isAppInstalled()) {

                    ShareAccountDefaults.addWechatAccount(libManager);
                    libManager.shareMedia(activity, shareMediaCode, shareMediaData, callbacks);
                }
            }
        });
    }

    /**
     * Works like the WeChat path but checks for QQ, and it ends the task and closes the loading
     * dialog on both success and error.
     */
    private void shareViaQq(final int shareMediaCode, Activity activity, ShareData data,
                            final List<ShareResultCallback> callbacks) {
        genericShareTask.unsubscribe();
        genericShareTask.bind(shareMediaCode, data);
        genericShareTask.subscribe(new LoggingSubscriber<ShareMediaData>() {
            @Override
            public void onNext(ShareMediaData shareMediaData) {
                onMediaLoaded(shareMediaData);
            }

            public void onMediaLoaded(ShareMediaData mediaData) {
                genericShareTask.unsubscribe();
                dismissLoading(true);

                if (libManager.getPlatform("qq").isAppInstalled()) {
                    ShareAccountDefaults.addQqAccount(libManager);
                    libManager.shareMedia(activity, shareMediaCode, mediaData, callbacks);
                }
            }

            @Override
            public void onError(Throwable e) {
                genericShareTask.unsubscribe();
                dismissLoading(true);
            }
        });
    }

    /**
     * Uses the separate Weibo task with the fixed code 6. Unlike the WeChat and QQ paths, it
     * shares without checking whether an app is installed.
     */
    private void shareViaWeibo(final Activity activity, ShareData data,
                               final List<ShareResultCallback> callbacks) {
        final int shareMediaCode = 6;
        weiboShareTask.unsubscribe();
        weiboShareTask.bind(shareMediaCode, data);
        weiboShareTask.subscribe(new LoggingSubscriber<ShareMediaData>() {
            @Override
            public void onNext(ShareMediaData shareMediaData) {
                onMediaLoaded(shareMediaData);
            }

            public void onMediaLoaded(ShareMediaData shareMediaData) {
                weiboShareTask.unsubscribe();
                dismissLoading(true);

                ShareAccountDefaults.addWeiboAccount(libManager);
                libManager.shareMedia(activity, shareMediaCode, shareMediaData, callbacks);
            }

            @Override
            public void onError(Throwable e) {
                weiboShareTask.unsubscribe();
                dismissLoading(true);
            }
        });
    }

    private void prepareShare(ShareData data) {
        data.extraChannels.add(resultCallback);

        // When externShareInfo is absent, resId and resType keep their earlier values.
        if (data.externShareInfo != null) {
            resId = data.externShareInfo.resId;
            resType = data.externShareInfo.resType;
        }
        if (resultSubscriber == null) {
            resultSubscriber = new ShareResultSubscriber();
        }
        resultSubscriber.setRecordShare(data.useDefaultChannels);
        // The context moves from the data to the manager, so the data no longer holds it; a null
        // context leaves the earlier one in place.
        if (data.context != null) {
            setContext(data.context);
            data.context = null;
        }
    }


    public void setInterceptor(ShareDialogFragment.ShareInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Receives channel codes as Integer values through onNext; an error only closes the loading
     * dialog at once.
     */
    public class ShareResultSubscriber implements Observer {

        private boolean recordShare;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            dismissLoading(false);
        }

        @Override
        public void onNext(Object o) {
            // The cast assumes every emitted value is an Integer; any other type throws
            // ClassCastException.
            handleResult((Integer) o);
        }

        public void setRecordShare(boolean recordShare) {
            this.recordShare = recordShare;
        }

        /**
         * Without a context, only the dialog-closing step runs. Codes 5, 7 and 1001 skip the
         * loading work; setVisibleItems maps 5 to the internal item and 7 to copy link. Example:
         * code 3 with QQ missing shows the QQ toast and returns early, which also leaves the share
         * dialog open; code 6 may record the share, then shows the loading dialog and stamps
         * lastShowTime for dismissLoading.
         */
        public void handleResult(Integer type) {
            if (context != null) {
                if (type.intValue() != 5
                        && type.intValue() != 7
                        && type.intValue() != 1001) {
                    if ((type.intValue() == 1 || type.intValue() == 2)
                            && !libManager.getPlatform("wechat").isAppInstalled()) {
                        ToastManager.getInstance().show(R.string.social_err_str_wx_not_installed);
                        return;
                    }
                    if ((type.intValue() == 3 || type.intValue() == 4)
                            && !libManager.getPlatform("qq").isAppInstalled()) {
                        ToastManager.getInstance().show(R.string.social_err_str_qq_not_installed);
                        return;
                    }
                    if (recordShare) {
                        recordShare(resId, resType, type.intValue());
                    }
                    // One loading dialog is reused until dismissLoadingDialog drops it. Giving it
                    // an owner Activity lets dismissLoadingDialog check whether that activity is
                    // finishing.
                    if (loadingDialog == null) {
                        loadingDialog = new AnimateLoadingDialog(context);
                        if (context instanceof Activity) {
                            loadingDialog.setOwnerActivity((Activity) context);
                        }
                    }
                    loadingDialog.show();
                    lastShowTime = System.currentTimeMillis();
                }
            }
            // keepDialog comes from the last show call; the direct share methods don't
            // change it.
            if (!keepDialog) {
                dismissShareDialog();
            }
        }
    }

    /**
     * Clears the reported resource whether the record request delivers or fails, so state never
     * carries over to the next share.
     */
    private class ResetShareCallback extends LoggingSubscriber<Void> {

        @Override
        public void onNext(Void aVoid) {
            resetState(aVoid);
        }

        public void resetState(Void aVoid) {
            resId = null;
            resType = 0;
        }

        @Override
        public void onError(Throwable e) {
            resId = null;
            resType = 0;
        }
    }

}
