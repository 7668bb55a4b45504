/*
 * Stand-in for the jsbridge library (com.github.ziv.lib.jsbridge, not served by any registry).
 * A WebView with a two-way message bridge. The page sends JSON messages to
 * window.WebViewJavascriptBridge.send(json) (the object added below):
 *   {"handlerName":"x","data":...,"callbackId":"cb_1"}  calls the native handler "x";
 *   {"responseId":"java_1","responseData":...}        answers a callHandler call.
 * Native side messages go to the page's window.WebViewJavascriptBridge._handleMessageFromNative(json)
 * in the same shape. Objects passed to onCallBack are sent as JSON (Gson).
 */
package com.github.ziv.lib.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    public static final String JS_OBJECT_NAME = "WebViewJavascriptBridge";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), JS_OBJECT_NAME);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler handlerName; its answer comes back to callback. */
    public void callHandler(String handlerName, Object data, CallBackFunction callback) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handlerName);
        if (data != null) {
            message.add("data", toJson(data));
        }
        if (callback != null) {
            String callbackId = "java_" + (++uniqueId);
            responseCallbacks.put(callbackId, callback);
            message.addProperty("callbackId", callbackId);
        }
        dispatchToPage(message);
    }

    /** Handles one message from the page on the main thread. */
    public void handleMessageFromPage(String json) {
        JsonObject message = new JsonParser().parse(json).getAsJsonObject();
        if (message.has("responseId")) {
            CallBackFunction callback = responseCallbacks.remove(message.get("responseId").getAsString());
            if (callback != null) {
                callback.onCallBack(asData(message.get("responseData")));
            }
            return;
        }
        final String callbackId = message.has("callbackId") ? message.get("callbackId").getAsString() : null;
        CallBackFunction answer = new CallBackFunction() {
            @Override
            public void onCallBack(Object data) {
                if (callbackId == null) {
                    return;
                }
                JsonObject response = new JsonObject();
                response.addProperty("responseId", callbackId);
                response.add("responseData", toJson(data));
                dispatchToPage(response);
            }
        };
        BridgeHandler handler = message.has("handlerName") && !message.get("handlerName").isJsonNull()
                ? handlers.get(message.get("handlerName").getAsString()) : null;
        if (handler != null) {
            handler.handler(asData(message.get("data")), answer);
        }
    }

    private Object asData(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        return element.toString();
    }

    private JsonElement toJson(Object data) {
        return gson.toJsonTree(data);
    }

    private void dispatchToPage(final JsonObject message) {
        final String script = "window." + JS_OBJECT_NAME + " && window." + JS_OBJECT_NAME
                + "._handleMessageFromNative(" + gson.toJson(message.toString()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    private class JsInterface {
        @JavascriptInterface
        public void send(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(json);
                }
            });
        }
    }
}
