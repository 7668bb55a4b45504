package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server-side data: the in-memory store behind {@link ApiStubServer}, which
 * stands in for the app's REST API (MeixueApi, NosImageApi) and the WeChat sign-in service.
 *
 * Every object is a JSON object with a numeric string id that is unique over all kinds, a "_kind"
 * and a "resType" (the app's ResourceType codes: 1 user, 2 note, 3 repo, 4 product, 5 brand, 6 tag,
 * 7 activity, 12 comment, 20 video, 30 question, 35 answer, 50 collection). Keys starting with "_"
 * are kept server-side only (author id, password, links) and never sent. Praise, favor, follow and
 * block are relations (user, resource id); counters on the objects move with them. Seed data comes
 * from seed.json beside this file.
 */
final class ApiStore {
    static final Map<String, Integer> RES_TYPES = new HashMap<String, Integer>();

    static {
        String[] kinds = {"user", "note", "repo", "product", "brand", "tag", "activity", "comment", "video",
                "question", "answer", "collection"};
        int[] types = {1, 2, 3, 4, 5, 6, 7, 12, 20, 30, 35, 50};
        for (int i = 0; i < kinds.length; i++) {
            RES_TYPES.put(kinds[i], types[i]);
        }
    }

    /** Every object by id, in insertion order. */
    final Map<String, JsonObject> objects = new LinkedHashMap<String, JsonObject>();
    /** Relations "verb|userId|resId". */
    final Set<String> relations = new HashSet<String>();
    /** Session token to user id. */
    final Map<String, String> sessions = new HashMap<String, String>();
    /** Documents that are configuration rather than content (app config, classification tree...). */
    final JsonObject docs = new JsonObject();
    final Map<String, String> captchas = new HashMap<String, String>();
    private long nextId = 100000;
    private final java.util.Random random = new java.util.Random();

    synchronized void load(Reader reader) {
        JsonObject seed = new JsonParser().parse(reader).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) {
                continue;
            } else if ("docs".equals(e.getKey())) {
                for (Map.Entry<String, JsonElement> d : e.getValue().getAsJsonObject().entrySet()) {
                    docs.add(d.getKey(), d.getValue());
                }
            } else if ("relations".equals(e.getKey())) {
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    relations.add(r.getAsString());
                }
            } else {
                for (JsonElement o : e.getValue().getAsJsonArray()) {
                    JsonObject obj = o.getAsJsonObject();
                    String id = str(obj, "id");
                    if (id != null) {
                        nextId = Math.max(nextId, Long.parseLong(id) + 1);
                    }
                    put(e.getKey(), obj);
                }
            }
        }
        // counters that follow from seeded relations
        for (String rel : relations) {
            String[] p = rel.split("\\|");
            bump(p[0], p[2], 1);
        }
    }

    /**
     * Loads seed.json (the system property apistub.seed, else the class-path resource, else
     * stubs/apistub/seed.json), with ${root} standing for the server's root URL.
     */
    static ApiStore seeded(String root) {
        ApiStore store = new ApiStore();
        try {
            InputStream in = null;
            String path = System.getProperty("apistub.seed");
            if (path != null) {
                in = new FileInputStream(path);
            }
            if (in == null) {
                in = ApiStore.class.getResourceAsStream("seed.json");
            }
            if (in == null && new File("stubs/apistub/seed.json").exists()) {
                in = new FileInputStream("stubs/apistub/seed.json");
            }
            if (in != null) {
                Reader r = new InputStreamReader(in, "UTF-8");
                StringBuilder text = new StringBuilder();
                try {
                    char[] buf = new char[8192];
                    for (int n; (n = r.read(buf)) > 0; ) {
                        text.append(buf, 0, n);
                    }
                } finally {
                    r.close();
                }
                store.load(new java.io.StringReader(text.toString().replace("${root}", root)));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
        return store;
    }

    // ---- objects

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    synchronized JsonObject put(String kind, JsonObject obj) {
        if (str(obj, "id") == null) {
            obj.addProperty("id", newId());
        }
        obj.addProperty("_kind", kind);
        Integer type = RES_TYPES.get(kind);
        if (type != null && !obj.has("resType")) {
            obj.addProperty("resType", type);
        }
        if (!obj.has("createTime")) {
            obj.addProperty("createTime", System.currentTimeMillis());
        }
        objects.put(str(obj, "id"), obj);
        return obj;
    }

    synchronized JsonObject get(String id) {
        return id == null ? null : objects.get(id);
    }

    synchronized JsonObject get(String kind, String id) {
        JsonObject o = get(id);
        return o != null && kind.equals(str(o, "_kind")) ? o : null;
    }

    JsonObject need(String kind, String id) {
        JsonObject o = get(kind, id);
        if (o == null) {
            throw new ApiError(404, kind + " " + id + " not found");
        }
        return o;
    }

    synchronized JsonObject remove(String id) {
        JsonObject o = objects.remove(id);
        if (o != null) {
            // comments on it and items filed under it go with it
            for (Iterator<JsonObject> it = objects.values().iterator(); it.hasNext(); ) {
                JsonObject x = it.next();
                if (id.equals(str(x, "_root")) || id.equals(str(x, "collectsId"))) {
                    it.remove();
                }
            }
            for (Iterator<String> it = relations.iterator(); it.hasNext(); ) {
                if (it.next().endsWith("|" + id)) {
                    it.remove();
                }
            }
        }
        return o;
    }

    /** Objects of a kind, newest first, that pass the filter (null: all). */
    synchronized List<JsonObject> list(String kind, Filter filter) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : objects.values()) {
            if (kind.equals(str(o, "_kind")) && (filter == null || filter.test(o))) {
                out.add(o);
            }
        }
        Collections.reverse(out);
        return out;
    }

    List<JsonObject> byAuthor(String kind, final String userId) {
        return list(kind, new Filter() {
            public boolean test(JsonObject o) {
                return userId != null && userId.equals(str(o, "_author")) && !bool(o, "_draft");
            }
        });
    }

    interface Filter {
        boolean test(JsonObject o);
    }

    // ---- relations: praise, favor, follow, block, vote, remind

    synchronized boolean has(String verb, String userId, String resId) {
        return userId != null && relations.contains(verb + "|" + userId + "|" + resId);
    }

    /** Adds or removes a relation and moves the target's counter; false when nothing changed. */
    synchronized boolean relate(String verb, String userId, String resId, boolean on) {
        String key = verb + "|" + userId + "|" + resId;
        boolean changed = on ? relations.add(key) : relations.remove(key);
        if (changed) {
            bump(verb, resId, on ? 1 : -1);
        }
        return changed;
    }

    private void bump(String verb, String resId, int delta) {
        JsonObject o = objects.get(resId);
        if (o == null) {
            return;
        }
        String counter = "praise".equals(verb) ? "praiseCount" : "favor".equals(verb) ? "collectCount"
                : "follow".equals(verb) ? ("user".equals(str(o, "_kind")) ? "fansCount" : "followerCount")
                : "vote".equals(verb) ? "voteCount" : null;
        if (counter != null) {
            add(o, counter, delta);
            if ("praise".equals(verb)) {
                add(o, "likeCount", delta);
            }
        }
    }

    /** Ids related to a user by a verb, newest relation first. */
    synchronized List<String> targets(String verb, String userId) {
        List<String> out = new ArrayList<String>();
        String prefix = verb + "|" + userId + "|";
        for (String r : relations) {
            if (r.startsWith(prefix)) {
                out.add(r.substring(prefix.length()));
            }
        }
        sortIdsDesc(out);
        return out;
    }

    /** Users holding a verb towards a resource. */
    synchronized List<String> sources(String verb, String resId) {
        List<String> out = new ArrayList<String>();
        for (String r : relations) {
            String[] p = r.split("\\|");
            if (p[0].equals(verb) && p[2].equals(resId)) {
                out.add(p[1]);
            }
        }
        sortIdsDesc(out);
        return out;
    }

    static void sortIdsDesc(List<String> ids) {
        Collections.sort(ids, new java.util.Comparator<String>() {
            public int compare(String a, String b) {
                return Long.compare(num(b), num(a));
            }
        });
    }

    List<JsonObject> resolve(List<String> ids, String kind) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : ids) {
            JsonObject o = kind == null ? get(id) : get(kind, id);
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- sessions

    synchronized String login(String userId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        sessions.put(token, userId);
        return token;
    }

    synchronized String userOf(String token) {
        return token == null ? null : sessions.get(token);
    }

    synchronized String captcha(String area, String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        captchas.put(area + "|" + mobile, code);
        return code;
    }

    synchronized boolean checkCaptcha(String area, String mobile, String code) {
        return code != null && code.equals(captchas.get(area + "|" + mobile));
    }

    synchronized JsonObject findUser(String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : objects.values()) {
            if ("user".equals(str(o, "_kind")) && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    // ---- views: what goes on the wire

    /** Public copy: "_" keys dropped, author embedded, the viewer's praise/favor/follow flags set. */
    JsonObject view(JsonObject o, String viewer) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.add(e.getKey(), copy(e.getValue()));
            }
        }
        String id = str(o, "id");
        String author = str(o, "_author");
        if (author != null && get(author) != null) {
            JsonObject card = userCard(author, viewer);
            out.add("author", card);
            out.add("user", card);
            out.add("poster", card);
            out.addProperty("userId", author);
        }
        boolean praised = has("praise", viewer, id);
        out.addProperty("praised", praised);
        out.addProperty("hasPraised", praised);
        out.addProperty("collected", has("favor", viewer, id));
        out.addProperty("followed", has("follow", viewer, id));
        if (o.has("socialStat") || o.has("praiseCount")) {
            JsonObject stat = new JsonObject();
            for (String k : new String[]{"collectCount", "praiseCount", "commentCount", "followCount", "readCount",
                    "shareCount", "videoPlayCount"}) {
                stat.addProperty(k, num(o, k));
            }
            out.add("socialStat", stat);
        }
        return out;
    }

    List<JsonObject> views(List<JsonObject> list, String viewer) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : list) {
            out.add(view(o, viewer));
        }
        return out;
    }

    /** A user as list items and authors show it (no skinType: the entities type it differently). */
    JsonObject userCard(String userId, String viewer) {
        JsonObject u = get("user", userId);
        JsonObject card = new JsonObject();
        if (u == null) {
            card.addProperty("id", userId);
            return card;
        }
        for (String k : new String[]{"id", "nickname", "avatarUrl", "signature", "age", "authInfo", "authDescription",
                "activeness"}) {
            if (u.has(k)) {
                card.add(k, u.get(k));
            }
        }
        card.addProperty("name", str(u, "nickname"));
        for (String k : new String[]{"gender", "authType"}) {
            card.addProperty(k, num(u, k));
        }
        // a user without a birthday (Kai, Yue in the seed) gets the app's unset mark, 1900-01-01 UTC
        card.addProperty("birthday", u.has("birthday") ? num(u, "birthday") : -2209017600000L);
        card.addProperty("vip", bool(u, "vip"));
        card.addProperty("followed", has("follow", viewer, userId));
        card.addProperty("followCount", countFollowing(userId, "user"));
        card.addProperty("fansCount", sources("follow", userId).size());
        if (u.has("source")) {
            card.add("source", u.get("source"));
        }
        return card;
    }

    int countFollowing(String userId, String kind) {
        return resolve(targets("follow", userId), kind).size();
    }

    // ---- paging

    /**
     * One page of a list: after the item whose id (or pageUnitId) is pageEndId, else from offset;
     * the size is count or limit (20 when absent).
     */
    static JsonObject page(List<JsonObject> all, String pageEndId, String offset, String size) {
        int start = 0;
        if (pageEndId != null && pageEndId.length() > 0 && !"0".equals(pageEndId)) {
            start = all.size();
            for (int i = 0; i < all.size(); i++) {
                JsonObject o = all.get(i);
                if (pageEndId.equals(str(o, "id")) || pageEndId.equals(str(o, "pageUnitId"))) {
                    start = i + 1;
                    break;
                }
            }
            if (start == all.size()) {
                // the cursor item went away: continue with the first older one
                long end = num(pageEndId);
                for (int i = 0; i < all.size(); i++) {
                    if (num(str(all.get(i), "id")) < end) {
                        start = i;
                        break;
                    }
                }
            }
        } else if (offset != null && offset.length() > 0) {
            start = (int) Math.min(all.size(), Math.max(0, num(offset)));
        }
        long limit = size == null || size.length() == 0 ? 20 : Math.max(1, num(size));
        int end = (int) Math.min(all.size(), start + limit);
        JsonObject p = new JsonObject();
        p.addProperty("total", all.size());
        p.addProperty("hasNext", end < all.size());
        p.addProperty("offset", end);
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(start, end)) {
            list.add(o);
        }
        p.add("list", list);
        return p;
    }

    // ---- small JSON helpers

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        return num(e.getAsString());
    }

    static long num(String s) {
        try {
            return s == null ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && ("true".equals(e.getAsString()) || "1".equals(e.getAsString()));
    }

    static void add(JsonObject o, String k, long delta) {
        o.addProperty(k, Math.max(0, num(o, k) + delta));
    }

    static JsonElement copy(JsonElement e) {
        return new JsonParser().parse(e.toString());
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.add(k, new JsonPrimitive((Number) v));
            } else if (v instanceof Boolean) {
                o.add(k, new JsonPrimitive((Boolean) v));
            } else {
                o.add(k, new JsonPrimitive(v.toString()));
            }
        }
        return o;
    }
}
