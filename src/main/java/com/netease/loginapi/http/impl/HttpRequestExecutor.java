/*
 * Sends login API requests over HTTP and turns responses into result objects. execute normalizes
 * the parameter object into a form list or an HttpBody. It then sends POST through executeWithBody
 * and GET through executeWithParams, and both go through executeWithRetry. That loop makes up to
 * ten attempts, returning the first 2xx response and asking RetryStrategy whether to try again
 * after any failure. The response is converted with the builder's converter or a
 * JsonResponseParser. Failures are wrapped as ApiException, timed and uploaded before rethrowing,
 * and the response is closed in every case. The stored builder supplies headers, body transformer,
 * API code and converter, so it must be set before any request.
 */
package com.netease.loginapi.http.impl;

import android.text.TextUtils;

import com.netease.http.request.GetRequest;
import com.netease.http.request.HttpBody;
import com.netease.http.request.HttpConfig;
import com.netease.http.request.HttpMethod;
import com.netease.http.request.HttpRequest;
import com.netease.http.request.HttpResponse;
import com.netease.http.request.Pair;
import com.netease.http.request.PostRequest;
import com.netease.http.request.Text;
import com.netease.http.request.body.BytesBody;
import com.netease.http.request.body.FormBody;
import com.netease.http.request.body.TextBody;
import com.netease.http.request.entity.ResponseBody;
import com.netease.serial.FieldSerializer;
import com.netease.serial.format.SerializationOptions;
import com.netease.loginapi.LoginRegistry;
import com.netease.loginapi.core.ApiAction;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.core.Readiness;
import com.netease.loginapi.model.BaseResult;
import com.netease.loginapi.request.RequestExecutor;
import com.netease.loginapi.request.HttpClient;
import com.netease.loginapi.request.ResultConverter;
import com.netease.loginapi.request.RetryStrategy;
import com.netease.loginapi.parser.JsonResponseParser;
import com.netease.loginapi.url.UrlBuilder;
import com.netease.loginapi.util.DeviceInfo;
import com.netease.loginapi.util.LogUploader;
import com.netease.loginapi.util.Logger;
import com.netease.loginapi.util.Stopwatch;
import com.netease.loginapi.util.ValueUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class HttpRequestExecutor implements RequestExecutor {

    /**
     * Shared by every request this executor sends; configure replaces its HttpConfig.
     */
    private com.netease.http.request.HttpClient httpClient;
    /**
     * Per-request settings; read on every send for header filters, transformer, code and
     * converter.
     */
    private HttpClient.BaseRequestBuilder<?, ?> config;

    public HttpRequestExecutor() {
        this(null, null);
    }

    public HttpRequestExecutor(HttpClient.BaseRequestBuilder<?, ?> builder) {
        this(null, builder);
    }

    /**
     * The shorter constructors pass null for the config and, in the no-argument form, for the
     * builder as well.
     */
    public HttpRequestExecutor(HttpConfig httpConfig, HttpClient.BaseRequestBuilder<?, ?> builder) {
        httpClient = new com.netease.http.request.HttpClient(httpConfig);
        this.config = builder;
    }

    private ResultConverter resolveHandler(HttpResponse httpResponse, HttpClient.BaseRequestBuilder<?, ?> request) {
        ResultConverter handler;
        // The response argument is not consulted; the choice depends only on whether the builder
        // set a converter.
        handler = request.getConverter() == null ? new JsonResponseParser() : request.getConverter();

        return handler;
    }

    public com.netease.http.request.HttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Execute the http request
     *
     * @param request the request info
     * @return the response entity
     * @throws ApiException the http connection error
     */
    public HttpResponse executeWithRetry(HttpRequest request) throws ApiException {
        Exception mLastException;
        HttpResponse response = null;
        // Created per call, so retry state and its logged summary cover only this request.
        RetryStrategy retryStrategy = new RetryStrategy("sdk.service.example", "sdk2.service.example");
        int retryIndex = 0;

        // The retry status is logged once, when the request succeeds, fails or runs out of attempts
        try {
            // The post-increment compares 0 through 9, allowing at most ten attempts; if every one
            // is retried, the loop ends and the method returns null.
            while (retryIndex++ < 10) {
                try {
                    // Thrown inside the try, so a missing network also goes through the retry
                    // decision like any other failure.
                    if (!DeviceInfo.isNetworkAvailable(LoginRegistry.getContext())) {
                        throw ApiException.runtimeError(2002, "");
                    }
                    Logger.logInfo(getClass(), "", request.getUrl(), ValueUtil.resolveHost(request.getUrl()));
                    // The builder's filter headers are added to the shared client before each
                    // attempt.
                    response = getHttpClient().addHeaders(config.getFilters()).execute(request.enableDebug());
                    ResponseBody body = response.getBody();
                    // Only 200 through 299 succeed: 204 returns here, while 302 or 500 becomes an
                    // error.
                    if (body.getStatusCode() >= HttpURLConnection.HTTP_OK && body.getStatusCode() < HttpURLConnection.HTTP_MULT_CHOICE) {
                        return response;
                    } else {
                        // The HTTP status is kept as the exception tag so callers can read it
                        // without parsing the message.
                        throw ApiException.ioError(2016, "[" + body.getStatusCode() + "]" + body.getReasonPhrase())
                                .setTag(body.getStatusCode());
                    }

                } catch (Exception e) {
                    mLastException = e;
                    if (retryStrategy.shouldRetry(request, mLastException)) {
                        continue;
                    }
                    // A failure that RetryStrategy declines to retry is handed to
                    // throwAsApiException.
                    ApiException.throwAsApiException(mLastException);
                }
            }
        } finally {
            // Runs after a return or a throw; any Throwable from logging is swallowed so it cannot
            // replace the result or the original exception.
            try{
                String retryStatus = retryStrategy.toString();
                if(!TextUtils.isEmpty(retryStatus)) {
                    Logger.logInfo(getClass(), "", retryStatus);
                    LogUploader.getInstance(LoginRegistry.getContext()).logMessage("HTTP_RETRY", retryStatus);
                }
            } catch (Throwable throwable) {
                // ignored
            }
        }

        return null;
    }

    public HttpResponse executeWithBody(String url, HttpBody body) throws ApiException {
        PostRequest postRequest;
        try {
            postRequest = new PostRequest(url);
            // A byte body gets the builder's client as its transformer, and only when one is set.
            if (body instanceof BytesBody && config.getClient() != null) {
                ((BytesBody) body).setTransformer(config.getClient());
            }
            postRequest.setBody(body);
            return executeWithRetry(postRequest);
        } catch (Exception e) {
            // Exceptions from building or sending the request surface as ApiException.
            ApiException.throwAsApiException(e);
        }
        return null;
    }

    public HttpResponse executeWithParams(String url, List<Pair> params) throws ApiException {
        try {
            // GET parameters travel in the URL query instead of a body.
            return executeWithRetry(new GetRequest(UrlBuilder.appendQuery(url, params)));
        } catch (Exception e) {
            ApiException.throwAsApiException(e);
        }
        return null;
    }

    @Override
    public <T> T execute(HttpMethod method, String url, Object postParams)
            throws ApiException {
        HttpResponse response = null;
        T result = null;
        // The builder's code names the API for logging; an unknown code is labelled by its number,
        // so code 42 gives "[42]".
        int apiCode = config.getCode();
        ApiAction api = ApiAction.fromCode(apiCode);
        Logger.logInfo(getClass(), "Requesting[%s]", api);
        ApiException exception = null;
        Stopwatch stopwatch = new Stopwatch(api == ApiAction.UNKNOWN ? "[" + apiCode + "]" : api.toString()).start();
        try {
            Object postEntity;
            if (postParams != null) {
                // Serialized options are used as the entity, so they must come out as a List or an
                // HttpBody to pass the method checks below.
                if (postParams instanceof SerializationOptions) {
                    postEntity = FieldSerializer.serialize((SerializationOptions) postParams);
                } else if (postParams instanceof List) {
                    List list = (List) postParams;
                    // An empty list is swapped for a fresh empty Pair list before use.
                    if (list.size() == 0) {
                        postParams = new ArrayList<Pair>(0);
                    } else if (!(list.get(0) instanceof Pair)) {
                        throw ApiException.ioError(1003, "http query parameter must be instanceof List<NameValuePair>");
                    }
                    postEntity = postParams;
                } else if (postParams instanceof Text) {
                    postEntity = new TextBody((Text) postParams);
                } else {
                    postEntity = postParams;
                }
            } else {
                // No parameters means an empty list: GET sends no query and POST sends an empty
                // form.
                postEntity = new ArrayList<Pair>(0);
            }
            switch (method) {
                case POST:
                    HttpBody bodyEntity;
                    if ((postEntity instanceof List)) {
                        // Form fields are encoded with the charset from the client's current
                        // config.
                        bodyEntity = new FormBody((List<Pair>) postEntity, httpClient.getConfig().getCharset());
                    } else if ((postEntity instanceof HttpBody)) {
                        bodyEntity = (HttpBody) postEntity;
                    } else {
                        throw ApiException.ioError(1003,
                                "Invalid parameter for POST");
                    }
                    response = executeWithBody(url, bodyEntity);
                    break;
                case GET:
                    if (!(postEntity instanceof List)) {
                        throw ApiException.ioError(1003,
                                "Invalid parameter for GET");
                    }
                    response = executeWithParams(url, (List<Pair>) postEntity);
                    break;
            }
            // Null only when executeWithRetry ran out of attempts, in which case null is returned
            // as the result.
            if (response != null) {
                ResultConverter converter = resolveHandler(response, config);
                result = (T) converter.convert(config, response);
                // A converted result that reports itself not ready is turned into error 1023
                // instead of being returned.
                if (result instanceof Readiness && !((Readiness) result).isReady()) {
                    throw ApiException.ioError(1023, "");
                }
                if (result instanceof BaseResult) {
                    ((BaseResult) result).setCookies(response.getHeaders());
                }
            }
            return result;
        } catch (Exception ex) {
            exception = ApiException.wrap(ex);
            if (exception.getCodeType() == 1610612736) {
                stopwatch.mark("RPCE:[%s]", exception.getCode());
            } else {
                // Error 2002, the no-network code raised in executeWithRetry, is skipped, so that
                // failure is not uploaded.
                if (exception.getCode() != 2002) {
                    stopwatch.mark("PROCESS Error[%s]:%s", exception.getCode(), exception.getMessage());
                } else {
                    stopwatch.skip();
                }
            }
            if (!stopwatch.isSkipped()) {
                LogUploader.getInstance(LoginRegistry.getContext()).logMessage(api.toString(), stopwatch.getRecord());
            }
            throw exception;
        } finally {
            // The response is closed even after conversion, so converters must read everything
            // they need before returning.
            if(response != null) {
                response.close();
            }
        }
    }

    @Override
    public void configure(HttpConfig config) {
        httpClient.setConfig(config);
    }
}
