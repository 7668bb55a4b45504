package com.netease.meixue.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func0;

/**
 * A small persistent key-value cache: each value is stored as JSON under its key. Keys can be
 * gathered in a group ("group/key") so that a whole group can be dropped at once (e.g. on logout).
 * The Observable methods do their work when subscribed.
 */
public class CacheStore {

    private static final String PREFERENCES = "cache_store";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public CacheStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static String groupKey(String group, String key) {
        return group + "/" + key;
    }

    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).commit();
        }
    }

    /** Emits the cached value, or completes without one when nothing is stored under key. */
    public <T> Observable<T> get(final String key, final Class<T> type) {
        return Observable.defer(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                T value = read(key, type);
                return value == null ? Observable.<T>empty() : Observable.just(value);
            }
        });
    }

    public <T> Observable<T> load(String key, Class<T> type) {
        return get(key, type);
    }

    /** Stores value under key (null removes it) and emits it. */
    public <T> Observable<T> put(final String key, final T value) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                write(key, value);
                return value;
            }
        });
    }

    public <T> Observable<T> save(String key, T value) {
        return put(key, value);
    }

    public <T> Observable<T> put(String group, String key, T value) {
        return put(groupKey(group, key), value);
    }

    /** Reads a grouped value at once; null when absent. */
    public <T> T get(String group, String key, Class<T> type) {
        return read(groupKey(group, key), type);
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).commit();
    }

    public void clearGroup(String group) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(group + "/")) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
