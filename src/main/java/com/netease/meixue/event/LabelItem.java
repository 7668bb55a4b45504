/*
 * List item carrying one label string; the inherited type stays unchanged.
 */
package com.netease.meixue.event;

public class LabelItem extends ListItemBase {
    public String label;

    public LabelItem(String label) {
        this.label = label;
    }
}
