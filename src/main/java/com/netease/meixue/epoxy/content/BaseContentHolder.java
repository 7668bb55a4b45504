/*
 * Fills one resource-content card: author row, praise row, essence badge, resource tag and cover
 * placeholder. The title and cover are left to the subclass through bindContent. bind relies on
 * the views set up in bindView. Clicks and long clicks become throttled Rx streams, and each
 * result is posted as an event object on the given RxBus. A praise click can update the count and
 * icon on the card, play a Lottie burst and then fade it out with praiseAnimator. While that runs,
 * the animating flag blocks further praise clicks.
 */
package com.netease.meixue.epoxy.content;

import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.resource.ResourceFlag;
import com.netease.meixue.resource.ResourceItem;
import com.netease.meixue.resource.ResourcePairHolder;
import com.netease.meixue.resource.ResourceViewHolder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public abstract class BaseContentHolder<T extends ResourceContent> extends ButterKnifeEpoxyHolder {
    @BindView(R.id.iv_cover)
    BeautyImageView ivCover;
    @BindView(R.id.iv_resource_tag)
    ImageView ivResourceTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_author_avatar)
    BeautyImageView ivAuthorAvatar;
    @BindView(R.id.iv_author_vip)
    ImageView ivAuthorVip;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;

    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;

    @BindView(R.id.iv_essence)
    ImageView ivEssence;
    @BindView(R.id.root_container)
    RelativeLayout rlRootContainer;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    @BindView(R.id.lav_praise)
    LottieAnimationView lavPraise;
    /**
     * Fades the Lottie view's alpha from 1 to 0 over 100 ms after the burst, and is made anew on
     * every bind.
     */
    private ValueAnimator praiseAnimator;
    /**
     * Set when a praise burst starts and cleared only when the fade ends; onPraiseClick ignores
     * clicks while it is set.
     */
    private boolean animating;

    /**
     * Praise state as shown on the card; set from the content on bind or payload update and
     * flipped by each counted click.
     */
    private boolean praised;

    @Override
    protected void bindView(View view) {
        super.bindView(view);

        ivCover.setLegacyVisibilityHandlingEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        // The cover shows a white, centre-cropped placeholder from the moment the view is created
        // until an image loads.
        DraweeViewUtils.loadPlaceholderImage(ivCover, R.color.white, CENTER_CROP, true);
    }

    /**
     * A null user clears every author view, so a reused card keeps no avatar, name, VIP badge or
     * name drawable from its last item.
     */
    private void bindAuthor(User user) {
        if (user != null) {
            // The avatar is requested at the pixel size of content_author_avatar_size; for
            // example, 28 dp at density 3 would request 84 x 84.
            int size = DeviceUtils.getDimensionPixelOffset(AndroidApplication.me, R.dimen.content_author_avatar_size);
            ivAuthorAvatar.loadResizedUrl(user.avatarUrl, size, size);
            tvAuthorName.setText(user.name);
            ivAuthorVip.setVisibility(AuthType.isVip(user.authType) ? View.VISIBLE : View.GONE);

            // Only a source with sourceType 3 puts icon_net_work_other to the right of the name; a
            // null source or any other type removes it.
            boolean isNetworkProduct = user.source != null && user.source.sourceType == 3;
            int drawableRight = isNetworkProduct ? R.drawable.icon_net_work_other : 0;
            tvAuthorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0);
        } else {
            ivAuthorAvatar.clearImage();
            tvAuthorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvAuthorName.setText(null);
            ivAuthorVip.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the local flag, the label and the icon together, and BaseContentModel also uses it for
     * payload-only rebinds. The count is cast to int for formatLimitedCount, with 1000 as its
     * limit, while praiseLabelOrText gets both the formatted text and the long value.
     */
    public void updatePraise(boolean state, long praiseCount) {
        praised = state;
        tvPraiseCount.setText(StringUtils.praiseLabelOrText(AndroidApplication.me, StringUtils.formatLimitedCount(AndroidApplication.me, (int) praiseCount, 1000), praiseCount));
        ivPraise.setImageResource(state ? R.drawable.praise_selected_small : R.drawable.praise_grey_small);
    }

    public void bind(T resourceContent, int position, RxBus rxBus, AccountManager accountManager,
                     boolean gifAutoPlay, boolean showResourceTag) {
        // Null content returns at once, with no view changed and no click subscribed.
        if (resourceContent == null) {
            return;
        }

        // Order: author, then the subclass's title and cover, then a placeholder colour picked
        // from the position and an 8 dp pixel value.
        bindAuthor(resourceContent.author);
        bindContent(resourceContent, position, rxBus, gifAutoPlay);
        DraweeViewUtils.setPlaceholderColor(ivCover, context, position, DeviceUtils.dpToPx(context, 8));

        // A fresh animator and a cleared flag on each bind keep a fade that is still running for
        // an older item from holding this item's lock.
        praiseAnimator = ValueAnimator.ofFloat(1F, 0F);
        praiseAnimator.setDuration(100);
        animating = false;

        // A missing socialStat counts as zero praises.
        long praiseCount = resourceContent.socialStat == null ? 0 : resourceContent.socialStat.praiseCount;
        updatePraise(resourceContent.praised, praiseCount);

        // The essence badge shows only when top is false and EssenceChecker accepts essenceStatus.
        ivEssence.setVisibility((!resourceContent.top && EssenceChecker.isEssence(resourceContent.essenceStatus)) ? View.VISIBLE : View.GONE);

        ivResourceTag.setVisibility(showResourceTag ? View.VISIBLE : View.GONE);

        // Both the praise icon and the count text call onPraiseClick. throttleFirst lets through
        // the first click in each 500 ms window and drops the rest, so a quick double tap counts
        // once.
        com.jakewharton.rxbinding.view.RxView.clicks(ivPraise).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                onPraiseClick(rxBus, resourceContent, position);
            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(tvPraiseCount).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                onPraiseClick(rxBus, resourceContent, position);
            }
        });
        // A long click posts a ResourceViewHolder with the root container, but only if the card is
        // still pressed when the event arrives.
        com.jakewharton.rxbinding.view.RxView.longClicks(this.view).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (rxBus != null && BaseContentHolder.this.view != null && BaseContentHolder.this.view.isPressed()) {
                    rxBus.post(new ResourceViewHolder(rlRootContainer, resourceContent, position));
                }
            }
        });
        // A plain click posts a ResourcePairHolder that links the cover to its transition name.
        // The tag is linked only when it is shown; otherwise its pair stays null.
        com.jakewharton.rxbinding.view.RxView.clicks(this.view).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (rxBus != null) {
                    Pair pCover = Pair.create(ivCover, AndroidApplication.me.getString(R.string.resource_transition_cover));
                    Pair pTag = null;
                    if (showResourceTag) {
                        pTag = Pair.create(ivResourceTag, AndroidApplication.me.getString(R.string.resource_transition_tag));
                    }
                    ResourcePairHolder holder = new ResourcePairHolder(resourceContent, position);
                    holder.setPair(pCover, pTag);
                    rxBus.post(holder);
                }
            }
        });
        // One subscriber serves both the avatar and the name, and it posts a ResourceItem only
        // when the author exists and has a non-empty id.
        LoggingSubscriber<Void> onAuthorClick = new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (rxBus != null) {
                    if (resourceContent.author != null && !TextUtils.isEmpty(resourceContent.author.id)) {
                        rxBus.post(new ResourceItem(resourceContent, position));
                    }
                }
            }
        };
        com.jakewharton.rxbinding.view.RxView.clicks(ivAuthorAvatar).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(onAuthorClick);
        com.jakewharton.rxbinding.view.RxView.clicks(tvAuthorName).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(onAuthorClick);

    }

    /**
     * Subclasses set the title and cover here; content is not null, because bind has already
     * returned on null.
     */
    abstract void bindContent(T content, int position, RxBus rxBus, boolean gifAutoPlay);

    /**
     * Nothing happens without a bus or during an animation. Otherwise a ResourceFlag asking for
     * the opposite of the local state is always posted. The on-card update and animation happen
     * only when AnalyticsTracker.account.shouldRefresh() is true.
     */
    private void onPraiseClick(RxBus rxBus, ResourceContent content, int position) {
        if (rxBus == null || animating) {
            return;
        }
        ResourceFlag resourceFlag = new ResourceFlag(content, !praised, position);
        if (AnalyticsTracker.account.shouldRefresh()) {
            long praiseCount = content.socialStat == null ? 0 : content.socialStat.praiseCount;
            // The new count comes from the content's stored count and its own praised flag, not
            // from the local one. With a stored count of 5, content.praised false gives 6 and true
            // gives 4.
            updatePraise(!praised, content.praised ? --praiseCount : ++praiseCount);
            // Only turning praise on plays the burst; turning it off just updates the views.
            if (praised) {
                animating = true;
                lavPraise.setAlpha(1f);
                lavPraise.setProgress(0f);
                // This listener removes itself at the end so listeners do not pile up across
                // clicks. It starts the fade only if the burst had actually started.
                lavPraise.addAnimatorListener(new AnimatorListenerAdapter() {
                    boolean started = false;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        started = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (lavPraise != null) {
                            lavPraise.removeAnimatorListener(this);
                        }
                        if (started && lavPraise != null) {
                            started = false;
                            praiseAnimator.start();
                        }
                    }
                });
                // Listeners are cleared first because the same animator serves every click until
                // the next bind.
                praiseAnimator.removeAllUpdateListeners();
                praiseAnimator.removeAllListeners();
                praiseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (Float) valueAnimator.getAnimatedValue();
                        lavPraise.setAlpha(value);
                    }
                });
                // Only the end of the fade releases the animating lock.
                praiseAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                    }
                });
                lavPraise.playAnimation();
            }
        }
        rxBus.post(resourceFlag);
    }
}
