/*
 * Message with only a title, passed from a web page.
 */
package com.netease.meixue.data.model.web;

public class PushMessage {

    public String title;
}
