/*
 * Static key-value store over the NELoginConfig SharedPreferences, fronted by an in-memory cache.
 * putValue encrypts values whose keys are in encryptedKeys with LoginCore's AES key, then caches
 * and persists the stored form. getValue reads the cache first and then the preferences, and
 * decrypts encrypted keys only when the stored text is hex. Both paths go through LoginCore, so
 * the core must be initialized before any access.
 */
package com.netease.loginapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.core.account.AccountName;
import com.netease.loginapi.model.exception.SdkWrapException;
import com.netease.loginapi.util.CryptoUtil;
import com.netease.loginapi.util.ValueUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * 登录SDK配置存储
 */
public class LoginStore {
  @SuppressWarnings("unused")
  public static boolean debugEnabled;
  @SuppressWarnings("unused")
  public static boolean verboseEnabled;
  /**
   * Holds stored forms: ciphertext for encrypted keys and plain text otherwise. Latitude and
   * longitude are read from it as Doubles.
   */
  private static final ConcurrentHashMap<String, Object> memoryCache;

  private static final String TAG = LoginStore.class.getSimpleName();

  static {
    debugEnabled = false;
    verboseEnabled = false;
    memoryCache = new ConcurrentHashMap<String, Object>();
  }

  @SuppressWarnings("UnusedDeclaration")
  public static String regHttpUrl = "http://sdk.account.example";
  @SuppressWarnings("UnusedDeclaration")
  public static String regHttpsUrl = "https://sdk.account.example";

  /**
   * username is in both lists, so when an SdkWrapException occurs during decryption, it keeps its
   * raw stored value instead of becoming null.
   */
  final static String[] plainKeys = new String[]{"username"};
  final static String[] encryptedKeys = new String[]{"id", "key", "appsid", "token", "server_public_key", "client_private_key", "ssn", "username"};

  public static void setAccountType(AccountName.AccountType type) {
    // The type code is stored as a decimal string.
    putValue("_k_accounttype", "" + type.code);
  }

  public static void setProduct(String productInfo) {
    putValue("product", productInfo);
  }

  private static void putValue(String key, String value) {
    SharedPreferences.Editor edit = getPrefs().edit();
    // If encryption fails, the write is skipped entirely, leaving the previous cached and stored
    // values in place.
    if (isEncryptedKey(key)) {
      try {
        value = CryptoUtil.encrypt(value, LoginCore.getInstance().getAesKey());
      } catch (Exception e) {
        NetLogger.log(TAG, "store " + key + " fail: " + NetLogger.describe(e));
        return;
      }
    }
    // The cache is updated before the disk write, so later reads see the new value at once.
    memoryCache.put(key, value);
    edit.putString(key, value);
    commitEditor(edit);
  }

  public static boolean isSupported() {
    return true;
  }

  /**
   * whether SDK is initialized
   * @param initWay 初始化方式
   * @return whether SDK has inited.
   */
  public static boolean isInitialized(int initWay) {
    // True only when the init way matches and both id and key read back non-empty. An unset
    // init_way reads as 0.
    return getInitWay() == initWay
      && !TextUtils.isEmpty(getValue("id"))
      && !TextUtils.isEmpty(getValue("key"));
  }

  public static String getClientPrivateKey() {
    return getValue("client_private_key");
  }

  public static void markInitWay() {
    // 2 is the only value written here, and isInitialized compares against it.
    putValue("init_way", "2");
  }

  public static int getInitWay() {
    // Falls back to 0 by default.
    return ValueUtil.parseIntOrDefault(getValue("init_way"), 0);
  }

  public static String getProduct() {
    return getValue("product");
  }

  public static String getServerPublicKey() {
    return getValue("server_public_key");
  }

  public static void setServerPublicKey(String publicKey) {
    putValue("server_public_key", publicKey);
  }

  public static void setClientPrivateKey(String publicKey) {
    putValue("client_private_key", publicKey);
  }

  public static Double getLatitude() {
    // Read from memory only, never from preferences.
    return (Double) memoryCache.get("_key_latitude");
  }

  public static Double getLongitude() {
    return (Double) memoryCache.get("_key_longitude");
  }

  private static boolean commitEditor(SharedPreferences.Editor editor) {
    boolean success = false;
    // apply returns at once and writes in the background, so success is reported as true without
    // knowing the outcome. commit blocks and returns the real result.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
      editor.apply(); // apply是异步的，比commit性能稍好些
      success = true;
    } else {
      success = editor.commit();
    }
    return success;
  }

  static String getValue(String key) {
    String result = null;
    Object cachedResult = memoryCache.get(key);
    // Cached values are also in stored form, so they go through the same decryption below.
    if (cachedResult != null) {
      result = cachedResult.toString();
    } else {
      SharedPreferences prefs = getPrefs();
      result = prefs.getString(key, null);
    }
    if (result == null) {
      return result;
    } else if (isEncryptedKey(key)) {
      try {
        String aesKey = LoginCore.getInstance().getAesKey();
        // Raised as an ApiException and rethrown below, so an empty key reaches the caller instead
        // of producing null.
        if (TextUtils.isEmpty(aesKey)) {
          throw ApiException.runtimeError(-1, "AES KEY IS EMPTY");
        }
        // Non-hex stored text is returned without decryption.
        if (isHexString(result)) {
          result = CryptoUtil.decrypt(result, aesKey);
        }
      } catch (SdkWrapException ignored) {
        // Only keys in plainKeys keep the raw stored text on this failure; other keys give null.
        if (!ValueUtil.containsObject(key, plainKeys)) {
          result = null;
        }
      } catch (ApiException e) {
        throw e;
      } catch (Exception ignored) {
        // Any other failure gives null.
        result = null;
      }
    }
    return result;
  }

  private static boolean isHexString(String str) {
    boolean isHexStr;
    try {
      // matches() requires the whole string to be hex: "0a1F" passes, "0a-1" does not.
      Pattern pattern = Pattern.compile("([0-9a-fA-F])+");
      isHexStr = pattern.matcher(str).matches();
    } catch (Throwable e) {
      // If the check itself fails, the value is still treated as hex and decryption is attempted.
      isHexStr = true; // 默认按16进制
    }
    return isHexStr;
  }

  public static void setId(String id) {
    putValue("id", id);
  }

  public static String getId() {
    return getValue("id");
  }

  public static void setKey(String key) {
    putValue("key", key);
  }

  public static String getKey() {
    return getValue("key");
  }

  public static void setUsername(String username) {
    putValue("username", username);
  }

  public static String getUsername() {
    return getValue("username");
  }

  public static void setToken(String token) {
    putValue("token", token);
  }


  public static String getToken() {
    return getValue("token");
  }

  public static void setFlagPass(String flagVal) {
    // flag_pass is not in encryptedKeys, so it is stored as plain text.
    putValue("flag_pass", flagVal);
  }


  private static boolean isEncryptedKey(String key) {
    return ValueUtil.containsObject(key, encryptedKeys);
  }

  public static void setSsn(String ssn) {
    putValue("ssn", ssn);
  }

  public static String getSsn() {
    return getValue("ssn");
  }

  static SharedPreferences getPrefs() {
    // Private preferences file, reached through LoginCore, so this needs a Context set by init.
    return LoginCore.getInstance().getContext().getSharedPreferences("NELoginConfig",
        Context.MODE_PRIVATE);
  }
}
