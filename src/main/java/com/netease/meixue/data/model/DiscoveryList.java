package com.netease.meixue.data.model;

import com.google.b.l;

import java.util.List;

/**
 * Each group stays an l and is not turned into a typed model here.
 */
public class DiscoveryList {
    public List<l> groups;
}
