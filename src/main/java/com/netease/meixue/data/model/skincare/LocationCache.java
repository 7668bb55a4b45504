/*
 * Remembered location made of province, city and county, plus a flag for whether the user picked
 * it by hand rather than having it set automatically.
 */
package com.netease.meixue.data.model.skincare;

public class LocationCache {

    public String province;

    public String city;

    public String county;

    public boolean manualSelected;
}
