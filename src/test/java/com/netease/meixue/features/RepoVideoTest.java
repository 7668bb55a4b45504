/*
 * Drives the repo and video detail screens under Robolectric, opening each one from its deep link
 * and checking what it shows. Taps then go through the real views, and results are checked in two
 * places: the started intents, and the JSON the server returns through call(). Tests that create
 * repos, collections, comments or covers undo the change in a finally block, so the seeded repo
 * 6001 and its author's follow state are the same for every test. Private helpers open pages,
 * scroll the list, find a row, step the drawer animation and query comments and wants.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.meixue.R;
import com.netease.meixue.view.activity.AllCommentsActivity;
import com.netease.meixue.view.activity.RepoDetailsActivity;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;

import com.netease.cloud.nos.android.config.NosConfig;
import com.netease.cloud.nos.standin.NosServer;
import com.netease.meixue.social.lib.data.ImageMediaData;
import com.netease.meixue.social.lib.handler.WeiboShareCallbackActivity;
import com.netease.meixue.adapter.RepoController;
import com.netease.meixue.view.activity.EditRepoActivity;
import com.netease.meixue.view.activity.ProductActivity;
import com.netease.meixue.view.activity.UserHomeActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import android.Manifest;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/** Repo and video details from their deep links: what they show from the stand-in, and their praise/collect actions. */
public class RepoVideoTest extends FeatureTest {

    @Test
    public void praisingAndCollectingARepoAreKeptByTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity repo = openLink("nemeixue://repo/6001");
        await("the repo", () -> texts(repo.getWindow().getDecorView()).contains("My winter skin care"));
        String shown = texts(repo.getWindow().getDecorView());
        // The whole visible text is the assertion message, so a failure shows what the page held
        // instead of the expected names.
        assertTrue(shown, shown.contains("Aoki Moist Cream") && shown.contains("Lin"));
        assertEquals("2", ((TextView) repo.findViewById(R.id.product_count)).getText().toString()); // the drawer's products

        click(repo, R.id.ll_praise);
        click(repo, R.id.ll_favor);
        // The token is fetched separately from the app's sign-in so the test reads the server
        // state as the same user.
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        await("the server to keep praise and collect", () -> {
            JsonObject held = call("GET", "repo/6001", token, null).getAsJsonObject();
            return held.get("praised").getAsBoolean() && held.get("collected").getAsBoolean();
        });
    }

    @Test
    public void theBottomBarsCommentButtonOpensTheRepoComments() {
        Activity repo = openLink("nemeixue://repo/6001");
        await("the repo", () -> texts(repo.getWindow().getDecorView()).contains("My winter skin care"));

        click(repo, R.id.fl_comment);
        Intent comments = started();
        // The intent comes from started(), so it reflects what the tap launched. The resource id
        // and type extras are compared as given (type 3 for this repo).
        assertEquals(AllCommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("6001", comments.getStringExtra("resIdExtraKey"));
        assertEquals(3, comments.getIntExtra("typeExtraKey", 0));
    }

    @Test
    public void likingAVideoIsKeptByTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity video = openLink("nemeixue://video/7001");
        await("the video's info", () -> texts(video.getWindow().getDecorView()).contains("Five-minute daily makeup"));

        click(video, R.id.video_details_bottom_praise);
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        // Only the praised flag is checked here. Unlike the repo test, there is no collect action
        // on this screen.
        await("the server to keep the like", () -> call("GET", "video/7001", token, null)
                .getAsJsonObject().get("praised").getAsBoolean());
    }

    @Test
    public void tappingPlayPlaysTheVideoAndHidesItsCover() {
        Activity video = openLink("nemeixue://video/7001");
        await("the video's info", () -> texts(video.getWindow().getDecorView()).contains("Five-minute daily makeup"));
        // The window hands the player view its surface, as on a device once it is drawn.
        TextureView player = video.findViewById(R.id.video_details_textureView);
        // The 720 and 405 arguments are the surface width and height passed to the listener.
        player.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 405);

        click(video, R.id.video_details_cover_play);
        // Hiding the cover container is the visible sign that playback started, since no frames
        // are rendered here.
        await("the video to play", () -> video.findViewById(R.id.video_details_cover_container).getVisibility() == View.GONE);
    }

    @Test
    public void theNextRepoBarShowsTheAuthorsNextRepoAndOpensIt() {
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        // The new repo is the author's latest. The next-repo bar on it should point back to the
        // seeded repo 6001, whose title is asserted below.
        String newest = call("POST", "v2/repo", lin, "{\"title\":\"Spring sun care\",\"type\":0}")
                .getAsJsonObject().get("id").getAsString();
        try {
            Activity repo = openLink("nemeixue://repo/" + newest);
            await("the next repo's bar", () -> repo.findViewById(R.id.next_repo_layout).isShown());
            assertEquals("My winter skin care", ((TextView) repo.findViewById(R.id.next_repo_title)).getText().toString());

            click(repo, R.id.next_repo_layout);
            Intent opened = started();
            assertEquals(RepoDetailsActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("6001", opened.getStringExtra("repoIdExtraKey"));
        } finally {
            // Deleting in finally keeps the author's repo list as seeded, so 6001 stays the newest
            // for other tests even when an assertion fails.
            call("DELETE", "my/repo/" + newest, lin, null);
        }
    }

    /** Opens repo 6001 and waits for its title. */
    private static Activity openRepo6001() {
        Activity repo = openLink("nemeixue://repo/6001");
        await("the repo", () -> texts(repo.getWindow().getDecorView()).contains("My winter skin care"));
        return repo;
    }

    /**
     * A repo with no pictures by an author without one: its share card then waits for no image (Fresco loads
     * none here).
     */
    private static Activity openPlainRepo() {
        // This registers a fresh user with no avatar and creates a picture-less repo. As a result,
        // the share card built from this page has no images to wait for.
        call("POST", "register/v2/user", null, "mobile=13800000078&password=secret8&nickname=Noa");
        String noa = token("13800000078", "secret8");
        String id = call("POST", "v2/repo", noa, "{\"title\":\"Plain picks\",\"type\":0}")
                .getAsJsonObject().get("id").getAsString();
        Activity repo = openLink("nemeixue://repo/" + id);
        await("the repo", () -> texts(repo.getWindow().getDecorView()).contains("Plain picks"));
        return repo;
    }

    /** The list row (a RecyclerView child) holding {@code view}. */
    private static View rowOf(View view) {
        // Precondition: the view must sit somewhere under a RecyclerView. Otherwise the walk
        // reaches the view root, whose parent is not a View, and the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls the repo's list to its end, where the share row and the comments are. */
    private static RecyclerView scrollToEnd(Activity repo) {
        RecyclerView list = repo.findViewById(R.id.rv_repo_details);
        // The last adapter position is count minus one. For example, with 12 items it scrolls to
        // position 11. idle() then lets the scroll and layout run before callers look up views
        // there.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        return list;
    }

    @Test
    public void theShareRowHandsTheRepoCardToWeibo() {
        Activity repo = openPlainRepo();
        RecyclerView list = scrollToEnd(repo);
        // Clearing earlier intents means the peek below only succeeds once the share tap has
        // started something.
        shadowOf(app()).clearNextStartedActivities();
        await("the share row", () -> repo.findViewById(R.id.details_share_weibo) != null);
        click(repo, R.id.details_share_weibo);
        await("the card handed to Weibo", () -> {
            // Each check forces a new layout pass, so views still waiting to be laid out get
            // measured while the condition is retried.
            repo.getWindow().getDecorView().requestLayout();
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        Intent toWeibo = started();
        assertEquals(WeiboShareCallbackActivity.class.getName(), toWeibo.getComponent().getClassName());
        assertTrue(toWeibo.getParcelableExtra("extra_share_media_data") instanceof ImageMediaData);
    }

    @Test
    @Config(shadows = ShadowNativeMemoryChunk.class, instrumentedPackages = "com.facebook.imagepipeline.memory")
    public void aRepoWithACoverAndAnAuthorAvatarIsSharedToWeibo() {
        // The card waits for its cover and the author's avatar from the stand-in (it answers with no picture, so
        // both report a failed load, which the card takes). Fresco asks only for pictures in a shown window, and
        // Robolectric leaves the window as not shown to the user until told.
        Activity repo = openRepo6001();
        // dispatchAppVisibility is not public API, so it is called by reflection on the decor
        // view's parent (the view root), with true as its single boolean argument.
        ReflectionHelpers.callInstanceMethod(repo.getWindow().getDecorView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // The share entry is found by its text inside the toolbar of the drawer layout, then the
        // Weibo option is chosen in the dialog it opens.
        clickText(repo.findViewById(R.id.drawer_layout).findViewById(R.id.toolbar_base), "share");
        NoteDetailsTest.tapInDialog(repo.getString(R.string.share_title_weibo));
        await("the card handed to Weibo", () -> {
            repo.getWindow().getDecorView().requestLayout();
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        assertEquals(WeiboShareCallbackActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aCommentWithAPictureIsPostedRepliedToAndDeletedOnThePage() throws Exception {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        // Both permissions are granted up front so the picture chooser and camera paths open
        // without a runtime prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The MediaStore authority is registered to the shared MediaRows provider, so the insert
        // below lands there and the chooser can list it.
        Robolectric.setupContentProvider(EditorsTest.MediaRows.class, MediaStore.AUTHORITY);
        File photo = new File(app().getFilesDir(), "Camera/dry-patch.png");
        photo.getParentFile().mkdirs();
        // A real 300 by 300 PNG is written so the file exists with a non-zero size, which is
        // recorded in the media row.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, photo.getPath());
        row.put(MediaStore.Images.Media.SIZE, photo.length());
        app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // Uploads go to a local NOS server, whose URL is set as the host. It is stopped in
        // finally.
        NosServer nos = new NosServer().start();
        NosConfig.getInstance().setHost(nos.getUrl());
        try {
            Activity repo = openRepo6001();
            RecyclerView list = scrollToEnd(repo);
            // The comment hint sits inside a list row, and the row is what takes the click that
            // opens the input.
            rowOf(repo.findViewById(R.id.comment_hint)).performClick();
            idle();
            // a picture from the chooser that the input opens
            click(repo, R.id.iv_choose_image);
            Activity chooser = open(started());
            RecyclerView grid = chooser.findViewById(R.id.photo_choose_list);
            // The grid is expected to hold two children, and the stored photo is the second, which
            // is selected next.
            await("the stored photo", () -> grid.getChildCount() == 2);
            grid.getChildAt(1).findViewById(R.id.holder_photo_choose_count_container).performClick();
            idle();
            Toolbar bar = chooser.findViewById(R.id.toolbar_base);
            // Running the chooser toolbar's first menu item confirms the selection and returns the
            // picture to the input.
            bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
            idle();

            String text = "Does it pill under sunscreen?";
            type(repo, R.id.et_input, text);
            click(repo, R.id.tv_send);
            // Each comment() call is a separate request, so the null check, the images check and
            // the size check may read different responses while the upload completes.
            await("the comment with its picture on the server", () -> comment("6001", text) != null
                    && comment("6001", text).has("images") && comment("6001", text).getAsJsonArray("images").size() == 1);
            await("the comment in the page", () -> {
                // The list is re-scrolled on every check because a new comment can add rows past
                // the previous end.
                scrollToEnd(repo);
                return texts(list).contains(text);
            });
            // The server id of the posted comment is kept so the reply can be checked under it
            // later.
            String parent = comment("6001", text).get("id").getAsString();

            clickText(list, text);
            // The option at index 0 of the operations array is the one after which the test types
            // a reply into the same input.
            NoteDetailsTest.tapInDialog(repo.getResources().getStringArray(R.array.my_comment_operations)[0]);
            String reply = "Only when layered thick";
            type(repo, R.id.et_input, reply);
            click(repo, R.id.tv_send);
            await("the reply under its parent", () -> NoteDetailsTest.comments(parent).contains(reply));

            scrollToEnd(repo);
            clickText(list, text);
            // The option at index 2 is followed by a confirm dialog, and the comment must then
            // disappear from both the server and the list.
            NoteDetailsTest.tapInDialog(repo.getResources().getStringArray(R.array.my_comment_operations)[2]);
            NoteDetailsTest.tapInDialog(repo.getString(R.string.confirm));
            await("the comment gone from the server", () -> comment("6001", text) == null);
            await("the comment gone from the page", () -> !texts(list).contains(text));
        } finally {
            nos.stop();
        }
    }

    /** The stand-in's comment on {@code resId} that reads {@code text}, or null. */
    private static JsonObject comment(String resId, String text) {
        // Comments are listed without a token. The first entry whose content equals the text
        // exactly is returned, and null is returned when none matches.
        for (JsonElement c : call("GET", "v3/comments?resId=" + resId, null, null).getAsJsonObject().getAsJsonArray("list")) {
            if (text.equals(c.getAsJsonObject().get("content").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void followingTheAuthorFromTheRepoReachesTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD); // Mia follows Lin (seed)
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        Activity repo = openRepo6001();
        try {
            // Because the seed already has this follow, tapping the button in the author's row
            // unfollows. The waits below expect followed to become false.
            inRow(repo, "Lin", R.id.btn_follow).performClick();
            idle();
            // User 1001 is the author that the finally block re-follows, which restores the seed
            // state for later tests.
            await("the unfollow on the server", () -> !call("GET", "user/1001", token, null).getAsJsonObject()
                    .get("followed").getAsBoolean());
            await("its toast", () -> repo.getString(R.string.unfollow_success_toast).equals(lastToast()));

            shadowOf(app()).clearNextStartedActivities();
            // The page sets the header's click to open the author's home, which the
            // UserHomeActivity check below confirms.
            click(repo, R.id.author_layout); // the floating author header
            assertEquals(UserHomeActivity.class.getName(), started().getComponent().getClassName());
        } finally {
            call("POST", "follow", token, "resId=1001");
        }
    }

    @Test
    public void touchingAProductCardOpensTheProductWithTheCardsSku() {
        Activity repo = openRepo6001();
        // The whole card row is clicked, not the want button inside it, so the product page opens
        // instead of a want being added.
        rowOf(inRow(repo, "Aoki Moist Cream", R.id.ll_grass_layout)).performClick();
        idle();
        Intent product = started();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("4001", product.getStringExtra("productIdExtraKey"));
        // Both the product and the card's specific sku are passed on, as 4001 and 4001-1.
        assertEquals("4001-1", product.getStringExtra("skuIdExtraKey"));
    }

    @Test
    public void wantingAProductOnTheRepoIsKeptAndShownThenRemoved() throws Exception {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        Activity repo = openRepo6001();
        View want = inRow(repo, "Aoki Moist Cream", R.id.ll_grass_layout);
        want.performClick();
        // The call inside the label runs once, before waiting, so a failure message shows the
        // product detail as it was at the start.
        await("the want on the server " + call("GET", "product/4001/detail", token, null), () -> wanted(token, "4001"));
        String wanted = repo.getString(R.string.grassed_label);
        // The card is looked up again on each check because the list may rebind and replace the
        // row's views.
        await("the card showing it", () -> texts(inRow(repo, "Aoki Moist Cream", R.id.ll_grass_layout)).contains(wanted));

        Thread.sleep(400); // past the tap's throttle (real time)
        inRow(repo, "Aoki Moist Cream", R.id.ll_grass_layout).performClick();
        await("the want gone from the server", () -> !wanted(token, "4001"));
    }

    /** Runs the drawer's slide as frames would (no frames are drawn here); always true. */
    private static boolean settled(DrawerLayout drawer) {
        // computeScroll advances the drawer's settle animation by one step. Returning true lets it
        // be chained with && in wait conditions, so each check moves the slide along.
        drawer.computeScroll();
        return true;
    }

    @Test
    public void addingAllTheRepoProductsToACollection() {
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        // The collection belongs to the author, who then signs in, so the collection dialog lists
        // it as a target. It is deleted in finally.
        String shelf = call("POST", "collects", lin, "{\"name\":\"Bathroom shelf\",\"title\":\"Bathroom shelf\"}")
                .getAsJsonObject().get("id").getAsString();
        try {
            signIn(LIN_MOBILE, LIN_PASSWORD);
            Activity repo = openRepo6001();
            click(repo, R.id.fl_add_all_to_collections);
            NoteDetailsTest.tapInDialog("Bathroom shelf");
            // The held collection is compared as plain JSON text, so both product names only need
            // to appear somewhere in the response.
            await("both products in the collection " + call("GET", "collects/" + shelf, lin, null), () -> {
                String held = call("GET", "collects/" + shelf, lin, null).toString();
                return held.contains("Aoki Moist Cream") && held.contains("Aoki Cleanser");
            });
        } finally {
            call("DELETE", "collects/" + shelf, lin, null);
        }
    }

    @Test
    public void sharingAPrivateRepoMakesItPublicFirst() {
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        // A draft is created through the draft endpoint, so the repo starts private and the share
        // has to pass through the confirm that publishes it.
        String draft = call("POST", "repo/draft", lin, "{\"title\":\"Quiet picks\"}").getAsJsonObject().get("id").getAsString();
        try {
            signIn(LIN_MOBILE, LIN_PASSWORD);
            Activity repo = openLink("nemeixue://repo/" + draft);
            await("the repo", () -> texts(repo.getWindow().getDecorView()).contains("Quiet picks"));
            clickText(repo.findViewById(R.id.drawer_layout).findViewById(R.id.toolbar_base), "share");
            NoteDetailsTest.tapInDialog(repo.getString(R.string.confirm));
            // The privacy flag must turn false on the server before the share dialog with the
            // Weibo option is expected.
            await("the repo public on the server", () -> !call("GET", "repo/" + draft, lin, null).getAsJsonObject()
                    .get("privacy").getAsBoolean());
            await("the share of the now-public repo", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(repo.getString(R.string.share_title_weibo)));
        } finally {
            call("DELETE", "my/repo/" + draft, lin, null);
        }
    }

    /** Whether the stand-in holds a want of the user for a sku of {@code product}. */
    private static boolean wanted(String token, String product) {
        // The check runs on Gson's compact JSON text, so it is true if any sku of the product
        // carries grassFlag true.
        return call("GET", "product/" + product + "/detail", token, null).toString().contains("\"grassFlag\":true");
    }

    @Test
    public void theDrawerRowClosesTheDrawerAndBackClosesItFirst() {
        Activity repo = openRepo6001();
        DrawerLayout drawer = repo.findViewById(R.id.drawer_layout);
        click(repo, R.id.fl_product_count_layout);
        // Opening and closing are both polled with settled() first, since no frames run to finish
        // the drawer's slide.
        await("the drawer open", () -> settled(drawer) && drawer.isDrawerOpen(GravityCompat.END));
        repo.onBackPressed();
        idle();
        await("the drawer closed by back", () -> settled(drawer) && !drawer.isDrawerOpen(GravityCompat.END));
        // Back is consumed by closing the drawer, so the activity must not be finishing.
        assertFalse(repo.isFinishing());

        click(repo, R.id.fl_product_count_layout);
        await("the drawer open again", () -> settled(drawer) && drawer.isDrawerOpen(GravityCompat.END));
        RecyclerView products = repo.findViewById(R.id.product_navigator);
        // The label's item count and height are read once, when the wait starts. The condition
        // re-lays out the window until both product rows are attached.
        await("its rows " + products.getAdapter().getItemCount() + " " + products.getHeight(), () -> {
            repo.getWindow().getDecorView().requestLayout();
            return products.getChildCount() == 2;
        });
        // The second row is the second product. Tapping it should close the drawer and bring that
        // product to the top of the list.
        products.getChildAt(1).performClick();
        idle();
        await("the drawer closed by the row", () -> settled(drawer) && !drawer.isDrawerOpen(GravityCompat.END));
        RecyclerView list = repo.findViewById(R.id.rv_repo_details);
        await("the list at that product", () -> texts(list.getChildAt(0)).contains("Aoki Cleanser"));
    }

    @Test
    public void theAuthorEditsTheRepoAndReplacesItsCover() throws Exception {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity repo = openRepo6001();
        await("the edit button", () -> repo.findViewById(R.id.fl_edit).isShown());
        click(repo, R.id.fl_edit);
        Intent edit = started();
        assertEquals(EditRepoActivity.class.getName(), edit.getComponent().getClassName());
        // saved in the editor: the page reloads and the share opens with its guide
        shadowOf(repo).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("shareInfoArgument", true));
        await("the share with its guide", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(repo.getString(R.string.share_title_weibo)));
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        RecyclerView list = repo.findViewById(R.id.rv_repo_details);
        // The list is scrolled back to the top so the header's cover view is the one findViewById
        // returns.
        list.scrollToPosition(0);
        idle();
        list.findViewById(R.id.iv_cover).performClick(); // the header's cover (the share card holds one too)
        idle();
        Intent pick = started();
        File photo = new File(app().getFilesDir(), "cover.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        NosServer nos = new NosServer().start();
        NosConfig.getInstance().setHost(nos.getUrl());
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        // The current cover URL is saved before the upload so the change can be detected and
        // restored afterwards.
        String before = call("GET", "repo/6001", lin, null).getAsJsonObject().get("imageUrl").getAsString();
        try {
            ArrayList<String> chosen = new ArrayList<>();
            chosen.add(photo.getPath());
            // The chooser result carries the chosen file path under photo_chosen, which starts the
            // upload to the local NOS server.
            shadowOf(repo).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("photo_chosen", chosen));
            await("the new cover on the server", () -> !before.equals(
                    call("GET", "repo/6001", lin, null).getAsJsonObject().get("imageUrl").getAsString()));
            String cover = call("GET", "repo/6001", lin, null).getAsJsonObject().get("imageUrl").getAsString();
            // The cover held by the adapter's repo must end up with the same URL the server now
            // reports.
            await("the new cover in the header", () -> ((RepoController) list.getAdapter()).getRepo().getCover() != null
                    && cover.equals(((RepoController) list.getAdapter()).getRepo().getCover().getUri()));
            assertFalse(repo.findViewById(R.id.state_view).isShown());
        } finally {
            // The old cover URL is encoded into the query and posted with an empty body, so repo
            // 6001 keeps its seeded cover for other tests.
            call("POST", "repo/cover?repoId=6001&backgroundImageUrl=" + enc(before), lin, "");
            nos.stop();
        }
    }
}
