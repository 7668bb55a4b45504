/*
 * Dagger factory for CaptchaHelper: the shared INSTANCE returned by create() builds a new
 * CaptchaHelper on every get() or newInstance() call.
 */
package com.netease.meixue.utils;

public final class CaptchaHelperFactory implements dagger.internal.Factory {
    private static final CaptchaHelperFactory INSTANCE = new CaptchaHelperFactory();

    @Override
    public Object get() {
        return newInstance();
    }

    public CaptchaHelper newInstance() {
        return new CaptchaHelper();
    }

    public static dagger.internal.Factory<CaptchaHelper> create() {
        return INSTANCE;
    }
}
