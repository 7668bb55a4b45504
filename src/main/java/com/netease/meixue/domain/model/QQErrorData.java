/*
 * A QQ error given as an int ret code and a message.
 */
package com.netease.meixue.domain.model;

public class QQErrorData {

    public int ret;
    public String msg;
}
