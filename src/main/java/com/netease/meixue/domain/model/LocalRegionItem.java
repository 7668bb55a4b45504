/*
 * Holds one region item's id and name.
 */
package com.netease.meixue.domain.model;

public class LocalRegionItem {
    public String id;
    public String name;
}
