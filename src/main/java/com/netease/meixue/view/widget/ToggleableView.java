/*
 * Contract for a component that can be shown, hidden and reset, and that exposes its View.
 */
package com.netease.meixue.view.widget;

import android.view.View;

public interface ToggleableView {

    void show();

    void hide();

    void reset();

    View getView();
}
