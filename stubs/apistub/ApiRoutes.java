/*
 * Registers the endpoints on ApiStubServer as handlers that read and change the objects held in
 * ApiStore, building each answer as a JSON view for the request's viewer. merge never takes over
 * keys that start with an underscore, or keys in SERVER_KEPT, from a client body. Ownership,
 * drafts, relations and counters therefore stay as the handlers set them. Handlers report failures
 * by throwing ApiError with the answer's code.
 */
package apistub;

import com.netease.meixue.data.model.QueryPayStatus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import apistub.ApiStubServer.Req;

import static apistub.ApiStore.array;
import static apistub.ApiStore.bool;
import static apistub.ApiStore.num;
import static apistub.ApiStore.obj;
import static apistub.ApiStore.str;

/**
 * Part of the stand-in for the app's REST API ({@link ApiStubServer}): the endpoints of MeixueApi
 * (paths, verbs and parameters as the Retrofit interface declares them), NosImageApi and WechatApi,
 * each doing its work on {@link ApiStore}.
 */
final class ApiRoutes {
    private static final long DAY = 24L * 3600 * 1000;
    private final ApiStore st;

    private ApiRoutes(ApiStore st) {
        this.st = st;
    }

    static void register(ApiStubServer s) {
        ApiRoutes a = new ApiRoutes(s.store);
        a.account(s);
        a.users(s);
        a.home(s);
        a.goods(s);
        a.notes(s);
        a.social(s);
        a.repos(s);
        a.qa(s);
        a.collections(s);
        a.products(s);
        a.videos(s);
        a.tags(s);
        a.search(s);
        a.messages(s);
        a.misc(s);
        a.wechat(s);
    }

    // ---- shared pieces

    private JsonObject page(Req r, List<JsonObject> items) {
        String size = r.p("count") != null ? r.p("count") : r.p("limit");
        return ApiStore.page(st.views(items, r.viewer), r.p("pageEndId"), r.p("offset"), size);
    }

    private static JsonArray list(JsonObject page) {
        return page.getAsJsonArray("list");
    }

    private String who(Req r, String name) {
        String id = r.p(name);
        return id != null ? id : r.viewer;
    }

    private void mustOwn(Req r, JsonObject o) {
        if (!r.me().equals(str(o, "_author"))) {
            throw new ApiError(403, "not yours");
        }
    }

    /** What the server keeps itself: a client's copy of these is not taken over. */
    private static final java.util.Set<String> SERVER_KEPT = new java.util.HashSet<String>(java.util.Arrays.asList(
            "id", "praiseCount", "commentCount", "collectCount", "shareCount", "readCount", "likeCount", "followCount",
            "fansCount", "answerCount", "voteCount", "praised", "hasPraised", "collected", "followed", "author", "user",
            "poster", "userId", "createTime", "socialStat"));

    private static void merge(JsonObject into, JsonObject from) {
        for (java.util.Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getKey().startsWith("_") && !SERVER_KEPT.contains(e.getKey()) && !e.getValue().isJsonNull()) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    /** Text a resource is found and titled by. */
    private static String text(JsonObject o) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"title", "name", "nickname", "zhName", "enName", "text", "content", "description"}) {
            if (str(o, k) != null) {
                b.append(str(o, k)).append(' ');
            }
        }
        return b.toString().trim();
    }

    private static String title(JsonObject o) {
        for (String k : new String[]{"title", "name", "nickname", "zhName", "text", "content"}) {
            if (str(o, k) != null) {
                return str(o, k);
            }
        }
        return "";
    }

    private static boolean matches(JsonObject o, String keyword) {
        return keyword == null || text(o).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static boolean tagged(JsonObject o, String tagId) {
        if (tagId == null) {
            return true;
        }
        JsonElement tags = o.get("tags");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) {
                if (t.isJsonObject() && tagId.equals(str(t.getAsJsonObject(), "id"))) {
                    return true;
                }
            }
        }
        return tagId.equals(str(o, "tagId")) || tagId.equals(str(o, "categoryId"));
    }

    private List<JsonObject> filter(String kind, final String keyword, final String tagId) {
        return st.list(kind, o -> matches(o, keyword) && tagged(o, tagId) && !bool(o, "_draft") && !bool(o, "privacy"));
    }

    /** A resource as the mixed feeds carry it, with its product embedded. */
    private JsonObject feed(JsonObject o, String viewer) {
        JsonObject v = st.view(o, viewer);
        if ("answer".equals(str(o, "_kind"))) {
            // lists carry an answer's text ("description"), its question's title and its pictures' urls (AnswerFeed
            // "images", from its image blocks, type 3); its blocks only its own page
            JsonArray images = new JsonArray();
            for (JsonElement m : v.has("medias") && v.get("medias").isJsonArray() ? v.getAsJsonArray("medias") : new JsonArray()) {
                JsonElement c = m.isJsonObject() && num(m.getAsJsonObject(), "type") == 3 ? m.getAsJsonObject().get("content") : null;
                if (c instanceof JsonObject) {
                    String url = str((JsonObject) c, "url");
                    images.add(url != null ? url : nosUrl(str((JsonObject) c, "noskey")));
                }
            }
            v.add("images", images);
            JsonObject q = st.get("question", str(o, "questionId"));
            if (q != null) {
                v.addProperty("title", str(q, "title"));
            }
            v.remove("medias");
        }
        JsonObject product = st.get("product", str(o, "productId"));
        if (product != null) {
            v.add("product", productView(product, str(o, "skuId"), viewer));
            if ("note".equals(str(o, "_kind")) && product.has("nameMap")) {
                v.add("nameMap", ApiStore.copy(product.get("nameMap"))); // a note's card is titled by its product's names
            }
            if ("note".equals(str(o, "_kind")) && str(v, "title") == null) {
                JsonArray names = product.has("nameMap") ? product.getAsJsonObject("nameMap").getAsJsonArray("productNameList") : null;
                v.addProperty("title", names != null && names.size() > 0 ? names.get(0).getAsString() : title(product));
            }
        }
        return v;
    }

    private List<JsonObject> feeds(List<JsonObject> items, String viewer) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : items) {
            out.add(feed(o, viewer));
        }
        return out;
    }

    private JsonObject feedPage(Req r, List<JsonObject> items) {
        String size = r.p("count") != null ? r.p("count") : r.p("limit");
        return ApiStore.page(feeds(items, r.viewer), r.p("pageEndId"), r.p("offset"), size);
    }

    private JsonObject productView(JsonObject p, String viewer) {
        JsonObject v = st.view(p, viewer);
        JsonObject brand = st.get("brand", str(p, "brandId"));
        if (brand != null) {
            v.add("brand", st.view(brand, viewer));
        }
        final String id = str(p, "id");
        List<JsonObject> notes = st.list("note", o -> id.equals(str(o, "productId")));
        v.addProperty("noteCount", notes.size());
        v.addProperty("notesCount", notes.size());
        v.addProperty("recordCount", notes.size());
        v.addProperty("repoCount", reposWith(id).size());
        v.addProperty("pageUnitId", num(id));
        // "Want" (grass) marks: the viewer's my/defaultRepo entries for the product and for each sku; each sku
        // names its type (the product's skuType) as its input name; a colour sku's input type is 1000.
        JsonObject wants = viewer == null || st.get(viewer) == null ? null : st.get(viewer).getAsJsonObject("_defaultRepos");
        v.addProperty("grassFlag", wants != null && wants.has(id + "|null"));
        if (v.has("skus")) {
            for (JsonElement sku : v.getAsJsonArray("skus")) {
                sku.getAsJsonObject().addProperty("grassFlag", wants != null && wants.has(id + "|" + str(sku.getAsJsonObject(), "skuId")));
                sku.getAsJsonObject().addProperty("inputName", str(p, "skuType"));
                if ("color".equals(str(p, "skuType"))) {
                    sku.getAsJsonObject().addProperty("inputType", 1000);
                }
            }
        }
        return v;
    }

    /** A product view carrying the item's own SKU ("sku"), as a card reads it and opens the product with. */
    private JsonObject productView(JsonObject p, String skuId, String viewer) {
        JsonObject v = productView(p, viewer);
        for (JsonElement e : v.has("skus") ? v.getAsJsonArray("skus") : new JsonArray()) {
            JsonObject sku = e.getAsJsonObject();
            if (skuId != null && skuId.equals(str(sku, "skuId"))) {
                v.add("sku", obj("id", skuId, "value", str(sku, "value"), "zhName", str(sku, "zhValue"),
                        "enName", str(sku, "value"), "grassFlag", bool(sku, "grassFlag")));
            }
        }
        return v;
    }

    private List<JsonObject> reposWith(final String resId) {
        return st.list("repo", o -> {
            JsonElement items = o.get("_items");
            if (items != null) {
                for (JsonElement i : items.getAsJsonArray()) {
                    if (resId.equals(str(i.getAsJsonObject(), "resId"))) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /** The resource summaries of repos (RepoSummaryEntity reads cover as a string). */
    private List<JsonObject> repoSummaries(List<JsonObject> repos, String viewer) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject repo : repos) {
            JsonObject v = st.view(repo, viewer);
            JsonElement cover = v.get("cover");
            if (cover != null && cover.isJsonObject()) {
                String url = str(cover.getAsJsonObject(), "url");
                v.addProperty("cover", url != null ? url : str(cover.getAsJsonObject(), "imageUrl"));
            }
            if (str(v, "imageUrl") == null && str(v, "cover") != null) {
                v.addProperty("imageUrl", str(v, "cover"));
            }
            v.addProperty("coverUrl", str(v, "imageUrl"));
            v.addProperty("productCount", repo.has("_items") ? repo.getAsJsonArray("_items").size() : 0);
            out.add(v);
        }
        return out;
    }

    private JsonObject shareInfo(JsonObject o) {
        String root = ApiStubServer.rootUrl();
        JsonObject info = obj("imageUrl", str(o, "imageUrl"), "shareUrl", root + "share/" + str(o, "id"),
                "shareTitle", title(o), "resId", str(o, "id"), "subTitle", text(o), "resType", num(o, "resType"),
                "isDefaultImage", str(o, "imageUrl") == null);
        return obj("externShareInfo", info, "inappShareInfo", info);
    }

    /** A notice for the owner of a resource (not for one's own acts). */
    private void notify(String to, String from, String type, JsonObject about, String content) {
        if (to == null || to.equals(from)) {
            return;
        }
        JsonObject n = obj("_to", to, "_from", from, "_type", type, "content", content,
                "actionType", "comment".equals(type) ? 2 : "praise".equals(type) ? 1 : "follow".equals(type) ? 3 : 0);
        if (about != null) {
            n.add("feed", obj("resType", num(about, "resType"), "msgResType", num(about, "resType"),
                    "resId", str(about, "id"), "id", str(about, "id"), "title", title(about),
                    "imageUrl", str(about, "imageUrl"), "resourceUrl", link(about)));
        }
        st.put("notice", n);
    }

    /** The hosts AppLinkRoutes registers for each kind of item (nemeixue://HOST/ID opens it). */
    private static final Map<String, String> LINK_HOSTS = new HashMap<String, String>();

    static {
        String[] kinds = {"user", "note", "repo", "product", "brand", "tag", "activity", "video", "question", "answer"};
        String[] hosts = {"user", "record", "repo", "product", "brand", "tagid", "activity", "video", "question", "answer"};
        for (int i = 0; i < kinds.length; i++) {
            LINK_HOSTS.put(kinds[i], hosts[i]);
        }
    }

    /** The app link that opens an item (a comment opens its item's comments), or null for a kind no link opens. */
    private static String link(JsonObject o) {
        if ("comment".equals(str(o, "_kind"))) {
            return "nemeixue://comments/" + num(o, "resType") + "/" + str(o, "_root");
        }
        String host = LINK_HOSTS.get(str(o, "_kind"));
        return host == null ? null : "nemeixue://" + host + "/" + str(o, "id");
    }

    private List<JsonObject> notices(final String to, final String... types) {
        List<JsonObject> out = st.list("notice", o -> {
            if (!to.equals(str(o, "_to"))) {
                return false;
            }
            for (String t : types) {
                if (t.equals(str(o, "_type"))) {
                    return true;
                }
            }
            return false;
        });
        for (JsonObject n : out) {
            n.addProperty("_read", true);
        }
        return out;
    }

    private int unread(final String to, final String type) {
        return st.list("notice", o -> to.equals(str(o, "_to")) && type.equals(str(o, "_type"))
                && !bool(o, "_read")).size();
    }

    private JsonObject noticeView(JsonObject n, String viewer) {
        JsonObject v = st.view(n, viewer);
        v.add("user", st.userCard(str(n, "_from"), viewer));
        return v;
    }

    // ---- account: anonymous and registered sign-in, registration, bindings

    private void account(ApiStubServer s) {
        s.on("POST", "login/anonymous", r -> {
            String device = r.p("deviceId");
            JsonObject u = device == null ? null : st.findUser("_anonDevice", device);
            if (u == null) {
                u = st.put("user", obj("nickname", "guest", "_anonDevice", device, "_anonymous", true));
            }
            String uid = str(u, "id");
            return obj("userId", uid, "token", st.login(uid), "expireTime", System.currentTimeMillis() + 30 * DAY);
        });
        s.on("POST", "login/initApp", r -> obj("key", Long.toHexString(Double.doubleToLongBits(Math.random())),
                "pdtVersion", r.p("pdtVersion")));
        s.on("GET", "login/mobileExists", r -> {
            JsonObject u = st.findUser("_mobile", r.p("mobile"));
            return obj("isExist", u != null, "isBind", u != null && str(u, "_openId") != null);
        });
        s.on("GET", "login/nameExists", r -> obj("isExist", st.findUser("nickname", r.p("name")) != null));
        s.on("GET", "register/captcha", r -> {
            st.captcha(r.p("area"), r.p("mobile"));
            return null;
        });
        s.on("POST", "register/validate", r -> {
            if (!st.checkCaptcha(r.p("area"), r.p("mobile"), r.p("captcha"))) {
                throw new ApiError(408, "wrong captcha");
            }
            return null;
        });
        s.on("POST", "register/v2/user", r -> {
            String mobile = r.p("mobile");
            if (mobile != null && st.findUser("_mobile", mobile) != null) {
                throw new ApiError(413, "mobile already registered");
            }
            if (r.p("captcha") != null && !st.checkCaptcha(r.p("area"), mobile, r.p("captcha"))) {
                throw new ApiError(408, "wrong captcha");
            }
            if (mobile == null && r.p("openId") == null) {
                throw new ApiError(400, "mobile or openId needed");
            }
            String name = r.p("nickname");
            if (name != null && st.findUser("nickname", name) != null) {
                throw new ApiError(402, "nickname taken");
            }
            long birthday = num(r.p("birthday"));
            JsonObject u = obj("nickname", name != null ? name : "user" + mobile, "_mobile", mobile,
                    "_area", r.p("area"), "_password", r.p("password"), "_openId", r.p("openId"),
                    // a birthday not chosen (0 or absent) is kept as the app's unset mark, 1900-01-01 UTC
                    "birthday", birthday != 0 ? birthday : -2209017600000L, "gender", 0);
            if (r.p("avatarNOSKey") != null) {
                u.addProperty("avatarUrl", nosUrl(r.p("avatarNOSKey")));
            }
            // a skin type code 1-5 is kept with its name, as Edit profile stores it; 0 (not chosen) is no skin type
            int skin = Arrays.asList("1", "2", "3", "4", "5").indexOf(r.p("skinType"));
            if (skin >= 0) {
                u.add("skinType", obj("id", r.p("skinType"), "name",
                        new String[]{"Dry", "Combination dry", "Normal", "Combination oily", "Oily"}[skin]));
            }
            st.put("user", u);
            return null;
        });
        s.raw("POST", "login/v2/session", r -> {
            JsonObject u;
            String openId = r.p("openId");
            if (openId != null) {
                u = st.findUser("_openId", openId);
                if (u == null) {
                    JsonObject wx = st.get("wechat", openId);
                    JsonObject user = wx == null ? obj() : obj("name", str(wx, "nickname"), "nickname",
                            str(wx, "nickname"), "avatarUrl", str(wx, "headimgurl"));
                    return obj("code", 612, "msg", "account needs binding", "result", obj("user", user));
                }
            } else {
                u = st.findUser("_mobile", r.p("username"));
                if (u == null) {
                    return obj("code", 404, "msg", "no such account");
                }
                if (r.p("password") == null || !r.p("password").equals(str(u, "_password"))) {
                    return obj("code", 403, "msg", "wrong password");
                }
            }
            String uid = str(u, "id");
            JsonObject account = obj("userId", uid, "token", st.login(uid),
                    "expireTime", System.currentTimeMillis() + 30 * DAY);
            return obj("code", 200, "msg", "ok", "result", obj("account", account, "user", st.userCard(uid, uid)));
        });
        s.on("POST", "login/v2/mobile/password", r -> {
            JsonObject u = st.findUser("_mobile", r.p("mobile"));
            if (u == null || r.p("password") == null || !r.p("password").equals(str(u, "_password"))) {
                throw new ApiError(403, "wrong mobile or password");
            }
            return null;
        });
        s.on("GET", "my/binding", r -> {
            JsonObject u = st.need("user", r.me());
            JsonArray list = new JsonArray();
            if (str(u, "_mobile") != null) {
                list.add(obj("type", 1, "accountType", 1, "nickname", str(u, "_mobile"), "mobile", str(u, "_mobile"),
                        "area", str(u, "_area")));
            }
            if (str(u, "_openId") != null) {
                JsonObject wx = st.get("wechat", str(u, "_openId"));
                list.add(obj("type", 4, "accountType", 4, "openId", str(u, "_openId"),
                        "nickname", wx == null ? null : str(wx, "nickname")));
            }
            return obj("list", list);
        });
        s.on("POST", "my/v2/binding/mobile", r -> {
            JsonObject u = st.need("user", r.session());
            JsonObject other = st.findUser("_mobile", r.p("mobile"));
            if (other != null && other != u && !"1".equals(r.p("isUpdate"))) {
                throw new ApiError(672, "mobile bound to another account");
            }
            if (r.p("captcha") != null && !st.checkCaptcha(r.p("area"), r.p("mobile"), r.p("captcha"))) {
                throw new ApiError(408, "wrong captcha");
            }
            u.addProperty("_mobile", r.p("mobile"));
            u.addProperty("_area", r.p("area"));
            if (r.p("password") != null) {
                u.addProperty("_password", r.p("password"));
            }
            u.remove("_anonymous");
            return obj("userId", str(u, "id"), "nickName", str(u, "nickname"), "type", 0);
        });
        s.on("DELETE", "my/binding/mobile", r -> st.need("user", r.me()).remove("_mobile") != null);
        s.on("POST", "my/password/reset", r -> {
            JsonObject u = st.findUser("_mobile", r.p("mobile"));
            if (u == null || !st.checkCaptcha(r.p("area"), r.p("mobile"), r.p("captcha"))) {
                throw new ApiError(408, "wrong captcha");
            }
            u.addProperty("_password", r.p("password"));
            return null;
        });
        s.on("POST", "my/binding/other", r -> {
            JsonObject u = st.need("user", r.session());
            if (st.findUser("_openId", r.p("openId")) != null) {
                throw new ApiError(413, "account bound to another user");
            }
            u.addProperty("_openId", r.p("openId"));
            return null;
        });
        s.on("DELETE", "my/binding/other", r -> st.need("user", r.me()).remove("_openId") != null);
    }

    static String nosUrl(String key) {
        return key == null ? null : key.startsWith("http") ? key : ApiStubServer.rootUrl() + "nos/" + key;
    }

    // ---- users, follows

    private JsonObject userDetail(String id, String viewer) {
        JsonObject u = st.need("user", id);
        JsonObject d = st.userCard(id, viewer);
        for (String k : new String[]{"backgroundUrl", "constellation", "skinType", "region"}) {
            if (u.has(k)) {
                d.add(k, u.get(k));
            }
        }
        d.addProperty("followCount", st.countFollowing(id, "user"));
        d.addProperty("followedBrandCount", st.countFollowing(id, "brand"));
        d.addProperty("followedTagCount", st.countFollowing(id, "tag"));
        d.addProperty("followedQuestionCount", st.countFollowing(id, "question"));
        d.addProperty("publishedNoteCount", st.byAuthor("note", id).size());
        d.addProperty("publishedRepoCount", st.byAuthor("repo", id).size());
        d.addProperty("publishedVideoCount", st.byAuthor("video", id).size());
        d.addProperty("publishedAnswerCount", st.byAuthor("answer", id).size());
        d.addProperty("activityCount", contentBy(Collections.singletonList(id), viewer).size()); // the posts tab's count
        d.addProperty("unPublishedRepoCount", st.list("repo", o -> id.equals(str(o, "_author")) && bool(o, "_draft")).size());
        List<String> favors = st.targets("favor", id);
        d.addProperty("favorNoteCount", st.resolve(favors, "note").size());
        d.addProperty("favorRepoCount", st.resolve(favors, "repo").size());
        d.addProperty("favorVideoCount", st.resolve(favors, "video").size());
        d.addProperty("favorAnswerCount", st.resolve(favors, "answer").size());
        int praised = 0;
        int favored = 0;
        for (String kind : new String[]{"note", "repo", "video", "answer"}) {
            for (JsonObject o : st.byAuthor(kind, id)) {
                praised += num(o, "praiseCount");
                favored += num(o, "collectCount");
            }
        }
        d.addProperty("praisedCount", praised);
        d.addProperty("favoredCount", favored);
        d.addProperty("commentCount", st.byAuthor("comment", id).size());
        d.addProperty("createdCollectsCount", st.byAuthor("collection", id).size());
        d.addProperty("orderCount", st.list("order", o -> id.equals(str(o, "_buyer"))).size());
        d.addProperty("noticeCount", unread(id, "praise"));
        d.addProperty("sysNoticeCount", unread(id, "system"));
        d.add("shareInfoMap", shareInfo(u));
        return d;
    }

    private List<JsonObject> cards(List<String> ids, String viewer) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject u : st.resolve(ids, "user")) {
            out.add(st.userCard(str(u, "id"), viewer));
        }
        return out;
    }

    private JsonObject cardPage(Req r, List<String> ids) {
        String size = r.p("count") != null ? r.p("count") : r.p("limit");
        return ApiStore.page(cards(ids, r.viewer), r.p("pageEndId"), r.p("offset"), size);
    }

    private List<String> realUsers(String except) {
        List<String> ids = new ArrayList<String>();
        for (JsonObject u : st.list("user", o -> !bool(o, "_anonymous"))) {
            if (!str(u, "id").equals(except)) {
                ids.add(str(u, "id"));
            }
        }
        return ids;
    }

    /** A user with a few of their latest notes (UserResourceEntity). */
    private List<JsonObject> userResources(List<String> ids, String viewer) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : ids) {
            JsonArray texts = new JsonArray();
            JsonArray imgs = new JsonArray();
            for (JsonObject n : st.byAuthor("note", id)) {
                if (texts.size() < 3) {
                    texts.add(title(n));
                    JsonElement images = n.get("imageArray");
                    if (images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0) {
                        imgs.add(images.getAsJsonArray().get(0));
                    }
                }
            }
            out.add(obj("id", id, "user", st.userCard(id, viewer), "texts", texts, "imgUrls", imgs));
        }
        return out;
    }

    private void users(ApiStubServer s) {
        s.on("GET", "my/userInfo", r -> userDetail(r.me(), r.viewer));
        s.on("GET", "user/{userId}", r -> userDetail(r.p("userId"), r.viewer));
        s.on("GET", "username", r -> {
            JsonObject u = st.findUser("nickname", r.p("nickName"));
            if (u == null) {
                throw new ApiError(404, "no such user");
            }
            return userDetail(str(u, "id"), r.viewer);
        });
        s.on("POST", "my/userProfile", r -> {
            JsonObject u = st.need("user", r.me());
            JsonObject p = r.json();
            String name = str(p, "nickname");
            JsonObject holder = st.findUser("nickname", name);
            if (name != null && holder != null && holder != u) {
                throw new ApiError(402, "nickname taken");
            }
            for (String k : new String[]{"nickname", "signature", "gender", "region", "skinType", "birthday"}) {
                if (p.has(k) && !p.get(k).isJsonNull()) {
                    u.add(k, p.get(k));
                }
            }
            if (str(p, "nosKey") != null) {
                u.addProperty("avatarUrl", nosUrl(str(p, "nosKey")));
            }
            if (str(p, "backgroundNosKey") != null) {
                u.addProperty("backgroundUrl", nosUrl(str(p, "backgroundNosKey")));
            }
            p.addProperty("id", str(u, "id"));
            return p;
        });
        s.on("GET", "my/unreadCount", r -> {
            String me = r.me();
            return obj("noticeCount", unread(me, "praise"), "newFansCount", unread(me, "follow"),
                    "commentCount", unread(me, "comment"), "mentionCount", unread(me, "mention"),
                    "sysNoticeCount", unread(me, "system"), "eventCount", unread(me, "event"));
        });
        s.on("GET", "user/{id}/fans", r -> cardPage(r, st.sources("follow", r.p("id"))));
        s.on("GET", "user/{userId}/follows", r -> cardPage(r, st.targets("follow", r.p("userId"))));
        s.on("GET", "my/fans", r -> {
            notices(r.me(), "follow");
            return cardPage(r, st.sources("follow", r.me()));
        });
        s.on("POST", "follow", r -> {
            String id = r.p("resId");
            if (st.get(id) == null) {
                throw new ApiError(404, "nothing to follow");
            }
            if (st.relate("follow", r.me(), id, true) && st.get("user", id) != null) {
                notify(id, r.me(), "follow", null, "followed you");
            }
            return null;
        });
        s.on("DELETE", "follow", r -> {
            st.relate("follow", r.me(), r.p("resId"), false);
            return null;
        });
        s.on("GET", "recommend/users/top", r -> {
            List<String> ids = realUsers(r.viewer);
            Collections.sort(ids, Comparator.comparingInt(id -> -st.sources("follow", id).size()));
            JsonObject p = cardPage(r, ids);
            return obj("hasNext", p.get("hasNext"), "list", list(p),
                    "updateTime", String.format(Locale.US, "Updated %tF", System.currentTimeMillis()),
                    "introduce", "most followed");
        });
        s.on("GET", "recommend/users/verified", r -> {
            List<String> ids = new ArrayList<String>();
            for (String id : realUsers(r.viewer)) {
                if (num(st.get(id), "authType") > 0) {
                    ids.add(id);
                }
            }
            return ApiStore.page(userResources(ids, r.viewer), null, r.p("offset"), r.p("limit"));
        });
        s.on("GET", "recommend/users/overseas", r -> {
            List<String> ids = new ArrayList<String>();
            for (String id : realUsers(r.viewer)) {
                if (bool(st.get(id), "_overseas")) {
                    ids.add(id);
                }
            }
            return cardPage(r, ids);
        });
        s.on("GET", "my/recommend/users", r -> {
            List<String> ids = new ArrayList<String>();
            for (String id : realUsers(r.viewer)) {
                if (!st.has("follow", r.viewer, id)) {
                    ids.add(id);
                }
            }
            return ApiStore.page(userResources(ids, r.viewer), null, null, "50");
        });
        s.on("GET", "mention/follows", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : cards(st.targets("follow", r.me()), r.viewer)) {
                out.add(obj("id", str(u, "id"), "nickname", str(u, "nickname"), "avatarUrl", str(u, "avatarUrl"),
                        "authType", num(u, "authType")));
            }
            return out;
        });
        s.raw("GET", "users.json", r -> array(cards(st.targets("block", r.viewer), r.viewer)));
    }

    // ---- home tab, follow feed, start-up data

    private static final String[] FEED_KINDS = {"note", "repo", "video", "question", "answer"};

    private List<JsonObject> contentBy(final List<String> authors, final String viewer) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String kind : FEED_KINDS) {
            out.addAll(st.list(kind, o -> authors.contains(str(o, "_author")) && !bool(o, "_draft")
                    && !bool(o, "privacy") && !st.has("dislike", viewer, str(o, "id"))));
        }
        Collections.sort(out, Comparator.comparingLong(o -> -num(str(o, "id"))));
        return out;
    }

    /** A user's posts as dynamics (HomeFollowEntity / UserDynamicEntity). */
    private List<JsonObject> dynamics(List<JsonObject> posts, String viewer) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : posts) {
            String kind = str(o, "_kind");
            // ActivityTypes: PUB_NOTE 1, PUB_REPO 7, PUB_VIDEO 8, PUB_QUESTION 10, PUB_ANSWER 12
            int type = "repo".equals(kind) ? 7 : "video".equals(kind) ? 8 : "question".equals(kind) ? 10
                    : "answer".equals(kind) ? 12 : 1;
            JsonObject feed = type == 1 ? noteFeed(o, viewer) : feed(o, viewer);
            out.add(obj("id", str(o, "id"), "activityType", type, "poster", st.userCard(str(o, "_author"), viewer),
                    "time", num(o, "createTime"), "createTime", num(o, "createTime"), "content", title(o),
                    "praiseCount", num(o, "praiseCount"), "commentCount", num(o, "commentCount"),
                    "hasPraised", st.has("praise", viewer, str(o, "id")), "feed", feed,
                    "comments", obj("list", array(commentViews(latest(commentsOn(str(o, "id")), 3), viewer)))));
        }
        return out;
    }

    /** A feed whose note (NoteFeed) reads images: the pictures' urls (imageArray), not the {key,url} posted. */
    private JsonObject noteFeed(JsonObject o, String viewer) {
        JsonObject feed = feed(o, viewer);
        if (feed.has("imageArray")) {
            feed.add("images", ApiStore.copy(feed.get("imageArray")));
        }
        return feed;
    }

    /** Everything recommendable, newest first, without what the viewer marked as not wanted. */
    private List<JsonObject> recommendable(String viewer, String... kinds) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String kind : kinds) {
            out.addAll(st.list(kind, o -> !bool(o, "_draft") && !bool(o, "privacy") && !st.has("dislike", viewer, str(o, "id"))));
        }
        Collections.sort(out, Comparator.comparingLong(o -> -num(str(o, "id"))));
        return out;
    }

    /** Home groups: one per seeded group, holding the latest items of its kind. */
    private List<JsonObject> groups(String viewer) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : st.list("homeGroup", null)) {
            JsonObject v = st.view(g, viewer);
            List<JsonObject> items = filter(str(g, "itemKind"), null, str(g, "tagId"));
            int size = (int) Math.max(1, num(g, "size"));
            JsonArray itemList = new JsonArray();
            for (JsonObject o : feeds(items.subList(0, Math.min(items.size(), size)), viewer)) {
                itemList.add(obj("feedType", num(o, "resType"), "feed", o));
            }
            v.add("itemList", itemList);
            v.addProperty("hasMore", items.size() > size);
            out.add(v);
        }
        Collections.reverse(out);
        return out;
    }

    private void home(ApiStubServer s) {
        s.on("GET", "app/service", r -> st.docs.get("appConfig"));
        s.on("GET", "app/currencies", r -> st.docs.get("currencies"));
        s.on("GET", "launchInfo", r -> {
            long now = System.currentTimeMillis();
            return array(st.views(st.list("launch", o -> num(o, "startTime") <= now
                    && num(o, "startTime") + num(o, "validTime") >= now), r.viewer));
        });
        s.on("GET", "settings", r -> {
            List<String> keys = r.all("keys");
            JsonArray list = new JsonArray();
            for (JsonObject o : st.list("setting", o -> (str(o, "_owner") == null || str(o, "_owner").equals(r.viewer))
                    && (keys.isEmpty() || keys.contains(str(o, "key"))))) {
                list.add(st.view(o, r.viewer));
            }
            return obj("list", list);
        });
        s.on("POST", "settings", r -> {
            JsonObject body = r.json();
            String owner = bool(body, "user") ? r.me() : null;
            for (JsonObject old : st.list("setting", o -> str(body, "key") != null && str(body, "key").equals(str(o, "key"))
                    && (owner == null ? str(o, "_owner") == null : owner.equals(str(o, "_owner"))))) {
                st.remove(str(old, "id"));
            }
            st.put("setting", obj("key", str(body, "key"), "value", str(body, "value"), "_owner", owner));
            return true;
        });
        s.on("GET", "my/pushSwitch", r -> {
            JsonObject u = st.need("user", r.me());
            return u.has("_push") ? (int) num(u, "_push") : 1;
        });
        s.on("POST", "my/pushSwitch", r -> {
            st.need("user", r.me()).addProperty("_push", r.i("state", 1));
            return true;
        });
        s.on("GET", "home/client20/recommendFixed", r -> {
            JsonObject frame = ApiStore.copy(st.docs.get("homeFrame")).getAsJsonObject();
            frame.add("banners", array(st.views(st.list("banner", null), r.viewer)));
            return frame;
        });
        s.on("GET", "home/recommendFixed", r -> {
            JsonObject fixed = ApiStore.copy(st.docs.get("homeFixed")).getAsJsonObject();
            fixed.add("banners", array(st.views(st.list("banner", null), r.viewer)));
            return fixed;
        });
        s.on("GET", "home/client20/recommendFlow", r -> feedPage(r, recommendable(r.viewer, FEED_KINDS)));
        s.on("GET", "home/v5/recommend", r -> obj("banners", array(st.views(st.list("banner", null), r.viewer)),
                "groups", array(groups(r.viewer))));
        s.on("GET", "home/personalRecommend", r -> ApiStore.page(groups(r.viewer), null, r.p("offset"), r.p("limit")));
        s.on("POST", "home/negativeFeedback", r -> {
            st.relate("dislike", r.me(), str(r.json(), "resId"), true);
            return true;
        });
        s.on("GET", "home/activities", r -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject a : st.list("activity", null)) {
                JsonObject v = st.view(a, r.viewer);
                // a hot activity is a tag campaign: the app opens it as the tag page (resType 6, id = tag id)
                v.addProperty("resType", 6);
                v.addProperty("id", str(a, "tagId"));
                List<String> users = new ArrayList<String>();
                for (JsonObject o : taggedContent(str(a, "tagId"), 0)) {
                    if (str(o, "_author") != null && !users.contains(str(o, "_author"))) {
                        users.add(str(o, "_author"));
                    }
                }
                v.add("users", array(cards(users.subList(0, Math.min(5, users.size())), r.viewer)));
                v.addProperty("participateCount", String.valueOf(users.size()));
                out.add(v);
            }
            return ApiStore.page(out, null, r.p("offset"), r.p("limit"));
        });
        s.on("GET", "repos/v3/recommends", r -> {
            String tag = r.p("tagId");
            return feedPage(r, filter("repo", null, tag == null || tag.isEmpty() ? null : tag));
        });
        s.on("GET", "home/tag/recommend", r -> obj("tags", array(st.views(st.list("tag", o -> bool(o, "_interest")), r.viewer))));
        s.on("POST", "home/tag/recommend", r -> {
            JsonElement tags = r.body;
            // the custom-made screen sends {"skinType": id, "tags": [{id, name, type, followed}]}
            if (tags != null && tags.isJsonObject()) {
                if (str(r.json(), "skinType") != null) {
                    st.need("user", r.me()).add("skinType", obj("id", str(r.json(), "skinType")));
                }
                tags = r.json().get("tags");
            }
            if (tags != null && tags.isJsonArray()) {
                for (JsonElement t : tags.getAsJsonArray()) {
                    String id = t.isJsonObject() ? str(t.getAsJsonObject(), "id") : t.getAsString();
                    if (st.get(id) != null) {
                        st.relate("follow", r.me(), id, !t.isJsonObject() || !t.getAsJsonObject().has("followed")
                                || t.getAsJsonObject().get("followed").getAsBoolean());
                    }
                }
            }
            feedback(r, "interest");
            return true;
        });
        s.on("GET", "timeline/v2", r -> {
            List<String> followed = st.targets("follow", r.me());
            String size = r.p("count") != null ? r.p("count") : r.p("limit");
            return ApiStore.page(dynamics(contentBy(followed, r.viewer), r.viewer), r.p("pageEndId"), null, size);
        });
        s.on("GET", "user/{id}/v3/activities", r -> ApiStore.page(
                dynamics(contentBy(Collections.singletonList(r.p("id")), r.viewer), r.viewer),
                r.p("pageEndId"), null, r.p("count")));
        s.on("GET", "activity/{id}", r -> {
            JsonObject o = st.get(r.p("id"));
            if (o == null || str(o, "_author") == null) {
                throw new ApiError(404, "no such activity");
            }
            return dynamics(Collections.singletonList(o), r.viewer).get(0);
        });
        s.on("DELETE", "activity/{id}", r -> {
            JsonObject o = st.get(r.p("id"));
            if (o == null) {
                throw new ApiError(404, "no such activity");
            }
            mustOwn(r, o);
            st.remove(r.p("id"));
            return true;
        });
    }

    private void feedback(Req r, String type) {
        JsonObject f = obj("_author", r.viewer, "_type", type);
        f.add("body", r.body != null ? r.body : new JsonObject());
        st.put("feedback", f);
    }

    // ---- goods tab

    private JsonObject goodsItem(JsonObject g, String viewer) {
        JsonObject v = st.view(g, viewer);
        v.addProperty("noticed", st.has("remind", viewer, str(g, "id")));
        v.addProperty("voteFlag", st.has("vote", viewer, str(g, "id")));
        String reco = str(g, "_recommendUser");
        if (reco != null) {
            v.add("recommendUser", st.userCard(reco, viewer));
        }
        return v;
    }

    private List<JsonObject> goodsItems(List<JsonObject> items, String viewer) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : items) {
            out.add(goodsItem(g, viewer));
        }
        return out;
    }

    private void goods(ApiStubServer s) {
        s.on("GET", "beautygoods/flashsale", r -> obj("topInfo", st.docs.get("goodsTop"),
                "topList", array(goodsItems(st.list("flashSale", o -> num(o, "leftCount") > 0), r.viewer)),
                "saleOutList", array(goodsItems(st.list("flashSale", o -> num(o, "leftCount") <= 0), r.viewer))));
        s.on("GET", "beautygoods/more", r -> ApiStore.page(goodsItems(st.list("goodsProduct", null), r.viewer),
                null, r.p("offset"), r.p("limit")));
        s.on("GET", "beautygoods/recotopics", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.list("goodsTopic", null)) {
                JsonObject v = st.view(t, r.viewer);
                List<JsonObject> items = new ArrayList<JsonObject>();
                JsonElement ids = t.get("_items");
                if (ids != null) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        JsonObject g = st.get(id.getAsString());
                        if (g != null) {
                            items.add(goodsItem(g, r.viewer));
                        }
                    }
                }
                v.add("items", array(items));
                out.add(v);
            }
            return out;
        });
        s.on("GET", "beautygoods/vote/list", r -> {
            List<JsonObject> items = goodsItems(st.list("voteItem", null), r.viewer);
            Collections.sort(items, Comparator.comparingLong(o -> -num(o, "voteCount")));
            JsonObject p = ApiStore.page(items, r.p("pageEndId"), null, r.p("count"));
            JsonObject vote = st.docs.get("vote") == null ? new JsonObject() : ApiStore.copy(st.docs.get("vote")).getAsJsonObject();
            long all = 0;
            for (JsonObject o : items) {
                all += num(o, "voteCount");
            }
            vote.addProperty("voteAllCount", all);
            merge(vote, p);
            return vote;
        });
        s.on("POST", "beautygoods/vote/{id}", r -> {
            st.need("voteItem", r.p("id"));
            if (!st.relate("vote", r.me(), r.p("id"), true)) {
                throw new ApiError(409, "already voted");
            }
            st.docs.addProperty("lastVoteTime", System.currentTimeMillis());
            return r.p("id");
        });
        s.on("GET", "beautygoods/vote/lastTime", r -> obj("lastTime", num(st.docs, "lastVoteTime")));
        s.on("POST", "beautygoods/remind", r -> {
            st.need("flashSale", r.p("id"));
            st.relate("remind", r.me(), r.p("id"), true);
            return r.p("id");
        });
    }

    // ---- notes

    private JsonObject noteView(JsonObject n, String viewer) {
        JsonObject v = feed(n, viewer);
        v.add("comments", array(commentViews(latest(commentsOn(str(n, "id")), 3), viewer)));
        v.add("shareInfoMap", shareInfo(n));
        return v;
    }

    private JsonObject saveNote(Req r, JsonObject note) {
        JsonObject body = r.json();
        merge(note, body);
        JsonElement images = body.get("images");
        if (images != null && images.isJsonArray() && !body.has("imageArray")) {
            JsonArray urls = new JsonArray();
            for (JsonElement i : images.getAsJsonArray()) {
                if (i.isJsonObject()) {
                    String url = str(i.getAsJsonObject(), "url");
                    urls.add(url != null ? url : nosUrl(str(i.getAsJsonObject(), "key")));
                }
            }
            note.add("imageArray", urls);
        }
        if (str(note, "imageUrl") == null && note.has("imageArray") && note.getAsJsonArray("imageArray").size() > 0) {
            note.add("imageUrl", note.getAsJsonArray("imageArray").get(0));
        }
        if (str(body, "productId") == null && body.has("product") && body.get("product").isJsonObject()) {
            note.addProperty("productId", str(body.getAsJsonObject("product"), "id"));
        }
        return note;
    }

    private List<JsonObject> notesOf(final String userId, int type) {
        switch (type) {
            case 0: {
                List<String> ids = st.targets("favor", userId);
                for (String id : st.targets("praise", userId)) {
                    if (!ids.contains(id)) {
                        ids.add(id);
                    }
                }
                ApiStore.sortIdsDesc(ids);
                return st.resolve(ids, "note");
            }
            case 1:
                return st.resolve(st.targets("favor", userId), "note");
            case 2:
                return st.resolve(st.targets("praise", userId), "note");
            case 3: {
                List<String> ids = new ArrayList<String>();
                for (JsonObject c : st.byAuthor("comment", userId)) {
                    if (!ids.contains(str(c, "resId"))) {
                        ids.add(str(c, "resId"));
                    }
                }
                return st.resolve(ids, "note");
            }
            default:
                return st.byAuthor("note", userId);
        }
    }

    private void notes(ApiStubServer s) {
        s.on("POST", "v2/note", r -> {
            JsonObject note = obj("_author", r.me(), "praiseCount", 0, "commentCount", 0, "collectCount", 0,
                    "shareCount", 0);
            st.put("note", saveNote(r, note));
            return obj("id", str(note, "id"), "shareInfo", shareInfo(note).get("externShareInfo"));
        });
        s.on("POST", "v2/note/{noteId}", r -> {
            JsonObject note = st.need("note", r.p("noteId"));
            mustOwn(r, note);
            saveNote(r, note);
            return obj("id", str(note, "id"), "shareInfo", shareInfo(note).get("externShareInfo"));
        });
        s.on("GET", "note/{noteId}", r -> {
            JsonObject note = st.need("note", r.p("noteId"));
            ApiStore.add(note, "readCount", 1);
            return noteView(note, r.viewer);
        });
        s.on("DELETE", "my/note/{noteId}", r -> {
            mustOwn(r, st.need("note", r.p("noteId")));
            st.remove(r.p("noteId"));
            return null;
        });
        // Note lists carry each note's product, whose names title the note's card.
        s.on("GET", "my/notes", r -> feedPage(r, notesOf(r.me(), r.i("type", 5))));
        s.on("GET", "user/{userId}/notes", r -> feedPage(r, notesOf(r.p("userId"), r.i("type", 5))));
        s.on("GET", "notes/v3/recommends", r -> feedPage(r, filter("note", null, r.p("tagId"))));
        s.on("GET", "note/detail/recommend", r -> {
            JsonObject note = st.need("note", r.p("noteId"));
            String product = str(note, "productId");
            List<JsonObject> others = st.list("note", o -> !str(o, "id").equals(str(note, "id")) && !bool(o, "_draft"));
            if (product != null) {
                // notes on the same product come first
                Collections.sort(others, Comparator.comparingInt(o -> product.equals(str(o, "productId")) ? 0 : 1));
            }
            return feedPage(r, others);
        });
        s.on("GET", "note/tagRecommend", r -> array(st.views(st.list("tag", o -> bool(o, "_noteTag")), r.viewer)));
        s.on("GET", "note/product/{userId}", r -> {
            String res = r.p("resId");
            for (JsonObject n : st.byAuthor("note", r.p("userId"))) {
                if (res == null || res.equals(str(n, "productId")) || res.equals(str(n, "skuId"))) {
                    return noteView(n, r.viewer);
                }
            }
            return null; // none yet: an OK answer without a result
        });
    }

    // ---- praise, favor, comments

    private static List<JsonObject> latest(List<JsonObject> items, int n) {
        return items.subList(0, Math.min(n, items.size()));
    }

    /** An item's comments and the replies to them, newest first. */
    private List<JsonObject> commentsOn(final String resId) {
        return st.list("comment", o -> resId.equals(str(o, "_root")));
    }

    private void social(ApiStubServer s) {
        for (final String verb : new String[]{"praise", "favor"}) {
            String path = "praise".equals(verb) ? "praise" : "v2/favor";
            s.on("POST", path, r -> {
                JsonObject o = st.get(r.p("resId"));
                if (o == null) {
                    throw new ApiError(404, "nothing to " + verb);
                }
                if (st.relate(verb, r.me(), r.p("resId"), true)) {
                    notify(str(o, "_author"), r.me(), "praise", o,
                            ("praise".equals(verb) ? "liked your " : "saved your ") + str(o, "_kind"));
                }
                return r.p("resId");
            });
            s.on("DELETE", path, r -> {
                st.relate(verb, r.me(), r.p("resId"), false);
                return r.p("resId");
            });
        }
        s.on("POST", "comment/v2", r -> {
            JsonObject body = r.json();
            String parentId = str(body, "commentId");
            JsonObject parent = st.get("comment", parentId);
            String resId = str(body, "resId");
            JsonObject target = st.get(resId);
            if (target == null && parent == null) {
                throw new ApiError(404, "nothing to comment on");
            }
            JsonObject c = obj("_author", r.me(), "content", str(body, "content"), "resType", num(body, "resType"),
                    "resId", parent != null ? parentId : resId, "commentId", parentId, "likeCount", 0, "praiseCount", 0);
            if (parent != null) {
                c.addProperty("_parent", parentId);
                c.addProperty("_target", str(parent, "_author"));
                c.addProperty("_root", str(parent, "_root") != null ? str(parent, "_root") : str(parent, "resId"));
            } else {
                c.addProperty("_root", resId);
            }
            if (body.has("images")) {
                c.add("images", body.get("images"));
            }
            st.put("comment", c);
            JsonObject root = st.get(str(c, "_root"));
            if (root != null) {
                ApiStore.add(root, "commentCount", 1);
                notify(str(root, "_author"), r.me(), "comment", root, str(c, "content"));
            }
            if (parent != null) {
                ApiStore.add(parent, "commentCount", 1);
                notify(str(parent, "_author"), r.me(), "comment", parent, str(c, "content"));
            }
            for (JsonObject u : st.list("user", o -> str(o, "nickname") != null && str(c, "content") != null
                    && str(c, "content").contains("@" + str(o, "nickname")))) {
                notify(str(u, "id"), r.me(), "mention", c, str(c, "content"));
            }
            return commentView(c, r.viewer);
        });
        s.on("DELETE", "comment/{commentId}", r -> {
            JsonObject c = st.need("comment", r.p("commentId"));
            JsonObject root = st.get(str(c, "_root"));
            if (!r.me().equals(str(c, "_author")) && (root == null || !r.me().equals(str(root, "_author")))) {
                throw new ApiError(403, "not yours");
            }
            st.remove(str(c, "id"));
            if (root != null) {
                ApiStore.add(root, "commentCount", -1);
            }
            JsonObject parent = st.get(str(c, "_parent"));
            if (parent != null) {
                ApiStore.add(parent, "commentCount", -1);
            }
            return null;
        });
        s.on("GET", "comment/{commentId}", r -> commentView(st.need("comment", r.p("commentId")), r.viewer));
        s.on("GET", "v3/comments", r -> commentPage(r, st.list("comment", o -> r.p("resId") != null
                && (r.p("resId").equals(str(o, "_parent")) || r.p("resId").equals(str(o, "_root"))))));
        s.on("GET", "default/comments", r -> commentPage(r, r.p("resId") == null ? new ArrayList<JsonObject>() : commentsOn(r.p("resId"))));
        s.on("GET", "hot/comments", r -> {
            List<JsonObject> hot = st.list("comment", o -> r.p("resId") != null && r.p("resId").equals(str(o, "_root"))
                    && num(o, "likeCount") > 0);
            Collections.sort(hot, Comparator.comparingLong(o -> -num(o, "likeCount")));
            return commentPage(r, hot.subList(0, Math.min(3, hot.size())));
        });
        s.on("GET", "comments/source", r -> {
            JsonObject o = st.get(r.p("resId"));
            if (o == null) {
                throw new ApiError(404, "no such resource");
            }
            return obj("id", str(o, "id"), "resType", num(o, "resType"), "title", title(o),
                    "author", st.userCard(str(o, "_author"), r.viewer));
        });
        s.on("GET", "my/comments/received/v2", r -> {
            String me = r.me();
            notices(me, "comment");
            List<JsonObject> received = st.list("comment", c -> {
                if (me.equals(str(c, "_author"))) {
                    return false;
                }
                JsonObject on = st.get(str(c, "_parent") != null ? str(c, "_parent") : str(c, "resId"));
                return on != null && me.equals(str(on, "_author"));
            });
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : received) {
                JsonObject v = commentView(c, r.viewer);
                JsonObject root = st.get(str(c, "_root"));
                JsonObject parent = st.get(str(c, "_parent"));
                // a reply carries the replied-to comment, its note inside it; a comment carries the note
                JsonObject holder = parent != null ? commentView(parent, r.viewer) : v;
                if (root != null) {
                    holder.add("feed", noteFeed(root, r.viewer)); // only notes carry imageArray
                }
                if (parent != null) {
                    v.add("replyComment", holder);
                }
                out.add(v);
            }
            return ApiStore.page(out, r.p("pageEndId"), null, r.p("count"));
        });
    }

    private JsonObject commentView(JsonObject c, String viewer) {
        JsonObject v = st.view(c, viewer);
        if (str(c, "_target") != null) {
            v.add("target", st.userCard(str(c, "_target"), viewer));
        }
        v.addProperty("replyCount", num(c, "commentCount"));
        if (str(c, "_parent") != null) { // a reply quotes the comment it answers (status 1: since deleted)
            JsonObject parent = st.get("comment", str(c, "_parent"));
            v.add("replyComment", parent != null ? st.view(parent, viewer) : obj("status", 1));
        }
        return v;
    }

    private List<JsonObject> commentViews(List<JsonObject> comments, String viewer) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : comments) {
            out.add(commentView(c, viewer));
        }
        return out;
    }

    private JsonObject commentPage(Req r, List<JsonObject> comments) {
        return ApiStore.page(commentViews(comments, r.viewer), r.p("pageEndId"), null, r.p("count"));
    }

    // ---- repos

    private JsonObject repoView(JsonObject repo, String viewer) {
        JsonObject v = st.view(repo, viewer);
        JsonArray products = new JsonArray();
        JsonElement items = repo.get("_items");
        if (items != null) {
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = st.get("product", str(item, "resId"));
                if (item.has("userProduct")) {
                    products.add(userProduct(item));
                } else if (p != null) {
                    JsonObject brand = st.get("brand", str(p, "brandId"));
                    products.add(obj("productId", str(p, "id"), "productName", title(p), "coverUrl", str(p, "imageUrl"),
                            "skuName", str(item, "skuName"), "brandName", brand == null ? null : title(brand)));
                }
            }
        }
        v.add("userProduct", products);
        v.addProperty("productCount", products.size());
        // The repo's content as the details screen reads it: its blocks in the posted order, a posted product as its
        // item (a user-entered one, type 8, as the next such item); the items not posted among the blocks (seeded, or
        // added from elsewhere) follow.
        JsonArray medias = new JsonArray();
        List<JsonElement> left = new ArrayList<JsonElement>();
        for (JsonElement e : items == null ? new JsonArray() : items.getAsJsonArray()) {
            left.add(e);
        }
        if (repo.has("medias") && repo.get("medias").isJsonArray()) {
            for (JsonElement m : repo.getAsJsonArray("medias")) {
                if (m.isJsonObject() && (num(m.getAsJsonObject(), "type") == 6 || num(m.getAsJsonObject(), "type") == 3)) {
                    medias.add(m);
                } else if (m.isJsonObject() && m.getAsJsonObject().get("content") instanceof JsonObject) {
                    String productId = str(m.getAsJsonObject().getAsJsonObject("content"), "productId");
                    String skuId = str(m.getAsJsonObject().getAsJsonObject("content"), "skuId");
                    boolean user = productId == null && num(m.getAsJsonObject(), "type") == 8;
                    for (JsonElement e : left) {
                        if (user ? e.getAsJsonObject().has("userProduct") : productId != null
                                && productId.equals(str(e.getAsJsonObject(), "resId"))
                                && java.util.Objects.equals(skuId, str(e.getAsJsonObject(), "skuId"))) {
                            left.remove(e);
                            repoProduct(medias, e.getAsJsonObject(), viewer);
                            break;
                        }
                    }
                }
            }
        }
        for (JsonElement e : left) {
            repoProduct(medias, e.getAsJsonObject(), viewer);
        }
        v.add("medias", medias);
        v.add("shareInfo", shareInfo(repo).get("externShareInfo"));
        v.add("shareInfoMap", shareInfo(repo));
        return v;
    }

    /** Adds a repo item's product block: the product with the item's SKU (its want is that SKU's), as the app reads it. */
    private void repoProduct(JsonArray medias, JsonObject item, String viewer) {
        if (item.has("userProduct")) {
            medias.add(obj("id", str(item, "id"), "type", 8, "content", userProduct(item)));
            return;
        }
        JsonObject p = st.get("product", str(item, "resId"));
        if (p == null) {
            return;
        }
        JsonObject content = productView(p, str(item, "skuId"), viewer);
        if (content.has("sku")) {
            content.addProperty("grassFlag", bool(content.getAsJsonObject("sku"), "grassFlag"));
        }
        medias.add(obj("id", str(item, "id"), "type", 1, "content", content));
    }

    /** A user-entered repo item's product as the app reads it back (UserProductEntity: its size as skuName). */
    private static JsonObject userProduct(JsonObject item) {
        JsonObject up = ApiStore.copy(item.get("userProduct")).getAsJsonObject();
        if (str(up, "skuName") == null) {
            up.addProperty("skuName", str(up, "modelValue"));
        }
        return up;
    }

    private JsonObject repoCollection(Req r, List<JsonObject> repos) {
        String size = r.p("count") != null ? r.p("count") : r.p("limit");
        return ApiStore.page(repoSummaries(repos, r.viewer), r.p("pageEndId"), r.p("offset"), size);
    }

    private JsonObject createRepo(Req r, boolean draft) {
        JsonObject repo = obj("_author", r.me(), "praiseCount", 0, "commentCount", 0, "collectCount", 0,
                "readCount", 0, "_draft", draft);
        merge(repo, r.json());
        repo.add("_items", new JsonArray());
        setItems(repo, r);
        if (draft) {
            repo.addProperty("privacy", true);
        }
        st.put("repo", repo);
        return obj("id", str(repo, "id"), "shareInfo", shareInfo(repo).get("externShareInfo"));
    }

    private void setItems(JsonObject repo, Req r) {
        // The posted product medias (type 1, or 7 with a SKU, or 8 entered by the user with its details in the next
        // entry of the posted userProduct) are the repo's products, in their new order.
        if (r.json().has("medias") && r.json().get("medias").isJsonArray()) {
            JsonArray old = repo.getAsJsonArray("_items"), items = new JsonArray();
            JsonElement posted = r.json().get("userProduct");
            int users = 0;
            for (JsonElement m : r.json().getAsJsonArray("medias")) {
                JsonElement c = m.getAsJsonObject().get("content");
                JsonObject content = c instanceof JsonObject ? (JsonObject) c : new JsonObject();
                String productId = str(content, "productId");
                if (productId == null && num(m.getAsJsonObject(), "type") == 8 && posted != null && posted.isJsonArray()
                        && users < posted.getAsJsonArray().size()) {
                    items.add(obj("id", st.newId(), "resType", 8, "userProduct", posted.getAsJsonArray().get(users++)));
                    continue;
                }
                if (productId == null) {
                    continue;
                }
                JsonObject item = null;
                for (JsonElement e : old) {
                    if (productId.equals(str(e.getAsJsonObject(), "resId"))
                            && java.util.Objects.equals(str(content, "skuId"), str(e.getAsJsonObject(), "skuId"))) {
                        item = e.getAsJsonObject();
                    }
                }
                items.add(item != null ? item : obj("id", st.newId(), "resType", 4, "resId", productId,
                        "skuId", str(content, "skuId")));
            }
            repo.add("_items", items);
        }
    }

    private void repos(ApiStubServer s) {
        s.on("POST", "v2/repo", r -> createRepo(r, false));
        s.on("POST", "repo/draft", r -> createRepo(r, true));
        s.on("POST", "v2/repo/{id}", r -> {
            JsonObject repo = st.need("repo", r.p("id"));
            mustOwn(r, repo);
            merge(repo, r.json());
            setItems(repo, r);
            return obj("id", str(repo, "id"), "shareInfo", shareInfo(repo).get("externShareInfo"));
        });
        s.on("POST", "repo/makepublic", r -> {
            JsonObject repo = st.need("repo", r.p("repoId"));
            mustOwn(r, repo);
            repo.addProperty("_draft", false);
            repo.addProperty("privacy", false);
            return obj("id", str(repo, "id"), "repoId", str(repo, "id"), "privacy", false,
                    "shareInfo", shareInfo(repo).get("externShareInfo"));
        });
        s.on("POST", "repo/cover", r -> {
            JsonObject repo = st.need("repo", r.p("repoId"));
            mustOwn(r, repo);
            repo.addProperty("backgroundUrl", r.p("backgroundImageUrl"));
            repo.addProperty("imageUrl", r.p("backgroundImageUrl"));
            return null;
        });
        s.on("GET", "repo/{id}", r -> {
            JsonObject repo = st.need("repo", r.p("id"));
            if (bool(repo, "privacy") && !str(repo, "_author").equals(r.viewer)) {
                throw new ApiError(403, "private repo");
            }
            ApiStore.add(repo, "readCount", 1);
            return repoView(repo, r.viewer);
        });
        s.on("POST", "repo/{id}/addinRes", r -> {
            JsonObject repo = st.need("repo", r.p("id"));
            mustOwn(r, repo);
            JsonArray items = repo.getAsJsonArray("_items");
            for (JsonElement e : items) {
                if (r.p("resId") != null && r.p("resId").equals(str(e.getAsJsonObject(), "resId"))) {
                    return obj("id", str(e.getAsJsonObject(), "id"), "resId", r.p("resId"), "duplicated", true);
                }
            }
            String mediaId = st.newId();
            items.add(obj("id", mediaId, "resType", r.i("resType", 9), "resId", r.p("resId"), "skuId", r.p("skuId"),
                    "skuName", r.p("skuName")));
            repo.addProperty("productCount", items.size());
            return obj("id", mediaId, "resId", r.p("resId"), "duplicated", false);
        });
        s.on("DELETE", "repo/{repoId}/media/{mediaId}", r -> {
            JsonObject repo = st.need("repo", r.p("repoId"));
            mustOwn(r, repo);
            JsonArray items = repo.getAsJsonArray("_items");
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                if (r.p("mediaId").equals(str(item, "id")) || r.p("mediaId").equals(str(item, "resId"))) {
                    items.remove(i);
                    repo.addProperty("productCount", items.size());
                    return null;
                }
            }
            throw new ApiError(404, "not in this repo");
        });
        s.on("GET", "repo/{id}/next", r -> {
            JsonObject repo = st.need("repo", r.p("id"));
            List<JsonObject> mine = st.byAuthor("repo", str(repo, "_author"));
            int at = mine.indexOf(repo) + (r.i("type", 2) == 1 ? -1 : 1);
            if (at < 0 || at >= mine.size()) {
                throw new ApiError(404, "no more repos");
            }
            JsonObject o = mine.get(at);
            return obj("id", str(o, "id"), "title", title(o), "imageUrl", str(o, "imageUrl"), "type", num(o, "type"));
        });
        s.on("DELETE", "my/repo/{id}", r -> {
            mustOwn(r, st.need("repo", r.p("id")));
            st.remove(r.p("id"));
            return null;
        });
        s.on("GET", "my/v2/repos", r -> {
            String me = r.me();
            int type = r.i("type", 0);
            // the app asks type 1 for the repos one favoured, 3 for one's drafts, 2 for one's own
            if (type == 1) {
                return repoCollection(r, st.resolve(st.targets("favor", me), "repo"));
            }
            return repoCollection(r, st.list("repo", o -> type == 3 ? me.equals(str(o, "_author")) && bool(o, "_draft")
                    : !bool(o, "_draft") && (me.equals(str(o, "_author")) || o.has("_collaborators")
                    && o.get("_collaborators").toString().contains("\"" + me + "\""))));
        });
        s.on("GET", "user/{userId}/v2/repos", r -> {
            List<JsonObject> repos = new ArrayList<JsonObject>();
            for (JsonObject o : st.byAuthor("repo", r.p("userId"))) {
                if (!bool(o, "privacy")) {
                    repos.add(o);
                }
            }
            return repoCollection(r, repos);
        });
        s.on("GET", "repos/v3/recommends", r -> repoCollection(r, filter("repo", null, r.p("tagId"))));
        s.on("GET", "repo/detail/recommend", r -> {
            String id = r.p("repoId");
            List<JsonObject> others = st.list("repo", o -> !str(o, "id").equals(id) && !bool(o, "privacy") && !bool(o, "_draft"));
            return ApiStore.page(st.views(others, r.viewer), null, r.p("offset"), r.p("limit"));
        });
        s.on("GET", "repo/list/repos/{id}", r -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject v : repoSummaries(reposWith(r.p("id")), r.viewer)) {
                v.addProperty("scanCount", num(v, "readCount"));
                out.add(v);
            }
            return ApiStore.page(out, null, r.p("offset"), r.p("count"));
        });
        s.on("GET", "brand/{brandId}/repos", r -> {
            String brand = r.p("brandId");
            List<JsonObject> repos = new ArrayList<JsonObject>();
            for (JsonObject p : st.list("product", o -> brand.equals(str(o, "brandId")))) {
                for (JsonObject repo : reposWith(str(p, "id"))) {
                    if (!repos.contains(repo) && !bool(repo, "privacy")) {
                        repos.add(repo);
                    }
                }
            }
            return repoCollection(r, repos);
        });
        s.on("POST", "my/defaultRepo/{productId}", r -> {
            JsonObject u = st.need("user", r.me());
            JsonObject defaults = u.has("_defaultRepos") ? u.getAsJsonObject("_defaultRepos") : new JsonObject();
            String key = r.p("productId") + "|" + r.p("skuId");
            String old = str(defaults, key);
            if (old != null && !old.equals(r.p("resId")) && !"true".equals(r.p("isContinue"))) {
                return old;
            }
            defaults.addProperty(key, r.p("resId"));
            u.add("_defaultRepos", defaults);
            return r.p("resId");
        });
        s.on("DELETE", "my/defaultRepo/{productId}", r -> {
            JsonObject u = st.need("user", r.me());
            if (u.has("_defaultRepos")) {
                u.getAsJsonObject("_defaultRepos").remove(r.p("productId") + "|" + r.p("skuId"));
            }
            return r.p("productId");
        });
    }

    // ---- questions and answers

    private JsonObject questionView(JsonObject q, String viewer) {
        JsonObject v = st.view(q, viewer);
        final String id = str(q, "id");
        List<JsonObject> answers = st.list("answer", o -> id.equals(str(o, "questionId")));
        v.addProperty("answerCount", answers.size());
        boolean answered = false;
        for (JsonObject a : answers) {
            if (viewer != null && viewer.equals(str(a, "_author"))) {
                answered = true;
                v.add("answer", feed(a, viewer));
            }
        }
        v.addProperty("answered", answered);
        v.add("shareInfoMap", shareInfo(q));
        return v;
    }

    private JsonObject answerView(JsonObject a, String viewer) {
        JsonObject v = st.view(a, viewer);
        JsonObject q = st.get("question", str(a, "questionId"));
        if (q != null) {
            v.add("question", questionView(q, viewer));
        }
        // A posted product block (ids only, type 1 or 7) reads back as its product, with the posted SKU.
        for (JsonElement m : v.has("medias") && v.get("medias").isJsonArray() ? v.getAsJsonArray("medias") : new JsonArray()) {
            JsonElement c = m.isJsonObject() ? m.getAsJsonObject().get("content") : null;
            JsonObject p = c instanceof JsonObject ? st.get("product", str((JsonObject) c, "productId")) : null;
            if (p != null) {
                m.getAsJsonObject().add("content", productView(p, str((JsonObject) c, "skuId"), viewer));
            }
        }
        v.add("shareInfoMap", shareInfo(a));
        return v;
    }

    private JsonObject answerPage(Req r, List<JsonObject> answers) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : answers) {
            out.add(answerView(a, r.viewer));
        }
        return ApiStore.page(out, r.p("pageEndId"), r.p("offset"), r.p("count"));
    }

    /** On each save: an answer's list text ("description", feed "text") is its text blocks (media type 6) joined. */
    private static void describeAnswer(JsonObject a) {
        a.addProperty("updateTime", System.currentTimeMillis());
        if (!a.has("medias") || !a.get("medias").isJsonArray()) {
            return;
        }
        StringBuilder b = new StringBuilder();
        for (JsonElement m : a.getAsJsonArray("medias")) {
            JsonObject media = m.getAsJsonObject();
            if (num(media, "type") == 6 && media.has("content") && media.get("content").isJsonPrimitive()) {
                b.append(b.length() == 0 ? "" : "\n").append(media.get("content").getAsString());
            }
        }
        a.addProperty("description", b.toString());
        a.addProperty("text", b.toString());
    }

    private void qa(ApiStubServer s) {
        s.on("GET", "question/categories", r -> ApiStore.page(st.views(st.list("questionCategory", null), r.viewer),
                null, null, r.p("limit")));
        s.on("GET", "question/all", r -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject q : st.list("question", null)) {
                out.add(questionView(q, r.viewer));
            }
            return ApiStore.page(out, r.p("pageEndId"), null, r.p("count"));
        });
        s.on("GET", "question/{questionId}", r -> questionView(st.need("question", r.p("questionId")), r.viewer));
        s.on("GET", "question/{questionId}/answers", r -> {
            String q = r.p("questionId");
            st.need("question", q);
            List<JsonObject> answers = st.list("answer", o -> q.equals(str(o, "questionId")));
            if (r.i("sortType", 0) == 1) {
                Collections.sort(answers, Comparator.comparingLong(o -> -num(o, "praiseCount")));
            }
            return answerPage(r, answers);
        });
        s.on("GET", "question/recommendFlow", r -> {
            String category = r.p("categoryId");
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonObject q : st.list("question", o -> category == null || category.equals(str(o, "categoryId")))) {
                JsonObject qv = questionView(q, r.viewer);
                String qid = str(q, "id");
                List<JsonObject> answers = st.list("answer", o -> qid.equals(str(o, "questionId")));
                JsonObject item = obj("id", qid, "type", answers.isEmpty() ? 30 : 35, "question", qv,
                        "title", str(q, "title"), "author", qv.get("author"), "createTime", num(q, "createTime"),
                        "answerCount", answers.size(), "answered", qv.get("answered"));
                if (!answers.isEmpty()) {
                    JsonObject a = feed(answers.get(0), r.viewer);
                    item.add("answer", a);
                    item.add("id", a.get("id")); // an answer item (35) is the answer's; author and text are its
                    item.add("author", a.get("author"));
                    item.add("replyAuthor", a.get("author"));
                    item.add("text", a.get("text"));
                    item.add("images", a.get("images")); // the card shows the first of the item's own pictures
                    item.addProperty("praisedCount", num(a, "praiseCount"));
                    item.addProperty("commentCount", num(a, "commentCount"));
                    item.add("praised", a.get("praised"));
                }
                items.add(item);
            }
            if (r.i("sortType", 0) == 1) {
                Collections.sort(items, Comparator.comparingLong(o -> -num(o, "answerCount")));
            }
            return ApiStore.page(items, null, r.p("offset"), r.p("limit"));
        });
        s.on("POST", "question/{questionId}/answer", r -> {
            JsonObject q = st.need("question", r.p("questionId"));
            JsonObject a = obj("_author", r.me(), "questionId", str(q, "id"), "praiseCount", 0, "commentCount", 0,
                    "collectCount", 0);
            merge(a, r.json());
            describeAnswer(a);
            st.put("answer", a);
            notify(str(q, "_author"), r.me(), "comment", q, title(a));
            return obj("id", str(a, "id"));
        });
        s.on("POST", "question/{questionId}/answer/{answerId}", r -> {
            JsonObject a = st.need("answer", r.p("answerId"));
            mustOwn(r, a);
            merge(a, r.json());
            describeAnswer(a);
            return obj("id", str(a, "id"));
        });
        s.on("GET", "answer/{answerId}", r -> answerView(st.need("answer", r.p("answerId")), r.viewer));
        s.on("DELETE", "answer/{answerId}", r -> {
            mustOwn(r, st.need("answer", r.p("answerId")));
            st.remove(r.p("answerId"));
            return true;
        });
        s.on("GET", "my/answers", r -> answerPage(r, st.byAuthor("answer", r.me())));
        s.on("GET", "user/{userId}/answers", r -> answerPage(r, st.byAuthor("answer", r.p("userId"))));
        s.on("GET", "my/questions", r -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject q : st.byAuthor("question", r.me())) {
                out.add(questionView(q, r.viewer));
            }
            return ApiStore.page(out, r.p("pageEndId"), null, r.p("count"));
        });
        s.on("GET", "my/favorAnswer", r -> answerPage(r, st.resolve(st.targets("favor", r.me()), "answer")));
        s.on("GET", "slideanswer", r -> {
            JsonObject a = st.need("answer", r.p("answerId"));
            String q = str(a, "questionId");
            List<JsonObject> answers = st.list("answer", o -> q != null && q.equals(str(o, "questionId")));
            if (r.i("sortType", 0) == 1) {
                Collections.sort(answers, Comparator.comparingLong(o -> -num(o, "praiseCount")));
            }
            // The anchor's neighbours, nearest first: slideType 1 those before it (the app puts them to its
            // left), -1 those after it (to its right); never the anchor itself. The app sends the anchor as
            // pageEndId too, so each call is one page of that side.
            int at = answers.indexOf(a);
            List<JsonObject> side = new ArrayList<JsonObject>(r.i("slideType", 0) == 1
                    ? answers.subList(0, Math.max(0, at)) : answers.subList(at + 1, answers.size()));
            if (r.i("slideType", 0) == 1) {
                Collections.reverse(side);
            }
            JsonObject p = ApiStore.page(side, null, null, r.p("count"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : list(p)) {
                ids.add(str(e.getAsJsonObject(), "id"));
            }
            p.add("list", ids);
            return p;
        });
    }

    // ---- collections (favourite folders)

    private JsonObject collectionView(JsonObject c, String viewer) {
        JsonObject v = st.view(c, viewer);
        String id = str(c, "id");
        List<JsonObject> items = st.list("collect", o -> id.equals(str(o, "collectsId")));
        v.addProperty("total", items.size());
        v.addProperty("collectsId", id);
        return v;
    }

    private JsonObject addToCollection(Req r, JsonObject collection, JsonObject res, String desc) {
        String cid = str(collection, "id");
        // A product is sent as {productId, skuKey} (CollectProduct); other resources by resId or id.
        String resId = str(res, "resId") != null ? str(res, "resId") : str(res, "id") != null ? str(res, "id")
                : str(res, "productId");
        for (JsonObject o : st.list("collect", x -> cid.equals(str(x, "collectsId")) && resId != null
                && resId.equals(str(x, "resId")))) {
            return o;
        }
        JsonObject item = obj("collectsId", cid, "resId", resId, "resType", num(res, "resType"), "desc", desc,
                "_author", str(collection, "_author"));
        merge(item, res);
        if (str(res, "productId") != null && str(res, "resId") == null) {
            item.addProperty("resId", resId);
            item.addProperty("resType", 4);
        }
        item.addProperty("collectsId", cid);
        return st.put("collect", item);
    }

    /**
     * Who collects: the anonymous session's guest once it goes on without logging in (isContinue) or
     * in its own collection, else the signed-in user (311 for none).
     */
    private String collector(Req r, JsonObject own) {
        return r.guest && ("true".equals(r.p("isContinue")) || own != null && r.viewer.equals(str(own, "_author")))
                ? r.viewer : r.me();
    }

    private void collections(ApiStubServer s) {
        s.on("POST", "collects", r -> {
            JsonObject c = obj("_author", collector(r, null));
            merge(c, r.json());
            st.put("collection", c);
            JsonElement res = r.json().get("res");
            if (res != null && res.isJsonArray()) {
                for (JsonElement e : res.getAsJsonArray()) {
                    addToCollection(r, c, e.getAsJsonObject(), null);
                }
            }
            return collectionView(c, r.viewer);
        });
        s.on("GET", "collects", r -> {
            String owner = who(r, "userId");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : st.byAuthor("collection", owner)) {
                out.add(collectionView(c, r.viewer));
            }
            return ApiStore.page(out, r.p("pageEndId"), null, r.p("count"));
        });
        s.on("DELETE", "collects/{collectsId}", r -> {
            String id = r.p("collectsId");
            mustOwn(r, st.need("collection", id));
            for (JsonObject item : st.list("collect", o -> id.equals(str(o, "collectsId")))) {
                st.remove(str(item, "id"));
            }
            st.remove(id);
            return null;
        });
        s.on("PUT", "collects/{collectsId}", r -> {
            JsonObject c = st.need("collection", r.p("collectsId"));
            mustOwn(r, c);
            JsonObject body = r.json();
            JsonElement res = body.remove("res");
            merge(c, body);
            if (res != null && res.isJsonArray()) {
                // the edited items come back whole, in their new order: the ones left keep their new descriptions
                // and their place (_rank, from 1)
                Map<String, String> kept = new HashMap<String, String>();
                List<String> order = new ArrayList<String>();
                for (JsonElement e : res.getAsJsonArray()) {
                    kept.put(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "desc"));
                    order.add(str(e.getAsJsonObject(), "id"));
                }
                for (JsonObject item : st.list("collect", o -> str(c, "id").equals(str(o, "collectsId")))) {
                    if (kept.containsKey(str(item, "id"))) {
                        item.addProperty("desc", kept.get(str(item, "id")));
                        item.addProperty("_rank", order.indexOf(str(item, "id")) + 1);
                    } else {
                        st.remove(str(item, "id"));
                    }
                }
            }
            return null;
        });
        s.on("GET", "collects/{collectsId}/meta", r -> collectionView(st.need("collection", r.p("collectsId")), r.viewer));
        s.on("GET", "collects/{collectsId}", r -> {
            String id = r.p("collectsId");
            st.need("collection", id);
            List<JsonObject> out = new ArrayList<JsonObject>();
            // in the order saved last; items collected since come first, newest first
            List<JsonObject> items = st.list("collect", o -> id.equals(str(o, "collectsId")));
            items.sort(Comparator.comparingLong(o -> num(o, "_rank")));
            for (JsonObject item : items) {
                JsonObject v = st.view(item, r.viewer);
                JsonObject res = st.get(str(item, "resId"));
                if (res != null) {
                    v.add("feed", str(res, "_kind").equals("product") ? productView(res, r.viewer) : feed(res, r.viewer));
                }
                out.add(v);
            }
            return ApiStore.page(out, r.p("pageEndId"), null, r.p("count"));
        });
        s.on("POST", "collects/{collectsId}/addinRes", r -> {
            JsonObject c = st.need("collection", r.p("collectsId"));
            if (!collector(r, c).equals(str(c, "_author"))) {
                throw new ApiError(403, "not yours");
            }
            JsonObject last = null;
            if (r.body != null && r.body.isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray()) {
                    last = addToCollection(r, c, e.getAsJsonObject(), null);
                }
            }
            return last == null ? null : st.view(last, r.viewer);
        });
        // a collected item's remark (the item's id, as for DELETE)
        s.on("POST", "collects/collect/{collectId}", r -> {
            JsonObject item = st.need("collect", r.p("collectId"));
            if (!collector(r, item).equals(str(item, "_author"))) {
                throw new ApiError(403, "not yours");
            }
            item.addProperty("desc", r.p("desc"));
            return null;
        });
        s.on("DELETE", "collects/collect/{collectId}", r -> {
            JsonObject item = st.get("collect", r.p("collectId"));
            if (item != null) {
                mustOwn(r, item);
                st.remove(str(item, "id"));
            } else {
                st.relate("favor", r.me(), r.p("collectId"), false);
            }
            return null;
        });
    }

    // ---- products and brands

    private void products(ApiStubServer s) {
        s.on("GET", "product/{productId}/detail", r -> productView(st.need("product", r.p("productId")), r.viewer));
        s.on("GET", "product/{productId}/detailV2", r -> {
            JsonObject v = productView(st.need("product", r.p("productId")), r.viewer);
            v.add("shareInfoMap", shareInfo(v));
            return v;
        });
        s.on("GET", "product/{productId}/data", r -> productView(st.need("product", r.p("productId")), r.viewer));
        s.on("GET", "product/base", r -> productView(st.need("product", r.p("productId")), r.viewer));
        s.on("GET", "product/sku/list", r -> {
            JsonObject p = st.need("product", r.p("productId"));
            JsonArray skus = p.has("skus") ? ApiStore.copy(p.get("skus")).getAsJsonArray() : new JsonArray();
            boolean any = false;
            for (JsonElement e : skus) {
                JsonObject sku = e.getAsJsonObject();
                String skuId = str(sku, "skuId");
                boolean has = !st.list("note", o -> r.viewer != null && r.viewer.equals(str(o, "_author"))
                        && skuId != null && skuId.equals(str(o, "skuId"))).isEmpty();
                sku.addProperty("hasReview", has);
                // the picker's SkuNote: its id and shown name
                sku.addProperty("id", skuId);
                sku.addProperty("mixName", str(sku, "value"));
                any |= has;
            }
            return obj("type", str(p, "skuType"), "skus", skus, "hasReview", any);
        });
        s.on("GET", "product/notehint", r -> obj("recordHintText", str(st.need("product", r.p("productId")), "noteHint")));
        s.on("GET", "feelingtag", r -> ApiStore.page(st.views(st.list("tag", o -> bool(o, "_feeling")), r.viewer), null, null, "50"));
        s.on("GET", "product/{productId}/v2/notes", r -> {
            String id = r.p("productId");
            String tag = r.i("tagId", 0) == 0 ? null : r.p("tagId");
            List<JsonObject> notes = st.list("note", o -> id.equals(str(o, "productId")) && tagged(o, tag)
                    && (r.p("skukey") == null || r.p("skukey").equals(str(o, "skuId")))
                    && (r.i("picView", 0) == 0 || o.has("imageArray") && o.getAsJsonArray("imageArray").size() > 0));
            JsonObject p = feedPage(r, notes);
            for (JsonElement n : list(p)) { // a card shows its note's latest comments, as the note page does
                n.getAsJsonObject().add("comments", array(commentViews(latest(commentsOn(str(n.getAsJsonObject(), "id")), 3), r.viewer)));
            }
            p.add("productNoteTag", array(st.views(st.list("tag", o -> bool(o, "_noteTag")), r.viewer)));
            return p;
        });
        s.on("GET", "product/{productId}/repos", r -> repoCollection(r, reposWith(r.p("productId"))));
        s.on("GET", "product/{productId}/videos", r -> {
            String id = r.p("productId");
            return videoPage(r, st.list("video", o -> id.equals(str(o, "productId"))));
        });
        s.on("GET", "products/v2/latest", r -> {
            JsonObject page = productPage(r, st.list("product", o -> bool(o, "newProduct")));
            for (JsonElement e : list(page)) { // a new product comes with its (first) sku, which the list's "want" marks
                JsonArray skus = e.getAsJsonObject().getAsJsonArray("skus");
                if (skus != null && skus.size() > 0) {
                    JsonObject sku = skus.get(0).getAsJsonObject();
                    e.getAsJsonObject().add("sku", obj("id", str(sku, "skuId"), "value", str(sku, "value"),
                            "grassFlag", bool(sku, "grassFlag")));
                }
            }
            return page;
        });
        s.on("GET", "brand/{brandId}", r -> {
            JsonObject v = st.view(st.need("brand", r.p("brandId")), r.viewer);
            v.add("shareInfoMap", shareInfo(v));
            return v;
        });
        s.on("GET", "brand/{brandId}/products", r -> productPage(r, st.list("product", o -> r.p("brandId").equals(str(o, "brandId")))));
        s.on("GET", "brand/{brandId}/newProduct", r -> productPage(r, st.list("product",
                o -> r.p("brandId").equals(str(o, "brandId")) && bool(o, "newProduct"))));
        s.on("GET", "brand/{brandId}/notes", r -> {
            List<JsonObject> notes = new ArrayList<JsonObject>();
            for (JsonObject p : st.list("product", o -> r.p("brandId").equals(str(o, "brandId")))) {
                notes.addAll(st.list("note", o -> str(p, "id").equals(str(o, "productId"))));
            }
            Collections.sort(notes, Comparator.comparingLong(o -> -num(str(o, "id"))));
            return feedPage(r, notes);
        });
        s.on("GET", "my/brands", r -> page(r, st.resolve(st.targets("follow", r.me()), "brand")));
        s.on("GET", "my/tags", r -> page(r, st.resolve(st.targets("follow", r.me()), "tag")));
        s.on("GET", "classification/list", r -> st.docs.get("classification"));
        s.on("GET", "skincare", r -> array(st.views(st.list("skincare", null), r.viewer)));
        s.on("GET", "skincare/category/{categoryid}", r -> {
            JsonObject c = st.need("skincare", r.p("categoryid"));
            List<String> ids = new ArrayList<String>();
            for (JsonObject n : st.list("note", o -> tagged(o, str(c, "id")))) {
                if (!ids.contains(str(n, "_author"))) {
                    ids.add(str(n, "_author"));
                }
            }
            return obj("skinCarelist", c.get("items"), "userList", array(cards(ids, r.viewer)));
        });
        s.on("GET", "evaluation/fixed", r -> st.docs.get("evaluation"));
        // Evaluation articles of a tab ("-1": every tab) and column, with the tab's columns on each page.
        s.on("GET", "evaluation/v2/list", r -> {
            String tab = "-1".equals(r.p("classifyId")) ? null : r.p("classifyId");
            List<JsonObject> items = st.list("evalItem", o -> (tab == null || tab.equals(str(o, "classifyId")))
                    && (r.p("columnId") == null || r.p("columnId").equals(str(o, "columnId"))));
            JsonArray columns = new JsonArray();
            for (JsonObject o : st.list("evalItem", o -> tab == null || tab.equals(str(o, "classifyId")))) {
                columns.addAll(o.getAsJsonArray("columnList"));
            }
            List<JsonObject> articles = st.views(items, r.viewer);
            for (JsonObject a : articles) {
                a.add("id", a.remove("resId")); // the app opens (and pages by) the article's resource as its id
            }
            JsonObject page = ApiStore.page(articles, r.p("pageEndId"), null, r.p("count"));
            page.add("columnList", columns);
            return page;
        });
        s.on("GET", "trade/queryPrice", r -> {
            long remaining = Long.MAX_VALUE;
            for (JsonObject order : tradeOrders(r)) {
                remaining = Math.min(remaining, num(order, "createTime") + num(order, "_payWithin") - System.currentTimeMillis());
            }
            return obj("price", total(tradeOrders(r)), "remainingTime", Math.max(0, remaining));
        });
        // The payment's id is also the prepay id the WeChat stand-in hands out and the trade number
        // of the Alipay order string; its outParams are unsigned (the stand-in holds no merchant key).
        s.on("GET", "pay/prepay", r -> {
            String total = total(tradeOrders(r));
            int method = r.i("payMethod", 0);
            JsonObject pay = st.put("payment", obj("tradeOrderIds", r.p("tradeOrderIds"), "payMethod", method,
                    "status", QueryPayStatus.STATUS_NOT_PAID));
            String id = str(pay, "id");
            JsonObject out;
            if (method == 3) {
                out = obj("params", "out_trade_no=" + id + "&total_amount=" + total + "&subject=" + r.p("tradeOrderIds"));
            } else if (method == 1) {
                out = obj("appid", "wxapistub", "partnerid", "apistub", "prepayid", id, "noncestr", Long.toHexString(System.nanoTime()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned");
            } else {
                throw new ApiError(400, "unknown pay method " + method);
            }
            return obj("payOrderId", id, "payMethod", method, "createTime", String.valueOf(num(pay, "createTime")), "outParams", out);
        });
        // The payment stand-in never takes money: a payment stays unpaid (only a test's own
        // ApiStubServer.setPaid marks it paid).
        s.on("GET", "pay/queryStatus/{payOrderId}", r -> obj("status", num(st.need("payment", r.p("payOrderId")), "status")));
    }

    /** The trade orders of tradeOrderIds (a JSON array of ids, as the app sends it); an unknown one is a 404. */
    private List<JsonObject> tradeOrders(Req r) {
        List<JsonObject> orders = new ArrayList<JsonObject>();
        String ids = r.p("tradeOrderIds");
        for (JsonElement id : ids == null ? new JsonArray() : new com.google.gson.JsonParser().parse(ids).getAsJsonArray()) {
            orders.add(st.need("order", id.getAsString()));
        }
        if (orders.isEmpty()) {
            throw new ApiError(400, "no trade order");
        }
        return orders;
    }

    private static String total(List<JsonObject> orders) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (JsonObject order : orders) {
            sum = sum.add(new java.math.BigDecimal(str(order, "price")));
        }
        return sum.setScale(2).toPlainString();
    }

    private JsonObject productPage(Req r, List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : products) {
            out.add(productView(p, r.viewer));
        }
        String size = r.p("count") != null ? r.p("count") : r.p("limit");
        return ApiStore.page(out, r.p("pageEndId"), r.p("offset"), size);
    }

    // ---- videos

    private JsonObject videoPage(Req r, List<JsonObject> videos) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject v : videos) {
            JsonObject view = st.view(v, r.viewer);
            view.addProperty("coverUrl", str(v, "cover"));
            out.add(view);
        }
        String size = r.p("count") != null ? r.p("count") : r.p("limit");
        return ApiStore.page(out, r.p("pageEndId"), r.p("offset"), size);
    }

    private void videos(ApiStubServer s) {
        s.on("GET", "video/{id}", r -> {
            JsonObject v = st.view(st.need("video", r.p("id")), r.viewer);
            v.add("shareInfoMap", shareInfo(v));
            return v;
        });
        s.on("POST", "videoDisplay/{id}", r -> {
            JsonObject v = st.need("video", r.p("id"));
            ApiStore.add(v, "readCount", 1);
            ApiStore.add(v, "videoPlayCount", 1);
            return null;
        });
        s.on("GET", "video/list", r -> videoPage(r, filter("video", null, null)));
        s.on("GET", "videos/recommend/{id}", r -> videoPage(r, st.list("video", o -> !r.p("id").equals(str(o, "id")))));
        s.on("GET", "user/{userId}/videos", r -> videoPage(r, r.i("type", 1) == 2
                ? st.resolve(st.targets("favor", r.p("userId")), "video") : st.byAuthor("video", r.p("userId"))));
        s.on("GET", "v3/video/categories", r -> array(st.views(st.list("videoCategory", null), r.viewer)));
        s.on("GET", "v3/video/recommendFixed", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject card : st.list("makeupCard", null)) {
                JsonObject v = st.view(card, r.viewer);
                JsonArray avatars = new JsonArray();
                for (JsonObject video : st.list("video", o -> tagged(o, str(card, "tagId")))) {
                    String url = str(st.get(str(video, "_author")), "avatarUrl");
                    if (url != null && avatars.size() < 3) {
                        avatars.add(url);
                    }
                }
                v.add("avatarUrls", avatars);
                out.add(v);
            }
            return out;
        });
        s.on("GET", "v3/video/recommendFlow", r -> {
            // The makeup tips' "all" tab asks for category "-1": every category's videos.
            String category = "-1".equals(r.p("resCategoryId")) ? null : r.p("resCategoryId");
            List<JsonObject> videos = filter("video", null, category);
            if (r.i("sortType", 0) == 1) {
                Collections.sort(videos, Comparator.comparingLong(o -> -num(o, "readCount")));
            }
            JsonObject p = videoPage(r, videos);
            List<String> bloggers = new ArrayList<String>();
            for (JsonObject v : videos) {
                if (!bloggers.contains(str(v, "_author"))) {
                    bloggers.add(str(v, "_author"));
                }
            }
            return obj("list", list(p), "hasNext", p.get("hasNext"), "bloggers", array(cards(bloggers, r.viewer)));
        });
        s.on("GET", "v2/video/recommendFlow", r -> feedPage(r, filter("video", null, r.p("resCategoryId"))));
        s.on("GET", "video/recommendFlow", r -> feedPage(r, filter("video", null, r.p("tagId"))));
    }

    // ---- tags, topics, events

    private List<JsonObject> taggedContent(String tagId, int resType) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String kind : new String[]{"note", "repo", "video", "product", "question"}) {
            if (resType == 0 || ApiStore.RES_TYPES.get(kind) == resType) {
                out.addAll(filter(kind, null, tagId));
            }
        }
        Collections.sort(out, Comparator.comparingLong(o -> -num(str(o, "id"))));
        return out;
    }

    private void tags(ApiStubServer s) {
        s.on("GET", "taginfo", r -> {
            JsonObject v = st.view(st.need("tag", r.p("id")), r.viewer);
            v.add("shareInfoMap", shareInfo(v));
            return v;
        });
        s.on("GET", "tagDetail", r -> {
            // filterWords: the chosen filters as JSON (null or [] for none); tab "product": the products, else the content.
            JsonElement words = new com.google.gson.JsonParser().parse(String.valueOf(r.p("filterWords")));
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonObject o : taggedContent(r.p("tagId"), 0)) {
                boolean shown = "product".equals(r.p("tab")) == "product".equals(str(o, "_kind"));
                for (JsonElement word : words.isJsonArray() ? words.getAsJsonArray() : new JsonArray()) {
                    shown &= matches(o, word.getAsString());
                }
                if (shown) {
                    items.add(o);
                }
            }
            JsonObject p = "product".equals(r.p("tab")) ? productPage(r, items) : feedPage(r, items);
            p.addProperty("price", r.p("price"));
            p.add("filterNames", new JsonArray());
            return p;
        });
        s.on("GET", "tag", r -> feedPage(r, taggedContent(r.p("id"), r.i("resType", 0))));
        s.on("GET", "event/v3/{tagId}", r -> feedPage(r, taggedContent(r.p("tagId"), r.i("type", 0))));
        s.on("GET", "tag/recommends", r -> array(st.views(st.list("tag", o -> num(o, "_recommendFor") == r.i("resType", 0)), r.viewer)));
        s.on("GET", "resCategories", r -> {
            List<JsonObject> cats = st.list("tag", o -> num(o, "_categoryFor") == r.i("resType", 0));
            return array(st.views(cats.subList(0, Math.min(cats.size(), r.i("limit", 50))), r.viewer));
        });
        s.on("GET", "resColumns", r -> array(st.views(st.list("tag", o -> num(o, "_columnFor") == r.i("resType", 0)), r.viewer)));
        s.on("POST", "recommendTag", r -> {
            JsonObject out = obj("categoryTags", new JsonArray(), "productCategoryTags", new JsonArray(),
                    "sceneTags", new JsonArray(), "activityTags", new JsonArray());
            String ids = r.p("productIds");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                JsonObject p = st.get("product", id.trim());
                JsonElement tags = p == null ? null : p.get("tags");
                if (tags == null) {
                    continue;
                }
                for (JsonElement t : tags.getAsJsonArray()) {
                    JsonObject tag = st.get("tag", str(t.getAsJsonObject(), "id"));
                    if (tag != null) {
                        String group = str(tag, "_group") != null ? str(tag, "_group") : "categoryTags";
                        if (!out.getAsJsonArray(group).contains(st.view(tag, r.viewer))) {
                            out.getAsJsonArray(group).add(st.view(tag, r.viewer));
                        }
                    }
                }
            }
            return out;
        });
    }

    // ---- search

    private static final String[] SEARCH_KINDS = {"note", "repo", "product", "brand", "tag", "user", "video", "question"};

    private String searchKind(int type) {
        switch (type) {
            case 1: return "note";
            case 2: return "note"; // the app's resource codes (SearchRepository: 2 notes, 3 repos, 20 videos)
            case 3: return "repo";
            case 4: return "product";
            case 5: return "brand";
            case 20: return "video";
            case 6: return "tag";
            case 7: return "user";
            default: return "note";
        }
    }

    private void search(ApiStubServer s) {
        s.on("GET", "search/hotWords", r -> obj("list", array(st.views(st.list("hotWord", null), r.viewer))));
        s.on("GET", "search/hottags", r -> array(st.views(st.list("tag", o -> bool(o, "_hot")), r.viewer)));
        s.on("GET", "v2/search", r -> {
            String kind = searchKind(r.i("type", 1));
            List<JsonObject> hits = "user".equals(kind)
                    ? st.list("user", o -> !bool(o, "_anonymous") && matches(o, r.p("keyword")))
                    : filter(kind, r.p("keyword"), null);
            JsonObject p;
            if ("user".equals(kind)) {
                List<String> ids = new ArrayList<String>();
                for (JsonObject u : hits) {
                    ids.add(str(u, "id"));
                }
                p = cardPage(r, ids);
            } else if ("repo".equals(kind)) {
                p = repoCollection(r, hits);
            } else if ("video".equals(kind)) {
                p = videoPage(r, hits);
            } else {
                p = feedPage(r, hits);
            }
            p.addProperty("phrase", r.p("keyword"));
            p.addProperty("type", r.i("type", 1));
            return p;
        });
        s.on("GET", "v3/search", r -> {
            String tab = r.p("tab");
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (String kind : SEARCH_KINDS) {
                if (tab == null || tab.equals(kind) || tab.equals(String.valueOf(ApiStore.RES_TYPES.get(kind)))
                        || "content".equals(tab) && java.util.Arrays.asList("note", "repo", "video", "question").contains(kind)) {
                    hits.addAll("user".equals(kind)
                            ? st.list("user", o -> !bool(o, "_anonymous") && matches(o, r.p("keyword")))
                            : filter(kind, r.p("keyword"), null));
                }
            }
            List<JsonObject> filtered = new ArrayList<JsonObject>();
            for (JsonObject o : hits) {
                if (matches(o, r.p("filterWords"))) {
                    filtered.add(o);
                }
            }
            List<JsonObject> views = new ArrayList<JsonObject>();
            for (JsonObject o : filtered) { // users as cards (name, fans), products with their brand, the rest as feed items
                views.add("user".equals(str(o, "_kind")) ? st.userCard(str(o, "id"), r.viewer)
                        : "product".equals(str(o, "_kind")) ? productView(o, r.viewer) : feed(o, r.viewer));
            }
            JsonObject p = ApiStore.page(views, r.p("pageEndId"), r.p("offset"), r.p("limit"));
            p.addProperty("phrase", r.p("keyword"));
            p.addProperty("price", r.p("price"));
            p.add("filterNames", new JsonArray());
            return p;
        });
        s.on("GET", "search/suggest", r -> {
            List<JsonObject> names = new ArrayList<JsonObject>();
            for (String kind : SEARCH_KINDS) {
                for (JsonObject o : filter(kind, r.p("keyword"), null)) {
                    names.add(obj("id", str(o, "id"), "name", title(o)));
                }
            }
            JsonObject p = ApiStore.page(names, null, r.p("offset"), r.p("limit"));
            JsonArray words = new JsonArray();
            for (JsonElement e : list(p)) {
                words.add(str(e.getAsJsonObject(), "name"));
            }
            p.add("list", words);
            return p;
        });
        s.on("GET", "search/bestMatch", r -> {
            List<JsonObject> products = new ArrayList<JsonObject>();
            for (JsonObject p : filter("product", r.p("keyword"), null)) {
                products.add(productView(p, r.viewer));
            }
            return obj("brandList", array(st.views(filter("brand", r.p("keyword"), null), r.viewer)),
                    "productList", array(products), "tagList", array(st.views(filter("tag", r.p("keyword"), null), r.viewer)));
        });
        s.on("GET", "search/tag/suggest", r -> page(r, filter("tag", r.p("keyword"), null)));
        s.on("GET", "search/purchaseway/suggest", r -> obj("list", array(st.views(filter("purchaseWay", r.p("keyword"), null), r.viewer))));
    }

    // ---- messages

    private void messages(ApiStubServer s) {
        s.on("GET", "my/systemMessage", r -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject n : notices(r.me(), "system")) {
                out.add(noticeView(n, r.viewer));
            }
            return ApiStore.page(out, r.p("pageEndId"), null, r.p("count"));
        });
        s.on("GET", "my/notices/v3", r -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            // a follow has no feed (the list needs one) and is listed and counted with the new fans (my/fans)
            for (JsonObject n : notices(r.me(), "praise", "system")) {
                out.add(noticeView(n, r.viewer));
            }
            return ApiStore.page(out, r.p("pageEndId"), null, r.p("count"));
        });
        s.on("GET", "my/mentions", r -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject n : notices(r.me(), "mention")) {
                JsonObject v = noticeView(n, r.viewer);
                JsonObject c = st.get(str(n.getAsJsonObject("feed"), "resId"));
                if (c != null) {
                    v.add("comment", commentView(c, r.viewer));
                    JsonObject root = st.get(str(c, "_root"));
                    if (root != null) {
                        v.add("feed", feed(root, r.viewer));
                    }
                }
                out.add(v);
            }
            return ApiStore.page(out, r.p("pageEndId"), null, r.p("count"));
        });
    }

    // ---- feedback, sharing, addresses, uploads

    private void misc(ApiStubServer s) {
        for (String path : new String[]{"feedback/advice", "feedback/errorRes", "feedback/prdtMissing", "order/message/submit"}) {
            s.on("POST", path, r -> {
                if (r.json().entrySet().isEmpty()) {
                    throw new ApiError(400, "empty feedback");
                }
                feedback(r, path);
                return true;
            });
        }
        s.on("POST", "externalShare", r -> share(r, str(r.json(), "resId")));
        s.on("POST", "share", r -> share(r, str(r.json(), "resId")));
        s.on("GET", "share/shareInfo", r -> {
            JsonObject o = st.get(r.p("resId"));
            if (o == null) {
                throw new ApiError(404, "nothing to share");
            }
            return shareInfo(o);
        });
        s.on("GET", "share/shareImg", r -> {
            JsonObject o = st.get(r.p("resId"));
            if (o == null) {
                throw new ApiError(404, "nothing to share");
            }
            return obj("position", 0, "image", obj("url", str(o, "imageUrl"), "width", 750, "height", 1334));
        });
        s.on("POST", "nostoken", r -> {
            JsonArray out = new JsonArray();
            for (String key : r.all("keys")) {
                out.add(obj("bucket", "apistub", "expire", System.currentTimeMillis() / 1000 + 3600,
                        "token", "upload:" + key + ":" + st.newId()));
            }
            return out;
        });
        // image information of the NOS image service: the stand-in keeps no image bytes, so an
        // image it has no record of ("image" objects keyed by NOS key) is reported as 750 square
        s.raw("GET", "nos/{key}", r -> {
            JsonObject known = st.get("image", r.p("key"));
            return obj("url", nosUrl(r.p("key")), "width", known == null ? 750 : num(known, "width"),
                    "height", known == null ? 750 : num(known, "height"));
        });
        s.on("GET", "my/address", r -> page(r, st.list("address", o -> r.me().equals(str(o, "userId"))
                && str(o, "orderId") == null)));
        s.on("POST", "my/address", r -> saveAddress(r, obj("userId", r.me())));
        s.on("PUT", "my/address/{id}", r -> {
            JsonObject a = st.need("address", r.p("id"));
            if (!r.me().equals(str(a, "userId"))) {
                throw new ApiError(403, "not yours");
            }
            saveAddress(r, a);
            return true;
        });
        s.on("DELETE", "my/address/{id}", r -> {
            JsonObject a = st.need("address", r.p("id"));
            if (!r.me().equals(str(a, "userId"))) {
                throw new ApiError(403, "not yours");
            }
            st.remove(r.p("id"));
            return true;
        });
        s.on("POST", "trial/order/{orderId}/address", r -> {
            saveAddress(r, obj("userId", r.me(), "orderId", r.p("orderId")));
            return true;
        });
        s.on("PUT", "trial/order/{orderId}/address", r -> {
            saveAddress(r, trialAddress(r));
            return true;
        });
        s.on("GET", "trial/order/address", r -> st.view(trialAddress(r), r.viewer));
        s.on("GET", "address/subArea", r -> {
            String code = r.p("locationCode");
            return ApiStore.page(st.views(st.list("location", o -> code == null ? num(o, "parentCode") == 0
                    : code.equals(str(o, "parentCode"))), r.viewer), null, null, "1000");
        });
    }

    private Object share(Req r, String resId) {
        JsonObject o = st.get(resId);
        if (o != null) {
            ApiStore.add(o, "shareCount", 1);
        }
        return null;
    }

    private JsonObject trialAddress(Req r) {
        String order = r.p("orderId");
        for (JsonObject a : st.list("address", o -> order != null && order.equals(str(o, "orderId"))
                && r.me().equals(str(o, "userId")))) {
            return a;
        }
        throw new ApiError(404, "no address for this order");
    }

    private JsonObject saveAddress(Req r, JsonObject a) {
        merge(a, r.json());
        if (str(a, "receiver") == null || str(a, "phone") == null) {
            throw new ApiError(400, "receiver and phone needed");
        }
        if (!a.has("_kind")) {
            st.put("address", a);
        }
        if (bool(a, "defaultAddress")) {
            for (JsonObject other : st.list("address", o -> o != a && str(a, "userId").equals(str(o, "userId")))) {
                other.addProperty("defaultAddress", false);
            }
        }
        return st.view(a, r.viewer);
    }

    // ---- WeChat sign-in stand-in (answers are not wrapped)

    private void wechat(ApiStubServer s) {
        // Only code is read. WeChat's access_token endpoint also requires appid, secret and
        // grant_type, and accepts each code once within minutes. Here any non-null code is
        // accepted, however often it is sent.
        s.raw("GET", "sns/oauth2/access_token", r -> {
            String code = r.p("code");
            if (code == null) {
                return obj("errcode", 40029, "errmsg", "invalid code");
            }
            // The open id comes from the code's hash, so two sign-ins with different codes become
            // two different users here. WeChat gives one person the same open id for an app on
            // every sign-in.
            String openId = "wx" + Integer.toHexString(code.hashCode());
            if (st.get("wechat", openId) == null) {
                st.put("wechat", obj("id", openId, "openid", openId, "unionid", "u" + openId, "nickname", "wx" + code,
                        "sex", 0, "headimgurl", null));
            }
            return wechatToken(openId);
        });
        // The appid and grant_type that WeChat requires alongside a refresh token are not read
        // here.
        s.raw("GET", "sns/oauth2/refresh_token", r -> {
            String openId = wechatTokens.get(r.p("refresh_token"));
            if (openId == null) {
                return obj("errcode", 40030, "errmsg", "invalid refresh_token");
            }
            return wechatToken(openId);
        });
        // A token here never expires, although expires_in says 7200 seconds; WeChat rejects an
        // access token once that time has passed.
        s.raw("GET", "sns/userinfo", r -> {
            String openId = wechatTokens.get(r.p("access_token"));
            if (openId == null || !openId.equals(r.p("openid"))) {
                return obj("errcode", 40001, "errmsg", "invalid access_token");
            }
            JsonObject wx = st.view(st.get("wechat", openId), null);
            wx.add("privilege", new JsonArray());
            return wx;
        });
    }

    /** WeChat access and refresh tokens to the open id they were issued for. */
    private final java.util.Map<String, String> wechatTokens = new java.util.HashMap<String, String>();

    private JsonObject wechatToken(String openId) {
        String access = "wxa" + st.newId() + Long.toHexString(System.nanoTime());
        String refresh = "wxr" + st.newId() + Long.toHexString(System.nanoTime());
        // Access and refresh tokens share one map, so userinfo also accepts a refresh token and
        // refresh_token also accepts an access token. WeChat keeps the two kinds apart.
        wechatTokens.put(access, openId);
        wechatTokens.put(refresh, openId);
        return obj("access_token", access, "expires_in", 7200, "refresh_token", refresh,
                "openid", openId, "scope", "snsapi_userinfo", "unionid", "u" + openId);
    }
}
