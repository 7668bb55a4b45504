/*
 * Value for a chosen sort item, holding the menu id and its title; SortViewItemHolder posts one on
 * the bus for each click.
 */
package com.netease.meixue.makeup.model;

public class SortOption {
    public String name;
    public int id;

    public SortOption(int id, String name) {
        this.name = name;
        this.id = id;
    }
}
