/*
 * A string id paired with a name string, both as public fields.
 */
package com.netease.meixue.domain.model;

public class PairStringString {
    public String id;
    public String name;
}
