/*
 * Draws an arrow made of two halves that tilt according to a progress value. The constructor
 * inflates both halves and starts them at -14 and 14 degrees. After the first layout that gives
 * the left half a width, it moves the pivots to the joint and stops listening. setArrowProgress
 * clamps progress to 0..2 and turns each half by 14 degrees per unit.
 */
package com.netease.meixue.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.netease.meixue.R;

public class SheetArrowView extends FrameLayout {
    private View leftArrow;
    private View rightArrow;
    private int arrowWidth;

    public SheetArrowView(Context context) {
        this(context, null);
    }

    public SheetArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_sheet_arrow, this, true);
        leftArrow = findViewById(R.id.sheet_arrow_left);
        rightArrow = findViewById(R.id.sheet_arrow_right);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                // A width of 0 means layout has not happened yet, and pivots set now would sit at
                // the wrong place.
                if (leftArrow.getWidth() != 0) {
                    // Rotate both halves around the point where they meet
                    arrowWidth = leftArrow.getWidth();
                    leftArrow.setPivotX(arrowWidth);
                    leftArrow.setPivotY(leftArrow.getHeight() / 2);
                    rightArrow.setPivotY(leftArrow.getHeight() / 2);
                    rightArrow.setPivotX(0);
                    // Removing the listener means the pivots are set only once.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        leftArrow.setRotation(-14);
        rightArrow.setRotation(14);
    }

    /** The note editor's name for setArrowProgress. */
    public void setProgress(float p) {
        setArrowProgress(p);
    }

    public void setArrowProgress(float p) {
        if (p < 0) {
            p = 0;
        } else if (p > 2) {
            p = 2;
        }
        // For example, p=0 keeps -14/14, p=1 gives 0/0 (a flat line), and p=2 gives 14/-14, which
        // mirrors the start.
        leftArrow.setRotation(-14 + 14 * p);
        rightArrow.setRotation(14 - 14 * p);
    }
}
