/*
 * Runs one API request on a background thread and reports the outcome to the builder's listeners.
 * onEvent maps the URL through the builder's UrlMapper or a shared DefaultUrlBuilder, then
 * executeRequest records the method and starts the task. doInBackground first runs the builder's
 * interceptor requests and then the executor call, and keeps the task alive for at least the
 * builder's timeout. Failures are returned as ApiException values rather than thrown, and
 * onPostExecute uses that type to pick the error or result path of the header listener and the
 * handler. Cancellation goes through the same error path.
 */
package com.netease.loginapi.http.impl;

import com.netease.http.request.HttpMethod;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.request.Listener;
import com.netease.loginapi.request.Request;
import com.netease.loginapi.request.RequestExecutor;
import com.netease.loginapi.request.HttpClient;
import com.netease.loginapi.request.ResponseCallback;
import com.netease.loginapi.request.UrlMapper;
import com.netease.loginapi.util.AsyncTaskCompat;

import java.util.Collection;

public class HttpRequestTask extends AsyncTaskCompat<Object, Integer, Object> implements Listener {

    /**
     * Static, so every task without its own mapper shares this one instance.
     */
    private static UrlMapper defaultUrlMapper = new DefaultUrlBuilder();
    private RequestExecutor executor;
    private HttpClient.RequestBuilder builder;
    private HttpMethod method;

    public HttpRequestTask(RequestExecutor executor, HttpClient.RequestBuilder builder) {
        this.executor = executor;
        this.builder = builder;
    }

    /**
     * @param url Request url or api url
     * @return the real url
     */
    private String buildUrl(String url) {
        UrlMapper target = (builder.getUrlMapper() == null) ? defaultUrlMapper : builder.getUrlMapper();
        // Only the exact scheme "http" uses encode; any other value, null included, uses decode.
        if ("http".equals(builder.getScheme())) {
            return target.encode(url);
        }
        else {
            return target.decode(url);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        long start = System.currentTimeMillis();
        Object response = null;
        try {
            // The second argument is optional and doubles as the request parameter and a possible
            // callback for interceptor results.
            Object parameter = (params.length > 1) ? params[1] : null;
            Collection<Request> interceptors = builder.getInterceptors();
            for(Request req : interceptors) {
                Object result = req.call();
                // Each interceptor's result is passed on only when the parameter is a
                // ResponseCallback; otherwise the results are dropped.
                if(parameter instanceof ResponseCallback) {
                    ResponseCallback callback = (ResponseCallback)parameter;
                    callback.onResult(req.getConfig(), result);
                }
            }
            String url = (String) params[0];
            response = executor.execute(method, url, parameter);
            return response;
        } catch (ApiException e) {
            // The exception becomes the task result so onPostExecute can tell failure from success
            // with instanceof.
            response = e;
        } catch (Exception e){
            ApiException apiException = ApiException.wrap(e);
            response = apiException;
        }finally {
            // Keep the task running for at least the configured time
            long useTime = System.currentTimeMillis() - start;
            // With a 500 ms timeout and 120 ms used, the task sleeps 380 ms; an interrupt ends the
            // wait early without error.
            if (useTime < builder.getTimeout()) {
                long timeLeft = builder.getTimeout() - useTime;
                try {
                    Thread.sleep(timeLeft);
                } catch (InterruptedException e) {
                    // ignored!!!
                }
            }
        }
        return response;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Fires the header listener's start event on the calling thread before the background work
        // begins.
        if (builder !=null && builder.getHeaders() != null) {
            builder.getHeaders().onEvent();
        }

    }

    public void executeRequest(HttpMethod method, String url, Object params) {
        if (method != null) {
            this.method = method;
            // The success branch starts the task with no arguments; otherwise the URL and
            // parameter become params[0] and params[1].
            if (builder.isSuccess()) {
                executeOnExecutor(DEFAULT_EXECUTOR,new Object[] {});
            } else {
                String realUrl = url;
                execute(realUrl, params);
            }
        } else {
            throw new UnsupportedOperationException("HttpMethod not declared");
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof ApiException) {
            if (builder != null) {
                if (builder.getHeaders() != null) {
                    builder.getHeaders().onEvent(false);
                }
                if (builder.getHandler() != null) {
                    builder.getHandler().handleError((ApiException)result, builder,  builder.getCode(), builder.getData());
                }

            }
        } else {
            if (builder != null) {
                if (builder.getHeaders() != null) {
                    builder.getHeaders().onEvent(true);
                }
                if (builder.getHandler() != null) {
                    builder.getHandler().handleResult(result, builder, builder.getCode(), builder.getData());
                }
            }
        }
    }

    @Override
    public void onEvent(String url, Object parameter) {
        url = buildUrl(url);
        executeRequest(HttpMethod.POST, url, parameter);
    }

    @Override
    protected void onCancelled() {
        // A cancelled task still reaches the error handler, with code 2015 and a fixed message.
        onPostExecute(new ApiException(536870912, 2015, "The request task is cancelled"));
    }
}
