/*
 * Plain data for one currency: an id, short name, full name and country. Each value is read and
 * written only through public fields or simple getter and setter pairs, with no checks.
 */
package com.netease.meixue.data.model;

public class Currency {

    public String id;

    public String name;

    public String fullName;

    public String country;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
