/*
 * Share outcome given as an integer channel code and an integer result code.
 */
package com.netease.meixue.data.model.web;

public class ShareResult {

    public int channel;

    public int result;
}
