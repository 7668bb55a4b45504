package com.netease.mobrcsec.core;

/**
 * A service that SecConfig hands out to the SDK's managers.
 */
public interface SecModule {
}
