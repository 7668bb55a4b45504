package com.netease.meixue.view.widget.touch;

import com.netease.meixue.view.widget.drag.DragCallback;
import com.netease.meixue.view.widget.drag.SwipeListener;

/**
 * The drag-sorting callback of the collection editor (see {@link DragCallback}).
 */
public class ItemTouchCallback extends DragCallback {

    public ItemTouchCallback(DragListener dragListener, SwipeListener swipeListener) {
        super(dragListener, swipeListener);
    }
}
