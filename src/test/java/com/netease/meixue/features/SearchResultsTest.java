/*
 * Drives the compose search screen through its widgets and checks both what each results page
 * shows and what reaches the stub API server. Every test starts from openSearch, which launches
 * the screen through ActivityNavigator and waits until the hot-word block has loaded, so later
 * lookups do not race the first request. The search helper types a keyword, fires the keyboard's
 * search action, then idles so the result requests run before any assertion. Tests that change
 * server state, a praise or a follow, undo it in a finally block so the seeded data stays as other
 * tests expect.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;

import org.junit.Test;

/**
 * Compose search beyond the product page's products: suggestions while typing, the content, brand and user results
 * (tabs, following a user), and the search history.
 */
public class SearchResultsTest extends FeatureTest {

    /**
     * Returns only once the hot words include a seeded entry, which shows the screen's first load
     * has finished; the activity itself is built from the intent the navigator started.
     */
    private static Activity openSearch() {
        new ActivityNavigator().openComposeSearch(app());
        Activity search = open(started());
        await("hot words", () -> texts(search.findViewById(R.id.skw_hotsearch)).contains("Moist cream"));
        return search;
    }

    /**
     * The text is set before the editor action so the action reads the new keyword; idle() then
     * drains the main looper so the search's callbacks have run when the caller asserts.
     */
    private static void search(Activity search, String keyword) {
        EditText input = (EditText) search.findViewById(R.id.et_input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Joins the text of every view under the given id through the shared texts helper, so callers
     * can test it with contains.
     */
    private static String shown(Activity activity, int id) {
        return texts(activity.findViewById(id));
    }

    @Test
    public void typingSuggestsNamesFromTheServerAndATapSearchesIt() {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.et_input)).setText("Lip");
        // Only text is set here, with no search action, so whatever the list shows comes from
        // typing alone.
        await("suggestions", () -> shown(search, R.id.rv_suggestion).contains("Lipsticks I reach for"));

        // The tap both fills the input and runs the search, as the three checks below show.
        clickText(search.findViewById(R.id.rv_suggestion), "Lipsticks I reach for");

        assertEquals("Lipsticks I reach for", ((EditText) search.findViewById(R.id.et_input)).getText().toString());
        // The suggestion list has to hide once the search runs, or it would cover the results.
        assertEquals(View.GONE, search.findViewById(R.id.rv_suggestion).getVisibility());
        // With no tab chosen, the results land on the content page.
        await("the repo on the content page", () -> shown(search, R.id.rcv_search_content_result).contains("Mia"));
    }

    @Test
    public void contentPageListsTheMatchingNoteAndOpensIt() {
        Activity search = openSearch();
        search(search, "Coral");
        // Searching from the input keeps the pager on page 0, the content results.
        assertEquals(0, ((ViewPager) search.findViewById(R.id.vp_search_pager)).getCurrentItem());
        RecyclerView results = (RecyclerView) search.findViewById(R.id.rcv_search_content_result);
        await("the note by Lin", () -> texts(results).contains("Lin"));

        // The first child is the matching note; clicking it starts the note's detail screen, which
        // is opened from the recorded intent.
        results.getChildAt(0).performClick();

        Activity note = open(started());
        await("the note's text", () -> texts(note.getWindow().getDecorView()).contains("Coral is my spring colour."));
    }

    /** A signed-in user's praise on a content result is sent. */
    @Test
    public void praiseOnAContentResultReachesTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity search = openSearch();
        search(search, "Coral");
        await("the note by Lin", () -> shown(search, R.id.rcv_search_content_result).contains("Lin"));

        // inRow finds the praise button inside the result row that shows this text.
        inRow(search, "Lin", R.id.iv_praise).performClick();
        // The token is fetched for the same account, so the server read below sees the note as
        // that user does.
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        try {
            await("the praise at the server", () -> call("GET", "note/5005", token, null)
                    .getAsJsonObject().get("praised").getAsBoolean());
        } finally {
            // Removing the praise in finally restores note 5005 even when the await times out.
            call("DELETE", "praise?resId=5005", token, null);
        }
    }

    @Test
    public void userTabFindsAUserAndFollowingReachesTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity search = openSearch();
        // The tab is chosen by its label; the next assertion ties that label to pager page 2.
        clickText(search.findViewById(R.id.tbl_search_tabs), "用户");
        assertEquals(2, ((ViewPager) search.findViewById(R.id.vp_search_pager)).getCurrentItem());
        search(search, "Yue");
        await("Yue in the user results", () -> shown(search, R.id.rcv_search_user_result).contains("Yue"));
        // Precondition: 1004 is not yet in the follow list, so the later await can only pass
        // because of the tap.
        assertFalse(follows("1004"));

        inRow(search, "Yue", R.id.fl_action).performClick();
        try {
            await("the follow to reach the server", () -> follows("1004"));
        } finally {
            // Runs even on failure, so the seeded follow relations stay as they were.
            call("DELETE", "follow?resId=1004", token(LIN_MOBILE, LIN_PASSWORD), null);
        }
    }

    /**
     * Reads up to 50 entries of user 1001's follow list without a token and matches the exact JSON
     * id field; the closing quote keeps "1004" from matching an id such as "10045".
     */
    private static boolean follows(String id) {
        return call("GET", "user/1001/follows?count=50", null, null).toString().contains("\"id\":\"" + id + "\"");
    }

    @Test
    public void historyKeepsSearchedWordsUntilCleared() {
        Activity search = openSearch();
        // History starts hidden, so any word it shows later comes from this test's own search.
        assertEquals(View.GONE, search.findViewById(R.id.skw_history).getVisibility());
        // A hot-word tap searches that word and opens the product page, where the seeded product
        // appears.
        clickText(search.findViewById(R.id.skw_hotsearch), "Moist cream");
        await("the product page's hit", () -> shown(search, R.id.rcv_search_product_result).contains("青木保湿霜"));

        ((EditText) search.findViewById(R.id.et_input)).setText("");
        // Emptying the input returns to the start view, where the history block now lists the
        // searched word.
        await("the history", () -> shown(search, R.id.skw_history).contains("Moist cream"));
        assertTrue(shown(search, R.id.skw_history).contains(search.getString(R.string.search_history_title)));

        // The delete icon sits inside the history block and clears the whole list.
        search.findViewById(R.id.skw_history).findViewById(R.id.iv_del).performClick();
        await("the history to go", () -> search.findViewById(R.id.skw_history).getVisibility() == View.GONE);
        // Reopening after finish shows the clear was stored, not merely hidden on this screen.
        search.finish();
        Activity again = openSearch();
        assertEquals(View.GONE, again.findViewById(R.id.skw_history).getVisibility());
    }

    @Test
    public void hotWordOpensItsTabWhereTheMatchingBrandOpensItsPage() {
        Activity search = openSearch();
        clickText(search.findViewById(R.id.skw_hotsearch), "Aoki"); // tabType 2: the product page

        // Page 1 is the product page, matching that hot word's tab type.
        assertEquals(1, ((ViewPager) search.findViewById(R.id.vp_search_pager)).getCurrentItem());
        await("the brand section", () -> shown(search, R.id.rcv_search_product_result)
                .contains(search.getString(R.string.section_brand)));
        String products = shown(search, R.id.rcv_search_product_result);
        assertTrue(products, products.contains("青木"));
        // The brand section has to hold only the matching brand, not the other seeded one.
        assertFalse(products, products.contains("露华"));

        // Tapping the brand entry starts the brand page, which loads its products from the server.
        clickText(search.findViewById(R.id.rcv_search_product_result), "青木");

        Activity brand = open(started());
        await("the brand's products", () -> texts(brand.getWindow().getDecorView()).contains("Aoki Cleanser"));
    }

    @Test
    public void keywordWithoutHitsShowsTheEmptyStates() {
        Activity search = openSearch();
        // Before any search the empty-state text is absent, so its later appearance comes from the
        // keyword with no hits.
        assertFalse(shown(search, R.id.vp_search_pager).contains(search.getString(R.string.empty_repo_note)));
        search(search, "zzz");
        await("the content page's empty state", () -> shown(search, R.id.vp_search_pager)
                .contains(search.getString(R.string.empty_repo_note)));
        // The user page is also built inside the pager, so its empty state shows up in the same
        // text.
        assertTrue(shown(search, R.id.vp_search_pager).contains(search.getString(R.string.empty_user)));
    }
}
