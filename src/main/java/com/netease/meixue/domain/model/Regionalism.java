/*
 * Region in three levels, province, city and section, each stored as an IdNamePair.
 */
package com.netease.meixue.domain.model;

public class Regionalism {
    public IdNamePair province;
    public IdNamePair city;
    public IdNamePair section;
}
