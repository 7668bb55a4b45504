/*
 * Watches for new screenshots while a screen is shown and offers a share dialog for each one.
 * startWatching records the existing screenshot paths, starts an observer thread, adds an
 * off-screen container holding a SpecialShareScreenshotView to the anchor, tracks keyboard
 * visibility with a layout listener, and registers a content observer. stopWatching undoes these
 * steps and clears the references. Each reported path opens a fresh ScreenshotShareDialogFragment
 * filled with the values from setShareInfo, and the chosen target is passed to the listener along
 * with the share view. A screenshot is ignored while the keyboard is shown, while the activity
 * window lacks focus, or in share-only mode while disabled.
 */
package com.netease.meixue.utils;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.rx.EmptySubscriber;
import com.netease.meixue.social.special.SpecialShareScreenshotView;
import com.netease.meixue.view.dialogfragment.ScreenshotShareDialogFragment;

import java.util.List;

public class ScreenshotShareHelper {

    private ContentObserver screenshotObserver;
    private HandlerThread observerThread;
    /**
     * Snapshot taken by prepareObserver and handed to the detector when the observer is
     * registered; cleared by stopWatching.
     */
    private List<String> screenshotPaths;
    private OnScreenshotListener listener;
    private View anchorView;
    private android.support.v4.app.FragmentManager fragmentManager;
    private ScreenshotShareDialogFragment shareDialog;
    private String shareTitle;
    private String shareUrl;
    private int shareCount;
    /**
     * Rewritten by the layout listener on every global layout and read when a screenshot arrives.
     */
    private boolean keyboardShown = false;
    /**
     * Consulted only in share-only mode; in other modes screenshots are offered regardless of this
     * flag.
     */
    private boolean enabled = true;

    private SpecialShareScreenshotView shareView;
    private View shareContainer;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * False for instances made by create(), so setEnabled has no effect on them.
     */
    private boolean shareOnly;

    private ScreenshotShareHelper(android.support.v4.app.FragmentManager fm) {
        this.fragmentManager = fm;
    }

    private ScreenshotShareHelper(android.support.v4.app.FragmentManager fm, boolean shareOnly) {
        this(fm);
        this.shareOnly = shareOnly;
    }

    public static ScreenshotShareHelper create(android.support.v4.app.FragmentManager fm) {
        return new ScreenshotShareHelper(fm);
    }

    public static ScreenshotShareHelper createWithShareOnly(android.support.v4.app.FragmentManager fm, boolean shareOnly) {
        return new ScreenshotShareHelper(fm, shareOnly);
    }

    /**
     * Order matters: prepareObserver must run before registerScreenshotObserver, which reads
     * observerThread and screenshotPaths. anchorView must also be set first, because the observer
     * takes its context from the anchor.
     */
    public void startWatching(View anchor, OnScreenshotListener listener) {
        prepareObserver();
        anchorView = anchor;
        this.listener = listener;
        addShareView(anchor);
        registerLayoutListener(anchor);
        registerScreenshotObserver();
    }

    /**
     * A RuntimeException from unregistering is swallowed. The finally block still detaches the
     * listener and container and nulls the references, so a late screenshot callback sees a null
     * anchor and does nothing.
     */
    public void stopWatching() {
        try {
            ScreenshotDetector.unregisterScreenshotObserver(anchorView.getContext(), observerThread, screenshotObserver);
            if (screenshotPaths != null) {
                screenshotPaths.clear();
            }
        } catch (RuntimeException e) {

        } finally {
            if (anchorView != null) {
                // The isAlive check avoids the IllegalStateException that a dead ViewTreeObserver
                // throws.
                if (layoutListener != null && anchorView.getViewTreeObserver().isAlive()) {
                    anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                }
                // The container is removed only while it is still a direct child of the anchor.
                if (shareContainer != null && shareContainer.getParent() == anchorView) {
                    ((ViewGroup) anchorView).removeView(shareContainer);
                }
            }
            layoutListener = null;
            shareContainer = null;
            anchorView = null;
            screenshotObserver = null;
            observerThread = null;
            listener = null;
            dismissShareDialog();
        }
    }

    private void prepareObserver() {
        screenshotPaths = ScreenshotDetector.findScreenshots();
        observerThread = ScreenshotDetector.createObserverThread();
    }

    /**
     * The container has a fixed width of 750 and a height scaled to the screen's aspect ratio. A
     * 1080 by 1920 screen gives 1920 * 750 / 1080 = 1333 with integer division; a zero width falls
     * back to 1500.
     */
    private void addShareView(View anchor) {
        Context context = anchor.getContext();

        AbsoluteLayout shareLayout = new AbsoluteLayout(context);

        int width = DeviceUtils.getScreenWidth(context);
        int height = DeviceUtils.getScreenHeight(context);
        int containerHeight = width > 0 ? height * 750 / width : 1500;
        // Only FrameLayout and RelativeLayout anchors receive the container. For any other anchor,
        // shareLayout has no parent, its layout params are null, the margin step is skipped, and
        // shareContainer stays null.
        if (anchor instanceof FrameLayout || anchor instanceof RelativeLayout) {
            ((ViewGroup) anchor).addView(shareLayout, new ViewGroup.LayoutParams(750, containerHeight));
            shareContainer = shareLayout;
        }
        ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) shareLayout.getLayoutParams();
        if (containerParams != null) {
            // A left margin of 1.2 screen widths, 1296 on a 1080-wide screen, places the container
            // past the right edge of the screen.
            containerParams.setMargins((int) (DeviceUtils.getScreenWidth(context) * 1.2f), 0, 0, 0);
            shareLayout.setLayoutParams(containerParams);
        }

        shareView = new SpecialShareScreenshotView(context);
        shareLayout.addView(shareView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void registerLayoutListener(final View anchor) {
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                anchor.getWindowVisibleDisplayFrame(r);
                int screenHeight = anchor.getRootView().getHeight();
                // Measures the part of the root view below the visible frame. More than 15% of the
                // root height counts as a keyboard: a 1920 root with the visible bottom at 1100
                // gives 820, which is more than 288.
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    keyboardShown = true;
                } else {
                    keyboardShown = false;
                }
            }
        };
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Dismisses only when the dialog is added to a live activity. Otherwise the reference is kept
     * and the dialog is left as it is.
     */
    public void dismissShareDialog() {
        if (shareDialog != null && shareDialog.getActivity() != null && !shareDialog.getActivity().isFinishing() && shareDialog.isAdded()) {
            shareDialog.dismissAllowingStateLoss();
            shareDialog = null;
        }
    }

    private void registerScreenshotObserver() {
        screenshotObserver = ScreenshotDetector.registerScreenshotObserver(anchorView.getContext(), observerThread, screenshotPaths
                , new EmptySubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        onScreenshot(s);
                    }

                    // The anchor's context is cast to Activity, so the anchor must belong to an
                    // activity's view hierarchy.
                    void onScreenshot(final String path) {
                        if (anchorView != null && !keyboardShown && ((Activity) anchorView.getContext()).hasWindowFocus() && (!shareOnly || enabled)) {
                            // Any dialog still open from an earlier screenshot is closed first, so
                            // at most one is shown at a time.
                            dismissShareDialog();
                            shareDialog = new ScreenshotShareDialogFragment();

                            Bundle bundle = new Bundle();
                            bundle.putString("path", path);
                            shareDialog.setArguments(bundle);

                            // Uses the values set by setShareInfo as they stand when the
                            // screenshot arrives, not as they stood at startWatching.
                            shareDialog.setShareInfo(shareTitle, shareUrl, shareCount);

                            shareDialog.setShareListener(new ScreenshotShareDialogFragment.ShareListener() {
                                @Override
                                public void onShareTargetSelected(int target) {
                                    if (listener != null) {
                                        listener.onShareSelected(target, path, shareView);
                                    }
                                    // Only targets 1, 2 and 6 produce a tracked click event; every
                                    // target still reaches the listener above.
                                    String event = null;
                                    switch (target) {
                                        case 1:
                                            event = "ToShare_wefriends_pic";
                                            break;
                                        case 2:
                                            event = "ToShare_wechat_pic";
                                            break;
                                        case 6:
                                            event = "ToShare_weibo_pic";
                                            break;
                                    }
                                    if (event != null) {
                                        AnalyticsTracker.trackClickEvent(event, shareTitle,
                                                shareCount, shareUrl, null,
                                                AndroidApplication.me.getApplicationComponent().accountManager()
                                                        .getUserId(), null);
                                    }
                                }
                            });
                            shareDialog.show(fragmentManager, "");
                        }
                    }
                });
    }

    /**
     * Can be called at any time; the next screenshot dialog picks up the latest values.
     */
    public void setShareInfo(String title, String url, int count) {
        this.shareTitle = title;
        this.shareUrl = url;
        this.shareCount = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface OnScreenshotListener {
        void onShareSelected(int target, String path, SpecialShareScreenshotView shareView);
    }

}
