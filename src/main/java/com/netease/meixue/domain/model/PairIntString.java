/*
 * An int id paired with a name string, both as public fields.
 */
package com.netease.meixue.domain.model;

public class PairIntString {
    public int id;
    public String name;
}
