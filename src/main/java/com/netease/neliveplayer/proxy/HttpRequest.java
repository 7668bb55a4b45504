/*
 * Sends one HTTP request with HttpURLConnection and reports the outcome to a ResponseHandler. The
 * handler gets onResponse with the status code and the body decoded as UTF-8, or onFailure with
 * any exception thrown on the way. run() works on the calling thread, while execute() starts a new
 * thread that runs it.
 */
package com.netease.neliveplayer.proxy;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** A JSON HTTP request whose answer goes to a handler; execute() runs it on its own thread. */
public class HttpRequest implements Runnable {

    public interface ResponseHandler {
        void onResponse(int code, String body);

        void onFailure(Exception e);
    }

    private final String method;
    private final String url;
    private final String body;
    private final ResponseHandler handler;

    public HttpRequest(String method, String url, String body, ResponseHandler handler) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.handler = handler;
    }

    public void execute() {
        new Thread(this, "NELivePlayerHttp").start();
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // With 3000 ms for connecting and 3000 ms for each read, an unreachable or silent
            // server ends in onFailure instead of blocking without limit.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            // Codes 400 and above are read from the error stream, which may be null; then
            // onResponse gets the code with an empty body, e.g. onResponse(404, "").
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    response.write(buffer, 0, n);
                }
                in.close();
            }
            handler.onResponse(code, response.toString("UTF-8"));
        } catch (Exception e) {
            handler.onFailure(e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
