/*
 * Drives PayMethodsActivity through Robolectric against ApiStubServer: it opens the screen for
 * given order ids and a pay method, waits for the server-loaded price, clicks pay, and checks what
 * the screen starts, shows or returns. In the WeChat case installWeChat supplies the device
 * package. Nothing answers the pay request, so only ApiStubServer.setPaid followed by a
 * pause/resume cycle lets the screen finish. Both finishing cases give Activity.RESULT_OK; the
 * outcome is in the result_code extra, 0 when paid and -1 for an order the server rejects.
 */
package com.netease.meixue.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.activity.PayMethodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apistub.ApiStubServer;

/**
 * The pay screen against the API stand-in's trade and pay routes. WeChat, where a test needs it, is an app
 * on the device signed as the WeChat SDK expects; it takes the pay request and never answers, so only the
 * server's pay status (which only the test's own ApiStubServer.setPaid changes) can end the payment.
 */
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class PayTest extends PlatformTestBase {

    /**
     * setup() takes the activity through create, start and resume, so the screen has already asked
     * the server for the orders when this returns.
     */
    private static ActivityController<PayMethodsActivity> openPay(String method, String... orders) {
        return Robolectric.buildActivity(PayMethodsActivity.class,
                PayMethodsActivity.createIntent(app(), orders, method)).setup();
    }

    @Test
    public void knownOrdersShowTheirPriceAndArePaidOnlyOnceTheServerSaysSo() throws Exception {
        installWeChat();
        String[] orders = {"11001", "11002"};
        ActivityController<PayMethodsActivity> controller = openPay("wechat", orders);
        PayMethodsActivity screen = controller.get();
        TextView price = screen.findViewById(R.id.pay_methods_price_text);
        // The price text stays empty until the server answers. The expected 167.90 is the total
        // the stub server gives for orders 11001 and 11002 together.
        await("the orders' price", () -> price.getText().length() > 0);
        assertEquals(screen.getString(R.string.pay_method_price_prefix) + "167.90", price.getText().toString());
        // findViewById returns the first matching descendant, so this checks that the first option
        // in the radio group is Alipay.
        TextView alipay = screen.findViewById(R.id.pay_methods_radio_group).findViewById(R.id.pay_radio_title);
        assertEquals(screen.getString(R.string.pay_method_alipay), alipay.getText().toString());

        screen.findViewById(R.id.click_pay_now).performClick();
        Intent[] toWeChat = new Intent[1];
        // A one-element array lets the lambda keep the intent it found. The intent may name WeChat
        // by package or only by component, so both are checked.
        await("the pay request to WeChat", () -> (toWeChat[0] = shadowOf(app()).getNextStartedActivity()) != null
                && "com.tencent.mm".equals(toWeChat[0].getPackage() != null ? toWeChat[0].getPackage() : toWeChat[0].getComponent().getPackageName()));
        // This prepay id is the one the server is later told to mark as paid.
        String payOrderId = toWeChat[0].getStringExtra("_wxapi_payreq_prepayid");

        // Back from WeChat without paying: the server still says unpaid, and the screen stays.
        controller.pause().resume();
        // There is no condition to wait on here, so the main looper runs for a fixed 1.5 s. That
        // gives a wrongly closing screen the time to do so before the check.
        long until = System.currentTimeMillis() + 1500L;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertFalse(screen.isFinishing());

        // Marking the order paid alone does nothing on screen; the following pause/resume is what
        // makes the screen ask the server again.
        ApiStubServer.setPaid(payOrderId);
        controller.pause().resume();
        await("the screen to close", screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(0, result.getIntExtra("result_code", -1));
        assertEquals("wechat", result.getStringExtra("result_method"));
        assertArrayEquals(orders, result.getStringArrayExtra("result_order_ids"));
    }

    @Test
    public void weChatPayWithoutWeChatSaysSoAndStartsNothing() {
        PayMethodsActivity screen = openPay("wechat", "11001").get();
        screen.findViewById(R.id.click_pay_now).performClick();
        // One idle pass is enough, because without WeChat no server round trip is awaited before
        // the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.wechat_not_installed_pay_notice),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // A null here means the click launched no activity at all, neither WeChat nor anything
        // else.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void orderTheServerDoesNotKnowClosesWithAnError() throws Exception {
        String[] orders = {"no-such-order"};
        PayMethodsActivity screen = openPay("alipay", orders).get();
        // There is no click: the screen closes on its own once the server refuses the unknown
        // order.
        await("the screen to close", screen::isFinishing);
        // The activity result is RESULT_OK even on failure; the failure shows only in result_code
        // -1.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(-1, result.getIntExtra("result_code", 0));
        assertEquals("alipay", result.getStringExtra("result_method"));
        assertArrayEquals(orders, result.getStringArrayExtra("result_order_ids"));
    }
}
