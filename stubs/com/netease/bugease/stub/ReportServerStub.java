/*
 * Stand-in for the bug-report SDK's report server (ReportHelper.baseUrl) and its object store,
 * which cannot be had. A small HTTP server on the loopback interface that keeps what the SDK
 * submits and answers from that:
 *   POST /api/reg                               registration; answers the app's stored settings
 *   GET  /api/members?app_key=K                 members: everyone added, plus the reporters of kept issues
 *   POST /api/issues/                           keeps the issue, gives it an id and file ids
 *   POST /api/issues/{id}/nos_tokens            issues upload tokens for that issue
 *   PUT  /nos/{folder}/{object}                 keeps the object when its token is known
 *   POST /api/issues/{id}/issue_attachments     keeps the raw multipart body
 * Point the SDK at it by setting ReportHelper.baseUrl to baseUrl() and ReportApi.useHttps to false
 * before ReportApi is first used.
 */
package com.netease.bugease.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public class ReportServerStub implements HttpHandler {

    private static ReportServerStub shared;

    private final HttpServer server;
    private final Map<String, JSONObject> registrations = new LinkedHashMap<String, JSONObject>();
    private final Map<String, JSONObject> settings = new LinkedHashMap<String, JSONObject>();
    private final Map<String, List<JSONObject>> members = new LinkedHashMap<String, List<JSONObject>>();
    private final Map<String, JSONObject> issues = new LinkedHashMap<String, JSONObject>();
    private final Map<String, String> tokens = new LinkedHashMap<String, String>();
    private final Map<String, byte[]> objects = new LinkedHashMap<String, byte[]>();
    private final Map<String, List<byte[]>> attachmentBodies = new LinkedHashMap<String, List<byte[]>>();
    private int nextFileId = 1;

    public ReportServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** One server per process, started on first use. */
    public static synchronized ReportServerStub shared() throws IOException {
        if (shared == null) {
            shared = new ReportServerStub();
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Forgets everything kept. */
    public synchronized void reset() {
        registrations.clear();
        settings.clear();
        members.clear();
        issues.clear();
        tokens.clear();
        objects.clear();
        attachmentBodies.clear();
    }

    /** The settings answered to an app's registration; an app without any is answered "enabled". */
    public synchronized void putSettings(String appKey, JSONObject config) {
        settings.put(appKey, config);
    }

    public synchronized void addMember(String appKey, String displayName, String email, int userId) throws JSONException {
        memberList(appKey).add(new JSONObject().put("display_name", displayName).put("email", email).put("user_id", userId));
    }

    public synchronized JSONObject registration(String appKey) {
        return registrations.get(appKey);
    }

    public synchronized List<JSONObject> issues() {
        return new ArrayList<JSONObject>(issues.values());
    }

    public synchronized Map<String, byte[]> objects() {
        return new LinkedHashMap<String, byte[]>(objects);
    }

    private List<JSONObject> memberList(String appKey) {
        List<JSONObject> list = members.get(appKey);
        if (list == null) {
            list = new ArrayList<JSONObject>();
            members.put(appKey, list);
        }
        return list;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code;
        JSONObject reply = new JSONObject();
        try {
            synchronized (this) {
                code = route(exchange, reply);
            }
        } catch (Exception e) {
            code = 400;
            try {
                reply.put("errors", String.valueOf(e));
            } catch (JSONException ignore) {
            }
        }
        byte[] out = reply.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private int route(HttpExchange exchange, JSONObject reply) throws IOException, JSONException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        byte[] body = readAll(exchange.getRequestBody());
        if ("POST".equals(method) && path.equals("/api/reg")) {
            JSONObject json = jsonBody(exchange, body);
            String appKey = json.getString("app_key");
            registrations.put(appKey, json);
            JSONObject config = settings.get(appKey);
            if (config == null) {
                config = new JSONObject().put("bugease_enable", true);
            }
            copy(config, reply);
            return 200;
        }
        if ("GET".equals(method) && path.equals("/api/members")) {
            String appKey = query != null && query.startsWith("app_key=") ? query.substring(8) : "";
            JSONArray list = new JSONArray();
            List<String> names = new ArrayList<String>();
            for (JSONObject member : memberList(appKey)) {
                list.put(member);
                names.add(member.getString("display_name"));
            }
            for (JSONObject issue : issues.values()) {
                String reporter = issue.optString("reporter", "");
                if (appKey.equals(issue.optString("app_key")) && reporter.length() > 0 && !names.contains(reporter)) {
                    names.add(reporter);
                    list.put(new JSONObject().put("display_name", reporter).put("email", "")
                            .put("user_id", issue.optInt("reporter_id", names.size())));
                }
            }
            reply.put("members", list);
            return 200;
        }
        if ("POST".equals(method) && path.equals("/api/issues/")) {
            JSONObject issue = jsonBody(exchange, body);
            if (!issue.has("app_key") || !registrations.containsKey(issue.getString("app_key"))
                    && !settings.containsKey(issue.getString("app_key"))) {
                reply.put("errors", "unknown app");
                return 403;
            }
            String issueId = String.valueOf(issues.size() + 1);
            issue.put("issue_id", issueId);
            JSONArray attachments = issue.optJSONArray("attachments");
            JSONArray withIds = new JSONArray();
            for (int i = 0; attachments != null && i < attachments.length(); i++) {
                JSONObject attachment = attachments.getJSONObject(i);
                attachment.put("file_id", nextFileId++);
                withIds.put(attachment);
            }
            issues.put(issueId, issue);
            reply.put("issue_id", issueId).put("attachments", withIds);
            return 201;
        }
        String[] parts = path.split("/");
        if ("POST".equals(method) && parts.length == 5 && path.startsWith("/api/issues/") && parts[4].equals("nos_tokens")) {
            if (!issues.containsKey(parts[3])) {
                return 404;
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, parts[3]);
            reply.put("tokens", new JSONArray().put(new JSONObject().put("token", token)));
            return 200;
        }
        if ("PUT".equals(method) && path.startsWith("/nos/")) {
            String token = exchange.getRequestHeaders().getFirst("x-nos-token");
            if (token == null || !tokens.containsKey(token)) {
                reply.put("errors", "bad token");
                return 403;
            }
            objects.put(path.substring(5), body);
            reply.put("issue_id", tokens.get(token));
            return 200;
        }
        if ("POST".equals(method) && parts.length == 5 && path.startsWith("/api/issues/") && parts[4].equals("issue_attachments")) {
            if (!issues.containsKey(parts[3])) {
                return 404;
            }
            List<byte[]> list = attachmentBodies.get(parts[3]);
            if (list == null) {
                list = new ArrayList<byte[]>();
                attachmentBodies.put(parts[3], list);
            }
            list.add(body);
            return 201;
        }
        reply.put("errors", "no such endpoint");
        return 404;
    }

    private static JSONObject jsonBody(HttpExchange exchange, byte[] body) throws IOException, JSONException {
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }
        return new JSONObject(new String(body, "UTF-8"));
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        JSONArray names = from.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            to.put(names.getString(i), from.get(names.getString(i)));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }
        in.close();
        return bout.toByteArray();
    }
}
