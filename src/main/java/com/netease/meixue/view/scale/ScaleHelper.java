/*
 * Builds an android.graphics.Matrix that places an image of imageSize inside a view of viewSize
 * for a chosen ScaleType. The matrix assumes the content is already stretched to the view's
 * bounds, so a scale of 1 on both axes is FIT_XY. getMatrix sends each ScaleType to one strategy
 * (no scale, fit, aligned, crop or inside); each strategy computes x and y factors relative to the
 * view and passes them with a PivotPoint to pivotMatrix. pivotMatrix turns the pivot into view
 * coordinates, and scaleMatrix builds the matrix and reports the vertical factor to the optional
 * listener.
 */
package com.netease.meixue.view.scale;

import android.graphics.Matrix;

public class ScaleHelper {

    /**
     * Both sizes are fixed at construction and have no setters, so a size change needs a new
     * helper.
     */
    private TextureSize viewSize;
    private TextureSize imageSize;

    public interface OnScaleChangedListener {
        void onScaleChanged(float scale);
    }
    /**
     * Optional; when null, matrices are built without any callback.
     */
    private OnScaleChangedListener scaleListener;

    public ScaleHelper(TextureSize viewSize, TextureSize imageSize) {
        this.viewSize = viewSize;
        this.imageSize = imageSize;
    }

    public void setScaleListener(OnScaleChangedListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    /**
     * Same result as getMatrix.
     */
    public Matrix getScaleMatrix(ScaleType scaleType) {
        return getMatrix(scaleType);
    }

    /**
     * A ScaleType value not listed below reaches the default branch and yields null instead of a
     * matrix.
     */
    public Matrix getMatrix(ScaleType scaleType) {
        switch (scaleType) {
            case NONE: {
                return noScaleMatrix();
            }
            case FIT_XY: {
                return fitXyMatrix();
            }
            case FIT_START: {
                return fitStartMatrix();
            }
            case FIT_CENTER: {
                return fitCenterMatrix();
            }
            case FIT_END: {
                return fitEndMatrix();
            }
            case LEFT_TOP: {
                return alignedMatrix(PivotPoint.LEFT_TOP);
            }
            case LEFT_CENTER: {
                return alignedMatrix(PivotPoint.LEFT_CENTER);
            }
            case LEFT_BOTTOM: {
                return alignedMatrix(PivotPoint.LEFT_BOTTOM);
            }
            case CENTER_TOP: {
                return alignedMatrix(PivotPoint.CENTER_TOP);
            }
            case CENTER: {
                return alignedMatrix(PivotPoint.CENTER);
            }
            case CENTER_BOTTOM: {
                return alignedMatrix(PivotPoint.CENTER_BOTTOM);
            }
            case RIGHT_TOP: {
                return alignedMatrix(PivotPoint.RIGHT_TOP);
            }
            case RIGHT_CENTER: {
                return alignedMatrix(PivotPoint.RIGHT_CENTER);
            }
            case RIGHT_BOTTOM: {
                return alignedMatrix(PivotPoint.RIGHT_BOTTOM);
            }
            case LEFT_TOP_CROP: {
                return cropMatrix(PivotPoint.LEFT_TOP);
            }
            case LEFT_CENTER_CROP: {
                return cropMatrix(PivotPoint.LEFT_CENTER);
            }
            case LEFT_BOTTOM_CROP: {
                return cropMatrix(PivotPoint.LEFT_BOTTOM);
            }
            case CENTER_TOP_CROP: {
                return cropMatrix(PivotPoint.CENTER_TOP);
            }
            case CENTER_CROP: {
                return cropMatrix(PivotPoint.CENTER);
            }
            case CENTER_BOTTOM_CROP: {
                return cropMatrix(PivotPoint.CENTER_BOTTOM);
            }
            case RIGHT_TOP_CROP: {
                return cropMatrix(PivotPoint.RIGHT_TOP);
            }
            case RIGHT_CENTER_CROP: {
                return cropMatrix(PivotPoint.RIGHT_CENTER);
            }
            case RIGHT_BOTTOM_CROP: {
                return cropMatrix(PivotPoint.RIGHT_BOTTOM);
            }
            case START_INSIDE: {
                return startInsideMatrix();
            }
            case CENTER_INSIDE: {
                return centerInsideMatrix();
            }
            case END_INSIDE: {
                return endInsideMatrix();
            }
            default: {
                return null;
            }
        }
    }

    /**
     * setScale keeps the pivot point fixed on screen while the content scales around it. The
     * listener gets only scaleY, and it gets it on every matrix built, including the 1 from
     * FIT_XY.
     */
    private Matrix scaleMatrix(float scaleX, float scaleY, float pivotX, float pivotY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        if (scaleListener != null) {
            scaleListener.onScaleChanged(scaleY);
        }
        return matrix;
    }

    /**
     * Pivot coordinates are in view pixels; dividing by 2f keeps the fraction, so a
     * 1081-pixel-wide view centers at 540.5. A 1080x1920 view with CENTER pivots at (540, 960).
     */
    private Matrix pivotMatrix(float scaleX, float scaleY, PivotPoint pivotPoint) {
        Matrix matrix;
        switch (pivotPoint) {
            case LEFT_TOP:
                matrix = scaleMatrix(scaleX, scaleY, 0, 0);
                break;
            case LEFT_CENTER:
                matrix = scaleMatrix(scaleX, scaleY, 0, viewSize.getHeight() / 2f);
                break;
            case LEFT_BOTTOM:
                matrix = scaleMatrix(scaleX, scaleY, 0, viewSize.getHeight());
                break;
            case CENTER_TOP:
                matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth() / 2f, 0);
                break;
            case CENTER:
                matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth() / 2f, viewSize.getHeight() / 2f);
                break;
            case CENTER_BOTTOM:
                matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth() / 2f, viewSize.getHeight());
                break;
            case RIGHT_TOP:
                matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth(), 0);
                break;
            case RIGHT_CENTER:
                matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth(), viewSize.getHeight() / 2f);
                break;
            case RIGHT_BOTTOM:
                matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth(), viewSize.getHeight());
                break;
            default:
                throw new IllegalArgumentException("Illegal PivotPoint");
        }
        return matrix;
    }

    /**
     * Undoes the stretch so the image shows at its own pixel size from the top-left corner: a
     * 540x960 image in a 1080x1920 view gives factors 0.5 and 0.5.
     */
    private Matrix noScaleMatrix() {
        float scaleX = (float) imageSize.getWidth() / viewSize.getWidth();
        float scaleY = (float) imageSize.getHeight() / viewSize.getHeight();
        return pivotMatrix(scaleX, scaleY, PivotPoint.LEFT_TOP);
    }

    /**
     * Scales uniformly by the smaller view-to-image ratio so the whole image fits. For a 1000x500
     * view and a 200x200 image, unitScaleX is 5, unitScaleY is 2.5 and scaleBase is 2.5, giving
     * factors 0.5 and 1: a 500x500 image with empty bands to the sides. A zero width or height
     * gives Infinity or NaN factors rather than an exception.
     */
    private Matrix fitMatrix(PivotPoint pivotPoint) {
        float unitScaleX = (float) viewSize.getWidth() / imageSize.getWidth();
        float unitScaleY = (float) viewSize.getHeight() / imageSize.getHeight();
        float scaleBase = Math.min(unitScaleX, unitScaleY);
        return pivotMatrix(scaleBase / unitScaleX, scaleBase / unitScaleY, pivotPoint);
    }

    private Matrix fitXyMatrix() {
        return pivotMatrix(1, 1, PivotPoint.LEFT_TOP);
    }

    private Matrix fitStartMatrix() {
        return fitMatrix(PivotPoint.LEFT_TOP);
    }

    private Matrix fitCenterMatrix() {
        return fitMatrix(PivotPoint.CENTER);
    }

    private Matrix fitEndMatrix() {
        return fitMatrix(PivotPoint.RIGHT_BOTTOM);
    }

    /**
     * Same factors as noScaleMatrix, so the image keeps its own pixel size but is anchored at the
     * given pivot; an image larger than the view overflows around that pivot.
     */
    private Matrix alignedMatrix(PivotPoint pivotPoint) {
        float scaleX = (float) imageSize.getWidth() / viewSize.getWidth();
        float scaleY = (float) imageSize.getHeight() / viewSize.getHeight();
        return pivotMatrix(scaleX, scaleY, pivotPoint);
    }

    /**
     * Like fitMatrix but with the larger ratio, so the image covers the whole view. For the same
     * 1000x500 view and 200x200 image, scaleBase is 5 and the factors are 1 and 2: the image
     * becomes 1000x1000, and the 500 extra pixels of height are cut off around the pivot.
     */
    private Matrix cropMatrix(PivotPoint pivotPoint) {
        float unitScaleX = (float) viewSize.getWidth() / imageSize.getWidth();
        float unitScaleY = (float) viewSize.getHeight() / imageSize.getHeight();
        float scaleBase = Math.max(unitScaleX, unitScaleY);
        return pivotMatrix(scaleBase / unitScaleX, scaleBase / unitScaleY, pivotPoint);
    }

    /**
     * If the image fits on both axes it stays at its own size; if it is too large on either axis
     * it is shrunk to fit. A 200x200 image in a 1000x500 view stays at 200x200, while a 1200x300
     * image is fitted.
     */
    private Matrix startInsideMatrix() {
        if (imageSize.getWidth() <= viewSize.getWidth() && imageSize.getHeight() <= viewSize.getHeight()) {
            return alignedMatrix(PivotPoint.LEFT_TOP);
        } else {
            return fitStartMatrix();
        }
    }

    private Matrix centerInsideMatrix() {
        if (imageSize.getWidth() <= viewSize.getWidth() && imageSize.getHeight() <= viewSize.getHeight()) {
            return alignedMatrix(PivotPoint.CENTER);
        } else {
            return fitCenterMatrix();
        }
    }

    private Matrix endInsideMatrix() {
        if (imageSize.getWidth() <= viewSize.getWidth() && imageSize.getHeight() <= viewSize.getHeight()) {
            return alignedMatrix(PivotPoint.RIGHT_BOTTOM);
        } else {
            return fitEndMatrix();
        }
    }

}
