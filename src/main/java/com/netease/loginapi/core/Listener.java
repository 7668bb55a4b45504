/*
 * Callback interface with two onEvent forms, one of which carries a boolean result.
 */
package com.netease.loginapi.core;

public interface Listener {
    void onEvent(boolean result);
    void onEvent();
}
