/*
 * RelativeLayout that clips its content and its touch area to a rounded rectangle or a circle,
 * optionally with a border. The constructor reads corner radii, circle mode and stroke from XML
 * attributes. onSizeChanged builds the outline path inside the padding and a matching Region; draw
 * and dispatchDraw mask drawing with that path, and dispatchTouchEvent drops touches outside the
 * Region. Both shapes depend on onSizeChanged having run.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.netease.meixue.AppAttrs;

public class RCRelativeLayout extends RelativeLayout {
    /**
     * Four x/y pairs in the order addRoundRect expects: top-left, top-right, bottom-right,
     * bottom-left. Each corner uses the same value for x and y.
     */
    private float[] radii = new float[8];
    private int strokeColor;
    private int strokeWidth;

    private boolean circle = false;
    private Path path;

    private RectF rect;
    private Region region;
    private Paint paint;

    /**
     * Used only for the two moveTo points added to the circle path.
     */
    private int offset = 10;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, AppAttrs.StyleableAttrs.RCRelativeLayout);
        // Index 1 is the shared radius, and each corner at indexes 2 to 5 falls back to it. Stroke
        // color defaults to opaque white, and stroke width defaults to 0, which turns the border
        // off.
        circle = ta.getBoolean(0, false);
        strokeColor = ta.getColor(6, 0xffffffff);
        strokeWidth = ta.getDimensionPixelSize(7, 0);

        int defaultRadius = ta.getDimensionPixelSize(1, 0);
        int topLeftRadius = ta.getDimensionPixelSize(2,
                defaultRadius);
        int topRightRadius  = ta.getDimensionPixelSize(3,
                defaultRadius);
        int bottomLeftRadius = ta.getDimensionPixelSize(4,
                defaultRadius);
        int bottomRightRadius = ta.getDimensionPixelSize(5,
                defaultRadius);

        ta.recycle();

        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;

        path = new Path();
        region = new Region();

        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect = new RectF(0, 0, w, h);

        RectF bnds = new RectF();
        bnds.left = getPaddingLeft();
        bnds.top = getPaddingTop();
        bnds.right = w - getPaddingRight();
        bnds.bottom = h - getPaddingBottom();

        path.reset();
        if (circle) {
            // The radius is half the shorter padded side, but the center is the center of the
            // whole view. At 200x100 with no padding this gives radius 50 at (100, 50).
            float radius = bnds.width() >= bnds.height() ? bnds.height() / 2 : bnds.width() / 2;
            PointF center = new PointF(w / 2, h / 2);
            path.addCircle(center.x, center.y, radius, Path.Direction.CW);
            path.moveTo(-offset, -offset);
            path.moveTo(w + offset, h + offset);
        } else {
            path.addRoundRect(bnds, radii, Path.Direction.CW);
        }

        // The Region is clipped to the padded bounds, so touch hit-testing matches the drawn
        // outline.
        Region clip = new Region((int) bnds.left, (int) bnds.top, (int) bnds.right,
                (int) bnds.bottom);
        region.setPath(path, clip);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draw rect with round corners, and stroke.
        canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
        // Children are drawn into the offscreen layer, so the blend modes below act only on this
        // view's pixels.
        super.dispatchDraw(canvas);

        if (strokeWidth > 0) {
            // The stroke is drawn at double width, centered on the outline. DST_OUT first erases
            // the content under it, SRC_OVER then paints the color, and the DST_IN fill below
            // trims the outer half. A strokeWidth of 4 leaves a 4px border inside the shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(0xffffffff);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        // DST_IN with an opaque fill keeps only the layer pixels inside the path; restore then
        // composites the layer onto the canvas.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();                  // records current transformation and clip matrix
        canvas.clipPath(path);          // records clip operators
        super.draw(canvas);             // draw view with all the operators
        canvas.restore();               // restores Canvas before transformation
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Before the first onSizeChanged the Region is empty, so every touch is rejected.
        // Returning false for points outside the shape lets the event reach views beneath.
        if (!region.contains(x, y)) {
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }
}
