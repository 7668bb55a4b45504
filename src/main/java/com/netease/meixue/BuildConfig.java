package com.netease.meixue;

/**
 * Build constants the Android build generates; written here because this build does not generate it.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
