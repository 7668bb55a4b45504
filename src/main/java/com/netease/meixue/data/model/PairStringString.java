/*
 * Pairs an id with a name and is Java Serializable, so it can be passed in Android extras.
 */
package com.netease.meixue.data.model;

import java.io.Serializable;

public class PairStringString implements Serializable {

    public String id;

    public String name;
}
