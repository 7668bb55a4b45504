package com.netease.meixue.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.RxBus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The app-wide bus is one object under both names (events posted through EventBus.getDefault()
 * reach subscribers of the injected RxBus), a subscriber gets only its event type, and a private
 * bus is cut off from the app-wide one.
 */
public class EventBusTest {

    @Test
    public void appWideBusIsSharedAndFiltersByType() {
        assertSame(RxBus.getInstance(), EventBus.getDefault());
        assertSame(RxBus.getInstance(), EventBus.getInstance());

        final List<String> strings = new ArrayList<>();
        Subscription s = RxBus.getInstance().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String value) {
                strings.add(value);
            }
        });
        EventBus.getDefault().post("published");
        EventBus.getDefault().post(42);
        s.unsubscribe();
        EventBus.getDefault().post("after unsubscribe");

        assertEquals(1, strings.size());
        assertEquals("published", strings.get(0));
    }

    @Test
    public void privateBusDoesNotLeak() {
        EventBus own = EventBus.newInstance();
        final List<Object> global = new ArrayList<>();
        Subscription s = RxBus.getInstance().toObservable(Object.class).subscribe(new Action1<Object>() {
            @Override
            public void call(Object value) {
                global.add(value);
            }
        });
        own.post("local");
        s.unsubscribe();
        assertTrue(global.isEmpty());
    }
}
