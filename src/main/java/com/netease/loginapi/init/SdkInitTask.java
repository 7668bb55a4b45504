/*
 * Obtains the SDK id and key, fetching them from the server only when either one is missing from
 * LoginStore. The fetched pair is signature-checked, saved back into LoginStore and marked through
 * markInitWay. call() returns both values as a map with keys "id" and "key", which
 * BaseParam.onResult reads for ApiAction.SDK_INIT.
 */
package com.netease.loginapi.init;

import android.text.TextUtils;

import com.netease.loginapi.LoginStore;
import com.netease.loginapi.core.ApiAction;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.model.bean.InitResponse;
import com.netease.loginapi.model.bean.SdkInitRequest;
import com.netease.loginapi.request.AbstractRequestInfo;
import com.netease.loginapi.request.HttpClient;
import com.netease.loginapi.request.RequestException;
import com.netease.loginapi.request.RequestExecutor;
import com.netease.loginapi.url.UrlBuilder;
import com.netease.http.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

public class SdkInitTask extends AbstractRequestInfo {

    @Override
    public synchronized Object call() throws RequestException {
        String id = LoginStore.getId();
        String key = LoginStore.getKey();
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(key)) {
            try {
                String targetUrl = UrlBuilder.encode("/services/initSdk");
                RequestExecutor requestExecutor = HttpClient.createSimple().executeAs(InitResponse.class);
                InitResponse response = (InitResponse) requestExecutor.execute(HttpMethod.POST, targetUrl, new SdkInitRequest());
                //服务端响应数据验证
                if (!response.verifySign()) {
                    // A failed signature check aborts before anything is stored, so LoginStore
                    // keeps its old id and key; the catch below wraps this error like any other.
                    throw ApiException.businessError(444, "Invalid sign");
                }
                id = response.getSdkId();
                LoginStore.setId(id);
                key = response.getSdkKey();
                LoginStore.setKey(key);

                LoginStore.markInitWay();
            } catch (Exception e) {
                throw new RequestException(this, ApiException.wrap(e));
            }
        }
        Map<String, String> idKeyMap = new HashMap<String, String>(2);
        idKeyMap.put("id", id);
        idKeyMap.put("key", key);
        return idKeyMap;
    }

    @Override
    public ApiAction getConfig() {
        return ApiAction.SDK_INIT;
    }
}
