package com.netease.meixue.utils;

import javax.inject.Singleton;

@Singleton
public class RxBus {

    private static RxBus sBus;
    private final h.h.d_2<Object, Object> _bus = new h.h.c_2<>(h.h.b_2.g());

    private RxBus() {

    }

    /**
     * The shared bus is created lazily with double-checked locking. newInstance returns a separate
     * bus with its own _bus, so its posts never reach this one.
     */
    public static RxBus getInstance() {
        if (sBus == null) {
            synchronized (RxBus.class) {
                if (sBus == null) {
                    sBus = new RxBus();
                }
            }
        }
        return sBus;
    }

    public static RxBus newInstance() {
        return new RxBus();
    }

    public void post(Object o) {
        _bus.a_(o);
    }

    public <T> h.d_2<T> toObservable(Class<T> tClass) {
        return _bus.b(tClass);
    }

}
