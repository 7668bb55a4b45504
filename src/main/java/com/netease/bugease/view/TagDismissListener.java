/*
 * Dismiss listener that DragTagView.showOptions attaches to each options dialog it opens; it holds
 * that tag.
 */
package com.netease.bugease.view;

import android.content.DialogInterface;

class TagDismissListener implements DialogInterface.OnDismissListener {

    private final DragTagView owner;

    TagDismissListener(DragTagView owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
