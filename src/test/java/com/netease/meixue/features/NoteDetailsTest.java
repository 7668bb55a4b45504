/*
 * Drives the note details screen, a product's note pager and the dynamic (feed item) screen
 * through their deep links, checking each outcome both in the views and on the stub API server.
 * Tests seed data by posting to the server with call and a user token, open a link with openLink,
 * then poll with await until view text or a server query matches, because loads and posts finish
 * asynchronously. Actions that change state (like, follow, comment, reply, want) are checked on
 * the server first and then on the screen. The static tapInDialog helper is also used by the
 * product tests.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.netease.meixue.R;
import com.netease.meixue.activity.AnswerDetailsActivity;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.social.lib.data.ImageMediaData;
import com.netease.meixue.social.lib.handler.WeiboShareCallbackActivity;
import com.netease.meixue.view.activity.DynamicDetailActivity;
import com.netease.meixue.view.activity.NoteDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiStubServer;

/**
 * Note details from its deep link (text, author, product card, like, follow, comments, error state), the note pager
 * of a product paging on from the server, and the dynamic (feed item) details from its link.
 */
public class NoteDetailsTest extends FeatureTest {

    /**
     * Reads the praiseCount field of GET note/<id> without a token; tests take it before and after
     * a like, so they hold whatever count the note starts with.
     */
    private static int praiseCount(String note) {
        return call("GET", "note/" + note, null, null).getAsJsonObject().get("praiseCount").getAsInt();
    }

    @Test
    public void linkOpensTheNoteWithTextAndAuthor() {
        // The record link must resolve to the note details activity; the class check catches a
        // link routed to another screen.
        Activity note = openLink("nemeixue://record/5001");
        assertEquals(NoteDetailsActivity.class, note.getClass());
        // The note loads asynchronously, so await polls the text of the whole window until the
        // body appears.
        await("the note's text", () -> texts(note.getWindow().getDecorView()).contains("Rich but not greasy"));
        // Looking the name up inside author_layout checks the header itself rather than any other
        // place the name could show.
        assertEquals("Lin", ((TextView) note.findViewById(R.id.author_layout).findViewById(R.id.tv_author_name)).getText().toString());

        // its product card opens that product's page (4001)
        clickText(note.findViewById(R.id.rv_note_details), "Aoki Moist Cream");
        // started() returns the intent the card's click launched, and open builds that activity so
        // its page can be checked.
        Activity product = open(started());
        await("the product's page", () -> texts(product.getWindow().getDecorView()).contains("Aoki Moist Cream"));
    }

    @Test
    public void tappingANoteImageOpensThePhotoBrowser() {
        Activity note = openLink("nemeixue://record/5001");
        // The image views exist only once the note has loaded, hence the null check before
        // isShown.
        await("the note's image", () -> note.findViewById(R.id.image_0) != null && note.findViewById(R.id.image_0).isShown());
        note.findViewById(R.id.image_0).performClick();
        // The expected caption is built from the screen's own string template, so the check does
        // not depend on the template's wording.
        String author = note.getString(R.string.note_image_author_template, "Lin");
        // The photo browser is a dialog, so the latest shadow dialog's window is searched rather
        // than the activity's.
        await("the photo browser", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(author));
    }

    @Test
    public void nineNoteImagesShareTheRowsWidth() {
        // A fresh user owns the nine-image note, so no seeded user's notes change.
        call("POST", "register/v2/user", null, "mobile=13800000078&password=secret8&nickname=Yan");
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            // Builds nine identical quoted image URLs on the stub server, with a comma before
            // every entry but the first.
            images.append(i == 0 ? "" : ",").append("\"").append(ApiStubServer.rootUrl()).append("nos/n5001.jpg\"");
        }
        String id = call("POST", "v2/note", token("13800000078", "secret8"), "{\"productId\":\"4001\",\"emotion\":1,"
                + "\"text\":\"Nine looks\",\"imageArray\":[" + images + "]}").getAsJsonObject().get("id").getAsString();
        Activity note = openLink("nemeixue://record/" + id);
        // image_8 is the ninth image; once it is shown, all nine are laid out.
        await("the note's images", () -> note.findViewById(R.id.image_8) != null && note.findViewById(R.id.image_8).isShown());
        // The grid is image_0's grandparent, and its first three children are taken as the three
        // rows.
        ViewGroup grid = (ViewGroup) note.findViewById(R.id.image_0).getParent().getParent();
        View holder = (View) note.findViewById(R.id.fl_images).getParent();
        // Two dp in pixels; at density 3.0 this is 6 px.
        int margin = Math.round(2 * note.getResources().getDisplayMetrics().density);
        for (int r = 0; r < 3; r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            assertEquals(holder.getWidth(), row.getWidth());
            for (int c = 0; c < 3; c++) {
                // Each cell gets a third of the row after six margins (two per cell), e.g. a 1080
                // px row at density 3 gives (1080 − 36) / 3 = 348 px, within 1 px for rounding.
                assertEquals((row.getWidth() - 6 * margin) / 3.0, row.getChildAt(c).getWidth(), 1.0);
            }
        }
    }

    @Test
    public void sharingToWeiboHandsTheNoteCardToWeibo() {
        // A text-only note by an author without a picture: the card then waits for no image (Fresco loads none here).
        call("POST", "register/v2/user", null, "mobile=13800000077&password=secret7&nickname=Ren");
        // Ren has no picture and the note has no images, so the share card waits for no image
        // load.
        String ren = token("13800000077", "secret7");
        String id = call("POST", "v2/note", ren, "{\"productId\":\"4001\",\"emotion\":1,\"text\":\"Soft and plain\"}")
                .getAsJsonObject().get("id").getAsString();
        Activity note = openLink("nemeixue://record/" + id);
        await("the note", () -> texts(note.getWindow().getDecorView()).contains("Soft and plain"));
        // Opens the share dialog, whose entries include the Weibo target.
        click(note, R.id.share_count); // the share action in the toolbar
        // Clears the queue so the later peek sees only the launch caused by the Weibo share.
        shadowOf(app()).clearNextStartedActivities();
        tapInDialog(note.getString(R.string.share_title_weibo));

        // No frames are drawn here: layout passes stand in for them (the card's image views load on a pre-draw).
        await("the card handed to Weibo", () -> {
            // Each poll asks for a new layout pass, and the wait ends as soon as any activity has
            // been queued to start.
            note.getWindow().getDecorView().requestLayout();
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        Intent toWeibo = started();
        assertEquals(WeiboShareCallbackActivity.class.getName(), toWeibo.getComponent().getClassName());
        // The share payload carries the path of the card image written to a file.
        ImageMediaData shared = toWeibo.getParcelableExtra("extra_share_media_data");
        BitmapFactory.Options card = new BitmapFactory.Options();
        // Decoding bounds only reads the image's size without allocating its pixels.
        card.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shared.imagePath, card);
        // The card is rendered at the note view's width, so the two widths must match exactly.
        assertEquals(note.findViewById(R.id.note_view).getWidth(), card.outWidth);
    }

    @Test
    public void productNotesPageOnFromTheServer() {
        // handed two ids, the pager asks the server for the product's notes after the last one once it shows it
        new ActivityNavigator().openNoteDetailsWithImages(app(), "4003", java.util.Arrays.asList("5001", "5005"), 0);
        Activity notes = open(started());
        ViewPager pager = (ViewPager) notes.findViewById(R.id.note_view_pager);
        await("the first note", () -> texts(pager).contains("Rich but not greasy"));

        pager.setCurrentItem(1);
        // A count of 3 means exactly one note was appended after the two given ids once the last
        // one was shown.
        await("the product's next note", () -> pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(2);
        // Moving onto the appended page proves its note loaded and rendered, not just that it was
        // counted.
        await("its text", () -> texts(pager).contains("Rose shade lasts through lunch."));
    }

    @Test
    public void missingNoteShowsTheErrorState() {
        // Note 5999 is expected to be unknown to the server, which makes the load fail with 404.
        Activity note = openLink("nemeixue://record/5999");
        View state = note.findViewById(R.id.state_view);
        // The expected message comes from the app's error template filled with 404.
        String error = note.getString(R.string.net_error_code_template, 404);
        await("the error state", () -> state.isShown() && texts(state).contains(error));
    }

    @Test
    public void likeCountsOnTheServerAndShowsLiked() {
        // Liking needs a signed-in user.
        signIn(MIA_MOBILE, MIA_PASSWORD);
        int before = praiseCount("5004");
        Activity note = openLink("nemeixue://record/5004");
        TextView praise = (TextView) note.findViewById(R.id.tv_praise);
        await("the note", () -> texts(note.getWindow().getDecorView()).contains("Good coverage"));

        click(note, R.id.ll_praise);
        await("the praise on the server", () -> praiseCount("5004") == before + 1);
        // The expected label is the liked template filled with the new count, e.g. a count of 7
        // before the tap gives the template with 8.
        String liked = note.getString(R.string.full_praised_text_template, String.valueOf(before + 1));
        await("the bar showing it liked", () -> liked.equals(praise.getText().toString()));
    }

    @Test
    public void followingTheAuthorReachesTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity note = openLink("nemeixue://record/5003");
        // The label sits inside the follow button; it reads the follow text before and the
        // unfollow text after.
        TextView follow = (TextView) note.findViewById(R.id.btn_follow).findViewById(R.id.tv_follow);
        // Waiting for the follow label means the author has loaded and is not yet followed by Mia.
        await("the author", () -> note.getString(R.string.action_follow).equals(follow.getText().toString()));

        click(note, R.id.btn_follow);
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        // Note 5003's author is read back as user 1003, with Mia's token, so followed reports
        // Mia's relation to that author.
        await("the follow on the server", () -> call("GET", "user/1003", token, null).getAsJsonObject()
                .get("followed").getAsBoolean());
        await("the button showing it", () -> note.getString(R.string.action_unfollow).equals(follow.getText().toString()));
    }

    @Test
    public void commentIsPostedListedAndDeleted() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity note = openLink("nemeixue://record/5003");
        View list = note.findViewById(R.id.rv_note_details);
        await("the note", () -> texts(list).contains("Gentle cleanser"));

        // Tapping the add-comment hint in the list opens the comment input.
        clickText(list, note.getString(R.string.add_comment_hint));
        String text = "Trying it tonight";
        type(note, R.id.et_input, text);
        click(note, R.id.tv_send);
        await("the comment on the server", () -> comments("5003").contains(text));
        await("the comment in the note", () -> texts(list).contains(text));

        clickText(list, text);
        // Entry 2 of the comment menu followed by confirm is what removes the comment here.
        tapInDialog(note.getResources().getStringArray(R.array.my_comment_operations)[2]);
        tapInDialog(note.getString(R.string.confirm));
        // The comment must vanish from both the server and the list; either check alone could pass
        // on stale data.
        await("the comment gone from the server", () -> !comments("5003").contains(text));
        await("the comment gone from the note", () -> !texts(list).contains(text));
    }

    @Test
    public void theCommentMenuDrawsNoDividerUnderItsLastRow() {
        Activity note = openLink("nemeixue://record/5001");
        RecyclerView list = note.findViewById(R.id.rv_note_details);
        // A one-element array lets the lambda advance the counter, since captured locals must be
        // effectively final.
        int[] row = {0};
        await("the comment", () -> {
            int count = list.getAdapter().getItemCount();
            // Skipping the scroll while the adapter is empty avoids taking a modulo by zero.
            if (count > 0) {
                // Each poll scrolls to the next position and wraps, so every row is bound in turn;
                // with 4 items it visits 0, 1, 2, 3, 0.
                list.scrollToPosition(row[0]++ % count);
            }
            return texts(list).contains("Thanks, adding it to my list!");
        });
        clickText(list, "Thanks, adding it to my list!");
        await("the menu", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildCount() == 2);
        RecyclerView rows = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // Only the first row shows a divider; the last row's is gone.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.divider).getVisibility());
    }

    @Test
    public void replyIsListedOnTheReopenedNoteWithTheCommentItAnswers() {
        // Lin posts a new note, so it starts with no comments and the count below covers only this
        // test's two.
        String id = call("POST", "v2/note", token(LIN_MOBILE, LIN_PASSWORD), "{\"productId\":\"4002\",\"emotion\":1,"
                + "\"text\":\"Foams well\"}").getAsJsonObject().get("id").getAsString();
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity note = openLink("nemeixue://record/" + id);
        View list = note.findViewById(R.id.rv_note_details);
        await("the note", () -> texts(list).contains("Foams well"));
        clickText(list, note.getString(R.string.add_comment_hint));
        type(note, R.id.et_input, "Does it dry the skin?");
        click(note, R.id.tv_send);
        await("the comment in the note", () -> texts(list).contains("Does it dry the skin?"));

        clickText(list, "Does it dry the skin?");
        // Entry 0 of the comment menu starts a reply to the tapped comment, reusing the same
        // input.
        tapInDialog(note.getResources().getStringArray(R.array.my_comment_operations)[0]);
        type(note, R.id.et_input, "Not for me");
        click(note, R.id.tv_send);
        // A comment count of 2 is the comment plus the reply.
        await("the reply on the server", () -> call("GET", "note/" + id, null, null).getAsJsonObject()
                .get("commentCount").getAsInt() == 2);

        Activity reopened = openLink("nemeixue://record/" + id);
        View replies = reopened.findViewById(R.id.rv_note_details);
        // On the reopened note, the reply is listed with the comment it answers as "nickname:
        // text".
        await("the reply with the comment it answers", () -> texts(replies).contains("Not for me")
                && texts(replies).contains("Mia: Does it dry the skin?"));
    }

    @Test
    public void dynamicLinkLoadsItsItem() {
        // Activity links open the dynamic screen rather than the note screen.
        Activity dynamic = openLink("nemeixue://activity/5002");
        assertEquals(DynamicDetailActivity.class, dynamic.getClass());
        await("the item's text", () -> texts(dynamic.findViewById(R.id.rv_dynamic_detail))
                .contains("Rose shade lasts through lunch."));

        ((View) dynamic.findViewById(R.id.biv_cover).getParent()).performClick();
        // Clicking the cover's parent opens the note behind the feed item.
        Activity note = open(started());
        assertEquals(NoteDetailsActivity.class, note.getClass());
        await("the note's text", () -> texts(note.getWindow().getDecorView()).contains("Rose shade lasts through lunch."));
    }

    @Test
    public void anUnratedNoteDynamicShowsItsTextAllInGrey() {
        // The note is posted without an emotion field, so it has no rating.
        String id = call("POST", "v2/note", token(LIN_MOBILE, LIN_PASSWORD), "{\"productId\":\"4001\",\"text\":\"No stars here\"}")
                .getAsJsonObject().get("id").getAsString();
        Activity dynamic = openLink("nemeixue://activity/" + id);
        await("the note's text", () -> texts(dynamic.findViewById(R.id.rv_dynamic_detail)).contains("No stars here"));
        TextView content = (TextView) dynamic.findViewById(R.id.tv_note_content);
        // Without a rating no star prefix is there to take the primary colour.
        ForegroundColorSpan first = ((Spanned) content.getText()).getSpans(0, 1, ForegroundColorSpan.class)[0];
        // The span on the first character carries the grey colour.
        assertEquals(ContextCompat.getColor(dynamic, R.color.fontGrayColor), first.getForegroundColor());
    }

    @Test
    public void answerDynamicOpensTheAnswer() {
        String text = "A rich cream at night plus a light one in the morning works for me.";
        // Item 9101 is an answer, and its card shows the answer text.
        Activity dynamic = openLink("nemeixue://activity/9101");
        await("the answer's card", () -> texts(dynamic.findViewById(R.id.rv_dynamic_detail)).contains(text));

        ((View) dynamic.findViewById(R.id.image_container).getParent()).performClick();
        Activity answer = open(started());
        // Clicking the image container's parent opens the answer's own screen.
        assertEquals(AnswerDetailsActivity.class, answer.getClass());
        await("the answer's text", () -> texts(answer.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void dynamicLikeReachesTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        // The count before the tap is the base of the expected server and label values.
        int before = praiseCount("5003");
        Activity dynamic = openLink("nemeixue://activity/5003");
        await("the item's text", () -> texts(dynamic.findViewById(R.id.rv_dynamic_detail)).contains("Gentle cleanser"));

        click(dynamic, R.id.ll_praise);
        await("the praise on the server", () -> praiseCount("5003") == before + 1);
        TextView praise = (TextView) dynamic.findViewById(R.id.tv_praise);
        // The expected label is a literal prefix followed by the new count, rather than a
        // template.
        await("the bar showing it liked", () -> ("已赞 " + (before + 1)).equals(praise.getText().toString()));
    }

    @Test
    public void dynamicCommentIsPostedAndListed() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity dynamic = openLink("nemeixue://activity/5004");
        View list = dynamic.findViewById(R.id.rv_dynamic_detail);
        await("the item's text", () -> texts(list).contains("Good coverage"));

        // The comment action opens the same input used on the note screen.
        click(dynamic, R.id.ll_comment);
        String text = "Which shade do you use?";
        type(dynamic, R.id.et_input, text);
        click(dynamic, R.id.tv_send);
        await("the comment on the server", () -> comments("5004").contains(text));
        await("the comment listed", () -> texts(list).contains(text));
    }

    @Test
    public void wantingTheNotesProductIsKeptAndShownThenRemoved() throws Exception {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        Activity note = openLink("nemeixue://record/5003");
        await("the product card", () -> note.findViewById(R.id.ll_grass_layout) != null && note.findViewById(R.id.ll_grass_layout).isShown());
        click(note, R.id.ll_grass_layout);
        // The want is read from the raw JSON text of the product detail, looking for a true
        // grassFlag.
        await("the want on the server", () -> call("GET", "product/4002/detail", token, null).toString().contains("\"grassFlag\":true"));
        String wanted = note.getString(R.string.grassed_label);
        await("the card showing it", () -> texts(note.findViewById(R.id.ll_grass_layout)).contains(wanted));

        Thread.sleep(400); // past the tap's throttle (real time)
        // A second tap toggles the want off.
        click(note, R.id.ll_grass_layout);
        await("the want gone from the server", () -> !call("GET", "product/4002/detail", token, null).toString().contains("\"grassFlag\":true"));
    }

    @Test
    public void wantingTheProductOnItsPageShowsOnTheNoteBehindIt() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity note = openLink("nemeixue://record/5003");
        await("the product card", () -> note.findViewById(R.id.ll_grass_layout) != null && note.findViewById(R.id.ll_grass_layout).isShown());
        // the product's page covers the note, which pauses until it shows again
        android.app.Instrumentation screens = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // The note is paused before the product page opens and resumed only after the server holds
        // the want, so the card's update must come from what the note does when it resumes.
        screens.callActivityOnPause(note);
        Activity product = openLink("nemeixue://product/4002");
        await("the note's shade", () -> texts(product.getWindow().getDecorView()).contains("120g"));
        clickText(product.getWindow().getDecorView(), "120g");
        // Wants the product from its own page, with the 120g SKU selected.
        click(product, R.id.ll_grass_status);
        await("the want on the server", () -> call("GET", "product/4002/detail", token(LIN_MOBILE, LIN_PASSWORD), null)
                .toString().contains("\"grassFlag\":true"));
        screens.callActivityOnResume(note);
        String wanted = note.getString(R.string.grassed_label);
        await("the note's card showing it", () -> texts(note.findViewById(R.id.ll_grass_layout)).contains(wanted));
    }

    /** The contents of the comments the stand-in holds on {@code resId}. */
    static String comments(String resId) {
        // Joins every comment's content with a newline, so callers can search it with contains.
        StringBuilder out = new StringBuilder();
        for (JsonElement c : call("GET", "v3/comments?resId=" + resId, null, null).getAsJsonObject()
                .getAsJsonArray("list")) {
            out.append(c.getAsJsonObject().get("content").getAsString()).append('\n');
        }
        return out.toString();
    }

    /** Taps {@code text} in the dialog shown last, once it shows it. */
    static void tapInDialog(String text) {
        // Waits until the latest dialog shows the text, then clicks that text within the dialog's
        // window.
        await("a dialog showing " + text, () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
