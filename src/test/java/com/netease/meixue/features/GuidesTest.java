package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;

import org.junit.Test;

/**
 * Makeup tips / skincare guide pages: the makeup tips' "all" tab lists every category's videos; the skincare guide
 * shows the server's skin types and lists a type's steps.
 */
public class GuidesTest extends FeatureTest {

    /** The page of {@code pager} in view. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void makeupTipsAllTabListsEveryCategorysVideos() {
        new ActivityNavigator().openMakeupDetails(app(), 0, null);
        Activity guides = open(started());
        ViewPager pages = (ViewPager) guides.findViewById(R.id.view_pager);
        await("the category tabs", () -> shownPage(pages) != null && shownPage(pages).findViewById(R.id.view_pager) != null
                && shownPage((ViewPager) shownPage(pages).findViewById(R.id.view_pager)) != null);
        View all = shownPage((ViewPager) shownPage(pages).findViewById(R.id.view_pager));
        await("a makeup video", () -> texts(all).contains("Five-minute daily makeup"));
        await("a skin care video", () -> texts(all).contains("Simple routine for men"));
    }

    @Test
    public void skincareGuideShowsTheServersSkinTypes() {
        new ActivityNavigator().openMakeupDetails(app(), 1, null);
        Activity guides = open(started());
        ViewPager pages = (ViewPager) guides.findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        // the server's one skin type is a single tab, so the tab bar stays hidden
        await("the skincare guide", () -> texts(pages).contains("Cleanse") && !texts(pages).contains("Dry skin"));
        await("its last step", () -> texts(pages).contains("Moisturise"));
    }
}
