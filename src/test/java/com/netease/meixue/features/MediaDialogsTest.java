/*
 * Drives the app's video, share, product-page and Me screens under Robolectric, and checks the
 * results both on screen and in the server's JSON read back through call. Each test opens a screen
 * by link or intent, then waits with await until expected text appears. It then acts through
 * clicks, taps or touch events, and asserts on the next started intent, on view state or on the
 * server's data. The private helpers find text, showing dialog fragments and the share dialog, so
 * a test can wait on them without fixed delays. The one test that creates server data removes it
 * in a finally block, so later tests still see the seeded data.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.drawee.view.DraweeView;
import com.google.gson.JsonObject;
import com.netease.meixue.R;
import com.netease.meixue.activity.VideosActivity;
import com.netease.meixue.data.model.ComposeVideoData;
import com.netease.meixue.data.model.ComposeVideoFixed;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.epoxy.controllers.ComposeVideoController;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.view.activity.AllVideosActivity;
import com.netease.meixue.view.activity.InternalShareActivity;
import com.netease.meixue.view.activity.ShareLongImageActivity;
import com.netease.meixue.view.activity.VideoDetailsActivity;
import com.netease.meixue.view.activity.VideoFullscreenActivity;
import com.netease.meixue.view.dialogfragment.NoteEvaluationDialogFragment;
import com.netease.meixue.view.dialogfragment.RepoDraftHintDialogFragment;
import com.netease.meixue.view.dialogfragment.ScreenshotShareDialogFragment;
import com.netease.meixue.view.dialogfragment.bottom.product.ProductSkuSelectDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Video screens (fullscreen from the video page, all videos, videos per tag), the share screens and dialogs
 * (long share image, screenshot share, in-app share), the product page's shade and evaluation dialogs, the
 * draft-repo hint of the Me tab, and liking a comment.
 */
public class MediaDialogsTest extends FeatureTest {

    /**
     * Waits until the text is among the window's texts, then reads them again and returns them
     * all. A caller can then assert on more text from the same render, as
     * allVideosListsTheServersVideos does with its second title.
     */
    private static String shows(Activity screen, String text) {
        await(text, () -> texts(screen.getWindow().getDecorView()).contains(text));
        return texts(screen.getWindow().getDecorView());
    }

    /** The dialog fragment of {@code type} shown anywhere in {@code activity}, or null. */
    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Searches every fragment of the activity, and the fragments nested inside them, through
        // find.
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T find(List<Fragment> fragments, Class<T> type) {
        // Depth-first: a fragment of the type counts only while its dialog exists and is showing.
        // A dismissed fragment still held by the manager therefore gives null, which the tests
        // that check a dialog closed rely on.
        for (Fragment f : fragments) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (T) f;
            }
            // The fragment list can hold null entries; type.isInstance(null) is false, so only the
            // descent into child fragments needs the guard.
            T inner = f == null ? null : find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        // Null when no match was found anywhere in the tree.
        return null;
    }

    @Test
    public void likingACommentReachesTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity comments = openLink("nemeixue://comments/2/5001");
        String seeded = "Thanks, adding it to my list!";
        await("the seeded comment", () -> texts(comments.findViewById(R.id.comments_list)).contains(seeded));
        // The count is read before the click, so the check is relative to it: a count of 3 here
        // means the test waits for 4.
        int before = call("GET", "comment/9201", null, null).getAsJsonObject().get("praiseCount").getAsInt();

        // Clicks the like control in the list row that holds the seeded text.
        inRow(comments, seeded, R.id.ll_comment_praise).performClick();
        await("the like on the server", () -> call("GET", "comment/9201", null, null).getAsJsonObject()
                .get("praiseCount").getAsInt() == before + 1);
    }

    @Test
    public void fullscreenOpensFromTheVideoPageAndHandsBackItsState() {
        Activity video = openLink("nemeixue://video/7001");
        await("the video's info", () -> texts(video.getWindow().getDecorView()).contains("Five-minute daily makeup"));
        // Clears the queue of started intents, so the next one read is the one the fullscreen
        // button starts.
        shadowOf(app()).clearNextStartedActivities();
        click(video, R.id.video_details_fullscreen);
        // The fullscreen screen is started for a result; Robolectric only records the intent, so
        // the test opens it itself on the next lines.
        Intent next = shadowOf(video).getNextStartedActivityForResult().intent;
        assertEquals(VideoFullscreenActivity.class.getName(), next.getComponent().getClassName());

        Activity fullscreen = open(next);
        click(fullscreen, R.id.video_fullscreen_close);
        assertTrue(fullscreen.isFinishing());
        // Closing hands back RESULT_OK with the paused extra, which the video page reads when the
        // result comes back.
        assertEquals(Activity.RESULT_OK, shadowOf(fullscreen).getResultCode());
        assertTrue(shadowOf(fullscreen).getResultIntent().hasExtra(VideoFullscreenActivity.EXTRA_RESULT_PAUSED));
    }

    @Test
    public void allVideosListsTheServersVideos() {
        Activity all = open(new Intent(app(), AllVideosActivity.class));
        String shown = shows(all, "Five-minute daily makeup");
        assertTrue(shown, shown.contains("Simple routine for men"));
    }

    @Test
    public void aVideoCardTappedOnItsAuthorLineOpensTheVideo() {
        Activity all = open(new Intent(app(), AllVideosActivity.class));
        shows(all, "Five-minute daily makeup");
        shadowOf(app()).clearNextStartedActivities();
        // findViewById gives the first author line in the list, so this taps the first card.
        tap(all.findViewById(R.id.vh_video_item_author_name));
        assertEquals(VideoDetailsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aVideoCardShowsItsAuthorsAvatarAndVipMark() {
        Activity all = open(new Intent(app(), AllVideosActivity.class));
        // Waits for the second title so that both rows are bound before their views are read.
        shows(all, "Simple routine for men");
        // The avatar loads asynchronously; the test polls the controller's string form until the
        // expected image key appears in it.
        await("the author's avatar", () -> String.valueOf(((DraweeView<?>) inRow(all, "Five-minute daily makeup",
                R.id.vh_video_item_author_avatar)).getController()).contains("avatar1004"));
        // Only the second card's author carries the VIP mark.
        assertEquals(View.GONE, inRow(all, "Five-minute daily makeup", R.id.vh_video_item_author_vip).getVisibility());
        assertEquals(View.VISIBLE, inRow(all, "Simple routine for men", R.id.vh_video_item_author_vip).getVisibility());
    }

    @Test
    public void videosPerTagShowTheTagsVideos() {
        Activity videos = open(new Intent(app(), VideosActivity.class));
        click(videos, R.id.arrow); // the tag grid opens, and fills once the tag list arrives
        await("the tags", () -> texts(videos.findViewById(R.id.videos_tags)).contains("Moisturising"));
        // Picking the tag loads its videos, which shows then waits for.
        clickText(videos.findViewById(R.id.videos_tags), "Moisturising");
        shows(videos, "Simple routine for men");
    }

    @Test
    public void aFixedCardRightUnderAnotherHasNoTopLine() {
        // Built without an activity: two ComposeVideoFixed items in a row go through the
        // controller straight into a bare RecyclerView.
        ComposeVideoController videos = new ComposeVideoController();
        videos.setComposeVideos(Arrays.<ComposeVideoData>asList(new ComposeVideoFixed(), new ComposeVideoFixed()));
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        list.setAdapter(videos);
        // Without measuring and laying out, the RecyclerView attaches no children and
        // getChildAt(1) would be null; 720 by 1280 leaves room for both cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Child 1 is the second fixed card, whose top line is hidden because a fixed card comes
        // right before it.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.video_compose_fixed_top_line).getVisibility());
    }

    @Test
    public void longShareImageLoadsTheNotesCapturePage() {
        // Takes the note's extern share info from the server, in the same shape as the app's
        // ShareInfo, to hand to the navigator.
        JsonObject note = call("GET", "note/5001", null, null).getAsJsonObject();
        ShareInfo info = new com.google.gson.Gson().fromJson(note.getAsJsonObject("shareInfoMap")
                .get("externShareInfo"), ShareInfo.class);
        shadowOf(app()).clearNextStartedActivities();
        // The navigator starts the screen from the application context; started gives that intent
        // and open runs it.
        new ActivityNavigator().openShareLongImage(app(), info, "Rich but not greasy", null, null);
        Activity longImage = open(started());
        assertEquals(ShareLongImageActivity.class, longImage.getClass());

        ShadowWebView web = shadowOf((WebView) longImage.findViewById(R.id.share_long_image_web));
        // The web view loads its page asynchronously, so the test waits for a URL before checking
        // it.
        await("the capture page", () -> web.getLastLoadedUrl() != null);
        String url = web.getLastLoadedUrl();
        assertTrue(url, url.endsWith("/share/5001/screencapture"));
        // Until the page is captured there is nothing to share or save.
        assertEquals(View.GONE, longImage.findViewById(R.id.share_long_image_actions).getVisibility());
    }

    /** Opens the note's share dialog from its toolbar; gives the dialog's texts. */
    private static String shareDialogOf(Activity note) {
        // Waits for the note's content before tapping share, since the toolbar action needs the
        // loaded note.
        await("the note", () -> texts(note.getWindow().getDecorView()).contains("Good coverage"));
        click(note, R.id.share_count); // the share action in the toolbar
        String weixin = note.getString(R.string.share_title_weixin);
        // The latest dialog counts as the share dialog once its texts include the
        // share_title_weixin channel label.
        await("the share dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(weixin));
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void inAppShareChannelIsOfferedToSignedInUsers() {
        String internal = app().getString(R.string.share_title_internal);
        // While signed out, the in-app channel is left out of the dialog.
        String shown = shareDialogOf(openLink("nemeixue://record/5004"));
        assertFalse(shown, shown.contains(internal));
        // Dismissing and resetting ShadowDialog keeps the stale dialog from being taken as the
        // latest one when the note is opened again.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();

        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity note = openLink("nemeixue://record/5004");
        assertTrue(shareDialogOf(note).contains(internal));
        shadowOf(app()).clearNextStartedActivities();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), internal);
        Intent next = started();
        assertEquals(InternalShareActivity.class.getName(), next.getComponent().getClassName());
        // The expected title is read from the note's in-app share info on the server, and the
        // share screen must show it.
        String title = call("GET", "note/5004", null, null).getAsJsonObject().getAsJsonObject("shareInfoMap")
                .getAsJsonObject("inappShareInfo").get("shareTitle").getAsString();
        shows(open(next), title);
    }

    @Test
    public void longImageShareIsOfferedOnceTheServerEnablesIt() {
        // The splash reads the server's settings, as at each start (the permissions were allowed before).
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Launching the launcher activity runs the splash, which fetches the server's settings,
        // among them the flag for long image sharing.
        open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        // Takes the intent the splash starts, so that it is not later read as the next started
        // activity.
        started();

        String longImage = app().getString(R.string.generate_long_share_image);
        Activity note = openLink("nemeixue://record/5004");
        assertTrue(shareDialogOf(note).contains(longImage));
        // Choosing the long image entry must start ShareLongImageActivity.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), longImage);
        assertEquals(ShareLongImageActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void screenshotOnTheProductPageOffersToShareIt() throws Exception {
        // The app reads the screenshots folder, so the read permission is granted first.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File shots = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
        // mkdirs returns false when the folder already exists, so isDirectory covers a folder left
        // from an earlier run.
        assertTrue(shots.mkdirs() || shots.isDirectory());
        // The page is built with window focus, as on a phone (the helper takes shots only from the screen in front).
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("nemeixue://product/4001")).addCategory(Intent.CATEGORY_BROWSABLE));
        // The link is handled by a screen that starts the product page; that intent is built again
        // here with window focus given.
        Intent page = started();
        FragmentActivity product = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page)
                .setup().windowFocusChanged(true).get();
        shows(product, "Aoki Moist Cream");

        File shot = new File(shots, "Screenshot_1.png");
        // createNewFile fails, and so does the assertion, if the file is left from an earlier run.
        assertTrue(shot.createNewFile());
        // A change notice on the external images URI makes the app look for the new screenshot.
        product.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        await("the screenshot share dialog", () -> dialog(product, ScreenshotShareDialogFragment.class) != null);
        View shown = dialog(product, ScreenshotShareDialogFragment.class).getView();
        assertTrue(shown.findViewById(R.id.screenshot_share_weibo).isShown());

        // The dialog's root view is the area around the picture.
        shown.performClick(); // a tap beside the picture closes it
        // Lets the dismissal run before the dialog is looked up again.
        idle();
        assertEquals(null, dialog(product, ScreenshotShareDialogFragment.class));
    }

    @Test
    public void meTabHintsAtPrivateDraftRepos() {
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        // The draft is created through the API with the account's token; its id is kept for the
        // cleanup.
        String draft = call("POST", "repo/draft", lin, "{\"title\":\"Half-done picks\"}").getAsJsonObject().get("id").getAsString();
        // The draft is deleted in finally, even when an assertion fails, so other tests do not see
        // it.
        try {
            showsTheHint();
        } finally {
            call("DELETE", "my/repo/" + draft, lin, null);
        }
    }

    private static void showsTheHint() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        shadowOf(app()).clearNextStartedActivities();
        new ActivityNavigator().openMain(app());
        FragmentActivity main = (FragmentActivity) open(started());
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // Guides are added as extra children of the decor view, so the child count before the tab
        // opens marks where they begin.
        int plain = decor.getChildCount();
        clickText(main.findViewById(R.id.main_bottom_bar), main.getString(R.string.activities_tab_me));
        // The Me tab's first guides (collections, then new repo) come first; each goes on a tap.
        for (int guide = 0; guide < 2; guide++) {
            // Each guide appears at index plain; a click on its first child dismisses it, and idle
            // lets the next one come up.
            await("a guide", () -> decor.getChildCount() > plain);
            ((ViewGroup) decor.getChildAt(plain)).getChildAt(0).performClick();
            idle();
        }
        // The draft hint comes only after both guides are gone.
        await("the draft repo hint", () -> dialog(main, RepoDraftHintDialogFragment.class) != null);
        View hint = dialog(main, RepoDraftHintDialogFragment.class).getView();
        assertTrue(texts(hint).contains(main.getString(R.string.repo_draft_private_hint)));
        hint.performClick(); // a tap anywhere closes it
        idle();
        assertEquals(null, dialog(main, RepoDraftHintDialogFragment.class));
    }

    /** Taps the first shown text starting with {@code prefix}. */
    private static boolean tapStartingWith(View view, String prefix) {
        // Hidden views and everything inside them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // On the first text view whose text starts with the prefix, its whole text is passed to
        // clickText on the root, so the label is matched in full.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().startsWith(prefix)) {
            clickText(view.getRootView(), ((android.widget.TextView) view).getText().toString());
            return true;
        }
        // Children are searched in order, and the search stops at the first hit.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapStartingWith(((ViewGroup) view).getChildAt(i), prefix)) {
                    return true;
                }
            }
        }
        // False when nothing visible under the view starts with the prefix.
        return false;
    }

    @Test
    public void moreShadesDialogPicksAShadeForTheProductPage() {
        FragmentActivity product = (FragmentActivity) openLink("nemeixue://product/4004");
        shows(product, "Luhua Foundation");
        // The more-shades label is formatted with the colour word and an empty second argument,
        // then trimmed. What remains is a prefix that matches whatever the chip puts in that slot.
        String more = product.getString(R.string.product_sku_more, product.getString(R.string.product_sku_color), "");
        RecyclerView chips = (RecyclerView) product.findViewById(R.id.rcv_sku); // the shades row, swiped to its end
        // Scrolling to the last item binds the more chip at the end of the shades row.
        chips.scrollToPosition(chips.getAdapter().getItemCount() - 1);
        idle();
        await("the more-shades chip", () -> texts(product.getWindow().getDecorView()).contains(more.trim()));
        assertTrue(tapStartingWith(product.getWindow().getDecorView(), more.trim()));
        await("the shades dialog", () -> dialog(product, ProductSkuSelectDialogFragment.class) != null);
        // The dialog's decor view holds the list of shades and the confirm button.
        View shades = dialog(product, ProductSkuSelectDialogFragment.class).getDialog().getWindow().getDecorView();
        // The shade list loads from the server; the test waits until the last shade it needs is
        // shown.
        await("all eleven shades", () -> texts(shades).contains("Mocha"));

        clickText(shades, "Mocha");
        clickText(shades, product.getString(R.string.confirm));
        // Confirming closes the dialog, and the page then shows the chosen shade.
        await("the shades dialog to close", () -> dialog(product, ProductSkuSelectDialogFragment.class) == null);
        shows(product, "Mocha");
    }

    @Test
    public void evaluationDialogPublishesANoteWithScoreAndFeeling() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        FragmentActivity product = (FragmentActivity) openLink("nemeixue://product/4004");
        shows(product, "Luhua Foundation");
        // Picks the shade the product was used in before opening the evaluation.
        clickText(product.getWindow().getDecorView(), "Ivory"); // the shade used
        // Clicking the used entry makes the page open the evaluation dialog.
        click(product, R.id.ll_product_used);
        // The page opens the dialog once the main queue goes idle; the test looper runs idle handlers after a message.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> { });
        await("the evaluation dialog", () -> dialog(product, NoteEvaluationDialogFragment.class) != null);
        NoteEvaluationDialogFragment evaluation = dialog(product, NoteEvaluationDialogFragment.class);
        View sheet = evaluation.getDialog().getWindow().getDecorView();
        // The feelings come from the server; a score given before they arrive shows none until the next score.
        await("the feelings list", () -> org.robolectric.util.ReflectionHelpers.getField(evaluation, "tagInfos") != null);

        // A tap on the first star scores it; the feelings that go with that score show.
        View stars = sheet.findViewById(R.id.emotion_hit_delegate);
        // A down and an up at (1,1), the top-left corner of the star hit area, score the first
        // star.
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
        await("the feelings of a low score", () -> texts(sheet).contains("Too greasy"));
        // A positive feeling must not be offered for a low score.
        assertFalse(texts(sheet).contains("Gentle")); // a positive feeling
        clickText(sheet, "Too greasy");
        // Cleared so that started gives the screen opened after publishing.
        shadowOf(app()).clearNextStartedActivities();
        // Done publishes the note with the score and the chosen feeling.
        sheet.findViewById(R.id.btn_done).performClick();

        // Polls the server's notes list until it holds the chosen feeling.
        await("the note on the server", () -> call("GET", "user/1002/notes?type=5", null, null).toString()
                .contains("Too greasy"));
        assertEquals(com.netease.meixue.view.activity.NoteDetailsActivity.class.getName(),
                started().getComponent().getClassName());
    }
}
