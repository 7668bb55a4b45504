/*
 * Toolbar whose content layout is R.layout.layout_toolbar; its toolbar_menu container is bound
 * into flMenu by HomeSearchToolBar_ViewBinding.
 */
package com.netease.meixue.view.toolbar;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.netease.meixue.R;

public class HomeSearchToolBar extends ContentToolBar {
    @BindView(R.id.toolbar_menu)
    FrameLayout flMenu;

    @Override
    public int getContentLayout() {
        return R.layout.layout_toolbar;
    }
}
