package com.netease.meixue.data.entity;

public class InterestedTagEntity {

    public String id;

    public String name;

    public int type;

    public boolean followed;

    public String pvid;

    public String abtest;
}
