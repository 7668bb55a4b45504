/*
 * Base for request parameters: an app id and an ordered map of business parameters, serialized as
 * "id" and "params". During serialization provideValue turns the params map into one &-joined
 * string, encrypted with the stored key or a caller-supplied key. It also rejects an empty id
 * unless the check is disabled. The constructor can pre-fill device and product fields, and
 * onResult refreshes the id once SDK initialization reports one.
 */
package com.netease.loginapi.model;

import android.content.Context;
import android.text.TextUtils;

import com.netease.loginapi.LoginRegistry;
import com.netease.loginapi.LoginStore;
import com.netease.loginapi.core.ApiAction;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.request.ResponseCallback;
import com.netease.loginapi.util.CryptoUtil;
import com.netease.loginapi.util.DeviceInfo;
import com.netease.loginapi.util.Logger;
import com.netease.loginapi.util.NELoginJni;
import com.netease.loginapi.util.ValueUtil;
import com.netease.http.request.Pair;
import com.netease.net.http.request.util.StringUtil;
import com.netease.serial.SerializationHook;
import com.netease.serial.ValueProvider;
import com.netease.serial.annotation.SerialField;
import com.netease.serial.format.SerializationOptions;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 业务接口的参数定义基类
 */
public class BaseParam implements ValueProvider, SerializationOptions, SerializationHook, ResponseCallback {

    /**
     * Read from LoginStore when the object is built, so it may be empty if SDK init has not yet
     * run; onResult replaces it after init.
     */
    @SerialField(alternateName = "id")
    private String appId = LoginStore.getId();

    /**
     * LinkedHashMap keeps insertion order, so the joined string lists fields in the order they
     * were put.
     */
    @SerialField(alternateName = "params")
    private Map<String, Object> params = new LinkedHashMap<String, Object>();

    /**
     * params参数的密钥
     */
    private transient String decryptKey;

    /**
     * true 加密模式，默认为true
     */
    private transient boolean encrypt = true;

    /**
     * When true, provideValue throws if the id is empty; disableIdCheck turns it off.
     */
    private transient boolean validateId = true;

    public BaseParam() {
        this(true);
    }

    /**
     * Passing false skips fillDefaults, leaving params empty until put is called.
     */
    public BaseParam(boolean fillBasic) {
        if (fillBasic) {
            fillDefaults();
        }
    }

    /**
     * 公共参数
     */
    protected void fillDefaults() {
        Context context = LoginRegistry.getContext();
        params.put("product", LoginStore.getProduct());
        params.put("pdtVersion", DeviceInfo.getAppVersion(context));
        params.put("mac", DeviceInfo.getMacAddress(context));
        params.put("deviceType", DeviceInfo.getDeviceType());
        params.put("systemName", DeviceInfo.getSystemName());
        params.put("systemVersion", DeviceInfo.getSystemVersion());
        params.put("resolution", DeviceInfo.getResolution(context));
        String uniqueId = DeviceInfo.getUniqueId(context);
        params.put("uniqueID", uniqueId);
        params.put("uniqueID_cf", DeviceInfo.getUniqueId(context));
        Double longitude = LoginStore.getLongitude();
        Double latitude = LoginStore.getLatitude();
        // Coordinates are added only as a pair; if either one is missing, neither is sent.
        if (longitude != null && latitude != null) {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
    }

    public String getDecryptKey() {
        return decryptKey;
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    /**
     * Hook called per field while serializing. Only the "params" field gets a replacement value;
     * every other field, including a valid id, yields null.
     */
    @Override
    public String provideValue(Field f, String name, Object fieldVal) {
        Object value = null;
        //如果是需要加密的参数
        if ("params".equals(name) && fieldVal instanceof Map) {
            @SuppressWarnings("rawtypes")
            Map params = (Map) fieldVal;
            // The whole map becomes one string joined with "&" by StringUtil.join before
            // encryption.
            String str = StringUtil.join("&", params);
            if (isDebug()) {
                Logger.printToConsole(BaseParam.class.getSimpleName(), str);
            }
            String key;
            if (encrypt) {
                // An empty decryptKey (null or "") falls back to the key from LoginStore, so
                // setDecryptKey only matters for a non-empty value.
                if (TextUtils.isEmpty(decryptKey)) {
                    key = LoginStore.getKey(); //generic key
                } else {
                    key = decryptKey;   //external key given
                }
                value = CryptoUtil.encrypt(str, key);
            } else {//明文模式
                value = str;
            }
        } else if (validateId && "id".equals(name)) {//appId
            // The message gathers diagnostics; the inner catch keeps a failure while building them
            // from hiding the 1006 error.
            if (!ValueUtil.allNotEmpty(fieldVal)) {
                StringBuilder sb = new StringBuilder();
                try {
                    sb.append("akey:").append(NELoginJni.getConsts(2));
                    sb.append(" id:").append(LoginStore.getId()).append(" key set:").append(!TextUtils.isEmpty(LoginStore.getKey())).append("\n");
                } catch (Exception e) {
                    sb.append(" Exception:" + e.getMessage());
                }
                throw ApiException.ioError(1006, "The key for decryption is empty @" +
                        getClass().getCanonicalName() + " @" + sb.toString()
                );
            }
        }
        return (String) value;
    }   //end of provideValue

    /**
     * Returns this so it can be chained after construction; afterwards an empty id passes
     * serialization.
     */
    public BaseParam disableIdCheck() {
        validateId = false;
        return this;
    }

    public String getParam(String name) {
        Object obj = params.get(name);
        return obj == null ? null : obj.toString();
    }


    /**
     * Adds or overwrites an entry in params and returns this for chaining, so keys set by
     * fillDefaults can be replaced this way.
     */
    public BaseParam put(String key, Object value) {
        params.put(key, value);
        return this;
    }


    /**
     * 仅显示为非空值
     *
     * @return 总是返回false
     */
    @Override
    public boolean includeNulls() {
        return false;
    }

    public final void fail(String msg) {
        throw ApiException.ioError(1003, msg);
    }

    @Override
    public List<Pair> postProcess(List<Pair> encoded) {
        return encoded;
    }

    public boolean isDebug() {
        return false;
    }

    @Override
    public void prepare() {
    }

    /**
     * Outside debug mode this falls back to Object.toString, so parameter values appear only when
     * LoginStore.debugEnabled is set.
     */
    @Override
    public String toString() {
        String paramStr;
        if (!LoginStore.debugEnabled) {
            paramStr = super.toString();
        } else {
            //show param if in dev mode
            StringBuilder sb = new StringBuilder("\n");
            Set<Map.Entry<String, Object>> paramSet = this.params.entrySet();
            sb.append("id:").append(appId).append("\n").append("params").append("[");
            for (Map.Entry<String, Object> entry : paramSet) {
                sb.append(entry).append("\n");
            }
            sb.append("]");
            paramStr = sb.toString();
        }
        return paramStr;
    }

    /**
     * For SDK_INIT the result is the map returned by SdkInitTask.call, so its "id" entry becomes
     * the new appId; other actions and null results are ignored.
     */
    @Override
    public void onResult(ApiAction action, Object result) {
        if (action == ApiAction.SDK_INIT && result != null) {
            setAppId(((Map<String, String>) result).get("id"));
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
