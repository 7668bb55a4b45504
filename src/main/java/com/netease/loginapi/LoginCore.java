/*
 * Process-wide singleton that owns the application Context and the KeyManager. init checks its
 * parameters, loads the native library and sets up the key. On the first run it records the
 * product and keys in LoginStore, and it clears uploaded logs when no id and key are stored.
 * LoginStore relies on getContext and getAesKey, so init must run before any stored value is read
 * or written.
 */
package com.netease.loginapi;

import android.content.Context;

import com.netease.loginapi.core.SdkException;
import com.netease.loginapi.util.LogUploader;
import com.netease.loginapi.util.Logger;
import com.netease.loginapi.util.NativeLibLoader;
import com.netease.loginapi.util.ValueUtil;

import java.util.HashMap;

/**
 * sdkCore，初始化，相关参数
 */
class LoginCore {

  private Context context;

  private static LoginCore instance = new LoginCore();

  private final HashMap<String, Object> cacheMap = new HashMap<String, Object>();

  private final HashMap<String, Object> extraMap = new HashMap<String, Object>();

  /**
   * While this is true, getInstance throws; a successful init sets it back to false.
   */
  private static boolean destroyed = false;
  private KeyManager keyManager;

  public static LoginCore getInstance() {
    if (destroyed) {
      throw new RuntimeException("SDK已被销毁，请重新对SDK进行初始化操作。若APP未完全退出则建议调用SDK的quit()方法");
    }
    if (instance == null) {
      instance = new LoginCore();
    }
    return instance;
  }

  public void init(Context context, String product, String serverPublicKey, String privateKey) throws SdkException {
    if (context != null) {
      if (!ValueUtil.allNotEmpty(product, serverPublicKey, privateKey)) {
        throw new SdkException(String.format(
            "无法创建SDK[关键参数为空 product:%s, serverPubKey为空:%b, clientPrivateKey为空:%b]",
            product, serverPublicKey == null || serverPublicKey.length() == 0,
            privateKey == null || privateKey.length() == 0));
      }
      try {
        // The application context is kept, so no Activity is held by the singleton.
        this.context = context.getApplicationContext();
        // Loaded before KeyManager, whose constructor reads constants from this library.
        NativeLibLoader.loadLibrary(context,"ursandroidcore");
        this.keyManager = new KeyManager();
        // serverPublicKey also serves as the ekey used to decrypt a stored AES key.
        keyManager.init(context, serverPublicKey);
        // Only the first init records these values; later calls with different values leave the
        // stored ones unchanged.
        if (LoginStore.getProduct() == null) { //初始化时候记录一些不可变参数
          LoginStore.setProduct(product);
          // These writes go through LoginStore encryption, which needs the keyManager set above.
          LoginStore.setServerPublicKey(serverPublicKey);
          LoginStore.setClientPrivateKey(privateKey);
        }
        boolean hasInit = ValueUtil.allNotEmpty(LoginStore.getId(), LoginStore.getKey());
        if (!hasInit) {
          Logger.logInfo(this.getClass(), "Id or key is empty, remove log");
          LogUploader.getInstance(context).clearLogs();
        }
      } catch (SdkException e) {
        // An SdkException passes through unchanged; any other Throwable, including Errors from
        // native loading, is wrapped.
        throw e; // rethrow...
      } catch (Throwable e) {
        throw new SdkException("Sdk init failed:" + e.getMessage(), e);
      }
    } else {
      throw new SdkException("无法创建SDK[Context为空]");
    }
    // Reached only after a successful init, because every failure above throws.
    destroyed = false;
  }

  public Context getContext() {
    return context;
  }

  /**
   * Requires a completed init; keyManager is null before that.
   */
  String getAesKey() {
    return this.keyManager.getAesKey();
  }
}
