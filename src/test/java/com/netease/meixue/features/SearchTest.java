/*
 * Checks two outcomes of the compose search screen: a keyword filling the product page with only
 * matching products, and a blank keyword being refused. openSearch opens the screen through
 * ActivityNavigator and waits for the server's hot words; search then sets the text and fires the
 * keyboard's search action before idling, so results are in place when a test asserts.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;

import org.junit.Test;

/** Compose search: hot words from the server, a typed keyword, its product result page. */
public class SearchTest extends FeatureTest {

    private Activity openSearch() {
        new ActivityNavigator().openComposeSearch(app());
        Activity search = open(started());
        await("hot words", () -> texts(search.findViewById(R.id.skw_hotsearch)).contains("Moist cream"));
        return search;
    }

    private static void search(Activity search, String keyword) {
        EditText input = (EditText) search.findViewById(R.id.et_input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void keywordShowsTheMatchingProductsOnTheProductPage() {
        Activity search = openSearch();
        search(search, "露华");

        ViewPager pages = (ViewPager) search.findViewById(R.id.vp_search_pager);
        // The pager holds three pages, and index 1 is the product page.
        assertEquals(3, pages.getAdapter().getCount());
        // The page is switched by hand because a typed search leaves the pager on page 0.
        pages.setCurrentItem(1);
        await("product results", () -> texts(search.findViewById(R.id.rcv_search_product_result)).contains("露华粉底液"));
        String products = texts(search.findViewById(R.id.rcv_search_product_result));
        assertTrue(products, products.contains("露华唇膏 01"));
        // A product of a different brand must be filtered out of the results.
        assertFalse(products, products.contains("青木保湿霜"));
    }

    @Test
    public void blankKeywordAsksForOneAndSearchesNothing() {
        Activity search = openSearch();
        search(search, "   ");

        // Spaces alone count as blank: the screen shows the suggestion_empty toast and builds no
        // product rows.
        assertEquals(search.getString(R.string.suggestion_empty), lastToast());
        assertEquals(0, ((android.view.ViewGroup) search.findViewById(R.id.rcv_search_product_result)).getChildCount());
    }
}
