/*
 * Holds an id string with a name.
 */
package com.netease.meixue.domain.model;

public class IdNamePair {
    public String id;
    public String name;
}
