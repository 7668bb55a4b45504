/*
 * Holds a final key and value set at construction, plus mutable label and rank fields that start
 * as null and 0.
 */
package com.netease.meixue.detail;

public class KeyValueLabel {
    public final String key;
    public final String value;
    public String label;
    public int rank;

    public KeyValueLabel(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
