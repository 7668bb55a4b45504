/*
 * Immutable pair of an int id and an IdNamePair; both fields are final and readable only through
 * their getters.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.IdNamePair;

public class IdNamePairHolder {
    private final int id;
    private final IdNamePair pair;

    public IdNamePairHolder(int id, IdNamePair pair) {
        this.id = id;
        this.pair = pair;
    }

    public int getId() {
        return id;
    }

    public IdNamePair getPair() {
        return pair;
    }
}
