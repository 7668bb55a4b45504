/*
 * Holds the AES key used to encrypt locally stored values. It starts with a constant from the
 * native library. init may replace it with a stored key, decrypted using a hex digest of the ekey
 * passed in, so init must follow construction for a stored key to take effect.
 */
package com.netease.loginapi;

import android.content.Context;
import android.text.TextUtils;

import com.netease.loginapi.core.SdkException;
import com.netease.loginapi.util.CryptoUtil;
import com.netease.loginapi.util.Logger;
import com.netease.loginapi.util.NELoginJni;

import java.security.MessageDigest;

class KeyManager {

  private String aesKey;

  KeyManager() throws SdkException {
    // Default key, kept when no stored key exists.
    this.aesKey = NELoginJni.getConsts(2);
  }

  private String hashHex(String data) {
    String result = null;
    try {
      // The digest algorithm name comes from the native library. Any failure leaves the result
      // null.
      MessageDigest md = MessageDigest.getInstance(NELoginJni.getConsts(6));
      byte[] mdbytes = md.digest(data.getBytes());
      StringBuffer res = new StringBuffer();
      for (int i = 0; i < mdbytes.length; i++) {
        // The signed byte is mapped to 0..255 (-1 becomes 255), and single digits are left-padded
        // (10 becomes "0a"), so each byte yields two characters.
        int u = mdbytes[i];
        if (u < 0) {
          u += 256;
        }
        if (u < 16) {
          res.append("0");
        }
        res.append(Integer.toHexString(u));
      }
      result = res.toString();
    } catch (Exception e) {
    }
    return result;
  }

  String getAesKey() {
    return aesKey;
  }

  void init(Context context, String ekey) throws SdkException {
    try {
      // A non-empty stored value means a saved key must be decrypted; otherwise the constant key
      // stays.
      String storedKey = LoginStore.getPrefs().getString("URSRSK_0", null);
      if (!TextUtils.isEmpty(storedKey)) {
        String tempKey = hashHex(ekey);
        if (TextUtils.isEmpty(tempKey)) {
          throw new SdkException(
            "KM init failed with ekey exist (MDLE_" + ((tempKey == null) ? "NULL" : tempKey.length()) + ")");
        }
        String decrypted = CryptoUtil.decrypt(storedKey, tempKey);
        if (TextUtils.isEmpty(decrypted)) {
          throw new SdkException("KM init failed (INVALID EKEY)");
        }
        this.aesKey = decrypted;
        Logger.logInfo(getClass(), "使用随机AES Key");
      } else {
        Logger.logInfo(getClass(), "使用固定AES Key");
      }
    } catch (Exception e) {
      // Every failure, including the SdkExceptions thrown above, is rewrapped with this message
      // and the original kept as the cause.
      throw new SdkException("KM init failed", e);
    }
  }
}
