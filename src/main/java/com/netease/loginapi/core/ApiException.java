/*
 * Runtime exception that carries a category (codeType) and a numeric code, so low-level failures
 * reach callers in one error shape. The factory methods build I/O, business or runtime errors
 * directly. wrap sorts an arbitrary Throwable by its type into a category and code. codeTypeName
 * and formatCodeSpec render the pair for toString, which also appends an optional tag.
 */
package com.netease.loginapi.core;

import com.netease.http.request.HttpException;
import com.netease.http.request.HttpRuntimeException;
import com.netease.serial.SerializationException;
import com.netease.loginapi.model.exception.SdkException;
import com.netease.loginapi.model.exception.SdkWrapException;
import com.netease.loginapi.util.json.JsonException;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

public class ApiException extends RuntimeException {
    private int code;
    /**
     * Category value: 536870912 is runtime, 1073741824 is I/O and 1610612736 is business, as named
     * by codeTypeName.
     */
    private int codeType;
    /**
     * Optional label that toString appends when it is non-null; set through setTag.
     */
    private Object tag;
    private Object exposedErrorResponse;


    public ApiException(int codeType, int code, String msg) {
        super(msg);
        this.codeType = codeType;
        this.code = code;
    }


    /**
     * Keeps the given throwable as the cause; wrap builds its results this way, so the underlying
     * error stays attached.
     */
    public ApiException(int codeType, int code, Throwable e) {
        super(e);
        this.codeType = codeType;
        this.code = code;
    }
    public static ApiException ioError(int errCode, String msg) {
        return new ApiException(1073741824, errCode, msg);
    }

    public static ApiException businessError(int errCode, String msg) {
        return new ApiException(1610612736, errCode, msg);
    }

    public static ApiException runtimeError(int errCode, String msg) {
        return new ApiException(536870912, errCode, msg);
    }

    /**
     * 包装为ApiException
     */
    public static ApiException wrap(final Throwable e) {
        // A SerializationException is replaced by its cause when it has one, so the underlying
        // network or JSON error is what gets sorted below.
        Throwable t = e;
        if (e instanceof SerializationException) {
            SerializationException ex = (SerializationException) e;
            t = ex.getCause() != null ? ex.getCause() : ex;
        }
        // codeType: 536870912 = RUNTIME_EXCEPTION, 1073741824 = IO_EXCEPTION
        int codeType, code;
        // Checks run in order and the first matching type wins; e.g. MalformedURLException or
        // HttpException gives IO_EXCEPTION 1001, and UnsupportedEncodingException gives 1002.
        if (t instanceof MalformedURLException) {
            codeType = 1073741824;
            code = 1001;
        } else if (t instanceof HttpException) {
            codeType = 1073741824;
            code = 1001;
        } else if (t instanceof UnsupportedEncodingException) {
            codeType = 1073741824;
            code = 1002;
        } else if (t instanceof SocketException) {
            // ConnectException is a subclass of SocketException, so it is tested inside this
            // branch to get 2004 rather than the generic 2005.
            if (t instanceof ConnectException) {
                codeType = 536870912;
                code = 2004;
            } else {
                codeType = 536870912;
                code = 2005;
            }
        } else if (t instanceof SocketTimeoutException) {
            // SocketTimeoutException does not extend SocketException, so this branch is still
            // reachable and gives RUNTIME_EXCEPTION 2003.
            codeType = 536870912;
            code = 2003;
        } else if (t instanceof JsonException) {
            codeType = 1073741824;
            code = 1004;
        } else if (t instanceof HttpRuntimeException) {
            codeType = 536870912;
            code = 2010;
        } else if (t instanceof SSLException) {
            codeType = 536870912;
            // The three SSL subclasses get codes 2012 to 2014; any other SSLException falls back
            // to 2011.
            if (t instanceof SSLProtocolException) {
                code = 2012;
            } else if (t instanceof SSLHandshakeException) {
                code = 2013;
            } else if (t instanceof SSLPeerUnverifiedException) {
                code = 2014;
            } else {
                code = 2011;
            }
        } else if (t instanceof SdkException) {
            codeType = 1073741824;
            code = 1006;
        } else if (t instanceof SdkWrapException) {
            codeType = 1073741824;
            code = 1007;
        } else if (t instanceof ApiException) {
            // An existing ApiException is returned unchanged rather than wrapped again, so it
            // keeps its own category and code.
            return (ApiException) t;
        } else if (t instanceof UnknownHostException) {
            codeType = 536870912;
            code = 2006;
        } else {
            // Anything not recognised above becomes RUNTIME_EXCEPTION with code -1.
            codeType = 536870912;
            code = -1;
        }

        return new ApiException(codeType, code, t);

    }

    /**
     * Returns an empty string for any value other than the three category constants.
     */
    public static String codeTypeName(final int codeType) {
        if (codeType == 536870912) {
            return "RUNTIME_EXCEPTION";
        } else if (codeType == 1073741824) {
            return "IO_EXCEPTION";
        } else if (codeType == 1610612736) {
            return "BUSINESS_EXCEPTION";
        }
        return "";
    }

    public static String formatCodeSpec(final int codeType, final int code) {
        // Produces e.g. "CodeSpec: IO_EXCEPTION 1001"; an unknown category leaves an empty name
        // before the code.
        StringBuilder sb = new StringBuilder("CodeSpec: ");
        sb.append(ApiException.codeTypeName(codeType)).append(" ").append(code);
        return sb.toString();
    }

    public static void throwAsApiException(Throwable e) throws ApiException {
        // Always throws; callers still need their own return or throw after the call, because the
        // method is declared void.
        throw wrap(e);
    }

    /**
     * Returns this, so the tag can be chained onto a factory call, e.g. businessError(5,
     * "bad").setTag("x").
     */
    public ApiException setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getExposedErrorResponse() {
        return exposedErrorResponse;
    }

    public int getCode() {
        return code;
    }

    public int getCodeType() {
        return codeType;
    }

    @Override
    public String getLocalizedMessage() {

        // Substitutes an empty string for null, so callers can concatenate or compare the message
        // without checking.
        return super.getLocalizedMessage() == null ? "" : super.getLocalizedMessage();
    }

    /**
     * Returns this Throwable's detail message.

     */
    @Override
    public String getMessage() {
        return super.getMessage() == null ? "" : super.getMessage();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The format is "[CodeSpec: <type> <code>]<message>", e.g. businessError(5, "bad") tagged
        // "x" prints "[CodeSpec: BUSINESS_EXCEPTION 5]bad Tag:x".
        sb.append("[").append(ApiException.formatCodeSpec(this.getCodeType(), this.getCode()))
                .append("]")
                .append(this.getMessage());
        if (tag != null) {
            sb.append(" Tag:" + tag);
        }
        return sb.toString();
    }
}
