/*
 * Pairs a final name with a count; count is not final but this class offers no setter, and the
 * constructor takes count before name.
 */
package com.netease.meixue.model2;

public class NamedCount {
    private final String name;
    private int count;

    public NamedCount(int count, String name) {
        this.name = name;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
