/*
 * Base class with a no-argument constructor, extended by TopSpacingDecor and BottomSpacingDecor.
 */
package com.netease.meixue.decoration;

public class ItemDecorBase {

    public ItemDecorBase() {
    }
}
