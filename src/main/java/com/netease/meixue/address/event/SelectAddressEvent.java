/*
 * Immutable bus message reporting a tap on an address row, carrying that address and its bound row
 * index.
 */
package com.netease.meixue.address.event;

import com.netease.meixue.data.model.my.MyAddress;

public class SelectAddressEvent {
    public final MyAddress address;
    public final int position;

    public SelectAddressEvent(MyAddress address, int position) {
        this.address = address;
        this.position = position;
    }
}
