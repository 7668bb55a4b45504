/*
 * Opens the tag page from its deep link and checks what loads from the server: the header name, a
 * two-page pager and the follow button. The header and the pages arrive only after the activity
 * opens, so each check awaits its view instead of reading it at once. The second test shows that
 * following while signed out starts the login chooser and leaves the button as it was.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.view.activity.TagActivity;

import org.junit.Test;

/** Tag page from its deep link: header from the server, content pages; follow asks for an account first. */
public class TagPageTest extends FeatureTest {

    /**
     * Deep link for tag 3001, shared by both tests.
     */
    private static final String MOISTURISING = "nemeixue://tag/3001";

    private static TextView follow(Activity tag) {
        return (TextView) tag.findViewById(R.id.follow);
    }

    @Test
    public void linkOpensTheTagWithItsHeaderAndPages() {
        Activity tag = openLink(MOISTURISING);
        assertEquals(TagActivity.class, tag.getClass());
        // The header view may not exist until the tag loads, so it is checked for null first.
        await("the tag header", () -> tag.findViewById(R.id.tag_name) != null
                && "Moisturising".equals(((TextView) tag.findViewById(R.id.tag_name)).getText().toString()));
        ViewPager pager = (ViewPager) tag.findViewById(R.id.tag_viewpager);
        // The adapter count reaches 2 once the tag's pages are set.
        await("the tag's pages", () -> pager.getAdapter().getCount() == 2);
        assertEquals("＋ 关注", follow(tag).getText().toString());

        // The content page lists the tag's notes, repos, videos and questions; the products page its products.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // A page's view stays null until the fragment is created, hence the null check before
        // reading its text.
        await("the tag's content", () -> pages.getItem(0).getView() != null
                && texts(pages.getItem(0).getView()).contains("My winter skin care"));
        // a note's card is titled by its product's name
        await("the note card's title", () -> texts(pages.getItem(0).getView()).contains("Aoki Moist Cream"));
        await("the tag's products", () -> pages.getItem(1).getView() != null
                && texts(pages.getItem(1).getView()).contains("Aoki Cleanser"));
        // Page 1 holds products only, so the note title must not appear in it.
        assertFalse(texts(pages.getItem(1).getView()).contains("My winter skin care"));
    }

    @Test
    public void followWithoutAnAccountAsksToLogIn() {
        Activity tag = openLink(MOISTURISING);
        // Any non-empty name shows the header has loaded before the tap.
        await("the tag header", () -> tag.findViewById(R.id.tag_name) != null
                && ((TextView) tag.findViewById(R.id.tag_name)).getText().length() > 0);

        follow(tag).performClick();
        // Signed out, the tap starts the login chooser instead of following.
        assertEquals(LoginChooseActivity.class.getName(), started().getComponent().getClassName());
        // The label is unchanged, so no follow was recorded on screen.
        assertEquals("＋ 关注", follow(tag).getText().toString());
    }
}
