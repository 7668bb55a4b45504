/*
 * Shows a bottom-anchored dialog whose grid lists the share targets that the ShareData config
 * leaves visible, and carries out the one the user taps. newInstance must supply the observer, the
 * ShareData and the ShareHandler before the dialog is shown, because onCreateDialog builds the
 * grid from them. createContentView collects icons, titles and listeners in a fixed order and
 * passes them to ShareContentView. Each tap reports its type to shareAction through the
 * subscriptions set and then, unless an interceptor hides that type, starts an internal share,
 * copies the link, opens the long image page or calls ShareHandler.dispatchShare.
 */
package com.netease.meixue.social;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.activity.InternalShareActivity;
import com.netease.meixue.view.dialogfragment.PageTrackingDialogFragment;
import com.netease.meixue.view.toast.ToastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗Dialog
 */

public class ShareDialogFragment extends PageTrackingDialogFragment {
    /**
     * Disposed and set to null in onDestroy(). Every add to it is guarded by a non-null shareAction, which
     * onDestroy() also clears, so listeners that outlive onDestroy() skip it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private rx.Observer<Integer> shareAction;
    private ShareData shareData;
    private ShareHandler shareHandler;
    private DialogInterface.OnDismissListener dismissListener;
    private ShareInterceptor shareInterceptor;

    /**
     * The fields are set through setters, not arguments, so they are not restored with the
     * fragment. setShareData throws here when shareData is null.
     */
    public static ShareDialogFragment newInstance(rx.Observer<Integer> shareAction,
                                                  ShareData shareData,
                                                  ShareHandler shareHandler) {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setShareAction(shareAction);
        shareDialogFragment.setShareData(shareData);
        shareDialogFragment.setShareHandler(shareHandler);

        return shareDialogFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The themed wrapper applies ShareDialogStyle to the dialog without changing the
        // fragment's own context.
        Dialog dlg = new Dialog(new ContextThemeWrapper(getContext(), R.style.ShareDialogStyle));
        // A restored instance does not rebuild the grid. The fields are only set through
        // newInstance, so the dialog runs dismiss() as soon as it is shown.
        if (null != savedInstanceState) {
            dlg.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                     ShareDialogFragment.this.dismiss();
                }
            });
        } else {
            dlg.setContentView(createContentView());
            if (dlg.getWindow() != null) {
                dlg.getWindow().setGravity(Gravity.BOTTOM);
                dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dlg.getWindow().setWindowAnimations(R.style.ShareDialogAnimation);
                // If getAttributes() returns null, a fresh set is used. Full width, wrap-content
                // height and a 0.65 dim make a bottom sheet over a darkened page.
                WindowManager.LayoutParams attributes = dlg.getWindow().getAttributes();
                if (attributes == null) {
                    attributes = new WindowManager.LayoutParams();
                }
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.dimAmount = 0.65f;
                dlg.getWindow().setAttributes(attributes);
            }
        }

        return dlg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        shareData = null;
        shareHandler = null;
        if (subscriptions != null) {
            // unsubscribe() stops any report still queued for the main thread, so shareAction gets
            // no type after destruction.
            subscriptions.unsubscribe();
            subscriptions.clear();
            subscriptions = null;
        }
        shareAction = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // This class calls dismissListener only here, so it runs when the dialog is cancelled, not
        // when this class calls dismiss().
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setShareAction(rx.Observer<Integer> shareAction) {
        this.shareAction = shareAction;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public View createContentView() {
        List<Integer> icons = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<View.OnClickListener> itemClickListeners = new ArrayList<>();
        // A null config falls back to options built with no builder calls, so the grid is always
        // built from some options.
        addShareItems(shareData.config == null ? new ShareOptions.ShareOptionsBuilder().build() : shareData.config,
                icons, titles, itemClickListeners);

        ShareContentView shareContentView = new ShareContentView(getContext());
        // showGuide is passed as the isVideo flag, which decides whether the guide view is shown.
        shareContentView.bindShareItems(icons, titles, itemClickListeners, shareData.showGuide, shareData.guideText);

        return shareContentView;
    }

    private void addShareItems(ShareOptions shareOptions,
                               List<Integer> icons, List<String> titles,
                               List<View.OnClickListener> itemClickListeners) {
        // Items are added in a fixed order, which becomes the grid order: internal, WeChat
        // friends, timeline, Weibo, QQ, QZone, link, long image. The interceptor plays no part
        // here, so a type it hides still gets a cell.
        if (!shareOptions.hideInternal) {
            icons.add(R.drawable.share_icon_internal);
            titles.add(getContext().getString(R.string.share_title_internal));
            itemClickListeners.add(createClickListener(ShareData.Type.SHARE_INTERNAL));
        }

        if (!shareOptions.hideWeChatFriends) {
            icons.add(R.drawable.share_icon_weixin);
            titles.add(getContext().getString(R.string.share_title_weixin));
            itemClickListeners.add(createClickListener(ShareData.Type.SHARE_WECHAT_FRIENDS));
        }
        if (!shareOptions.hideWeChatTimeLine) {
            icons.add(R.drawable.share_icon_circle);
            titles.add(getContext().getString(R.string.share_title_circle));
            itemClickListeners.add(createClickListener(ShareData.Type.SHARE_WECHAT_TIMELINE));
        }
        if (!shareOptions.hideWeiBo) {
            icons.add(R.drawable.share_icon_weibo);
            titles.add(getContext().getString(R.string.share_title_weibo));
            itemClickListeners.add(createClickListener(ShareData.Type.SHARE_WEIBO));
        }
        if (!shareOptions.hideQQFriends) {
            icons.add(R.drawable.share_icon_qq);
            titles.add(getContext().getString(R.string.share_title_qq));
            itemClickListeners.add(createClickListener(ShareData.Type.SHARE_QQ_FRIENDS));
        }
        if (!shareOptions.hideQQZone) {
            icons.add(R.drawable.share_icon_qzone);
            titles.add(getContext().getString(R.string.share_title_qzone));
            itemClickListeners.add(createClickListener(ShareData.Type.SHARE_QZONE));
        }

        if (!shareOptions.hideCopyLink) {
            icons.add(R.drawable.share_icon_link);
            titles.add(getContext().getString(R.string.share_title_link));
            itemClickListeners.add(createClickListener(ShareData.Type.SHARE_COPY_LINK));
        }

        if (!shareOptions.hideLongImage) {
            icons.add(R.drawable.icon_picture_inapp);
            titles.add(getString(R.string.generate_long_share_image));
            itemClickListeners.add(createClickListener(ShareData.Type.SHARE_LONG_IMAGE));
        }
    }

    public View.OnClickListener createClickListener(final int shareType) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen type goes to shareAction before the share itself. The subscription is
                // kept so onDestroy() can cancel it.
                if (shareAction != null && !(shareType == ShareData.Type.SHARE_INTERNAL && !isItemHidden(shareType)
                        && getContext() != null && shareData.inappShareInfo != null)) {
                    subscriptions.add(rx.Observable
                            .just(shareType)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(ShareDialogFragment.this.shareAction));
                }

                // A type hidden by the interceptor is still reported above but performs no action.
                if (!isItemHidden(shareType)) {
                    if (shareType == ShareData.Type.SHARE_INTERNAL) {
                        startInternalShare(shareData.pageName, shareData.requestCode, shareData.internalType);
                    } else if (shareType == ShareData.Type.SHARE_COPY_LINK) {
                        copyLink();
                    } else if (shareType == ShareData.Type.SHARE_LONG_IMAGE) {
                        shareLongImage();
                    } else if (shareHandler != null) {
                        // Every other type, such as the WeChat, Weibo, QQ and QZone ones, goes to
                        // the handler along with the extra channels. Nothing happens if no handler
                        // is set.
                        shareHandler.dispatchShare(shareType, getActivity(), shareData, shareData.extraChannels, false);
                    }
                }
            }
        };
    }

    private void startInternalShare(String coverSource, int requestCode, int internalType) {
        // This needs both a context and in-app share info; without either, nothing is started or
        // reported.
        if (getContext() != null && shareData.inappShareInfo != null) {
            if (shareAction != null) {
                subscriptions.add(rx.Observable
                        .just(ShareData.Type.SHARE_INTERNAL)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(ShareDialogFragment.this.shareAction));
            }
            // pageName arrives here as coverSource. internalType stays DEFAULT_INTERNAL_TYPE
            // unless setInternalType changed it.
            Intent intent = InternalShareActivity.createIntent(getContext(), shareData.inappShareInfo.resId,
                    shareData.inappShareInfo.resType, shareData.inappShareInfo.imageUrl, shareData.inappShareInfo.shareTitle,
                    shareData.inappShareInfo.subTitle, coverSource, internalType);

            // A requestCode of 0 means no result is expected. Otherwise the start goes through getParentFragment()
            // when it is non-null, else straight through the activity.
            if (requestCode != 0) {
                if (getParentFragment() == null) {
                    ((Activity) getContext()).startActivityForResult(intent, requestCode);
                } else {
                    getParentFragment().startActivityForResult(intent, requestCode);
                }
            } else {
                getContext().startActivity(intent);
            }
        }
    }

    private void copyLink() {
        // Copies the external share URL and shows a toast; with no external info, it does nothing.
        if (getContext() != null && shareData.externShareInfo != null) {
            ErrorHandler.copyToClipboard(getContext(), shareData.externShareInfo.shareUrl);
            ToastManager.getInstance().show(R.string.clipboard_copy_success);
        }
    }

    private void shareLongImage() {
        // The text comes from the callback when one is set, called with an empty string and
        // SHARE_LONG_IMAGE; otherwise the text is empty.
        String content = shareData.callback == null ? "" : shareData.callback.provideText("", ShareData.Type.SHARE_LONG_IMAGE);
        if (shareData != null && shareData.externShareInfo != null) {
            // Tracking runs only when external info exists. The user id is null when no handler is
            // set.
            AnalyticsTracker.trackEventWithAttrs("OnLongPic", shareData.pageName,
                    shareHandler == null ? null : shareHandler.getUserId(), AnalyticsTracker.buildMap(new String[]{
                            "CurrentType", String.valueOf(shareData.externShareInfo.resType),
                            "CurrentId", shareData.externShareInfo.resId}));
        }
        ActivityNavigator navigator = new ActivityNavigator();
        // The long image page is opened whether or not external info was present.
        navigator.openShareLongImage(getContext(), shareData.externShareInfo, content, shareData.pageName, shareData.extraData);
    }

    private boolean isItemHidden(int itemType) {
        // With no interceptor, every type counts as shown.
        return shareInterceptor == null ? false : shareInterceptor.shouldHideItem(itemType);
    }

    public void setShareData(ShareData shareData) {
        // Null is rejected because the content view and the listeners read shareData without
        // checks.
        if (shareData == null) {
            throw new IllegalArgumentException("the share data must no be null");
        }
        this.shareData = shareData;
    }

    public void setShareHandler(ShareHandler shareHandler) {
        this.shareHandler = shareHandler;
    }

    public void setInterceptor(ShareInterceptor shareInterceptor) {
        this.shareInterceptor = shareInterceptor;
    }

    /**
     * Decides at tap time whether a type runs; it does not remove cells from the grid.
     */
    public interface ShareInterceptor {
        boolean shouldHideItem(int shareType);
    }
}
