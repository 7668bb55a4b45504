/*
 * Holds a code string set by the constructor and read through getCode.
 */
package com.netease.meixue.event;

public class CodeHolder {
    String code;

    public CodeHolder(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
