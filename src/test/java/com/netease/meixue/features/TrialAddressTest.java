/*
 * Fills in a trial order's shipping address on the screen its deep link opens, takes whatever
 * region the picker dialog offers, saves, and reads the address back from the server for order
 * t7001. Saving closes the screen, and the server is read only after that, so the GET sees the
 * submitted address.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.netease.meixue.R;
import com.netease.meixue.view.activity.TrialAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A trial order's shipping address, filled in from the link the app takes (trial/order/{id}/addressEdit). */
public class TrialAddressTest extends FeatureTest {

    @Test
    public void firstAddressOfATrialOrderIsSubmittedToTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity screen = openLink("nemeixue://trial/order/t7001/addressEdit");
        assertEquals(TrialAddressActivity.class, screen.getClass());
        type(screen, R.id.et_address_consignee, "Mia Trial");
        type(screen, R.id.et_address_phone_number, MIA_MOBILE);
        type(screen, R.id.et_address_detail, "8 Lake Garden Road");
        click(screen, R.id.tv_address_region);
        // The region picker is the latest dialog shown; confirming without changing it accepts
        // what it offers.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_region_choose_dialog_confirm).performClick();
        // The region text filling in shows the dialog's choice reached the form.
        await("the region", () -> ((android.widget.TextView) screen.findViewById(R.id.tv_address_region)).length() > 0);

        clickText(screen.getWindow().getDecorView(), screen.getString(R.string.save));
        // The activity finishing signals that the save has returned.
        await("the screen to close", screen::isFinishing);
        JsonObject saved = call("GET", "trial/order/address?orderId=t7001", token(MIA_MOBILE, MIA_PASSWORD), null)
                .getAsJsonObject();
        assertEquals("Mia Trial", saved.get("receiver").getAsString());
        assertEquals("8 Lake Garden Road", saved.get("detail").getAsString());
        // The district is only checked for having a name, since the test never picks a specific
        // one.
        assertTrue(saved.getAsJsonObject("district").get("name").getAsString().length() > 0);
    }
}
