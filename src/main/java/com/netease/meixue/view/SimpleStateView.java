/*
 * Minimal screen contract: title, loading indicator, warning text and enabled state.
 */
package com.netease.meixue.view;

public interface SimpleStateView {

    void showTitle(String title);

    void showLoading();

    void hideLoading();

    void showWarning(String message);

    void setEnabled(boolean enabled);
}
