/*
 * Login response: code, a message read from the JSON key msg through SerializedName, and a Result
 * with account and user.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;

public class LoginResultEntity {

    public int code;

    @SerializedName("msg")
    public String message;

    public Result result;

    public static class Result {

        public AccountEntity account;

        public UserEntity user;
    }
}
