/*
 * Immutable bus message asking to edit one address, with position as the row index the holder was
 * bound with.
 */
package com.netease.meixue.address.event;

import com.netease.meixue.data.model.my.MyAddress;

public class EditAddressEvent {
    public final MyAddress address;
    public final int position;

    public EditAddressEvent(MyAddress address, int position) {
        this.address = address;
        this.position = position;
    }
}
