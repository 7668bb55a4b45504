/*
 * ItemDecorBase subclass that keeps a private spacing value passed to its constructor.
 */
package com.netease.meixue.decoration;

public class BottomSpacingDecor extends ItemDecorBase {
    private int spacing;

    public BottomSpacingDecor(int spacing) {
        this.spacing = spacing;
    }
}
