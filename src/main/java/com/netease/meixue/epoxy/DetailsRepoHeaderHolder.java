/*
 * Binds a repo's header: a cover image with an optional background and mask, title, read and
 * collect counts, an essence mark and an author row. The cover starts at two thirds of the screen
 * width; applyParallax stretches it while scrolling, up to four sevenths of the screen height, and
 * animateCoverHeight springs it back. Once a cover has been drawn, captureCoverBlur checks on a
 * background thread whether its top strip, the area under the title and status bars, is dark, and
 * posts the Boolean on the bus last passed to bind.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.adapter.holder.AuthorHolder;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.content.ResourceContentImage;
import com.netease.meixue.event.product.ProductBlank;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.PaletteUtils;
import com.netease.meixue.utils.ResourceImageUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.CenteredImageDrawable;
import com.netease.meixue.view.widget.BeautyImageView;

import java.io.File;
import java.util.concurrent.Callable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class DetailsRepoHeaderHolder extends EpoxyHolder {

    @BindView(R.id.iv_cover)
    BeautyImageView mCover;

    @BindView(R.id.cover_mask)
    BeautyImageView mCoverMask;

    @BindView(R.id.iv_cover_background)
    BeautyImageView mCoverBackground;

    @BindView(R.id.iv_essence)
    ImageView mIvEssence;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.like_count)
    TextView mLikeCount;

    @BindView(R.id.read_count)
    TextView mReadCount;

    @BindView(R.id.lo_author)
    ViewGroup mAuthorLayout;

    /**
     * Drives the author row inside mAuthorLayout; it is created in bindView with its follow
     * control hidden.
     */
    private AuthorHolder authorHolder;

    /**
     * Resting cover height in pixels; both parallax and the return animation are measured from it.
     */
    private int coverHeight;

    /**
     * Upper limit for the stretched cover: for example, 1920 * 4 / 7 = 1097 px on a 1920 px tall
     * screen.
     */
    private int maxCoverHeight;

    /**
     * Kept so that applyParallax can cancel a return animation that is still running.
     */
    private ValueAnimator heightAnimator;

    /**
     * Bus that receives the dark or light result; it is set at the start of bind so a check
     * started while the cover binds already has a target.
     */
    private RxBus bitmapCallback;

    /**
     * Kept so that a rebind can drop the previous cover click before it attaches a new one.
     */
    private Subscription coverClickSubscription;


    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        Context context = itemView.getContext();
        // Both cover views get the same height, so coverHeight holds the same value after either
        // call.
        setCoverHeight(mCover);
        setCoverHeight(mCoverBackground);

        authorHolder = new AuthorHolder(mAuthorLayout);
        authorHolder.setShowFollow(false);

        maxCoverHeight = DeviceUtils.getScreenHeight(context) * 4 / 7;
    }

    /**
     * Runs the dark-region check only after a network image has loaded; a failed load leaves the
     * last posted result as it was.
     */
    private BeautyImageView.ImageLoadListener imageLoadListener = new BeautyImageView.ImageLoadListener() {
        @Override
        public void onSuccess(com.facebook.imagepipeline.image.ImageInfo imageInfo) {
            captureCoverBlur();
        }

        @Override
        public void onFailure() {

        }
    };

    private void setCoverHeight(View view) {
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // For example, a 1080 px wide display gives 720 px.
            lp.height = view.getContext().getResources().getDisplayMetrics().widthPixels * 2 / 3;
            coverHeight = lp.height;
            view.setLayoutParams(lp);
        }
    }

    private Image getCoverImage(Repo repo) {
        // An explicit cover always wins; otherwise coverImageSource picks the image from the
        // contents.
        if (repo.getCover() != null) {
            return repo.getCover();
        }
        switch (repo.getCoverImageSource()) {
            // Source 2 takes the first ImageMedia in the contents, using its NOS key and URL.
            case 2:
                for (Media media : repo.getContents()) {
                    if (media instanceof ImageMedia) {
                        return new NosImage(((ImageMedia) media).noskey, ((ImageMedia) media).url);
                    }
                }
                break;

            // Source 3 takes the image URL of the product in the first ProductMedia.
            case 3:
                for (Media media : repo.getContents()) {
                    if (media instanceof ProductMedia) {
                        return new NosImage(((ProductMedia) media).product.getImageUrl());
                    }
                }
                break;
        }

        // Any other source, or contents with no matching media, gives no cover image.
        return null;
    }

    private void bindCover(Repo repo, RepoContent resource) {
        // With no resource, the cover gets a centered placeholder that also serves as the failure
        // image, and the background view is hidden.
        if (resource == null) {
            GenericDraweeHierarchy hierarchy = mCover.getHierarchy();
            CenteredImageDrawable placeHolder = new CenteredImageDrawable(mCover.getResources());
            hierarchy.setPlaceholderImage(placeHolder);
            hierarchy.setFailureImage(placeHolder);
            hierarchy.setFadeDuration(350);
            mCoverBackground.setVisibility(View.GONE);
        }

        // With no repo, only the background is filled, from the resource's image; a non-zero
        // coverImageSource on the resource also sets the background's scale type.
        if (repo == null) {
            ResourceContentImage content = ResourceImageUtils.buildResourceImage(resource, true);
            if (content != null && StringUtils2.isNotEmpty(content.originUr)) {
                if (resource.coverImageSource != 0) {
                    DraweeViewUtils.applyScaleType(mCoverBackground, resource.coverImageSource);
                }
                mCoverBackground.loadResizedUrl(content.originUr, content.width, content.height);
            } else {
                mCoverBackground.clearImage();
            }
        } else {
            Image coverImage = getCoverImage(repo);
            if (coverImage != null) {
                DraweeViewUtils.applyScaleTypeWithBackground(mCover, repo.getCoverImageSource(), resource == null);
            }
            if (coverImage != null && !TextUtils.isEmpty(coverImage.getUri())) {
                // A local file is drawn at once, so the check starts here; a remote URL starts it
                // from imageLoadListener after the load.
                if (coverImage.isLocal()) {
                    mCover.setImage(new File(coverImage.getUri()));
                    captureCoverBlur();
                } else {
                    mCover.loadUrl(coverImage.getUri(), imageLoadListener);
                }
            } else {
                mCover.clearImage();
            }
        }
    }

    public void bind(final Repo repo, final String userId, final RxBus bus, RepoContent resource) {
        bitmapCallback = bus;
        bindCover(repo, resource);
        // With a null repo only the cover part above is bound, and the other views keep their
        // earlier state.
        if (repo == null) return;

        Context context = mCover.getContext();

        boolean isTempId = TextUtils.isEmpty(repo.getId());

        if (coverClickSubscription != null) {
            coverClickSubscription.unsubscribe();
            coverClickSubscription = null;
        }
        // The cover is clickable only when the repo has a real id and the current user is its
        // author.
        if (!isTempId && userId != null && repo.getAuthor() != null && userId.equals(repo.getAuthor().id)) {
            coverClickSubscription = RxView.clicks(mCover).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    bus.post(new ProductBlank());
                }
            });
        }

        mReadCount.setText(StringUtils.formatCount10k(context, repo.getReadCount()));
        mLikeCount.setText(StringUtils.formatCount10k(context, repo.getCollectCount()));

        // A private repo hides both counts; they are still formatted above.
        if (repo.isPrivate()) {
            mReadCount.setVisibility(View.GONE);
            mLikeCount.setVisibility(View.GONE);
        } else {
            mReadCount.setVisibility(View.VISIBLE);
            mLikeCount.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(repo.getCoverAttachmentUrl())) {
            mCoverMask.setVisibility(View.GONE);
        } else {
            mCoverMask.setVisibility(View.VISIBLE);
            mCoverMask.setImage(repo.getCoverAttachmentUrl());
        }
        mTitle.setText(repo.getTitle());

        mIvEssence.setVisibility(EssenceChecker.isEssence(repo.getEssenceStatus()) ? View.VISIBLE : View.GONE);
        // The author row is clickable only for a repo with a real id; its click also logs an
        // analytics event.
        authorHolder.bindUser(repo.getAuthor(), false, !isTempId, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AnalyticsTracker.trackClickEvent("ToRepoCreator", "NoteDetail", 2, repo.getId(), null, userId, null);
            }
        });
        authorHolder.setEventBus(bus);
    }

    void setAuthorEnabled(boolean enabled) {
        // Passes the flag to the author row's followed state.
        authorHolder.setFollowed(enabled);
    }

    void applyParallax(float factor) {
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }

        ViewGroup.LayoutParams lp = mCover.getLayoutParams();
        // Only 30% of the factor is added to the resting height: for example, factor 200 on a 720
        // px cover gives 780 px, and the result is capped at maxCoverHeight.
        factor *= 0.3f;
        int newHeight = Math.round(coverHeight + factor);
        lp.height = Math.min(maxCoverHeight, newHeight);
        mCover.setLayoutParams(lp);
    }

    void animateCoverHeight() {
        final ViewGroup.LayoutParams lp = mCover.getLayoutParams();

        // Animates from whatever height the cover has now back to coverHeight, over 400 ms with
        // deceleration.
        heightAnimator = ValueAnimator.ofInt(lp.height, coverHeight);
        heightAnimator.setDuration(400);
        heightAnimator.setInterpolator(new DecelerateInterpolator(1));
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                lp.height = val;
                // lp is the cover's own params object, so changing its height and asking for
                // layout is enough; there is no need to call setLayoutParams again.
                mCover.requestLayout();
            }
        });

        heightAnimator.start();
    }

    // Once idle, checks in the background whether the top area of the cover is dark and posts the result.
    public void captureCoverBlur() {
        // Runs once the main thread's message queue goes idle, which is after the image has been
        // laid out and drawn.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (mCover != null) {
                    mCover.setDrawingCacheEnabled(true);
                    final Bitmap bitmap = createCoverBitmap();

                    // The bitmap is drawn on the main thread, while the dark check runs on an io
                    // thread and the result comes back on the main thread.
                    rx.Observable.fromCallable(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            int statusHeight = StatusBarUtils.getTitleBarHeight(mCover.getContext()) + StatusBarUtils.getStatusBarHeight(mCover.getContext());
                            return PaletteUtils.isDarkRegion(bitmap, 0, 0, mCover.getWidth(), statusHeight);
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .onErrorReturn(new Func1<Throwable, Boolean>() {
                                @Override
                                public Boolean call(Throwable throwable) {
                                    throwable.printStackTrace();
                                    // Any error in the check is reported as dark.
                                    return true;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean isDark) {
                                    if (bitmapCallback != null) {
                                        bitmapCallback.post(isDark);
                                    }
                                }
                            });
                }
                // Returning false removes the idle handler, so each call checks only once.
                return false;
            }
        });
    }

    private Bitmap createCoverBitmap() {
        if (mCover == null) {
            return null;
        }

        // RGB_565 uses no alpha, which is enough for a brightness check; the bitmap is as wide as
        // the cover and as tall as the title bar.
        Bitmap bitmap = Bitmap.createBitmap(mCover.getWidth(),
                StatusBarUtils.getTitleBarHeight(mCover.getContext()),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Drawable bg = mCover.getBackground();
        // The cover's background, or plain white if it has none, is painted first so transparent
        // parts of the image count as that color.
        if (bg != null) {
            bg.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the cover is drawn shifted down by the status bar height.
            canvas.translate(0, StatusBarUtils.getStatusBarHeight(mCover.getContext()));
        }
        mCover.draw(canvas);
        return bitmap;
    }
}
