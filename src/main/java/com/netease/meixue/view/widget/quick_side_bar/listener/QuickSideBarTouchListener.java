package com.netease.meixue.view.widget.quick_side_bar.listener;

/**
 * Told which letter of a QuickSideBarView is under the finger, and when touching starts or ends.
 */
public interface QuickSideBarTouchListener {
    /**
     * @param letter   the letter touched
     * @param position its index in the bar's letters
     * @param y        the vertical centre of that letter in the bar, in pixels
     */
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
