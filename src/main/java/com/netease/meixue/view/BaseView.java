/*
 * Base view contract for switching between content, error and empty states and supplying a
 * context.
 */
package com.netease.meixue.view;

import android.content.Context;

/**
 * 视图 View 的最高级别接口
 */
public interface BaseView {
    void showContent();
    void showError(Throwable e);
    void showEmpty();

    void getMessageArg();
    void getTitleArg();

     Context getViewContext();
}
