/*
 * Shows the splash screen and decides where the app goes next. An expired pre-release build shows
 * a toast and then exits, and a launcher entry into an already running task finishes at once.
 * Otherwise onCreate starts presenter work, checks permissions and schedules navigation after a
 * delay. Launch info may show an ad image, stretch the timer to the ad's duration, and let a tap
 * navigate early with the ad's scheme. navigateNext opens either the welcome guide or the main
 * screen, only once, and finishes the splash.
 */
package com.netease.meixue.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.LaunchInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.SettingsComponent;
import com.netease.meixue.di.data.ActionModule;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.SplashPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {
    /**
     * All of these must already be granted for navigation to be scheduled directly; otherwise both
     * are requested together.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @BindView(R.id.splash_image)
    BeautyImageView mSplashImage;

    @Inject
    SplashPresenter splashPresenter;
    @Inject
    ActivityNavigator welcomeHelper;
    @Inject
    AccountManager userSession;

    /**
     * Shortest time the splash stays up when there is no longer ad duration.
     */
    private long minDisplayMs = 1000L;
    private long adDurationMs = 0L;
    private long adDelayMs = 0L;
    /**
     * Guards loadSettings so that a second scheduleNavigation call only restarts the timer.
     */
    private boolean loadStarted = false;
    /**
     * Set on the first navigateNext so the timer and an ad tap cannot both navigate.
     */
    private boolean navigated = false;
    private long resumeTime = 0L;
    private rx.Subscription splashSubscription;
    private rx.Subscription adSubscription;
    /**
     * Destination taken from a tapped ad and passed on to the main screen.
     */
    private String splashClickScheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsComponent.builder()
                .applicationComponent(((AndroidApplication) getApplication()).getApplicationComponent())
                .actionModule(new ActionModule())
                .build()
                .inject(this);

        AnalyticsTracker.handleIntent(getIntent());
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The stored user id is restored before the presenter calls below, which may depend on the
        // session.
        userSession.restoreUserId();

        checkPreReleaseExpiry();

        // Finishing here skips setView and all presenter startup, yet onDestroy still unsubscribes
        // the presenter.
        if (!isLauncherEntry()) {
            finish();
            return;
        }

        splashPresenter.setView(this);

        // Translucent system bars are requested only on API 19.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        splashPresenter.initTradeSdk();
        splashPresenter.loadAppConfig();
        splashPresenter.loginIfNeeded();

        boolean permissionGranted = true;
        for (String requiredPermission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, requiredPermission) != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
                break;
            }
        }

        if (permissionGranted) {
            scheduleNavigation();
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeTime == 0L) {
            resumeTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AnalyticsTracker.handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashPresenter.unsubscribe();

        if (splashSubscription != null) {
            splashSubscription.unsubscribe();
        }

        if (adSubscription != null) {
            adSubscription.unsubscribe();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // navigation proceeds regardless of the grant result
        scheduleNavigation();
    }

    @Override
    public void onBackPressed() {
        // do not allow user going back
    }

    /**
     * The timer waits for the longer of the ad duration and minDisplayMs, plus adDelayMs. Example:
     * with adDelayMs at 0, a 3000 ms ad gives 3000 ms, and a 500 ms ad gives 1000 ms.
     */
    private void scheduleNavigation() {
        if (!loadStarted) {
            loadStarted = true;
            splashPresenter.loadSettings();
        }

        long delayMs = (adDurationMs > minDisplayMs) ? adDurationMs + adDelayMs : minDisplayMs + adDelayMs;
        // Overwrites the field without cancelling the old timer; showLaunchInfo cancels it before
        // rescheduling.
        splashSubscription = rx.Observable.empty()
                .delay(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoggingSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        navigateNext();
                    }
                });
    }

    private void navigateNext() {
        if (navigated) {
            return;
        }
        navigated = true;

        // The preference defaults to true, so the welcome guide opens until something stores
        // false.
        if (getSharedPreferences("ne_beauty", Context.MODE_PRIVATE).getBoolean("show_welcome_guide", true)) {
            if (welcomeHelper != null) {
                welcomeHelper.openWelcome(this);
            } else {
                Intent intent = new Intent(this, WelcomeActivity.class);
                intent.putExtra("srcLastPage", getPageId());
                startActivity(intent);
            }
        } else {
            // The non-null check on welcomeHelper picks between the navigator and explicit intents
            // for both destinations.
            if (welcomeHelper != null) {
                getNavigator().openMainWithScheme(this, splashClickScheme, new int[0]);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("splash_click_scheme", splashClickScheme);
                intent.putExtra("srcLastPage", getPageId());
                startActivity(intent);
            }
        }
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    /**
     * On pre-release builds, once the time since a fixed timestamp constant passes the limit, a
     * toast is shown and the process exits 300 ms later; onCreate carries on meanwhile.
     */
    private void checkPreReleaseExpiry() {
        // 30 days expire
        if (DeviceUtils.isPreRelease() && (System.currentTimeMillis() - 1524799630569L > 2592000000L)) {
            ToastManager.getInstance().show(getString(R.string.pre_release_channel_overdue));
            rx.Observable.empty()
                    .delay(300L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LoggingSubscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            System.exit(0);
                        }
                    });
        }
    }

    /**
     * Returns false only when the activity is not the task root and was started with MAIN and
     * LAUNCHER, which is when the app is relaunched from the launcher into a running task.
     */
    private boolean isLauncherEntry() {
        boolean ret = true;
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * The image fills the screen width, and its height is set from the decoded image's aspect
     * ratio once it arrives.
     */
    public void loadSplashImage(File splashImageFile, String splashImageUrl, final boolean needRoundedCorner) {
        final int screenWidth = DeviceUtils.getScreenWidth(this);
        final int screenHeight = DeviceUtils.getScreenHeight(this);

        com.facebook.drawee.controller.BaseControllerListener listener = new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
                // With no image info the layout size is left as it is.
                if (imageInfo != null) {
                    ViewGroup.LayoutParams lp = mSplashImage.getLayoutParams();
                    lp.width = screenWidth;
                    // Width is the screen width and height is screenWidth * getHeight() / getWidth(), multiplied
                    // before dividing so integer division keeps precision: 1080 * 1920 / 1080 =
                    // 1920.
                    lp.height = screenWidth * imageInfo.getHeight() / imageInfo.getWidth();
                    mSplashImage.setLayoutParams(lp);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
            }
        };

        // The thumbnail URL is requested with width argument 0 and the screen height, and it is
        // used only when no local file is given.
        String imageUrl = ImageUtils.buildJpgThumbnailUrl(splashImageUrl, 0, screenHeight, needRoundedCorner);
        // A local file becomes a file-scheme Uri; resize options cap decoding at the screen size,
        // with the larger side as the maximum bitmap size.
        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(splashImageFile != null ? new Uri.Builder()
                .scheme("file")
                .path(splashImageFile.getAbsolutePath())
                .build() : Uri.parse(imageUrl))
                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(screenWidth, screenHeight, Math.max(screenWidth, screenHeight)))
                .build();
        com.facebook.drawee.controller.AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setImageRequest(request)
                .build();
        mSplashImage.setController(controller);
    }

    /**
     * Without a local file and without a URL the image is hidden and the default timer stands;
     * otherwise the ad is shown after adDelayMs and the timer is restarted from this point using
     * the ad's duration.
     */
    public void showLaunchInfo(final LaunchInfo launchInfo) {
        final File imageFile = splashPresenter.getLaunchImageFile(launchInfo);
        if (imageFile == null && launchInfo.resourceURL == null) {
            mSplashImage.setVisibility(View.GONE);
            return;
        } else {
            // Seconds become milliseconds with truncation, for example 2.5 gives 2500 ms.
            adDurationMs = (long) (launchInfo.duration * 1000.0F);
            adSubscription = rx.Observable.empty()
                    .delay(adDelayMs, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LoggingSubscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            mSplashImage.setVisibility(View.VISIBLE);
                            boolean needRoundedCorner = launchInfo.type == 1;
                            // The file's existence is rechecked at display time, and the URL is
                            // the fallback when it is gone.
                            if (imageFile != null && imageFile.exists()) {
                                loadSplashImage(imageFile, null, needRoundedCorner);
                            } else {
                                loadSplashImage(null, launchInfo.resourceURL, needRoundedCorner);
                            }

                            mSplashImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    splashClickScheme = launchInfo.destinationURL;
                                    AnalyticsTracker.trackClickEvent("ToAds", "Splash", 11, launchInfo.id, null, userSession.getUserId(),
                                            AnalyticsTracker.buildMap(new String[]{"AdsId", launchInfo.id}));
                                    // Only an ad with a non-empty destination cuts the splash
                                    // short; the timer is cancelled and navigation happens now
                                    // with that scheme.
                                    if (!TextUtils.isEmpty(splashClickScheme)) {
                                        splashSubscription.unsubscribe();
                                        navigateNext();
                                    }
                                }
                            });
                        }
                    });

            // The running timer is cancelled so that the rescheduled one, measured from now, is
            // the only one left.
            if (splashSubscription != null) {
                splashSubscription.unsubscribe();
            }
            scheduleNavigation();
        }
    }

    @Override
    public String getPageId() {
        return "Splash";
    }
}
