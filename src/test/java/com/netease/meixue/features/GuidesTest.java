package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;

import org.junit.Test;

/** Makeup tips / skincare guide pages: the skincare guide shows the server's skin types and lists a type's steps. */
public class GuidesTest extends FeatureTest {

    @Test
    public void skincareGuideShowsTheServersSkinTypes() {
        new ActivityNavigator().openMakeupDetails(app(), 1, null);
        Activity guides = open(started());
        ViewPager pages = (ViewPager) guides.findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        await("the skincare guide", () -> texts(pages).contains("Dry skin"));
        await("its last step", () -> texts(pages).contains("Moisturise"));
    }
}
