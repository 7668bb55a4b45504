/*
 * Animates a white ring that grows clockwise from the top over about durationSeconds, reporting
 * progress to a listener and calling its onFinish 300 ms after a full turn. start() drives a 10 ms
 * RxJava interval observed on the main thread, and each tick rewrites sweepAngle, which draw reads
 * to paint the arc. Both the interval and the delayed finish are cancelled when the view leaves
 * the window, while stop() cancels only the interval.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.DeviceUtils;

import rx.Observable;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class CountdownCircleView extends View {

    private Paint paint;

    /**
     * Also used as the arc inset in draw, so setStrokeSize changes both the stroke and the inset
     * together.
     */
    private float strokeWidth = DeviceUtils.dpToPx(AndroidApplication.me, 2);
    private float durationSeconds = 3.15f;

    private Subscription countdownSubscription;
    private Subscription resetSubscription;

    private CountdownListener countdownListener;

    /**
     * Degrees of arc to paint, from 0 up to 360; each tick rewrites it on the main thread, and it
     * is reset to 0 when a run starts or completes.
     */
    private float sweepAngle = 0;

    public CountdownCircleView(Context context) {
        super(context);
        initPaint();
    }

    public CountdownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // A stroke is centered on its path, so insetting the oval by half the stroke width keeps
        // the whole stroke inside the view.
        RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // -90 degrees is the top of the oval, and a positive sweep runs clockwise.
        canvas.drawArc(rectF, -90, sweepAngle, false, paint);
    }

    public void setStrokeColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeSize(float size) {
        strokeWidth = size;
        paint.setStrokeWidth(size);
    }

    public void setCountdownListener(CountdownListener listener) {
        countdownListener = listener;
    }

    public void start() {
        sweepAngle = 0;
        // Cancels any run still going, so two intervals never update sweepAngle at once.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        countdownSubscription = Observable.interval(10, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoggingSubscriber<Long>() {

                    @Override
                    public void onNext(Long aLong) {
                        tick(aLong);
                    }

                    // Maps the interval count to an angle: with durationSeconds 3.15 there are 315
                    // ticks per turn, so tick 100 gives about 114.3 degrees (progress about 0.317)
                    // and tick 315 gives 360.
                    public void tick(Long aLong) {
                        // One tick every 10 ms; the full circle is reached after durationSeconds
                        sweepAngle = 360 / (durationSeconds * 100) * aLong;
                        invalidate();
                        if (countdownListener != null) countdownListener.onProgress(sweepAngle / 360);
                        // After a full turn the interval is cancelled and the angle reset, so the
                        // next start begins from an empty ring.
                        if (sweepAngle >= 360) {
                            countdownSubscription.unsubscribe();
                            sweepAngle = 0;
                            if (countdownListener != null) {
                                // onFinish is scheduled only when a listener is set, and any
                                // finish still pending is cancelled first so only the latest one
                                // fires.
                                if (resetSubscription != null) resetSubscription.unsubscribe();
                                resetSubscription = Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new LoggingSubscriber<Long>() {
                                            @Override
                                            public void onNext(Long aLong) {
                                                finishReset(aLong);
                                            }

                                            public void finishReset(Long aLong) {
                                                countdownListener.onFinish();
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    public void stop() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        if (resetSubscription != null) {
            resetSubscription.unsubscribe();
            resetSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    public interface CountdownListener {
        void onProgress(float progress);

        void onFinish();
    }
}
