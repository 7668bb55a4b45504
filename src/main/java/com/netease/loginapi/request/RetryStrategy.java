/*
 * Decides after each failed HTTP attempt whether to retry, moving the request from the default
 * host to an alternate one when needed. shouldRetry maps the exception to an error type, counts
 * attempts per type against retryLimits, may rewrite the URL through switchToBgp, and records the
 * type and the outcome. toString then summarizes the hosts, resolved addresses and reasons for
 * logging.
 */
package com.netease.loginapi.request;

import android.text.TextUtils;

import com.netease.http.request.HttpRequest;
import com.netease.loginapi.util.Logger;
import com.netease.loginapi.util.ValueUtil;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

/**
 * 网络状态重试策略
 */
public class RetryStrategy
{
    private String host;
    private String bgpHost;

    /**
     * Shared by all instances; each constructor sets SSL to 6 and TIMEOUT to 1, and any other type
     * counts as 0.
     */
    static final HashMap<String, Integer> retryLimits = new HashMap<String, Integer>();

    private static final String SSL = "SSL";
    private static final String TIMEOUT = "TIMEOUT";

    private HashMap<String, Integer> attempts = new HashMap<String, Integer>();

    private String errorType;

    private int retryCount;

    private String switchReason;

    /**
     * Set to false by any abort and never reset.
     */
    private boolean success = true;

    public RetryStrategy(String host, String bgpHost)
    {
        retryLimits.put(SSL, 6);
        retryLimits.put(TIMEOUT, 1);
        this.host = host;
        this.bgpHost = bgpHost;
    }

    private int getAttempts(String errorType)
    {
        Integer attempt = attempts.get(errorType);
        if (attempt == null)
        {
            attempts.put(errorType, 0);
            attempt = 0;
        }
        return attempt;
    }

    private void abort() throws RetryAbortException
    {
        throw new RetryAbortException();
    }

    class RetryAbortException extends Exception
    {
        private RetryAbortException()
        {
        }
    }


    static void log(String format, Object... args)
    {
        System.out.println(String.format(format, args));
    }

    /**
     * Only a URL on the default host is rewritten, and only when an alternate host exists.
     * Protocol, port, and path with query are kept, so a second call finds no match and returns
     * false.
     */
    private boolean switchToBgp(String switchReason, HttpRequest request)
    {
        boolean result = false;
        URL url = request.getUrl();
        String host = url.getHost();
        Logger.logDebug(getClass(), "DEFAULT_BGP:%s", "login-api.example");
        if ("login-api.example".equals(host) && !TextUtils.isEmpty(bgpHost))
        {
            result = true;
            try
            {
                request.setUrl(new URL(url.getProtocol(), bgpHost, url.getPort(), url.getFile()));
            }
            catch (MalformedURLException e)
            {
                return false;
            }
            this.switchReason = switchReason;
        }
        return result;
    }

    /**
     * True means retry the possibly rewritten request; every abort returns false and marks the
     * strategy failed.
     */
    public boolean shouldRetry(HttpRequest request, Exception ex)
    {
        String type = null;
        try
        {
            if (ex instanceof SSLProtocolException || ex instanceof SSLHandshakeException)
            {
                type = SSL;
                // Trace: counts 0 to 2 retry on the same host, and at exactly 3 the host is
                // switched or the call aborts. Counts 3 to 5 then retry there, and the seventh SSL
                // error meets the limit of 6.
                if (getAttempts(SSL) == 3)
                {
                    if (!switchToBgp(SSL, request)) abort();
                }
            }
            else if (ex instanceof SocketTimeoutException)
            {
                type = TIMEOUT;
                // The first timeout switches and retries, with count 0 below limit 1; a second
                // timeout finds the host already switched and aborts.
                if (!switchToBgp(TIMEOUT, request)) abort();
            }
            else
            {
                type = "OTHER[" + ex.getClass().getSimpleName() + "]";
                abort();
            }
            if (type == null)
            {
                return false;
            }

            Integer result = retryLimits.get(type);
            if (result == null)
            {
                result = 0;
            }

            int value = getAttempts(type);
            // A type with limit 0 never retries.
            if (value >= result)
            {
                log("重试次数已到达上限:url[%s], error[%s], 重试次数[%s]", request.getUrl().getHost(), type, value);
                abort();
            }
            attempts.put(type, ++value);
            log("执行重试:url[%s], error[%s], 重试次数[%s]", request.getUrl().getHost(), type, value);
            retryCount++;

            return true;
        }
        catch (RetryAbortException e)
        {
            success = false;
            return false;
        }
        finally
        {
            // Runs on retry and abort alike, so toString sees the last error type.
            errorType = type;
        }

    }

    @Override
    public String toString()
    {
        String key = null;
        // There is nothing to report until at least one retry was granted.
        if (errorType == null || retryCount <= 0)
        {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String ip = null;
        String bgpIP = null;

        try
        {
            // Any lookup failure is ignored, leaving the address null, and it is printed as null.
            ip = !TextUtils.isEmpty(host) ? ValueUtil.resolveHost(new URL("https://" + host)) : null;
            if (!TextUtils.isEmpty(switchReason))
                bgpIP = ValueUtil.resolveHost(new URL("https://" + bgpHost));
        }
        catch (Exception ignored)
        {

        }
        builder.append("host:").append(host).append("(").append(ip).append(")");
        if (!TextUtils.isEmpty(switchReason))
            builder.append(" bgphost:").append(bgpHost).append("(").append(bgpIP).append(")");
        builder.append(" sdkversion:").append("2.1.3.2");
        builder.append(" result:").append(success ? "success" : "fail");
        builder.append(" retrycount:").append(retryCount);
        builder.append(" switchreason:").append(switchReason == null ? "" : switchReason);
        builder.append(" retryreason:").append(errorType == null ? "" : errorType);
        key = builder.toString();
        return key;
    }
}
