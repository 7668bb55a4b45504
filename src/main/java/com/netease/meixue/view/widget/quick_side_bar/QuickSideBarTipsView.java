/*
 * Shows one letter in a fixed square bubble at the end side of the frame, slid down to a given y.
 */
package com.netease.meixue.view.widget.quick_side_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The bubble beside a QuickSideBarView showing the letter being touched, moved to that letter's
 * height.
 */
public class QuickSideBarTipsView extends FrameLayout {

    private final TextView tips;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tips = new TextView(context);
        tips.setGravity(Gravity.CENTER);
        tips.setTextSize(24);
        tips.setTextColor(0xFFFFFFFF);
        tips.setBackgroundColor(0xAA333333);
        // The bubble is 56 dp square; text size 24 is in sp.
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        addView(tips, new LayoutParams(size, size, Gravity.END));
    }

    public void showLetter(String letter, int position, float y) {
        tips.setText(letter);
        // Centres the bubble on y but never above the top; before layout its height is 0, so its
        // top goes to y.
        tips.setTranslationY(Math.max(0, y - tips.getHeight() / 2f));
    }
}
