/*
 * Keeps one view-space matrix applied on top of the image's fitted-inside placement: pinch and
 * double-tap scale it about the finger, drags translate it, and fixBounds re-aligns it after each
 * change. getBaseRect and getDisplayRect turn the size given to setImageSize into on-screen
 * rectangles used for bounds and for routing taps. Until positive image and view sizes are known
 * there is no display rect, so every tap goes to the view listener.
 */
package com.netease.meixue.view.widget.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Drawee view whose photo can be pinched, dragged and double-tapped to zoom. The zoom matrix is
 * applied only while enabled (once the image size is known); with fitWidth a photo taller than the
 * view starts with its width filling the view, shown from the top. Taps go to the photo listener
 * when on the photo and to the view listener elsewhere.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    /**
     * Both limits are relative to the fitted-inside size, which is matrix scale 1.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    /**
     * Scratch rect reused by getDisplayRect; each call overwrites the previous result.
     */
    private final RectF rect = new RectF();
    private boolean enableDraweeMatrix = true;
    private boolean fitWidth;
    private int imageWidth;
    private int imageHeight;
    private PhotoTapListener photoTapListener;
    private ViewTapListener viewTapListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomableDraweeView(Context context) {
        super(context);
        init();
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down keeps the rest of the gesture coming to this view.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!enableDraweeMatrix) {
                    return false;
                }
                // Scroll distances are previous minus current position, hence the negation.
                matrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!enableDraweeMatrix) {
                    return false;
                }
                float scale = getScale();
                // Above 1 (with slack for float error) zoom back to 1, otherwise to double. A
                // fit-width start is already above 1, so its first double tap returns to the
                // fitted-inside size.
                zoomBy(scale > 1.01f ? 1f / scale : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF display = getDisplayRect();
                if (display != null && display.contains(e.getX(), e.getY())) {
                    if (photoTapListener != null) {
                        // Tap place as a fraction of the shown photo. Example: a photo from x 100,
                        // 400 wide, tapped at 300 gives 0.5.
                        photoTapListener.onPhotoTap(ZoomableDraweeView.this,
                                (e.getX() - display.left) / display.width(), (e.getY() - display.top) / display.height());
                    }
                } else if (viewTapListener != null) {
                    viewTapListener.onViewTap(ZoomableDraweeView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setEnableDraweeMatrix(boolean enable) {
        this.enableDraweeMatrix = enable;
        if (!enable) {
            // Re-enabling starts from the identity, not from the fit-width start, until
            // resetMatrix runs again.
            matrix.reset();
        }
        invalidate();
    }

    public void setFitWidth(boolean fitWidth) {
        this.fitWidth = fitWidth;
    }

    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        // fitWidth must already be set here, since setFitWidth alone does not re-apply the start
        // matrix.
        resetMatrix();
    }

    public void setOnPhotoTapListener(PhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnViewTapListener(ViewTapListener listener) {
        this.viewTapListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private void resetMatrix() {
        matrix.reset();
        RectF base = getBaseRect();
        // The fitted-inside rect is narrower than the view only when the image's height is the
        // limiting side; it is then scaled about the top centre until its width fills the view.
        if (fitWidth && base != null && base.width() < getWidth()) {
            float scale = getWidth() / base.width();
            matrix.postScale(scale, scale, getWidth() / 2f, 0);
            matrix.postTranslate(0, -base.top * scale);
            fixBounds();
        }
        invalidate();
    }

    /** The image's place in the view before zooming: centred and fitted inside. */
    private RectF getBaseRect() {
        int vw = getWidth(), vh = getHeight();
        if (imageWidth <= 0 || imageHeight <= 0 || vw <= 0 || vh <= 0) {
            return null;
        }
        // Example: a 1000x500 view and a 2000x2000 image give scale 0.25, a 500x500 rect from left
        // 250, top 0.
        float scale = Math.min(vw / (float) imageWidth, vh / (float) imageHeight);
        float w = imageWidth * scale, h = imageHeight * scale;
        return new RectF((vw - w) / 2f, (vh - h) / 2f, (vw + w) / 2f, (vh + h) / 2f);
    }

    private RectF getDisplayRect() {
        RectF base = getBaseRect();
        if (base == null) {
            return null;
        }
        rect.set(base);
        if (enableDraweeMatrix) {
            matrix.mapRect(rect);
        }
        return rect;
    }

    private float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only equal x and y factors are ever posted, so the x scale stands for both.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = getScale() * factor;
        // Clamps the result to 1..MAX_SCALE. Example: scale 2.5 and factor 1.5 would give 3.75, so
        // the factor becomes 1.2 and the scale ends at 3.
        if (target < 1f) {
            factor = 1f / getScale();
        } else if (target > MAX_SCALE) {
            factor = MAX_SCALE / getScale();
        }
        matrix.postScale(factor, factor, focusX, focusY);
        fixBounds();
    }

    /** Keeps the zoomed photo covering the view where it is larger, centred where it is smaller. */
    private void fixBounds() {
        RectF display = getDisplayRect();
        if (display == null) {
            invalidate();
            return;
        }
        float dx = 0, dy = 0;
        // Per axis, a photo no wider than the view is centred, and a wider one is shifted only to
        // close a gap at an edge. Example: display from left 50, 2000 wide, view 1000 wide gives
        // dx -50.
        if (display.width() <= getWidth()) {
            dx = (getWidth() - display.width()) / 2f - display.left;
        } else if (display.left > 0) {
            dx = -display.left;
        } else if (display.right < getWidth()) {
            dx = getWidth() - display.right;
        }
        if (display.height() <= getHeight()) {
            dy = (getHeight() - display.height()) / 2f - display.top;
        } else if (display.top > 0) {
            dy = -display.top;
        } else if (display.bottom < getHeight()) {
            dy = getHeight() - display.bottom;
        }
        matrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (enableDraweeMatrix) {
            handled = scaleDetector.onTouchEvent(event);
        }
        // During a pinch the gesture detector is skipped, so the pinch does not also pan or count
        // as a tap.
        if (!scaleDetector.isInProgress()) {
            handled = gestureDetector.onTouchEvent(event) || handled;
        }
        if (enableDraweeMatrix && getScale() > 1.01f && getParent() != null) {
            // While zoomed in, parents are asked not to intercept, so drags pan the photo.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!enableDraweeMatrix) {
            super.onDraw(canvas);
            return;
        }
        // Save and restore keep the matrix out of the canvas state the caller continues with.
        int saveCount = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
