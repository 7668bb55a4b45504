/*
 * Stand-in for PersistentCookieJar (not served by any registry): an OkHttp cookie jar that can
 * be emptied.
 */
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    void clearSession();

    void clear();
}
