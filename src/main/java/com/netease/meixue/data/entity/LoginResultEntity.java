package com.netease.meixue.data.entity;

public class LoginResultEntity {

    public int code;

    public String message;

    public Result result;

    public static class Result {

        public AccountEntity account;

        public UserEntity user;
    }
}
