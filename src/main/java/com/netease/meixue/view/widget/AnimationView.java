/*
 * Plays frame-by-frame animations in a FrameLayout that holds one full-size ImageView. playFrames
 * starts an RxJava interval that swaps drawable resources on the main thread. The animating flag
 * and the current subscription are shared by stopAnimation, setImage, clearImage and the click
 * wrapper. The flag turns true when the first frame is shown, not when playFrames is called, and
 * turns false on completion, error or stop. playAnimation maps type codes 16, 17 and 32 to fixed
 * frame lists and timings, and detaching from the window stops any running playback.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.meixue.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AnimationView extends FrameLayout {
    /**
     * Interval subscription of the latest multi-frame playback; it stays assigned after it ends or
     * is unsubscribed.
     */
    private Subscription subscription;
    /**
     * True only while frames are being shown by a subscription. While true, new playFrames calls
     * are ignored and clicks are swallowed.
     */
    private boolean animating = false;
    private ImageView imageView;

    public AnimationView(Context context) {
        super(context);
        initView();
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Cancels pending frames but leaves the frame currently shown in place.
     */
    public void stopAnimation() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        animating = false;
    }

    private void initView() {
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(imageView);
    }

    public void clearImage() {
        // Stops first so that a pending tick cannot put a frame back after the bitmap is cleared.
        stopAnimation();
        imageView.setImageBitmap(null);
    }

    /**
     * The first frame appears after delay ms, then one frame follows every totalDuration /
     * (ids.length - 1) ms, so the first and last frames are totalDuration apart. Calls are ignored
     * while animating or when ids is null or empty. A single id is shown at once, without a timer.
     */
    public void playFrames(final int[] ids, final boolean reverse, final long totalDuration, final long delay, final boolean keepAnimating) {
        if (animating || ids == null || ids.length == 0) {
            return;
        }
        if (ids.length > 1) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // With 21 frames and 750 ms, the period is 750 / 20 = 37 ms by integer division.
            // Without keepAnimating, take stops after ids.length ticks, so each frame shows once.
            // With keepAnimating, up to Integer.MAX_VALUE ticks run and the frames repeat.
            subscription = Observable.interval(delay, totalDuration / (ids.length - 1), TimeUnit.MILLISECONDS)
                    .take(keepAnimating ? Integer.MAX_VALUE : ids.length)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new rx.Observer() {
                        @Override
                        public void onNext(Object o) {
                            showFrame((Long)o);
                        }

                        public void showFrame(Long index) {
                            // Set on every tick, so between the playFrames call and the first tick
                            // the flag is still false and another playFrames call can replace this
                            // subscription.
                            animating = true;
                            // In reverse mode tick 0 shows the last frame. The modulo on the next
                            // line wraps looping playback: with 30 frames, tick 31 shows frame 1.
                            int shownIndex = reverse ? (ids.length -  1 - index.intValue()) : index.intValue();
                            shownIndex = shownIndex % ids.length;
                            if (shownIndex < ids.length) {
                                imageView.setImageResource(ids[shownIndex]);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            // Runs when take's count is used up, which without keepAnimating is
                            // right after the last frame.
                            subscription.unsubscribe();
                            animating = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error only resets the flag; the last frame shown stays on screen.
                            animating = false;
                        }
                    });
        } else {
            imageView.setImageResource(ids[0]);
        }
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Wraps the listener so that clicks during playback are dropped. A null listener still
        // gets a wrapper installed, and that wrapper ignores every click.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!animating && l != null) {
                    l.onClick(v);
                }
            }
        });
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Cancels playback before showing a fixed resource. animating is reset only when a
     * subscription has ever been created.
     */
    public void setImage(int resId) {
        if (subscription != null) {
            subscription.unsubscribe();
            animating = false;
        }
        imageView.setImageResource(resId);
    }

    /**
     * Unknown types do nothing. Type 16 plays the 21 grass frames forward once over 750 ms, 17
     * plays the same frames backward, and 32 loops the 30 loading frames.
     */
    public void playAnimation(int animationType) {
        switch (animationType) {
            case 16: {
                playFrames(new int[]{
                        R.drawable.anim_grass_0,
                        R.drawable.anim_grass_1,
                        R.drawable.anim_grass_2,
                        R.drawable.anim_grass_3,
                        R.drawable.anim_grass_4,
                        R.drawable.anim_grass_5,
                        R.drawable.anim_grass_6,
                        R.drawable.anim_grass_7,
                        R.drawable.anim_grass_8,
                        R.drawable.anim_grass_9,
                        R.drawable.anim_grass_10,
                        R.drawable.anim_grass_11,
                        R.drawable.anim_grass_12,
                        R.drawable.anim_grass_13,
                        R.drawable.anim_grass_14,
                        R.drawable.anim_grass_15,
                        R.drawable.anim_grass_16,
                        R.drawable.anim_grass_17,
                        R.drawable.anim_grass_18,
                        R.drawable.anim_grass_19,
                        R.drawable.anim_grass_20
                }, false, 750, 0, false);
                break;
            }
            case 17: {
                playFrames(new int[]{
                        R.drawable.anim_grass_0,
                        R.drawable.anim_grass_1,
                        R.drawable.anim_grass_2,
                        R.drawable.anim_grass_3,
                        R.drawable.anim_grass_4,
                        R.drawable.anim_grass_5,
                        R.drawable.anim_grass_6,
                        R.drawable.anim_grass_7,
                        R.drawable.anim_grass_8,
                        R.drawable.anim_grass_9,
                        R.drawable.anim_grass_10,
                        R.drawable.anim_grass_11,
                        R.drawable.anim_grass_12,
                        R.drawable.anim_grass_13,
                        R.drawable.anim_grass_14,
                        R.drawable.anim_grass_15,
                        R.drawable.anim_grass_16,
                        R.drawable.anim_grass_17,
                        R.drawable.anim_grass_18,
                        R.drawable.anim_grass_19,
                        R.drawable.anim_grass_20
                }, true, 750, 0, false);
                break;
            }
            case 32: {
                int[] images = new int[]{
                        R.drawable.anim_loading_0,
                        R.drawable.anim_loading_1,
                        R.drawable.anim_loading_2,
                        R.drawable.anim_loading_3,
                        R.drawable.anim_loading_4,
                        R.drawable.anim_loading_5,
                        R.drawable.anim_loading_6,
                        R.drawable.anim_loading_7,
                        R.drawable.anim_loading_8,
                        R.drawable.anim_loading_9,
                        R.drawable.anim_loading_10,
                        R.drawable.anim_loading_11,
                        R.drawable.anim_loading_12,
                        R.drawable.anim_loading_13,
                        R.drawable.anim_loading_14,
                        R.drawable.anim_loading_15,
                        R.drawable.anim_loading_16,
                        R.drawable.anim_loading_17,
                        R.drawable.anim_loading_18,
                        R.drawable.anim_loading_19,
                        R.drawable.anim_loading_20,
                        R.drawable.anim_loading_21,
                        R.drawable.anim_loading_22,
                        R.drawable.anim_loading_23,
                        R.drawable.anim_loading_24,
                        R.drawable.anim_loading_25,
                        R.drawable.anim_loading_26,
                        R.drawable.anim_loading_27,
                        R.drawable.anim_loading_28,
                        R.drawable.anim_loading_29
                };
                long totalDuration = 780;
                // The delay is 780 / 29 = 26 ms, equal to the period, so the first loading frame
                // appears one frame step after the call.
                playFrames(images, false, totalDuration, totalDuration / (images.length - 1), true);
                break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribes before detaching so the interval stops setting frames on a view that is no
        // longer attached.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
