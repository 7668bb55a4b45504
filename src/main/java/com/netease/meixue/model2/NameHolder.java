/*
 * Keeps a final name taken from the constructor's targetName argument and returns it from getName.
 */
package com.netease.meixue.model2;

public class NameHolder {
    private final String name;

    public NameHolder(String targetName) {
        this.name = targetName;
    }

    public String getName() {
        return name;
    }
}
