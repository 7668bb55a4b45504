/*
 * Holds a payload together with a status code and message. The code is 0 when the no-argument
 * constructor is used.
 */
package com.netease.meixue.tag;

public class StatusData<T> {

    public T data;
    public int code = 0;
    public String message;

    public StatusData() {

    }

    public StatusData(T data, int code, String message) {
        this.data = data;
        this.code = code;
        this.message = message;
    }
}
