/*
 * Wraps any response's code, messages and typed result.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;

public class ResultEntity<T> {
    public int code;
    public String description;
    @SerializedName(value = "msg")
    public String message;
    public T result;

    public boolean isOk() {
        return code == 200;
    }

    /**
     * Requires both code 200 and a non-null result.
     */
    public boolean hasResult() {
        return isOk() && (result != null);
    }

    /**
     * Prefers description, otherwise returns message read from the JSON key msg; both may be null.
     */
    public String getErrorMessage() {
        return description != null ? description : message;
    }
}
