package apistub;

import com.netease.meixue.data.model.QueryPayStatus;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's REST API server (the endpoints of data/api/MeixueApi and NosImageApi) and
 * for the WeChat sign-in service (WechatApi): an HTTP server on loopback, on a free port, started in
 * the same process. The app's API answers under {@code <root>/api/}, WeChat under {@code <root>/sns/},
 * NOS image info under {@code <root>/nos/}. Data lives in {@link ApiStore} (seeded from seed.json).
 *
 * <pre>
 *   String baseUrl = ApiStubServer.start();   // e.g. http://127.0.0.1:41234/api/
 *   ...
 *   ApiStubServer.stop();
 * </pre>
 * The system property {@code apistub.url} holds the base URL while it runs.
 */
public final class ApiStubServer {
    private static volatile ApiStubServer running;

    final ApiStore store;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<Route>();
    private final Gson gson = new Gson();

    private ApiStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        store = ApiStore.seeded("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        ApiRoutes.register(this);
    }

    /** Starts the server (once per process) and returns the API base URL, ending in "/api/". */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new ApiStubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            running.server.start();
            System.setProperty("apistub.url", baseUrl());
        }
        return baseUrl();
    }

    /**
     * The server root ("http://127.0.0.1:port/"), the base for WechatApi and NOS image URLs. Not synchronized: routes
     * call it while they hold the store, which {@link #held} takes after this class's lock.
     */
    public static String rootUrl() {
        ApiStubServer current = running;
        if (current == null) {
            return null;
        }
        return "http://127.0.0.1:" + current.server.getAddress().getPort() + "/";
    }

    public static synchronized String baseUrl() {
        return running == null ? null : rootUrl() + "api/";
    }

    /** The SMS code last issued by register/captcha for this number (the stand-in sends no SMS). */
    public static synchronized String issuedCaptcha(String area, String mobile) {
        return running == null ? null : running.store.captchas.get(area + "|" + mobile);
    }

    /** What the stand-in holds of one kind (e.g. "feedback": the forms sent), as JSON, for a test to look at. */
    public static synchronized String held(String kind) {
        return running == null ? null : running.store.list(kind, null).toString();
    }

    /** A document the stand-in serves whole (e.g. "appConfig"), for a test to look at or change. */
    public static synchronized com.google.gson.JsonObject doc(String name) {
        return running.store.docs.getAsJsonObject(name);
    }

    /** For a test's own use only: marks a payment paid, as a payment service would after taking the money. */
    public static synchronized void setPaid(String payOrderId) {
        running.store.need("payment", payOrderId).addProperty("status", QueryPayStatus.STATUS_PAID);
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            ((java.util.concurrent.ExecutorService) running.server.getExecutor()).shutdownNow();
            running = null;
            System.clearProperty("apistub.url");
        }
    }

    // ---- routing

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String verb;
        final String[] parts;
        final Handler handler;
        final boolean raw;

        Route(String verb, String pattern, Handler handler, boolean raw) {
            this.verb = verb;
            this.parts = pattern.split("/");
            this.handler = handler;
            this.raw = raw;
        }

        Map<String, String> match(String verb, String[] path) {
            if (!this.verb.equals(verb) || path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<String, String>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    void on(String verb, String pattern, Handler handler) {
        routes.add(new Route(verb, pattern, handler, false));
    }

    /** A route whose answer is sent as it is, without the result wrapper. */
    void raw(String verb, String pattern, Handler handler) {
        routes.add(new Route(verb, pattern, handler, true));
    }

    /** One request: path variables, query, form fields and JSON body, and the signed-in user. */
    static final class Req {
        final String verb;
        final String path;
        final Map<String, String> vars = new HashMap<String, String>();
        final Map<String, List<String>> params = new HashMap<String, List<String>>();
        JsonElement body;
        String viewer;
        /** The viewer is the anonymous session's guest (BEAUTY_A cookie), not an account. */
        boolean guest;

        Req(String verb, String path) {
            this.verb = verb;
            this.path = path;
        }

        /** A path variable, else the first query or form value; null when absent or empty. */
        String p(String name) {
            String v = vars.get(name);
            if (v == null && params.containsKey(name)) {
                v = params.get(name).get(0);
            }
            return v == null || v.length() == 0 ? null : v;
        }

        List<String> all(String name) {
            List<String> v = params.get(name);
            return v == null ? new ArrayList<String>() : v;
        }

        int i(String name, int def) {
            String v = p(name);
            return v == null ? def : (int) ApiStore.num(v);
        }

        /**
         * The signed-in user. With none: 311 for an action (the app's LoginInterceptor opens the login
         * screen), 401 for a read (the screen shows the message and leaves, ErrorHandler.handleAuthError).
         * The anonymous session's guest reads as itself; its actions answer 311 as with none.
         */
        String me() {
            if (viewer == null || guest && !"GET".equals(verb)) {
                throw new ApiError("GET".equals(verb) ? 401 : 311, "not logged in");
            }
            return viewer;
        }

        /** The signed-in user or the anonymous session's guest: for what a guest does to its own session. */
        String session() {
            return guest ? viewer : me();
        }

        JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Req req = new Req(ex.getRequestMethod(), path);
        parseParams(ex.getRequestURI().getRawQuery(), req.params);
        byte[] bytes = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (bytes.length > 0) {
            String text = new String(bytes, "UTF-8");
            if (type != null && type.contains("form-urlencoded")) {
                parseParams(text, req.params);
            } else {
                try {
                    req.body = new JsonParser().parse(text);
                } catch (RuntimeException notJson) {
                    req.body = null;
                }
            }
        }
        req.viewer = store.userOf(ex.getRequestHeaders().getFirst("Authorization"));
        // The app keeps its anonymous session as the BEAUTY_A cookie that login/anonymous sets.
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (req.viewer == null && cookie != null && cookie.contains("BEAUTY_A=")) {
            req.viewer = store.userOf(cookie.substring(cookie.indexOf("BEAUTY_A=") + 9).split(";")[0].trim());
            req.guest = req.viewer != null && ApiStore.bool(store.get("user", req.viewer), "_anonymous");
        }

        String rel = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
        if (rel.endsWith("/") && rel.length() > 1) {
            rel = rel.substring(0, rel.length() - 1);
        }
        if (rel.startsWith("nos/")) {
            rel = "nos/" + rel.substring(4).replace("/", "%2F");
        }
        String[] parts = rel.split("/");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i], "UTF-8");
        }
        String answer;
        int status = 200;
        // the match with the fewest path variables wins ("note/tagRecommend" over "note/{noteId}")
        Route route = null;
        Map<String, String> routeVars = null;
        for (Route r : routes) {
            Map<String, String> vars = r.match(req.verb, parts);
            if (vars != null && (routeVars == null || vars.size() < routeVars.size())) {
                route = r;
                routeVars = vars;
            }
        }
        if (routeVars != null) {
            req.vars.putAll(routeVars);
        }
        if (route == null) {
            status = 404;
            answer = gson.toJson(ApiStore.obj("code", 404, "msg", "no endpoint " + req.verb + " " + path));
        } else {
            try {
                Object result;
                synchronized (store) {
                    result = route.handler.handle(req);
                }
                if (route.raw) {
                    answer = result instanceof JsonElement ? result.toString() : gson.toJson(result);
                } else {
                    JsonObject wrap = new JsonObject();
                    wrap.addProperty("code", 200);
                    wrap.addProperty("msg", "ok");
                    wrap.add("result", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
                    answer = wrap.toString();
                }
            } catch (ApiError e) {
                answer = gson.toJson(ApiStore.obj("code", e.code, "msg", e.getMessage(), "description", e.getMessage()));
            } catch (RuntimeException e) {
                answer = gson.toJson(ApiStore.obj("code", 500, "msg", String.valueOf(e)));
            }
        }
        byte[] out = answer.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The anonymous session cookie (AccountManager.hasSession): set by the anonymous sign-in
        // only; an account sign-in goes by its token.
        String session = null;
        if (status == 200 && rel.equals("login/anonymous")) {
            java.util.regex.Matcher token = java.util.regex.Pattern.compile("\"token\":\"([^\"]+)\"").matcher(answer);
            session = token.find() ? token.group(1) : null;
        }
        if (session != null) {
            ex.getResponseHeaders().add("Set-Cookie", "BEAUTY_A=" + session + "; Path=/; Max-Age=2592000");
        }
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static void parseParams(String raw, Map<String, List<String>> into) throws IOException {
        if (raw == null || raw.length() == 0) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            List<String> values = into.get(k);
            if (values == null) {
                values = new ArrayList<String>();
                into.put(k, values);
            }
            values.addAll(k.equals("keys") ? Arrays.asList(v.split(",")) : Arrays.asList(v));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
