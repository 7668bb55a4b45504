/*
 * Holds a region lookup result. The inner Address class holds the administrative parts (province,
 * city, district, country and an integer adcode), and an empty Location class sits beside it. Both
 * are inner (non-static) classes, so each instance is tied to an enclosing BaiduRegion.
 */
package com.netease.meixue.data.model.skincare;

public class BaiduRegion {
    public Address addressComponent;
    public Location location;

    public class Address {
        public int adcode;
        public String city;
        public String country;
        public String district;
        public String province;
    }

    public class Location {

    }
}
