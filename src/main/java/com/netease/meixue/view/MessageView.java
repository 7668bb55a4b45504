/*
 * View contract for messages, warnings and a count.
 */
package com.netease.meixue.view;

public interface MessageView extends BaseView {
    void showMessage(String message);

    void showWarning(String warning);

    void showCount(int count);
}
