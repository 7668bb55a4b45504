/*
 * Performs a GET with HttpURLConnection and packs the outcome into a FetchResponse for building a
 * WebView response. Before reading the status, fetch follows Location headers that point to a
 * different scheme, and a visited set keeps it from cycling. Errors are caught and logged, so a
 * response object is always returned. The body may be null, and the status may still be its
 * default of 200. The timeouts are shared instance fields of the single instance.
 */
package com.netease.meixue.webcache;

import android.net.Uri;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HttpFetcher {
    /**
     * Both timeouts are in milliseconds.
     */
    private int connectTimeout = 15000;//set the default to 15s
    private int readTimeout = 60 * 1000; //set the default to 60s

    /**
     * All fields are public and mutable. headers holds one value per header name, and body is an
     * open stream the receiver must close.
     */
    public static class FetchResponse {
        public int statusCode;
        public String reasonPhrase;
        public InputStream body;
        public Map<String, String> headers = new HashMap<String, String>();
        public String encoding;
        public String mimeType;

        public FetchResponse(int statusCode, String reasonPhrase, InputStream body,
                             Map<String, String> headers, String encoding, String mimeType) {
            this.statusCode = statusCode;
            this.reasonPhrase = reasonPhrase;
            this.body = body;
            this.headers = headers;
            this.encoding = encoding;
            this.mimeType = mimeType;
        }
    }

    private static class InstanceHolder {
        private static HttpFetcher INSTANCE = new HttpFetcher();
    }

    private HttpFetcher() {
    }

    public static HttpFetcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public FetchResponse fetch(String url, Map<String, String> headers) {
        int status = 200;
        String message = null;
        InputStream stream = null;
        String scheme = Uri.parse(url).getScheme();
        HttpURLConnection conn = null;
        // Seeding visited with the starting url means a redirect back to it ends the loop.
        Set<String> visited = new HashSet<String>();
        visited.add(url);
        try {
            while (true) {// follow Location headers that switch scheme
                URL u = new URL(url);
                conn = (HttpURLConnection) u.openConnection();
                conn.setRequestMethod("GET");
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                conn.setUseCaches(false);
                conn.setDoInput(true);
                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);
                // Reading a header field sends the request, so the headers and timeouts above must
                // be set first.
                String location = conn.getHeaderField("Location");
                String locScheme = location == null ? null : Uri.parse(location).getScheme();
                if (location != null && (locScheme == null || !locScheme.equals(scheme))
                        && visited.add(location)) {
                    conn.disconnect();
                    scheme = locScheme;
                    url = location;
                } else {
                    status = conn.getResponseCode();
                    message = conn.getResponseMessage();
                    // If getInputStream throws, for example for an error status, status and
                    // message keep the values already read and stream stays null.
                    stream = conn.getInputStream();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> hs = new HashMap<String, String>();
        // Encoding falls back to UTF-8 only when no connection was opened. Otherwise it is
        // the charset the server named in Content-Type, possibly null.
        String encoding = conn != null ? charsetOf(conn.getContentType()) : "UTF-8";
        String mimeType = conn != null ? conn.getContentType() : null;
        // Only the first value of each header is kept. For instance, two Set-Cookie lines become a
        // single map entry.
        if (conn != null) {
            Map<String, List<String>> fields = conn.getHeaderFields();
            if (fields != null) {
                for (Map.Entry<String, List<String>> entry: fields.entrySet()) {
                    List<String> vSet = entry.getValue();
                    if (!vSet.isEmpty()) {
                        hs.put(entry.getKey(), vSet.get(0));
                    }
                }
            }
        }
        return new FetchResponse(status, message, stream, hs, encoding, mimeType);
    }

    private static String charsetOf(String contentType) {
        if (contentType == null) {
            return null;
        }
        // Splits the content type on ';' and matches the charset parameter case-insensitively. For
        // example, 'text/html; Charset="UTF-8"' yields UTF-8 once the quotes are stripped. With no
        // charset parameter, the result is null.
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.regionMatches(true, 0, "charset=", 0, 8)) {
                return p.substring(8).replace("\"", "").trim();
            }
        }
        return null;
    }
}
