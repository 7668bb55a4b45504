/*
 * Drives the note and repo editors and their pickers for tags, mentions, products, image tags,
 * photos and crop, all through real screens. Results are checked at the server with call() or in
 * the result intent a picker finishes with. A picker's result is read with shadowOf and handed to
 * its opener with receiveResult, using the intent that started() returned. Photo tests register
 * MediaRows as the image store and write real image files, so the chooser has rows to list. The
 * upload test points the storage client at a NosServer started for it and stopped afterwards.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.cloud.nos.android.config.NosConfig;
import com.netease.cloud.nos.standin.NosServer;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageTag;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.model.ImageTagModel;
import com.netease.meixue.model.MediaModel;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.view.activity.AddImageTagActivity;
import com.netease.meixue.view.activity.AddTagActivity;
import com.netease.meixue.view.activity.CropActivity;
import com.netease.meixue.view.activity.EditImageTagActivity;
import com.netease.meixue.view.activity.EditNoteActivity;
import com.netease.meixue.view.activity.EditRepoActivity;
import com.netease.meixue.view.activity.MentionActivity;
import com.netease.meixue.view.activity.PhotoChooseActivity;
import com.netease.meixue.view.activity.PhotoChoosePreviewActivity;
import com.netease.meixue.view.activity.ProductSelectActivity;
import com.netease.meixue.view.activity.ReorderContentActivity;
import com.netease.meixue.view.fragment.EditNoteFragment;
import com.netease.meixue.view.widget.EditTagView;
import com.netease.meixue.widget.TopSearchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The editors and pickers: note and repo editors publish to the server; tag, image, mention and product pickers. */
public class EditorsTest extends FeatureTest {

    /** Taps the first star (the top rating) and writes {@code text}, as the note editor asks. */
    private static void rateAndWrite(Activity editor, String text) {
        // The star x is derived from the view's width, which stays zero until layout, so the width
        // is waited on first.
        View stars = editor.findViewById(R.id.emotion_hit_delegate);
        await("the stars laid out", () -> stars.getWidth() > 0);
        // x is a tenth of the width, which falls in the first star's span; the press and the
        // release both land there.
        touch(stars, stars.getWidth() / 10f, MotionEvent.ACTION_DOWN);
        touch(stars, stars.getWidth() / 10f, MotionEvent.ACTION_UP);
        type(editor, R.id.et_note_text, text);
    }

    private static void touch(View view, float x, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, y is the vertical middle, and only x and the
        // action vary between calls.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    /**
     * A missing item counts as not enabled, so callers can poll before the toolbar menu is
     * inflated.
     */
    private static boolean actionEnabled(Activity activity, int id) {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar_base)).getMenu().findItem(id);
        return item != null && item.isEnabled();
    }

    /** Taps the toolbar's action {@code id} once it is enabled. */
    private static void tapMenu(Activity activity, int id) {
        // Waiting for enabled also covers a menu not built yet. performIdentifierAction then runs
        // the item as a tap would.
        await("the action enabled", () -> actionEnabled(activity, id));
        ((Toolbar) activity.findViewById(R.id.toolbar_base)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** Lin's note on the server that reads {@code text}, or null. */
    private static JsonObject myNote(String text) {
        return noteOf(token(LIN_MOBILE, LIN_PASSWORD), text);
    }

    /**
     * Matches the text exactly among the first 50 notes of type 5 in the account's list, and
     * returns null when none match.
     */
    private static JsonObject noteOf(String token, String text) {
        JsonElement page = call("GET", "my/notes?type=5&offset=0&limit=50", token, null);
        for (JsonElement note : page.getAsJsonObject().getAsJsonArray("list")) {
            if (text.equals(note.getAsJsonObject().get("text").getAsString())) {
                return note.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void noteWrittenFromTheLinkIsPublished() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity editor = openLink("nemeixue://recordeditor?productId=4002");
        assertEquals(EditNoteActivity.class, editor.getClass());
        rateAndWrite(editor, "Soft and rich, lasts all day.");

        tapMenu(editor, R.id.action_save);
        await("the note on the server", () -> myNote("Soft and rich, lasts all day.") != null);
        // The note's product is the one named in the link.
        assertEquals("4002", myNote("Soft and rich, lasts all day.").get("productId").getAsString());
    }

    @Test
    public void noteWithoutARatingIsNotPublished() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity editor = noteEditor("4001");
        type(editor, R.id.et_note_text, "Forgot the stars.");

        tapMenu(editor, R.id.action_save);
        // Saving without stars shows this warning toast, sends no note and leaves the editor open.
        assertEquals(editor.getString(R.string.no_emotion_warning), lastToast());
        assertNull(noteOf(token(MIA_MOBILE, MIA_PASSWORD), "Forgot the stars."));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void priceCurrencyPickedAgainOnTheFirstButtonIsTheOneKept() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity editor = noteEditor("4001");
        // get() throws if the activity holds no EditNoteFragment.
        Fragment page = ((FragmentActivity) editor).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditNoteFragment).findFirst().get();
        // The currencies field is read through reflection; the sheet is only opened once it is
        // set.
        await("the currencies", () -> ReflectionHelpers.getField(page, "currencies") != null);
        click(editor, R.id.tv_price_label);
        await("the price sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_price) != null);
        // The latest dialog is the price sheet, since the wait above checked its price field.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.et_price)).setText("120");
        sheet.findViewById(R.id.rb_currency2).performClick(); // US Dollar
        sheet.findViewById(R.id.rb_currency1).performClick(); // back to Renminbi
        sheet.findViewById(R.id.tv_confirm).performClick();
        idle();
        // The label shows the currency's name and the amount together.
        assertEquals("Renminbi 120", ((TextView) editor.findViewById(R.id.tv_price)).getText().toString());
    }

    /** The note editor of {@code productId}, opened by its link, once its product shows. */
    private static Activity noteEditor(String productId) {
        Activity editor = openLink("nemeixue://recordeditor?productId=" + productId);
        // An enabled save action is the sign that the product has loaded.
        await("the note's product", () -> actionEnabled(editor, R.id.action_save));
        // Drops the intents started so far, so the caller's next started() is the one its own tap
        // starts.
        shadowOf(app()).clearNextStartedActivities();
        return editor;
    }

    @Test
    public void repoTitleEditedIsSaved() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openEditRepoWithId(app(), "6001", false);
        Activity editor = open(started());
        assertEquals(EditRepoActivity.class, editor.getClass());
        // The title view may not exist yet, so null is checked before the text.
        await("the repo's title", () -> {
            TextView title = (TextView) editor.findViewById(R.id.ed_repo_edit_title);
            return title != null && "My winter skin care".equals(title.getText().toString());
        });
        type(editor, R.id.ed_repo_edit_title, "My winter routine");

        tapMenu(editor, R.id.action_save);
        await("the new title on the server", () -> "My winter routine".equals(
                call("GET", "repo/6001", null, null).getAsJsonObject().get("title").getAsString()));
    }

    @Test
    public void repoWithoutATitleIsNotSaved() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openEditRepoWithId(app(), "6001", false);
        Activity editor = open(started());
        await("the repo's title", () -> editor.findViewById(R.id.ed_repo_edit_title) != null
                && ((TextView) editor.findViewById(R.id.ed_repo_edit_title)).length() > 0);
        // A title of spaces only counts as empty.
        type(editor, R.id.ed_repo_edit_title, "  ");

        tapMenu(editor, R.id.action_save);
        assertEquals(editor.getString(R.string.empty_title_toast), lastToast());
        // The server's title must still have non-space text after the refused save.
        assertFalse(call("GET", "repo/6001", null, null).getAsJsonObject().get("title").getAsString().trim().isEmpty());
    }

    @Test
    public void repoEditorHintShowsUntilClosed() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openEditRepoWithId(app(), "6001", false);
        Activity editor = open(started());
        await("the repo's header", () -> editor.findViewById(R.id.hint_layout) != null);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.hint_layout).getVisibility());

        // Closing the hint hides it as GONE, taking its space as well.
        click(editor, R.id.close_hint_btn);
        assertEquals(View.GONE, editor.findViewById(R.id.hint_layout).getVisibility());
    }

    @Test
    public void tagPickerSearchesTheServerAndReturnsThePick() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        click(noteEditor("4002"), R.id.tv_add_tag);
        Activity picker = open(started());
        assertEquals(AddTagActivity.class, picker.getClass());

        // The picker's EditTagView wraps a text field; typing a prefix asks the server for
        // suggestions.
        editorIn(picker.findViewById(R.id.edit_tag)).setText("Mois");
        idle();
        await("the server's suggestion", () -> rowWith(picker.getWindow().getDecorView(), "Moisturising") != null);
        // The click is aimed inside the suggestion row, found by rowWith, rather than anywhere in
        // the window.
        clickText(rowWith(picker.getWindow().getDecorView(), "Moisturising"), "Moisturising");
        tapMenu(picker, R.id.action_save);

        assertTrue(picker.isFinishing());
        // The list handed back may start with tags the note had already, so the pick is checked at
        // its end.
        ArrayList<TagModel> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("tagListExtraKey");
        assertEquals("Moisturising", picked.get(picked.size() - 1).getName());
    }

    @Test
    public void tagPickerTagsAWordOnlyOnceItsSpaceIsTyped() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        click(noteEditor("4002"), R.id.tv_add_tag);
        EditTagView tags = open(started()).findViewById(R.id.edit_tag);
        int before = tags.getTags().size();

        // "Glow" is followed by a space, so it becomes a tag at index before, while "Dew", with no
        // space after it, stays the search word.
        editorIn(tags).setText("Glow Dew");
        idle();
        assertEquals(before + 1, tags.getTags().size());
        assertEquals("Glow", tags.getTags().get(before).getName());
        assertEquals("Dew", tags.getSearchWord());
    }

    @Test
    public void mentionListsFollowedUsersAndReturnsThePick() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        click(noteEditor("4002"), R.id.tv_at_user);
        Activity mention = open(started());
        assertEquals(MentionActivity.class, mention.getClass());
        await("the followed user", () -> rowWith(mention.getWindow().getDecorView(), "Mia") != null);

        clickText(mention.getWindow().getDecorView(), "Mia");
        assertTrue(mention.isFinishing());
        // The mention comes back as "@" plus the name and a trailing space, ready to insert into
        // the note text.
        assertEquals("@Mia ", shadowOf(mention).getResultIntent().getStringExtra("extra_mention_user"));
    }

    @Test
    public void productPickerFindsProductsOnTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        // Opened with no product, the editor shows the choose-product button once it is ready.
        new ActivityNavigator().openEditNote(app());
        Activity editor = open(started());
        await("the choose-product button", () -> editor.findViewById(R.id.btn_choose_product).getVisibility() == View.VISIBLE);
        click(editor, R.id.btn_choose_product);
        Activity picker = open(started());
        assertEquals(ProductSelectActivity.class, picker.getClass());

        ((TopSearchView) picker.findViewById(R.id.search_view)).setQuery("Aoki", true);
        idle();
        // The query is submitted with the true flag, and the result list is then read from the
        // server's answer.
        await("the server's products", () -> texts(picker.findViewById(R.id.rcv_product)).contains("Aoki Cleanser"));
        assertTrue(texts(picker.findViewById(R.id.rcv_product)).contains("Aoki Moist Cream"));

        clickText(picker.findViewById(R.id.rcv_product), "Aoki Moist Cream");
        // Picking a product brings up its sizes in a dialog, and a size is tapped by its text.
        await("the product's sizes", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("100ml"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "100ml");
        await("the picker to hand back the product", picker::isFinishing);
        // The chosen size comes back as a SkuNoteModel under sku_parcelable, identified by its id.
        assertEquals("4001-2", ((SkuNoteModel) shadowOf(picker).getResultIntent().getParcelableExtra("sku_parcelable")).getId());
    }

    /** The list row (a RecyclerView child) inside {@code view} whose texts include {@code text}, or null. */
    private static View rowWith(View view, String text) {
        // The view itself is tried first, then its children depth-first, so the first match in
        // layout order wins. A view that is not a ViewGroup ends the loop at once.
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowWith(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void repoProductsAreReorderedByDraggingAndDeleted() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openEditRepoWithId(app(), "6001", false);
        Activity repo = open(started());
        await("the repo's products", () -> rowWith(repo.getWindow().getDecorView(), "Aoki Moist Cream") != null);
        click(repo, R.id.close_hint_btn); // else the hint pushes the reordered product below the screen
        // A long press on a product in the repo editor opens the reorder screen.
        rowWith(repo.getWindow().getDecorView(), "Aoki Moist Cream").performLongClick();
        // The intent is kept so the reorder result can be handed back to the repo editor with it
        // later.
        Intent toReorder = started();
        Activity reorder = open(toReorder);
        assertEquals(ReorderContentActivity.class, reorder.getClass());

        RecyclerView list = (RecyclerView) reorder.findViewById(R.id.reorder_content_list);
        View first = list.getChildAt(0);
        assertTrue(texts(first).contains("Aoki Moist Cream"));
        float x = first.getWidth() / 2f, y = first.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        // The drag begins from the first row's middle.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // 800 ms of main-looper time pass with the finger held, so the long press takes effect
        // before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Four moves of half a row each carry the finger down. With a 100-pixel row, y goes 50,
        // 100, 150, 200, 250.
        for (int step = 1; step <= 4; step++) {
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(start, now, MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() / 2f, 0));
            idle();
        }
        long end = SystemClock.uptimeMillis();
        // The release is at two rows below the start, the same point as the last move, so the
        // first product ends below the second.
        list.dispatchTouchEvent(MotionEvent.obtain(start, end, MotionEvent.ACTION_UP, x, y + 2 * first.getHeight(), 0));
        idle();

        // The reorder screen's confirm item has id 0.
        tapMenu(reorder, 0);
        assertTrue(reorder.isFinishing());
        List<MediaModel> order = ReorderContentActivity.parseContentList(shadowOf(reorder).getResultIntent());
        // The repo still holds two products, with 4002 now first.
        assertEquals(2, order.size());
        assertEquals("4002", order.get(0).getProduct().getId());

        // The reorder result is passed back to the repo editor, which then saves the new order.
        shadowOf(repo).receiveResult(toReorder, Activity.RESULT_OK, shadowOf(reorder).getResultIntent());
        tapMenu(repo, R.id.action_save);
        await("the new order on the server", () -> "4002".equals(call("GET", "repo/6001", null, null).getAsJsonObject()
                .getAsJsonArray("userProduct").get(0).getAsJsonObject().get("productId").getAsString()));

        new ActivityNavigator().openEditRepoWithId(app(), "6001", false);
        Activity again = open(started());
        await("the repo's products", () -> rowWith(again.getWindow().getDecorView(), "Aoki Moist Cream") != null);
        // Tapping the row first, then its delete button inside that same row, removes the product
        // before saving.
        rowWith(again.getWindow().getDecorView(), "Aoki Moist Cream").performClick();
        idle();
        inRow(again, "Aoki Moist Cream", R.id.delete_product).performClick();
        idle();
        tapMenu(again, R.id.action_save);
        // Waits until one product is left; the survivor must be 4002.
        await("the product gone from the server", () -> call("GET", "repo/6001", null, null).getAsJsonObject()
                .getAsJsonArray("userProduct").size() == 1);
        assertEquals("4002", call("GET", "repo/6001", null, null).getAsJsonObject().getAsJsonArray("userProduct")
                .get(0).getAsJsonObject().get("productId").getAsString());
    }

    @Test
    public void repoSavedWithAUserEnteredSizeReadsItBack() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        // A repo with one product and size is made through the server, giving the test its own
        // repo id.
        String id = call("POST", "v2/repo", token(LIN_MOBILE, LIN_PASSWORD), "{\"title\":\"Lips\",\"medias\":[{\"type\":7,"
                + "\"content\":{\"productId\":\"4001\",\"skuId\":\"4001-1\"}}]}").getAsJsonObject().get("id").getAsString();
        new ActivityNavigator().openEditRepoWithId(app(), id, false);
        // Built through a controller so the editor can be destroyed by hand after it finishes.
        ActivityController<EditRepoActivity> first = Robolectric.buildActivity(EditRepoActivity.class, started()).setup();
        Activity repo = first.get();
        await("the repo's products", () -> rowWith(repo.getWindow().getDecorView(), "Aoki Moist Cream") != null);
        View text = repo.findViewById(R.id.et_text);
        text.requestFocus();
        shadowOf(repo).setCurrentFocus(text); // Robolectric's activity answers getCurrentFocus from its own record
        click(repo, R.id.tv_add_product);
        Intent toPicker = started();
        Activity picker = open(toPicker);
        ((TopSearchView) picker.findViewById(R.id.search_view)).setQuery("Luhua", true);
        idle();
        await("the server's products", () -> texts(picker.findViewById(R.id.rcv_product)).contains("Luhua Lipstick 01"));
        clickText(picker.findViewById(R.id.rcv_product), "Luhua Lipstick 01");
        await("the product's sizes", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_add_product) != null);
        Dialog sizes = ShadowDialog.getLatestDialog();
        sizes.findViewById(R.id.ll_add_product).performClick();
        idle();
        // The size's name is asked in a new dialog, so the wait is for the latest dialog to differ
        // from the sizes one.
        await("the size's name asked", () -> ShadowDialog.getLatestDialog() != sizes);
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name dialog's first text field takes the entered size, and its positive button
        // confirms it.
        editorIn(name.getWindow().getDecorView()).setText("Mini 2g");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the picker to hand back the product", picker::isFinishing);
        shadowOf(repo).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        tapMenu(repo, R.id.action_save);
        await("the editor to close", repo::isFinishing);
        // Robolectric runs no lifecycle on finish(): the closed editor ends as the system ends it, and its onDestroy
        // drops the draft that it auto-saved every 5 s (else the next editor would start from that draft).
        first.pause().stop().destroy();
        // Two products are counted at the server: the one the repo was made with and the one
        // entered now.
        await("the entered product counted", () -> call("GET", "repo/" + id, null, null).getAsJsonObject()
                .get("productCount").getAsInt() == 2);

        new ActivityNavigator().openEditRepoWithId(app(), id, false);
        Activity again = open(started());
        await("the entered size in the editor", () -> rowWith(again.getWindow().getDecorView(), "Mini 2g") != null);
        // The entered size's row also carries the product's name.
        assertTrue(texts(rowWith(again.getWindow().getDecorView(), "Mini 2g")).contains("Luhua 露华唇膏 01"));
    }

    private static File photoFile(String name) throws Exception {
        // The photo lives in a Camera folder under the app's files dir, and the folder is made if
        // missing.
        File photo = new File(app().getFilesDir(), "Camera/" + name);
        photo.getParentFile().mkdirs();
        // A blank 300 by 300 RGB image is written in the format named by the file's last three
        // letters, so "jar.png" is written as png.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), name.substring(name.length() - 3), photo);
        return photo;
    }

    @Test
    public void tagPlacedOnAnImageIsNamedAndReturned() throws Exception {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openEditRepoWithId(app(), "6001", false);
        Activity repo = open(started());
        // The image-tag editor is opened for result from the repo screen, for this photo with an
        // empty tag list.
        new ActivityNavigator().openEditImageTagsForResult(repo, 6, photoFile("jar.png").getPath(), true, new ArrayList<ImageTag>());
        Activity tags = open(started());
        assertEquals(EditImageTagActivity.class, tags.getClass());

        View image = tags.findViewById(R.id.layout_image_tags_container);
        // A tap at the image's centre, since touch uses half the height for y, places a tag and
        // opens the naming screen.
        touch(image, image.getWidth() / 2f, MotionEvent.ACTION_DOWN);
        touch(image, image.getWidth() / 2f, MotionEvent.ACTION_UP);
        // The naming intent is kept to pass its result back with.
        Intent naming = started();
        Activity name = open(naming);
        assertEquals(AddImageTagActivity.class, name.getClass());
        // The name is typed with a double space; the placed tag below reads "Glass jar" with one.
        type(name, R.id.et_enter_tag, "Glass  jar");
        ((EditText) name.findViewById(R.id.et_enter_tag)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The keyboard's Done action submits the name and closes the naming screen.
        await("the naming screen to close", name::isFinishing);

        shadowOf(tags).receiveResult(naming, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        // Once a tag is placed, the prompt shows the edit hint.
        assertEquals(tags.getString(R.string.tag_edit_hint), ((TextView) tags.findViewById(R.id.tv_edit_image_tag)).getText().toString());
        tapMenu(tags, R.id.action_confirm);
        // The placed tags come back under imageTagsExtraKey.
        ArrayList<ImageTagModel> placed = shadowOf(tags).getResultIntent().getParcelableArrayListExtra("imageTagsExtraKey");
        assertEquals("Glass jar", placed.get(0).name);
    }

    @Test
    public void tagNamedWhileTheTagScreenWasRecreatedIsPlaced() throws Exception {
        // The screen is built through a controller here so that it can be recreated.
        Intent intent = EditImageTagActivity.newIntent(app(), photoFile("jar.png").getPath(), true, new ArrayList<ImageTagModel>());
        ActivityController<EditImageTagActivity> tags = Robolectric.buildActivity(EditImageTagActivity.class, intent).setup();
        idle();
        View image = tags.get().findViewById(R.id.layout_image_tags_container);
        touch(image, image.getWidth() / 2f, MotionEvent.ACTION_DOWN);
        touch(image, image.getWidth() / 2f, MotionEvent.ACTION_UP);
        // Consumes the naming intent without opening it; only the result matters here.
        started();
        // The phone turns while the naming screen is up: the tag screen comes back as a new instance.
        tags.recreate();
        // The name is delivered straight to the new instance, which must still place the tag the
        // old one asked for.
        tags.get().onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("tagListExtraKey", "Glass jar"));
        tapMenu(tags.get(), R.id.action_confirm);
        ArrayList<ImageTagModel> placed = shadowOf(tags.get()).getResultIntent().getParcelableArrayListExtra("imageTagsExtraKey");
        assertEquals("Glass jar", placed.get(0).name);
    }

    /** The device's image store (MediaStore's "media" provider), holding the rows a test inserts. */
    public static class MediaRows extends ContentProvider {
        /**
         * Two columns, file path then size, in the order insert stores them.
         */
        private static final String[] COLUMNS = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        /**
         * Rows live in this provider instance and are kept in insertion order.
         */
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true tells the system the provider is ready.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and sort order are ignored, and every stored row comes back.
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // DATA is stored as a string and SIZE as a long, matching the column order.
            rows.add(new Object[]{values.getAsString(COLUMNS[0]), values.getAsLong(COLUMNS[1])});
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is removed or changed; 0 is the count of rows affected.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A photo in the device's image store, readable by the app. */
    private static File storePhoto(String name) throws Exception {
        // Both permissions are granted, so the chooser can list the photos and offer the camera.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // MediaRows is registered under MediaStore's authority, so the insert below and the
        // chooser's query both reach it.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        File photo = photoFile(name);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, photo.getPath());
        row.put(MediaStore.Images.Media.SIZE, photo.length());
        // The inserted row's path is what the chooser lists and the crop screen receives.
        app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return photo;
    }

    /** The photo chooser {@code host} opens for {@code requestCode}, once it lists the stored photo. */
    private static Activity chooser(Activity host, int requestCode) {
        // The chooser is opened for result with a limit of 9 photos.
        new ActivityNavigator().openPhotoChooseForResultWithLimit(host, requestCode, null, 9);
        Activity chooser = open(started());
        assertEquals(PhotoChooseActivity.class, chooser.getClass());
        RecyclerView grid = (RecyclerView) chooser.findViewById(R.id.photo_choose_list);
        await("the stored photo", () -> grid.getChildCount() == 2); // the camera cell and the photo
        return chooser;
    }

    @Test
    public void previewOfThePickedPhotoConfirmsTheChange() throws Exception {
        storePhoto("lipstick.gif"); // a GIF previews in the drawee view (other photos need BigImageViewer's loader)
        Activity chooser = chooser(open(EditRepoActivity.createIntent(app())), 8976);
        ((RecyclerView) chooser.findViewById(R.id.photo_choose_list)).getChildAt(1)
                .findViewById(R.id.holder_photo_choose_count_container).performClick();
        idle();
        // The preview count opens the preview of the photos selected so far; the badge tap above
        // selected this one.
        click(chooser, R.id.photo_choose_preview_count);
        Activity preview = open(started());
        assertEquals(PhotoChoosePreviewActivity.class, preview.getClass());
        // "1/1" shows the first of one selected photo.
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.toolbar_title)).getText().toString());

        // Tapping select again removes the photo from the selection before confirming.
        click(preview, R.id.photo_choose_preview_select_container);
        tapMenu(preview, 0);
        assertTrue(preview.isFinishing());
        // The result flags a confirm, and with the photo unselected the new selection is empty.
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra("result_is_confirm", false));
        assertTrue(shadowOf(preview).getResultIntent().getStringArrayListExtra("result_new_selected_images").isEmpty());
    }

    @Test
    public void avatarPhotoOpensInTheCropFrame() throws Exception {
        File photo = storePhoto("face.png");
        Activity chooser = chooser(open(EditRepoActivity.createIntent(app())), 8993);
        ((RecyclerView) chooser.findViewById(R.id.photo_choose_list)).getChildAt(1).performClick();
        idle();
        // Tapping the photo cell itself under this request code starts the crop screen.
        Intent crop = started();
        // The crop intent carries the stored file's path as input_path.
        assertEquals(photo.getPath(), crop.getStringExtra("input_path"));
        Activity frame = open(crop);
        assertEquals(CropActivity.class, frame.getClass());
        // The crop view's alpha reaching 1 is taken as the photo being shown.
        await("the photo in the crop frame", () -> frame.findViewById(R.id.ucrop).getAlpha() == 1f);
    }

    @Test
    public void cameraCellWithoutTheCameraPermissionAsksForIt() throws Exception {
        storePhoto("mirror.png");
        Activity chooser = chooser(open(EditRepoActivity.createIntent(app())), 8976);
        // Camera is denied after the chooser is open, so only the camera cell's tap meets the
        // missing permission.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        ((RecyclerView) chooser.findViewById(R.id.photo_choose_list)).getChildAt(0).performClick();
        idle();
        // The request asks for storage and camera together, in that order.
        assertEquals(java.util.Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                java.util.Arrays.asList(shadowOf(chooser).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void photoPickedForANoteIsUploadedWithIt() throws Exception {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        storePhoto("cream.png");

        Activity editor = noteEditor("4004");
        rateAndWrite(editor, "With a photo of the jar.");
        RecyclerView images = (RecyclerView) editor.findViewById(R.id.rv_image_candidate);
        // The first candidate cell is the add cell, which opens the photo chooser.
        images.getChildAt(0).performClick();
        Intent pick = started();
        Activity chooser = open(pick);
        assertEquals(PhotoChooseActivity.class, chooser.getClass());
        RecyclerView grid = (RecyclerView) chooser.findViewById(R.id.photo_choose_list);
        await("the stored photo", () -> grid.getChildCount() == 2); // the camera cell and the photo
        grid.getChildAt(1).findViewById(R.id.holder_photo_choose_count_container).performClick();
        idle();
        // Menu.NONE is 0, the id of the chooser's confirm item.
        tapMenu(chooser, Menu.NONE);
        assertTrue(chooser.isFinishing());

        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        idle();
        assertEquals(2, images.getAdapter().getItemCount()); // the photo and the add cell
        // The storage client's host is pointed at a NosServer started for this test, so the note's
        // upload lands there.
        NosServer nos = new NosServer().start();
        NosConfig.getInstance().setHost(nos.getUrl());
        try {
            tapMenu(editor, R.id.action_save);
            await("the note on the server", () -> myNote("With a photo of the jar.") != null);
            JsonArray urls = myNote("With a photo of the jar.").getAsJsonArray("imageArray");
            assertEquals(1, urls.size());
            String[] key = urls.get(0).getAsString().replaceFirst("^https?://[^/]+/", "").split("/");
            // The URL is the failure message, so a miss shows which address was checked.
            assertNotNull(urls.get(0).getAsString(), nos.stored(key[0], key[1]));
        } finally {
            // Stops the server even when the upload checks fail.
            nos.stop();
        }
    }

    @Test
    public void photoRemovedInTheNoteEditorLeavesTheList() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openEditNoteWithTitle(app(), "5001");
        Activity editor = open(started());
        RecyclerView images = (RecyclerView) editor.findViewById(R.id.rv_image_candidate);
        await("the note's photo", () -> images.getChildCount() == 2); // the photo and the add cell
        // Removing the note's only photo leaves the add cell alone in the list.
        images.getChildAt(0).findViewById(R.id.iv_remove_image).performClick();
        idle();
        assertEquals(1, images.getAdapter().getItemCount());
    }

    /** The first text field inside {@code view}. */
    private static EditText editorIn(View view) {
        // Checks the view first, then searches its children depth-first. It returns the first
        // EditText in layout order, or null when there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editorIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
