/*
 * Created with an index; setText fills in the text, which starts null.
 */
package com.netease.meixue.event;

public class ValueLabel {
    public String text;
    public int index;

    public ValueLabel(int index) {
        this.index = index;
    }

    public void setText(String text) {
        this.text = text;
    }
}
