package com.netease.bugease.nos.upload;

/**
 * Result of one upload: HTTP status (or a local code such as 403 for a missing token), message
 * and the server's reply.
 */
public class UploadResponse {

    private final Object context;
    private final String param;
    private final int code;
    private final String requestId;
    private final String message;
    private final String callbackRetMsg;
    private final Exception exception;

    public UploadResponse(Object context, String param, int code, String requestId, String message,
                          String callbackRetMsg, Exception exception) {
        this.context = context;
        this.param = param;
        this.code = code;
        this.requestId = requestId;
        this.message = message;
        this.callbackRetMsg = callbackRetMsg;
        this.exception = exception;
    }

    public Object getContext() {
        return context;
    }

    public String getParam() {
        return param;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
