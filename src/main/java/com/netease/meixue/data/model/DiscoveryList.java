package com.netease.meixue.data.model;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * Each group stays an JsonElement and is not turned into a typed model here.
 */
public class DiscoveryList {
    public List<JsonElement> groups;
}
