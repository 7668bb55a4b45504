/*
 * Converts an amount given in bytes, kilobytes or megabytes into bytes, using powers of 1024.
 */
package com.netease.loginapi.util;

/**
 * Storage size units.
 */
enum SizeUnit {
    BYTE(1L), KB(1024L), MB(1024L * 1024L);

    private final long bytes;

    SizeUnit(long bytes) {
        this.bytes = bytes;
    }

    public long toBytes(float amount) {
        // The product is truncated toward zero, e.g. KB.toBytes(1.5f) gives 1536 and
        // BYTE.toBytes(2.7f) gives 2.
        return (long) (amount * bytes);
    }
}
