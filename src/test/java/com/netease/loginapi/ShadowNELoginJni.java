package com.netease.loginapi;

import android.content.Context;

import com.netease.loginapi.util.NELoginJni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.SecureRandom;

/**
 * Stand-in for the login SDK's native library (libursandroidcore, not available): the constants
 * NELoginJni reads from it. The fixed AES key is a random one per run.
 */
@Implements(NELoginJni.class)
public class ShadowNELoginJni {
    private static final String AES_KEY = randomHex(16);

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    @Implementation
    protected static String getConsts(int index) {
        switch (index) {
            case 2: return AES_KEY;
            case 4: return "AES";
            case 5: return "AES/ECB/PKCS5Padding";
            case 6: return "MD5";
            default: return "";
        }
    }

    @Implementation
    protected static boolean isEmulator(Context context) {
        return false;
    }

    @Implementation
    protected static String fromNative(int index, Context context) {
        return "";
    }
}
