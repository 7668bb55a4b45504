/*
 * Wraps one payment outcome for the event bus; each constructor sets one field, result or error,
 * and leaves the other null.
 */
package com.netease.meixue.payment;

public class PayEvent {

    public PayResult result;
    public Throwable error;

    public PayEvent(PayResult result) {
        this.result = result;
    }

    public PayEvent(Throwable error) {
        this.error = error;
    }
}
