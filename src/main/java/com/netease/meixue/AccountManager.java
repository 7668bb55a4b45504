/*
 * Keeps the signed-in account's state in three places: token, user id, user name and expiry in the
 * "ne_beauty" preferences, the current account and user in the CacheStore "group-user" group, and
 * the authorization header on the HeaderInterceptor. login writes all of these. logout first calls
 * login with null values as an anonymous session, then wipes cookies, extra preferences and
 * caches. A session needs refresh when there is no BEAUTY_A cookie but a token and user id are
 * stored. The constructor sends one account request and repeats it on each EventMarker bus event
 * while that holds. Several server-driven app settings are also stored here as preference flags.
 */
package com.netease.meixue;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.netease.meixue.content.ContentImage;
import com.netease.meixue.content.ContentVideo;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.model.Account;
import com.netease.meixue.data.model.AppSetting;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.event.EventMarker;
import com.netease.meixue.net.HeaderInterceptor;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringCodec;

import okhttp3.Cookie;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class AccountManager {

    public AccountManager(Context context,
                          PersistentCookieJar cookieJar,
                          HeaderInterceptor sessionStore,
                          okhttp3.Cache httpCache,
                          CacheStore mxCache,
                          RxBus rxBus,
                          MediaQueryRequest accountApi) {
        this.context = context;
        this.cookieJar = cookieJar;
        this.httpCache = httpCache;
        this.mxCache = mxCache;
        this.sessionStore = sessionStore;
        this.rxBus = rxBus;
        this.accountApi = accountApi;
        refreshing = false;

        // The account request goes out during construction, so every field it uses must already be
        // assigned above; the bus listener is added only after it.
        fetchAccountInfo();
        observeAccountEvents();
    }

    private Context context;

    private PersistentCookieJar cookieJar;

    private okhttp3.Cache httpCache;

    private CacheStore mxCache;

    private HeaderInterceptor sessionStore;

    private RxBus rxBus;

    private final MediaQueryRequest accountApi;
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Keeps fetchAccountInfo from starting a second request while one is pending; the request's
     * onNext or onError clears it, and so does every EventMarker event.
     */
    private boolean refreshing;

    /**
     * Filled lazily by getPreferences; it points at the same "ne_beauty" file that other methods
     * open directly through the context.
     */
    private SharedPreferences preferences;

    /**
     * A null user is ignored; an empty name or id keeps the stored value instead of overwriting
     * it, while the whole user object replaces the cached one.
     */
    public void saveUser(User user) {
        if (user != null) {
            if (!TextUtils.isEmpty(user.name)) {
                setUserName(user.name);
            }
            if (!TextUtils.isEmpty(user.id)) {
                saveUserId(user.id);
            }

            mxCache.put("group-user", "key-current-user", user)
                    .subscribe(new LoggingSubscriber());
        }
    }

    public boolean isAnonymousLoginExecuted() {
        return context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                .getBoolean("anonymous_login_executed", false);
    }

    /**
     * Only the first setting is inspected, and only if its key is userRecommend; a value of 0
     * turns personal recommendations on, so "0" stores true and "1" stores false. A null or
     * non-integer value is caught and leaves the flag unchanged.
     */
    public void saveRecommendSetting(List<AppSetting> settings) {
        if (settings == null || settings.size() == 0 || context == null) {
            return;
        }

        AppSetting setting = settings.get(0);
        if (setting == null || setting.key == null || !setting.key.equals("userRecommend")) {
            return;
        }

        try {
            int value = Integer.valueOf(setting.value.toString());
            context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("is_show_personal_reco", value == 0)
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null list resets GIF autoplay to on; otherwise the first gifAutoPlay entry
     * decides, any non-zero integer meaning on, and a list with no such entry leaves the flag
     * untouched.
     */
    public void saveGifAutoPlaySetting(List<AppSetting> settings) {
        SharedPreferences sp = context.getSharedPreferences(
                "ne_beauty", Context.MODE_PRIVATE);

        if (settings == null || settings.size() <= 0) {
            sp.edit().putBoolean("KEY_IS_GIF_AUTO_PLAY", true).apply();
            return;
        }

        for (AppSetting setting : settings) {
            if (setting.key == null || !setting.key.equals("gifAutoPlay")) {
                continue;
            }
            try {
                int value = Integer.valueOf(setting.value.toString());
                sp.edit().putBoolean("KEY_IS_GIF_AUTO_PLAY", value != 0).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }

    /**
     * Same pattern as the GIF setting but defaulting to off: an empty list stores false, the first
     * shareLongImageEnabled entry stores value != 0, and unparsable values are logged and skipped.
     */
    public void saveShareLongImageSetting(List<AppSetting> settings) {
        if (settings == null || settings.size() <= 0) {
            context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("is_show_share_long_image", false)
                    .apply();
            return;
        }

        for (AppSetting setting : settings) {
            if (setting.key == null || !setting.key.equals("shareLongImageEnabled")) {
                continue;
            }
            try {
                int value = Integer.valueOf(setting.value.toString());
                context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_show_share_long_image", value != 0)
                        .apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }

    public boolean isShareLongImageEnabled() {
        if (context != null) {
            return context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                    .getBoolean("is_show_share_long_image", false);
        }
        return false;
    }

    /**
     * Order matters: the old token is read before saveToken replaces it, so a real sign-in with a
     * different or missing token clears the previous account's cached data. With isAnonymous the
     * token is stored as null and the BEAUTY_A cookie is kept. A non-null account also turns the
     * welcome guide off and, if anonymous, marks anonymous login as done. The bus gets
     * ContentVideo when both account and user are null, ContentImage otherwise.
     */
    public void login(Account account, User user, boolean isAnonymous) {
        if (account != null) {
            if (isAnonymous) {
                context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("anonymous_login_executed", true)
                        .apply();
            }

            context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("show_welcome_guide", false)
                    .apply();
        }
        context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                .edit()
                .remove("is_show_reco_update_label")
                .apply();

        if (!isAnonymous) {
            cookieJar.removeCookie("BEAUTY_A");
        }

        String currentToken = readToken();
        // Example: stored token "t1" with account.token "t2" clears the cache, equal tokens keep
        // it, and a null account in a non-anonymous call also clears it.
        if (!isAnonymous && (currentToken == null || account == null || !currentToken.equals(account.token))) {
            clearCache();
        }

        context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_anonymous", isAnonymous)
                .apply();

        mxCache.put("group-user", "key-current-account", account)
                .subscribe(new LoggingSubscriber());
        mxCache.put("group-user", "key-current-user", user)
                .subscribe(new LoggingSubscriber());

        setUserName(user == null ? null : user.name);
        saveToken(account == null || isAnonymous ? null : account.token);
        saveUserId(account == null ? null : account.userId);
        // A null account stores -1 as the expiry.
        setExpireTime(account == null ? -1L : account.expireTime);

        if (account == null && user == null) {
            rxBus.post(new ContentVideo());
        } else {
            rxBus.post(new ContentImage());
        }
    }

    public boolean hasSession() {
        return getCookie("BEAUTY_A") != null;
    }

    /**
     * An account is signed in: its token and user id are kept and no anonymous session is open.
     */
    public boolean isLoggedIn() {
        // Returns shouldRefresh's result, so it also requires that no BEAUTY_A cookie is present.
        return shouldRefresh();
    }

    public User getCurrentUser() {
        return mxCache.get("group-user", "key-current-user", User.class);
    }

    private String readToken() {
        // move a token kept in plain text under the old key into the encoded entry
        if (getPreferences().contains("token")) {
            saveToken(getPreferences().getString("token", ""));
            getPreferences().edit().remove("token").apply();
        }
        // Current format: saveToken passes the token's UTF-8 bytes twice through
        // StringCodec.encode, and this undoes that with decodeString then decode. An encoding
        // failure is logged and yields null.
        String encodedToken =
                getPreferences().getString("comments_83463_a", null);
        String token = null;
        try {
            token = new String(StringCodec.decode(
                    StringCodec.decodeString(encodedToken)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Defaults to an empty string, unlike restoreUserId which reads with a null default; callers
     * test emptiness, not null.
     */
    public String getUserId() {
        return getPreferences().getString("userId", "");
    }

    public String getUserName() {
        return getPreferences().getString("user_name", null);
    }

    public void setUserName(String userName) {
        getPreferences().edit().putString("user_name", userName).apply();
    }

    public void setEncryptKey(String encryptKey) {
        getPreferences().edit().putString("encrypt_key", encryptKey).apply();
    }

    /**
     * A non-null token is stored and also set on the HeaderInterceptor as authorization. A null
     * token only removes the stored entry and leaves the header as it was, which is why logout
     * clears the header itself.
     */
    private void saveToken(String token) {
        if (token != null) {
            try {
                byte[] originBytes = token.getBytes(Charset.forName("UTF-8"));
                byte[] bytes2 = StringCodec.encode(originBytes);
                byte[] bytes1 = StringCodec.encode(bytes2);
                String encodedToken = new String(bytes1, "UTF-8");
                getPreferences().edit().putString("comments_83463_a",
                        encodedToken).apply();
                sessionStore.setAuthorization(token);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            getPreferences().edit().remove("comments_83463_a").apply();
        }
    }

    /**
     * Stores the id, null included, and mirrors it into AnalyticsTracker.
     */
    private void saveUserId(String userId) {
        getPreferences().edit().putString("userId", userId).apply();
        AnalyticsTracker.setUserId(userId);
    }

    /**
     * Re-applies the stored id to AnalyticsTracker, skipping null or empty ids.
     */
    public void restoreUserId() {
        String id = getPreferences().getString("userId", null);
        if (!TextUtils.isEmpty(id)) {
            AnalyticsTracker.setUserId(id);
        }
    }

    private void setExpireTime(long expireTime) {
        getPreferences().edit().putLong("expire_time", expireTime).apply();
    }

    /**
     * Runs login as an anonymous call with no account or user, which nulls the stored token, user
     * id and name, sets expiry to -1 and posts ContentVideo. It then removes recommendation,
     * page-cache and account preferences, turns the welcome guide back on, drops all cookies and
     * cached data and flushes analytics.
     */
    public void logout() {
        login(null, null, true);

        context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                .edit()
                .remove("is_show_personal_reco")
                .remove("is_show_reco_update_label")
                .remove("last_personal_reco_ids")
                .remove("last_repo_reco_ids")
                .remove("KEY_MY_PAGE_REPO_COUNT_CACHE")
                .remove("KEY_MY_PAGE_NOTE_COUNT_CACHE")
                .remove("KEY_IS_HOME_NO_MORE")
                .remove("KEY_HOME_REQUEST_TIME")
                .remove("urs_account")
                .apply();

        // The saveToken(null) inside login does not touch the header, so it is cleared explicitly
        // here.
        sessionStore.setAuthorization((String) null);
        getPreferences().edit().putBoolean("show_welcome_guide", true).apply();

        if ((cookieJar != null)) {
            cookieJar.clear();
        }
        clearCache();

        AnalyticsTracker.flushEvents();
    }

    /**
     * Clears three layers: the OkHttp response cache, the "group-user" group and home entry of
     * CacheStore, and the files directly inside cacheDir/rx_cache, without walking subfolders.
     * Failures are logged, not thrown.
     */
    public void clearCache() {
        if (httpCache != null) {
            try {
                httpCache.evictAll();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mxCache.clearGroup("group-user");
        mxCache.removeKey("key-cache-home");

        try {
            File dir = new File(context.getCacheDir(), "rx_cache");
            if (dir.exists() && dir.isDirectory()) {
                for (File file : dir.listFiles()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A cookie can be read by name only when the jar's persistor is a SharedPrefsCookiePersistor;
     * any other persistor, or no jar, yields null, which makes hasSession false.
     */
    public okhttp3.Cookie getCookie(String key) {
        if (cookieJar != null && cookieJar.getPersistor() != null && cookieJar.getPersistor() instanceof SharedPrefsCookiePersistor) {
            return ((SharedPrefsCookiePersistor) cookieJar.getPersistor()).getCookie(key);
        }
        return null;
    }

    /**
     * True when stored credentials exist but the BEAUTY_A session cookie is absent; this is the
     * condition under which the event listener re-runs fetchAccountInfo.
     */
    public boolean shouldRefresh() {
        return !hasSession() && readToken() != null && !TextUtils.isEmpty(getUserId());
    }

    /**
     * Puts the stored token back on the HeaderInterceptor, skipping null or empty tokens.
     */
    public void restoreToken() {
        String token = readToken();
        if (!TextUtils.isEmpty(token)) {
            sessionStore.setAuthorization(token);
        }
    }

    // drops the cached response of the repo list request from the http cache
    private void removeRepoCache() {
        // The query matched is pageEndId=0, count=1000 and type=2, the same type and page size
        // that fetchAccountInfo sets. After the break, iterator.remove() evicts the element last
        // returned, which is the match; with no match nothing is removed.
        boolean hasRemovedRepoUrl = false;

        if (httpCache != null) {
            try {
                Iterator<String> iterator = httpCache.urls();
                while (iterator.hasNext()) {
                    if (iterator.hasNext()) {
                        String urlToRemove = iterator.next();
                        // The target URL is rebuilt from AndroidApplication.me.getUrl() on each
                        // comparison, so it follows the current base URL.
                        if (urlToRemove.equals(AndroidApplication.me.getUrl() + "my/v2/repos?pageEndId=0&count=1000&type=2")) {
                            hasRemovedRepoUrl = true;
                            break;
                        }
                    }
                }
                if (hasRemovedRepoUrl) {
                    iterator.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setDeviceToken(String did) {
        sessionStore.setDid(did);
    }

    public void setSecretKey(String secretKey) {
        sessionStore.setSource(secretKey);
    }

    private SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Each event first clears refreshing, so it can start a new request even while one is pending,
     * and it fetches only when shouldRefresh holds.
     */
    private void observeAccountEvents() {
        subscriptions.add(rxBus.toObservable(EventMarker.class)
                .subscribe(new rx.functions.Action1<EventMarker>() {
                    @Override
                    public void call(EventMarker event) {
                        refreshing = false;
                        if (shouldRefresh()) {
                            fetchAccountInfo();
                        }
                    }
                }));
    }

    /**
     * Returns at once while a request is pending. Otherwise the matching cached repo response is
     * removed before the request goes out. The flag is reset on either result; a request that
     * never completes keeps it set until the next EventMarker event.
     */
    private void fetchAccountInfo() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        removeRepoCache();

        // Request parameters: type 2, user id "0", page size 1000, and the value of
        // NetworkUtils.buildCacheControl(true) passed as the cursor token.
        accountApi.setType(2);
        accountApi.setUserId("0");
        accountApi.setPageSize(1000);
        accountApi.setCursorToken(NetworkUtils.buildCacheControl(true));

        accountApi.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                refreshing = false;
            }

            @Override
            public void onError(Throwable e) {
                refreshing = false;
            }
        });
    }
}
