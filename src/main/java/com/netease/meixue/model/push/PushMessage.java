/*
 * Plain public-field holder for an alert, type, content text and two ints.
 */
package com.netease.meixue.model.push;

public class PushMessage {

    public String alert;

    public String type;

    public String content;

    public int count;

    public int cutOffPolicy;

}
