/*
 * Uses CacheStore in two ways: plain keys read and written through observables, and group-scoped
 * keys that return values directly. The test writes one account under each kind of key and reads
 * both back. clearGroup then removes the grouped entry, and the plain key is shown to survive it.
 */
package com.netease.meixue.data;

import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.model.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {

    @Test
    public void storesReadsAndClearsGroups() {
        CacheStore store = new CacheStore(RuntimeEnvironment.application);
        // A missing key gives an empty stream rather than an error; toList turns that into an
        // empty list that can be checked.
        assertTrue(store.get("key-a", Account.class).toList().toBlocking().single().isEmpty());

        Account account = new Account();
        account.token = "t";
        account.expireTime = 42L;
        // Blocking on single waits for each put to finish before anything is read.
        store.put("key-a", account).toBlocking().single();
        store.put("group-user", "key-current-account", account).toBlocking().single();

        Account read = store.get("key-a", Account.class).toBlocking().single();
        assertEquals("t", read.token);
        assertEquals(42L, read.expireTime);
        assertEquals("t", store.get("group-user", "key-current-account", Account.class).token);

        store.clearGroup("group-user");
        // After clearGroup, the grouped lookup returns null.
        assertNull(store.get("group-user", "key-current-account", Account.class));
        // Entries outside the cleared group are kept.
        assertEquals("t", store.get("key-a", Account.class).toBlocking().single().token);
    }
}
