package com.netease.meixue.utils;

/**
 * create() always returns the same factory, but each get() builds a new CaptchaHelper, so no
 * helper is shared.
 */
public final class CaptchaHelperFactory implements dagger.a.c_2 {
    private static final CaptchaHelperFactory INSTANCE = new CaptchaHelperFactory();

    @Override
    public Object get() {
        return newInstance();
    }

    public CaptchaHelper newInstance() {
        return new CaptchaHelper();
    }

    public static dagger.a.c_2<CaptchaHelper> create() {
        return INSTANCE;
    }
}
