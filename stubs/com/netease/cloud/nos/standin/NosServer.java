/*
 * Stand-in for the NOS object-storage upload server that the upload SDK
 * (com.netease.cloud.nos.android) sends files to. Not the real service: a small loopback HTTP
 * server that keeps the uploaded bytes in memory and answers with where they are.
 *   POST /{bucket}/{object}  (x-nos-token required)  -> 200 {"requestID","context","offset","location"}
 *   GET  /{bucket}/{object}                          -> the stored bytes
 *   POST /monitor                                    -> 200, the lines are kept
 * Point the SDK at it with NosConfig.getInstance().setHost(server.getUrl()).
 */
package com.netease.cloud.nos.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every request to the loopback server goes through one handler that calls serve, and any
 * exception there becomes a 500 answer carrying the exception text. Only paths of exactly two
 * segments name an object, keyed by the decoded bucket and object. Each POST replaces the stored
 * bytes with that request's whole body and reports its length as the offset. start must be called
 * before getUrl or stop, since the server is created only there.
 */
public class NosServer {
    private final Map<String, byte[]> objects = new ConcurrentHashMap<String, byte[]>();
    private final List<String> monitorLines = new CopyOnWriteArrayList<String>();
    private HttpServer server;

    public NosServer start() throws IOException {
        return start(0);
    }

    /** Port 0 takes a free port. */
    public NosServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (Exception e) {
                    reply(exchange, 500, String.valueOf(e).getBytes("UTF-8"));
                }
            }
        });
        server.start();
        return this;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The bytes stored under bucket/object, or null. */
    public byte[] stored(String bucket, String object) {
        return objects.get(bucket + "/" + object);
    }

    public List<String> getMonitorLines() {
        return monitorLines;
    }

    private void serve(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        byte[] body = readAll(exchange.getRequestBody());
        if ("/monitor".equals(path) && "POST".equals(method)) {
            for (String line : new String(body, "UTF-8").split("\n")) {
                if (line.length() > 0) {
                    monitorLines.add(line);
                }
            }
            reply(exchange, 200, "{}".getBytes("UTF-8"));
            return;
        }
        String[] parts = path.split("/");
        if (parts.length != 3) {
            reply(exchange, 404, "{\"error\":\"no such object\"}".getBytes("UTF-8"));
            return;
        }
        String key = URLDecoder.decode(parts[1], "UTF-8") + "/" + URLDecoder.decode(parts[2], "UTF-8");
        if ("GET".equals(method)) {
            byte[] data = objects.get(key);
            reply(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data);
        } else if ("POST".equals(method)) {
            String token = exchange.getRequestHeaders().getFirst("x-nos-token");
            if (token == null || token.length() == 0) {
                reply(exchange, 403, "{\"error\":\"upload token required\"}".getBytes("UTF-8"));
                return;
            }
            objects.put(key, body);
            String query = exchange.getRequestURI().getQuery();
            String context = query != null && query.startsWith("context=")
                    ? URLDecoder.decode(query.substring(8), "UTF-8") : UUID.randomUUID().toString();
            JSONObject answer = new JSONObject()
                    .put("requestID", UUID.randomUUID().toString())
                    .put("context", context)
                    .put("offset", body.length)
                    .put("location", getUrl() + "/" + parts[1] + "/" + parts[2]);
            reply(exchange, 200, answer.toString().getBytes("UTF-8"));
        } else {
            reply(exchange, 405, new byte[0]);
        }
    }

    private static void reply(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
