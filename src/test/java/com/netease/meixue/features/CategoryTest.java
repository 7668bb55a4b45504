/*
 * Drives the category browser from the app's navigator and checks what the server sends. The pager
 * has to end up with two group pages, and the first group's category names have to show. Tapping a
 * category must start the tag screen, and the tab strip must carry every page title. Both tests
 * wait for the pager's adapter before they read it, because the groups arrive after the screen
 * opens.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.view.activity.TagActivity;

import org.junit.Test;

/** Category browser: one page per top group the server holds, its categories, a category opens its tag page. */
public class CategoryTest extends FeatureTest {

    @Test
    public void groupsFromTheServerAndACategoryOpensItsTag() {
        // The navigator only starts an intent; the next line picks up that started intent and
        // opens the screen for it.
        new ActivityNavigator().openCategory(app());
        Activity category = open(started());
        ViewPager pages = (ViewPager) category.findViewById(R.id.view_pager);
        // The adapter can still be null at this point, so the null check runs before getCount; two
        // is the group count this test expects.
        await("the groups", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        await("the first group's categories", () -> texts(pages).contains("Moisturising"));
        assertTrue(texts(pages).contains("Daily makeup"));

        clickText(pages, "Moisturising");
        Activity tag = open(started());
        assertEquals(TagActivity.class, tag.getClass());
    }

    @Test
    public void theGroupTabsShowOnceTheGroupsArrive() {
        new ActivityNavigator().openCategory(app());
        Activity category = open(started());
        ViewPager pages = (ViewPager) category.findViewById(R.id.view_pager);
        await("the groups", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        String tabs = texts(category.findViewById(R.id.tabLayout));
        for (int i = 0; i < 2; i++) {
            // Each page title must appear somewhere in the strip's joined text. The strip text is
            // the failure message, so a miss shows what the tabs held.
            assertTrue(tabs, tabs.contains(pages.getAdapter().getPageTitle(i)));
        }
    }
}
