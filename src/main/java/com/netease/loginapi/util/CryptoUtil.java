/*
 * Turns generated symmetric keys and cipher text into lowercase hex strings and back. The key from
 * generateKey goes through hexToBytes in both encrypt and decrypt, so the same hex key string must
 * be passed to both. The algorithm and transformation names come from NELoginJni.getConsts, and
 * failures are logged before anything is returned or rethrown.
 */
package com.netease.loginapi.util;

import android.text.TextUtils;

import com.netease.loginapi.model.exception.SdkException;
import com.netease.loginapi.model.exception.SdkWrapException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    /**
     * 生成密钥
     *
     * @return 返回密钥
     */
    public static String generateKey() {
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(NELoginJni.getConsts(4));
            // A 128-bit key is 16 bytes, so the returned hex string has 32 characters; any failure
            // is logged and null is returned instead.
            keyGenerator.init(128);
            byte[] secretKey = keyGenerator.generateKey().getEncoded();
            return toHex(secretKey);
        } catch (Exception e) {
            Logger.logException(CryptoUtil.class, e);
        }
        return null;
    }

    /**
     * 加密
     *
     * @param clear 原始数据
     * @param key   密钥
     * @return 返回加密后的密文 <br/>
     * @throws SdkException 当加密失败时抛出
     */
    public static String encrypt(String clear, final String key) throws SdkException {
        // A null or empty key is refused with code EK0 before any cipher work; a malformed hex key
        // fails later inside the try and comes out as a wrapped SdkException.
        if (TextUtils.isEmpty(key)) {
            throw new SdkException("EK0");
        }

        byte[] raw = null;
        try {
            Cipher cipher = Cipher.getInstance(NELoginJni.getConsts(5));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hexToBytes(key), NELoginJni.getConsts(4)));
            raw = cipher.doFinal(clear.getBytes());
            return toHex(raw);
        } catch (Exception e) {
            Logger.logInfo(CryptoUtil.class, Logger.summarizeThrowable(e));
            throw new SdkException(e);
        }
    }

    private static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }

        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHexByte(result, buf[i]);
        }

        return result.toString();
    }

    /**
     * Each byte becomes two nibbles, high nibble first, and masking with 0x0F undoes sign
     * extension: byte -1 gives 15 and 15, so "ff", and 0x3A gives "3a".
     */
    private static void appendHexByte(StringBuffer buf, byte b) {
        buf.append("0123456789abcdef".charAt((b >> 4) & 0x0F)).append("0123456789abcdef".charAt(b & 0x0F));
    }

    public static byte[] hexToBytes(String str) {
        // Two characters make one byte, so an odd trailing character is ignored and a non-hex pair
        // throws NumberFormatException; "3aff" gives 58 and 255, stored as byte -1.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }

        return bytes;
    }

    /**
     * 解密
     *
     * @param cipher 需要被解密的密文
     * @param key    密钥
     * @return 返回明文 <br/>
     * @throws SdkWrapException 当解密失败时抛出
     */
    public static String decrypt(String cipher, String key) throws SdkWrapException {
        if (TextUtils.isEmpty(key)) {
            throw new SdkException("DK0");
        }

        try {
            byte[] data = hexToBytes(cipher);
            Cipher cip = Cipher.getInstance(NELoginJni.getConsts(5));
            cip.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hexToBytes(key), NELoginJni.getConsts(4)));
            byte[] result = cip.doFinal(data);
            // Plaintext bytes are read as UTF-8; a bad hex string, a wrong key or a padding error
            // all end up as SdkWrapException.
            return new String(result, "UTF-8");
        } catch (Exception e) {
            Logger.logInfo(CryptoUtil.class, Logger.summarizeThrowable(e));
            throw new SdkWrapException(e);
        }
    }
}
