/*
 * Draws a vertical timeline segment made of a top line, a bottom line and a middle piece that is
 * either a line or a circle. Three boolean XML attributes, each defaulting to true, decide which
 * pieces show, and setLineVisibility() can change them later. setGradientColors() spreads one
 * start-to-end gradient across the visible pieces, and setMiddleColor() routes the middle color to
 * whichever middle piece is showing.
 */
package com.netease.meixue.view.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AppAttrs;
import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.widget.CircleView;
import com.netease.meixue.widget.GradientVerticalLine;

public class SkincareLine extends RelativeLayout {

    @BindView(R.id.middle_circle)
    CircleView middleCircle;
    @BindView(R.id.middle_line)
    GradientVerticalLine middleLine;

    @BindView(R.id.top_line)
    GradientVerticalLine topLine;
    @BindView(R.id.bottom_line)
    GradientVerticalLine bottomLine;

    private boolean showMiddleLine;
    private boolean showTopLine;
    private boolean showBottomLine;

    public SkincareLine(Context context) {
        this(context, null);
    }

    public SkincareLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkincareLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_skincare_line, this, true);

        ButterKnife.bind(this, this);
        // A 15 px dimension gives 15 - 1 = 14 px for both sides of the circle; a 16 px dimension
        // stays 16.
        int widthOrg = DeviceUtils.getDimensionPixelOffset(getContext(), R.dimen.skincare_line_width);
        // Round down to an even size so the circle stays centered on the line
        int width = widthOrg - (widthOrg % 2);
        ViewGroup.LayoutParams layoutParams = middleCircle.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        middleCircle.setLayoutParams(layoutParams);

        TypedArray a = context.obtainStyledAttributes(attrs, AppAttrs.StyleableAttrs.SkincareLine);

        ButterKnife.bind(this);

        // Styleable indices 0, 1 and 2 are read as middle, bottom and top, each true when the
        // attribute is absent.
        showMiddleLine = a.getBoolean(0, true);
        showBottomLine = a.getBoolean(1, true);
        showTopLine = a.getBoolean(2, true);

        a.recycle();
        setLineVisibility(showMiddleLine, showBottomLine, showTopLine);

        int unableColor = android.support.v4.content.ContextCompat.getColor(getContext(), R.color.textToolbarTitleUnable);
        int defaultTopColor = android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorPrimary);
        // Initial colors before any gradient is set: the circle uses the disabled color, and both
        // outer lines fade from the disabled color to the primary color.
        middleCircle.setColor(unableColor);
        topLine.setColors(unableColor, defaultTopColor);
        bottomLine.setColors(unableColor, defaultTopColor);
    }

    public void setGradientColors(int startColor, int endColor) {
        // ArgbEvaluator at fraction 0.5 gives the color halfway between the two ends, used where
        // the top and bottom lines meet.
        int centerColor = (int) new ArgbEvaluator().evaluate(0.5f, startColor, endColor);
        // With both outer lines shown, top runs from start to center and bottom from center to
        // end. With only the top line, it spans start to end and the middle gets endColor. With
        // only the bottom line, it spans start to end and the middle gets startColor.
        if (showTopLine && showBottomLine) {
            topLine.setColors(startColor, centerColor);
            bottomLine.setColors(centerColor, endColor);
            setMiddleColor(centerColor);
        } else if (showTopLine) {
            topLine.setColors(startColor, endColor);
            setMiddleColor(endColor);
        } else if (showBottomLine) {
            bottomLine.setColors(startColor, endColor);
            setMiddleColor(startColor);
        } else {
            setMiddleColor(startColor);
        }
    }

    /**
     * The middle line is painted one solid color; when the middle line is hidden, the circle gets
     * the color instead.
     */
    private void setMiddleColor(int middleColor) {
        if (showMiddleLine) {
            middleLine.setColors(middleColor, middleColor);
        } else {
            middleCircle.setColor(middleColor);
        }
    }

    public void setLineVisibility(boolean showMiddleLine, boolean showBottomLine, boolean showTopLine) {
        this.showMiddleLine = showMiddleLine;
        this.showBottomLine = showBottomLine;
        this.showTopLine = showTopLine;

        // The hidden middle line is INVISIBLE, so it keeps its layout space, while the circle is
        // GONE whenever the line shows.
        if (showMiddleLine) {
            middleLine.setVisibility(VISIBLE);
            middleCircle.setVisibility(GONE);
        } else {
            middleCircle.setVisibility(VISIBLE);
            middleLine.setVisibility(INVISIBLE);
        }
        // Hidden outer lines are not removed; they are painted white at both ends.
        if (!showBottomLine) {
            bottomLine.setColors(Color.WHITE, Color.WHITE);
        }
        if (!showTopLine) {
            topLine.setColors(Color.WHITE, Color.WHITE);
        }
    }
}
