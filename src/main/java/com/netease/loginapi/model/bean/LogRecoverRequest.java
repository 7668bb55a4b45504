/*
 * Builds the body of a log-upload call as JSON text. The constructor collects three ordered
 * name/value pairs: the stored id, an encrypted device-key string and the caller's index value.
 * getText wraps them with a fixed service name and method name and adds the pairs as a parameters
 * array.
 */
package com.netease.loginapi.model.bean;

import android.content.Context;

import com.netease.http.request.Pair;
import com.netease.http.request.Text;
import com.netease.http.client.request.basic.BasicPair;
import com.netease.loginapi.LoginStore;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.model.BaseParam;
import com.netease.loginapi.util.CryptoUtil;
import com.netease.loginapi.util.DeviceInfo;
import com.netease.loginapi.util.Logger;
import com.netease.loginapi.util.NELoginJni;
import com.netease.loginapi.util.RsaUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日志上传请求
 */
public class LogRecoverRequest extends BaseParam implements Text {
    private transient List<Pair> params2 = new ArrayList<Pair>();


    /**
     * Throws code 1003 when no id is stored, before any key material is built.
     */
    public LogRecoverRequest(Context context, String indexValue) throws ApiException {
        String id = LoginStore.getId();
        if (id == null) {
            throw ApiException.ioError(1003, "Can not resolve id parameter");
        }
        params2.add(new BasicPair("index_1", id));
        params2.add(new BasicPair("index_2", buildKeyParam(context)));
        params2.add(new BasicPair("index_3", indexValue));
    }


    /**
     * Builds a query string of device model, unique id (twice), current time in milliseconds and a
     * signature over the unique id twice plus that time. The whole string is then encrypted with
     * the stored key, and any failure becomes code 1003.
     */
    private String buildKeyParam(Context context) throws ApiException {
        String model = DeviceInfo.getModel();
        String uniqueId = DeviceInfo.getUniqueId(context);
        String ctt = System.currentTimeMillis() + "";
        String key = LoginStore.getKey();
        try {
            String sign = RsaUtil.sign(NELoginJni.getConsts(1), String.format("%s%s%s", uniqueId, uniqueId, ctt));
            // The signature is URL-encoded because it sits inside a query string, where characters
            // such as + or = would otherwise be misread.
            String param = String.format("model=%s&uniqueID=%s&uniqueID_cf=%s&ctt=%s&sign=%s", model, uniqueId, uniqueId, ctt, URLEncoder.encode(sign, "utf-8"));
            return CryptoUtil.encrypt(param, key);
        } catch (Exception e) {
            throw ApiException.ioError(1003, "Can not resolve key parameter");
        }
    }


    @Override
    public String getText() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serviceName", "sdk-log-service");
            jsonObject.put("methodName", "recoverLog");
            JSONArray array = new JSONArray();
            // Each pair becomes its own one-key object at its list position, giving
            // [{"index_1":id},{"index_2":...},{"index_3":...}].
            for (int i = 0; i < params2.size(); i++) {
                Pair pair = params2.get(i);
                JSONObject item = new JSONObject();
                item.put(pair.getKey(), pair.getValue());
                array.put(i, item);
            }
            // The array is stored in its string form, so parameters holds a JSON string rather
            // than a nested array.
            jsonObject.put("parameters", array.toString());

        } catch (Exception e) {
            // The failure is logged first and then handed to throwAsApiException.
            Logger.logException(getClass(), e);
            ApiException.throwAsApiException(e);
        }
        return jsonObject.toString();
    }
}
