/*
 * Stand-in for the material range bar fork the app uses (com.appyvet.materialrangebar, not
 * served by any registry; the fork adds float pin values, pins inflated from layouts with a
 * PinViewListener, and the dragging flag in the change listener).
 */
package com.appyvet.materialrangebar;

public interface IRangeBarFormatter {

    String format(String value);
}
