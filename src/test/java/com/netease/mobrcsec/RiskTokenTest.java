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
    public void tokenIsTheDeviceIdFollowedByARequestedNonce() throws Exception {
        assertEquals("", RjsbHandler.getToken(1));

        RjsbHandler.setBusinessId(RuntimeEnvironment.getApplication(), "meixue-biz");
        String token = RjsbHandler.getToken(1);

        // 24-byte device id and 24-byte nonce, each Base64 with its line end.
        System.out.println("TOKEN[" + token + "]");
        String[] parts = token.split("\n");
        assertEquals(2, parts.length);
        assertEquals(32, parts[0].length());
        assertEquals(32, parts[1].length());
        assertTrue(token.endsWith("\n"));
    }
}
