/*
 * An empty View that reports each size change to one optional listener, so other code can react to
 * the size layout gives it.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkincareLineHeightIndicator extends View {
    public SkincareLineHeightIndicator(Context context) {
        super(context);
    }

    public SkincareLineHeightIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkincareLineHeightIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is held; setListener replaces it, and passing null stops notifications.
     */
    private SizeChangedListener listener;

    public void setListener(SizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the new and old width and height on unchanged, after the superclass has handled
        // the change.
        if (listener != null) {
            listener.onViewSizeChanged(w, h, oldw, oldh);
        }
    }

    public interface SizeChangedListener {
        void onViewSizeChanged(int w, int h, int oldw, int oldh);
    }
}
