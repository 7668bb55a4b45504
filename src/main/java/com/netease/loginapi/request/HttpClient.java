/*
 * Builds login API requests on top of one shared HttpConfig created in the static initializer.
 * create gives a RequestBuilder bound to an ApiAction code and a response handler, and
 * createSimple gives a bare builder. Callers chain setters, then call executeAs, which records the
 * target class and calls build. RequestBuilder builds an HttpRequestExecutor wrapped in an
 * HttpRequestTask, while SimpleRequestBuilder returns the executor alone. Each executor is handed
 * the builder so it can read its settings.
 */
package com.netease.loginapi.request;

import com.netease.http.request.HttpConfig;
import com.netease.http.request.NameValuePair;
import com.netease.http.request.StreamTransformer;
import com.netease.serial.FieldSerializer;
import com.netease.loginapi.LoginStore;
import com.netease.loginapi.core.ApiAction;
import com.netease.loginapi.core.LoginSession;
import com.netease.loginapi.init.SdkInitTask;
import com.netease.loginapi.model.TokenResult;
import com.netease.loginapi.http.impl.HttpRequestExecutor;
import com.netease.loginapi.http.impl.HttpRequestTask;
import com.netease.loginapi.parser.TextResponseParser;
import com.netease.loginapi.request.ssl.SdkTrustManager;
import com.netease.loginapi.util.ValueUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpClient
{
    /**
     * Shared by every executor built here.
     */
    private static HttpConfig client;

    static
    {
        // Runs once, on first use of HttpClient, so field values are serialized as JSON before any
        // request is built.
        FieldSerializer.setValueFormatter(new JsonSerializer());
        // Connect and read timeouts are 5 seconds each, converted to 5000 ms.
        client = new HttpConfig().setCharset("utf-8")
                .addHeader("yd-version", "2.1.3.2")
                .setConnectTimeout((int) TimeUnit.SECONDS.toMillis(5))
                .setReadTimeout((int) TimeUnit.SECONDS.toMillis(5))
                .setTrustManager(new SdkTrustManager());
    }

    public static RequestBuilder create(ApiAction config, Listener.ResponseHandler handler)
    {
        return new RequestBuilder(config, handler);
    }

    public static SimpleRequestBuilder createSimple()
    {
        return new SimpleRequestBuilder();
    }

    /**
     * T is what build returns and Self is the concrete builder, so setters return the subclass
     * type for chaining.
     */
    public static abstract class BaseRequestBuilder<T, Self> implements Cloneable
    {

        protected int code = -1;
        protected Class<?> targetClass;
        private ResultConverter converter;
        private StreamTransformer client;
        /**
         * Default success statuses are 201 Created and 200 OK.
         */
        private int[] successCodes = new int[]{HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_OK};
        private List<NameValuePair> filters = new ArrayList<NameValuePair>(5);

        public BaseRequestBuilder()
        {
        }

        @SuppressWarnings("unchecked")
        public Self setConverter(ResultConverter converter)
        {
            this.converter = converter;
            return (Self) this;
        }

        @SuppressWarnings("unchecked")
        public T executeAs(Class<?> targetClass)
        {
            this.targetClass = targetClass;
            // A matching token type replaces any converter set earlier with TextResponseParser,
            // and other types keep the current converter.
            if (ValueUtil.isAssignable(targetClass, TokenResult.class))
            {
                setConverter(new TextResponseParser());
            }
            return build();
        }

        protected abstract T build();

        public StreamTransformer getClient()
        {
            return client;
        }

        /**
         * Keeps the caller's array itself, so later edits to that array change the codes in use.
         */
        @SuppressWarnings("unchecked")
        public Self setSuccessCodes(int ... successCodes)
        {
            this.successCodes = successCodes;
            return (Self) this;
        }

        public ResultConverter getConverter()
        {
            return converter;
        }

        public int[] getSuccessCodes()
        {
            return successCodes;
        }

        public int getCode()
        {
            return code;
        }

        public List<NameValuePair> getFilters()
        {
            return filters;
        }

        public Class<?> getTargetClass()
        {
            return targetClass;
        }

    }

    public static class SimpleRequestBuilder extends BaseRequestBuilder<RequestExecutor, SimpleRequestBuilder>
    {

        @Override
        public RequestExecutor build()
        {
            RequestExecutor request = new HttpRequestExecutor(this);
            // This is HttpClient's static HttpConfig: the base builder's private field of the same
            // name is not inherited, so the outer one is in scope.
            if (client != null)
            {
                request.configure(client);
            }
            return request;
        }
    }

    public static class RequestBuilder extends BaseRequestBuilder<Listener, RequestBuilder>
    {

        /**
         * Optional prototype that applyTemplate copies into each new builder; when it is null, the
         * field defaults are kept.
         */
        private static RequestBuilder template;
        private Listener.ResponseHandler handler;
        private Object data;
        private com.netease.loginapi.core.Listener headers;
        private LoginSession config;
        private UrlMapper urlMapper;
        private int timeout;
        private boolean success;

        /**
         * Field initializers run before the constructor body, so a template's scheme replaces this
         * choice.
         */
        private String scheme = LoginStore.isSupported() ? "https" : "http";

        private HashSet<Request> interceptors = new HashSet<Request>(3);

        public RequestBuilder(ApiAction config, Listener.ResponseHandler handler)
        {
            // The no-arg constructor runs first, adding SdkInitTask and applying the template; the
            // action code and handler given here then replace the template's.
            this();
            this.code = config.code;
            this.handler = handler;
        }

        public RequestBuilder()
        {
            interceptors.add(new SdkInitTask());
            applyTemplate();
        }

        /**
         * The session callback becomes the headers source and the session type becomes the
         * timeout; a null session changes neither.
         */
        private void applyConfig(LoginSession config)
        {
            if (config != null)
            {
                this.headers = config.getCallback();
                setTimeout(config.getType());
            }
        }

        private void applyTemplate()
        {
            if (template != null)
            {
                data = template.data;
                code = template.code;
                handler = template.handler;
                success = template.success;
                urlMapper = template.urlMapper;
                scheme = template.scheme;
                setSuccessCodes(template.getSuccessCodes());
                setConverter(template.getConverter());
            }
        }

        @Override
        protected Listener build()
        {
            return createRequest();
        }

        /**
         * The executor gets the shared HttpConfig, and the HttpRequestTask wrapping it is the
         * Listener that build returns.
         */
        protected Listener createRequest()
        {
            RequestExecutor executor = new HttpRequestExecutor(this);
            if (client != null)
            {
                executor.configure(client);
            }

            return new HttpRequestTask(executor, this);
        }

        public String getScheme()
        {
            return scheme;
        }

        public HashSet<Request> getInterceptors()
        {
            return interceptors;
        }

        public boolean isSuccess()
        {
            return success;
        }

        public Listener.ResponseHandler getHandler()
        {
            return handler;
        }

        public UrlMapper getUrlMapper()
        {
            return urlMapper;
        }

        @Override
        public int getCode()
        {
            return code;
        }

        public com.netease.loginapi.core.Listener getHeaders()
        {
            return headers;
        }

        /**
         * Object.clone is shallow, so the copy shares the interceptor set, the filter list and the
         * success code array.
         */
        @Override
        public Object clone() throws CloneNotSupportedException
        {
            return super.clone();
        }

        public int getTimeout()
        {
            return timeout;
        }

        public LoginSession getConfig()
        {
            return config;
        }

        public Object getData()
        {
            return data;
        }

        /**
         * A later setTimeout call overrides the timeout taken from the session here.
         */
        public RequestBuilder setConfig(LoginSession config)
        {
            this.config = config;
            applyConfig(config);
            return this;
        }

        public RequestBuilder setTimeout(int timeout)
        {
            this.timeout = timeout;
            return this;
        }
    }
}
