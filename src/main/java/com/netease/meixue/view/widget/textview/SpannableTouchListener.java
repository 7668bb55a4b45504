/*
 * Maps a touch point to a character offset in the TextView's layout and looks up clickable spans
 * at that offset in the given spannable, which must therefore be the text the view shows. A down
 * on a span is consumed so that the matching up reaches this listener, and only the up runs the
 * span.
 */
package com.netease.meixue.view.widget.textview;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Lets the clickable spans of a TextView's text take touches while touches elsewhere fall through
 * to the view's own click handling: a tap on a span runs that span's onClick.
 */
public class SpannableTouchListener implements View.OnTouchListener {

    private final Spannable spannable;

    public SpannableTouchListener(Spannable spannable) {
        this.spannable = spannable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (!(v instanceof TextView) || (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN)) {
            return false;
        }
        TextView widget = (TextView) v;
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        // Turns view coordinates into layout coordinates by removing padding and adding scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // Without this check, a tap past a line's end would map to its last character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = spannable.getSpans(offset, offset, ClickableSpan.class);
        if (links.length == 0) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(widget);
        }
        return true;
    }
}
