/*
 * Opens list screens directly by intent, each with the extras it reads, and checks what they show.
 * Search results come from SearchSingleListActivity with a type and a keyword. The new-products
 * test signs in, taps a row's want label and polls the product's detail until the server reports
 * grassFlag true. It then checks the label text and that the tap started no screen, and always
 * removes the want again. The blocked-users and user-dynamics screens show only what the server
 * holds for Lin.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.view.activity.ArticleCollectionActivity;
import com.netease.meixue.view.activity.NewProductActivity;
import com.netease.meixue.view.activity.SearchSingleListActivity;
import com.netease.meixue.view.activity.UserDynamicActivity;
import com.netease.meixue.view.activity.UserListActivity;

import org.junit.Test;

/**
 * Screens the manifest declares and no code of the app starts, each opened by the intent its extras imply: a single
 * search-result list (repos, videos), the article collection, new products with their "want" toggle, the blocked
 * users and a user's dynamics.
 */
public class ListScreensTest extends FeatureTest {

    /**
     * All the visible text under the activity's window; every check here matches substrings of it.
     */
    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Builds the intent from the two extras the screen reads; the repo test passes type 3 and the
     * video test passes 20.
     */
    private static Activity singleList(int type, String keyword) {
        return open(new Intent(app(), SearchSingleListActivity.class)
                .putExtra("extra_key_search_type", type).putExtra("extra_key_search", keyword));
    }

    @Test
    public void singleListOfRepoResults() {
        Activity list = singleList(3, "Lip");
        await("the matching repo", () -> shown(list).contains("Lipsticks I reach for"));
        // "Luhua Lipstick 01" also contains "Lip", so its absence shows the list holds only the
        // requested type and not every match.
        assertFalse(shown(list).contains("Luhua Lipstick 01"));
    }

    @Test
    public void singleListOfVideoResults() {
        Activity list = singleList(20, "makeup");
        await("the matching video", () -> shown(list).contains("Five-minute daily makeup"));
        // This note text contains "makeup" too, so it would show if the list mixed result types.
        assertFalse(shown(list).contains("Good coverage for daily makeup."));
    }

    @Test
    public void articleCollectionShowsItsTitleAndTheRepos() {
        Activity articles = open(new Intent(app(), ArticleCollectionActivity.class).putExtra("ARG_KEY_TITLE", "Picks"));
        // Checked without waiting, because the title comes from the extra and not from the server.
        assertEquals("Picks", ((TextView) articles.findViewById(R.id.toolbar_title)).getText().toString());
        await("the repos", () -> shown(articles).contains("My winter skin care"));
    }

    @Test
    public void newProductsListTheNewOnesAndTheirWantIsKeptByTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        String token = token(LIN_MOBILE, LIN_PASSWORD);
        Activity products = open(NewProductActivity.createIntent(app()));
        await("the new products", () -> shown(products).contains("露华唇膏 01"));
        assertFalse(shown(products).contains("青木洁面乳")); // not flagged new
        // The product starts unwanted, so a later true flag can only come from the tap.
        assertFalse(call("GET", "product/4003/detailV2", token, null).toString().contains("\"grassFlag\":true"));

        // A tap on the row's "Want it" word, where a user's finger lands: it wants the product and opens nothing.
        shadowOf(app()).clearNextStartedActivities();
        // Clearing the queue first lets the assertNull below see only screens the tap itself
        // started.
        tap(inRow(products, "露华唇膏 01", R.id.grass_label));

        try {
            await("the server to keep the want", () ->
                    call("GET", "product/4003/detailV2", token, null).toString().contains("\"grassFlag\":true"));
            assertEquals("Wanted", ((TextView) inRow(products, "露华唇膏 01", R.id.grass_label)).getText().toString());
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            // Removing the product from the default repo in finally undoes the want even when an
            // assertion fails, so later tests start from the unwanted state.
            call("DELETE", "my/defaultRepo/4003?skuId=4003-1", token, null);
        }
    }

    @Test
    public void userListShowsTheBlockedUsers() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity users = open(new Intent(app(), UserListActivity.class));
        await("the blocked user", () -> shown(users).contains("Kai"));
        // Mia is a known user who is not blocked, so the list shows only blocked users and not
        // every user.
        assertFalse(shown(users).contains("Mia"));
    }

    @Test
    public void userDynamicsListThatUsersPosts() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity dynamics = open(new Intent(app(), UserDynamicActivity.class).putExtra("user_id", "1002"));
        await("Mia's posts", () -> shown(dynamics).contains("Lipsticks I reach for"));
        // That repo is not Mia's, so the screen filters by the user_id extra.
        assertFalse(shown(dynamics).contains("My winter skin care"));
    }
}
