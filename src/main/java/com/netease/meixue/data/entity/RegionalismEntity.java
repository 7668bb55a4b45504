/*
 * A region as three id-name pairs for province, city and section; TransformUtils converts it to
 * and from the model.
 */
package com.netease.meixue.data.entity;

public class RegionalismEntity {
    public IdNamePairEntity province;
    public IdNamePairEntity city;
    public IdNamePairEntity section;
}
