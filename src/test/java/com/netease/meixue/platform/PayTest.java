package com.netease.meixue.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.netease.meixue.activity.PayMethodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The pay screen against the API stand-in's trade and pay routes. */
public class PayTest extends PlatformTestBase {

    @Test
    public void orderTheServerDoesNotKnowClosesWithAnError() throws Exception {
        String[] orders = {"no-such-order"};
        PayMethodsActivity screen = Robolectric.buildActivity(PayMethodsActivity.class,
                PayMethodsActivity.createIntent(app(), orders, "alipay")).setup().get();
        long deadline = System.currentTimeMillis() + 10000L;
        while (!screen.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(-1, result.getIntExtra("result_code", 0));
        assertEquals("alipay", result.getStringExtra("result_method"));
        assertArrayEquals(orders, result.getStringArrayExtra("result_order_ids"));
    }
}
