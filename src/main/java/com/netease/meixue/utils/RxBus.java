/*
 * Event bus on RxJava 1: post pushes an object into a PublishSubject, and toObservable returns
 * that stream filtered to one class. getInstance returns a lazily created app-wide bus,
 * newInstance an independent one, and getSticky a separate app-wide bus that also replays the last
 * event of each class. Subscribers of the plain bus only see events posted after they subscribe.
 */
package com.netease.meixue.utils;

import javax.inject.Singleton;

@Singleton
public class RxBus extends EventBus {

    private static RxBus sBus;
    /**
     * SerializedSubject makes onNext calls from several threads reach subscribers one at a time.
     */
    private final rx.subjects.Subject<Object, Object> _bus = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());

    private RxBus() {

    }

    public static RxBus getInstance() {
        if (sBus == null) {
            synchronized (RxBus.class) {
                // Checked again inside the lock so two threads racing past the first check still
                // create only one bus.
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

    private static RxBus sStickyBus;

    /**
     * A second app-wide bus whose subscribers first receive the last event of their type posted
     * before they subscribed.
     */
    public static synchronized RxBus getSticky() {
        if (sStickyBus == null) {
            sStickyBus = new RxBus() {
                private final java.util.Map<Class<?>, Object> lastEvents = new java.util.concurrent.ConcurrentHashMap<>();

                @Override
                public void post(Object o) {
                    // Keyed by the exact runtime class, so a subscriber asking for a supertype
                    // gets no replayed subclass event, though it still gets live ones through
                    // ofType.
                    lastEvents.put(o.getClass(), o);
                    super.post(o);
                }

                @Override
                public <T> rx.Observable<T> toObservable(final Class<T> tClass) {
                    final rx.Observable<T> events = super.toObservable(tClass);
                    // defer looks up the stored event when each subscriber subscribes, not when
                    // toObservable is called, so every subscriber starts with the latest event at
                    // that moment.
                    return rx.Observable.defer(new rx.functions.Func0<rx.Observable<T>>() {
                        @Override
                        public rx.Observable<T> call() {
                            Object last = lastEvents.get(tClass);
                            return last == null ? events : events.startWith(tClass.cast(last));
                        }
                    });
                }
            };
        }
        return sStickyBus;
    }

    @Override
    public void post(Object o) {
        _bus.onNext(o);
    }

    @Override
    public <T> rx.Observable<T> toObservable(Class<T> tClass) {
        return _bus.ofType(tClass);
    }

}
