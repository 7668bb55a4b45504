/*
 * Prepay response; outParams stays as raw JSON for the payment step to read.
 */
package com.netease.meixue.data.model;

import com.google.gson.JsonElement;

public class PrePayReturn {

    public JsonElement outParams;

    public String createTime;

    public int payMethod;

    public String payOrderId;

}
