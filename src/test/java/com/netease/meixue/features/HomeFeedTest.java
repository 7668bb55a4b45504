package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.fragment.HomePagerAdapter;
import com.netease.meixue.fragment.HomePageFragment;
import com.netease.meixue.view.activity.ArticleCollectionActivity;
import com.netease.meixue.view.activity.ProductActivity;
import com.netease.meixue.view.activity.TagActivity;
import com.netease.meixue.view.widget.BeautyImageView;

import apistub.ApiStubServer;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * The home tab's feeds as the app starts them: MainActivity opens on the home tab, whose inner pager holds the
 * recommend, activity, video and Q&A pages, each loading from the API stand-in.
 */
public class HomeFeedTest extends FeatureTest {

    private static Activity openMain() {
        Shadows.shadowOf(app()).clearNextStartedActivities();
        ((AndroidApplication) app()).getApplicationComponent().activityNavigator().openMain(app());
        return open(started());
    }

    /** The home pager's page {@code index}, after tapping its tab title as the user does (page 0 shows first). */
    private static View page(Activity main, int index, int title) {
        ViewPager pager = main.findViewById(R.id.entry_viewPager);
        if (title != 0) {
            clickText(main.findViewById(R.id.entry_tabs), main.getString(title));
        }
        await("home page " + index, () -> pager.getCurrentItem() == index
                && ((HomePagerAdapter) pager.getAdapter()).getFragment(index) != null);
        HomePageFragment page = ((HomePagerAdapter) pager.getAdapter()).getFragment(index);
        return page.getView();
    }

    /** Lets the app's pending answers come in (the feed shows its cached page first, then the server's). */
    private static void settle() {
        long end = System.currentTimeMillis() + 800;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    private static void awaitShown(View page, String text) {
        await("\"" + text + "\" on the page", () -> texts(page).contains(text));
    }

    @Test
    public void recommendFeedShowsSeededContent() {
        Activity main = openMain();
        View recommend = page(main, 0, 0);
        awaitShown(recommend, "My winter skin care");
        awaitShown(recommend, "Which cream for very dry skin?");
    }

    /** Long-presses the card titled so, taps "not interested" in its menu and waits for the card to go. */
    private static void dropAsNotInterested(Activity main, View recommend, String title) {
        awaitShown(recommend, title);
        View card = inRow(main, title, R.id.tv_title);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        card.setPressed(true);
        card.performLongClick();
        idle();
        clickText(recommend, main.getString(R.string.home_negative_feedback));
        await("the card to go", () -> !texts(recommend).contains(title));
    }

    /** Long-press on a card opens the feedback menu; "not interested" tells the server and drops the card. */
    @Test
    public void notInterestedDropsCardAndTellsServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity main = openMain();
        View recommend = page(main, 0, 0);
        dropAsNotInterested(main, recommend, "My winter skin care");
        String token = token(LIN_MOBILE, LIN_PASSWORD);
        await("the server to hold the feedback", () -> !call("GET", "home/client20/recommendFlow?offset=0&limit=20",
                token, null).toString().contains("My winter skin care"));
    }

    /** A repo card dropped as not wanted is reused for a repo without a cover source: that cover is cropped. */
    @Test
    public void reusedRepoCardDropsTheFittedCover() {
        String mia = token(MIA_MOBILE, MIA_PASSWORD), image = "{\"imageUrl\":\"" + ApiStubServer.rootUrl() + "nos/r6001.jpg\",";
        String fitted = call("POST", "v2/repo", mia, image + "\"title\":\"Fitted cover\",\"coverImageSource\":3}")
                .getAsJsonObject().get("id").getAsString();
        String plain = call("POST", "v2/repo", mia, image + "\"title\":\"Plain cover\"}").getAsJsonObject().get("id").getAsString();
        try {
            call("POST", "home/negativeFeedback", token(LIN_MOBILE, LIN_PASSWORD), "{\"resId\":\"" + plain + "\",\"resType\":3}");
            call("POST", "home/negativeFeedback", mia, "{\"resId\":\"" + fitted + "\",\"resType\":3}");
            signIn(LIN_MOBILE, LIN_PASSWORD);
            Activity main = openMain();
            View recommend = page(main, 0, 0);
            dropAsNotInterested(main, recommend, "Fitted cover");
            settle();
            signIn(MIA_MOBILE, MIA_PASSWORD); // Mia's feed holds the plain repo in place of the fitted one
            awaitShown(recommend, "Plain cover");
            assertEquals(ScalingUtils.ScaleType.CENTER_CROP, ((BeautyImageView) inRow(main, "Plain cover", R.id.iv_cover))
                    .getHierarchy().getActualImageScaleType());
        } finally {
            call("DELETE", "my/repo/" + fitted, mia, null);
            call("DELETE", "my/repo/" + plain, mia, null);
        }
    }

    /** The like on a feed card: the server counts it and the card shows the new count. */
    @Test
    public void likeOnCardCountsOnServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity main = openMain();
        View recommend = page(main, 0, 0);
        awaitShown(recommend, "Five-minute daily makeup");
        settle();
        inRow(main, "Five-minute daily makeup", R.id.iv_praise).performClick();
        await("the like on the server", () -> call("GET", "video/7001", null, null).getAsJsonObject()
                .get("praiseCount").getAsInt() == 1);
        settle();
        assertEquals("1", ((TextView) inRow(main, "Five-minute daily makeup", R.id.tv_praise_count)).getText().toString());
    }

    /** Signing in refreshes the home feed for the user: what the user marked as not wanted no longer shows. */
    @Test
    public void signInRefreshesRecommendFeed() {
        Activity main = openMain();
        View recommend = page(main, 0, 0);
        awaitShown(recommend, "Lipsticks I reach for");
        call("POST", "home/negativeFeedback", token(MIA_MOBILE, MIA_PASSWORD), "{\"resId\":\"6002\",\"resType\":3}");
        signIn(MIA_MOBILE, MIA_PASSWORD);
        await("the feed to refresh", () -> !texts(recommend).contains("Lipsticks I reach for"));
        awaitShown(recommend, "Which cream for very dry skin?");
    }

    /** A like given on a note's page shows on that note's row in the Follow tab (ContentPageEvent). */
    @Test
    public void likeOnNotePageShowsInFollowFeed() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity main = openMain();
        clickText(main.findViewById(R.id.main_bottom_bar), main.getString(R.string.activities_tab_follow));
        await("the follow feed", () -> texts(main.getWindow().getDecorView()).contains("Rose shade lasts through lunch."));
        Activity note = openLink("nemeixue://record/5002");
        await("the note", () -> texts(note.getWindow().getDecorView()).contains("Rose shade lasts through lunch."));
        click(note, R.id.ll_praise);
        await("the praise on the server", () -> call("GET", "note/5002", null, null).getAsJsonObject()
                .get("praiseCount").getAsInt() == 1);
        note.finish();
        await("the row to show the like", () -> "1".equals(
                ((TextView) inRow(main, "Rose shade lasts through lunch.", R.id.tv_like_count)).getText().toString()));
    }

    /** Tapping a note card in the Follow tab opens that note and praises no row. */
    @Test
    public void followCardTapOpensItsNote() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity main = openMain();
        clickText(main.findViewById(R.id.main_bottom_bar), main.getString(R.string.activities_tab_follow));
        await("the follow feed", () -> texts(main.getWindow().getDecorView()).contains("Rose shade lasts through lunch."));
        settle();
        String before = texts(main.getWindow().getDecorView());
        Shadows.shadowOf(app()).clearNextStartedActivities();
        clickText(main.getWindow().getDecorView(), "Rose shade lasts through lunch.");
        Intent opened = started();
        assertEquals(com.netease.meixue.view.activity.NoteDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getExtras().toString(), opened.getExtras().toString().contains("5002"));
        assertEquals(before, texts(main.getWindow().getDecorView()));
    }

    /**
     * The Follow tab adds its recommended-users strip after its first page (HomeFollowAdapter.setRecommendUsers);
     * Follow on a card of the strip follows the user on the server and the card reads so; again unfollows.
     */
    @Test
    public void followOnStripCardIsSent() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity main = openMain();
        clickText(main.findViewById(R.id.main_bottom_bar), main.getString(R.string.activities_tab_follow));
        await("the follow feed", () -> texts(main.getWindow().getDecorView()).contains("Rose shade lasts through lunch."));
        settle();
        RecyclerView list = main.findViewById(R.id.rcv_home_follow);
        list.scrollToPosition(Math.min(3, list.getAdapter().getItemCount() - 1));
        await("the strip", () -> texts(list).contains(main.getString(R.string.recommend_user_title)) && texts(list).contains("Yue"));
        String token = token(LIN_MOBILE, LIN_PASSWORD);
        for (boolean follow : new boolean[]{true, false}) {
            RecyclerView strip = inRow(main, "Yue", R.id.recommend_users).findViewById(R.id.recommend_users);
            View card = strip.getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                card = texts(strip.getChildAt(i)).contains("Yue") ? strip.getChildAt(i) : card;
            }
            View button = card.findViewById(R.id.followView);
            button.performClick();
            await("the follow on the server", () -> call("GET", "user/1001/follows", token, null).toString()
                    .contains("Yue") == follow);
            String word = main.getString(follow ? R.string.action_unfollow : R.string.action_follow);
            await("the card to read " + word,
                    () -> word.equals(((TextView) button.findViewById(R.id.tv_follow)).getText().toString()));
            settle(); // the button takes one touch per 300 ms
        }
    }

    /** The entries under the banner show the frame's goods and extend entries; flash sale switches to Goods. */
    @Test
    public void flashSaleEntryOpensGoodsTab() {
        Activity main = openMain();
        awaitShown(main.findViewById(R.id.entry_entries), "Top rated");
        click(main, R.id.home_entries_goods_container);
        ViewPager tabs = main.findViewById(R.id.main_fragment_pager_container);
        await("the goods tab", () -> tabs.getCurrentItem() == 1);
    }

    /** Tapping the home banner opens the page its link names. */
    @Test
    public void bannerTapOpensItsPage() {
        Activity main = openMain();
        RecyclerView banners = main.findViewById(R.id.home_banner_recyclerView);
        await("the banners", () -> banners.getChildCount() > 0);
        Shadows.shadowOf(app()).clearNextStartedActivities();
        View shown = banners.getChildAt(0);
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == 0) {
                shown = banners.getChildAt(i);
            }
        }
        shown.findViewById(R.id.home_banner_image).performClick();
        // the carousel starts at either seeded banner: the tag 3006 one or the product 4003 one
        Intent opened = started();
        String screen = opened.getComponent().getClassName();
        String extras = opened.getExtras().toString();
        assertTrue(screen + extras, screen.equals(TagActivity.class.getName()) && extras.contains("3006")
                || screen.equals(ProductActivity.class.getName()) && extras.contains("4003"));
    }

    @Test
    public void activityTabListsHotActivitiesThatOpenTheirTag() {
        Activity main = openMain();
        View activities = page(main, 1, R.string.home_page_activity);
        awaitShown(activities, "Share your spring favourites");
        // a hot activity opens its tag's page
        Shadows.shadowOf(app()).clearNextStartedActivities();
        clickText(activities, "Share your spring favourites");
        Intent opened = started();
        assertEquals(TagActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getExtras().toString().contains("3006"));
    }

    /** The hot articles screen lists the recommended repos. */
    @Test
    public void articleCollectionListsRepos() {
        Activity articles = open(new Intent(app(), ArticleCollectionActivity.class));
        await("the repos", () -> texts(articles.getWindow().getDecorView()).contains("My winter skin care"));
    }

    /** The rows are drawn on the list's grey: the list, drawn natively, shows more than the grey. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoTabListsVideos() {
        Activity main = openMain();
        View videos = page(main, 2, R.string.home_page_video);
        awaitShown(videos, "Five-minute daily makeup");
        View list = videos.findViewById(R.id.mh_video_list);
        Bitmap shot = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(shot));
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        assertTrue("the rows are painted over", Arrays.stream(pixels).anyMatch(p -> p != Color.parseColor("#f3f5f6")));
    }

    @Test
    public void qaTabListsQuestions() {
        Activity main = openMain();
        View qa = page(main, 3, R.string.home_page_q_and_a);
        awaitShown(qa, "How to make lipstick last?");
    }
}

