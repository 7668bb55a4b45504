/*
 * Turns an HTTP response into the request's target type. A String target gets the raw text; a
 * PlainResult subclass is mapped from JSON, its code must be one of the request's success codes,
 * and then its validate hook runs. Any other target type is rejected with error 1020.
 */
package com.netease.loginapi.parser;

import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.model.PlainResult;
import com.netease.loginapi.request.HttpClient;
import com.netease.loginapi.request.ResultConverter;
import com.netease.loginapi.util.ValueUtil;
import com.netease.loginapi.util.json.JsonMapper;
import com.netease.loginapi.util.json.JsonParseException;
import com.netease.http.request.HttpResponse;

/**
 * json响应结果处理
 */
public class JsonResponseParser implements ResultConverter {
    private final static String TAG = "[" + JsonResponseParser.class.getSimpleName() + "]";

    @Override
    public Object convert(HttpClient.BaseRequestBuilder<?,?> requestBuilder,
                           HttpResponse infoHolder) throws ApiException {
        Object result = null;
        // A null builder fails before the try, so it is not routed through throwAsApiException.
        if (requestBuilder == null) {
            throw ApiException.runtimeError(-1, "用于解析的Comms Reader为空");
        }
        try {
            String rawText = infoHolder.getHeader("utf-8");
            Class<?> resultClz = requestBuilder.getTargetClass();
            if (resultClz == null) {
                throw new JsonParseException("用于JSON解析的Class为空");
            }
            if (resultClz instanceof Class) {
                //根据String类
                if (String.class.equals(resultClz)) {
                    result = rawText;
                } else if (PlainResult.class.isAssignableFrom((Class) resultClz)) {
                    result = JsonMapper.fromJson(rawText, (Class) resultClz);
                    PlainResult pr = (PlainResult) result;
                    // A code outside the success codes becomes a business error carrying the
                    // server's code and message, so validate runs only on accepted responses.
                    if (!ValueUtil.contains(pr.getCode(), requestBuilder.getSuccessCodes())) {
                        throw ApiException.businessError(
                                pr.getCode(), pr.getMessage());
                    }
                    pr.validate();
                } else {
                    throw ApiException.ioError(1020, "定义的返回类型不被支持");
                }
            }
        } catch (Exception ex) {
            // Every exception from the try block, including the ApiExceptions thrown above, is
            // routed through ApiException.throwAsApiException.
            ApiException.throwAsApiException(ex);
            result = null;
        }
        return result;
    }
}
