/*
 * RSA helpers whose keys arrive as hex-encoded DER strings: PKCS#8 for private keys and X.509 for
 * public keys. Each key string is trimmed and turned into bytes by hexToBytes. Encryption and
 * decryption use PKCS#1 v1.5 padding with Base64 text for the ciphertext. Signing and verifying
 * use SHA256withRSA with Base64 signatures.
 */
package com.netease.loginapi.util;

import android.util.Base64;

import com.netease.loginapi.NetLogger;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {


    /**
     * 用私钥解密
     *
     * @param enc      被公钥加密后的内容
     * @param password 私钥
     * @return 解密后的字符串
     */
    public static String decryptWithPrivateKey(String enc, String password)
            throws Exception {
        byte[] data = Base64.decode(enc, Base64.DEFAULT);
        // The key text is trimmed and hex-decoded into the PKCS#8 DER bytes that the key spec
        // expects.
        byte[] pri = hexToBytes(password.trim());
        PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(pri);
        KeyFactory keyf = KeyFactory.getInstance("RSA");
        PrivateKey priKey = keyf.generatePrivate(priPKCS8);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, priKey);
        // doFinal handles a single RSA block, so the input must be exactly one ciphertext of the
        // key's size, e.g. 128 bytes for a 1024-bit key.
        byte[] ret = cipher.doFinal(data);
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        return new String(ret);
    }

    /**
     * 十六进制字符串转字节数组
     */
    public static final byte[] hexToBytes(String string) {
        // Each byte comes from two hex characters, and an odd trailing character is ignored. For
        // example, "0aff" gives 0x0a and then 0xff, which is stored as the byte -1. A non-hex pair
        // throws NumberFormatException.
        byte[] bytes = new byte[string.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(
                    string.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }


    // 16进制字符数组
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 用公钥加密
     *
     * @param enc      待加密内容
     * @param password 公钥
     * @return 加密后的字符串（base64编码）
     */
    public static String encryptWithPublicKey(byte[] enc, String password)
            throws Exception {
        byte[] pub = hexToBytes(password.trim());
        X509EncodedKeySpec pubX = new X509EncodedKeySpec(pub);// 创建用于公钥加密的规则
        KeyFactory keyf = KeyFactory.getInstance("RSA");
        PublicKey pubKey = keyf.generatePublic(pubX);// 生成公钥
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // PKCS#1 v1.5 padding takes 11 bytes, so one call can encrypt at most the key size in
        // bytes minus 11, e.g. 117 bytes for a 1024-bit key.
        byte[] ret = cipher.doFinal(enc);
        // Base64.DEFAULT breaks lines every 76 characters and adds a trailing newline.
        return Base64.encodeToString(ret, Base64.DEFAULT);
    }

    /**
     * 签名校验
     *
     * @param pubKey    用于校验签名的公钥
     * @param signature 签名，base64编码
     * @param content   参与签名的原始内容
     * @return true表示签名校验正确，否则表示校验失败
     */
    public static boolean verifySignature(String pubKey, String signature, String content) {
        // Any exception is logged and turns into false, whether it is a bad key, bad Base64, or
        // the "BC" provider being absent. So false does not tell a mismatch apart from an error.
        // The content is encoded with the default charset, which must match the one the signer
        // used.
        try {
            Signature signatureCheck = Signature
                    .getInstance("SHA256withRSA");
            byte[] pub = hexToBytes(pubKey.trim());
            X509EncodedKeySpec pubX = new X509EncodedKeySpec(pub);// 创建用于公钥解密的规则
            KeyFactory keyf = KeyFactory.getInstance("RSA", "BC");
            signatureCheck.initVerify((RSAPublicKey) keyf.generatePublic(pubX));
            signatureCheck.update(content.getBytes());
            // 验证签名是否正常
            return signatureCheck
                    .verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            NetLogger.log("SignUtil", NetLogger.stackTraceToString(e));
        }


        return false;
    }

    /**
     * 签名
     *
     * @param prikey          签名参与算法的私钥
     * @param signatureSource 参与签名的字符串
     * @return 签名, base64编码
     */
    public static String sign(String prikey, String signatureSource) {
        // Returns null on any failure without logging. The Base64.DEFAULT output contains line
        // breaks, which the Base64.decode in verifySignature accepts.
        try {
            Signature sign = Signature
                    .getInstance("SHA256withRSA");// 确定签名的算法

            byte[] pri = hexToBytes(prikey.trim());

            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(pri);

            KeyFactory keyf = KeyFactory.getInstance("RSA");

            RSAPrivateKey priKey = (RSAPrivateKey) keyf.generatePrivate(priPKCS8);

            sign.initSign(priKey);

            sign.update(signatureSource.getBytes());

            return Base64.encodeToString(sign.sign(), Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }


}
