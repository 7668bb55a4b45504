/*
 * Tag2 subclass that stores a final label passed to its constructor.
 */
package com.netease.meixue.tag2;

public class TextTag extends Tag2 {
    private final String label;

    public TextTag(String label) {
        this.label = label;
    }
}
