/*
 * Mutable label and selected flag, read and written directly through public fields.
 */
package com.netease.meixue.selection.model;

public class SelectionState {
    public String label;
    public boolean selected;
}
