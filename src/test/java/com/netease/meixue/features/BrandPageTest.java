package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.view.activity.BrandDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Brand page from its deep link: the brand's own products on its products tab, its header, its notes, a brand with nothing to list. */
public class BrandPageTest extends FeatureTest {

    @Test
    public void linkOpensTheBrandWithItsOwnProducts() {
        Activity brand = openLink("nemeixue://brand/2001");
        assertEquals(BrandDetailsActivity.class, brand.getClass());

        ViewPager pages = (ViewPager) brand.findViewById(R.id.brand_viewpager);
        // Waits for one of the brand's products, then checks a second is present and a name that
        // must not appear is absent.
        await("the brand's products", () -> texts(pages).contains("青木保湿霜"));
        String products = texts(pages);
        assertTrue(products, products.contains("青木洁面乳"));
        assertFalse(products, products.contains("露华"));
    }

    @Test
    public void headerShowsTheNameAndFollowReachesTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity brand = openLink("nemeixue://brand/2001");
        View header = brand.findViewById(R.id.brand_header);
        await("the brand's name", () -> texts(header).contains("Aoki 青木"));
        assertTrue(texts(header).contains("1987 Tokyo, Japan")); // founding time and place
        // Clicks the header's follow label by its text. The server's "followed" flag is then
        // polled with Mia's token.
        clickText(header, "＋ 关注");
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        try {
            await("the follow at the server", () -> call("GET", "brand/2001", token, null)
                    .getAsJsonObject().get("followed").getAsBoolean());
        } finally {
            // Unfollows at the server, so brand 2001 starts unfollowed in other tests.
            call("DELETE", "follow?resId=2001", token, null);
        }
    }

    /** Both tabs come back empty, so both drop out and no page is left showing. */
    @Test
    public void brandWithoutProductsOrNotesDropsBothTabs() {
        Activity brand = openLink("nemeixue://brand/99999");
        ViewPager pages = (ViewPager) brand.findViewById(R.id.brand_viewpager);
        // Both the adapter's count and the pager's child views must reach zero.
        await("both tabs to drop out", () -> pages.getAdapter().getCount() == 0 && pages.getChildCount() == 0);
    }

    /** The content tab still sends a note's praise after the screen was paused and resumed. */
    @Test
    public void praiseOnANoteReachesTheServerAfterAPause() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        // Built with ActivityController so the test can pause and resume the same instance. Pager
        // item 1 is the tab that lists the brand's notes.
        ActivityController<BrandDetailsActivity> screen = Robolectric.buildActivity(BrandDetailsActivity.class,
                BrandDetailsActivity.createIntent(app(), "2001")).setup();
        Activity brand = screen.get();
        ((ViewPager) brand.findViewById(R.id.brand_viewpager)).setCurrentItem(1);
        String note = "Gentle cleanser, no tight feeling.";
        await("the brand's note", () -> texts(brand.getWindow().getDecorView()).contains(note));
        // Pauses and resumes before the click, and idle runs whatever work that posts.
        screen.pause().resume();
        idle();
        inRow(brand, note, R.id.iv_praise).performClick();
        String token = token(LIN_MOBILE, LIN_PASSWORD);
        try {
            await("the praise at the server", () -> call("GET", "note/5003", token, null)
                    .getAsJsonObject().get("praised").getAsBoolean());
        } finally {
            // Removes the praise, so note 5003 starts unpraised in later tests.
            call("DELETE", "praise?resId=5003", token, null);
        }
    }
}
