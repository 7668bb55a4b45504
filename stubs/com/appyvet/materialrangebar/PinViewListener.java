/*
 * Stand-in for the material range bar fork the app uses (com.appyvet.materialrangebar, not
 * served by any registry; the fork adds float pin values, pins inflated from layouts with a
 * PinViewListener, and the dragging flag in the change listener).
 */
package com.appyvet.materialrangebar;

import android.view.View;

/** Fork-only: told about a pin that the range bar inflated from a layout. */
public interface PinViewListener {

    /** The text for the pin at value; the pin view is the one inflated for it. */
    String getPinText(float value, View pinView);

    /** The pin moved; position is its centre in pixels from the bar's left edge. */
    void onPinMoved(float position, View pinView);

    /** The pin was pressed (true) or let go (false). */
    void onPinPressed(boolean pressed, View pinView);
}
