/*
 * Drawing surface for marking up a screenshot. Touches record Stroke paths in a StrokeHistory, and
 * onDraw replays them over the image: mosaic strokes first, then pen strokes on top. Touches are
 * only recorded while openDrawing is true and the shared editMode is 1. Each stroke keeps the
 * Paint built when it was started, so later colour or size changes affect only new strokes. Every
 * finished change, undo or redo repaints the view and calls the DrawChangeListener.
 */
package com.netease.bugease.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.netease.bugease.capture.BitmapUtil;
import com.netease.bugease.drawing.Stroke;
import com.netease.bugease.drawing.StrokeHistory;
import com.netease.bugease.drawing.StrokePaint;

/**
 * Shows the screenshot and records freehand strokes over it: pen strokes (stroke type 1) in the
 * history's stroke stacks and mosaic strokes (type 2), drawn from a pixelated copy of the image,
 * in its text stacks. Each stack pair has its own undo and redo.
 */
public class SketchView extends View {

    /**
     * Notified after every change to the strokes, so undo and redo icons can follow the counts.
     */
    public interface DrawChangeListener {
        void onDrawChanged();
    }

    /** 1 while drawing is possible; shared by every instance. */
    public static int editMode = 0;
    /** Last tool picked on the edit screen; 2 is the tag tool. */
    public static int paintMode = 0;

    /**
     * These fields are package-private so the load tasks posted by setBackgroundByPath can fill
     * them; onMeasure and onDraw read bitmap, and mosaic paints read pixelatedBitmap.
     */
    final Context context;
    Bitmap bitmap;
    Bitmap pixelatedBitmap;
    boolean bitmapLoaded;

    private StrokeHistory history = new StrokeHistory();
    private DrawChangeListener listener;
    private int strokeType = 1;
    /**
     * Opaque red, used for pen strokes started after it is set.
     */
    private int strokeColor = 0xFFFF0000;
    /**
     * Mosaic stroke width in pixels, truncated to an int when a stroke starts.
     */
    private float mosaicSize = 30.0F;
    private boolean openDrawing;
    private Stroke current;
    private float lastX, lastY;
    private final Rect imageRect = new Rect();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SketchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setOnDrawChangedListener(DrawChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the image after layout; a second attempt follows if the first could not decode it.
     */
    public void setBackgroundByPath(String path) {
        // Posting runs the load after the view is attached and laid out, so its size is known.
        post(new SketchLoadTask(this, path));
        postDelayed(new SketchFallbackLoadTask(this, path), 500);
    }

    Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        // A null path gives null rather than an exception.
        return BitmapUtil.decodeScreenSized(context, path);
    }

    public void setSketchData(StrokeHistory data) {
        // Replaces the whole history, so the counts and undo state come from data.
        history = data;
        invalidate();
        notifyChanged();
    }

    public void setStrokeType(int type) {
        strokeType = type;
    }

    public int getStrokeType() {
        return strokeType;
    }

    public int getEditMode() {
        return editMode;
    }

    public void setOpenDrawing(boolean open) {
        openDrawing = open;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void setMosaicSize(float size) {
        mosaicSize = size;
    }

    public int getPaintRecordCount() {
        // Pen strokes live in undoStrokes and redoStrokes; mosaic strokes live in undoTexts and
        // redoTexts.
        return history.undoStrokes.size();
    }

    public int getPaintRedoCount() {
        return history.redoStrokes.size();
    }

    public int getMosaicRecordCount() {
        return history.undoTexts.size();
    }

    public int getMosaicRedoCount() {
        return history.redoTexts.size();
    }

    /** Takes back the last pen stroke. */
    public void erase() {
        // The history reports whether anything moved, so the view repaints and notifies the
        // listener only on a real change.
        if (history.undo()) {
            changed();
        }
    }

    /** Puts back the last pen stroke taken back. */
    public void paint() {
        if (history.redo()) {
            changed();
        }
    }

    /** Takes back the last mosaic stroke. */
    public void undo() {
        if (history.undoText()) {
            changed();
        }
    }

    /** Puts back the last mosaic stroke taken back. */
    public void redo() {
        if (history.redoText()) {
            changed();
        }
    }

    private void changed() {
        // Repaint first, then tell the listener, so its icons follow the new counts.
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onDrawChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (bitmap != null && width > 0 && height > 0) {
            // Fits the image inside the space offered, keeping its aspect ratio.
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            width = Math.round(bitmap.getWidth() * scale);
            height = Math.round(bitmap.getHeight() * scale);
        }
        setMeasuredDimension(width, height);
    }

    private Paint paintFor(Stroke stroke, boolean mosaic) {
        // The paint is built once per stroke and cached on it, so a stroke keeps the colour or
        // mosaic it started with.
        if (stroke.paint != null) {
            return stroke.paint;
        }
        StrokePaint paint = new StrokePaint(false);
        paint.setStrokeWidth(stroke.width);
        if (mosaic && pixelatedBitmap != null) {
            BitmapShader shader = new BitmapShader(pixelatedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Stretches the pixelated copy over the whole view so each point of a stroke shows the
            // matching mosaic pixel; for example, a 108 x 240 copy in an 864 x 1920 view is scaled
            // by 8.
            matrix.setScale((float) getWidth() / pixelatedBitmap.getWidth(), (float) getHeight() / pixelatedBitmap.getHeight());
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        } else {
            // Also used for a mosaic stroke begun before pixelatedBitmap exists; that stroke then
            // keeps this colour.
            paint.setColor(strokeColor);
        }
        stroke.paint = paint;
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // The image is stretched to the measured size, which onMeasure already fitted to its
            // aspect ratio.
            imageRect.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        }
        // Mosaic strokes are drawn before pen strokes, so pen lines always stay on top.
        for (Stroke stroke : history.undoTexts) {
            canvas.drawPath(stroke.path, paintFor(stroke, true));
        }
        for (Stroke stroke : history.undoStrokes) {
            canvas.drawPath(stroke.path, paintFor(stroke, false));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!openDrawing || editMode != 1) {
            // Returning false lets the touch go to views below while drawing is off.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean mosaic = strokeType == 2;
                // Pen strokes are a fixed 6 px wide.
                current = new Stroke(mosaic ? (int) mosaicSize : 6);
                current.path = new Path();
                current.path.moveTo(x, y);
                paintFor(current, mosaic);
                if (mosaic) {
                    // The stroke joins the history at once so it is drawn while it grows; starting
                    // a new stroke empties the redo stack of the same kind.
                    history.undoTexts.add(current);
                    history.redoTexts.clear();
                } else {
                    history.undoStrokes.add(current);
                    history.redoStrokes.clear();
                }
                lastX = x;
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Using the last point as the control point and the midpoint as the end
                    // smooths the line between samples.
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(x, y);
                    current = null;
                    // Only a finished stroke notifies the listener; down and move events only
                    // repaint.
                    changed();
                }
                break;
        }
        return true;
    }
}
