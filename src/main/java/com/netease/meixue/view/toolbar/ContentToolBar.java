/*
 * Abstract toolbar base: each subclass reports the layout resource for its content through
 * getContentLayout.
 */
package com.netease.meixue.view.toolbar;

import android.support.v7.widget.Toolbar;

public abstract class ContentToolBar extends Toolbar {

    protected ContentToolBar() {
        super(null);
    }

    public abstract int getContentLayout();

}
