/*
 * Opens the main screen from the navigator's intent, then taps each bottom-bar tab by its label
 * and waits for text in that tab's page. tapTab returns a Supplier rather than a view because the
 * tab's fragment may not exist right after the tap. awaitText calls the supplier again on each
 * poll until the pager shows that tab and its fragment has a view. The follow and me tabs need a
 * signed-in user, so those tests sign in first.
 */
package com.netease.meixue.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.meixue.R;
import com.netease.meixue.adapter.HomePagerAdapter;
import com.netease.meixue.goods.VoteActivity;

import org.junit.Test;

import java.util.function.Supplier;

/** The main screen's four tabs, each opened as the user taps it in the bottom bar, showing the stand-in's data. */
public class MainTabsTest extends ScreenTestBase {

    private static Activity openMain() throws Exception {
        // navigate captures the intent that openMain starts, and open builds and resumes that
        // activity.
        return open(navigate(n -> n.openMain(app())));
    }

    /** Taps the tab in the bottom bar; gives that tab's page. */
    private static Supplier<View> tapTab(Activity main, int index, int title) throws Exception {
        // The label is found by its shown text, and the click goes to its parent, the tab item
        // that takes clicks.
        View label = shownText(main.findViewById(R.id.main_bottom_bar), main.getString(title));
        assertNotNull("no tab " + main.getString(title), label);
        ((View) label.getParent()).performClick();
        idle(200);
        return () -> {
            ViewPager pager = main.findViewById(R.id.main_fragment_pager_container);
            Fragment page = ((HomePagerAdapter) pager.getAdapter()).getCachedFragment(index);
            // Gives null until the pager sits on this index and the adapter has cached its
            // fragment, so a waiting caller keeps polling.
            return pager.getCurrentItem() == index && page != null ? page.getView() : null;
        };
    }

    @Test
    public void goodsTabLoadsFlashSaleProductsAndVoteEntrance() throws Exception {
        Activity main = openMain();
        Supplier<View> goods = tapTab(main, 1, R.string.activities_tab_goods);
        awaitText(goods, "Aoki Moist Cream 50ml");
        // the vote entrance heads the goods products, further down the list: scrolled to as a user would
        RecyclerView list = goods.get().findViewById(R.id.rv_content);
        // The list scrolls by half its height at most 8 times, stopping once Vote is laid out and
        // shown.
        for (int i = 0; i < 8 && shownText(list, "Vote") == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            idle(100);
        }
        awaitText(goods, "Vote");
        // Clearing first makes the next started activity the one the Vote tap opens.
        shadowOf(app()).clearNextStartedActivities();
        tapText(goods.get(), "Vote");
        assertEquals(VoteActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Jumping to the last item brings the final product row into view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        awaitText(goods, "Luhua Foundation");
    }

    @Test
    public void followTabShowsFollowedUsersContent() throws Exception {
        // Lin, seeded as following Mia, is the user whose feed is checked.
        signIn("13800000001", "secret1");
        Activity main = openMain();
        Supplier<View> follow = tapTab(main, 2, R.string.activities_tab_follow);
        // Lin follows Mia: Mia's latest post, her question, heads the feed
        awaitText(follow, "Which cream for very dry skin?");
    }

    @Test
    public void meTabShowsSignedInUserAndItsRowsOpenTheirScreens() throws Exception {
        signIn("13800000001", "secret1");
        Activity main = openMain();
        Supplier<View> me = tapTab(main, 3, R.string.activities_tab_me);
        awaitText(me, "Lin");
        awaitText(me, main.getString(R.string.my_orders_template, "2")); // Lin's two orders
        String[][] rows = {{"my messages", "MyMessagesActivity"}, {"My articles", "MyRepoListActivity"},
                {"My answers", "MyAnswerActivity"}, {"My collections", "MyCollectionActivity"}, {"Settings", "SettingActivity"}};
        for (String[] row : rows) {
            // Cleared per row so each check reads only the screen that row opened.
            shadowOf(app()).clearNextStartedActivities();
            tapText(me.get(), row[0]);
            Intent opened = shadowOf(app()).getNextStartedActivity();
            assertNotNull(row[0] + " opened nothing", opened);
            // Only the simple class name is compared: everything up to the last dot is stripped.
            assertEquals(row[1], opened.getComponent().getClassName().replaceAll(".*\\.", ""));
        }
    }
}
