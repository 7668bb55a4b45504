/*
 * Checks under Robolectric that, once a business id is set, two RjsbHandler.getToken calls give
 * tokens that start with the same device id.
 */
package com.netease.mobrcsec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.mobrcsec.token.RjsbHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RiskTokenTest {

    @Test
    public void tokenCarriesAStableDeviceIdOnceTheBusinessIdIsSet() throws Exception {
        RjsbHandler.setBusinessId(RuntimeEnvironment.getApplication(), "meixue-biz");
        String first = RjsbHandler.getToken(1);
        String second = RjsbHandler.getToken(1);

        // A 24-byte device id in Base64 (with its line end) leads every token.
        assertTrue(first, first.matches("(?s)[A-Za-z0-9+/]{32}\n.*"));
        // The first 33 characters are the 32 Base64 characters and the line end, so comparing them
        // checks that both calls carry the same device id.
        assertEquals(first.substring(0, 33), second.substring(0, 33));
    }
}
