/*
 * Runs the launch screen. It sizes the background image, starts the config, launch info, user and
 * settings loads through the presenter, logs in when no session exists, and requests storage and
 * phone-state permissions if any is missing. Once permissions are settled it waits briefly, then
 * either shows a cached or remote ad for launchInfo.duration seconds or moves straight on.
 * navigateAfterSplash opens the main screen, or a clicked ad's destination, when logged in, and
 * otherwise fades in the login button. The delay and the ad countdown live in two subscriptions
 * that are cancelled before rescheduling and on destroy.
 */
package com.netease.meixue.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.LaunchInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.presenter.SplashPresenter2;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.DebugActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.widget.SplashLogoView;

import dagger.android.AndroidInjection;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashActivity2 extends BaseActivity implements SplashPresenter2.SplashView {

    /**
     * Both must be granted for the ad to be scheduled at once. Otherwise scheduling waits for the
     * permission result.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Inject
    SplashPresenter2 presenter;

    @BindView(R.id.splash_bg_image)
    ImageView bgImage;

    @BindView(R.id.splash_ad_image)
    BeautyImageView adImage;

    @BindView(R.id.splash_anonymous_login_btn)
    TextView anonymousLoginBtn;

    @BindView(R.id.splash_debug_btn)
    TextView debugBtn;

    @BindView(R.id.splash_logo_view)
    SplashLogoView logoView;

    /**
     * Set by onLaunchInfoLoaded. It is read again when the delay fires, so info that arrives
     * during the delay is still used.
     */
    private LaunchInfo launchInfo;
    /**
     * Set when a login has to start here, and it suppresses the ad for this launch.
     */
    private boolean isAdDisabled = false;

    private Subscription delaySubscription;
    private Subscription adCountdownSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_splash_2);
        ButterKnife.bind(this);

        presenter.setView((SplashPresenter2.SplashView) this);

        // Runs first, so an expired pre-release build schedules its exit before anything else
        // loads.
        checkPreReleaseExpiry();

        // Translucent status and navigation bars are added on API 19 only.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // set square
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bgImage.getLayoutParams();
        // Square of the screen width minus 70dp, with a top margin of 7% of the screen height. On
        // a 1080×1920 px screen at 3x density, 70dp is 210 px, giving an 870 px square with a 134
        // px top margin.
        params.width = params.height = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(70.0F);
        params.topMargin = (int) (DeviceUtils.getScreenHeight() * 0.07);
        bgImage.setLayoutParams(params);

        // With no intent or a logout flag, only a login with code 3 runs. The normal loads,
        // permissions and ad are skipped, and onSessionReady then navigates.
        if (getIntent() == null || getIntent().getBooleanExtra("is_from_logout", false)) {
            ToastManager.getInstance().show(R.string.please_wait);
            presenter.login(3);
            return;
        }

        presenter.loadConfig();
        presenter.loadLaunchInfo();
        presenter.loadUserInfo();
        presenter.loadSettings();
        presenter.checkLogin();

        // Without a session, a login with code 1 starts and no ad is shown on this launch.
        if (!presenter.isLoggedIn()) {
            isAdDisabled = true;
            presenter.login(1);
        }

        boolean grantedAllPermissions = true;
        // Stops at the first missing permission, since one missing is enough to request both.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                grantedAllPermissions = false;
                break;
            }
        }

        if (!grantedAllPermissions) {
            // Request code 1 is matched in onRequestPermissionsResult, which schedules the ad
            // whether or not the permissions were granted.
            ActivityCompat.requestPermissions(SplashActivity2.this, REQUIRED_PERMISSIONS, 1);
        } else {
            scheduleAdShow();
        }
    }

    private void scheduleAdShow() {
        cancelAdSchedule();
        final String promo = DeviceUtils.getChannel(SplashActivity2.this);
        // The delay is 1000 ms when an ad may show, raised to 2000 ms when the channel logo is
        // shown for that one channel string. It is also 2000 ms when no ad will show.
        final long delay = (launchInfo != null && !isAdDisabled)
                ? (logoView.isChannelLogo() && promo != null && promo.equals("xiaomi") ? 2000 : 1000) : 2000;
        delaySubscription = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {

                    @Override
                    public void call(Long aLong) {
                        if (launchInfo != null && !isAdDisabled) {
                            final File imageFile = presenter.getCachedAdFile(launchInfo);
                            // With neither a cached file nor a URL, the ad view is hidden. This
                            // branch moves on with no URL and no countdown.
                            if (imageFile == null && TextUtils.isEmpty(launchInfo.resourceURL)) {
                                adImage.setVisibility(View.GONE);
                                navigateAfterSplash((String) null);
                            } else {
                                // Cancels the pending delay and any earlier countdown, so only one
                                // navigation timer can fire.
                                cancelAdSchedule();
                                cancelAdCountdown();

                                // Show ad
                                adImage.setVisibility(View.VISIBLE);

                                final boolean isVideo = (launchInfo.type == 1);
                                // A cached file is used only if it still exists on disk. Otherwise
                                // the remote resource URL is loaded.
                                if (imageFile != null && imageFile.exists()) {
                                    loadAdImage(imageFile, null, isVideo);
                                } else {
                                    loadAdImage(null, launchInfo.resourceURL, isVideo);
                                }

                                adImage.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        final String dest = launchInfo.destinationURL;
                                        AnalyticsTracker.trackClickEvent("ToAds",
                                                "Splash", 11, launchInfo.id, null, getCurrentUserId(),
                                                AnalyticsTracker.buildMap(new String[]{"AdsId", launchInfo.id}));
                                        // A click with no destination only records the event, and
                                        // the countdown keeps running.
                                        if (!TextUtils.isEmpty(dest)) {
                                            cancelAdCountdown();
                                            navigateAfterSplash(dest);
                                        }
                                    }
                                });

                                // countdown
                                cancelAdCountdown();
                                // Navigates with no URL after launchInfo.duration seconds, unless
                                // an ad click cancelled it first.
                                adCountdownSubscription = Observable.timer((long) launchInfo.duration,
                                        TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {

                                    @Override
                                    public void call(Long aLong) {
                                        navigateAfterSplash((String) null);
                                    }
                                });
                            }
                        } else {
                            navigateAfterSplash((String) null);
                        }
                    }
                });
    }

    private void cancelAdSchedule() {
        if (delaySubscription != null) {
            delaySubscription.unsubscribe();
            delaySubscription = null;
        }
    }

    private void checkPreReleaseExpiry() {
        if (DeviceUtils.isPreRelease()) {
            // Exits when more than 30 days have passed since the fixed timestamp; 30 × 86400 ×
            // 1000 is 2,592,000,000 ms.
            if (System.currentTimeMillis() - 1524799630569L > 30L * 86400 * 1000) {
                ToastManager.getInstance().show(getString(R.string.pre_release_channel_overdue));
                // An empty Observable completes after the 300 ms delay, and onCompleted then exits
                // on the main thread, so the toast is queued before the process ends.
                Observable.empty().delay(300L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoggingSubscriber<Object>() {

                    @Override
                    public void onCompleted() {
                        System.exit(0);
                    }
                });
            }
        }
    }

    private void cancelAdCountdown() {
        if (adCountdownSubscription != null) {
            adCountdownSubscription.unsubscribe();
            adCountdownSubscription = null;
        }
    }

    /**
     * Finishes only when logged in. Otherwise the splash stays up with the login button, so this
     * can run several times: from the delay, the ad countdown and onSessionReady.
     */
    private void navigateAfterSplash(String url) {
        if (presenter.isLoggedIn()) {
            if (!TextUtils.isEmpty(url)) {
                getNavigator().openMainWithScheme(this, url, new int[0]);
            } else {
                startActivity(new Intent(SplashActivity2.this, MainActivity.class));
            }
            finish();
        } else {
            // show login button
            showLoginButton();
        }
    }

    public void showLoginButton() {
        // The debug button's visibility follows DeviceUtils.isReleaseEnv() as written.
        if (DeviceUtils.isReleaseEnv()) {
            debugBtn.setVisibility(View.VISIBLE);
        } else {
            debugBtn.setVisibility(View.GONE);
        }

        // Fades the login button's alpha from 0 to 1 over 350 ms. The button is made visible when
        // the animation starts.
        final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0, 1).setDuration(350);
        fadeAnimator.setInterpolator(new DecelerateInterpolator());
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                anonymousLoginBtn.setAlpha((float) fadeAnimator.getAnimatedValue());
            }
        });
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                anonymousLoginBtn.setVisibility(View.VISIBLE);
            }
        });
        fadeAnimator.start();
    }

    @OnClick
    public void anonymousLoginClick() {
        showLoadingDialog(true);
        presenter.login(2);
    }

    @OnClick
    public void debugClick() {
        startActivity(new Intent(SplashActivity2.this, DebugActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until the login button is visible, so it is ignored during the splash
        // delay and the ad.
        if (anonymousLoginBtn.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels both timers so neither one navigates after destroy.
        cancelAdSchedule();

        dismissLoadingDialog();
        cancelAdCountdown();

        presenter.destroy();

        super.onDestroy();
    }

    @Override
    public void onLaunchInfoLoaded(LaunchInfo launchInfo) {
        this.launchInfo = launchInfo;
    }

    @Override
    public void onSessionReady() {
        dismissLoadingDialog();
        navigateAfterSplash((String) null);
    }

    @Override
    public void onError(Throwable throwable) {
        dismissLoadingDialog();
        // Only non-empty messages are shown, and the splash stays on screen.
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            ToastManager.getInstance().show(throwable.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            scheduleAdShow();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A file becomes a file: URI. Otherwise ImageUtils rewrites the URL with width 0 and the
     * screen height. Decoding is resized to the screen size, with the larger side as the maximum
     * bitmap size.
     */
    public void loadAdImage(File file, String uriString, boolean isClip) {
        final int width = DeviceUtils.getScreenWidth(this);
        int height = DeviceUtils.getScreenHeight(this);

        final String thumbnailUrl = ImageUtils.buildJpgThumbnailUrl(uriString, 0, height, isClip);

        final Uri uri = (file != null ? new Uri.Builder().scheme("file").path(file.getAbsolutePath()).build() : Uri.parse(thumbnailUrl));
        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height, Math.max(width, height)))
                .build();

        final com.facebook.drawee.controller.AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request).build();

        adImage.setController(controller);
    }

    @Override
    public String getPageId() {
        return "Splash";
    }
}
