/*
 * Error result holding an int ret code and a msg string.
 */
package com.netease.meixue.data.model;

public class QQErrorData {

    public int ret;

    public String msg;

}
