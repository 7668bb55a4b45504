package com.netease.meixue.screens;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.netease.meixue.R;
import com.netease.meixue.adapter.HomePagerAdapter;

import org.junit.Test;

import java.util.function.Supplier;

/** The main screen's four tabs, each opened as the user taps it in the bottom bar, showing the stand-in's data. */
public class MainTabsTest extends ScreenTestBase {

    private static Activity openMain() throws Exception {
        return open(navigate(n -> n.openMain(app())));
    }

    /** Taps the tab in the bottom bar; gives that tab's page. */
    private static Supplier<View> tapTab(Activity main, int index, int title) throws Exception {
        View label = shownText(main.findViewById(R.id.main_bottom_bar), main.getString(title));
        assertNotNull("no tab " + main.getString(title), label);
        ((View) label.getParent()).performClick();
        idle(200);
        return () -> {
            ViewPager pager = main.findViewById(R.id.main_fragment_pager_container);
            Fragment page = ((HomePagerAdapter) pager.getAdapter()).getCachedFragment(index);
            return pager.getCurrentItem() == index && page != null ? page.getView() : null;
        };
    }

    @Test
    public void goodsTabLoadsFlashSale() throws Exception {
        Activity main = openMain();
        Supplier<View> goods = tapTab(main, 1, R.string.activities_tab_goods);
        awaitText(goods, "Aoki Moist Cream 50ml");
    }

    @Test
    public void followTabShowsFollowedUsersContent() throws Exception {
        signIn("13800000001", "secret1");
        Activity main = openMain();
        Supplier<View> follow = tapTab(main, 2, R.string.activities_tab_follow);
        // Lin follows Mia: Mia's latest post, her question, heads the feed
        awaitText(follow, "Which cream for very dry skin?");
    }

    @Test
    public void meTabShowsSignedInUser() throws Exception {
        signIn("13800000002", "secret2");
        Activity main = openMain();
        Supplier<View> me = tapTab(main, 3, R.string.activities_tab_me);
        awaitText(me, "Mia");
    }
}
