/*
 * Draws a one-line tag label on a rounded background over an image, placed from an ImageTag whose
 * x and y are fractions of the parent's size. The constructor turns those fractions into pixel
 * positions posX and posY from the parent's measured size at that moment, so the parent must
 * already be measured. With dragging enabled, touch moves shift the view's margins and keep posX,
 * posY and the tag's fractions in step. A tap that moves 2px or less publishes the view on
 * onSelectSubject; without dragging, touches go to TextView.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageTag;
import com.netease.meixue.utils.DeviceUtils;

public class ImageTagView extends TextView {

    private int tagHeight;
    private ImageTag imageTag;
    /**
     * Captured once, so later parent resizes are not reflected in the position math.
     */
    private int parentHeight, parentWidth;
    private float posX, posY;
    private boolean draggable = false;

    private rx.subjects.PublishSubject<ImageTagView> onSelectSubject = rx.subjects.PublishSubject.create();

    private Paint backgroundPaint;
    private int verticalInset;

    private int lastTouchX;
    private int lastTouchY;
    private float totalDx;
    private float totalDy;

    public ImageTagView(Context context, View parentView, ImageTag imgTag, Boolean enableDragging) {
        super(context);
        this.verticalInset = DeviceUtils.dpToPx(getContext(), 6.0F);
        this.tagHeight = DeviceUtils.dpToPx(getContext(), 20.0F);

        parentHeight = parentView.getMeasuredHeight();
        parentWidth = parentView.getMeasuredWidth();
        imageTag = imgTag;
        posX = parentWidth * imgTag.x;
        // y marks the tag's vertical centre, so half the tag height is taken off to get the top; a
        // 1000px parent, y 0.5 and a 60px tag give posY 470.
        posY = parentHeight * imgTag.y - tagHeight / 2;
        draggable = enableDragging;
        initStyle();
    }

    private void initStyle() {
        setTextColor(0xFFffffff);
        final int padding = DeviceUtils.dpToPx(getContext(), 7.0F);
        setPadding(padding, 0, padding, 0);

        setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_tag_point, 0, 0, 0);
        setCompoundDrawablePadding(padding);

        setMaxLines(1);
        setTextSize(11);
        setGravity(Gravity.CENTER);

        backgroundPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(getResources().getColor(R.color.image_tag_bg));
    }

    public ImageTag getImgTag() {
        return imageTag;
    }

    public rx.subjects.PublishSubject<ImageTagView> getOnSelectPusher() {
        return onSelectSubject;
    }

    public void setImageTagX(float x) {
        this.imageTag.x = x;
        // Updates the fraction and the pixel x but not the view's current margins.
        posX = parentWidth * this.imageTag.x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The pill is inset top and bottom by verticalInset, and the 45px corner radius rounds its
        // ends at this height.
        RectF rect = new RectF(0, verticalInset, getMeasuredWidth(), getMeasuredHeight() - verticalInset);
        canvas.drawRoundRect(rect, 45, 45, backgroundPaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // While draggable, the parent is stopped from intercepting the gesture so it cannot scroll
        // instead.
        getParent().requestDisallowInterceptTouchEvent(this.draggable);

        if (draggable) {
            // Coordinates are relative to this view, which follows the finger, so the offset from
            // the grab point stored on DOWN is the step still to apply.
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    totalDx = 0;
                    totalDy = 0;
                    lastTouchX = x;
                    lastTouchY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Calculate the distance moved
                    int dx = x - lastTouchX;
                    int dy = y - lastTouchY;
                    // ensure that tag always inside the image

                    if (posX + getMeasuredWidth() + dx >= parentWidth) dx = 0;
                    if (posY + tagHeight + dy >= parentHeight) dy = 0;
                    if (posX + dx <= 0) dx = 0;
                    if (posY + dy <= 0) dy = 0;

                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
                    // New margins are derived from the current left and top, which assumes the tag
                    // is placed by its margins alone.
                    lp.leftMargin = getLeft() + dx;
                    lp.topMargin = getTop() + dy;
                    posX += dx;
                    posY += dy;
                    totalDx += dx;
                    totalDy += dy;
                    // Writes the position back into the shared ImageTag as fractions, the inverse
                    // of the constructor's math.
                    imageTag.x = posX / parentWidth;
                    imageTag.y = (posY + tagHeight / 2) / parentHeight;
                    setLayoutParams(lp);
                    break;
                case MotionEvent.ACTION_UP:
                    // A total movement above 2px on either axis counts as a drag; anything smaller
                    // counts as a tap and notifies subscribers.
                    if (Math.abs(totalDx) > 2 || Math.abs(totalDy) > 2) {
                        // it is dragging
                    } else {
                        onSelectSubject.onNext(this);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                default:
                    break;
            }
            // Consuming every event keeps the MOVE and UP events coming to this view.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
