/*
 * Holds one public, mutable selected flag that the constructor initialises.
 */
package com.netease.meixue.model2;

public class SelectionState {
    public boolean selected;

    public SelectionState(boolean selected) {
        this.selected = selected;
    }
}
