/*
 * Holds a private boolean that callers can only read, through isChecked.
 */
package com.netease.meixue.event;

public class CheckedHolder {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }
}
