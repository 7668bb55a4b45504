/*
 * Currency record: id, name, currency name and country name.
 */
package com.netease.meixue.data.entity;

public class CurrencyEntity {

    public String id;

    public String name;

    public String currencyName;

    public String countryName;
}
