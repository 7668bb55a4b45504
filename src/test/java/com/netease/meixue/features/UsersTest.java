/*
 * Follows users, tags and a coming sale from the screens that offer them, and checks each change
 * at the stub API server. Lists are matched by their text: shown gathers the whole window's text,
 * and rowView walks the view tree to the list row that shows a given text and holds a given view.
 * follows reads a user's follow list as JSON text, shareCount reads a note's share count, and
 * unfollow removes a follow made by the LIN account. Every test that follows something undoes it
 * in finally, so later tests start from the seeded relations.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;

import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.view.activity.BrandsAndTagsActivity;
import com.netease.meixue.view.activity.InternalShareActivity;

import org.junit.Test;

/**
 * A user's follows and fans, followed brands and tags, recommended users, a video column, the makeup tips page and
 * sharing inside the app, against the API stand-in.
 */
public class UsersTest extends FeatureTest {

    /**
     * The closing quote is part of the match, so "100" cannot match an id of "1003".
     */
    private static boolean follows(String userId, String targetId) {
        return call("GET", "user/" + userId + "/follows?count=50", null, null).toString()
                .contains("\"id\":\"" + targetId + "\"");
    }

    /** Drops Lin's follow of {@code id} at the stand-in, so the seeded relations stay as they were. */
    private static void unfollow(String id) {
        // The same endpoint serves users and tags; both 1003 and 3003 go through it.
        call("DELETE", "follow?resId=" + id, token(LIN_MOBILE, LIN_PASSWORD), null);
    }

    private static int shareCount(String noteId) {
        JsonElement count = call("GET", "note/" + noteId, null, null).getAsJsonObject().get("shareCount");
        // A note with no shareCount field counts as 0.
        return count == null ? 0 : count.getAsInt();
    }

    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The row of a list that shows {@code text} and holds the view {@code id}, wherever it sits. */
    private static View rowView(View view, String text, int id) {
        // Only a direct child of a RecyclerView counts as a row, so the search stops at the row
        // itself and not at an outer layout that happens to contain the same text and view.
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text) && view.findViewById(id) != null) {
            return view.findViewById(id);
        }
        // Otherwise the search goes depth first through the children and returns the first match
        // it finds.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowView(((ViewGroup) view).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no row fits yet, which the awaits treat as still loading.
        return null;
    }

    @Test
    public void followsListTheUsersTheServerHolds() {
        new ActivityNavigator().openFollows(app(), "1001");
        Activity follows = open(started());
        await("the followed user", () -> shown(follows).contains("Mia"));
        // Kai is one of user 1001's fans (see the next test) and must not appear among its
        // follows.
        assertFalse(shown(follows).contains("Kai"));
    }

    @Test
    public void followingAFanBackReachesTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openFans(app(), "1001", 2);
        Activity fans = open(started());
        await("the fans", () -> shown(fans).contains("Kai") && shown(fans).contains("Mia"));
        // Precondition: 1003 is not yet followed, so the await below can only pass because of the
        // tap.
        assertFalse(follows("1001", "1003"));

        inRow(fans, "Kai", R.id.fl_action).performClick();
        try {
            await("the follow to reach the server", () -> follows("1001", "1003"));
        } finally {
            // Runs even when the await fails, restoring the seeded relations.
            unfollow("1003");
        }
    }

    @Test
    public void followedBrandsOpenFromTheSettings() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity settings = openLink("nemeixue://me/setting");
        click(settings, R.id.action_setting_brands_tags);
        Activity brands = open(started());
        assertEquals(BrandsAndTagsActivity.class, brands.getClass());
        await("the followed brand", () -> shown(brands).contains("Aoki"));
    }

    @Test
    public void recommendedUserIsFollowedFromTheRanking() throws InterruptedException {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity ranking = openLink("nemeixue://userrecommend/verified");
        // Waits for the row itself to exist, because the ranking loads after the screen opens.
        await("the verified users", () -> rowView(ranking.getWindow().getDecorView(), "Kai", R.id.ll_follow) != null);
        rowView(ranking.getWindow().getDecorView(), "Kai", R.id.ll_follow).performClick();
        try {
            await("the follow to reach the server", () -> follows("1001", "1003"));
            // The same button now shows the action_unfollow label, which it uses for an active
            // follow.
            await("the row to read Following", () -> texts(rowView(ranking.getWindow().getDecorView(), "Kai", R.id.ll_follow))
                    .contains(ranking.getString(R.string.action_unfollow)));
            Thread.sleep(400); // past the tap's throttle (real time)
            // A second tap on the same button undoes the follow.
            rowView(ranking.getWindow().getDecorView(), "Kai", R.id.ll_follow).performClick();
            await("the second touch to unfollow", () -> !follows("1001", "1003"));
        } finally {
            // Still runs if the second tap did not unfollow.
            unfollow("1003");
        }
    }

    @Test
    public void videoColumnShowsTheTagsVideosAndFollowsTheTag() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openVideoColumn(app(), "3003");
        Activity column = open(started());
        await("the column's videos", () -> shown(column).contains("Five-minute daily makeup"));
        // Only videos of the column's tag appear.
        assertFalse(shown(column).contains("Simple routine for men"));

        View follow = column.findViewById(R.id.vh_video_column_header_follow);
        assertNotNull(follow);
        follow.performClick();
        String token = token(LIN_MOBILE, LIN_PASSWORD);
        try {
            // The tag follow shows up in my/tags for the signed-in account.
            await("the tag follow to reach the server",
                    () -> call("GET", "my/tags?count=50", token, null).toString().contains("\"id\":\"3003\""));
        } finally {
            // Tag 3003 is unfollowed through the same endpoint used for users.
            unfollow("3003");
        }
    }

    @Test
    public void makeupTipsShowTheServersCategoriesAndVideos() {
        new ActivityNavigator().openMakeupDetails(app(), 0, null);
        Activity makeup = open(started());
        await("the makeup tips", () -> shown(makeup).contains("Makeup")
                && shown(makeup).contains("Five-minute daily makeup"));
        // A second category from the server is also listed.
        assertTrue(shown(makeup).contains("Skin care"));
    }

    @Test
    public void goodsTabRemindsOfASaleThatIsToCome() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openMain(app());
        Activity main = open(started());
        // The goods tab is picked by its label in the bottom bar.
        clickText(main.findViewById(R.id.main_bottom_bar), main.getString(R.string.activities_tab_goods));
        await("the coming sale", () -> rowView(main.getWindow().getDecorView(), "Luhua Night Serum", R.id.tv_reminder) != null);
        TextView remind = (TextView) rowView(main.getWindow().getDecorView(), "Luhua Night Serum", R.id.tv_reminder);
        // Before the tap, the button offers to set a reminder.
        assertEquals(main.getString(R.string.reminder_setup_time), remind.getText().toString());
        remind.performClick();

        String token = token(LIN_MOBILE, LIN_PASSWORD);
        await("the reminder to reach the server", () -> {
            // Scans topList for item 9603 and returns its noticed flag; it stays false until that
            // item turns up.
            for (JsonElement item : call("GET", "beautygoods/flashsale", token, null).getAsJsonObject().getAsJsonArray("topList")) {
                if ("9603".equals(item.getAsJsonObject().get("id").getAsString())) {
                    return item.getAsJsonObject().get("noticed").getAsBoolean();
                }
            }
            return false;
        });
        // The card's label then switches to reminder_setup_finish.
        await("the card to show the reminder is set", () -> main.getString(R.string.reminder_setup_finish).equals(
                ((TextView) rowView(main.getWindow().getDecorView(), "Luhua Night Serum", R.id.tv_reminder)).getText().toString()));
    }

    @Test
    public void sharingInsideTheAppReachesTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        // The count is read before sharing so the check below is relative and does not depend on
        // the seed.
        int shares = shareCount("5001");
        Activity share = open(InternalShareActivity.createIntent(app(), "5001", 2, null, "Spring lipstick",
                "A soft rose shade", "NoteDetail", 4));
        assertTrue(shown(share).contains("Spring lipstick"));
        ((EditText) share.findViewById(R.id.internal_share_input)).setText("look at this");
        // The send button is found by its label.
        clickText(share.getWindow().getDecorView(), share.getString(R.string.internal_share_send));

        await("the share to be sent", share::isFinishing);
        // The screen finishes with RESULT_OK once the share has gone through.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(share).getResultCode());
        // Exactly one share is added.
        assertEquals(shares + 1, shareCount("5001"));
    }
}
