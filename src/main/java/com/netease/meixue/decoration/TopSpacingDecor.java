/*
 * ItemDecorBase subclass that stores a private spacing value given at construction.
 */
package com.netease.meixue.decoration;

public class TopSpacingDecor extends ItemDecorBase {
    private int spacing;

    public TopSpacingDecor(int spacing) {
        this.spacing = spacing;
    }
}
